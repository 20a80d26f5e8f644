/*
 * Connects ForgetPwdActivity's annotated fields and click handler to views in a layout, and undoes
 * this in unbind. The constructor looks up each required view by id, casts it to the field's type,
 * and attaches debouncing click listeners on the get-code and confirm views that both call
 * onClick. unbind clears all five fields and both listeners, and it can succeed only once.
 */
package com.torvelio.gongjianwang.ui.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.gongjianwang.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View mGetCodeView;
  private View mConfirmView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Uses the window's decor view as the root searched for ids, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.act_forget_pwd_mobile = Utils.findRequiredViewAsType(source, R.id.act_forget_pwd_mobile, "field 'act_forget_pwd_mobile'", EditText.class);
    target.act_forget_pwd_code = Utils.findRequiredViewAsType(source, R.id.act_forget_pwd_code, "field 'act_forget_pwd_code'", EditText.class);
    // The description strings appear only in the exception thrown when an id is missing or has the
    // wrong view type.
    view = Utils.findRequiredView(source, R.id.act_forget_pwd_get_code, "field 'act_forget_pwd_get_code' and method 'onClick'");
    target.act_forget_pwd_get_code = Utils.castView(view, R.id.act_forget_pwd_get_code, "field 'act_forget_pwd_get_code'", TextView.class);
    mGetCodeView = view;
    // DebouncingOnClickListener ignores clicks that come right after another one, so a quick
    // double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each lookup stands alone, so binding the password fields between the two click targets has
    // no effect on order of use.
    target.act_forget_pwd_pwd = Utils.findRequiredViewAsType(source, R.id.act_forget_pwd_pwd, "field 'act_forget_pwd_pwd'", EditText.class);
    target.act_forget_pwd_once_pwd = Utils.findRequiredViewAsType(source, R.id.act_forget_pwd_once_pwd, "field 'act_forget_pwd_once_pwd'", EditText.class);
    // The confirm button is not stored on the activity; it is only wired to the same handler.
    view = Utils.findRequiredView(source, R.id.act_forget_pwd_confirm, "method 'onClick'");
    mConfirmView = view;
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
    ForgetPwdActivity target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.act_forget_pwd_mobile = null;
    target.act_forget_pwd_code = null;
    target.act_forget_pwd_get_code = null;
    target.act_forget_pwd_pwd = null;
    target.act_forget_pwd_once_pwd = null;

    // Removing the listeners stops clicks from reaching an activity whose fields are now null.
    mGetCodeView.setOnClickListener(null);
    mGetCodeView = null;
    mConfirmView.setOnClickListener(null);
    mConfirmView = null;
  }
}
