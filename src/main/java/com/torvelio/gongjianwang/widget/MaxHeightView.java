package com.torvelio.gongjianwang.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A container that grows with its content up to 60% of the screen height; taller content scrolls
 * inside its child.
 */
public class MaxHeightView extends FrameLayout {
    private static final float MAX_RATIO = 0.6f;

    public MaxHeightView(Context context) {
        super(context);
    }

    public MaxHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, a 1920 px tall screen gives a cap of 1152 px.
        int maxHeight = (int) (getResources().getDisplayMetrics().heightPixels * MAX_RATIO);
        int size = MeasureSpec.getSize(heightMeasureSpec);
        // An unbounded or larger limit from the parent is replaced by the cap.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || size > maxHeight) {
            // An EXACTLY spec over the cap also becomes AT_MOST, so the view can end up shorter
            // than the parent asked for.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
