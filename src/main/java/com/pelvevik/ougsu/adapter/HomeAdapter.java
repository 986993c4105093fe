/*
 * Binds BaikeEntity items to item_home rows in a BaseQuickAdapter list. For each item, Glide loads
 * its image into iv_cover and its title goes into the title view; no placeholder is set.
 */
package com.pelvevik.ougsu.adapter;

import android.widget.ImageView;

import com.pelvevik.ougsu.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvevik.ougsu.entity.BaikeEntity;

public class HomeAdapter extends BaseQuickAdapter<BaikeEntity, BaseViewHolder> {

    public HomeAdapter() {
        super(R.layout.item_home);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BaikeEntity baikeEntity) {
        Glide.with(getContext())
                .load(baikeEntity.getImage())
                .into((ImageView) baseViewHolder.findView(R.id.iv_cover));
        baseViewHolder.setText(R.id.title, baikeEntity.getTitle());
    }
}
