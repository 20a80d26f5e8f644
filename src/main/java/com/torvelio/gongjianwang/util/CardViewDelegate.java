/*
 * Package-private interface through which card-drawing code reads a card's background, view and
 * padding flags, and writes back its background, minimum size and shadow padding.
 */
package com.torvelio.gongjianwang.util;

import android.graphics.drawable.Drawable;
import android.view.View;

interface CardViewDelegate {
    Drawable getCardBackground();

    View getCardView();

    boolean getPreventCornerOverlap();

    boolean getUseCompatPadding();

    void setCardBackground(Drawable drawable);

    void setMinWidthHeightInternal(int minWidth, int minHeight);

    void setShadowPadding(int left, int top, int right, int bottom);
}
