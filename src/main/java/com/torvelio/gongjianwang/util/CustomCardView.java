/*
 * Gives a FrameLayout a fixed card look, set up in code. Every constructor ends in the
 * three-argument one, which sets a white rounded GradientDrawable as background and a small
 * elevation, both converted from dp by the screen density. The CardViewDelegate methods map each
 * delegate request onto a plain View setter.
 */
package com.torvelio.gongjianwang.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 卡片容器：白色圆角背景加阴影，通过 CardViewDelegate 设置背景、最小尺寸和阴影留白
 */
public class CustomCardView extends FrameLayout implements CardViewDelegate {
    /**
     * 圆角半径（dp）
     */
    private static final float RADIUS_DP = 8f;
    /**
     * 阴影高度（dp）
     */
    private static final float ELEVATION_DP = 2f;

    public CustomCardView(Context context) {
        this(context, null);
    }

    public CustomCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        // Radius in pixels: 8 dp on a density-2 screen gives 16 px.
        background.setCornerRadius(RADIUS_DP * density);
        setCardBackground(background);
        // ViewCompat applies elevation only where the platform supports it; elsewhere no shadow is
        // drawn.
        ViewCompat.setElevation(this, ELEVATION_DP * density);
    }

    @Override
    public Drawable getCardBackground() {
        return getBackground();
    }

    @Override
    public View getCardView() {
        return this;
    }

    @Override
    public boolean getPreventCornerOverlap() {
        return true;
    }

    @Override
    public boolean getUseCompatPadding() {
        return false;
    }

    @Override
    public void setCardBackground(Drawable drawable) {
        // ViewCompat picks setBackground or the older setBackgroundDrawable by API level.
        ViewCompat.setBackground(this, drawable);
    }

    @Override
    public void setMinWidthHeightInternal(int minWidth, int minHeight) {
        setMinimumWidth(minWidth);
        setMinimumHeight(minHeight);
    }

    @Override
    public void setShadowPadding(int left, int top, int right, int bottom) {
        // The shadow insets become the view's own padding, so children are laid out inside them.
        setPadding(left, top, right, bottom);
    }
}
