/*
 * Wires LoginMobileFragment to its layout through ButterKnife: the constructor looks up three
 * views into the fragment's fields and routes clicks on the code, login and register views to the
 * fragment's onClick, keeping each clicked view so unbind can detach it. unbind may be called
 * once, after which the fragment's view fields are null.
 */
package com.torvelio.gongjianwang.ui.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.gongjianwang.R;

public class LoginMobileFragment_ViewBinding implements Unbinder {
  private LoginMobileFragment target;

  /**
   * Kept only so unbind can remove the listener from the same view it was set on.
   */
  private View view7f08013f;

  private View view7f080141;

  private View view7f080140;

  @UiThread
  public LoginMobileFragment_ViewBinding(final LoginMobileFragment target, View source) {
    this.target = target;

    View view;
    target.mFrgLoginMobileEdtMobile = Utils.findRequiredViewAsType(source, R.id.frg_login_mobile_edt_mobile, "field 'mFrgLoginMobileEdtMobile'", EditText.class);
    target.mFrgLoginMobileEdtCode = Utils.findRequiredViewAsType(source, R.id.frg_login_mobile_edt_code, "field 'mFrgLoginMobileEdtCode'", EditText.class);
    // One lookup serves both the mFrgLoginMobileGetCode field and a click listener, since that
    // view is bound and clickable; findRequiredView throws if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.frg_login_mobile_get_code, "field 'mFrgLoginMobileGetCode' and method 'onClick'");
    target.mFrgLoginMobileGetCode = Utils.castView(view, R.id.frg_login_mobile_get_code, "field 'mFrgLoginMobileGetCode'", TextView.class);
    view7f08013f = view;
    // DebouncingOnClickListener drops clicks that follow too closely on an earlier one, limiting
    // double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_login_mobile_login, "method 'onClick'");
    view7f080141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_login_mobile_go_register, "method 'onClick'");
    view7f080140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginMobileFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrgLoginMobileEdtMobile = null;
    target.mFrgLoginMobileEdtCode = null;
    target.mFrgLoginMobileGetCode = null;

    view7f08013f.setOnClickListener(null);
    view7f08013f = null;
    view7f080141.setOnClickListener(null);
    view7f080141 = null;
    view7f080140.setOnClickListener(null);
    view7f080140 = null;
  }
}
