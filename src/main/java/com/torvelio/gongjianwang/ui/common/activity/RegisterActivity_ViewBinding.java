/*
 * Binds RegisterActivity to its layout. The mobile, code and two password fields, plus the
 * get-code label, go into the activity's fields. Clicks on get-code, confirm and agreement are
 * routed to the activity's onClick. unbind clears every field and listener and may run only once.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View mGetCodeView;
  private View mConfirmView;
  private View mAgreementView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.act_register_mobile = Utils.findRequiredViewAsType(source, R.id.act_register_mobile, "field 'act_register_mobile'", EditText.class);
    target.act_register_code = Utils.findRequiredViewAsType(source, R.id.act_register_code, "field 'act_register_code'", EditText.class);
    // The get-code view is both a field and a click target, so it is looked up once and then cast
    // to TextView; the quoted text names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.act_register_get_code, "field 'act_register_get_code' and method 'onClick'");
    target.act_register_get_code = Utils.castView(view, R.id.act_register_get_code, "field 'act_register_get_code'", TextView.class);
    // The holder keeps its own reference, so unbind can still remove the listener after nulling
    // the activity's field.
    mGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.act_register_pwd = Utils.findRequiredViewAsType(source, R.id.act_register_pwd, "field 'act_register_pwd'", EditText.class);
    target.act_register_once_pwd = Utils.findRequiredViewAsType(source, R.id.act_register_once_pwd, "field 'act_register_once_pwd'", EditText.class);
    // Confirm and agreement have no field in the activity; only this holder refers to them.
    view = Utils.findRequiredView(source, R.id.act_register_confirm, "method 'onClick'");
    mConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_register_agreement, "method 'onClick'");
    mAgreementView = view;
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
    RegisterActivity target = this.target;
    // target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.act_register_mobile = null;
    target.act_register_code = null;
    target.act_register_get_code = null;
    target.act_register_pwd = null;
    target.act_register_once_pwd = null;

    // Removing the listeners drops the anonymous classes that keep a reference to the activity.
    mGetCodeView.setOnClickListener(null);
    mGetCodeView = null;
    mConfirmView.setOnClickListener(null);
    mConfirmView = null;
    mAgreementView.setOnClickListener(null);
    mAgreementView = null;
  }
}
