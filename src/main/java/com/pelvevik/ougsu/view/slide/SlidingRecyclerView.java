/*
 * RecyclerView that shows one horizontal page at a time, with PagerSnapHelper snapping scrolls to
 * a page. Whenever scrolling stops, or after scrollToPage, it reports the settled page and its
 * view to a VideoPlayAdapter. Other adapters get no report.
 */
package com.pelvevik.ougsu.view.slide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Sideways pages, one at a time, snapping; the page that settles goes to the adapter's
 * onItemClicked.
 */
public class SlidingRecyclerView extends RecyclerView {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();

    public SlidingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The horizontal layout manager set here is what selectPage and findSnapView rely on.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        snapHelper.attachToRecyclerView(this);
    }

    public void scrollToPage(int page) {
        // This jump does not go through the snap-and-idle path, so the page is reported by hand
        // below.
        scrollToPosition(page);
        // Posted so that layout has run and findViewByPosition can find the page's view.
        post(() -> selectPage(page));
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            // The snapped view is the page centred by the snap helper; it is null when no child is
            // laid out.
            View page = snapHelper.findSnapView(getLayoutManager());
            if (page != null) {
                selectPage(getChildAdapterPosition(page));
            }
        }
    }

    private void selectPage(int page) {
        // NO_POSITION comes back for a view without an adapter position, and such pages are not
        // reported.
        if (page != NO_POSITION && getAdapter() instanceof VideoPlayAdapter) {
            ((VideoPlayAdapter<?>) getAdapter()).onItemClicked(page, getLayoutManager().findViewByPosition(page));
        }
    }
}
