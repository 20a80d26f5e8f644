/*
 * Connects the step-one payment-password recovery screen to its layout. The constructor finds the
 * phone input, the code input and the send-code text and stores them in the activity's fields.
 * Taps on the send-code text and on the next button both go to the activity's onViewClicked(View),
 * which receives the tapped view so one handler can tell the two apart. unbind() reverses this by
 * nulling the activity fields and detaching both listeners, and it works only once because a
 * second call finds target already cleared and throws.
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

public class RetrievePaymentPasswordStepOneActivity_ViewBinding implements Unbinder {
  private RetrievePaymentPasswordStepOneActivity target;

  /**
   * Holds the send-code view so unbind can detach its listener after the activity field has been
   * nulled.
   */
  private View view2131231676;

  private View view2131230869;

  @UiThread
  public RetrievePaymentPasswordStepOneActivity_ViewBinding(
      RetrievePaymentPasswordStepOneActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetrievePaymentPasswordStepOneActivity_ViewBinding(
      final RetrievePaymentPasswordStepOneActivity target, View source) {
    this.target = target;

    View view;
    target.mEtRetrievePaymentPasswordStepOnePhone = Utils.findRequiredViewAsType(source, R.id.et_retrieve_payment_password_step_one_phone, "field 'mEtRetrievePaymentPasswordStepOnePhone'", EditText.class);
    target.mEtRetrievePaymentPasswordStepOneCodeNumber = Utils.findRequiredViewAsType(source, R.id.et_retrieve_payment_password_step_one_code_number, "field 'mEtRetrievePaymentPasswordStepOneCodeNumber'", EditText.class);
    // findRequiredView throws if the id is not in the layout, and the quoted text names the field
    // and method in the error message.
    view = Utils.findRequiredView(source, R.id.tv_retrieve_payment_password_send_code, "field 'mTvRetrievePaymentPasswordSendCode' and method 'onViewClicked'");
    target.mTvRetrievePaymentPasswordSendCode = Utils.castView(view, R.id.tv_retrieve_payment_password_send_code, "field 'mTvRetrievePaymentPasswordSendCode'", TextView.class);
    view2131231676 = view;
    // A DebouncingOnClickListener collapses rapid repeat taps into a single doClick call, so a
    // double tap does not request two codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a click handler is bound here, because the activity has no field for the next button.
    view = Utils.findRequiredView(source, R.id.btn_retrieve_payment_password_step_one_next, "method 'onViewClicked'");
    view2131230869 = view;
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
    RetrievePaymentPasswordStepOneActivity target = this.target;
    // Guards against a second unbind, since the fields below would otherwise be touched through a
    // null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtRetrievePaymentPasswordStepOnePhone = null;
    target.mEtRetrievePaymentPasswordStepOneCodeNumber = null;
    target.mTvRetrievePaymentPasswordSendCode = null;

    // Removing the listeners drops their references to the activity, so the views stop keeping it
    // reachable.
    view2131231676.setOnClickListener(null);
    view2131231676 = null;
    view2131230869.setOnClickListener(null);
    view2131230869 = null;
  }
}
