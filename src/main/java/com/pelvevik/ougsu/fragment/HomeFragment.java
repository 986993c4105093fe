/*
 * Builds the home tab: it sets the title and a banner ad, then fills a horizontal list with baike
 * items and a two-column grid with zixun items, both taken from ContentRepository. A tap only
 * records the tapped item and calls showAd. The detail screen is opened later from onAdClosed,
 * which passes title, content and a type (1 for baike, 2 for zixun) to ZixunDetailActivity and
 * then forgets the selection. All view lookups go through findCachedView, whose cache is emptied
 * in onDestroyView.
 */
package com.pelvevik.ougsu.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.ougsu.R;
import com.pelvevik.ougsu.data.ContentRepository;
import com.pelvevik.ougsu.activty.ZixunDetailActivity;
import com.pelvevik.ougsu.ad.AdFragment;
import com.pelvevik.ougsu.adapter.HomeAdapter;
import com.pelvevik.ougsu.adapter.HomeAdapter2;
import com.pelvevik.ougsu.decoration.GridSpaceItemDecoration;
import com.pelvevik.ougsu.entity.BaikeEntity;
import com.pelvevik.ougsu.entity.ZixunEntity;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.Pair;
import kotlin.TuplesKt;

import java.util.HashMap;

import org.jetbrains.anko.internals.AnkoInternals;

public final class HomeFragment extends AdFragment {
    private HomeAdapter listAdapter;
    private HomeAdapter2 gridAdapter;
    /**
     * Hold the tapped item from the tap until onAdClosed runs. If both are somehow set, baike wins
     * because it is checked first.
     */
    private BaikeEntity selectedBaike;
    private ZixunEntity selectedZixun;
    /**
     * Created lazily on the first findCachedView call, so it is null until a view is looked up.
     */
    private HashMap<Integer, View> viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_first_tab;
    }

    @Override
    protected void initViews(){
        super.initViews();

        // findCachedView reads getView(), so this needs the fragment's view to exist already;
        // without it the lookup returns null.
        QMUITopBarLayout topBar = (QMUITopBarLayout) findCachedView(R.id.topBar);
        topBar.setTitle("首页");

        showBannerAd((FrameLayout) findCachedView(R.id.fl));

        listAdapter = new HomeAdapter();
        RecyclerView list1 = (RecyclerView) findCachedView(R.id.list1);
        list1.setLayoutManager(new LinearLayoutManager(requireContext(),
                LinearLayoutManager.HORIZONTAL, false));
        list1.setAdapter(listAdapter);

        gridAdapter = new HomeAdapter2();
        RecyclerView list2 = (RecyclerView) findCachedView(R.id.list2);
        list2.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // The first argument matches the grid's span count of 2. Both spacing values are 14dp
        // converted to pixels for the screen density, for example 42px at density 3.
        list2.addItemDecoration(new GridSpaceItemDecoration(2,
                QMUIDisplayHelper.dp2px(getActivity(), 14),QMUIDisplayHelper.dp2px(getActivity(), 14)));
        list2.setAdapter(gridAdapter);

        listAdapter.setList(ContentRepository.getBaikeList());
        gridAdapter.setList(ContentRepository.getZixunList());

        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectedBaike = listAdapter.getItem(position);
            showAd();
        });

        gridAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectedZixun = gridAdapter.getItem(position);
            showAd();
        });
    }

    @Override
    protected void onAdClosed() {
        // Posting to the view's queue makes the start run later on the UI thread rather than
        // inside the ad callback itself.
        findCachedView(R.id.list1).post(() -> {
            if (selectedBaike != null) {
                AnkoInternals.internalStartActivity(requireActivity(), ZixunDetailActivity.class, new Pair[]{
                        TuplesKt.to("title", selectedBaike.getTitle()),
                        TuplesKt.to("content", selectedBaike.getContent()),
                        TuplesKt.to("type", 1)});
            } else if (selectedZixun != null) {
                AnkoInternals.internalStartActivity(requireActivity(), ZixunDetailActivity.class, new Pair[]{
                        TuplesKt.to("title", selectedZixun.getTitle()),
                        TuplesKt.to("content", selectedZixun.getContent()),
                        TuplesKt.to("type", 2)});
            }
            // Both are cleared after every close, so a later ad close with no new tap opens
            // nothing.
            selectedBaike = null;
            selectedZixun = null;
        });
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
            view = root.findViewById(id);
            // A missing id caches null, and a null entry counts as a miss, so that id is searched
            // again on each call.
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the cached views here means a recreated view is searched afresh instead of
        // reusing references to the destroyed one.
        clearViewCache();
    }

}
