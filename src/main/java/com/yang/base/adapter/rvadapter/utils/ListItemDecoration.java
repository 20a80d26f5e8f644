/*
 * Draws a horizontal divider under each row of a vertical RecyclerView list. getItemOffsets
 * reserves the divider thickness below each item, and onDraw paints a rectangle into that space
 * across the list's width. Both methods look up the item's adapter position, and when isDrawLast
 * is false they skip the final adapter item, so the gap and the line stay consistent.
 */
package com.yang.base.adapter.rvadapter.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.yang.base.R;
import com.yang.base.utils.system.DensityUtil;

public class ListItemDecoration extends RecyclerView.ItemDecoration {

    private Paint mPaint;//画笔
    private int mDividerHeight;//分割线高度
    /**
     * When true, the final item also gets a gap and a line beneath it; every convenience
     * constructor sets it to false.
     */
    private boolean isDrawLast;//是否绘制最后一个item

    /**
     * The thickness is given in dp and converted to pixels once here, and the color is resolved
     * from the resource at construction time.
     */
    public ListItemDecoration(Context context, float dividerHeightDp, @ColorRes int dividerColorId, boolean isDrawLast) {
        //初始化分割线高度
        mDividerHeight = DensityUtil.dp2px(dividerHeightDp);

        //设置画笔颜色
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(ContextCompat.getColor(context, dividerColorId));
        mPaint.setStyle(Paint.Style.FILL);

        this.isDrawLast = isDrawLast;
    }

    public ListItemDecoration(Context context, float dividerHeightDp, @ColorRes int dividerColorId) {
        this(context, dividerHeightDp, dividerColorId, false);
    }

    public ListItemDecoration(Context context, @ColorRes int dividerColorId) {
        this(context, 0.5f, dividerColorId, false);
    }

    public ListItemDecoration(Context context) {
        this(context, 0.5f, R.color.gray3, false);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With isDrawLast false, the final adapter item gets no bottom gap, and onDraw draws no
        // line under it.
        if (parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() - 1 || isDrawLast) {
            outRect.set(0, 0, 0, mDividerHeight);
        } else {//如果是最后一个，则不需要绘制
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // The line spans the parent's inner width between its left and right padding, not the
        // child's width, so child side margins do not shorten it.
        int left = parent.getPaddingLeft();
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            View child = parent.getChildAt(i);
            // Adapter position is compared with itemCount - 1. For example, with 8 items, the
            // child at position 7 is skipped unless isDrawLast is set.
            if (!isDrawLast && parent.getChildAdapterPosition(child) == parent.getAdapter().getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)
                    child.getLayoutParams();
            // Begins below the child's bottom margin, at the top of the gap that getItemOffsets
            // reserved.
            int top = child.getBottom() + layoutParams.bottomMargin;
            int bottom = top + mDividerHeight;
            if (mPaint != null) {
                c.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }
}
