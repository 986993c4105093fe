/*
 * Fragment base that reuses AdActivity's banner and full-screen ad code with the fragment's host
 * activity. requireActivity() throws if the fragment is not attached, so these calls belong after
 * attachment.
 */
package com.pelvevik.ougsu.ad;

import android.widget.FrameLayout;

import com.pelvevik.ougsu.base.BaseFragment;

public abstract class AdFragment extends BaseFragment {

    /**
     * No wrapper is passed, so only the container is hidden or cleared.
     */
    protected void showBannerAd(FrameLayout container) {
        AdActivity.loadBanner(requireActivity(), null, container);
    }

    /** Shows the full-screen ad; onAdClosed follows once it is gone. */
    protected void showAd() {
        AdActivity.showFullScreenAd(requireActivity(), this::onAdClosed);
    }

    /**
     * Does nothing here; subclasses override it to go on once the ad is gone or skipped.
     */
    protected void onAdClosed() {
    }
}
