package com.yang.base.utils.system;

import android.content.res.Resources;

/**
 * Screen and status bar sizes in px; needs no Context.
 */
public class ScreenUtil {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * The framework's status_bar_height, or 0 when the system has none.
     */
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        // Looked up by name in the "android" package. getIdentifier returns 0 when no such dimen
        // exists.
        int resId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? resources.getDimensionPixelSize(resId) : 0;
    }
}
