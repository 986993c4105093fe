// Stand-in for the Pangle ad SDK (not served by any registry here): plain placeholder ads, no network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

public class TTNativeExpressAd {
    public static final List<FilterWord> FILTER_WORDS = new ArrayList<>();

    public interface ExpressAdInteractionListener {
        void onRenderSuccess(View view, float width, float height);

        void onRenderFail(View view, String msg, int code);
    }

    private final Context context;
    private ExpressAdInteractionListener listener;
    private TTDislikeDialogAbstract dislikeDialog;

    public TTNativeExpressAd(Context context) {
        this.context = context;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener l) {
        listener = l;
    }

    public void render() {
        float dp = context.getResources().getDisplayMetrics().density;
        FrameLayout f = new FrameLayout(context);
        f.addView(TTAdNative.adView(context), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * dp)));
        TextView x = new TextView(context);
        x.setText("×");
        x.setTextColor(Color.WHITE);
        x.setPadding((int) (8 * dp), 0, (int) (8 * dp), 0);
        x.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dislikeDialog != null) {
                    dislikeDialog.show();
                }
            }
        });
        f.addView(x, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        if (listener != null) {
            // Renders synchronously and reports -1 and -2, the MATCH_PARENT and WRAP_CONTENT
            // constants, instead of the measured size in dp that the SDK passes.
            listener.onRenderSuccess(f, -1, -2);
        }
    }

    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
        dislikeDialog = dialog;
    }

    public DislikeInfo getDislikeInfo() {
        return new DislikeInfo(new ArrayList<>(FILTER_WORDS), null);
    }
}
