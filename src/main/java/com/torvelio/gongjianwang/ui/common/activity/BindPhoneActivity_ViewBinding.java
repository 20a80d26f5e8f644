/*
 * Connects BindPhoneActivity's annotated fields and click handler to views in a layout, and undoes
 * this in unbind. The constructor looks up each required view by id, casts it to the field's type,
 * and attaches debouncing click listeners that call onViewClicked. unbind clears the fields and
 * listeners, and it can succeed only once.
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

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * Kept so unbind can detach the click listeners from these views.
   */
  private View mBindMobileGetCodeView;
  private View mBindMobileLoginView;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Uses the window's decor view as the root searched for ids, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mBindPhoneEdtMobile = Utils.findRequiredViewAsType(source, R.id.bind_phone_edt_mobile, "field 'mBindPhoneEdtMobile'", EditText.class);
    target.mBindMobileEdtCode = Utils.findRequiredViewAsType(source, R.id.bind_mobile_edt_code, "field 'mBindMobileEdtCode'", EditText.class);
    // The description strings appear only in the exception thrown when an id is missing or has the
    // wrong view type.
    view = Utils.findRequiredView(source, R.id.bind_mobile_get_code, "field 'mBindMobileGetCode' and method 'onViewClicked'");
    target.mBindMobileGetCode = Utils.castView(view, R.id.bind_mobile_get_code, "field 'mBindMobileGetCode'", TextView.class);
    mBindMobileGetCodeView = view;
    // DebouncingOnClickListener ignores clicks that come right after another one, so a quick
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The login button is not stored on the activity; it is only wired to the same handler.
    view = Utils.findRequiredView(source, R.id.bind_mobile_login, "method 'onViewClicked'");
    mBindMobileLoginView = view;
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
    BindPhoneActivity target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBindPhoneEdtMobile = null;
    target.mBindMobileEdtCode = null;
    target.mBindMobileGetCode = null;

    mBindMobileGetCodeView.setOnClickListener(null);
    mBindMobileGetCodeView = null;
    mBindMobileLoginView.setOnClickListener(null);
    mBindMobileLoginView = null;
  }
}
