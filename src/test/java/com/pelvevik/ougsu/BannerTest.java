/*
 * Robolectric tests of AdActivity.loadBanner on an image detail screen: choosing a dislike word
 * removes the banner and hides its wrapper, and closed ads hide it from the start. The ad switch
 * and filter words are static, so each test sets or clears them.
 */
package com.pelvevik.ougsu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.pelvevik.ougsu.activty.ImgDetailActivity;
import com.pelvevik.ougsu.ad.AdConfig;
import com.pelvevik.ougsu.ad.DislikeDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    @After
    public void clearWords() {
        // The filter words are static, so they are cleared to keep them from leaking into the next
        // test.
        TTNativeExpressAd.FILTER_WORDS.clear();
    }

    private static ImgDetailActivity open() {
        // An empty image list is enough for the screen to open.
        Intent intent = new Intent().putStringArrayListExtra("imgList", new ArrayList<>());
        return Robolectric.buildActivity(ImgDetailActivity.class, intent).setup().get();
    }

    @Test
    public void dislikedBannerIsRemoved() {
        // Set explicitly because closeAd is static and another test may have left it true.
        AdConfig.closeAd = false;
        FilterWord a = new FilterWord("1", "A");
        a.addOption(new FilterWord("11", "a1"));
        a.addOption(new FilterWord("12", "a2"));
        // Word A carries two options and B none, to check how the dialog lists them.
        TTNativeExpressAd.FILTER_WORDS.addAll(Arrays.asList(a, new FilterWord("2", "B")));
        ImgDetailActivity detail = open();
        ViewGroup container = detail.findViewById(R.id.ad_container);
        ((ViewGroup) container.getChildAt(0)).getChildAt(1).performClick();
        DislikeDialog dialog = (DislikeDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.list_view);
        List<String> words = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            words.add(((FilterWord) list.getAdapter().getItem(i)).getName());
        }
        // A appears only through its options a1 and a2, while B is listed as it is.
        assertEquals(Arrays.asList("a1", "a2", "B"), words);
        // Choosing B at index 2 runs loadBanner's dislike listener.
        shadowOf(list).performItemClick(2);
        assertFalse(dialog.isShowing());
        assertEquals(0, container.getChildCount());
        // rl_ad is the wrapper that loadBanner hides.
        assertEquals(View.GONE, detail.findViewById(R.id.rl_ad).getVisibility());
    }

    @Test
    public void noBannerWhenAdsAreClosed() {
        AdConfig.closeAd = true;
        ImgDetailActivity detail = open();
        assertEquals(View.GONE, detail.findViewById(R.id.rl_ad).getVisibility());
        // The closed branch returns before any request, so the container stays empty.
        assertEquals(0, ((ViewGroup) detail.findViewById(R.id.ad_container)).getChildCount());
    }
}
