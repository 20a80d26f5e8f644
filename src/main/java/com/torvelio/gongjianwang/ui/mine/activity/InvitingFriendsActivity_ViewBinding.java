/*
 * Connects InvitingFriendsActivity to its layout. It assigns the reward text view and the rules
 * list to the activity's fields, and sends clicks on the invite button to onViewClicked through a
 * DebouncingOnClickListener. The one-argument constructor searches the activity's window decor
 * view. unbind nulls both fields, removes the click listener and clears the target; a second call
 * then throws IllegalStateException.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.gongjianwang.R;
import com.yang.base.widgets.ListViewScroll;

public class InvitingFriendsActivity_ViewBinding implements Unbinder {
  private InvitingFriendsActivity target;

  private View viewBtnInvitingFriends;

  @UiThread
  public InvitingFriendsActivity_ViewBinding(InvitingFriendsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitingFriendsActivity_ViewBinding(final InvitingFriendsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout without
    // one of these views fails when binding.
    target.mTvInvitingFriendsPoint = Utils.findRequiredViewAsType(source, R.id.tv_inviting_friends_point, "field 'mTvInvitingFriendsPoint'", TextView.class);
    target.mLvsInvitingFriendsRule = Utils.findRequiredViewAsType(source, R.id.lvs_inviting_friends_rule, "field 'mLvsInvitingFriendsRule'", ListViewScroll.class);
    view = Utils.findRequiredView(source, R.id.btn_inviting_friends, "method 'onViewClicked'");
    viewBtnInvitingFriends = view;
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
    InvitingFriendsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvInvitingFriendsPoint = null;
    target.mLvsInvitingFriendsRule = null;

    // The listener holds the activity, so it is removed here along with the view reference.
    viewBtnInvitingFriends.setOnClickListener(null);
    viewBtnInvitingFriends = null;
  }
}
