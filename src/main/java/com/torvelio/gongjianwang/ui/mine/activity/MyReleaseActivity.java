/*
 * Shows the user's own postings as two swipeable pages, one per listing type, with a tab strip
 * tied to the pager. initView reads the optional "type" extra, wires the title bar's right text to
 * open LowerShelvesActivity, builds the pages through initAdapter, and only after that jumps to
 * the second page when the extra equals TYPE_SEEK_COMMODITY. There is no presenter and requestData
 * does nothing, so each MyReleaseFragment gets only the type string it is created with.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.ui.mine.fragment.MyReleaseFragment;
import com.yang.base.adapter.BaseFragmentPagerAdapter;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class MyReleaseActivity extends BaseActivity {

    /**
     * Callers put one of the two TYPE_ constants under this key; any other value, or no extras at
     * all, leaves the first page selected.
     */
    public static final String KEY_TYPE           = "type";
    public static final String TYPE_SUPPLY_COMMODITY    = "SupplyCommodity";
    public static final String TYPE_SEEK_COMMODITY     = "seekCommodity";

    /**
     * Titles are matched to fragments by position, so this order must stay in step with the list
     * built in initAdapter.
     */
    private String[] tblTitle   = {"供货", "求货"};
    @BindView(R.id.tl_my_release)
    TabLayout tlMyRelease;
    @BindView(R.id.vp_my_release)
    ViewPager vpMyRelease;
    private String type;

    @Override
    public void initView() {
        setTitleBar("我的发布");
        Bundle extras = getIntent().getExtras();
        if (extras!=null){
            type = extras.getString(KEY_TYPE);
        }
        title_bar_right_tv.setVisibility(View.VISIBLE);
        title_bar_right_tv.setText("下架货品");
        title_bar_right_tv.setTextColor(ContextCompat.getColor(mContext,R.color.light_black));
        title_bar_right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(LowerShelvesActivity.class);
            }
        });
        initAdapter();
        // Must run after initAdapter, which sets the adapter and resets the pager to page 0; doing
        // this first would be overwritten by that reset.
        if (TYPE_SEEK_COMMODITY.equals(type)){
            vpMyRelease.setCurrentItem(1);
        }
    }

    private void initAdapter() {
        List<Fragment> listFragment = new ArrayList<>();
        listFragment.add(MyReleaseFragment.newInstance(TYPE_SUPPLY_COMMODITY));
        listFragment.add(MyReleaseFragment.newInstance(TYPE_SEEK_COMMODITY));
        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), tblTitle, listFragment);
        vpMyRelease.setAdapter(adapter);
        tlMyRelease.setupWithViewPager(vpMyRelease);
        tlMyRelease.setTabMode(TabLayout.MODE_FIXED);
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // recreate them.
        vpMyRelease.setOffscreenPageLimit(2);
        vpMyRelease.setCurrentItem(0);
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_release;
    }

    @Override
    public void requestData() {

    }

}
