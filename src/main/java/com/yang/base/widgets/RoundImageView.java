/*
 * Builds a circle path from the view's size on each resize and clips the image drawing to it.
 */
package com.yang.base.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView drawn as a circle: the image is clipped to the largest circle that fits the view.
 */
public class RoundImageView extends AppCompatImageView {

    private Path mClipPath = new Path();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mClipPath.reset();
        // For a 200x100 view the circle is centred at (100, 50) with radius 50, so the shorter
        // side sets its size.
        mClipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        // Only onDraw is clipped, so a background set on the view is still drawn as a full
        // rectangle.
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
