/*
 * Shows PictureModel paths as a grid of square thumbnails from item_pictures_picker, with Glide
 * loading each path into iv_media behind a placeholder. The v_selected overlay appears on cells
 * whose adapter position is in selectedPositions.
 */
package com.pelvevik.ougsu.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvevik.ougsu.R;
import com.pelvevik.ougsu.entity.PictureModel;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;

public class PicturesPickerAdapter extends BaseQuickAdapter<PictureModel, BaseViewHolder> {

    /**
     * Holds adapter positions, not items, so inserting or removing items shifts which cells show
     * as selected.
     */
    public ArrayList<Integer> selectedPositions;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PictureModel pictureModel) {
        ImageView mediaView = baseViewHolder.getView(R.id.iv_media);
        View view = baseViewHolder.getView(R.id.v_selected);
        // Each cell is a square whose side is one third of the screen width.
        int w = QMUIDisplayHelper.getScreenWidth(getContext()) / 3;
        ViewGroup.LayoutParams layoutParams = mediaView.getLayoutParams();
        layoutParams.width = w;
        layoutParams.height = w;
        mediaView.setLayoutParams(layoutParams);
        // The overlay shares the image's LayoutParams object, so both get the same size; a 1080 px
        // wide screen gives 360 px squares.
        view.setLayoutParams(layoutParams);

        Glide.with(getContext())
                .load(pictureModel.getPath())
                .placeholder(R.mipmap.ic_placeholder)
                .into(mediaView);
        // Both branches set visibility because a recycled holder may still show the overlay from
        // an earlier item.
        if (selectedPositions.contains(baseViewHolder.getAdapterPosition())) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Protected, so instances come only from subclasses or code in this package.
     */
    protected PicturesPickerAdapter() {
        super(R.layout.item_pictures_picker);
    }
}
