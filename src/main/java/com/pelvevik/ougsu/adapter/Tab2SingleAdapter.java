/*
 * Binds BijiEntity notes to item_biji rows. Each row's title, content and tv_date views get the
 * entity's title, content and getDateString text; no images are loaded.
 */
package com.pelvevik.ougsu.adapter;

import com.pelvevik.ougsu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvevik.ougsu.entity.BijiEntity;

public class Tab2SingleAdapter extends BaseQuickAdapter<BijiEntity, BaseViewHolder> {

    public Tab2SingleAdapter() {
        super(R.layout.item_biji);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BijiEntity bijiEntity) {
        baseViewHolder.setText(R.id.title, bijiEntity.getTitle());
        baseViewHolder.setText(R.id.content, bijiEntity.getContent());
        baseViewHolder.setText(R.id.tv_date, bijiEntity.getDateString());
    }
}
