/*
 * Shows a paged list of supply or demand listings and lets the user filter it by city, category,
 * new or used condition and price order, and switch between a single-column list and a two-column
 * grid. The filter bar opens two popup windows and one sliding panel: a category picker with
 * first-level names on the left and second-level groups on the right, a province and city picker
 * with a locate shortcut, and a new/used panel. Each filter handler writes the shared fields
 * citySelect, regionId, childId, order, orderType and newoldType, then calls startRefresh().
 * requestList passes those fields to the presenter, and the rows come back in getHomeListSuc.
 * initView builds the popups before asking the presenter for category and region data, because the
 * success callbacks fill adapters that the popups create. Region data reaches the province and
 * city lists through MyHandler, which also sets isLoaded.
 */
package com.torvelio.gongjianwang.ui.supplyCommodity.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.event.EventBean;
import com.torvelio.gongjianwang.event.UpdateCityEvent;
import com.torvelio.gongjianwang.ui.common.activity.GoodsDetailsActivity;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.ClassBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.EventHomeBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.MoreClassificationOneBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.MoreClassificationTwoBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.NewOldBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.RegionBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.SupplyCommoditySupplyAndDemandBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.contract.SupplyCommoditySupplyAndDemandContract;
import com.torvelio.gongjianwang.ui.supplyCommodity.presenter.SupplyCommoditySupplyAndDemandPresenter;
import com.torvelio.gongjianwang.util.RvUtil;
import com.torvelio.gongjianwang.widget.MaxHeightView;
import com.torvelio.gongjianwang.widget.SideBar;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.adapter.baseadapter.base.mBaseCommonAdapter;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.annotation.BindEventBus;
import com.yang.base.base.BaseFragmentRefresh;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.log.LogUtil;
import com.yang.base.utils.system.DensityUtil;
import com.yang.base.utils.system.SPUtil;
import com.yang.base.utils.system.ScreenUtil;
import com.yang.base.widgets.GridViewScroll;
import com.yang.base.widgets.dialog.BasePopupWindow;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives EventBus events: a home-shown event resets every filter, some EventBean flags reload
 * the list, and a city update swaps the city filter.
 */
@BindEventBus
public class SupplyCommoditySupplyAndDemandFragment extends BaseFragmentRefresh<SupplyCommoditySupplyAndDemandPresenter, RecyclerView> implements SupplyCommoditySupplyAndDemandContract.View {
    @BindView(R.id.cb_search_region)
    CheckBox mCbSearchRegion;
    @BindView(R.id.cb_search_class)
    CheckBox mCbSearchClass;
    @BindView(R.id.cb_search_price)
    CheckBox mCbSearchPrice;
    @BindView(R.id.ll_search_result_title)
    LinearLayout mLlSearchResultTitle;
    /**
     * Both popups are built in initPopupWindow. Opening one dismisses the other if it is showing,
     * so at most one of them is visible after a tap.
     */
    private BasePopupWindow mClassPw;
    private BasePopupWindow mRegionPw;
    /**
     * Direction of the next price sort. While false, a price tap sends orderType "1" with the up
     * icon; while true it sends "0" with the down icon. The region, category and condition taps
     * set it back to false, so the next price tap starts again at "1".
     */
    private boolean mPriceFlag;
    private boolean mTimeFlag;
    /**
     * Replaced by every initAdapter call. getHomeListSuc and the item click listener always go
     * through the current instance.
     */
    private CommonAdapter<SupplyCommoditySupplyAndDemandBean.ListBean> beanCommonAdapter;
    private BaseCommonAdapter<MoreClassificationOneBean.ListBean> mLeftCommonAdapter;
    /**
     * TYPE_SUPPLY makes requestList send "1" and TYPE_DEMAND makes it send "2". TYPE_TWO_CLASS is
     * only checked against the stored "keyType" to label the category tab.
     */
    public static final String TYPE_SUPPLY = "supply";
    public static final String TYPE_DEMAND = "demand";
    public static final String TYPE_TWO_CLASS = "twoClass";
    /**
     * Set near the end of initView. Until then setUserVisibleHint does not start a load, because
     * the views and adapters do not exist yet.
     */
    protected boolean isCreated = false;
    private static final String KEY_TYPE = "key_type";
    /**
     * Starts as the stored "keyType" value and is then replaced by the KEY_TYPE argument when
     * arguments exist. Only the supply and demand values make requestData load anything.
     */
    private String type;
    private String searchType;
    private BaseCommonAdapter<ClassBean> mRightCommonAdapter;
    private ListView mLvRightSearchClass;
    private ListView mLvSearchClassLeft;
    private ListView mLvSearchRegionLeft;
    private ListView mLvSearchRegionRight;
    /**
     * Row of the first-level category list that is drawn highlighted. It is set by setLeftSelect
     * and by taps on the left list.
     */
    private int index = 0;
    private TextView mTvSearchRegionLocation;
    /**
     * Provinces, each with its child cities, as the last region response sent them. Province
     * adapter rows follow this list's order, so a row position also indexes this list.
     */
    private List<RegionBean.ListBean> mRegionBeans = new ArrayList<>();
    private String mLocationCity;
    private BaseCommonAdapter<String> mProvinceCommonAdapter;
    private BaseCommonAdapter<RegionBean.ListBean.ChildBean> mCityCommonAdapter;
    private LocationClient mLocationClient = null;
    /**
     * Highlighted province row. It starts at 0 to match the first province's cities, which the
     * handler loads by default.
     */
    private int mProvinceIndex = 0;
    /**
     * Highlighted city row. -1 means no city is highlighted, which happens after the province
     * changes.
     */
    private int mCityIndex = -1;
    private static final int MSG_LOAD_SUCCESS = 2;
    private static final int MSG_LOAD_FAILED = 3;
    /**
     * The handler keeps only a weak reference to the fragment, so a queued message does not keep a
     * discarded fragment alive.
     */
    private MyHandler mHandler = new MyHandler(this);
    /**
     * City name sent as the first query value. It comes from the stored "pickCityName", a city
     * picked in the region popup, or an UpdateCityEvent.
     */
    private String citySelect;
    private TextView mTvSearchRegionSelected;
    /**
     * Ad code of the picked city, sent with the city name. A full reset empties it.
     */
    private String regionId;
    /**
     * order and orderType are both "0" by default. A price tap sets order to "1" and alternates
     * orderType between "1" and "0". Picking a category puts both back to "0".
     */
    private String order = "0";
    private String orderType = "0";
    /**
     * "1" when the first condition row was picked and "2" for the other row.
     */
    private String mScreenType = "1";

    //新旧属性
    @BindView(R.id.cb_search_newold)
    CheckBox cbSearchNewOld;
    @BindView(R.id.ll_search_newold)
    LinearLayout llSearchNewOld;
    @BindView(R.id.decor_screen_lv)
    ListView decorScreenLv;
    @BindView(R.id.decor_maxview)
    MaxHeightView decorMaxView;
    /**
     * Category filter sent with the list query. It holds a second-level id, or the first-level
     * parent_id when the "全部" header is tapped, and is empty after a full reset.
     */
    private String childId;
    private String childName;
    //判断显示隐藏和高度
    private boolean isShowing;
    private int panelHeight;
    private List<NewOldBean> mNewOldList;
    private mBaseCommonAdapter<NewOldBean> mNewOldAdapter;
    /**
     * Set true only when MyHandler has filled the province and city lists. The region tab checks
     * it before it opens its popup.
     */
    private boolean isLoaded = false;
    /**
     * Selected first-level category id. It comes from storage, and when empty it is set to the
     * first entry of the first-level response.
     */
    private String parent_id;
    @BindView(R.id.new_old_rv_iv)
    ImageView newOldRvIv;
    /**
     * "1" gives a linear list with the first item layout, "2" a two-column grid with the second
     * item layout.
     */
    private String listLayout = "1";
    /**
     * Condition label text sent as the last query value. An empty value sends no condition.
     */
    private String newoldType = "";

    private boolean isClickScreen;


    @Override
    public SupplyCommoditySupplyAndDemandPresenter initPresenter() {
        return new SupplyCommoditySupplyAndDemandPresenter(this);
    }

    /**
     * The type is stored under KEY_TYPE. initView reads it after the stored "keyType", so the
     * argument wins.
     */
    public static SupplyCommoditySupplyAndDemandFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        SupplyCommoditySupplyAndDemandFragment fragment = new SupplyCommoditySupplyAndDemandFragment();
        bundle.putString(KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frg_supply_commodity_supply_and_demand;
    }

    /**
     * The region, category and price taps close the condition panel first. The condition tap
     * toggles that panel instead, and the image toggles the list layout.
     */
    @OnClick({R.id.ll_search_region, R.id.ll_search_class, R.id.ll_search_price, R.id.ll_search_newold, R.id.new_old_rv_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search_region:
                //地区
                cbSearchNewOld.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.home_list_arrow_down_normal, 0);
                cbSearchNewOld.setTextColor(getResources().getColor(R.color.light_black));
                // hide() does nothing when the panel is already closed.
                hide();
                mPriceFlag = false;
                mTimeFlag = false;
                setScreenDefault();
                mCbSearchRegion.setChecked(true);
                // The region popup needs province data. Until MyHandler has set isLoaded, a
                // message goes through showErrorMsg, the same path that network errors use.
                if (isLoaded) {
                    mRegionPw.showAsDropDown(mLlSearchResultTitle);
                    if (mClassPw.isShowing()) {
                        mClassPw.dismiss();
                    }
                } else {
                    showErrorMsg("省市区数据没有准备好");
                }
                break;
            case R.id.ll_search_class:
                //分类
                cbSearchNewOld.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.home_list_arrow_down_normal, 0);
                cbSearchNewOld.setTextColor(getResources().getColor(R.color.light_black));
                hide();
                mPriceFlag = false;
                setScreenDefault();
                mCbSearchClass.setChecked(true);
                // Shown without a loaded check. Its lists stay empty until the category responses
                // arrive.
                mClassPw.showAsDropDown(mLlSearchResultTitle);
                if (mRegionPw.isShowing()) {
                    mRegionPw.dismiss();
                }
                break;
            case R.id.ll_search_price:
                //价格
                cbSearchNewOld.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.home_list_arrow_down_normal, 0);
                cbSearchNewOld.setTextColor(getResources().getColor(R.color.light_black));
                hide();
                setScreenDefault();
                mCbSearchPrice.setChecked(true);
                // Trace: the first tap sends order "1" and orderType "1" with the up arrow, the
                // second sends "1" and "0" with the down arrow, and the third returns to "1" and
                // "1".
                if (!mPriceFlag) {
                    order = "1";
                    orderType = "1";
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.home_list_time_up);
                    /// 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mCbSearchPrice.setCompoundDrawables(null, null, drawable, null);//只放右边
                } else {
                    order = "1";
                    orderType = "0";
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.home_list_time_down);
                    /// 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mCbSearchPrice.setCompoundDrawables(null, null, drawable, null);//只放右边
                }
                // Flipped after the values are chosen, so the flag describes the next tap, not
                // this one.
                mPriceFlag = !mPriceFlag;
                startRefresh();
                break;
            case R.id.ll_search_newold:
                //显示隐藏
                mRegionPw.dismiss();
                mClassPw.dismiss();
                // A second tap on the condition tab closes the panel, because newoldshow hides it
                // when it is already showing.
                newoldshow();
                mPriceFlag = false;
                setScreenDefault();
                cbSearchNewOld.setChecked(true);
                cbSearchNewOld.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.home_list_arrow_down_selected, 0);//只放右边
                cbSearchNewOld.setTextColor(getResources().getColor(R.color.theme_color));
                break;
            case R.id.new_old_rv_iv:
                // Toggles between "1" and "2". Any other value falls back to "1".
                switch (listLayout) {
                    case "1": {
                        listLayout = "2";
                    }
                    break;
                    case "2": {
                        listLayout = "1";
                    }
                    break;
                    default:
                        listLayout = "1";
                        break;
                }
                startRefresh();
                // initAdapter builds a fresh adapter and layout manager for the new layout and
                // issues its own request.
                initAdapter();
                break;
            default:
                break;
        }
    }


    /**
     * Two fixed rows, with the first marked checked at start. Picking a row sets the condition
     * filter and reloads the list.
     */
    public void initNewOldLv() {
        //连接数据 listview的adapter
        mNewOldList = new ArrayList<>();
        mNewOldList.add(new NewOldBean("全新", true));
        mNewOldList.add(new NewOldBean("二手", false));
        mNewOldAdapter = new mBaseCommonAdapter<NewOldBean>(mContext, mNewOldList, R.layout.item_search_new_old) {
            @Override
            public void convert(BaseViewHolder holder, NewOldBean newOldBean, int position) {
                TextView textView_new_old = holder.getView(R.id.new_old_title);
                textView_new_old.setText(newOldBean.getNewold());

                // The checked row is drawn bold with its icon. The others are plain without the
                // icon.
                if (newOldBean.isChecked()) {
                    textView_new_old.setTypeface(Typeface.DEFAULT_BOLD);
                    holder.setVisible(R.id.new_old_icon, true);
                } else {
                    textView_new_old.setTypeface(Typeface.DEFAULT);
                    holder.setVisible(R.id.new_old_icon, false);
                }
            }
        };
        decorScreenLv.setAdapter(mNewOldAdapter);
        decorScreenLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View
                    view, int position, long id) {
                // Closes the panel and marks only the tapped row as checked, so exactly one row
                // stays checked.
                hide();
                String newOld = "";
                for (int i = 0; i < mNewOldList.size(); i++) {
                    if (i == position) {
                        newOld = mNewOldList.get(i).getNewold();
                        mNewOldList.get(i).setChecked(true);
                    } else {
                        mNewOldList.get(i).setChecked(false);
                    }
                }
                // newoldType must be set before startRefresh(), which sends it with the query from
                // the first page.
                newoldType = newOld;
                mNewOldAdapter.notifyDataSetChanged();
                startRefresh();
                cbSearchNewOld.setText(newOld);
                // Row 0 gives "1" and row 1 gives "2".
                mScreenType = position == 0 ? "1" : "2";
            }
        });
    }

    /**
     * Clears the checked state of the region and category tabs and puts the neutral price icon
     * back. It keeps labels and filter values, so filters picked earlier still apply.
     */
    private void setScreenDefault() {
        mCbSearchRegion.setChecked(false);
        mCbSearchClass.setChecked(false);
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.home_list_time_normal);
        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mCbSearchPrice.setChecked(false);
        mCbSearchPrice.setCompoundDrawables(null, null, drawable, null);//只放右边
    }

    /**
     * Full reset: labels, icons and every filter value go back to defaults before a refresh.
     * citySelect returns to the picked city that the home shows.
     */
    private void setScreenDefaultNull() {
        mCbSearchRegion.setChecked(false);
        mCbSearchClass.setChecked(false);
        cbSearchNewOld.setChecked(false);
        mCbSearchRegion.setText("地区");
        mCbSearchClass.setText("分类");
        cbSearchNewOld.setText("新、旧");
        mCbSearchPrice.setText("价格");
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.home_list_time_normal);
        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mCbSearchPrice.setChecked(false);
        mCbSearchPrice.setCompoundDrawables(null, null, drawable, null);//只放右边
        cbSearchNewOld.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.home_list_arrow_down_normal, 0);//只放右边
        cbSearchNewOld.setTextColor(getResources().getColor(R.color.light_black));
        // Reads "pickCityName" with "" as its default.
        citySelect = (String) SPUtil.get("pickCityName", "");
        //订单筛选恢复默认
        regionId = "";

        order = "0";
        orderType = "0";
        //订单筛选恢复默认结束
        childId = "";
        newoldType = "";
        startRefresh();
    }

    /**
     * Only logs. Reloads come from visibility changes and events.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtil.e("走了刷新");
    }

    /**
     * Only type 1 starts the full reset. Any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeShown(EventHomeBean bean) {
        if (bean.getType() == 1) {
            setScreenDefaultNull();
        }
    }

    /**
     * After initView has run, each time the fragment becomes visible the list reloads.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.e("走了刷新");
        if (!isCreated) {
            return;
        }
        if (isVisibleToUser) {
            startRefresh();
        }
    }

    @Override
    public void initView() {
        // Must run before the presenter requests that follow, because their success callbacks fill
        // adapters created here.
        initPopupWindow();
        initNewOldLv();
        mLocationClient = new LocationClient(getActivity().getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        // Address details are requested so the fix includes a city name for the locate shortcut.
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // One fix is enough. The client stops on the first result and the city is only
                // kept for the "locate" shortcut.
                mLocationClient.stop();
                mLocationCity = location.getCity();
            }
        });
        citySelect = (String) SPUtil.get("pickCityName", "");
        getPresenter().getFirstClassClassification();
        getPresenter().getRegionList();
        type = (String) SPUtil.get("keyType", "");
        childId = (String) SPUtil.get("childId", "");
        childName = (String) SPUtil.get("childName", "");
        searchType = (String) SPUtil.get("keyTwoClassType", "");
        parent_id = (String) SPUtil.get("parent_id", "");
        // For a second-level entry, the category tab shows the stored child name instead of "分类".
        if (TYPE_TWO_CLASS.equals(type)) {
            mCbSearchClass.setText(childName);
            Drawable drawable = getResources().getDrawable(R.mipmap.nav_search);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        // initAdapter runs twice in this method. This first call requests data using the stored
        // type, and the second call below uses the type from the arguments if there are any.
        initAdapter();
        // mLocationCity is only filled by the listener, so on a new fragment it is empty and the
        // client starts.
        if (CheckUtil.isEmpty(mLocationCity)) {
            mLocationClient.start();
        }
        isCreated = true;
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getString(KEY_TYPE);
        }
        RvUtil.solveNestQuestion(mRefreshView);
        mRefreshLayout.setEnableRefresh(false);
        initAdapter();

    }

    /**
     * Rebuilds adapter, layout manager and click listener from listLayout, then requests data. The
     * adapter it replaces is dropped, so the list stays empty until the new response arrives.
     */
    private void initAdapter() {
        // The item layout follows listLayout: "1" uses the list item and anything else uses the
        // grid item.
        beanCommonAdapter = new CommonAdapter<SupplyCommoditySupplyAndDemandBean.ListBean>(mContext, listLayout.equals("1") ? R.layout.rv_supply_commodity_supply_and_demand_item_layout : R.layout.rv_supply_commodity_supply_and_demand_item_layout1) {
            @Override
            protected void convert(ViewHolder holder, SupplyCommoditySupplyAndDemandBean.ListBean listBean, int position) {
                ImageView imageView = holder.getView(R.id.iv_supply_and_demand_item_icon);
                GlideUtil.loadImg(mContext, listBean.getImgs(), imageView);
                holder.setText(R.id.tv_supply_and_demand_item_title, listBean.getTitle());
                // Address and contact name are joined by a full-width space.
                holder.setText(R.id.tv_supply_and_demand_item_address_and_name, listBean.getAddress() + "　" + listBean.getLinkname());
                holder.setText(R.id.tv_supply_and_demand_item_type, listBean.getCate_name());
                holder.setText(R.id.tv_supply_and_demand_item_price, listBean.getPrice());
                // The unit line reads "元/" followed by the unit name.
                holder.setText(R.id.tv_supply_and_demand_item_company, String.format("元/%s", listBean.getUnit_name()));
                holder.setText(R.id.tv_supply_and_demand_item_time, listBean.getTime());
                TextView textView = holder.getView(R.id.tv_supply_and_demand_item_type_name);
                // The condition badge is hidden when the text is empty. A text that contains "二手"
                // anywhere gets shop_two_bg, and any other text gets shop_one_bg.
                if (CheckUtil.isNotEmpty(listBean.getNewoldtype())) {
                    textView.setVisibility(View.VISIBLE);
                    if (listBean.getNewoldtype().contains("二手")) {
                        textView.setBackgroundResource(R.drawable.shop_two_bg);
                    } else {
                        textView.setBackgroundResource(R.drawable.shop_one_bg);
                    }
                    textView.setText(listBean.getNewoldtype());
                } else {
                    textView.setVisibility(View.GONE);
                }
            }
        };
        mRefreshView.setLayoutManager(listLayout.equals("1") ? new LinearLayoutManager(mContext) : new GridLayoutManager(mContext, 2));
        mRefreshView.setAdapter(beanCommonAdapter);
        beanCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "home");
                // The item id is taken from the current adapter data at the tapped position and
                // passed with type "home".
                bundle.putString("id", beanCommonAdapter.getAllData().get(position).getId());
                gotoActivity(GoodsDetailsActivity.class, bundle);
            }
        });
        requestData();
    }


    @Override
    public void requestData() {
        if (TYPE_SUPPLY.equals(type)) {
            requestList("1");
        } else if (TYPE_DEMAND.equals(type)) {
            requestList("2");
        }
    }

    /**
     * The parameter shadows the type field and holds "1" or "2". Values go in this order: city,
     * region code, type, order, orderType, page, childId, two empty strings, condition.
     */
    private void requestList(String type) {
        LogUtil.e("地区id:" + regionId);
        getPresenter().getHomeList(citySelect, regionId, type, order, orderType, getPage(), childId, "", "", newoldType);
    }

    @Override
    public void getHomeListSuc(SupplyCommoditySupplyAndDemandBean bean) {
        if (bean.getList() != null) {
            if (isRefresh()) {
                beanCommonAdapter.clearData();
            }
            beanCommonAdapter.addAllData(bean.getList());
            successAfter(beanCommonAdapter.getAllData().size());
        }
    }

    @Override
    public void getFirstClassClassificationSuc(MoreClassificationOneBean bean) {
        if (bean.getList() != null && bean.getList().size() > 0) {
            mLeftCommonAdapter.clearData();
            mLeftCommonAdapter.addAllData(bean.getList());
            setLeftSelect();
            mLeftCommonAdapter.notifyDataSetChanged();
            Log.e("测试", "getFirstClassClassificationSuc: ");
            if (CheckUtil.isEmpty(parent_id)) {
                parent_id = mLeftCommonAdapter.getAllData().get(0).getId();
            }
            getPresenter().getTwoLevelClassification(parent_id);
        }
    }

    /**
     * Scans every row, so the last row whose id matches parent_id wins. With no match, index keeps
     * its old value, which is 0 at start. That is also the row chosen when parent_id is empty.
     */
    private void setLeftSelect() {
        for (int i = 0; i < mLeftCommonAdapter.getAllData().size(); i++) {
            if (mLeftCommonAdapter.getAllData().get(i).getId().equals(parent_id)) {
                index = i;
            }

        }
    }

    @Override
    public void getTwoLevelClassificationSuc(MoreClassificationTwoBean bean) {
        //展示右边列表数据
        if (bean.getList() != null && bean.getList().size() > 0) {
            mRightCommonAdapter.clearData();
            for (MoreClassificationTwoBean.ListBean classBean : bean.getList()) {
                List<ClassBean.ClassChBean> strings = new ArrayList<>();
                for (int i = 0; i < classBean.getData().size(); i++) {
                    strings.add(new ClassBean.ClassChBean(classBean.getData().get(i).getId(), classBean.getData().get(i).getName()));
                }
                mRightCommonAdapter.addData(new ClassBean(classBean.getTitle(), strings));
            }
        }
    }

    @Override
    public void getRegionListSuc(RegionBean bean) {
        // Replaces the list, so a rebuilt view's new request does not add the provinces again. The
        // UI work is posted through the handler so it runs on the main thread.
        mRegionBeans.clear();
        mRegionBeans.addAll(bean.getList());
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
        failureAfter(beanCommonAdapter.getAllData().size());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Refresh(EventBean eventBean) {
        if (7 == eventBean.getFlag() || 6 == eventBean.getFlag()
                || 11 == eventBean.getFlag() || 12 == eventBean.getFlag()) {
            startRefresh();
        }
    }

    /**
     * 城市更新后刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpDateCityEvent(UpdateCityEvent event) {
        // The picked city (name and ad code) becomes the city filter, and the list reloads from
        // its first page.
        LogUtil.eSuper(event.getCity());
        citySelect = event.getCity();
        regionId = event.getCode();
        startRefresh();
    }

    /**
     * Re-reads the stored city and sends a request for the current page directly, without going
     * through startRefresh().
     */
    public void refreshData() {
        citySelect = (String) SPUtil.get("pickCityName", "");
        if (TYPE_SUPPLY.equals(type)) {
            requestList("1");
        } else if (TYPE_DEMAND.equals(type)) {
            requestList("2");
        }
    }

    /**
     * Does the region UI work on the main looper. When the fragment has been collected, the
     * message is dropped.
     */
    public static class MyHandler extends Handler {
        private WeakReference<Fragment> reference;

        MyHandler(Fragment fragment) {
            reference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SupplyCommoditySupplyAndDemandFragment fragment = (SupplyCommoditySupplyAndDemandFragment) reference.get();
            if (fragment != null) {
                switch (msg.what) {
                    case MSG_LOAD_SUCCESS:
                        fragment.isLoaded = true;
                        // Province names are appended in response order. The city list starts with
                        // the first province's cities, which matches mProvinceIndex 0.
                        for (RegionBean.ListBean listBean : fragment.mRegionBeans) {
                            fragment.mProvinceCommonAdapter.addData(listBean.getName());
                        }
                        fragment.mCityCommonAdapter.addAllData(fragment.mRegionBeans.get(0).get_child());
                        break;
                    case MSG_LOAD_FAILED:
                        fragment.showToast("城市数据解析失败");
                        break;
                    default:
                        break;
                }
            }
        }
    }

    public boolean isShowing() {
        return isShowing;
    }

    /**
     * Toggles: when the panel is already open it closes it instead. To open, it makes the panel
     * visible, waits for a layout pass to measure its height, then slides it from -height to 0
     * over 200 ms.
     */
    public void newoldshow() {
        if (isShowing()) {
            hide();
            return;
        }
        isShowing = true;
        Log.e("测试", "newoldshow: ");
        decorMaxView.setVisibility(View.VISIBLE);
        decorMaxView.getViewTreeObserver().addOnGlobalLayoutListener(new
                                                                             ViewTreeObserver.OnGlobalLayoutListener() {
                                                                                 @Override
                                                                                 public void onGlobalLayout() {
                                                                                     // The listener removes itself, so the measure and
                                                                                     // animation run once per open.
                                                                                     decorMaxView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                                                                     panelHeight = decorMaxView.getHeight();
                                                                                     Log.e("测试", "panelHeight: " + panelHeight);
                                                                                     ObjectAnimator animator = ObjectAnimator.ofFloat(decorMaxView, "translationY", -panelHeight, 0);
                                                                                     animator.setInterpolator(new DecelerateInterpolator());
                                                                                     animator.setDuration(200).start();
                                                                                 }
                                                                             });
    }

    /**
     * Does nothing when the panel is closed.
     */
    public void hide() {
        if
        (!isShowing()) return;
        isClickScreen = false;
        isShowing = false;
        decorMaxView.getViewTreeObserver().addOnGlobalLayoutListener(new
                                                                             ViewTreeObserver.OnGlobalLayoutListener() {
                                                                                 @Override
                                                                                 public void onGlobalLayout() {
                                                                                     decorMaxView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                                                                     panelHeight = decorMaxView.getHeight() * 2;
                                                                                 }
                                                                             });
        // The slide distance is the panelHeight at the moment the animator is built. The listener
        // registered above sets it to twice the measured height only on the next layout pass.
        ObjectAnimator animator = ObjectAnimator.ofFloat(decorMaxView, "translationY", 0, -panelHeight).setDuration(200);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The panel is set to GONE only after the slide ends, so the animation stays
                // visible.
                decorMaxView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
    }
    //筛选数据

    private void initPopupWindow() {
        View view = View.inflate(mContext, R.layout.pop_search_class_layout, null);
        int height = ScreenUtil.getScreenHeight() - ScreenUtil.getStatusBarHeight() - DensityUtil.dp2px(100);
        mClassPw = new BasePopupWindow.Builder().setContentView(view)
                .setAnimationStyle(R.style.DialogCentreAnim)
                .setHeight(height)
                .setWidth(ScreenUtil.getScreenWidth())
                .setFocusable(false)
                .setTouchable(false).create();
        mLvSearchClassLeft = (ListView) view.findViewById(R.id.lv_search_class_left);
        mLvRightSearchClass = (ListView) view.findViewById(R.id.lv_right_search_class);
        SideBar sideBar = (SideBar) view.findViewById(R.id.side_bar_search_class);
        mLeftCommonAdapter = new BaseCommonAdapter<MoreClassificationOneBean.ListBean>(mContext, R.layout.lv_more_class_left_item_layout) {
            @Override
            protected void convert(BaseViewHolder holder, MoreClassificationOneBean.ListBean item, int i) {
                TextView itemView = holder.getView(R.id.tv_more_class_left_item);
                // The row at index gets the line marker, a white background and the theme text
                // colour. The others get a gray background and dark text.
                if (index == i) {
                    holder.setVisible(R.id.view_more_class_left_line, true);
                    itemView.setBackgroundResource(R.color.white);
                    itemView.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
                } else {
                    holder.setVisible(R.id.view_more_class_left_line, false);
                    itemView.setBackgroundResource(R.color.app_gray_bg);
                    itemView.setTextColor(ContextCompat.getColor(mContext, R.color.light_black));
                }
                holder.setText(R.id.tv_more_class_left_item, item.getName());
            }
        };
        mLvSearchClassLeft.setAdapter(mLeftCommonAdapter);
        mLvSearchClassLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                // Highlights the row, sets parent_id and loads its second-level groups. The list
                // filter does not change until a right-side item or the header is picked.
                index = i;
                mLeftCommonAdapter.notifyDataSetChanged();
                parent_id = mLeftCommonAdapter.getAllData().get(i).getId();
                getPresenter().getTwoLevelClassification(parent_id);
            }
        });

        //右侧列表
        mRightCommonAdapter = new BaseCommonAdapter<ClassBean>(mContext, R.layout.lv_more_class_right_item_layout) {
            @Override
            protected void convert(BaseViewHolder holder, final ClassBean item, int position) {
                holder.setVisible(R.id.catalog, true);
                holder.setText(R.id.catalog, item.getTag());
                GridViewScroll gridViewContent = holder.getView(R.id.afl_content);
                BaseCommonAdapter<ClassBean.ClassChBean> contentAdapter = new BaseCommonAdapter<ClassBean.ClassChBean>(mContext, R.layout.afl_more_class_content_item_layout) {

                    @Override
                    protected void convert(BaseViewHolder holder, ClassBean.ClassChBean item, int i) {
                        holder.setText(R.id.tv_more_right_content_item, item.getName());
                    }
                };
                gridViewContent.setAdapter(contentAdapter);
                // Each group has its own grid adapter, rebuilt every time the group row is bound.
                contentAdapter.addAllData(item.getStrings());
                gridViewContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Picking a child sets it as the category filter, resets the price sort,
                        // relabels the tab, reloads and closes the popup.
                        childId = item.getStrings().get(position).getId();
                        childName = item.getStrings().get(position).getName();
                        order = "0";
                        orderType = "0";
                        mCbSearchClass.setText(childName);
                        startRefresh();
                        mClassPw.dismiss();
                    }
                });
            }
        };
        mLvRightSearchClass.setAdapter(mRightCommonAdapter);
        View headView = View.inflate(mContext, R.layout.lv_head_more_class_layout, null);
        TextView tvHeadMoreClassAll = (TextView) headView.findViewById(R.id.tv_lv_head_more_class_all);
        tvHeadMoreClassAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                order = "0";
                orderType = "0";
                // "全部" filters by the whole first-level category: childId takes the selected
                // parent_id.
                childId = parent_id;
                childName = "全部";
                mCbSearchClass.setText(childName);
                startRefresh();
                mClassPw.dismiss();
            }
        });
        mLvRightSearchClass.addHeaderView(headView);
        sideBar.setOnStrSelectCallBack(new SideBar.ISideBarSelectCallBack() {
            @Override
            public void onSelectStr(int index, String selectStr) {
                LogUtil.eSuper(selectStr);
                // Jumps to the first group whose tag equals the letter picked on the side bar; the
                // header row shifts list positions by one. A letter with no group leaves the list
                // where it was.
                for (int i = 0; i < mRightCommonAdapter.getAllData().size(); i++) {
                    if (mRightCommonAdapter.getAllData().get(i).getTag().equals(selectStr)) {
                        mLvRightSearchClass.setSelection(i + mLvRightSearchClass.getHeaderViewsCount());
                        return;
                    }
                }
            }
        });

        View viewRegion = View.inflate(mContext, R.layout.pop_search_region_layout, null);
        mRegionPw = new BasePopupWindow.Builder().setContentView(viewRegion)
                .setAnimationStyle(R.style.DialogCentreAnim)
                .setHeight(height)
                .setWidth(ScreenUtil.getScreenWidth())
                .setFocusable(false)
                .setTouchable(false).create();
        mTvSearchRegionSelected = (TextView) viewRegion.findViewById(R.id.tv_search_region_selected);
        // Shows "全国" until a city is picked.
        mTvSearchRegionSelected.setText("全国");
        mTvSearchRegionLocation = (TextView) viewRegion.findViewById(R.id.tv_search_region_location);
        mLvSearchRegionLeft = (ListView) viewRegion.findViewById(R.id.lv_search_region_left);
        mLvSearchRegionRight = (ListView) viewRegion.findViewById(R.id.lv_search_region_right);
        mTvSearchRegionLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选中第一个与定位城市同名的城市后结束查找
                outer:
                for (int i = 0; i < mRegionBeans.size(); i++) {
                    for (int j = 0; j < mRegionBeans.get(i).get_child().size(); j++) {
                        if (mRegionBeans.get(i).get_child().get(j).getName().equals(mLocationCity)) {
                            LogUtil.eSuper("aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa");
                            mCityIndex = j;
                            mProvinceIndex = i;
                            mCityCommonAdapter.clearData();
                            mCityCommonAdapter.addAllData(mRegionBeans.get(i).get_child());
                            mCityCommonAdapter.notifyDataSetChanged();
                            mProvinceCommonAdapter.notifyDataSetChanged();
                            mCbSearchRegion.setText(mCityCommonAdapter.getAllData().get(j).getName());
                            mTvSearchRegionSelected.setText(mCityCommonAdapter.getAllData().get(j).getName());
                            regionId = mCityCommonAdapter.getAllData().get(j).getAd_code();
                            citySelect = mCityCommonAdapter.getAllData().get(j).getName();
                            mLvSearchRegionLeft.smoothScrollToPosition(i);
                            mLvSearchRegionRight.smoothScrollToPosition(j);
                            startRefresh();
                            break outer;
                        }
                    }
                }
                mRegionPw.dismiss();
            }
        });
        mProvinceCommonAdapter = new BaseCommonAdapter<String>(mContext, R.layout.lv_search_region_province_item_layout) {
            @Override
            protected void convert(BaseViewHolder holder, String item, int position) {
                TextView itemView = holder.getView(R.id.tv_search_region_name);
                // The row at mProvinceIndex is drawn white with its tag marker and theme-coloured
                // text.
                if (position == mProvinceIndex) {
                    itemView.setBackgroundResource(R.color.white);
                    holder.setVisible(R.id.v_search_region_select_tag, true);
                    itemView.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
                } else {
                    itemView.setBackgroundResource(R.color.app_gray_bg);
                    holder.setVisible(R.id.v_search_region_select_tag, false);
                    itemView.setTextColor(ContextCompat.getColor(mContext, R.color.light_black));
                }
                itemView.setText(item);
            }
        };
        mLvSearchRegionLeft.setAdapter(mProvinceCommonAdapter);
        mCityCommonAdapter = new BaseCommonAdapter<RegionBean.ListBean.ChildBean>(mContext, R.layout.lv_search_region_province_item_layout) {
            @Override
            protected void convert(BaseViewHolder holder, RegionBean.ListBean.ChildBean item, int position) {
                TextView itemView = holder.getView(R.id.tv_search_region_name);
                // Only the row at mCityIndex is drawn in the theme colour. -1 highlights none.
                if (position == mCityIndex) {
                    itemView.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
                } else {
                    itemView.setTextColor(ContextCompat.getColor(mContext, R.color.light_black));
                }
                itemView.setText(item.getName());
            }
        };
        mLvSearchRegionRight.setAdapter(mCityCommonAdapter);
        mLvSearchRegionRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a city sets the city name and ad code as the filter, relabels the tab
                // and the header, reloads and closes the popup.
                mCityIndex = position;
                mCityCommonAdapter.notifyDataSetChanged();
                mCbSearchRegion.setText(mCityCommonAdapter.getAllData().get(position).getName());
                mTvSearchRegionSelected.setText(mCityCommonAdapter.getAllData().get(position).getName());
                regionId = mCityCommonAdapter.getAllData().get(position).getAd_code();
                citySelect = mCityCommonAdapter.getAllData().get(position).getName();
                startRefresh();
                mRegionPw.dismiss();
            }
        });
        mLvSearchRegionLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int
                    position, long id) {
                // Picking a province only switches the city list and clears the city highlight. No
                // reload happens until a city is picked.
                mCityIndex = -1;
                mProvinceIndex = position;
                mCityCommonAdapter.clearData();
                mCityCommonAdapter.addAllData(mRegionBeans.get(position).get_child());
                mCityCommonAdapter.notifyDataSetChanged();
                mProvinceCommonAdapter.notifyDataSetChanged();
            }
        });
    }
}
