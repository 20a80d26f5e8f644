package com.yang.base.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.yang.base.utils.system.ScreenUtil;

/**
 * A strip exactly as tall as the status bar, for screens that draw their own colour under it.
 */
public class StatusBarView extends View {

    public StatusBarView(Context context) {
        super(context);
    }

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // EXACTLY overrides any layout_height. The height is 0 when the system has no status bar
        // dimen.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(ScreenUtil.getStatusBarHeight(), MeasureSpec.EXACTLY));
    }
}
