/*
 * Connects the step-two recovery screen to its layout. The constructor finds the password input
 * and the confirmation input and assigns them to the activity's fields. It then routes
 * confirm-button taps to the activity's no-argument onViewClicked. unbind() clears both fields and
 * the listener, and throws if the bindings were already cleared.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.gongjianwang.R;

public class RetrievePaymentPasswordStepTwoActivity_ViewBinding implements Unbinder {
  private RetrievePaymentPasswordStepTwoActivity target;

  /**
   * Holds the confirm button only so that unbind can remove its listener.
   */
  private View view2131230868;

  @UiThread
  public RetrievePaymentPasswordStepTwoActivity_ViewBinding(
      RetrievePaymentPasswordStepTwoActivity target) {
    // Searches from the window's decor view, so the layout must already be inflated when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetrievePaymentPasswordStepTwoActivity_ViewBinding(
      final RetrievePaymentPasswordStepTwoActivity target, View source) {
    this.target = target;

    View view;
    target.mEtRetrievePaymentPassword = Utils.findRequiredViewAsType(source, R.id.et_retrieve_payment_password, "field 'mEtRetrievePaymentPassword'", EditText.class);
    target.mEtRetrievePaymentPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.et_retrieve_payment_password_confirm, "field 'mEtRetrievePaymentPasswordConfirm'", EditText.class);
    // Throws an error naming onViewClicked if the layout has no confirm button.
    view = Utils.findRequiredView(source, R.id.btn_retrieve_payment_password_confirm, "method 'onViewClicked'");
    view2131230868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RetrievePaymentPasswordStepTwoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtRetrievePaymentPassword = null;
    target.mEtRetrievePaymentPasswordConfirm = null;

    view2131230868.setOnClickListener(null);
    view2131230868 = null;
  }
}
