package com.yang.base.utils.system;

import android.content.res.Resources;

/**
 * dp to px with the display density; needs no Context.
 */
public class DensityUtil {

    public static int dp2px(float dp) {
        // Adding 0.5 rounds to nearest: 5dp at density 2.75 is 13.75, which gives 14.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
