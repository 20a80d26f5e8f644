/*
 * InputFilter for an amount field. It accepts only digits and one decimal point, allows at most
 * two digits after the point, refuses a leading point or a digit after a lone 0, and rejects
 * amounts above Integer.MAX_VALUE. It returns null to accept the typed text, an empty string to
 * drop it, or the replaced range of dest to undo the edit.
 */
package com.torvelio.gongjianwang.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 和EditText结合使用
 * 限制EditText输入的小数位数
 */
public class CashierInputFilter implements InputFilter {
    /**
     * Used with matches(), so the whole source must be digits and points; an empty run also
     * matches.
     */
    Pattern mPattern = Pattern.compile("([0-9]|\\.)*");
    private static final String POINTER = ".";
    private static final String ZERO = "0";
    private static final int POINTER_LENGTH = 2;
    /**
     * Compared against a double, so the cap applies to the parsed amount, decimals included.
     */
    private static final int MAX_VALUE = Integer.MAX_VALUE;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();//即将输入的字符串
        String destText = dest.toString();//已经输入的字符串
        if (TextUtils.isEmpty(sourceText)) {
            // Deletions arrive as an empty source; returning an empty string lets them through
            // unchanged.
            return "";
        }
        Matcher matcher = mPattern.matcher(source);
        //已经输入小数点的情况下，只能输入数字
        if (destText.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(source.toString())) {   // 已经存在小数点的情况下，不能再输入小数点
                    return "";
                }

                //判断小数点后只能输入两位
                int index = destText.indexOf(POINTER);
                // For example, with dest "12.3" the point is at index 2 and typing at the end
                // gives dend 4, so 4-2=2 is allowed, giving "12.34". A further digit at dend 5
                // gives 3>2, so the empty range (5,5) is returned and the digit is dropped.
                if ((dend - index) > POINTER_LENGTH) {
                    return dest.subSequence(dstart, dend);
                }
            }
        } else { //没有输入小数点的情况下，只能输入小数点和数字
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(source.toString())) { //首位不能输入小数点
                    if (TextUtils.isEmpty(destText)) {
                        return "";
                    }
                }
                //已输入0时只能接着输入小数点
                if (!POINTER.equals(source.toString()) && ZERO.equals(destText)) {
                    return "";
                }
            }
        }
        //验证输入金额的大小
        double amount;
        try {
            // The amount is judged from dest followed by source, wherever the cursor is.
            amount = Double.parseDouble(destText + sourceText);
        } catch (NumberFormatException e) {
            // A paste that brings a second point is no amount, and is rejected.
            return "";
        }
        if (amount > MAX_VALUE) {
            // Returning the replaced range of dest keeps that text as it was, so the edit has no
            // effect.
            return dest.subSequence(dstart, dend);
        }
        // null tells the EditText to insert the source as typed.
        return null;
    }
}
