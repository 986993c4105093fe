/*
 * Screen for writing a new note: on save it stores a BijiEntity with the title, the content and
 * the current time through LitePal, then closes. Only the content is checked, so a note may be
 * saved with an empty title.
 */
package com.pelvevik.ougsu.activty;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.pelvevik.ougsu.R;
import com.pelvevik.ougsu.base.BaseActivity;
import com.pelvevik.ougsu.entity.BijiEntity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Writes a new note; an empty text is refused.
 */
public class BijiActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_biji;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.top_bar);
        topBar.setTitle("写笔记");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        EditText title = findViewById(R.id.et_title);
        EditText content = findViewById(R.id.et_content);
        findViewById(R.id.btn_save).setOnClickListener(v -> {
            // The toast keeps the screen open so the user can fill in the content.
            if (TextUtils.isEmpty(content.getText().toString())) {
                Toast.makeText(mContext, "请输入笔记内容", Toast.LENGTH_SHORT).show();
                return;
            }
            // save() writes the row; the time is stored as epoch milliseconds.
            new BijiEntity(title.getText().toString(), content.getText().toString(), System.currentTimeMillis()).save();
            finish();
        });
    }
}
