/*
 * Looks up the two category ListViews and the SideBar of MoreClassificationActivity's layout into
 * its fields and nulls them again on unbind. Each lookup throws if the id is missing or the view
 * has another type.
 */
package com.torvelio.gongjianwang.ui.supplyCommodity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.widget.SideBar;

public class MoreClassificationActivity_ViewBinding implements Unbinder {
  private MoreClassificationActivity target;

  @UiThread
  public MoreClassificationActivity_ViewBinding(MoreClassificationActivity target) {
    // Looks views up from the window's decor view, so the activity's layout must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreClassificationActivity_ViewBinding(MoreClassificationActivity target, View source) {
    this.target = target;

    target.mLvMoreClassLeft = Utils.findRequiredViewAsType(source, R.id.lv_more_class_left, "field 'mLvMoreClassLeft'", ListView.class);
    target.mLvMoreClassRight = Utils.findRequiredViewAsType(source, R.id.lv_more_class_right, "field 'mLvMoreClassRight'", ListView.class);
    target.mSideBarMoreClass = Utils.findRequiredViewAsType(source, R.id.side_bar_more_class, "field 'mSideBarMoreClass'", SideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreClassificationActivity target = this.target;
    // Reading and clearing target first makes a second unbind throw instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvMoreClassLeft = null;
    target.mLvMoreClassRight = null;
    target.mSideBarMoreClass = null;
  }
}
