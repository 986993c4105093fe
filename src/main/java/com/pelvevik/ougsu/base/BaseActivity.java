/*
 * Activity base that sets the layout, binds ButterKnife views and then calls initView. It also
 * keeps at most one loading dialog open at a time.
 */
package com.pelvevik.ougsu.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before initView so subclasses can use it there.
        mContext = this;
        setContentView(getLayoutId());
        // Binding needs the inflated layout, so it must follow setContentView, and initView comes
        // last so bound views are ready.
        ButterKnife.bind(this);
        initView();
    }

    public void showLoading(String message) {
        // Dismisses any open dialog first, so repeated calls never leave one behind.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message)
                .create();
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Cleared so that a second hideLoading call does nothing.
            loadingDialog = null;
        }
    }
}
