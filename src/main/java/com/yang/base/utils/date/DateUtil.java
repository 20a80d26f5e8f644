package com.yang.base.utils.date;

import com.yang.base.utils.check.CheckUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Timestamps are unix seconds, as the server sends and takes them.
 */
public class DateUtil {

    /**
     * Timestamp (seconds) to text in the given pattern; "" for an empty timestamp.
     */
    public static String timeStamp2Strtime(String timeStamp, String pattern) {
        // Null and "" give "", but any other non-numeric text throws NumberFormatException.
        if (CheckUtil.isEmpty(timeStamp)) {
            return "";
        }
        // Seconds times 1000 give the milliseconds Date needs, e.g. "1600000000" becomes
        // 1600000000000. The device's default time zone applies.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(timeStamp) * 1000L));
    }

    /**
     * Text in the given pattern to a timestamp (seconds); "" when the text does not parse.
     */
    public static String date2TimeStamp(String date, String pattern) {
        try {
            // Dividing drops the milliseconds, so the result is in seconds. A null date is not
            // caught here.
            return String.valueOf(new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime() / 1000L);
        } catch (ParseException e) {
            return "";
        }
    }

    public static String date2Strtime(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Timestamp (seconds) to "yyyy-MM-dd", or to "yyyy-MM-dd HH:mm" when withTime is true.
     */
    public static String timeStampStrtimeType(String timeStamp, boolean withTime) {
        return timeStamp2Strtime(timeStamp, withTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd");
    }
}
