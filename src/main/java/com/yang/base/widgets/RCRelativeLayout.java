/*
 * Builds a rounded-rectangle path whenever the size changes and clips each full draw pass to it.
 */
package com.yang.base.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.yang.base.utils.system.DensityUtil;

/**
 * RelativeLayout whose background and children are clipped to rounded corners (5dp).
 */
public class RCRelativeLayout extends RelativeLayout {

    private Path mClipPath = new Path();
    private RectF mRect = new RectF();
    private float mRadius;

    public RCRelativeLayout(Context context) {
        this(context, null);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The 5dp radius is turned into px once; at density 2.0 it becomes (int)(10 + 0.5) = 10px.
        mRadius = DensityUtil.dp2px(5);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mRect.set(0, 0, w, h);
        // Reset drops the previous outline, so only the rectangle for the current size remains.
        mClipPath.reset();
        mClipPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        // Clipping in draw rather than onDraw also covers the background and children; the save
        // count puts the canvas back for later drawing.
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
