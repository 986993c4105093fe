/*
 * Binds the two views that AboutActivity declares with @BindView by looking each one up by id in
 * the given root view and assigning it directly into the target's package-visible fields.
 */
package com.pelvevik.ougsu.activty;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.ougsu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AboutActivity_ViewBinding implements Unbinder {

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        // Throws an exception naming the field if the id is missing or the view has a different
        // type, so layout ids and field types must stay in step.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", QMUITopBarLayout.class);
        target.version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'version'", TextView.class);
    }

    /**
     * Nothing is cleared here, so the fields keep their views.
     */
    public void unbind() {
    }
}
