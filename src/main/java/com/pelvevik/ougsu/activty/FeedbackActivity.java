/*
 * Collects feedback text. The submit button, bound through @OnClick, checks the input and shows a
 * toast. When the text is non-empty it also clears the field and closes the screen, and no request
 * is sent anywhere from this class.
 */
package com.pelvevik.ougsu.activty;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvevik.ougsu.R;
import com.pelvevik.ougsu.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.top_bar)
    QMUITopBarLayout topBar;
    @BindView(R.id.et_content)
    EditText etContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        topBar.setTitle("建议反馈");
        topBar.addLeftImageButton(R.mipmap.ic_back, R.id.topbar_left_button).setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * The generated binding attaches this only to btn_submit, and the id check keeps the handler
     * correct if more buttons are routed here later.
     */
    @OnClick(R.id.btn_submit)
    public void onViewClick(View view) {
        if (view.getId() == R.id.btn_submit) {
            // TextUtils.isEmpty rejects only a zero-length string, so input made of nothing but
            // spaces is accepted as feedback.
            if (TextUtils.isEmpty(etContent.getText().toString())) {
                Toast.makeText(mContext, "请输入您的反馈建议", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mContext, "提交成功", Toast.LENGTH_SHORT).show();
                etContent.setText("");
                finish();
            }
        }
    }
}
