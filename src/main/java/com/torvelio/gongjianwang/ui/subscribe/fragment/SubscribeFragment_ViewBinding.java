/*
 * Wires SubscribeFragment to its layout. The constructor looks up each required view, assigns the
 * image and edit-text fields, and attaches debounced click listeners. Taps on the edit text and
 * the add icon both go to onViewClicked. The constructor keeps both clickable views so unbind can
 * detach their listeners. unbind then clears the fragment's fields and drops the target, and a
 * second unbind call throws.
 */
package com.torvelio.gongjianwang.ui.subscribe.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.gongjianwang.R;

public class SubscribeFragment_ViewBinding implements Unbinder {
  private SubscribeFragment target;

  /**
   * Keeps the edit-text view so unbind can remove its click listener.
   */
  private View view2131231702;

  /**
   * Keeps the add-icon view so unbind can remove its click listener.
   */
  private View view2131231148;

  @UiThread
  public SubscribeFragment_ViewBinding(final SubscribeFragment target, View source) {
    this.target = target;

    View view;
    target.ivSubscribeAdvertisement = Utils.findRequiredViewAsType(source, R.id.iv_subscribe_advertisement, "field 'ivSubscribeAdvertisement'", ImageView.class);
    // This single lookup fills the tvSubscribeTitleEdit field and also receives the onViewClicked
    // listener, so the message names both uses.
    view = Utils.findRequiredView(source, R.id.tv_subscribe_title_edit, "field 'tvSubscribeTitleEdit' and method 'onViewClicked'");
    target.tvSubscribeTitleEdit = Utils.castView(view, R.id.tv_subscribe_title_edit, "field 'tvSubscribeTitleEdit'", TextView.class);
    view2131231702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The add icon has no field on the fragment, so it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.iv_subscribe_title_add, "method 'onViewClicked'");
    view2131231148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeFragment target = this.target;
    // target is set to null on the first unbind, so calling unbind twice fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSubscribeAdvertisement = null;
    target.tvSubscribeTitleEdit = null;

    // Removing the listeners drops the click handlers, which hold the fragment, after unbinding.
    view2131231702.setOnClickListener(null);
    view2131231702 = null;
    view2131231148.setOnClickListener(null);
    view2131231148 = null;
  }
}
