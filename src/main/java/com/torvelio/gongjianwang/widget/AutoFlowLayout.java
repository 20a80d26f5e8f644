/*
 * A flow layout that places child views left to right and starts a new line when the next view
 * does not fit. setAdapter builds one child per adapter item and gives each a click handler, which
 * first updates the single selection and then notifies the item listener. onMeasure and onLayout
 * apply the same wrapping rule, with mSpacing used both between items and between lines.
 * mSelectedPosition is the child index of the selected view, or -1 when none is selected, and
 * setAdapter clears it.
 */
package com.torvelio.gongjianwang.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局：条目从左到右排列，一行放不下时换行；条目单选，选中的条目处于 selected 状态
 */
public class AutoFlowLayout<T> extends ViewGroup {
    /**
     * 条目之间的间距（dp）
     */
    private static final int SPACING_DP = 10;
    private final int mSpacing;
    private FlowAdapter<T> mAdapter;
    private OnItemClickListener mOnItemClickListener;
    /**
     * 再次点击已选中的条目时是否取消选中
     */
    private boolean mSelectCancel = true;
    private int mSelectedPosition = -1;

    public AutoFlowLayout(Context context) {
        this(context, null);
    }

    public AutoFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The dp value is converted to pixels and rounded to the nearest pixel: at density 2.75,
        // 10 × 2.75 + 0.5 = 28.0 gives 28 px.
        mSpacing = (int) (SPACING_DP * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void isSelectCancel(boolean selectCancel) {
        mSelectCancel = selectCancel;
    }

    public void setAdapter(FlowAdapter<T> adapter) {
        mAdapter = adapter;
        // The old index would point at an unrelated child once the views are rebuilt, so the
        // selection is cleared.
        mSelectedPosition = -1;
        removeAllViews();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // Each click handler captures its own copy of the index, so a tap reports that child's
            // position.
            final int position = i;
            View view = mAdapter.getView(position);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection changes before the listener runs, so the listener already sees
                    // the new selected state.
                    select(position);
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position, v);
                    }
                }
            });
            addView(view);
        }
    }

    /**
     * Only one child is selected at a time. For example, if 2 is selected and 5 is tapped, 2 is
     * cleared and 5 is set. Tapping 5 again clears it and stores -1 when mSelectCancel is true;
     * otherwise 5 stays selected.
     */
    private void select(int position) {
        if (position == mSelectedPosition) {
            if (mSelectCancel) {
                getChildAt(position).setSelected(false);
                mSelectedPosition = -1;
            }
            return;
        }
        if (mSelectedPosition >= 0) {
            getChildAt(mSelectedPosition).setSelected(false);
        }
        getChildAt(position).setSelected(true);
        mSelectedPosition = position;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an unspecified width the limit is effectively unbounded, so every child goes on one
        // line.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // The lineWidth > 0 test means a child wider than the limit still starts a line rather
            // than leaving an empty one. Example: with a limit of 300, spacing of 28 and a line
            // already 200 wide, a 100 px child needs 328 and so wraps.
            if (lineWidth > 0 && lineWidth + mSpacing + childWidth > maxLineWidth) {
                // 换行
                usedWidth = Math.max(usedWidth, lineWidth);
                // Each finished line adds its tallest child plus one gap below it.
                height += lineHeight + mSpacing;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += (lineWidth > 0 ? mSpacing : 0) + childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        // The last line is never closed inside the loop, so it is added here. With no visible
        // children the result is just the padding.
        usedWidth = Math.max(usedWidth, lineWidth);
        height += lineHeight;
        setMeasuredDimension(
                resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // l and r are in the parent's coordinates, so the right edge is converted to this view's
        // own coordinates.
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // left already includes the gap after the previous child, so this test matches the
            // wrap rule used in onMeasure.
            if (left > getPaddingLeft() && left + childWidth > maxRight) {
                left = getPaddingLeft();
                top += lineHeight + mSpacing;
                lineHeight = 0;
            }
            child.layout(left, top, left + childWidth, top + childHeight);
            left += childWidth + mSpacing;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }
}
