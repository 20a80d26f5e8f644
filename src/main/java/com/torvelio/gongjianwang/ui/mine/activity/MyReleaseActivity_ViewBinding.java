/*
 * Connects MyReleaseActivity's tab strip and pager fields to views found by id, and clears them
 * again on unbind. The one-argument constructor searches the activity window's decor view; the
 * two-argument one searches any given view tree.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.gongjianwang.R;

public class MyReleaseActivity_ViewBinding implements Unbinder {
  private MyReleaseActivity target;

  @UiThread
  public MyReleaseActivity_ViewBinding(MyReleaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyReleaseActivity_ViewBinding(MyReleaseActivity target, View source) {
    this.target = target;

    // The lookup throws if the id is absent or the view is not of the given type, and the quoted
    // field name goes into that message.
    target.tlMyRelease = Utils.findRequiredViewAsType(source, R.id.tl_my_release, "field 'tlMyRelease'", TabLayout.class);
    target.vpMyRelease = Utils.findRequiredViewAsType(source, R.id.vp_my_release, "field 'vpMyRelease'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReleaseActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlMyRelease = null;
    target.vpMyRelease = null;
  }
}
