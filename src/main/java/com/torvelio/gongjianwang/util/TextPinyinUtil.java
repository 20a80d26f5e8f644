package com.torvelio.gongjianwang.util;

import java.io.UnsupportedEncodingException;

/**
 * Orders Chinese text by pinyin through the GB2312 code table, whose first-level characters are
 * laid out in pinyin order.
 */
public class TextPinyinUtil {
    private static TextPinyinUtil instance;

    public static TextPinyinUtil getInstance() {
        if (instance == null) {
            synchronized (TextPinyinUtil.class) {
                if (instance == null) {
                    instance = new TextPinyinUtil();
                }
            }
        }
        return instance;
    }

    /**
     * The GB2312 code of the first character of chs: a one-byte character gives its ASCII value, a
     * Chinese character high byte * 256 + low byte - 65536 (a negative number, e.g. "啊" -20319,
     * "北" -20047). Empty text gives 0.
     */
    public int getChsAscii(String chs) {
        if (chs == null || chs.length() == 0) {
            return 0;
        }
        byte[] bytes;
        try {
            // Only the first character counts. One that GB2312 cannot encode comes back as a
            // single replacement byte.
            bytes = chs.substring(0, 1).getBytes("GB2312");
        } catch (UnsupportedEncodingException e) {
            return 0;
        }
        if (bytes.length == 1) {
            // One-byte codes are below 128, so the signed byte is already positive.
            return bytes[0];
        }
        if (bytes.length == 2) {
            // & 0xff makes each byte unsigned: bytes 0xB0 0xA1 give 176 * 256 + 161 - 65536 =
            // -20319.
            return (bytes[0] & 0xff) * 256 + (bytes[1] & 0xff) - 65536;
        }
        // Any other byte count gives 0.
        return 0;
    }
}
