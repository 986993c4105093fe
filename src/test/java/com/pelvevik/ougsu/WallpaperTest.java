/*
 * Reaches the wallpaper grid through the tab bar, opens the second wallpaper in ImgDetailActivity
 * and pages on to the third. It then checks the download with storage permission granted and
 * denied, and checks PicturesPickerAdapter's selection overlay on its own list. The setup runs
 * before every test. Both download tests look for wallpaper3.png in the app's external pictures
 * directory.
 */
package com.pelvevik.ougsu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.ougsu.activty.ImgDetailActivity;
import com.pelvevik.ougsu.ad.AdConfig;
import com.pelvevik.ougsu.adapter.PicturesPickerAdapter;
import com.pelvevik.ougsu.entity.PictureModel;
import com.pelvevik.ougsu.fragment.Tab3Fragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    /**
     * Detail screen left showing the third page by the setup; the tests click its download button
     * or reuse it as a context.
     */
    private ImgDetailActivity detail;
    private File pictures;

    @Before
    public void openAtSecondAndPageToThird() throws Exception {
        AdConfig.closeAd = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = main.findViewById(R.id.tabs);
        // Clicks tab index 2, then 0, then 2 again, idling after each click. Afterwards the
        // fragment at index 2 must be Tab3Fragment.
        for (int tab : new int[]{2, 0, 2}) {
            tabs.getChildAt(tab).performClick();
            TestSupport.runUntil(() -> true);
        }
        // Relies on the fragment manager's list order: index 2 must be the wallpaper fragment,
        // which the next assertion checks.
        Fragment wallpapers = main.getSupportFragmentManager().getFragments().get(2);
        assertTrue(wallpapers instanceof Tab3Fragment);
        RecyclerView grid = wallpapers.requireView().findViewById(R.id.list);
        // The grid must hold 4 wallpapers. getChildAt(1) is the second laid-out row, that is, the
        // second wallpaper.
        assertEquals(4, grid.getAdapter().getItemCount());
        grid.getChildAt(1).performClick();
        TestSupport.runUntil(() -> true);
        detail = Robolectric.buildActivity(ImgDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TestSupport.runUntil(() -> true);
        RecyclerView pages = detail.findViewById(R.id.rv_image);
        // Scrolls from position 1 to position 2, the third picture, and waits until the scroll
        // settles. Position 2 is why the file expected is wallpaper3.png.
        pages.smoothScrollToPosition(2);
        TestSupport.runUntil(() -> pages.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        // Same directory for both download tests; the refused test asserts that nothing appears in
        // it.
        pictures = App.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    @Test
    public void downloadWithPermissionSavesThePageOnScreen() throws Exception {
        // The permission is granted before the click, so the download goes ahead. The test waits
        // up to 15 s for the success toast before checking that the file is not empty.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        detail.findViewById(R.id.iv_download).performClick();
        TestSupport.runUntil(() -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(new File(pictures, "wallpaper3.png").length() > 0);
    }

    @Test
    public void refusedPermissionSavesNothing() throws Exception {
        shadowOf(App.getInstance()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        detail.findViewById(R.id.iv_download).performClick();
        // With the permission denied, the activity must ask for exactly WRITE_EXTERNAL_STORAGE.
        // Robolectric shows no prompt, so the test hands back the denial itself on the next call.
        ShadowActivity.PermissionsRequest request = shadowOf(detail).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE), Arrays.asList(request.requestedPermissions));
        detail.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // 500 ms of real time plus an idle give any background save a chance to finish. That way a
        // missing file means nothing was saved, not that the save was slow.
        Thread.sleep(500);
        TestSupport.runUntil(() -> true);
        assertFalse(new File(pictures, "wallpaper3.png").exists());
        // A denial must show no toast at all, not even a failure message.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickerRowsShowTheOverlayOnSelectedPositionsOnly() throws Exception {
        PicturesPickerAdapter picker = new PicturesPickerAdapter() {};
        // Only position 1 is selected. The selection is set before setList, so the first bind
        // already sees it.
        picker.selectedPositions = new ArrayList<>(Arrays.asList(1));
        picker.setList(Arrays.asList(new PictureModel(), new PictureModel()));
        RecyclerView list = new RecyclerView(detail);
        // A 3-column grid fits both items in one row, so both become children once detail lays out
        // the new content view.
        list.setLayoutManager(new GridLayoutManager(detail, 3));
        list.setAdapter(picker);
        detail.setContentView(list);
        TestSupport.runUntil(() -> list.getChildCount() == 2);
        // Position 0 is not selected, so its overlay is GONE; position 1 is selected, so its
        // overlay is VISIBLE.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.v_selected).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.v_selected).getVisibility());
    }
}
