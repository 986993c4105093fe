/*
 * Shared ad logic for activities and for AdFragment, which calls the two static methods here.
 * Banners are requested from the ad SDK and rendered into a given container. Full-screen ads are
 * spaced by timing kept in static fields, so that spacing holds across every screen in the
 * process. Both paths check AdConfig.closeAd first and do nothing visible when it is set.
 */
package com.pelvevik.ougsu.ad;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.pelvevik.ougsu.base.BaseActivity;

import java.util.List;

/**
 * Base of the screens that show ads, and the ad timing they share with AdFragment.
 */
public abstract class AdActivity extends BaseActivity {
    public static long lastAdShowTime;
    /**
     * Epoch milliseconds of the last full-screen ad close; it stays 0 until one closes, so the
     * first ad is not delayed.
     */
    public static long lastAdCloseTime;
    /** The least time between the close of one full-screen ad and the next one. */
    public static int adDelayMillis;
    public static boolean firstLaunch;

    /**
     * Passes this activity as the ad's host.
     */
    protected void showBannerAd(View wrapper, FrameLayout container) {
        loadBanner(this, wrapper, container);
    }

    /**
     * Renders a banner into container, or hides container and wrapper when ads are closed.
     * Choosing a word in the banner's dislike dialog removes it.
     */
    static void loadBanner(Activity activity, View wrapper, FrameLayout container) {
        // wrapper may be null, as AdFragment passes it; then only the container is hidden.
        if (AdConfig.closeAd) {
            container.setVisibility(View.GONE);
            if (wrapper != null) {
                wrapper.setVisibility(View.GONE);
            }
            return;
        }
        // Asks for a banner as wide as the screen, in dp, as ScreenUtils computes it.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AdConstants.BANNER_CODE_ID)
                .setExpressViewAcceptedSize(ScreenUtils.getScreenWidthDp(activity), 0).build();
        AdSdkManager.getAdManager().createAdNative(activity).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // On a failed load the container is emptied but keeps its visibility.
                container.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result leaves the container as it was.
                if (ads == null || ads.isEmpty()) {
                    return;
                }
                // Only the first ad of the list is used.
                TTNativeExpressAd ad = ads.get(0);
                DislikeDialog dislikeDialog = new DislikeDialog(activity, ad.getDislikeInfo());
                // Any chosen word clears the banner and hides the wrapper; the word itself is not
                // used.
                dislikeDialog.setListener(filterWord -> {
                    container.removeAllViews();
                    if (wrapper != null) {
                        wrapper.setVisibility(View.GONE);
                    }
                });
                ad.setDislikeDialog(dislikeDialog);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Emptying first means a second render replaces the banner rather than
                        // stacking under it.
                        container.removeAllViews();
                        container.addView(view);
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                    }
                });
                ad.render();
            }
        });
    }

    /**
     * Shows a full-screen ad and runs onClosed once it closes; runs it at once when ads are closed,
     * the ad fails to load, or the last ad closed less than adDelayMillis ago.
     */
    static void showFullScreenAd(Activity activity, Runnable onClosed) {
        // Example: with adDelayMillis 60000 and the last close 20000 ms ago, 20000 < 60000, so
        // onClosed runs at once and no ad is requested.
        if (AdConfig.closeAd || System.currentTimeMillis() - lastAdCloseTime < adDelayMillis) {
            onClosed.run();
            return;
        }
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AdConstants.FULL_SCREEN_CODE_ID).build();
        AdSdkManager.getAdManager().createAdNative(activity).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load still runs onClosed, so the caller's next step is never blocked by
                // the SDK.
                onClosed.run();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        lastAdShowTime = System.currentTimeMillis();
                    }

                    @Override
                    public void onAdClose() {
                        // Stamped before onClosed runs, so the next call measures its delay from
                        // this close.
                        lastAdCloseTime = System.currentTimeMillis();
                        onClosed.run();
                    }
                });
                ad.showFullScreenVideoAd(activity);
            }
        });
    }
}
