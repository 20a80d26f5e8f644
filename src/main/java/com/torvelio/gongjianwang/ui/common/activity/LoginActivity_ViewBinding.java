/*
 * Wires LoginActivity to its layout from a root view. The tab strip and the pager are stored in
 * the activity's fields. The QQ and WeChat buttons get click listeners that both call
 * onViewClicked, which tells them apart by the view it receives. unbind undoes all of this and may
 * run only once.
 */
package com.torvelio.gongjianwang.ui.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.widget.SlidingTabLayout;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View mActLoginQqView;
  private View mActLoginWxView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.mActLoginTabLayout = Utils.findRequiredViewAsType(source, R.id.act_login_tab_layout, "field 'mActLoginTabLayout'", SlidingTabLayout.class);
    target.mActLoginVp = Utils.findRequiredViewAsType(source, R.id.act_login_vp, "field 'mActLoginVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.act_login_qq, "method 'onViewClicked'");
    // The button itself is kept here only so unbind can remove its listener, because the activity
    // has no field for it.
    mActLoginQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_login_wx, "method 'onViewClicked'");
    mActLoginWxView = view;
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
    LoginActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActLoginTabLayout = null;
    target.mActLoginVp = null;

    mActLoginQqView.setOnClickListener(null);
    mActLoginQqView = null;
    mActLoginWxView.setOnClickListener(null);
    mActLoginWxView = null;
  }
}
