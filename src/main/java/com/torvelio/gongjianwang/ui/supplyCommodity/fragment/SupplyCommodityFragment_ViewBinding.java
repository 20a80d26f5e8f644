/*
 * Connects SupplyCommodityFragment's fields to the views of its inflated layout and routes two
 * clicks to onViewClicked. The constructor looks up each required view by id and casts it. A
 * missing view, or one of the wrong type, fails right there with a message naming the field. The
 * city label and the search entry both use a debouncing listener, which drops rapid repeat taps.
 * unbind may run only once: it nulls the fields and detaches the listeners.
 */
package com.torvelio.gongjianwang.ui.supplyCommodity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.gongjianwang.R;
import com.youth.banner.Banner;

public class SupplyCommodityFragment_ViewBinding implements Unbinder {
  private SupplyCommodityFragment target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View view2131231535;

  private View view2131231712;

  @UiThread
  public SupplyCommodityFragment_ViewBinding(final SupplyCommodityFragment target, View source) {
    this.target = target;

    View view;
    target.mBannerSupplyCommodity = Utils.findRequiredViewAsType(source, R.id.banner_supply_commodity, "field 'mBannerSupplyCommodity'", Banner.class);
    target.mRvSupplyAndDemandClassificationEntrance = Utils.findRequiredViewAsType(source, R.id.rv_supply_and_demand_classification_entrance, "field 'mRvSupplyAndDemandClassificationEntrance'", RecyclerView.class);
    target.mTabLayoutSupplyCommodity = Utils.findRequiredViewAsType(source, R.id.tab_layout_supply_commodity, "field 'mTabLayoutSupplyCommodity'", TabLayout.class);
    target.mViewPagerSupplyCommodity = Utils.findRequiredViewAsType(source, R.id.view_pager_supply_commodity, "field 'mViewPagerSupplyCommodity'", ViewPager.class);
    target.mIvInviteImg = Utils.findRequiredViewAsType(source, R.id.tv_invite_img, "field 'mIvInviteImg'", ImageView.class);
    // tv_city_picker is both the locateCity field and a click source, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.tv_city_picker, "field 'locateCity' and method 'onViewClicked'");
    target.locateCity = Utils.castView(view, R.id.tv_city_picker, "field 'locateCity'", TextView.class);
    view2131231535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search entry has no field; only its click is wired.
    view = Utils.findRequiredView(source, R.id.tv_supply_commodity, "method 'onViewClicked'");
    view2131231712 = view;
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
    SupplyCommodityFragment target = this.target;
    // target doubles as the bound flag, so a null here means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerSupplyCommodity = null;
    target.mRvSupplyAndDemandClassificationEntrance = null;
    target.mTabLayoutSupplyCommodity = null;
    target.mViewPagerSupplyCommodity = null;
    target.mIvInviteImg = null;
    target.locateCity = null;

    // The listeners hold the fragment, so detaching them lets the fragment be released.
    view2131231535.setOnClickListener(null);
    view2131231535 = null;
    view2131231712.setOnClickListener(null);
    view2131231712 = null;
  }
}
