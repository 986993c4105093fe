package com.pelvevik.ougsu.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Each item is the image source string itself.
 */
public class Tab3Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public Tab3Adapter() {
        super(2131427485);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String images) {
        // Loaded into each row's image view through Glide.
        Glide.with(getContext())
                .load(images)
                .placeholder(2131492884)
                .into((ImageView) baseViewHolder.getView(2131230923));
    }
}
