/*
 * Binds MySignInActivity's five view fields by id and routes clicks on the check-in button, the
 * rule entry and the back entry to its onClick. The three clickable views are kept in
 * view2131231078, view2131231077 and view2131231075 so unbind can detach their listeners as well
 * as null the activity's fields. The one-argument constructor searches the window's decor view,
 * the other any given view tree.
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
import com.torvelio.gongjianwang.util.CustomCardView;
import com.torvelio.gongjianwang.util.ZWSignCalendarView;

public class MySignInActivity_ViewBinding implements Unbinder {
  private MySignInActivity target;

  private View view2131231078;

  private View view2131231077;

  private View view2131231075;

  @UiThread
  public MySignInActivity_ViewBinding(MySignInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySignInActivity_ViewBinding(final MySignInActivity target, View source) {
    this.target = target;

    View view;
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.home_signin_time, "field 'tv_time'", TextView.class);
    target.signCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'signCalendarView'", ZWSignCalendarView.class);
    // The check-in view is both the tvSignin field and a click target, so it is found once as a
    // plain View and then cast, and the error text names both uses.
    view = Utils.findRequiredView(source, R.id.home_signin_signin, "field 'tvSignin' and method 'onClick'");
    target.tvSignin = Utils.castView(view, R.id.home_signin_signin, "field 'tvSignin'", TextView.class);
    view2131231078 = view;
    // Clicks go through ButterKnife's debouncing listener, which ignores another click delivered
    // in the same main-loop pass, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.home_signin_money, "field 'tvMoney'", TextView.class);
    target.cvCardView = Utils.findRequiredViewAsType(source, R.id.cv_calendar_card_view, "field 'cvCardView'", CustomCardView.class);
    view = Utils.findRequiredView(source, R.id.home_signin_right, "method 'onClick'");
    view2131231077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_signin_back, "method 'onClick'");
    view2131231075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MySignInActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
    target.signCalendarView = null;
    target.tvSignin = null;
    target.tvMoney = null;
    target.cvCardView = null;

    // Removing the listeners drops their references to the activity, which each anonymous listener
    // holds through the captured target.
    view2131231078.setOnClickListener(null);
    view2131231078 = null;
    view2131231077.setOnClickListener(null);
    view2131231077 = null;
    view2131231075.setOnClickListener(null);
    view2131231075 = null;
  }
}
