package com.pelvevik.ougsu.adapter;

import androidx.media.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvevik.ougsu.entity.ZixunEntity;

/**
 * Title-only list of ZixunEntity. Unlike HomeAdapter2, no image is loaded.
 */
public class ZixunAdapter extends BaseQuickAdapter<ZixunEntity, BaseViewHolder> {

    public ZixunAdapter() {
        super(2131427415);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ZixunEntity zixunEntity) {
        baseViewHolder.setText(R.id.title, zixunEntity.getTitle());
    }
}
