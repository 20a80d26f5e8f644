package com.torvelio.gongjianwang.util;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Lets card background code reach its host view without depending on a concrete view class.
 */
interface CardViewDelegate {
    Drawable getCardBackground();

    View getCardView();

    boolean getPreventCornerOverlap();

    boolean getUseCompatPadding();

    void setCardBackground(Drawable drawable);

    /**
     * The two ints are applied as minimum width and height.
     */
    void setMinWidthHeightInternal(int i, int i2);

    void setShadowPadding(int i, int i2, int i3, int i4);
}
