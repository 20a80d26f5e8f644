/*
 * Connects PersonalDataActivity to its layout. It fills the activity's eight bound views, the head
 * image and seven text labels, and gives each of the eight clickable rows a debouncing listener
 * that forwards to onViewClicked, which tells the rows apart by id. Each row view is kept in a
 * field so unbind can remove its listener; unbind also nulls the activity's view fields and may
 * run only once. Every lookup is for a required view, so a layout missing one of these ids, or
 * with the wrong type for a bound field, fails during construction rather than later.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.gongjianwang.R;
import com.yang.base.widgets.RoundImageView;

public class PersonalDataActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled and whose handler is called; unbind sets it to null, which
   * marks the bindings as cleared.
   */
  private PersonalDataActivity target;

  /**
   * The row views in these fields are assigned in the constructor and held only so unbind can
   * detach their listeners.
   */
  private View view2131231209;

  private View view2131231210;

  private View view2131231214;

  private View view2131231208;

  private View view2131231215;

  private View view2131231212;

  private View view2131231211;

  private View view2131231213;

  @UiThread
  public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
    // Without an explicit source, lookups search the window's decor view, so the activity's
    // content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalDataActivity_ViewBinding(final PersonalDataActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the target field and goes into the error raised when the view
    // is missing or has another type.
    target.mRivPersonalDataHeadIcon = Utils.findRequiredViewAsType(source, R.id.riv_personal_data_head_icon, "field 'mRivPersonalDataHeadIcon'", RoundImageView.class);
    target.mTvPersonalDataNickname = Utils.findRequiredViewAsType(source, R.id.tv_personal_data_nickname, "field 'mTvPersonalDataNickname'", TextView.class);
    target.mTvPersonalDataSex = Utils.findRequiredViewAsType(source, R.id.tv_personal_data_sex, "field 'mTvPersonalDataSex'", TextView.class);
    target.mTvPersonalDataBirthday = Utils.findRequiredViewAsType(source, R.id.tv_personal_data_birthday, "field 'mTvPersonalDataBirthday'", TextView.class);
    target.mTvPersonalDataUnitName = Utils.findRequiredViewAsType(source, R.id.tv_personal_data_unit_name, "field 'mTvPersonalDataUnitName'", TextView.class);
    target.mTvPersonalDataPosition = Utils.findRequiredViewAsType(source, R.id.tv_personal_data_position, "field 'mTvPersonalDataPosition'", TextView.class);
    target.mTvPersonalDataPhone = Utils.findRequiredViewAsType(source, R.id.tv_personal_data_phone, "field 'mTvPersonalDataPhone'", TextView.class);
    target.mTvPersonalDataRegion = Utils.findRequiredViewAsType(source, R.id.tv_personal_data_region, "field 'mTvPersonalDataRegion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_personal_data_head_icon, "method 'onViewClicked'");
    view2131231209 = view;
    // The debouncing listener ignores repeated clicks in quick succession, so a double tap does
    // not open a row's dialog or screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_data_nickname, "method 'onViewClicked'");
    view2131231210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_data_sex, "method 'onViewClicked'");
    view2131231214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_data_birthday, "method 'onViewClicked'");
    view2131231208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_data_unit_name, "method 'onViewClicked'");
    view2131231215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_data_position, "method 'onViewClicked'");
    view2131231212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_data_phone, "method 'onViewClicked'");
    view2131231211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_data_region, "method 'onViewClicked'");
    view2131231213 = view;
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
    // The local copy keeps the activity reachable after the field is nulled, so its view fields
    // can still be cleared below.
    PersonalDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the view tree be released even while the activity
    // object lives on.
    target.mRivPersonalDataHeadIcon = null;
    target.mTvPersonalDataNickname = null;
    target.mTvPersonalDataSex = null;
    target.mTvPersonalDataBirthday = null;
    target.mTvPersonalDataUnitName = null;
    target.mTvPersonalDataPosition = null;
    target.mTvPersonalDataPhone = null;
    target.mTvPersonalDataRegion = null;

    // Each listener is removed before its reference is dropped, so the rows no longer call back
    // into the activity.
    view2131231209.setOnClickListener(null);
    view2131231209 = null;
    view2131231210.setOnClickListener(null);
    view2131231210 = null;
    view2131231214.setOnClickListener(null);
    view2131231214 = null;
    view2131231208.setOnClickListener(null);
    view2131231208 = null;
    view2131231215.setOnClickListener(null);
    view2131231215 = null;
    view2131231212.setOnClickListener(null);
    view2131231212 = null;
    view2131231211.setOnClickListener(null);
    view2131231211 = null;
    view2131231213.setOnClickListener(null);
    view2131231213 = null;
  }
}
