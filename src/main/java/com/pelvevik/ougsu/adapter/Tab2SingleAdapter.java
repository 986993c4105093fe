package com.pelvevik.ougsu.adapter;

import androidx.media.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvevik.ougsu.entity.BijiEntity;

/**
 * Each row shows a title, content and an already formatted date from the entity.
 */
public class Tab2SingleAdapter extends BaseQuickAdapter<BijiEntity, BaseViewHolder> {

    public Tab2SingleAdapter() {
        super(2131427484);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BijiEntity bijiEntity) {
        baseViewHolder.setText(R.id.title, bijiEntity.getTitle());
        baseViewHolder.setText(com.bytedance.sdk.openadsdk.R.id.content, bijiEntity.getContent());
        // The date comes preformatted from getDateString.
        baseViewHolder.setText(2131231208, bijiEntity.getDateString());
    }
}
