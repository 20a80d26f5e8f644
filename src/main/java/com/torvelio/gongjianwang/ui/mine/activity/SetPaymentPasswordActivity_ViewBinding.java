/*
 * Connects SetPaymentPasswordActivity to its layout. It fills the two password inputs and the
 * account prompt text, and routes confirm-button taps to onViewClicked. unbind() clears all three
 * fields and the listener, and throws if it is called after the bindings were already cleared.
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

public class SetPaymentPasswordActivity_ViewBinding implements Unbinder {
  private SetPaymentPasswordActivity target;

  /**
   * Holds the confirm button so that unbind can detach its listener.
   */
  private View view2131230872;

  @UiThread
  public SetPaymentPasswordActivity_ViewBinding(SetPaymentPasswordActivity target) {
    // Searches from the window's decor view, so the layout must be inflated before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPaymentPasswordActivity_ViewBinding(final SetPaymentPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    target.mEtSetPaymentPassword = Utils.findRequiredViewAsType(source, R.id.et_set_payment_password, "field 'mEtSetPaymentPassword'", EditText.class);
    target.mEtSetPaymentPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.et_set_payment_password_confirm, "field 'mEtSetPaymentPasswordConfirm'", EditText.class);
    // findRequiredViewAsType throws with this field description if the view is missing or is not a
    // TextView.
    target.mTvSetPaymentPasswordAccount = Utils.findRequiredViewAsType(source, R.id.tv_set_payment_password_account, "field 'mTvSetPaymentPasswordAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_set_payment_password_confirm, "method 'onViewClicked'");
    view2131230872 = view;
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
    SetPaymentPasswordActivity target = this.target;
    // Throws on a repeated unbind rather than dereferencing a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSetPaymentPassword = null;
    target.mEtSetPaymentPasswordConfirm = null;
    target.mTvSetPaymentPasswordAccount = null;

    view2131230872.setOnClickListener(null);
    view2131230872 = null;
  }
}
