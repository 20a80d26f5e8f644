/*
 * Hosts two MyPurchaseFragment pages, "供货" and "求货", in a ViewPager with tabs, plus a title-bar
 * button that switches the current page between edit and normal mode. Each page has its own edit
 * flag, so switching pages restores that page's button text. A tap on the button flips the current
 * page's flag, updates the text and passes the new state to the registered EditCallBack together
 * with the current fragment. The callback must be set through setEditCallBack before the first
 * tap.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.ui.mine.fragment.MyPurchaseFragment;
import com.yang.base.adapter.BaseFragmentPagerAdapter;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class MyPurchaseActivity extends BaseActivity {


    @BindView(R.id.tl_my_purchase)
    TabLayout tlMyPurchase;
    @BindView(R.id.vp_my_purchase)
    ViewPager vpMyPurchase;
    //tabLayout标题
    private String[] tblTitle = new String[]{"供货", "求货"};
    private BaseFragmentPagerAdapter fragmentPagerAdapter;
    //是否触发编辑
    public boolean mSupplyCommodityFlag = false;
    public boolean mSeekCommodityFlag = false;

    //编辑执行回调接口
    public interface EditCallBack {
        /**
         * Receives the new edit state and the fragment that was showing when the button was
         * tapped.
         */
        void getEditState(Boolean editState, MyPurchaseFragment fragment);
    }

    private EditCallBack mEditCallBack;

    /**
     * Last state passed to the callback. It is copied from whichever page flag was just flipped.
     */
    public boolean toggledEditFlag = false;


    @Override
    public BasePresenter initPresenter() {
        // Returns no presenter; this activity makes no requests of its own, and requestData is
        // empty.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_purchase;
    }

    @Override
    public void initView() {
        setTitleBar("我的购买");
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

        vpMyPurchase.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only restores the button text for the selected page. Edit flags and fragments
                // are not touched, so a page left in edit mode still shows "完成" when the user
                // returns to it.
                switch (position) {
                    case 0:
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
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * Public so other code can trigger the same effect as tapping the title button.
     */
    public void OnClickSimulation() {
        // Flips only the flag of the page now showing; the other page keeps its state. For
        // example, entering edit mode on page 0 and then tapping on page 1 gives supply=true and
        // seek=true.
        switch (vpMyPurchase.getCurrentItem()) {
            case 0:
                mSupplyCommodityFlag = !mSupplyCommodityFlag;
                toggledEditFlag = mSupplyCommodityFlag;
                break;
            case 1:
                mSeekCommodityFlag = !mSeekCommodityFlag;
                toggledEditFlag = mSeekCommodityFlag;
                break;
            default:
                break;
        }
        if (toggledEditFlag) {
            title_bar_right_tv.setText("完成");
        } else {
            title_bar_right_tv.setText("编辑");
        }

        // The current page's fragment is passed to the callback, so it knows which list to change.
        // mEditCallBack is called without a null check.
        mEditCallBack.getEditState(toggledEditFlag, (MyPurchaseFragment) fragmentPagerAdapter.getCurrentFragment());

    }

    @Override
    public void requestData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initAdapter() {
        List<Fragment> fragments = new ArrayList<>();
        // These two strings select which list each fragment shows. Their order must match
        // tblTitle.
        fragments.add(MyPurchaseFragment.newInstance("SupplyCommodity"));
        fragments.add(MyPurchaseFragment.newInstance("seekCommodity"));

        fragmentPagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), tblTitle, fragments);
        vpMyPurchase.setAdapter(fragmentPagerAdapter);
        tlMyPurchase.setupWithViewPager(vpMyPurchase);
        //设置tab模式为固定
        tlMyPurchase.setTabMode(TabLayout.MODE_FIXED);

        //设置viewpager预加载，让每个页面之间都进行缓存，就是viewPager切换的时候保持状态所有页面不会被销毁
        vpMyPurchase.setOffscreenPageLimit(2);
        //设置当前viewpager的页面索引
        vpMyPurchase.setCurrentItem(0);
    }


    /**
     * Stores a single callback; a later call replaces the earlier one.
     */
    public void setEditCallBack(EditCallBack editCallBack) {
        mEditCallBack = editCallBack;
    }


}
