/*
 * Binds the verification activity's fields and click handlers to views in its layout. The
 * constructor looks up each required view, casts it, stores it on the activity and gives the two
 * images and the submit button a debouncing listener that forwards to onViewClicked. It also keeps
 * its own references to those three views, so unbind can still remove their listeners after
 * nulling the activity's fields.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.gongjianwang.R;

public class RealNameAuthenticationActivity_ViewBinding implements Unbinder {
  private RealNameAuthenticationActivity target;

  private View viewIdCardPhotoZ;

  private View viewIdCardPhotoF;

  private View viewBtnRealNameAuth;

  @UiThread
  public RealNameAuthenticationActivity_ViewBinding(RealNameAuthenticationActivity target) {
    // Searches the whole window by using the decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameAuthenticationActivity_ViewBinding(final RealNameAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // quoted description names the field in that error.
    target.mEtRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'mEtRealName'", EditText.class);
    target.mEtRealNamePhone = Utils.findRequiredViewAsType(source, R.id.et_real_name_phone, "field 'mEtRealNamePhone'", EditText.class);
    target.mEtRealNameIdCardNumber = Utils.findRequiredViewAsType(source, R.id.et_real_name_id_card_number, "field 'mEtRealNameIdCardNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_id_card_photo_z, "field 'mIvIdCardPhotoZ' and method 'onViewClicked'");
    target.mIvIdCardPhotoZ = Utils.castView(view, R.id.iv_id_card_photo_z, "field 'mIvIdCardPhotoZ'", ImageView.class);
    viewIdCardPhotoZ = view;
    // DebouncingOnClickListener ignores further clicks until a posted runnable re-enables it, so a
    // fast double tap opens the dialog or submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_card_photo_f, "field 'mIvIdCardPhotoF' and method 'onViewClicked'");
    target.mIvIdCardPhotoF = Utils.castView(view, R.id.iv_id_card_photo_f, "field 'mIvIdCardPhotoF'", ImageView.class);
    viewIdCardPhotoF = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_real_name_auth, "field 'mBtnRealNameAuth' and method 'onViewClicked'");
    target.mBtnRealNameAuth = Utils.castView(view, R.id.btn_real_name_auth, "field 'mBtnRealNameAuth'", Button.class);
    viewBtnRealNameAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlRealNameTitle = Utils.findRequiredViewAsType(source, R.id.ll_real_name_title, "field 'mLlRealNameTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameAuthenticationActivity target = this.target;
    // A second unbind call throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtRealName = null;
    target.mEtRealNamePhone = null;
    target.mEtRealNameIdCardNumber = null;
    target.mIvIdCardPhotoZ = null;
    target.mIvIdCardPhotoF = null;
    target.mBtnRealNameAuth = null;
    target.mLlRealNameTitle = null;

    // Listeners are cleared through the saved views because the activity fields are already null
    // at this point.
    viewIdCardPhotoZ.setOnClickListener(null);
    viewIdCardPhotoZ = null;
    viewIdCardPhotoF.setOnClickListener(null);
    viewIdCardPhotoF = null;
    viewBtnRealNameAuth.setOnClickListener(null);
    viewBtnRealNameAuth = null;
  }
}
