/*
 * Assigns LauncherActivity's splash container by id and throws if the layout has no FrameLayout
 * with that id; the splash ad is later drawn into this view.
 */
package com.pelvevik.ougsu.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.ougsu.R;

public class LauncherActivity_ViewBinding implements Unbinder {

    @UiThread
    public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
        target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
    }

    /**
     * Leaves the field set.
     */
    public void unbind() {
    }
}
