/*
 * ButterKnife binding for SettingFragment: it finds views in the inflated layout by id and assigns
 * topBar, qib_user_notice and fl. It also attaches debouncing click listeners to five ids, all
 * forwarding to viewClick. Each find is "required", so a missing id fails with the quoted field or
 * method description.
 */
package com.pelvevik.ougsu.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvevik.ougsu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment_ViewBinding implements Unbinder {
  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    // This one local is reused for each view that gets a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
    // castView checks that the found view really is an ImageView before assigning it. The same
    // view then also gets a click listener.
    target.qib_user_notice = Utils.castView(view, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
    // All five views route to the same viewClick, which tells them apart by id. The debouncing
    // listener suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    // The remaining three views plus this one get listeners only, with no field, so only the
    // description names the method.
    view = Utils.findRequiredView(source, R.id.qib_user_feedback, "method 'viewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qib_user_hand, "method 'viewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qib_user_about, "method 'viewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qib_user_man, "method 'viewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
  }

  /**
   * Empty: nothing is reset on unbind, so the fields and listeners stay as bound.
   */
  public void unbind() {
  }
}
