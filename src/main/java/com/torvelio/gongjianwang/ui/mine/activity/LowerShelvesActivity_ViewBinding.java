/*
 * Looks up the tab strip and the view pager of a LowerShelvesActivity by id and writes them into
 * its two fields, then nulls those fields again on unbind. The one-argument constructor uses the
 * window's decor view as the search root. Unbind works once per binding, because it clears target,
 * which the next call checks.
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

public class LowerShelvesActivity_ViewBinding implements Unbinder {
  private LowerShelvesActivity target;

  @UiThread
  public LowerShelvesActivity_ViewBinding(LowerShelvesActivity target) {
    // The layout must already be set on the activity when this runs, because the search covers
    // only the views under the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LowerShelvesActivity_ViewBinding(LowerShelvesActivity target, View source) {
    this.target = target;

    target.tlLowerShelves = Utils.findRequiredViewAsType(source, R.id.tl_lower_shelves, "field 'tlLowerShelves'", TabLayout.class);
    target.vpLowerShelves = Utils.findRequiredViewAsType(source, R.id.vp_lower_shelves, "field 'vpLowerShelves'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LowerShelvesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlLowerShelves = null;
    target.vpLowerShelves = null;
  }
}
