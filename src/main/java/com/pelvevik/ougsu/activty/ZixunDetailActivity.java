/*
 * Detail screen that fills a title bar and two text views from the launching intent's extras
 * "type", "title" and "content". The type picks only the bar's heading.
 */
package com.pelvevik.ougsu.activty;

import android.widget.TextView;

import com.pelvevik.ougsu.R;
import com.pelvevik.ougsu.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Shows the title and content extras; type 1 is a 百科 entry, 2 a 资讯 entry, none a note.
 */
public class ZixunDetailActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zixun_detail;
    }

    @Override
    protected void initView() {
        // A missing extra reads as 0, which falls through to the note heading.
        int type = getIntent().getIntExtra("type", 0);
        QMUITopBarLayout topBar = findViewById(R.id.top_bar);
        topBar.setTitle(type == 1 ? "百科详情" : type == 2 ? "资讯详情" : "笔记详情");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.content)).setText(getIntent().getStringExtra("content"));
    }
}
