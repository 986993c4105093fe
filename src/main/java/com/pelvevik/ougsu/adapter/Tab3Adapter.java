/*
 * Shows a list of image strings as item_tab3 rows. Glide loads each string into iv_cover and shows
 * ic_placeholder until the image arrives.
 */
package com.pelvevik.ougsu.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvevik.ougsu.R;

public class Tab3Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public Tab3Adapter() {
        super(R.layout.item_tab3);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String image) {
        Glide.with(getContext())
                .load(image)
                .placeholder(R.mipmap.ic_placeholder)
                .into((ImageView) baseViewHolder.getView(R.id.iv_cover));
    }
}
