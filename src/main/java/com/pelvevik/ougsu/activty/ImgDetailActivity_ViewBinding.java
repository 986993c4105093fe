/*
 * Assigns ImgDetailActivity's pager, back image and download button from the inflated layout by
 * id. Each lookup throws if the view is absent or of another class, so the layout must define
 * rv_image, back and iv_download with exactly these types.
 */
package com.pelvevik.ougsu.activty;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.ougsu.R;
import com.pelvevik.ougsu.view.slide.SlidingRecyclerView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class ImgDetailActivity_ViewBinding implements Unbinder {

    @UiThread
    public ImgDetailActivity_ViewBinding(ImgDetailActivity target, View source) {
        target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", SlidingRecyclerView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.ivDownload = Utils.findRequiredViewAsType(source, R.id.iv_download, "field 'ivDownload'", QMUIAlphaImageButton.class);
    }

    /**
     * The bound fields are left as they are.
     */
    public void unbind() {
    }
}
