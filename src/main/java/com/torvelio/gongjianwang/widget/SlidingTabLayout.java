/*
 * A tab strip over a ViewPager. setViewPager reads the pager's adapter once, building one equally
 * weighted title TextView per page inside a LinearLayout. Taps on a tab move the pager, and the
 * pager's page-selected callback calls updateTabSelection, which recolours the titles and records
 * mCurrentTab. That method then invalidates the view so onDraw paints the underline beneath the
 * recorded tab. The pager must already have its adapter when setViewPager is called, and later
 * changes to the adapter appear only if setViewPager is called again.
 */
package com.torvelio.gongjianwang.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvelio.gongjianwang.R;

/**
 * Tab strip over a ViewPager: one tab per page, titled with the adapter's page titles, sharing the
 * strip's width equally; the selected tab is in the theme colour and underlined. Tapping a tab shows
 * its page, and paging moves the selection.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mIndicatorHeight;
    private ViewPager mViewPager;
    /**
     * Defaults to 0 until a selection is made.
     */
    private int mCurrentTab;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // fillViewport stretches the container to the strip's width, which lets the weight-1 tabs
        // share that width.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // Without this, onDraw would not run and the underline would never be painted.
        setWillNotDraw(false);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        mIndicatorPaint.setColor(getResources().getColor(R.color.theme_color));
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabSelection(position);
            }
        });
        // Tabs from an earlier call are dropped before rebuilding.
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The page changes without animation; the page-change listener then updates
                    // the tab colours.
                    mViewPager.setCurrentItem(position, false);
                }
            });
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Marks the pager's current page as selected from the start.
        updateTabSelection(viewPager.getCurrentItem());
    }

    private void updateTabSelection(int position) {
        mCurrentTab = position;
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            tab.setTextColor(getResources().getColor(i == position ? R.color.theme_color : R.color.light_black));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getChildAt returns null for an index with no tab, for example before any tabs exist, and
        // then nothing is drawn.
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        if (tab != null) {
            // The tab's left and right edges are relative to the container, which sits at the
            // scroll content's origin, so the line aligns under the tab across the bottom 2 dp of
            // the strip.
            canvas.drawRect(tab.getLeft(), getHeight() - mIndicatorHeight, tab.getRight(), getHeight(), mIndicatorPaint);
        }
    }
}
