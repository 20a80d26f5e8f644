/*
 * Puts two LowerShelvesFragment pages, made with the supply and seek types, into a ViewPager and
 * links it to the tab bar. The titles in tblTitle pair with the fragments by index, so reordering
 * one list means reordering the other.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.ui.mine.fragment.LowerShelvesFragment;
import com.yang.base.adapter.BaseFragmentPagerAdapter;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 下架货品: the member's taken-down posts, supply on page 0 and seek on page 1.
 */
public class LowerShelvesActivity extends BaseActivity {

    private String[] tblTitle = {"供货", "求货"};
    @BindView(R.id.tl_lower_shelves)
    TabLayout tlLowerShelves;
    @BindView(R.id.vp_lower_shelves)
    ViewPager vpLowerShelves;

    @Override
    public void initView() {
        setTitleBar("下架货品");
        List<Fragment> listFragment = new ArrayList<>();
        listFragment.add(LowerShelvesFragment.newInstance(LowerShelvesFragment.TYPE_SUPPLY_COMMODITY));
        listFragment.add(LowerShelvesFragment.newInstance(LowerShelvesFragment.TYPE_SEEK_COMMODITY));
        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), tblTitle, listFragment);
        vpLowerShelves.setAdapter(adapter);
        tlLowerShelves.setupWithViewPager(vpLowerShelves);
        // Fixed mode shows both tabs at once without scrolling.
        tlLowerShelves.setTabMode(TabLayout.MODE_FIXED);
        // A limit of 2 covers more than the one other page, so both fragments are kept once
        // created.
        vpLowerShelves.setOffscreenPageLimit(2);
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter: this screen only hosts the pages and sends no requests itself.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lower_shelves;
    }

    @Override
    public void requestData() {

    }
}
