/*
 * Wires BannerDetailsActivity's two @BindView fields to their views by id and clears them again on
 * unbind.
 */
package com.torvelio.gongjianwang.ui.supplyCommodity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.widget.ProgressWebView;

public class BannerDetailsActivity_ViewBinding implements Unbinder {
  private BannerDetailsActivity target;

  @UiThread
  public BannerDetailsActivity_ViewBinding(BannerDetailsActivity target) {
    // The activity form searches the window's decor view, so it must run after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BannerDetailsActivity_ViewBinding(BannerDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // error message names the field.
    target.mPwvBannerDetails = Utils.findRequiredViewAsType(source, R.id.pwv_banner_details, "field 'mPwvBannerDetails'", ProgressWebView.class);
    target.mLlBannerDetails = Utils.findRequiredViewAsType(source, R.id.ll_banner_details, "field 'mLlBannerDetails'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerDetailsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPwvBannerDetails = null;
    target.mLlBannerDetails = null;
  }
}
