/*
 * Connects ContactAddressActivity to its layout. The constructor finds the add button in the given
 * root view and sends its clicks to onViewClicked through a DebouncingOnClickListener, which drops
 * rapid repeat taps. The one-argument form uses the activity's window decor view as that root.
 * unbind removes the listener and drops the references, and a second call throws
 * IllegalStateException.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.gongjianwang.R;

public class ContactAddressActivity_ViewBinding implements Unbinder {
  private ContactAddressActivity target;

  private View viewBtnContactAddressAdd;

  @UiThread
  public ContactAddressActivity_ViewBinding(ContactAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactAddressActivity_ViewBinding(final ContactAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the quoted text names the
    // member in that error.
    view = Utils.findRequiredView(source, R.id.btn_contact_address_add, "method 'onViewClicked'");
    viewBtnContactAddressAdd = view;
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
    ContactAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    viewBtnContactAddressAdd.setOnClickListener(null);
    viewBtnContactAddressAdd = null;
  }
}
