/*
 * Connects SetNicknameActivity to its layout. The nickname input and the clear icon are assigned
 * to the activity's fields, and taps on the icon go to onViewClicked. unbind() nulls those fields
 * and detaches the listener, and it throws if the bindings were already cleared.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.gongjianwang.R;

public class SetNicknameActivity_ViewBinding implements Unbinder {
  private SetNicknameActivity target;

  /**
   * Refers to the same view as ivSetNicknameDelete. It is kept separately so unbind can still
   * remove the listener after that field is nulled.
   */
  private View view2131231146;

  @UiThread
  public SetNicknameActivity_ViewBinding(SetNicknameActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetNicknameActivity_ViewBinding(final SetNicknameActivity target, View source) {
    this.target = target;

    View view;
    target.etSetNickname = Utils.findRequiredViewAsType(source, R.id.et_set_nickname, "field 'etSetNickname'", EditText.class);
    // One lookup serves both the field and the click binding, and castView throws if the view is
    // not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_set_nickname_delete, "field 'ivSetNicknameDelete' and method 'onViewClicked'");
    target.ivSetNicknameDelete = Utils.castView(view, R.id.iv_set_nickname_delete, "field 'ivSetNicknameDelete'", ImageView.class);
    view2131231146 = view;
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
    SetNicknameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSetNickname = null;
    target.ivSetNicknameDelete = null;

    view2131231146.setOnClickListener(null);
    view2131231146 = null;
  }
}
