// Stand-in for the Pangle ad SDK (not served by any registry here): plain placeholder ads, no network.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class CSJSplashAd {
    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);

        void onSplashAdClick(CSJSplashAd ad);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private SplashAdListener listener;
    private boolean closed;

    public void setSplashAdListener(SplashAdListener l) {
        listener = l;
    }

    /**
     * This stub adds a placeholder view. It closes after 3000 ms with type 2, or on any click with
     * type 1, and never opens a landing page as the SDK does.
     */
    public void showSplashView(ViewGroup container) {
        View v = TTAdNative.adView(container.getContext());
        container.addView(v, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onSplashAdShow(CSJSplashAd.this);
                }
            }
        });
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!closed && listener != null) {
                    listener.onSplashAdClick(CSJSplashAd.this);
                }
                close(1);
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                close(2);
            }
        }, 3000);
    }

    private void close(int type) {
        if (closed) {
            return;
        }
        closed = true;
        handler.removeCallbacksAndMessages(null);
        if (listener != null) {
            listener.onSplashAdClose(this, type);
        }
    }
}
