// Stand-in for the Pangle ad SDK (not served by any registry here): plain placeholder ads, no network.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTFullScreenVideoAd {
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdClose();
    }

    private FullScreenVideoAdInteractionListener listener;
    private boolean closed;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener l) {
        listener = l;
    }

    /**
     * Shows a full-screen dialog with a placeholder view in place of the SDK's video player. It is
     * closed by a click or after 3000 ms, and onAdClose fires once.
     */
    public void showFullScreenVideoAd(Activity activity) {
        final Dialog d = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        final Handler handler = new Handler(Looper.getMainLooper());
        final Runnable dismiss = new Runnable() {
            @Override
            public void run() {
                d.dismiss();
            }
        };
        View v = TTAdNative.adView(activity);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                d.dismiss();
            }
        });
        d.setContentView(v);
        d.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface di) {
                handler.removeCallbacks(dismiss);
                if (!closed) {
                    closed = true;
                    if (listener != null) {
                        listener.onAdClose();
                    }
                }
            }
        });
        d.show();
        if (listener != null) {
            listener.onAdShow();
        }
        handler.postDelayed(dismiss, 3000);
    }
}
