/*
 * Butter Knife binding for ModifyLoginPasswordActivity: the constructor fills the activity's view
 * fields from the layout and routes the confirm button's clicks to onViewClicked(); unbind()
 * clears all of them so the activity can be released.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.gongjianwang.R;

public class ModifyLoginPasswordActivity_ViewBinding implements Unbinder {
  private ModifyLoginPasswordActivity target;

  /**
   * Keeps the button so unbind() can remove its click listener.
   */
  private View view2131230861;

  @UiThread
  public ModifyLoginPasswordActivity_ViewBinding(ModifyLoginPasswordActivity target) {
    // Looks views up under the window's decor view, so it only works after the activity has set
    // its content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyLoginPasswordActivity_ViewBinding(ModifyLoginPasswordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.mEtModifyLoginPasswordOld = Utils.findRequiredViewAsType(source, R.id.et_modify_login_password_old, "field 'mEtModifyLoginPasswordOld'", EditText.class);
    target.mTvModifyLoginPasswordOld = Utils.findRequiredViewAsType(source, R.id.tv_modify_login_password_old, "field 'mTvModifyLoginPasswordOld'", TextView.class);
    target.mEtModifyLoginPasswordNew = Utils.findRequiredViewAsType(source, R.id.et_modify_login_password_new, "field 'mEtModifyLoginPasswordNew'", EditText.class);
    target.mTvModifyLoginPasswordNew = Utils.findRequiredViewAsType(source, R.id.tv_modify_login_password_new, "field 'mTvModifyLoginPasswordNew'", TextView.class);
    target.mEtModifyLoginPasswordNewConfirm = Utils.findRequiredViewAsType(source, R.id.et_modify_login_password_new_confirm, "field 'mEtModifyLoginPasswordNewConfirm'", EditText.class);
    target.mLlModifyLoginPasswordNewConfirm = Utils.findRequiredViewAsType(source, R.id.ll_modify_login_password_new_confirm, "field 'mLlModifyLoginPasswordNewConfirm'", LinearLayout.class);
    view2131230861 = Utils.findRequiredView(source, R.id.btn_modify_login_password_confirm, "method 'onViewClicked'");
    // The Butter Knife debouncing listener ignores rapid repeat taps, so one quick double tap
    // doesn't submit the form twice.
    view2131230861.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyLoginPasswordActivity target = this.target;
    // Bindings can be cleared only once; a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtModifyLoginPasswordOld = null;
    target.mTvModifyLoginPasswordOld = null;
    target.mEtModifyLoginPasswordNew = null;
    target.mTvModifyLoginPasswordNew = null;
    target.mEtModifyLoginPasswordNewConfirm = null;
    target.mLlModifyLoginPasswordNewConfirm = null;

    // Removing the listener breaks the button's link back to the activity.
    view2131230861.setOnClickListener(null);
    view2131230861 = null;
  }
}
