/*
 * Assigns PrivacyActivity's WebView and top bar from the inflated layout by id. A missing id or a
 * view of another class throws an exception naming the field, so initView can use both without
 * null checks.
 */
package com.pelvevik.ougsu.activty;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.ougsu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class PrivacyActivity_ViewBinding implements Unbinder {

    @UiThread
    public PrivacyActivity_ViewBinding(PrivacyActivity target, View source) {
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", QMUITopBarLayout.class);
    }

    /**
     * Leaves both fields assigned.
     */
    public void unbind() {
    }
}
