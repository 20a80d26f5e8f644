/*
 * Connects SupplyCommoditySupplyAndDemandFragment's fields to its layout and routes five clicks to
 * one handler. The constructor finds each required view by id and casts it to the field's type. A
 * view that is missing or of another type fails immediately, and the message names the field.
 * ll_search_newold and new_old_rv_iv are both fields and click sources. The region, class and
 * price rows are click-only. Every listener is debouncing, so quick repeat taps are dropped.
 * unbind clears the fields and listeners, and throws IllegalStateException if it is called a
 * second time.
 */
package com.torvelio.gongjianwang.ui.supplyCommodity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.widget.MaxHeightView;

public class SupplyCommoditySupplyAndDemandFragment_ViewBinding implements Unbinder {
  private SupplyCommoditySupplyAndDemandFragment target;

  /**
   * There are five listener holders, one for each clickable view, and unbind releases each of
   * them.
   */
  private View view2131231232;

  private View view2131231301;

  private View view2131231235;

  private View view2131231229;

  private View view2131231233;

  @UiThread
  public SupplyCommoditySupplyAndDemandFragment_ViewBinding(
      final SupplyCommoditySupplyAndDemandFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id or holds a different view class
    // there, so the layout and the field types must agree.
    target.mCbSearchRegion = Utils.findRequiredViewAsType(source, R.id.cb_search_region, "field 'mCbSearchRegion'", CheckBox.class);
    target.mCbSearchClass = Utils.findRequiredViewAsType(source, R.id.cb_search_class, "field 'mCbSearchClass'", CheckBox.class);
    target.mCbSearchPrice = Utils.findRequiredViewAsType(source, R.id.cb_search_price, "field 'mCbSearchPrice'", CheckBox.class);
    target.mLlSearchResultTitle = Utils.findRequiredViewAsType(source, R.id.ll_search_result_title, "field 'mLlSearchResultTitle'", LinearLayout.class);
    // This one view serves both as the llSearchNewOld field and as a click source, so it is found
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.ll_search_newold, "field 'llSearchNewOld' and method 'onViewClicked'");
    target.llSearchNewOld = Utils.castView(view, R.id.ll_search_newold, "field 'llSearchNewOld'", LinearLayout.class);
    view2131231232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbSearchNewOld = Utils.findRequiredViewAsType(source, R.id.cb_search_newold, "field 'cbSearchNewOld'", CheckBox.class);
    target.decorMaxView = Utils.findRequiredViewAsType(source, R.id.decor_maxview, "field 'decorMaxView'", MaxHeightView.class);
    target.decorScreenLv = Utils.findRequiredViewAsType(source, R.id.decor_screen_lv, "field 'decorScreenLv'", ListView.class);
    // The same pattern applies here: newOldRvIv is a field and also forwards its clicks.
    view = Utils.findRequiredView(source, R.id.new_old_rv_iv, "field 'newOldRvIv' and method 'onViewClicked'");
    target.newOldRvIv = Utils.castView(view, R.id.new_old_rv_iv, "field 'newOldRvIv'", ImageView.class);
    view2131231301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The region, class and price rows have no fields. All three share onViewClicked, which
    // receives the clicked view.
    view = Utils.findRequiredView(source, R.id.ll_search_region, "method 'onViewClicked'");
    view2131231235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_class, "method 'onViewClicked'");
    view2131231229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_price, "method 'onViewClicked'");
    view2131231233 = view;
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
    SupplyCommoditySupplyAndDemandFragment target = this.target;
    // A null target means bindings were already cleared, which makes a second unbind an error
    // rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbSearchRegion = null;
    target.mCbSearchClass = null;
    target.mCbSearchPrice = null;
    target.mLlSearchResultTitle = null;
    target.llSearchNewOld = null;
    target.cbSearchNewOld = null;
    target.decorMaxView = null;
    target.decorScreenLv = null;
    target.newOldRvIv = null;

    // Clearing each listener before dropping the reference stops the views from keeping the
    // fragment reachable.
    view2131231232.setOnClickListener(null);
    view2131231232 = null;
    view2131231301.setOnClickListener(null);
    view2131231301 = null;
    view2131231235.setOnClickListener(null);
    view2131231235 = null;
    view2131231229.setOnClickListener(null);
    view2131231229 = null;
    view2131231233.setOnClickListener(null);
    view2131231233 = null;
  }
}
