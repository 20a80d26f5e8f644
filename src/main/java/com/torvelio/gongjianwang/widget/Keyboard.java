/*
 * A keypad built from a string array. setKeyboardKeys rebuilds the view as a vertical stack of
 * horizontal rows, starting a new row every three keys, and each key takes an equal share of its
 * row. The 1 dp margins let the grey background show through as grid lines between the white keys.
 * A tap passes the key's array index and text to the listener.
 */
package com.torvelio.gongjianwang.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvelio.gongjianwang.R;

/**
 * 数字键盘: the given keys in rows of three (e.g. 1-9, blank, 0, "<<"); a tap reports the key's
 * position and text, and the caller decides what each key does.
 */
public class Keyboard extends LinearLayout {

    private static final int COLUMNS = 3;

    private OnClickKeyboardListener mListener;

    public interface OnClickKeyboardListener {
        void onKeyClick(int position, String value);
    }

    public Keyboard(Context context) {
        this(context, null);
    }

    public Keyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundResource(R.color.gray3);
    }

    public void setOnClickKeyboardListener(OnClickKeyboardListener listener) {
        mListener = listener;
    }

    public void setKeyboardKeys(String[] keys) {
        // Calling this again replaces every earlier key and row.
        removeAllViews();
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, getResources().getDisplayMetrics());
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        LinearLayout row = null;
        for (int i = 0; i < keys.length; i++) {
            // A row starts at each multiple of three. Twelve keys give rows at 0, 3, 6 and 9. Ten
            // keys leave a final row holding one key, which then fills the row's full width.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, height);
                // The top margin exposes a 1 dp grey line above each row.
                rowParams.topMargin = gap;
                addView(row, rowParams);
            }
            final int position = i;
            final String value = keys[i];
            TextView key = new TextView(getContext());
            key.setText(value);
            key.setGravity(Gravity.CENTER);
            key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            key.setTextColor(getResources().getColor(R.color.light_black));
            key.setBackgroundColor(Color.WHITE);
            key.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // position is the index in the keys array, not a position within the row.
                        mListener.onKeyClick(position, value);
                    }
                }
            });
            LayoutParams keyParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            // Only the second and third keys of a row get a left gap, so the row has no gap at its
            // left edge.
            if (i % COLUMNS > 0) {
                keyParams.leftMargin = gap;
            }
            row.addView(key, keyParams);
        }
    }
}
