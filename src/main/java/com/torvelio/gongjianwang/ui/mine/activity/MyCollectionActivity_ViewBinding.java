/*
 * Butter Knife binding for MyCollectionActivity: fills the TabLayout and ViewPager fields from the
 * layout and sets them back to null in unbind(). No click listeners are bound here; the title-bar
 * button is wired by hand in initView().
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

public class MyCollectionActivity_ViewBinding implements Unbinder {
  private MyCollectionActivity target;

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    // Searches under the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target, View source) {
    this.target = target;

    // Throws if either id is missing or the view has the wrong type.
    target.tlMyCollection = Utils.findRequiredViewAsType(source, R.id.tl_my_collection, "field 'tlMyCollection'", TabLayout.class);
    target.vpMyCollection = Utils.findRequiredViewAsType(source, R.id.vp_my_collection, "field 'vpMyCollection'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionActivity target = this.target;
    // unbind() works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlMyCollection = null;
    target.vpMyCollection = null;
  }
}
