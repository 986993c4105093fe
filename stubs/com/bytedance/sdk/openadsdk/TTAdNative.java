// Stand-in for the Pangle ad SDK (not served by any registry here): plain placeholder ads, no network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    private final Context context;

    public TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * Calls both success callbacks at once on the caller's thread, ignoring slot and timeout. The
     * SDK loads over the network and calls back later, possibly with a failure.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener l, int timeout) {
        CSJSplashAd ad = new CSJSplashAd();
        l.onSplashLoadSuccess(ad);
        l.onSplashRenderSuccess(ad);
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener l) {
        l.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener l) {
        List<TTNativeExpressAd> ads = new ArrayList<>();
        ads.add(new TTNativeExpressAd(context));
        l.onNativeExpressAdLoad(ads);
    }

    static TextView adView(Context c) {
        TextView v = new TextView(c);
        v.setText("广告");
        v.setTextColor(Color.WHITE);
        v.setBackgroundColor(0xFF3F51B5);
        v.setGravity(Gravity.CENTER);
        return v;
    }
}
