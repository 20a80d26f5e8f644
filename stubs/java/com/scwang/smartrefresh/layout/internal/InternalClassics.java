// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served by any registry):
// the common part of the classic header and footer: an arrow or a spinner next to a status text.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public abstract class InternalClassics<T extends InternalClassics> extends LinearLayout implements RefreshInternal {

    protected TextView mArrowView;
    protected ProgressBar mProgressView;
    protected LinearLayout mTextLayout;
    protected TextView mTitleText;
    protected SpinnerStyle mSpinnerStyle = SpinnerStyle.Translate;
    protected int mFinishDuration = 500;

    public InternalClassics(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setPadding(0, dp(12), 0, dp(12));

        // The arrow is a TextView showing a character and the spinner is a platform ProgressBar,
        // whereas the library draws both in image views with its own drawables.
        mArrowView = new TextView(context);
        mArrowView.setGravity(Gravity.CENTER);
        addView(mArrowView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mProgressView = new ProgressBar(context);
        mProgressView.setIndeterminate(true);
        mProgressView.setVisibility(GONE);
        addView(mProgressView, new LayoutParams(dp(20), dp(20)));

        mTextLayout = new LinearLayout(context);
        mTextLayout.setOrientation(VERTICAL);
        mTextLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        mTitleText = new TextView(context);
        mTextLayout.addView(mTitleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mTextLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        setDrawableArrowSize(20);
        setDrawableMarginRight(20);
        setTextSizeTitle(16);
        setAccentColor(0xff666666);
    }

    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }

    protected int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Shows the arrow (null: none) or the spinner, and the title. */
    protected void showState(String arrow, boolean progress, String title) {
        mArrowView.setText(arrow);
        mArrowView.setVisibility(arrow == null ? GONE : VISIBLE);
        mProgressView.setVisibility(progress ? VISIBLE : GONE);
        mTitleText.setText(title);
    }

    public T setSpinnerStyle(SpinnerStyle style) {
        // The layout in these stubs never reads the style, so it only affects what getSpinnerStyle
        // returns, while the library positions the header or footer according to it.
        mSpinnerStyle = style;
        return self();
    }

    public SpinnerStyle getSpinnerStyle() {
        return mSpinnerStyle;
    }

    public T setDrawableArrowSize(float dp) {
        mArrowView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dp);
        return self();
    }

    public T setDrawableProgressSize(float dp) {
        LayoutParams lp = (LayoutParams) mProgressView.getLayoutParams();
        lp.width = dp(dp);
        lp.height = dp(dp);
        mProgressView.setLayoutParams(lp);
        return self();
    }

    public T setDrawableMarginRight(float dp) {
        LayoutParams arrow = (LayoutParams) mArrowView.getLayoutParams();
        LayoutParams progress = (LayoutParams) mProgressView.getLayoutParams();
        arrow.rightMargin = progress.rightMargin = dp(dp);
        mArrowView.setLayoutParams(arrow);
        mProgressView.setLayoutParams(progress);
        return self();
    }

    public T setFinishDuration(int delay) {
        mFinishDuration = delay;
        return self();
    }

    public T setTextSizeTitle(float size) {
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return self();
    }

    public T setPrimaryColor(int color) {
        setBackgroundColor(color);
        return self();
    }

    public T setAccentColor(int color) {
        mArrowView.setTextColor(color);
        mTitleText.setTextColor(color);
        // Below API 21 the spinner keeps its default tint here, while the library's spinner
        // drawable takes the accent colour on every API level.
        if (Build.VERSION.SDK_INT >= 21) {
            mProgressView.setIndeterminateTintList(ColorStateList.valueOf(color));
        }
        return self();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setPrimaryColor(colors[0]);
        }
        if (colors.length > 1) {
            setAccentColor(colors[1]);
        }
    }
}
