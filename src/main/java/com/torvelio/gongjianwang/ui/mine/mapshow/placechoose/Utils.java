/*
 * Tests two map coordinates for exact equality of latitude and longitude.
 */
package com.torvelio.gongjianwang.ui.mine.mapshow.placechoose;

import com.baidu.mapapi.model.LatLng;

public class Utils {
    public static boolean isLatlngEqual(LatLng first, LatLng second) {
        // Exact double comparison means points differing only by rounding count as unequal; a null
        // argument throws.
        return first.latitude == second.latitude && first.longitude == second.longitude;
    }
}
