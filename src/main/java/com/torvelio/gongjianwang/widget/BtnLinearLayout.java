/*
 * A horizontal row of text buttons. Both addBtnByTitle overloads go through addBtn and differ only
 * in background and text colour. A tap passes the button's title string to the listener.
 */
package com.torvelio.gongjianwang.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvelio.gongjianwang.R;

/**
 * A row of text buttons added by title; a tap reports the button's title. A button given its own
 * background (e.g. the theme frame) is the highlighted one and shows its text in the theme colour.
 */
public class BtnLinearLayout extends LinearLayout {

    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(String title);
    }

    public BtnLinearLayout(Context context) {
        this(context, null);
    }

    public BtnLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void addBtnByTitle(String title, float textSize) {
        // Default look: a grey frame with light black text.
        addBtn(title, R.drawable.bg_gray_frame_5dp, R.color.light_black, textSize);
    }

    public void addBtnByTitle(String title, int bgResId, float textSize) {
        // Caller-supplied background with text in the theme colour.
        addBtn(title, bgResId, R.color.theme_color, textSize);
    }

    private void addBtn(final String title, int bgResId, int textColorRes, float textSize) {
        TextView btn = new TextView(getContext());
        btn.setText(title);
        btn.setGravity(Gravity.CENTER);
        btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        btn.setTextColor(getResources().getColor(textColorRes));
        btn.setBackgroundResource(bgResId);
        int padH = dp(12);
        int padV = dp(5);
        btn.setPadding(padH, padV, padH, padV);
        btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The title is reported rather than an index, so two buttons with the same
                    // title cannot be told apart.
                    mListener.onItemClick(title);
                }
            }
        });
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Every button, the first included, gets a 10 dp left margin, so the row starts indented.
        params.leftMargin = dp(10);
        addView(btn, params);
    }

    /**
     * The pixel value is truncated, not rounded: 12 dp at density 1.5 gives 18 px.
     */
    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
