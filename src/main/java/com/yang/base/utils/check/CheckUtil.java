package com.yang.base.utils.check;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Checks for empty texts and lists and for mobile numbers.
 */
public class CheckUtil {

    /**
     * Mainland mobile number: 11 digits starting with 13 to 19.
     */
    private static final Pattern MOBILE_NO = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Whitespace-only text counts as not empty.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * True when the text is not a valid mobile number.
     */
    public static boolean isNotMobileNo(String mobile) {
        // Null or empty text counts as invalid. For example, "13812345678" passes, but
        // "12812345678" and 10-digit numbers do not.
        return isEmpty(mobile) || !MOBILE_NO.matcher(mobile).matches();
    }

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.size() == 0;
    }

    public static boolean isListNotEmpty(List<?> list) {
        return !isListEmpty(list);
    }
}
