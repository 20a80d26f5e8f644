/*
 * Binds the activity's banner and child-category grid to their views by id, and nulls them again
 * on unbind. The one-argument constructor looks the views up in the activity window's decor view.
 */
package com.torvelio.gongjianwang.ui.supplyCommodity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.gongjianwang.R;
import com.youth.banner.Banner;

public class TwoLevelClassificationActivity_ViewBinding implements Unbinder {
  private TwoLevelClassificationActivity target;

  @UiThread
  public TwoLevelClassificationActivity_ViewBinding(TwoLevelClassificationActivity target) {
    // Searches the whole window for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TwoLevelClassificationActivity_ViewBinding(TwoLevelClassificationActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another type, fails with the field name in the message.
    target.mBannerTwoLevelClassification = Utils.findRequiredViewAsType(source, R.id.banner_two_level_classification, "field 'mBannerTwoLevelClassification'", Banner.class);
    target.mRvTwoLevelClassificationEntrance = Utils.findRequiredViewAsType(source, R.id.rv_two_level_classification_entrance, "field 'mRvTwoLevelClassificationEntrance'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoLevelClassificationActivity target = this.target;
    // Each binding can be unbound once; a second call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerTwoLevelClassification = null;
    target.mRvTwoLevelClassificationEntrance = null;
  }
}
