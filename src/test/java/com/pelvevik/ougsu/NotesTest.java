/*
 * Drives the notes flow in Robolectric: the main screen first shows its empty layout, and clicking
 * it starts BijiActivity. Notes are then saved through write(), and a second MainActivity must
 * list them newest first and open one in ZixunDetailActivity. The saved notes outlast each
 * BijiActivity instance, because the later MainActivity finds them. That makes the order of the
 * steps part of the test.
 */
package com.pelvevik.ougsu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.ougsu.activty.BijiActivity;
import com.pelvevik.ougsu.activty.ZixunDetailActivity;
import com.pelvevik.ougsu.ad.AdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NotesTest {

    /**
     * Builds a fresh BijiActivity on every call, fills title and content, then clicks save.
     * Callers read isFinishing() on the result to tell an accepted save (the activity finishes)
     * from a refused one (it stays open).
     */
    private static BijiActivity write(String title, String content) {
        BijiActivity biji = Robolectric.buildActivity(BijiActivity.class).setup().get();
        ((EditText) biji.findViewById(R.id.et_title)).setText(title);
        ((EditText) biji.findViewById(R.id.et_content)).setText(content);
        biji.findViewById(R.id.btn_save).performClick();
        return biji;
    }

    @Test
    public void notesAreWrittenListedNewestFirstAndOpened() throws Exception {
        // Static flag, set before MainActivity is built so it already holds while the activity
        // runs onCreate.
        AdConfig.closeAd = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With a condition that is already true, runUntil only idles the main looper once: pending
        // main-thread work runs, and the looper clock is not advanced.
        TestSupport.runUntil(() -> true);
        View empty = main.findViewById(R.id.layoutEmpty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        empty.performClick();
        TestSupport.runUntil(() -> true);
        assertEquals(BijiActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Empty content is refused even though a title is given: the activity stays open and the
        // toast checked next appears.
        assertFalse(write("空", "").isFinishing());
        assertEquals("请输入笔记内容", ShadowToast.getTextOfLatestToast());
        assertTrue(write("第一篇", "浇水").isFinishing());
        assertTrue(write("第二篇", "施肥").isFinishing());

        // A new MainActivity is built instead of reusing the first one, so the list is loaded
        // again and must now hold the two notes saved above.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.runUntil(() -> true);
        RecyclerView list = main.findViewById(R.id.list);
        // Once notes exist, the empty layout is GONE rather than just hidden.
        assertEquals(View.GONE, main.findViewById(R.id.layoutEmpty).getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // The note saved last is at position 0, which is what makes the list newest first.
        assertEquals("第二篇", ((TextView) first.findViewById(R.id.title)).getText().toString());
        // The date must have a four-digit year, then two-digit month, day, hour and minute, with a
        // space between date and time.
        assertTrue(((TextView) first.findViewById(R.id.tv_date)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        first.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ZixunDetailActivity.class.getName(), open.getComponent().getClassName());
        // The clicked note's body reaches the detail activity only through the "content" extra.
        assertEquals("施肥", open.getStringExtra("content"));
    }
}
