/*
 * Shows the notes tab: saved BijiEntity rows come from LitePal, newest id first, in a two-column
 * staggered grid, and they are reloaded on every onResume. Tapping a note opens
 * ZixunDetailActivity at once with its title and content. Tapping the empty placeholder or the add
 * button records that view and calls showAd, and onAdClosed then opens BijiActivity. View lookups
 * are cached per view lifetime through findCachedView.
 */
package com.pelvevik.ougsu.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelvevik.ougsu.R;
import com.pelvevik.ougsu.activty.BijiActivity;
import com.pelvevik.ougsu.activty.ZixunDetailActivity;
import com.pelvevik.ougsu.ad.AdFragment;
import com.pelvevik.ougsu.adapter.Tab2SingleAdapter;
import com.pelvevik.ougsu.entity.BijiEntity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.Pair;
import kotlin.TuplesKt;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.anko.internals.AnkoInternals;
import org.litepal.LitePal;

public final class Tab2Fragment extends AdFragment {
    private Tab2SingleAdapter noteAdapter;
    /**
     * The view tapped before the ad. onAdClosed compares it with the cached views by identity and
     * then clears it.
     */
    private View clickedView;
    private HashMap<Integer, View> viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_third_tab;
    }

    @Override
    protected void initViews(){
        super.initViews();

        ((QMUITopBarLayout) findCachedView(R.id.topBar)).setTitle("全部笔记");
        showBannerAd((FrameLayout) findCachedView(R.id.fl));

        noteAdapter = new Tab2SingleAdapter();
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.list);
        // Two vertical columns, and each item keeps its own height.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(noteAdapter);

        noteAdapter.setOnItemClickListener((adapter, view, position) -> {
            BijiEntity item = noteAdapter.getItem(position);
            // Unlike the home tab, this path sends no type extra and shows no ad.
            AnkoInternals.internalStartActivity(requireActivity(), ZixunDetailActivity.class, new Pair[]{
                    TuplesKt.to("title", item.getTitle()),
                    TuplesKt.to("content", item.getContent())});
        });

        // Both views share handleClick, which defers the action until the ad closes.
        findCachedView(R.id.layoutEmpty).setOnClickListener(this::handleClick);
        findCachedView(R.id.btnAdd).setOnClickListener(this::handleClick);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here means notes saved in BijiActivity show up when the user comes back to
        // this tab.
        loadNotes();
    }

    private void handleClick(View view) {
        clickedView = view;
        showAd();
    }

    @Override
    protected void onAdClosed() {
        findCachedView(R.id.topBar).post(() -> {
            if (clickedView != null) {
                // View does not override equals, so this is an identity check against the cached
                // views. Both branches open BijiActivity with no extras, and any other view opens
                // nothing.
                if (clickedView.equals(findCachedView(R.id.layoutEmpty))) {
                    AnkoInternals.internalStartActivity(requireActivity(), BijiActivity.class, new Pair[]{});
                } else if (clickedView.equals(findCachedView(R.id.btnAdd))) {
                    AnkoInternals.internalStartActivity(requireActivity(), BijiActivity.class, new Pair[]{});
                }
            }
            clickedView = null;
        });
    }

    private void loadNotes() {
        // Descending id puts the highest ids, the most recently saved rows, first.
        List<BijiEntity> bijiEntities = LitePal.order("id desc").find(BijiEntity.class);
        // On an empty result only visibility changes: the adapter is not given the empty list, so
        // it keeps whatever it last held while the list is hidden.
        if (bijiEntities.isEmpty()) {
            findCachedView(R.id.layoutEmpty).setVisibility(View.VISIBLE);
            findCachedView(R.id.list).setVisibility(View.GONE);
        } else {
            findCachedView(R.id.layoutEmpty).setVisibility(View.GONE);
            findCachedView(R.id.list).setVisibility(View.VISIBLE);
            noteAdapter.setList(bijiEntities);
        }
    }

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    // Looks up views by id and caches them until the view is destroyed.
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            // A missing id stores null, which counts as a miss, so that id is searched again next
            // time.
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here keeps a recreated view from being matched against views from the destroyed
        // one.
        clearViewCache();
    }

}
