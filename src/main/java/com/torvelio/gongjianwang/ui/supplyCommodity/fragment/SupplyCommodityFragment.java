/*
 * Builds the supply-and-demand home screen: an ad banner, a four-column grid of category
 * shortcuts, an invite image, a city label, and a two-tab pager holding a supply list and a demand
 * list. initView runs once the views are bound. It sets isCreated, settles which city to show from
 * SPUtil, and then builds the lists and adapters in that order. Home data is requested from the
 * presenter on every onStart, and whenever the page becomes visible after creation. The result
 * comes back through getSupplyCommodityHomeInfoSuc, which refills the banner and grid, or through
 * showErrorMsg. City changes arrive as UpdateCityEvent on the main thread and are stored in
 * SPUtil.
 */
package com.torvelio.gongjianwang.ui.supplyCommodity.fragment;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.LocationClient;
import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.event.EventBean;
import com.torvelio.gongjianwang.event.UpdateCityEvent;
import com.torvelio.gongjianwang.ui.common.activity.LoginActivity;
import com.torvelio.gongjianwang.ui.mine.activity.InvitingFriendsActivity;
import com.torvelio.gongjianwang.ui.supplyCommodity.activity.BannerDetailsActivity;
import com.torvelio.gongjianwang.ui.supplyCommodity.activity.CityPickerActivity;
import com.torvelio.gongjianwang.ui.supplyCommodity.activity.MoreClassificationActivity;
import com.torvelio.gongjianwang.ui.supplyCommodity.activity.SearchActivity;
import com.torvelio.gongjianwang.ui.supplyCommodity.activity.TwoLevelClassificationActivity;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.ClassBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.EventHomeBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.HomeClassBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.MoreClassificationOneBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.RegionBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.SearchResultBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.SupplyCommodityBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.contract.SupplyCommodityContract;
import com.torvelio.gongjianwang.ui.supplyCommodity.presenter.SupplyCommodityPresenter;
import com.torvelio.gongjianwang.util.LoginUtils;
import com.torvelio.gongjianwang.util.RvUtil;
import com.torvelio.gongjianwang.widget.HomeGlideImageLoader;
import com.torvelio.gongjianwang.widget.MarqueeBean;
import com.yang.base.adapter.BaseFragmentPagerAdapter;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.annotation.BindEventBus;
import com.yang.base.base.BaseFragment;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.eventbus.EventBusUtil;
import com.yang.base.utils.log.LogUtil;
import com.yang.base.utils.system.SPUtil;
import com.yang.base.utils.system.ScreenUtil;
import com.yang.base.versionUpdate.AppUpdate;
import com.yang.base.widgets.RoundImageView;
import com.yang.base.widgets.dialog.BaseDialog;
import com.yang.base.widgets.dialog.BasePopupWindow;
import com.yang.base.widgets.dialog.PromptDialog;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class SupplyCommodityFragment extends BaseFragment<SupplyCommodityPresenter> implements SupplyCommodityContract.View {
    private static final int MSG_LOAD_FAILED = 3;
    private static final int MSG_LOAD_SUCCESS = 2;
    @BindView(R.id.banner_supply_commodity)
    Banner mBannerSupplyCommodity;
    @BindView(R.id.rv_supply_and_demand_classification_entrance)
    RecyclerView mRvSupplyAndDemandClassificationEntrance;
    @BindView(R.id.tab_layout_supply_commodity)
    TabLayout mTabLayoutSupplyCommodity;
    @BindView(R.id.view_pager_supply_commodity)
    ViewPager mViewPagerSupplyCommodity;
    @BindView(R.id.tv_invite_img)
    ImageView mIvInviteImg;
    private String regionId;
    private String url;
    List<MarqueeBean> TransactionInformationList;
    /**
     * Banner items last shown. They are replaced only when a response carries at least one ad, so
     * a response with none keeps the old ads.
     */
    List<SupplyCommodityBean.NewsAdBean.RsBean> bannerAds;
    List<MarqueeBean> marqueeBeans;
    /**
     * Tab titles, in the same order as fragmentList: index 0 labels the supply list and index 1
     * the demand list.
     */
    private String[] tblTitle = {"最新供货", "最新求货"};
    /**
     * Grid items, rebuilt on each successful response: the hot categories first, then one closing
     * "all categories" entry.
     */
    List<HomeClassBean> homeClassBeans;
    private CommonAdapter<HomeClassBean> ClassificationEntranceAdapter;
    private List<Fragment> fragmentList;
    private BaseFragmentPagerAdapter fragmentPagerAdapter;
    /**
     * Stays false until initView runs, so a visibility change that arrives before the view exists
     * requests nothing.
     */
    protected boolean isCreated = false;
    private int index = 0;
    private boolean isLoaded = false;
    private AppUpdate update;
    BaseDialog mBaseDialog;

    //条件筛选
    private List<RegionBean.ListBean> mRegionBeans = new ArrayList<>();
    private int mProvinceIndex = 0;
    private int mCityIndex = -1;
    private BasePopupWindow mRegionPw;
    private ListView mLvSearchRegionLeft;
    private ListView mLvSearchRegionRight;
    private TextView mTvSearchRegionLocation;
    private TextView mTvSearchRegionSelected;
    private BaseCommonAdapter<String> mProvinceCommonAdapter;
    private BaseCommonAdapter<RegionBean.ListBean.ChildBean> mCityCommonAdapter;
    private String mLocationCity;
    private BasePopupWindow mClassPw;
    private ListView mLvSearchClassLeft;
    private ListView mLvRightSearchClass;
    private BaseCommonAdapter<MoreClassificationOneBean.ListBean> mLeftCommonAdapter;
    private BaseCommonAdapter<ClassBean> mRightCommonAdapter;
    private BaseCommonAdapter<String> baseCommonAdapter;
    private CommonAdapter<SearchResultBean.ListBean> beanCommonAdapter;

    @BindView(R.id.tv_city_picker)
    TextView locateCity;
    private LocationClient mLocationClient = null;
    private String searchType, parent_id, childId, childName;
    private boolean mPriceFlag;
    private boolean mTimeFlag;

    @Override
    public SupplyCommodityPresenter initPresenter() {
        return new SupplyCommodityPresenter(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isCreated) return;
        if (isVisibleToUser) {
            requestData();
            EventHomeBean event = new EventHomeBean();
            event.setType(1);
            EventBusUtil.post(event);

        }
    }

    @Override
    public void initView() {
        locateCity.setText((String) SPUtil.get("pickCityName", ""));
        update = new AppUpdate(mContext);
        isCreated = true;
        if (SPUtil.get("pickCityName", "") != null && !"".equals(SPUtil.get("pickCityName", ""))) {
            // The stored values are compared with equals, so identical names mean no prompt at
            // all.
            if (!SPUtil.get("pickCityName", "").equals(SPUtil.get("cityName", ""))) {
                PromptDialog promptDialog = new PromptDialog(mContext, "是否要切换到当前城市");
                promptDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
                    @Override
                    public void onCancel() {
                        locateCity.setText((String) SPUtil.get("pickCityName", ""));
                    }

                    @Override
                    public void onConfirm() {
                        // The located city is written over the pick before the refresh, so
                        // anything that reads pickCityName afterwards sees the new city.
                        SPUtil.put("pickCityName", SPUtil.get("cityName", ""));
                        locateCity.setText((String) SPUtil.get("cityName", ""));
                        // The page the pager shows: after a rebuild or restore the manager keeps
                        // its page, not the new one in fragmentList.
                        Fragment fragment = fragmentPagerAdapter.getCurrentFragment();
                        if (fragment instanceof SupplyCommoditySupplyAndDemandFragment) {
                            ((SupplyCommoditySupplyAndDemandFragment) fragment).refreshData();
                        }
                    }
                });
                promptDialog.show();
            }
        } else {
            // First run, or an empty pick: the located city becomes the pick with no dialog.
            SPUtil.put("pickCityName", SPUtil.get("cityName", ""));
            locateCity.setText((String) SPUtil.get("pickCityName", ""));
        }

        // initList must run before initAdapter, because the pager adapter is built from
        // fragmentList and would otherwise get null.
        initList();
        RvUtil.solveNestQuestion(mRvSupplyAndDemandClassificationEntrance);
        initAdapter();
        mIvInviteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The invite screen opens only for a logged-in user; anyone else is sent to login
                // instead.
                if (LoginUtils.getInstance().UserIsLogin()) {
                    gotoActivity(InvitingFriendsActivity.class);
                } else {
                    gotoActivity(LoginActivity.class);
                }
            }
        });
        mBannerSupplyCommodity.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // bannerAds is the same list passed to the banner in
                // getSupplyCommodityHomeInfoSuc, so a click position indexes the item that was
                // shown. Banners with an empty jump URL do nothing.
                String url = bannerAds.get(position).getJump_url();
                if (CheckUtil.isNotEmpty(url)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("keyUrl", url);
                    gotoActivity(BannerDetailsActivity.class, bundle);
                }
            }
        });
        initDialog();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Auto-play is paired with stopAutoPlay in onStop. Home data is reloaded on every start,
        // including a return from the city picker or search screens.
        mBannerSupplyCommodity.startAutoPlay();
        requestData();
    }

    @Override
    public void onStop() {
        super.onStop();
        mBannerSupplyCommodity.stopAutoPlay();
    }

    private void initAdapter() {
        // Binds one grid cell: a round icon loaded with Glide and the category title underneath.
        ClassificationEntranceAdapter = new CommonAdapter<HomeClassBean>(mContext, R.layout.supply_commodity_classifcation_entrance_item_layout) {
            @Override
            protected void convert(ViewHolder holder, HomeClassBean homeClassBean, int position) {
                RoundImageView roundImageView = holder.getView(R.id.riv_supply_and_demand_classification_entrance_item);
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) roundImageView.getLayoutParams();
                // Width and height are both one sixteenth of the screen height, so the icons stay
                // square. For example, a 1920 px tall screen gives 120 x 120 icons.
                lp.width = ScreenUtil.getScreenHeight() / 16;
                lp.height = ScreenUtil.getScreenHeight() / 16;
                roundImageView.setLayoutParams(lp);
                GlideUtil.loadHomeImg(mContext, homeClassBean.getIcon(), roundImageView);
                holder.setText(R.id.tv_supply_and_demand_classification_entrance_item, homeClassBean.getTitle());

            }
        };
        // Four columns, so n hot categories plus the closing entry fill ceil((n + 1) / 4) rows.
        mRvSupplyAndDemandClassificationEntrance.setLayoutManager(new GridLayoutManager(mContext, 4));
        mRvSupplyAndDemandClassificationEntrance.setAdapter(ClassificationEntranceAdapter);
        ClassificationEntranceAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The last position is always the "all categories" entry appended in
                // getSupplyCommodityHomeInfoSuc, so it opens the full category screen. Any other
                // position passes its category id as parent_id. Example: 7 hot categories give 8
                // items, and position 7 opens MoreClassificationActivity.
                if (position == ClassificationEntranceAdapter.getAllData().size() - 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("keyType", "supply");
                    gotoActivity(MoreClassificationActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("keyType", "supply");
                    bundle.putString("parent_id", ClassificationEntranceAdapter.getAllData().get(position).getId());
                    gotoActivity(TwoLevelClassificationActivity.class, bundle);
                }
            }
        });

        // The child fragment manager holds the nested list fragments, so they go with this
        // fragment and its view instead of staying in the host's manager.
        fragmentPagerAdapter = new BaseFragmentPagerAdapter(this.getChildFragmentManager(), tblTitle, fragmentList);
        mViewPagerSupplyCommodity.setAdapter(fragmentPagerAdapter);
        // The tabs follow the pager. MODE_FIXED spreads the two tabs evenly across the width.
        mTabLayoutSupplyCommodity.setupWithViewPager(mViewPagerSupplyCommodity);
        mTabLayoutSupplyCommodity.setTabMode(TabLayout.MODE_FIXED);
        // A limit of 2 keeps both child pages alive, so switching tabs does not rebuild their
        // lists.
        mViewPagerSupplyCommodity.setOffscreenPageLimit(2);
        mViewPagerSupplyCommodity.setCurrentItem(0);

    }

    private void initList() {

        bannerAds = new ArrayList<>();

        marqueeBeans = new ArrayList<>();

        homeClassBeans = new ArrayList<>();

        fragmentList = new ArrayList<>();
        // Two instances of the same list fragment that differ only by the type string. Their order
        // must match tblTitle.
        fragmentList.add(SupplyCommoditySupplyAndDemandFragment.newInstance("supply"));
        fragmentList.add(SupplyCommoditySupplyAndDemandFragment.newInstance("demand"));

        TransactionInformationList = new ArrayList<>();
    }

    @Override
    public void requestData() {
        // This only asks the presenter for data; the screen changes once the result callback
        // arrives.
        getPresenter().getSupplyCommodityHomeInfo();
    }


    @OnClick({R.id.tv_supply_commodity, R.id.tv_city_picker})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_supply_commodity:
                Bundle bundle = new Bundle();
                bundle.putString("keyType", "supply");
                gotoActivity(SearchActivity.class, bundle);

                break;
            case R.id.tv_city_picker:
                gotoActivity(CityPickerActivity.class);
                break;
        }
    }

    @Override
    public void getSupplyCommodityHomeInfoSuc(SupplyCommodityBean supplyCommodityBean) {
        if (supplyCommodityBean.getNews_ad() != null && supplyCommodityBean.getNews_ad().getRs() != null && supplyCommodityBean.getNews_ad().getRs().size() > 0) {
            bannerAds.clear();
            bannerAds.addAll(supplyCommodityBean.getNews_ad().getRs());
            // The images, the loader and start are chained; start is what renders the new list.
            mBannerSupplyCommodity.setImages(bannerAds).setImageLoader(new HomeGlideImageLoader()).start();
        }
        if (supplyCommodityBean.getHot_cate() != null && supplyCommodityBean.getHot_cate().size() > 0) {
            homeClassBeans.clear();
            // Both the backing list and the adapter are cleared before refilling, so repeated
            // responses do not pile up duplicates.
            ClassificationEntranceAdapter.clearData();
            for (SupplyCommodityBean.HotCateBean bean : supplyCommodityBean.getHot_cate()) {
                homeClassBeans.add(new HomeClassBean(bean.getId(), bean.getName(), bean.getDefault_img()));
            }
            // The closing entry has an empty id and a local drawable. The click handler treats the
            // last position as this entry, so it must stay last.
            homeClassBeans.add(new HomeClassBean("", "全部分类", R.mipmap.home_class_8));

            ClassificationEntranceAdapter.addAllData(homeClassBeans);

        }
        GlideUtil.loadImg(mContext, supplyCommodityBean.getInvites(), mIvInviteImg);
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    /**
     * 刷新事件，目前未处理其标志
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Refresh(EventBean event) {
        event.getFlag();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frg_supply_commodity;
    }

    /**
     * 选择城市
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpDateCityEvent(UpdateCityEvent event) {
        String cityName = event.getCity();
        LogUtil.eSuper(cityName);
        locateCity.setText(cityName);
        SPUtil.put("pickCityName", cityName);
        SPUtil.put("pickCityCode", event.getCode());

    }

    private void initDialog() {

    }

    private TextView mTvDialogVersion;
    private TextView mTvDialogSize;

}
