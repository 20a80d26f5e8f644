package com.torvelio.gongjianwang.widget;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏: tabs with an icon and a title, driving a ViewPager that holds the tabs' fragments.
 * A tab added with a null fragment (and a title-only TabParam) has no page: it only keeps the
 * place and title of a button laid over the bar. Before a tapped tab is selected the listener is
 * asked; false keeps the current tab. Positions count every tab, page-less ones included.
 */
public class BottomNavBar extends LinearLayout {

    /**
     * These four lists are parallel and indexed by tab position. mPages is indexed by page
     * instead.
     */
    private final List<Fragment> mTabFragments = new ArrayList<>();
    private final List<TabParam> mTabParams = new ArrayList<>();
    private final List<ImageView> mIcons = new ArrayList<>();
    private final List<TextView> mTitles = new ArrayList<>();
    /** The pages: the tabs' fragments without the nulls. */
    private final List<Fragment> mPages = new ArrayList<>();
    private int mNormalColor;
    private int mSelectedColor;
    private ViewPager mViewPager;
    private OnSelectTabListener mListener;
    /**
     * -1 until setViewPager picks the first selection.
     */
    private int mSelected = -1;

    public static class TabParam {
        private String title;
        private int iconNormal;
        private int iconSelected;

        public TabParam(String title, int iconNormal, int iconSelected) {
            this.title = title;
            this.iconNormal = iconNormal;
            this.iconSelected = iconSelected;
        }

        /**
         * A tab with a title only (no icon).
         */
        public TabParam(String title) {
            this(title, 0, 0);
        }
    }

    public interface OnSelectTabListener {
        boolean isSelectTab(int position);
    }

    public BottomNavBar(Context context) {
        this(context, null);
    }

    public BottomNavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mNormalColor = getResources().getColor(android.R.color.darker_gray);
        mSelectedColor = getResources().getColor(android.R.color.black);
    }

    /**
     * Title colours (colour resources) of the other tabs and of the selected one.
     */
    public void setTextColor(int normalColorRes, int selectedColorRes) {
        mNormalColor = getResources().getColor(normalColorRes);
        mSelectedColor = getResources().getColor(selectedColorRes);
        // Repaints with the new colours. Before setViewPager, mSelected is -1, so every tab gets
        // the normal colour.
        updateSelection(mSelected);
    }

    public void addTab(Fragment fragment, TabParam param) {
        // Read before the adds, so it is this tab's index in all four tab lists.
        final int position = mTabParams.size();
        mTabFragments.add(fragment);
        mTabParams.add(param);
        if (fragment != null) {
            mPages.add(fragment);
        }
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(getContext());
        // iconNormal 0 marks a title-only tab. updateSelection also leaves the icon alone for such
        // tabs.
        if (param.iconNormal == 0) {
            // keeps the icon's room so that the title lines up with the others
            icon.setVisibility(INVISIBLE);
        } else {
            icon.setImageResource(param.iconNormal);
        }
        int iconSize = dp(24);
        tab.addView(icon, new LayoutParams(iconSize, iconSize));
        TextView title = new TextView(getContext());
        title.setText(param.title);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        title.setTextColor(mNormalColor);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = dp(2);
        tab.addView(title, titleParams);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(position);
            }
        });
        // Width 0 with weight 1 makes the tabs share the bar's width equally.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        mIcons.add(icon);
        mTitles.add(title);
    }

    /**
     * Puts the tabs' fragments into the pager (one page each) and selects the first tab.
     *
     * @param keepPages whether every tab's page is made at once and kept alive (otherwise only the
     *                  shown page and its neighbours, the ViewPager's default)
     */
    public void setViewPager(FragmentManager fragmentManager, ViewPager viewPager, boolean keepPages, OnSelectTabListener listener) {
        mViewPager = viewPager;
        mListener = listener;
        if (keepPages) {
            // The limit counts pages only, not page-less tabs. With 3 pages it is 3, which keeps
            // every page alive.
            viewPager.setOffscreenPageLimit(mPages.size());
        }
        viewPager.setAdapter(new FragmentPagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int position) {
                // Indexed by page, not by tab position.
                return mPages.get(position);
            }

            @Override
            public int getCount() {
                return mPages.size();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                // Maps the page back to its tab position. If the same fragment instance was added
                // twice, it maps to the first tab.
                updateSelection(mTabFragments.indexOf(mPages.get(page)));
            }
        });
        // At least one tab needs a fragment; with no pages, mPages.get throws.
        updateSelection(mTabFragments.indexOf(mPages.get(viewPager.getCurrentItem())));
    }

    private void selectTab(int position) {
        // The listener is asked before the null-fragment check, so taps on page-less tabs still
        // reach it.
        if (mListener != null && !mListener.isSelectTab(position)) {
            return;
        }
        Fragment fragment = mTabFragments.get(position);
        // A page-less tab changes neither the pager nor the selection.
        if (fragment == null) {
            return;
        }
        // tabs switch pages at once, without the paging animation
        mViewPager.setCurrentItem(mPages.indexOf(fragment), false);
        // Harmless if onPageSelected already ran, since both calls set the same position.
        updateSelection(position);
    }

    private void updateSelection(int position) {
        mSelected = position;
        for (int i = 0; i < mTabParams.size(); i++) {
            TabParam param = mTabParams.get(i);
            boolean selected = i == position;
            if (param.iconNormal != 0) {
                mIcons.get(i).setImageResource(selected ? param.iconSelected : param.iconNormal);
            }
            mTitles.get(i).setTextColor(selected ? mSelectedColor : mNormalColor);
        }
    }

    /**
     * Truncates: 24 dp at density 1.75 is 42 px, and 2 dp at density 1.5 is 3 px.
     */
    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
