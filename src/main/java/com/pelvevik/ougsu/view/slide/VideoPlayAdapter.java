/*
 * Adapter base for SlidingRecyclerView, which calls onItemClicked with each page that settles.
 */
package com.pelvevik.ougsu.view.slide;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter for SlidingRecyclerView, told which page settles on screen.
 */
public abstract class VideoPlayAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * view is the page's item view, or null if it is not laid out.
     */
    public abstract void onItemClicked(int position, View view);
}
