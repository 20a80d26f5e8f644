/*
 * Draws one month as a seven-column grid: a weekday header row, then up to six rows of days, with
 * the first day placed under its weekday. Sign records arrive as strings and are reduced by a
 * regex to zero-padded yyyy-MM-dd keys in a set; each drawn day looks up its own key. Horizontal
 * flings move mMonth by one month, report the new year and month, and redraw. mMonth, the key set
 * and the listener are the state shared between touch input and drawing.
 */
package com.torvelio.gongjianwang.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.torvelio.gongjianwang.R;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 签到日历：显示一个月的日期，已签到的日期用主题色圆点标出；左右滑动切换月份，切换后通过 DateListener 回调年和月（月从 1 开始）
 */
public class ZWSignCalendarView extends View {

    /**
     * The header starts on Sunday, which matches the offset computed as DAY_OF_WEEK minus SUNDAY
     * in onDraw; changing the first weekday means changing both.
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    /**
     * 签到记录里的年、月、日（与 DateUtil.timeStampStrtimeType 的输出对应，如 2024-01-02）
     */
    private static final Pattern DATE = Pattern.compile("(\\d{4})\\D*(\\d{1,2})\\D*(\\d{1,2})");

    /**
     * 当前显示的月份（该月 1 日）
     */
    private final Calendar mMonth = Calendar.getInstance();
    /**
     * Holds normalised keys such as 2024-01-02, whatever separators the records used, so lookups
     * in onDraw are exact string matches.
     */
    private final HashSet<String> mSignDays = new HashSet<>();
    private DateListener mDateListener;
    private final GestureDetector mGestureDetector;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSignPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTodayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mThemeColor;
    private final int mTextColor;
    private final int mWeekColor;

    public ZWSignCalendarView(Context context) {
        this(context, null);
    }

    public ZWSignCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZWSignCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Pinned to day 1 so DAY_OF_WEEK in onDraw gives the weekday of the month's first day, and
        // adding a month keeps day 1.
        mMonth.set(Calendar.DAY_OF_MONTH, 1);
        mThemeColor = ContextCompat.getColor(context, R.color.theme_color);
        mTextColor = ContextCompat.getColor(context, R.color.light_black);
        mWeekColor = ContextCompat.getColor(context, R.color.gray);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        mSignPaint.setColor(mThemeColor);
        mTodayPaint.setColor(mThemeColor);
        mTodayPaint.setStyle(Paint.Style.STROKE);
        mTodayPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down lets the detector receive the rest of the gesture;
                // without it onFling would never fire.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A fling counts only when its horizontal speed is greater than its vertical
                // speed; a tie is ignored as well.
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                // 向左滑动看下个月，向右滑动看上个月
                changeMonth(velocityX < 0 ? 1 : -1);
                return true;
            }
        });
    }

    public interface DateListener {
        void change(int year, int month);
    }

    /**
     * 设置后立即回调一次当前显示的年月
     */
    public void setDateListener(DateListener dateListener) {
        mDateListener = dateListener;
        // Reported at once, so the caller learns the month already on screen without waiting for a
        // swipe.
        notifyDate();
    }

    public void setSignRecords(HashSet<String> signRecords) {
        // Each call replaces the whole set; earlier records are dropped.
        mSignDays.clear();
        for (String record : signRecords) {
            Matcher matcher = DATE.matcher(record);
            // find is used rather than matches, so text around the date such as a time is allowed,
            // and a record with no date is skipped. Example: "2024-1-2 10:00" gives groups 2024, 1
            // and 2, and the key 2024-01-02.
            if (matcher.find()) {
                mSignDays.add(key(Integer.parseInt(matcher.group(1)), Integer.parseInt(matcher.group(2)),
                        Integer.parseInt(matcher.group(3))));
            }
        }
        invalidate();
    }

    private void changeMonth(int amount) {
        // Calendar rolls the year over: December plus one gives January of the next year.
        mMonth.add(Calendar.MONTH, amount);
        notifyDate();
        invalidate();
    }

    private void notifyDate() {
        if (mDateListener != null) {
            // Calendar months count from 0, hence the +1.
            mDateListener.change(mMonth.get(Calendar.YEAR), mMonth.get(Calendar.MONTH) + 1);
        }
    }

    private static String key(int year, int month, int day) {
        // Locale.US keeps the digits ASCII. The padding must match the keys built in
        // setSignRecords, and both callers pass a 1-based month.
        return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Falls back to View's own handling when the detector does not consume the event.
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // An unspecified width, as inside a horizontal scroll, falls back to the screen width.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = getResources().getDisplayMetrics().widthPixels;
        }
        // 一行星期加六行日期，每格高度为宽度的七分之一
        int cell = (width - getPaddingLeft() - getPaddingRight()) / 7;
        // Height is seven cells: the header plus six week rows. For example, width 700 with no
        // padding gives cell 100 and height 700, before resolveSize applies the parent's limit.
        setMeasuredDimension(width, resolveSize(cell * 7 + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7f;
        // Cells are square only when the measured height is kept; a taller or shorter view
        // stretches the rows.
        float cellHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / 7f;
        // A factor of 0.4 keeps the circle's diameter at 80% of the smaller cell side.
        float radius = Math.min(cellWidth, cellHeight) * 0.4f;
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Shifts the baseline so the text is centred vertically on cy.
        float textOffset = -(fm.ascent + fm.descent) / 2;

        mTextPaint.setColor(mWeekColor);
        for (int i = 0; i < 7; i++) {
            float cx = getPaddingLeft() + cellWidth * (i + 0.5f);
            float cy = getPaddingTop() + cellHeight * 0.5f;
            canvas.drawText(WEEK[i], cx, cy + textOffset, mTextPaint);
        }

        int year = mMonth.get(Calendar.YEAR);
        int month = mMonth.get(Calendar.MONTH) + 1;
        // The number of empty leading cells: a month starting on Sunday gives 0, one starting on
        // Saturday gives 6.
        int offset = mMonth.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = mMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        Calendar today = Calendar.getInstance();
        for (int day = 1; day <= days; day++) {
            // Example: a month starting on Wednesday has offset 3, so day 1 is index 3 (column 3,
            // first row) and day 5 is index 7, the first column of the second row.
            int index = offset + day - 1;
            float cx = getPaddingLeft() + cellWidth * (index % 7 + 0.5f);
            // The +1.5 skips the header row and centres the day within its cell.
            float cy = getPaddingTop() + cellHeight * (index / 7 + 1.5f);
            // Signed takes priority over today: a signed today shows only the filled circle.
            boolean signed = mSignDays.contains(key(year, month, day));
            if (signed) {
                canvas.drawCircle(cx, cy, radius, mSignPaint);
            } else if (today.get(Calendar.YEAR) == year && today.get(Calendar.MONTH) + 1 == month
                    && today.get(Calendar.DAY_OF_MONTH) == day) {
                canvas.drawCircle(cx, cy, radius, mTodayPaint);
            }
            // The colour is set for every day because the paint is shared with the header: white
            // on a filled circle, the plain text colour elsewhere.
            mTextPaint.setColor(signed ? Color.WHITE : mTextColor);
            canvas.drawText(String.valueOf(day), cx, cy + textOffset, mTextPaint);
        }
    }
}
