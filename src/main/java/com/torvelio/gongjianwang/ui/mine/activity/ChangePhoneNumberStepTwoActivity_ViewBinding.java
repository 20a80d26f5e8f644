/*
 * Wires the step-two activity to its layout. It finds the two input fields and the send-code view
 * in the given root and casts them to their field types. Clicks on the send-code view and on the
 * confirm button go to onViewClicked through debouncing listeners. unbind undoes this once,
 * clearing the activity's fields and both listeners; a second call throws.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.gongjianwang.R;

public class ChangePhoneNumberStepTwoActivity_ViewBinding implements Unbinder {
  private ChangePhoneNumberStepTwoActivity target;

  /**
   * Both views are kept only so unbind can detach their click listeners.
   */
  private View viewSendCode;
  private View viewConfirm;
  @UiThread
  public ChangePhoneNumberStepTwoActivity_ViewBinding(ChangePhoneNumberStepTwoActivity target) {
    // The one-argument form searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneNumberStepTwoActivity_ViewBinding(final ChangePhoneNumberStepTwoActivity target,
      View source) {
    this.target = target;

    View view;
    target.mEtChangePhoneStepTwoPhone = Utils.findRequiredViewAsType(source, R.id.et_change_phone_step_two_phone, "field 'mEtChangePhoneStepTwoPhone'", EditText.class);
    target.mEtChangePhoneStepTwoCodeNumber = Utils.findRequiredViewAsType(source, R.id.et_change_phone_step_two_code_number, "field 'mEtChangePhoneStepTwoCodeNumber'", EditText.class);
    // The send-code view is both a field and a click target, so it is found once, cast for the
    // field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_change_phone_step_two_send_code, "field 'mTvChangePhoneStepTwoSendCode' and method 'onViewClicked'");
    target.mTvChangePhoneStepTwoSendCode = Utils.castView(view, R.id.tv_change_phone_step_two_send_code, "field 'mTvChangePhoneStepTwoSendCode'", TextView.class);
    viewSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm button has no field, so it is only looked up and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_change_phone_confirm, "method 'onViewClicked'");
    viewConfirm = view;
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
    ChangePhoneNumberStepTwoActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtChangePhoneStepTwoPhone = null;
    target.mEtChangePhoneStepTwoCodeNumber = null;
    target.mTvChangePhoneStepTwoSendCode = null;

    // Removing the listeners drops the views' references to the activity.
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
