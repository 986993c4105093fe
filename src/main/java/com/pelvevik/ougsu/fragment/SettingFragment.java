/*
 * Builds the "我的" settings tab from views that ButterKnife injects. init sets the title, shows a
 * banner ad, draws the personalized-ads switch from AdSdkManager.isAdNoticeOpen, and shows that
 * switch only when the channel string is vivo, xiaomi or baidu. viewClick tells the five clickable
 * rows apart by id. It opens one of two PrivacyActivity pages (0 or 1), the feedback screen or the
 * about screen, or flips personalized ads and shows a toast.
 */
package com.pelvevik.ougsu.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvevik.ougsu.R;
import com.pelvevik.ougsu.activty.AboutActivity;
import com.pelvevik.ougsu.activty.FeedbackActivity;
import com.pelvevik.ougsu.activty.PrivacyActivity;
import com.pelvevik.ougsu.ad.AdFragment;
import com.pelvevik.ougsu.ad.AdSdkManager;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment extends AdFragment {

    /**
     * Package-private so that SettingFragment_ViewBinding can assign these fields directly.
     */
    @BindView(R.id.fl)
    FrameLayout fl;

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fourth_tab;
    }

    @Override
    protected void init(){
        topBar.setTitle("我的");

        showBannerAd(fl);

        if(AdSdkManager.isAdNoticeOpen()){
            qib_user_notice.setImageResource(R.mipmap.switch_on);
        } else {
            qib_user_notice.setImageResource(R.mipmap.switch_off);
        }

        // The channel resource is read from strings, so the same code shows or hides the switch
        // per build channel. Any other value, such as an empty string, hides it.
        if("vivo".equals(getString(R.string.channel)) ||
                "xiaomi".equals(getString(R.string.channel)) ||
                "baidu".equals(getString(R.string.channel))){
            qib_user_notice.setVisibility(View.VISIBLE);
        }else {
            qib_user_notice.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.qib_user_man, R.id.qib_user_hand, R.id.qib_user_feedback, R.id.qib_user_notice, R.id.qib_user_about})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.qib_user_man:
                // The second argument picks which page PrivacyActivity shows: 0 for the
                // user-agreement row, 1 for the other row.
                PrivacyActivity.start(getContext(), 0);
                break;
            case R.id.qib_user_hand:
                PrivacyActivity.start(getContext(), 1);
                break;
            case R.id.qib_user_feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.qib_user_notice:
                // The toggle reads the current state and writes its opposite. When it is on, the
                // image becomes switch_off, setPersonalizedAds(false) is called and the "closed"
                // toast appears, and the reverse happens when it is off.
                if(AdSdkManager.isAdNoticeOpen()){
                    qib_user_notice.setImageResource(R.mipmap.switch_off);
                    AdSdkManager.setPersonalizedAds(false);
                    Toast.makeText(getActivity(),"个性化推荐已关闭",Toast.LENGTH_SHORT).show();
                }else {
                    qib_user_notice.setImageResource(R.mipmap.switch_on);
                    AdSdkManager.setPersonalizedAds(true);
                    Toast.makeText(getActivity(),"个性化推荐已开启",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.qib_user_about:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;

        }
    }
}
