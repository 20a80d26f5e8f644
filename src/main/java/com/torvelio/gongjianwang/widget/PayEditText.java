/*
 * A six-box display for a payment password. Digits are added through add, removed one at a time
 * through remove, and cleared with removeAll. mPassword holds the digits and each box shows a dot
 * while its digit exists. Padding and margins of 1 dp over the grey background draw the borders
 * between the white boxes.
 */
package com.torvelio.gongjianwang.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvelio.gongjianwang.R;

/**
 * 支付密码输入框: six boxes showing one dot per digit entered (digits come from the Keyboard widget);
 * the listener gets the password when the sixth digit is added.
 */
public class PayEditText extends LinearLayout {

    private static final int LENGTH = 6;

    private final TextView[] mBoxes = new TextView[LENGTH];
    /**
     * With single-digit input, the length of this buffer equals the number of boxes showing a dot.
     */
    private final StringBuilder mPassword = new StringBuilder();
    private OnInputFinishedListener mListener;

    public interface OnInputFinishedListener {
        void onInputFinished(String password);
    }

    public PayEditText(Context context) {
        this(context, null);
    }

    public PayEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        setBackgroundResource(R.color.gray);
        setPadding(gap, gap, gap, gap);
        // The boxes use MATCH_PARENT height, so this minimum sets their height to at least 44 dp.
        setMinimumHeight(size);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setBackgroundColor(Color.WHITE);
            box.setTextColor(getResources().getColor(R.color.light_black));
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            if (i > 0) {
                params.leftMargin = gap;
            }
            addView(box, params);
            mBoxes[i] = box;
        }
    }

    public void setOnInputFinishedListener(OnInputFinishedListener listener) {
        mListener = listener;
    }

    /**
     * Adds one digit; the sixth one reports the password.
     */
    public void add(String value) {
        // Input after the sixth digit is ignored.
        if (mPassword.length() >= LENGTH) {
            return;
        }
        mPassword.append(value);
        // The dot goes in the box for the new length minus one. For example, the third digit fills
        // mBoxes[2].
        mBoxes[mPassword.length() - 1].setText("●");
        // The listener fires only when the length reaches six. Later adds return early, so it
        // fires again only after a digit is removed and re-entered.
        if (mPassword.length() == LENGTH && mListener != null) {
            mListener.onInputFinished(mPassword.toString());
        }
    }

    /**
     * Deletes the last digit.
     */
    public void remove() {
        if (mPassword.length() > 0) {
            mPassword.deleteCharAt(mPassword.length() - 1);
            // After the deletion the new length is the index of the box just emptied: going from 4
            // to 3 clears mBoxes[3].
            mBoxes[mPassword.length()].setText("");
        }
    }

    public void removeAll() {
        // Clearing everything does not notify the listener.
        mPassword.setLength(0);
        for (TextView box : mBoxes) {
            box.setText("");
        }
    }
}
