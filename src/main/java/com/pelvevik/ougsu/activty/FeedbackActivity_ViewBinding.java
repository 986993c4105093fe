/*
 * Wires up FeedbackActivity's views. It assigns the top bar and the input field by id, then
 * attaches a click listener to the submit button that forwards to onViewClick, so that method must
 * stay public and keep its signature.
 */
package com.pelvevik.ougsu.activty;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvevik.ougsu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackActivity_ViewBinding implements Unbinder {

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", QMUITopBarLayout.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        View view;
        // The description string is used only in the exception raised when the button id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClick'");
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a double tap does not submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    /**
     * The click listener and fields are left in place, and nothing is released.
     */
    public void unbind() {
    }
}
