/*
 * Robolectric tests of the home grid: a tap opens the entry only after the full-screen ad closes,
 * the ad is skipped when ads are closed or the last one closed recently, and the grid's gaps
 * follow GridSpaceItemDecoration.
 */
package com.pelvevik.ougsu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.ougsu.activty.ZixunDetailActivity;
import com.pelvevik.ougsu.ad.AdActivity;
import com.pelvevik.ougsu.ad.AdConfig;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private MainActivity main;

    @Before
    public void open() throws Exception {
        AdConfig.closeAd = false;
        // With delay 0 and last close 0, now minus 0 is never below 0, so the spacing check never
        // skips the ad.
        AdActivity.adDelayMillis = 0;
        AdActivity.lastAdCloseTime = 0;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.runUntil(() -> true);
    }

    /**
     * Taps grid entry position and returns the activity started as a result, or null if none has
     * started yet.
     */
    private Intent tapGridEntry(int position) throws Exception {
        RecyclerView grid = main.findViewById(R.id.list2);
        grid.getChildAt(position).performClick();
        TestSupport.runUntil(() -> true);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void tappedEntryOpensAfterTheAdCloses() throws Exception {
        // Null because the ad is showing and the detail screen waits for it to close.
        assertNull(tapGridEntry(1));
        Dialog ad = ShadowDialog.getLatestDialog();
        Intent[] next = new Intent[1];
        // Waits until the detail screen starts, which happens only after the ad closes.
        TestSupport.runUntil(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertFalse(ad.isShowing());
        // Type 2 makes ZixunDetailActivity use the news heading.
        assertEquals(2, next[0].getIntExtra("type", 0));
        ZixunDetailActivity detail = Robolectric.buildActivity(ZixunDetailActivity.class, next[0]).setup().get();
        // Title and content come from the bundled content.json through the intent extras.
        assertEquals("夏季浇水要点", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        assertEquals("夏季宜在早晚浇水，避开中午高温，浇水后注意通风，防止积水烂根。",
                ((TextView) detail.findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void noAdWhenAdsAreClosedOrTheLastAdIsRecent() throws Exception {
        // With ads closed, showFullScreenAd runs the callback at once, so the entry opens on the
        // first pass.
        AdConfig.closeAd = true;
        assertEquals("春季换盆小技巧", tapGridEntry(0).getStringExtra("title"));
        AdConfig.closeAd = false;
        AdActivity.adDelayMillis = 60000;
        // Example: the last close is now and the delay 60000 ms, so the elapsed time of about 0 is
        // below 60000 and the ad is skipped.
        AdActivity.lastAdCloseTime = System.currentTimeMillis();
        assertEquals("如何判断缺肥", tapGridEntry(2).getStringExtra("title"));
        // No ad dialog was shown in either case.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void gridHasEqualGapsBetweenEntriesAndNoneOutside() {
        RecyclerView grid = main.findViewById(R.id.list2);
        View first = grid.getChildAt(0);
        View second = grid.getChildAt(1);
        // The grid's spacing, 14 dp converted to pixels for this display.
        int gap = QMUIDisplayHelper.dp2px(main, 14);
        assertEquals(0, first.getLeft());
        assertEquals(0, first.getTop());
        // The second item's right edge touches the grid's edge, so the right column has no outer
        // gap.
        assertEquals(grid.getWidth(), second.getRight());
        assertEquals(gap, second.getLeft() - first.getRight());
        // Child 2 starts the second row, so this measures the row gap.
        assertEquals(gap, grid.getChildAt(2).getTop() - first.getBottom());
    }
}
