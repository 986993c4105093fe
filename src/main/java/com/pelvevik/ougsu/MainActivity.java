/*
 * Builds the main screen: four fragments in a ViewPager and a bottom row of text tabs created in
 * code. A tap on tab i moves the pager to page i, and each page change recolours the tabs through
 * selectTab. The tabs and pages stay in step only because the fragment list and TAB_NAMES are in
 * the same order.
 */
package com.pelvevik.ougsu;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelvevik.ougsu.adapter.FragmentAdapter;
import com.pelvevik.ougsu.base.BaseActivity;
import com.pelvevik.ougsu.base.BaseFragment;
import com.pelvevik.ougsu.fragment.HomeFragment;
import com.pelvevik.ougsu.fragment.SettingFragment;
import com.pelvevik.ougsu.fragment.Tab2Fragment;
import com.pelvevik.ougsu.fragment.Tab3Fragment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Four tabs in a ViewPager; the bottom bar switches pages and follows swipes.
 */
public class MainActivity extends BaseActivity {
    private static final String[] TAB_NAMES = {"首页", "笔记", "壁纸", "我的"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // Page index equals tab index, so this order must match TAB_NAMES.
        ArrayList<BaseFragment> fragments = new ArrayList<>(Arrays.asList(
                new HomeFragment(), new Tab2Fragment(), new Tab3Fragment(), new SettingFragment()));
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        LinearLayout tabs = findViewById(R.id.tabs);
        for (int i = 0; i < TAB_NAMES.length; i++) {
            TextView tab = new TextView(this);
            tab.setText(TAB_NAMES[i]);
            tab.setGravity(Gravity.CENTER);
            // The lambda below needs an effectively final copy of i.
            int page = i;
            tab.setOnClickListener(v -> pager.setCurrentItem(page));
            // A width of 0 with weight 1 gives each tab an equal share of the row.
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // Keeps the highlight in step with swipes as well as with tab taps.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(tabs, position);
            }
        });
        // Highlights tab 0 to match the pager's starting page before any page change arrives.
        selectTab(tabs, 0);
    }

    /**
     * Marks only the child at position as selected and gives it the selected colour. It casts
     * every child to TextView, so the row must hold nothing else.
     */
    private static void selectTab(LinearLayout tabs, int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? 0xFF1E88E5 : 0xFF616161);
        }
    }
}
