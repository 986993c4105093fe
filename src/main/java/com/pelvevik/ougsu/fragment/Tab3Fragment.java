/*
 * Shows the wallpaper tab: a two-column grid with 14dp spacing, filled from
 * ContentRepository.getWallpaperList. A tap stores the position and calls showAd. onAdClosed then
 * opens ImgDetailActivity with that position and the whole wallpaper list. Views are found through
 * findCachedView and forgotten in onDestroyView.
 */
package com.pelvevik.ougsu.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.ougsu.R;
import com.pelvevik.ougsu.data.ContentRepository;
import com.pelvevik.ougsu.activty.ImgDetailActivity;
import com.pelvevik.ougsu.ad.AdFragment;
import com.pelvevik.ougsu.adapter.Tab3Adapter;
import com.pelvevik.ougsu.decoration.GridSpaceItemDecoration;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.HashMap;

public final class Tab3Fragment extends AdFragment {
    private Tab3Adapter wallpaperAdapter;
    /**
     * This one list object lives as long as the fragment. It is handed both to the adapter and to
     * the detail screen, so the position indexes the same sequence the grid shows.
     */
    private final ArrayList<String> wallpapers = new ArrayList<>();
    /**
     * Starts at 0 and is never reset after use, so it keeps the last tapped position.
     */
    private int selectedPosition;
    private HashMap<Integer, View> viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fifth_tab;
    }

    @Override
    protected void initViews(){
        super.initViews();

        ((QMUITopBarLayout) findCachedView(R.id.topBar)).setTitle("壁纸");
        showBannerAd((FrameLayout) findCachedView(R.id.fl));

        wallpaperAdapter = new Tab3Adapter();
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.list);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // 2 matches the grid's span count, and both gaps are 14dp converted to pixels.
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(2,
                QMUIDisplayHelper.dp2px(getActivity(), 14),QMUIDisplayHelper.dp2px(getActivity(), 14)));
        recyclerView.setAdapter(wallpaperAdapter);

        wallpaperAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectedPosition = position;
            showAd();
        });

        loadWallpapers();
    }

    private void loadWallpapers() {
        // The view is made again when the pager comes back to this page: the list is refilled,
        // not added to.
        wallpapers.clear();
        wallpapers.addAll(ContentRepository.getWallpaperList());
        wallpaperAdapter.setList(wallpapers);
    }

    @Override
    protected void onAdClosed() {
        // Posted so the start runs later on the UI thread rather than inside the ad callback.
        findCachedView(R.id.topBar).post(() -> {
            // Position 3, for example, opens the fourth wallpaper with the full list available to
            // page through.
            ImgDetailActivity.start(requireContext(), selectedPosition, wallpapers);
        });
    }

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    // Looks up views by id and caches them until the view is destroyed.
    public View findCachedView(int id) {
        // Created on first use. The cache maps a view id to the view found under the current root.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, lookups search the next view's root instead of returning destroyed views.
        clearViewCache();
    }

}
