/*
 * Shows the seek-commodity home tab: an ad banner, a four-column grid of hot categories ending in
 * an all-categories entry, and a paged list of listings. initView builds both adapters and starts
 * two presenter requests. getSupplyCommodityHomeInfoSuc fills the banner and grid, while
 * requestData, getHomeListSuc and getHomeListFail drive the list through the base class's refresh
 * and paging helpers. The isCreated flag ties visibility changes to that setup, and EventBus
 * events with certain flags restart the list. Taps on the banner, grid, rows and search bar open
 * other activities with values passed in a Bundle.
 */
package com.torvelio.gongjianwang.ui.seekCommodity.fragment;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.event.EventBean;
import com.torvelio.gongjianwang.ui.common.activity.GoodsDetailsActivity;
import com.torvelio.gongjianwang.ui.seekCommodity.contract.SeekCommodityContract;
import com.torvelio.gongjianwang.ui.seekCommodity.presenter.SeekCommodityPresenter;
import com.torvelio.gongjianwang.ui.supplyCommodity.activity.BannerDetailsActivity;
import com.torvelio.gongjianwang.ui.supplyCommodity.activity.MoreClassificationActivity;
import com.torvelio.gongjianwang.ui.supplyCommodity.activity.SearchActivity;
import com.torvelio.gongjianwang.ui.supplyCommodity.activity.TwoLevelClassificationActivity;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.HomeClassBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.SupplyCommodityBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.SupplyCommoditySupplyAndDemandBean;
import com.torvelio.gongjianwang.widget.HomeGlideImageLoader;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.annotation.BindEventBus;
import com.yang.base.base.BaseFragmentRefresh;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.system.SPUtil;
import com.yang.base.utils.system.ScreenUtil;
import com.yang.base.widgets.RoundImageView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class SeekCommodityFragment extends BaseFragmentRefresh<SeekCommodityPresenter, RecyclerView> implements SeekCommodityContract.View {


    @BindView(R.id.rv_seek_commodity_classification_entrance)
    RecyclerView mRvSeekCommodityClassificationEntrance;
    @BindView(R.id.banner_seek_commodity_commodity)
    Banner mBannerSeekCommodityCommodity;
    /**
     * Holds the ads currently shown in the banner and is replaced only when a response carries at
     * least one ad, so banner clicks keep indexing the list the banner was built from.
     */
    List<SupplyCommodityBean.NewsAdBean.RsBean> bannerAds;
    private List<HomeClassBean> homeClassBeans;
    private CommonAdapter<HomeClassBean> ClassificationEntranceAdapter;
    private CommonAdapter<SupplyCommoditySupplyAndDemandBean.ListBean> beanCommonAdapter;
    /**
     * Set only in initView; before that, setUserVisibleHint ignores visibility changes because the
     * views and adapters it reaches are not set up yet.
     */
    protected boolean isCreated = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isCreated) {
            return;
        }
        // Each time the tab becomes visible after setup, both the banner and grid info and the
        // list are reloaded.
        if (isVisibleToUser) {
            getPresenter().getSupplyCommodityHomeInfo();
            startRefresh();
        }
    }

    @Override
    public SeekCommodityPresenter initPresenter() {
        return new SeekCommodityPresenter(this);
    }

    @Override
    public void initView() {
        isCreated = true;
        // The user cannot pull down to refresh; the list is restarted from code through
        // startRefresh.
        mRefreshLayout.setEnableRefresh(false);
        bannerAds = new ArrayList<>();
        initAdapter();
        mBannerSeekCommodityCommodity.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Bundle bundle = new Bundle();
                // The position indexes bannerAds, so the banner must have been built from this
                // same list, as getSupplyCommodityHomeInfoSuc does.
                bundle.putString("keyUrl", bannerAds.get(position).getUrl());
                gotoActivity(BannerDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay starts here and stops in onStop, so the banner does not keep cycling while the
        // fragment is stopped.
        mBannerSeekCommodityCommodity.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        mBannerSeekCommodityCommodity.stopAutoPlay();
    }

    private void initAdapter() {
        homeClassBeans = new ArrayList<>();
        beanCommonAdapter = new CommonAdapter<SupplyCommoditySupplyAndDemandBean.ListBean>(mContext, R.layout.rv_supply_commodity_supply_and_demand_item_layout) {
            @Override
            protected void convert(ViewHolder holder, SupplyCommoditySupplyAndDemandBean.ListBean bean, int position) {
                ImageView icon = holder.getView(R.id.iv_supply_and_demand_item_icon);
                GlideUtil.loadImg(mContext, bean.getImgs(), icon);
                holder.setText(R.id.tv_supply_and_demand_item_title, bean.getTitle());
                // Address and contact name are joined with a full-width space.
                holder.setText(R.id.tv_supply_and_demand_item_address_and_name, bean.getAddress() + "　" + bean.getLinkname());
                holder.setText(R.id.tv_supply_and_demand_item_type, bean.getCate_name());
                holder.setText(R.id.tv_supply_and_demand_item_price, bean.getPrice());
                // The unit label wraps the unit name, e.g. a unit_name of kg yields 元/kg next to
                // the price.
                holder.setText(R.id.tv_supply_and_demand_item_company, String.format("元/%s", bean.getUnit_name()));
                holder.setText(R.id.tv_supply_and_demand_item_time, bean.getTime());
                TextView tv_supply_and_demand_item_type_name = holder.getView(R.id.tv_supply_and_demand_item_type_name);
                //有新旧类型时显示标签
                if (CheckUtil.isNotEmpty(bean.getNewoldtype())) {
                    tv_supply_and_demand_item_type_name.setVisibility(View.VISIBLE);
                    // Text containing 二手 gets the shop_two_bg background and any other text gets
                    // shop_one_bg; the text itself is shown in both cases.
                    if (bean.getNewoldtype().contains("二手")) {
                        tv_supply_and_demand_item_type_name.setBackgroundResource(R.drawable.shop_two_bg);
                    } else {
                        tv_supply_and_demand_item_type_name.setBackgroundResource(R.drawable.shop_one_bg);
                    }
                    tv_supply_and_demand_item_type_name.setText(bean.getNewoldtype());
                } else {
                    // Rows are recycled, so the label is hidden explicitly; otherwise a reused row
                    // could keep the previous item's label.
                    tv_supply_and_demand_item_type_name.setVisibility(View.GONE);
                }
            }
        };
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext));
        mRefreshView.setAdapter(beanCommonAdapter);
        beanCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "home");
                // The id is read from the adapter's data at the clicked position and sent with
                // type home to the details screen.
                bundle.putString("id", beanCommonAdapter.getAllData().get(position).getId());
                gotoActivity(GoodsDetailsActivity.class, bundle);
            }
        });


        ClassificationEntranceAdapter = new CommonAdapter<HomeClassBean>(mContext, R.layout.supply_commodity_classifcation_entrance_item_layout) {
            @Override
            protected void convert(ViewHolder holder, HomeClassBean bean, int position) {
                RoundImageView image = holder.getView(R.id.riv_supply_and_demand_classification_entrance_item);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) image.getLayoutParams();
                // The icon is a square one sixteenth of the screen height, e.g. a 1920-pixel-tall
                // screen gives 120 by 120.
                layoutParams.width = ScreenUtil.getScreenHeight() / 16;
                layoutParams.height = ScreenUtil.getScreenHeight() / 16;
                image.setLayoutParams(layoutParams);
                GlideUtil.loadImg(mContext, bean.getIcon(), image);
                holder.setText(R.id.tv_supply_and_demand_classification_entrance_item, bean.getTitle());
            }
        };
        mRvSeekCommodityClassificationEntrance.setLayoutManager(new GridLayoutManager(mContext, 4));
        mRvSeekCommodityClassificationEntrance.setAdapter(ClassificationEntranceAdapter);
        // homeClassBeans is still empty here, so the grid stays empty until
        // getSupplyCommodityHomeInfoSuc fills it.
        ClassificationEntranceAdapter.addAllData(homeClassBeans);
        ClassificationEntranceAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The last entry is the all-categories item appended in
                // getSupplyCommodityHomeInfoSuc, e.g. with seven hot categories position 7 opens
                // MoreClassificationActivity and positions 0 to 6 open the second level with their
                // own id as parent_id.
                if (position == ClassificationEntranceAdapter.getAllData().size() - 1) {
                    //更多分类
                    Bundle bundle = new Bundle();
                    bundle.putString("keyType", "seek");
                    gotoActivity(MoreClassificationActivity.class, bundle);
                } else {
                    //分类点击
                    Bundle bundle = new Bundle();
                    bundle.putString("keyType", "seek");
                    bundle.putString("parent_id", ClassificationEntranceAdapter.getAllData().get(position).getId());
                    gotoActivity(TwoLevelClassificationActivity.class, bundle);
                }
            }
        });
        // Initial loads: home info for the banner and grid, then the first list page.
        getPresenter().getSupplyCommodityHomeInfo();
        requestData();
    }

    @Override
    public void requestData() {
        // Uses the city saved under pickCityName, or an empty string when none is stored, with
        // type 2 and the base class's current page.
        getPresenter().getHomeList((String) SPUtil.get("pickCityName", ""), "2", getPage());
    }

    @Override
    public int getLayoutId() {
        return R.layout.frg_seek_commodity;
    }


    @OnClick(R.id.tv_seek_commodity_search)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putString("keyType", "seek");
        gotoActivity(SearchActivity.class, bundle);
    }

    @Override
    public void getSupplyCommodityHomeInfoSuc(SupplyCommodityBean bean) {
        // Each part is replaced only when the response has data for it; a missing or empty ad list
        // or category list leaves what is already shown.
        if (bean.getNews_ad() != null && bean.getNews_ad().getRs() != null && bean.getNews_ad().getRs().size() > 0) {
            bannerAds.clear();
            bannerAds.addAll(bean.getNews_ad().getRs());
            mBannerSeekCommodityCommodity.setImages(bannerAds).setImageLoader(new HomeGlideImageLoader()).start();
        }
        if (bean.getHot_cate() != null && bean.getHot_cate().size() > 0) {
            homeClassBeans.clear();
            // Both the backing list and the adapter are cleared before rebuilding, so repeated
            // responses do not duplicate categories.
            ClassificationEntranceAdapter.clearData();
            for (SupplyCommodityBean.HotCateBean hotCate : bean.getHot_cate()) {
                homeClassBeans.add(new HomeClassBean(hotCate.getId(), hotCate.getName(), hotCate.getDefault_img()));
            }
            // The all-categories entry has an empty id and a local icon, and it must stay last
            // because the grid click handler tests for the last position.
            homeClassBeans.add(new HomeClassBean("", "全部分类", R.mipmap.home_class_8));
            ClassificationEntranceAdapter.addAllData(homeClassBeans);
        }
    }

    @Override
    public void getHomeListSuc(SupplyCommoditySupplyAndDemandBean bean) {
        // A null list leaves the rows unchanged and skips successAfter.
        if (bean.getList() != null) {
            // On a refresh the old rows are dropped; otherwise the new page is appended after the
            // rows already loaded.
            if (isRefresh()) {
                beanCommonAdapter.clearData();
            }
            beanCommonAdapter.addAllData(bean.getList());
            // successAfter receives the total row count after the merge, not the size of this
            // page.
            successAfter(beanCommonAdapter.getAllData().size());
        }
    }

    @Override
    public void getHomeListFail(String msg) {
        showToast(msg);
        // failureAfter receives the number of rows still shown, which the failed request left
        // unchanged.
        failureAfter(beanCommonAdapter.getAllData().size());
    }

    @Override
    public void showErrorMsg(String msg) {
        // Unlike getHomeListFail, this only shows the message and does not call failureAfter.
        showToast(msg);
    }

    /**
     * Runs on the main thread, as the subscription requests, so it can touch the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Refresh(EventBean event) {
        // Only flags 6, 7, 11 and 12 restart the list; other flags are ignored, and the banner and
        // grid are not reloaded here.
        if (7 == event.getFlag() || 6 == event.getFlag() || 11 == event.getFlag() || 12 == event.getFlag()) {
            startRefresh();
        }
    }
}
