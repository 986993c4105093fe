/*
 * Shows a static about screen whose layout id comes from getLayoutId. initView titles the top bar,
 * adds a back button that finishes the activity and fills in the version label.
 */
package com.pelvevik.ougsu.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvevik.ougsu.R;
import com.pelvevik.ougsu.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.top_bar)
    QMUITopBarLayout topBar;
    @BindView(R.id.tv_version)
    TextView version;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        topBar.setTitle("关于我们");
        topBar.addLeftImageButton(R.mipmap.ic_back, R.id.topbar_left_button).setOnClickListener(this::onBackClick);
        // The version text is a fixed literal rather than a value read from the installed package,
        // so it has to be edited by hand for each release.
        version.setText("V2.4");
    }

    private void onBackClick(View view) {
        finish();
    }
}
