/*
 * Looks up the WebView with id ww_sign_in_rule, stores it in MySignInRuleActivity's signInRule
 * field and nulls it on unbind. The lookup throws if the view is missing or is not a WebView.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.gongjianwang.R;

public class MySignInRuleActivity_ViewBinding implements Unbinder {
  private MySignInRuleActivity target;

  @UiThread
  public MySignInRuleActivity_ViewBinding(MySignInRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySignInRuleActivity_ViewBinding(MySignInRuleActivity target, View source) {
    this.target = target;

    target.signInRule = Utils.findRequiredViewAsType(source, R.id.ww_sign_in_rule, "field 'signInRule'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySignInRuleActivity target = this.target;
    // Throws on a second unbind, since target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signInRule = null;
  }
}
