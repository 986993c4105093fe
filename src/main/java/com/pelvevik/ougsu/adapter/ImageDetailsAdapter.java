/*
 * Supplies pages of images to a VideoPlayAdapter-based slide view. setImages replaces the URL
 * list; onCreateViewHolder inflates item_image_detail, and onBindViewHolder loads each URL with
 * Glide into iv_image. Clicks reported by the base class arrive in onItemClicked and go to the
 * PageSelectListener given at construction.
 */
package com.pelvevik.ougsu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pelvevik.ougsu.R;
import com.pelvevik.ougsu.view.slide.VideoPlayAdapter;

import java.util.ArrayList;
import java.util.List;

public class ImageDetailsAdapter extends VideoPlayAdapter<ImageDetailsAdapter.ImageViewHolder> {
    private PageSelectListener listener;
    private Context context;
    /**
     * Public and mutable; binding and getItemCount read it directly, so changing it from outside
     * needs notifyDataSetChanged to keep the pages in step.
     */
    public List<String> imageUrls;

    public ImageDetailsAdapter(Context context, PageSelectListener listener) {
        this.context = context;
        this.listener = listener;
        imageUrls = new ArrayList<>();
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_image);
        }
    }

    @Override
    public void onItemClicked(int position, View view) {
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onBindViewHolder(final ImageViewHolder viewHolder, int position) {
        // DiskCacheStrategy.DATA caches the downloaded source bytes rather than resized results,
        // so paging back to an image can read it from disk.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(context)
                .load(imageUrls.get(position))
                .placeholder(R.mipmap.ic_placeholder)
                .apply(options)
                .into(viewHolder.imageView);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_image_detail, viewGroup, false);
        return new ImageViewHolder(view);
    }

    public void setImages(List<String> images) {
        // Old URLs are cleared before the new ones are appended, so the list holds exactly the
        // given images; an empty list leaves no pages.
        if (imageUrls != null && imageUrls.size() > 0) {
            imageUrls.clear();
        }
        imageUrls.addAll(images);
        // A full notifyDataSetChanged rebinds every page, since no diff is computed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    public interface PageSelectListener {
        void onPageSelected(int position);
    }
}
