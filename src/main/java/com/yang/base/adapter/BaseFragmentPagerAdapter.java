package com.yang.base.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages over a fixed list of fragments; titles[i] is the tab title of fragments[i].
 */
public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Indexed in step with mFragments, so it needs at least getCount() entries or getPageTitle
     * throws.
     */
    private String[] mTitles;
    private List<Fragment> mFragments;
    private Fragment mCurrentFragment;

    public BaseFragmentPagerAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm);
        mTitles = titles;
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment for the position is in the
        // FragmentManager yet, so the listed instance is the one shown.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The object is whatever instantiateItem returned, which is always a Fragment here.
        mCurrentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }

    // The page the ViewPager currently shows; null before the first layout.
    public Fragment getCurrentFragment() {
        return mCurrentFragment;
    }
}
