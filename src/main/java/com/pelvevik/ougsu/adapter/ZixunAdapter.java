/*
 * Lists ZixunEntity items as item_zixun rows that show only the title, while HomeAdapter2 shows
 * the same type with an image.
 */
package com.pelvevik.ougsu.adapter;

import com.pelvevik.ougsu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvevik.ougsu.entity.ZixunEntity;

public class ZixunAdapter extends BaseQuickAdapter<ZixunEntity, BaseViewHolder> {

    public ZixunAdapter() {
        super(R.layout.item_zixun);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ZixunEntity zixunEntity) {
        baseViewHolder.setText(R.id.title, zixunEntity.getTitle());
    }
}
