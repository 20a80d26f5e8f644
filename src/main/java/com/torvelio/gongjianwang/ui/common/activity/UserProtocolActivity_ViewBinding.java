/*
 * Binds the web view and its LinearLayout container into UserProtocolActivity's fields and clears
 * both on unbind; a second unbind throws.
 */
package com.torvelio.gongjianwang.ui.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.widget.ProgressWebView;

public class UserProtocolActivity_ViewBinding implements Unbinder {
  private UserProtocolActivity target;

  @UiThread
  public UserProtocolActivity_ViewBinding(UserProtocolActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserProtocolActivity_ViewBinding(UserProtocolActivity target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view is not the stated class, which exposes
    // layout mismatches when binding.
    target.mPwvUserProtocol = Utils.findRequiredViewAsType(source, R.id.pwv_user_protocol, "field 'mPwvUserProtocol'", ProgressWebView.class);
    target.mClUserProtocol = Utils.findRequiredViewAsType(source, R.id.cl_user_protocol, "field 'mClUserProtocol'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserProtocolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first is what makes any later unbind call hit the exception above.
    this.target = null;

    target.mPwvUserProtocol = null;
    target.mClUserProtocol = null;
  }
}
