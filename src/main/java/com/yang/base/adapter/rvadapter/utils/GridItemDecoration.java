/*
 * Adds gaps and colored divider lines between the cells of a RecyclerView grid. The constructors
 * build a fill paint from a color resource and a line thickness, and the thickness is used twice:
 * getItemOffsets reserves it as a gap to the right of and below each cell, and onDraw paints
 * rectangles into those gaps. The column count comes from the layout manager on every offset call.
 * Each cell gets a right gap except cells whose position falls in the last column.
 */
package com.yang.base.adapter.rvadapter.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.yang.base.R;
import com.yang.base.utils.system.DensityUtil;

public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private Paint mPaint;//画笔
    /**
     * Line thickness in pixels, converted from the dp value given to the constructor; used both as
     * the reserved gap size and as the drawn line thickness.
     */
    private int mDividerHeight;//分割线高度

    public GridItemDecoration(Context context, float dividerHeight, @ColorRes int dividerColorId) {
        //初始化分割线高度
        mDividerHeight = DensityUtil.dp2px(dividerHeight);

        //设置画笔颜色
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(ContextCompat.getColor(context, dividerColorId));
        mPaint.setStyle(Paint.Style.FILL);
    }

    public GridItemDecoration(Context context, @ColorRes int dividerColorId) {
        // Uses a default thickness of 0.5 dp, which is passed through DensityUtil.dp2px.
        this(context, 0.5f, dividerColorId);
    }

    public GridItemDecoration(Context context) {
        this(context, 0.5f, R.color.gray3);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        //画横线
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            final int left = child.getLeft() - params.leftMargin - 0;
            // Extends one thickness past the right margin so the horizontal line also covers the
            // square where it meets the vertical line to its right.
            final int right = child.getRight() + params.rightMargin + mDividerHeight;
            // Starts at the child's bottom edge plus its margin, which is where the bottom gap
            // reserved by getItemOffsets begins.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDividerHeight;
            if (mPaint != null) {
                c.drawRect(left, top, right, bottom, mPaint);
            }
        }
        //画竖线
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;

            // The vertical line fills the right gap and runs the child's height plus its bottom
            // margin; the crossing square below it is covered by the horizontal pass.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDividerHeight;

            if (mPaint != null) {
                c.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }


    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        int spanCount = getSpanCount(parent);
        parent.getAdapter().getItemCount();
        // Positions are zero-based. For example, with 3 columns, positions 2, 5 and 8 give (p+1) %
        // 3 == 0, so they are in the last column and get only a bottom gap. If getSpanCount
        // returns -1, every position gives 0 here, so every item gets only a bottom gap.
        if ((itemPosition + 1) % spanCount == 0) {//如果是最后一列，则不需要绘制右边
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, mDividerHeight);
        }
    }

    private int getSpanCount(RecyclerView parent) {
        // 列数
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }
}
