/*
 * Shows the user's collected items as two tabbed MyCollectionFragment pages, supply and seek, in a
 * ViewPager, with a title-bar button that toggles edit mode. Each page has its own edit flag. A
 * tap flips the flag of the current page, updates the button text, and passes the new state and
 * that page's fragment to the EditCallBack. Switching pages only refreshes the button text from
 * the selected page's flag. setEditCallBack must be called before the first tap.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.ui.mine.fragment.MyCollectionFragment;
import com.yang.base.adapter.BaseFragmentPagerAdapter;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends BaseActivity {
    @BindView(R.id.tl_my_collection)
    TabLayout tlMyCollection;
    @BindView(R.id.vp_my_collection)
    ViewPager vpMyCollection;
    /**
     * Must list titles in the same order as the fragments added in initAdapter(): index 0 is
     * supply, index 1 is seek.
     */
    private String[] tblTitle = {"供货", "求货"};

    private BaseFragmentPagerAdapter fragmentPagerAdapter;
    /**
     * Page 0's flag; page 1 uses mSeekCommodityFlag. Both start false, which matches the initial
     * "编辑" text.
     */
    public boolean mSupplyCommodityFlag = false;
    public boolean mSeekCommodityFlag = false;
    /**
     * toggledEditFlag is the edit state last toggled on the current tab, handed to the callback. It is
     * not recalculated on page change.
     */
    public boolean toggledEditFlag = false;


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collection;
    }

    @Override
    public BasePresenter initPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    public void requestData() {

    }

    @Override
    public void initView() {
        setTitleBar("我的收藏");
        title_bar_right_tv.setVisibility(View.VISIBLE);
        title_bar_right_tv.setText("编辑");
        title_bar_right_tv.setTextColor(ContextCompat.getColor(mContext, R.color.light_black));
        title_bar_right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OnClickSimulation();
            }
        });
        initAdapter();

        vpMyCollection.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page indices follow the fragment order from initAdapter(), so case 0 reads the
                // supply flag and case 1 reads the seek flag.
                switch (i) {
                    case 0:
//                        当前在哪个页面，按照当前页面的状态显示title
                        if (mSupplyCommodityFlag) {
                            title_bar_right_tv.setText("完成");
                        } else {
                            title_bar_right_tv.setText("编辑");
                        }
                        break;
                    case 1:
                        if (mSeekCommodityFlag) {
                            title_bar_right_tv.setText("完成");
                        } else {
                            title_bar_right_tv.setText("编辑");
                        }
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    /**
     * Example: on page 1 with mSeekCommodityFlag false, a tap sets it and toggledEditFlag to true,
     * the button shows "完成", and the callback gets true with the seek fragment. A second tap
     * reverses all of this.
     */
    public void OnClickSimulation() {
//        拿到当前的页面，拿到当前的状态，更改状态后，更改title
        switch (vpMyCollection.getCurrentItem()) {
            case 0:
//                    当前在第一个页面  点击后修改当前的状态
                mSupplyCommodityFlag = !mSupplyCommodityFlag;
                toggledEditFlag = mSupplyCommodityFlag;

                break;

            case 1:
                mSeekCommodityFlag = !mSeekCommodityFlag;
                toggledEditFlag = mSeekCommodityFlag;
                break;
        }
        if (toggledEditFlag) {
            title_bar_right_tv.setText("完成");
        } else {
            title_bar_right_tv.setText("编辑");
        }

        // Throws if no callback has been registered through setEditCallBack(). The cast assumes
        // every page is a MyCollectionFragment, which holds because initAdapter() adds only those.
        mEditCallBack.getEditState(toggledEditFlag, (MyCollectionFragment) fragmentPagerAdapter.getCurrentFragment());

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Must run before the page-change listener is added and before any tap, because
     * OnClickSimulation() reads fragmentPagerAdapter.
     */
    private void initAdapter() {
        List<Fragment> list = new ArrayList<>();
        list.add(MyCollectionFragment.newInstance("SupplyCommodity"));
        list.add(MyCollectionFragment.newInstance("seekCommodity"));
        fragmentPagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), tblTitle, list);
        vpMyCollection.setAdapter(fragmentPagerAdapter);
        // Called after setAdapter so the tabs are built from the adapter's two pages.
        tlMyCollection.setupWithViewPager(vpMyCollection);
        tlMyCollection.setTabMode(TabLayout.MODE_FIXED);
        // A limit of 2 with only two pages keeps both fragments alive, so each keeps its edit
        // state while the other tab is shown.
        vpMyCollection.setOffscreenPageLimit(2);
        vpMyCollection.setCurrentItem(0);
    }

    private EditCallBack mEditCallBack;

    public void setEditCallBack(EditCallBack mEditCallBack) {
        this.mEditCallBack = mEditCallBack;
    }

    /**
     * Implemented by the receiver of edit toggles: isEdit is the new state, and baseFragment is
     * the fragment of the page that was current when the button was tapped.
     */
    public interface EditCallBack {
        void getEditState(Boolean isEdit, MyCollectionFragment baseFragment);
    }
}
