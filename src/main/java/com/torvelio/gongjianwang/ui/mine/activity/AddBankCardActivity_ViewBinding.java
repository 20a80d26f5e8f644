/*
 * Connects AddBankCardActivity's four text fields to views in its layout and routes clicks from
 * the opening-bank field, the opening-bank row and the add button to the activity's
 * onViewClicked(View), which tells the three apart by the clicked view. The constructor must run
 * after the activity's content view is set, because every lookup requires the view to exist.
 * unbind() undoes the work by nulling the activity's fields and detaching each listener, and it
 * can succeed only once.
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

public class AddBankCardActivity_ViewBinding implements Unbinder {
  private AddBankCardActivity target;

  /**
   * Kept only so that unbind() can detach the click listener from the opening-bank field.
   */
  private View view7f09009b;

  private View view7f0900f8;

  private View view7f0900f9;

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    // Searches the window's decor view, which covers the whole hierarchy the activity has
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    View view;
    // The opening-bank field is both stored and clickable, so it is fetched once as a plain View
    // and then cast, and the same object gets the listener below.
    view = Utils.findRequiredView(source, R.id.et_add_bank_card_opening_bank, "field 'mEtAddBankCardOpeningBank' and method 'onViewClicked'");
    target.mEtAddBankCardOpeningBank = Utils.castView(view, R.id.et_add_bank_card_opening_bank, "field 'mEtAddBankCardOpeningBank'", EditText.class);
    view7f09009b = view;
    // DebouncingOnClickListener filters rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtAddBankCardBranch = Utils.findRequiredViewAsType(source, R.id.et_add_bank_card_branch, "field 'mEtAddBankCardBranch'", EditText.class);
    target.mEtAddBankCardName = Utils.findRequiredViewAsType(source, R.id.et_add_bank_card_name, "field 'mEtAddBankCardName'", EditText.class);
    target.mEtAddBankCardNumber = Utils.findRequiredViewAsType(source, R.id.et_add_bank_card_number, "field 'mEtAddBankCardNumber'", EditText.class);
    // The row and the button get no fields on the activity; their views are held only by this
    // binding, for unbind().
    view = Utils.findRequiredView(source, R.id.ll_add_bank_card_opening_bank, "method 'onViewClicked'");
    view7f0900f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_bank_card, "method 'onViewClicked'");
    view7f0900f8 = view;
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
    AddBankCardActivity target = this.target;
    // A second unbind() fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtAddBankCardOpeningBank = null;
    target.mEtAddBankCardBranch = null;
    target.mEtAddBankCardName = null;
    target.mEtAddBankCardNumber = null;

    // Listeners are removed as well as references, because each anonymous listener captures the
    // activity.
    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
    view7f0900f9.setOnClickListener(null);
    view7f0900f9 = null;
    view7f0900f8.setOnClickListener(null);
    view7f0900f8 = null;
  }
}
