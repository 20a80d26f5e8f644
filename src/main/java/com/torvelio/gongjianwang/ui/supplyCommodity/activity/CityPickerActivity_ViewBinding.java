/*
 * Connects CityPickerActivity's location text, city list and side bar by id, and routes clicks on
 * the location text to onViewClicked; unbind reverses both.
 */
package com.torvelio.gongjianwang.ui.supplyCommodity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.widget.SideBar;

public class CityPickerActivity_ViewBinding implements Unbinder {
  private CityPickerActivity target;

  /**
   * Kept apart from the target's field so that unbind can still remove the click listener after
   * the target's fields are cleared.
   */
  private View mTvCityPickerLocationView;

  @UiThread
  public CityPickerActivity_ViewBinding(CityPickerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityPickerActivity_ViewBinding(final CityPickerActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.tv_city_picker_location, "field 'mTvCityPickerLocation' and method 'onViewClicked'");
    target.mTvCityPickerLocation = Utils.castView(view, R.id.tv_city_picker_location, "field 'mTvCityPickerLocation'", TextView.class);
    mTvCityPickerLocationView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a fast double tap is handled as
    // one call to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mLvCityPicker = Utils.findRequiredViewAsType(source, R.id.lv_city_picker, "field 'mLvCityPicker'", ListView.class);
    target.mSideBarCityPicker = Utils.findRequiredViewAsType(source, R.id.side_bar_city_picker, "field 'mSideBarCityPicker'", SideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityPickerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCityPickerLocation = null;
    target.mLvCityPicker = null;
    target.mSideBarCityPicker = null;

    // The listener holds the activity, so it is removed before the reference is dropped.
    mTvCityPickerLocationView.setOnClickListener(null);
    mTvCityPickerLocationView = null;
  }
}
