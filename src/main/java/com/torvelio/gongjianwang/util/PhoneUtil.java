package com.torvelio.gongjianwang.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Phone helpers: open the dialer, mask a mobile number.
 */
public class PhoneUtil {

    /**
     * Starts the given action (e.g. Intent.ACTION_DIAL) with the number, so the user places the call.
     */
    public static void call(Context context, String phone, String action) {
        // ACTION_DIAL only opens the dialer and needs no permission; ACTION_CALL would need
        // CALL_PHONE.
        Intent intent = new Intent(action, Uri.parse("tel:" + phone));
        // Pass an Activity context: no FLAG_ACTIVITY_NEW_TASK is set here.
        context.startActivity(intent);
    }

    /**
     * 手机号中间四位隐藏: 13812345678 -> 138****5678; a shorter text is returned as it is.
     */
    public static String formatPhone(String mobile) {
        if (mobile == null || mobile.length() < 11) {
            return mobile;
        }
        // Keeps the first 3 characters and everything from index 7, so a text longer than 11 keeps
        // its whole tail.
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }
}
