/*
 * A vertical index of 26 letters, each drawn centred in an equal-height slice of the view.
 * onTouchEvent maps the touch's y position to a slice index. choose links touch handling and
 * drawing: it holds the highlighted letter and is reset when the finger lifts or the gesture is
 * cancelled.
 */
package com.torvelio.gongjianwang.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.torvelio.gongjianwang.R;

/**
 * A vertical A–Z index. Touching or sliding over a letter reports its index and the letter to the
 * callback, once per change of letter.
 */
public class SideBar extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no letter is highlighted.
     */
    private int choose = -1;
    private ISideBarSelectCallBack callBack;

    public interface ISideBarSelectCallBack {
        void onSelectStr(int index, String selectStr);
    }

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnStrSelectCallBack(ISideBarSelectCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The cell height is kept as a float so the letters spread evenly even when the height
        // does not divide by 26.
        float cell = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? ContextCompat.getColor(getContext(), R.color.theme_color) : Color.DKGRAY);
            // Each letter sits centred in its own cell: the baseline is the cell's middle plus half
            // the text height.
            float y = cell * i + cell / 2 - (paint.descent() + paint.ascent()) / 2;
            // Baseline example: with a cell of 20, ascent -11 and descent 3, letter 0 gets y = 10
            // + 4 = 14.
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // For example, with a height of 520 and y = 130, 130 / 520 × 26 = 6.5, which truncates to
        // 6, giving "G". A y slightly above the top truncates to 0, while y at or past the bottom
        // gives 26 or more and is rejected below.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The check against choose means the callback runs only when the letter changes,
                // not on every move event.
                if (index != choose && index >= 0 && index < LETTERS.length) {
                    choose = index;
                    invalidate();
                    if (callBack != null) {
                        callBack.onSelectStr(index, LETTERS[index]);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release clears the highlight without invoking the callback.
                choose = -1;
                invalidate();
                return true;
            default:
                // Returning true for every action keeps the gesture's events coming to this view.
                return true;
        }
    }
}
