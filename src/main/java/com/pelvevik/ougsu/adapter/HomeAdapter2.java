/*
 * Binds ZixunEntity items to item_home2 rows. For each item, Glide loads its image into iv_cover
 * and its title goes into the title view; ZixunAdapter shows the same type as text only.
 */
package com.pelvevik.ougsu.adapter;

import android.widget.ImageView;

import com.pelvevik.ougsu.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvevik.ougsu.entity.ZixunEntity;

public class HomeAdapter2 extends BaseQuickAdapter<ZixunEntity, BaseViewHolder> {

    public HomeAdapter2() {
        super(R.layout.item_home2);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ZixunEntity zixunEntity) {
        Glide.with(getContext())
                .load(zixunEntity.getImage())
                .into((ImageView) baseViewHolder.findView(R.id.iv_cover));
        baseViewHolder.setText(R.id.title, zixunEntity.getTitle());
    }
}
