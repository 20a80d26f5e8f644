/*
 * Writes the text field and the clear icon into SettingUnitPositionActivity's fields. Clicks on
 * the icon are debounced and routed to the activity's no-argument onViewClicked. The icon is found
 * once and serves both as a field and as a click source. Unbind nulls both fields, detaches the
 * listener and throws if it is called a second time.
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

public class SettingUnitPositionActivity_ViewBinding implements Unbinder {
  private SettingUnitPositionActivity target;

  private View viewIvSettingUnitPositionDelete;

  @UiThread
  public SettingUnitPositionActivity_ViewBinding(SettingUnitPositionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingUnitPositionActivity_ViewBinding(final SettingUnitPositionActivity target, View source) {
    this.target = target;

    View view;
    target.mEtSettingUnitPosition = Utils.findRequiredViewAsType(source, R.id.et_setting_unit_position, "field 'mEtSettingUnitPosition'", EditText.class);
    // The description names both the field and the method, so a missing icon is reported against
    // both uses.
    view = Utils.findRequiredView(source, R.id.iv_setting_unit_position_delete, "field 'mIvSettingUnitPositionDelete' and method 'onViewClicked'");
    // castView throws if the view found is not an ImageView.
    target.mIvSettingUnitPositionDelete = Utils.castView(view, R.id.iv_setting_unit_position_delete, "field 'mIvSettingUnitPositionDelete'", ImageView.class);
    viewIvSettingUnitPositionDelete = view;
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
    SettingUnitPositionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSettingUnitPosition = null;
    target.mIvSettingUnitPositionDelete = null;

    // The listener is detached through the binding's own reference, because the activity's field
    // was nulled just above.
    viewIvSettingUnitPositionDelete.setOnClickListener(null);
    viewIvSettingUnitPositionDelete = null;
  }
}
