/*
 * Binds SetPasswordActivity's two password fields and wires the set-password button to
 * onViewClicked, then undoes both on unbind. The button view is kept in a field so unbind can
 * remove its listener.
 */
package com.torvelio.gongjianwang.ui.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.gongjianwang.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  /**
   * Holds the button found in the constructor; unbind needs it to detach the click listener.
   */
  private View view2131230871;

  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mSetPasswordPwd = Utils.findRequiredViewAsType(source, R.id.set_password_pwd, "field 'mSetPasswordPwd'", EditText.class);
    target.mSetPasswordOncePwd = Utils.findRequiredViewAsType(source, R.id.set_password_once_pwd, "field 'mSetPasswordOncePwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_set_password, "method 'onViewClicked'");
    view2131230871 = view;
    // DebouncingOnClickListener suppresses further clicks until it re-enables itself, so a quick
    // double tap calls onViewClicked, and thus commit, only once.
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
    SetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSetPasswordPwd = null;
    target.mSetPasswordOncePwd = null;

    // The anonymous listener captures target, so clearing it stops the button from keeping the
    // activity reachable after unbind.
    view2131230871.setOnClickListener(null);
    view2131230871 = null;
  }
}
