/*
 * Filter state lives in fields that the controls write and requestData reads. Each region,
 * category, price or new/used choice sets its field, relabels its header checkbox and calls
 * startRefresh, and requestData then sends every filter plus the page to SearchPresenter.
 * Presenter callbacks fill the adapters: results are replaced or appended according to the refresh
 * state, and loading the first-level categories triggers the second-level load for the first row.
 * The region list feeds the province column, the city column and the location button. Two popups
 * drop down below the filter header and an inline list holds the new/used choice; setScreenDefault
 * closes whichever is open before a header opens another.
 */
package com.torvelio.gongjianwang.ui.supplyCommodity.activity;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.ui.common.activity.GoodsDetailsActivity;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.ClassBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.MoreClassificationOneBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.MoreClassificationTwoBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.NewOldBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.RegionBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.SearchDataBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.SearchResultBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.contract.SearchConteact;
import com.torvelio.gongjianwang.ui.supplyCommodity.presenter.SearchPresenter;
import com.torvelio.gongjianwang.util.LoginUtils;
import com.torvelio.gongjianwang.widget.MaxHeightView;
import com.torvelio.gongjianwang.widget.SideBar;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.base.BaseActivityRefresh;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.system.DensityUtil;
import com.yang.base.utils.system.SPUtil;
import com.yang.base.utils.system.ScreenUtil;
import com.yang.base.widgets.GridViewScroll;
import com.yang.base.widgets.dialog.BasePopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Keyword search of supply ("keyType" "supply", type "1") or demand ("seek", type "2") posts. Before
 * the first search it shows the member's search history; then the paged results with region,
 * category, price and new/used filters. Started with "cate_id"/"cate_name" it searches that
 * category at once. A guest searches without history.
 */
public class SearchActivity extends BaseActivityRefresh<SearchPresenter, RecyclerView> implements SearchConteact.View {
    @BindView(R.id.et_search)
    EditText mEtSearch;
    /**
     * Visible only before the first search; showResult hides it and shows mLlSearchResult.
     */
    @BindView(R.id.ll_search_history)
    LinearLayout mLlSearchHistory;
    @BindView(R.id.gv_search_history)
    GridViewScroll mGvSearchHistory;
    @BindView(R.id.ll_search_result)
    LinearLayout mLlSearchResult;
    /**
     * Filter header row; both filter popups drop down directly below it.
     */
    @BindView(R.id.ll_search_result_title)
    LinearLayout mLlSearchResultTitle;
    /**
     * The four header checkboxes mark the open filter and take the chosen value as their text.
     */
    @BindView(R.id.cb_search_region)
    CheckBox mCbSearchRegion;
    @BindView(R.id.cb_search_class)
    CheckBox mCbSearchClass;
    @BindView(R.id.cb_search_price)
    CheckBox mCbSearchPrice;
    @BindView(R.id.cb_search_newold)
    CheckBox mCbSearchNewOld;
    /**
     * Inline panel around the new/used list; it is shown and hidden rather than popped up.
     */
    @BindView(R.id.decor_maxview)
    MaxHeightView mDecorMaxView;
    @BindView(R.id.decor_screen_lv)
    ListView mDecorScreenLv;

    /**
     * "1" for supply and "2" for demand; it goes with every history, delete and search call.
     */
    private String type;
    /**
     * Member id, empty for a guest; history is loaded and cleared only when it is set.
     */
    private String uid;
    /**
     * False until the first search; requestData sends nothing before it.
     */
    private boolean searched = false;
    /**
     * Filter values sent with every search; "" means no filter.
     */
    private String keyword = "";
    /**
     * Ad code of the chosen city; empty means the whole country, which matches the popup's initial
     * "全国" label.
     */
    private String regionId = "";
    /**
     * Category id: a second-level id from the grid, the first-level parentId from "全部", or the
     * "cate_id" extra. search() accepts an empty keyword while this is set.
     */
    private String childId = "";
    /**
     * Both stay "0" until the price header is first tapped; after that order is "1" and orderType
     * alternates between "1" and "0".
     */
    private String order = "0";
    private String orderType = "0";
    /**
     * The checked new/used word, "全新" or "二手"; once set it can be switched but not cleared.
     */
    private String newoldType = "";
    /**
     * False means the next price tap sorts with orderType "1" and the up arrow; each tap flips it.
     */
    private boolean mPriceFlag;

    private BaseCommonAdapter<String> mHistoryAdapter;
    private CommonAdapter<SearchResultBean.ListBean> beanCommonAdapter;
    private BaseCommonAdapter<NewOldBean> mNewOldAdapter;

    /**
     * Category and region popups, built once in initPopupWindow and reused for every opening.
     */
    private BasePopupWindow mClassPw;
    private BasePopupWindow mRegionPw;
    private ListView mLvRightSearchClass;
    private BaseCommonAdapter<MoreClassificationOneBean.ListBean> mLeftCommonAdapter;
    private BaseCommonAdapter<ClassBean> mRightCommonAdapter;
    /**
     * Row of the highlighted first-level category; parentId holds that row's id.
     */
    private int index = 0;
    private String parentId;
    /**
     * Provinces with their nested cities. The province tap, the location button and the emptiness
     * check before the region popup opens all read this list.
     */
    private List<RegionBean.ListBean> mRegionBeans = new ArrayList<>();
    private BaseCommonAdapter<String> mProvinceCommonAdapter;
    private BaseCommonAdapter<RegionBean.ListBean.ChildBean> mCityCommonAdapter;
    private TextView mTvSearchRegionSelected;
    /**
     * Highlighted province and city rows; a city index of -1 means no city is highlighted.
     */
    private int mProvinceIndex = 0;
    private int mCityIndex = -1;

    @Override
    public SearchPresenter initPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        setTitleBar("搜索");
        Bundle extras = getIntent().getExtras();
        // Extras are read without a null check, so the activity must be started with a bundle; any
        // "keyType" other than "seek", including none, means supply.
        type = "seek".equals(extras.getString("keyType")) ? "2" : "1";
        uid = LoginUtils.getInstance().readUserInfo().getId();
        // Adapters and popups are built before the presenter calls whose callbacks fill them.
        initHistory();
        initResultList();
        initNewOld();
        initPopupWindow();
        // Started from a category: that category is the filter and the results show at once.
        if (CheckUtil.isNotEmpty(extras.getString("cate_id"))) {
            childId = extras.getString("cate_id");
            mCbSearchClass.setText(extras.getString("cate_name"));
            showResult();
        }
        // A guest sends no history request, so the history grid stays empty.
        if (CheckUtil.isNotEmpty(uid)) {
            getPresenter().getSearchData(uid, type);
        }
        // Categories and regions load for everyone; the region header will not open until the
        // region list has arrived.
        getPresenter().getFirstClassClassification();
        getPresenter().getRegionList();
    }

    private void initHistory() {
        mHistoryAdapter = new BaseCommonAdapter<String>(mContext, R.layout.gv_search_history_item_layout) {
            @Override
            protected void convert(BaseViewHolder holder, String item, int position) {
                holder.setText(R.id.tv_search_history_item, item);
            }
        };
        mGvSearchHistory.setAdapter(mHistoryAdapter);
        // A tapped history word fills the search box and runs search, so it goes through the same
        // empty check as a typed word.
        mGvSearchHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mEtSearch.setText(mHistoryAdapter.getAllData().get(position));
                search();
            }
        });
    }

    private void initResultList() {
        beanCommonAdapter = new CommonAdapter<SearchResultBean.ListBean>(mContext, R.layout.rv_supply_commodity_supply_and_demand_item_layout) {
            @Override
            protected void convert(ViewHolder holder, SearchResultBean.ListBean bean, int position) {
                ImageView icon = holder.getView(R.id.iv_supply_and_demand_item_icon);
                GlideUtil.loadImg(mContext, bean.getImgs(), icon);
                holder.setText(R.id.tv_supply_and_demand_item_title, bean.getTitle());
                // Address and contact name are separated by a full-width space, and the unit label
                // reads 元/ followed by the unit name.
                holder.setText(R.id.tv_supply_and_demand_item_address_and_name, bean.getAddress() + "　" + bean.getLinkname());
                holder.setText(R.id.tv_supply_and_demand_item_type, bean.getCate_name());
                holder.setText(R.id.tv_supply_and_demand_item_price, bean.getPrice());
                holder.setText(R.id.tv_supply_and_demand_item_company, String.format("元/%s", bean.getUnit_name()));
                holder.setText(R.id.tv_supply_and_demand_item_time, bean.getTime());
                TextView typeName = holder.getView(R.id.tv_supply_and_demand_item_type_name);
                // Same new/used tag as the home lists: "二手…" on the second-hand background,
                // other non-empty tags on the new one, none hidden.
                if (CheckUtil.isNotEmpty(bean.getNewoldtype())) {
                    typeName.setVisibility(View.VISIBLE);
                    typeName.setBackgroundResource(bean.getNewoldtype().contains("二手") ? R.drawable.shop_two_bg : R.drawable.shop_one_bg);
                    typeName.setText(bean.getNewoldtype());
                } else {
                    typeName.setVisibility(View.GONE);
                }
            }
        };
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext));
        mRefreshView.setAdapter(beanCommonAdapter);
        // A tapped result opens GoodsDetailsActivity with type "home" and the id of the post at
        // that adapter position.
        beanCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "home");
                bundle.putString("id", beanCommonAdapter.getAllData().get(position).getId());
                gotoActivity(GoodsDetailsActivity.class, bundle);
            }
        });
    }

    /**
     * The new/used panel: "全新" and "二手", at most one checked; the checked word is the filter.
     */
    private void initNewOld() {
        mNewOldAdapter = new BaseCommonAdapter<NewOldBean>(mContext, R.layout.item_search_new_old) {
            @Override
            protected void convert(BaseViewHolder holder, NewOldBean bean, int position) {
                TextView title = holder.getView(R.id.new_old_title);
                title.setText(bean.getNewold());
                title.setTypeface(bean.isChecked() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                holder.setVisible(R.id.new_old_icon, bean.isChecked());
            }
        };
        mNewOldAdapter.addData(new NewOldBean("全新", false));
        mNewOldAdapter.addData(new NewOldBean("二手", false));
        mDecorScreenLv.setAdapter(mNewOldAdapter);
        mDecorScreenLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Checks the tapped row and unchecks the other one, so exactly one stays checked
                // after any tap.
                for (int i = 0; i < mNewOldAdapter.getAllData().size(); i++) {
                    mNewOldAdapter.getAllData().get(i).setChecked(i == position);
                }
                mNewOldAdapter.notifyDataSetChanged();
                // The word becomes both the filter and the header label; the panel then closes and
                // the search runs again.
                newoldType = mNewOldAdapter.getAllData().get(position).getNewold();
                mCbSearchNewOld.setText(newoldType);
                mDecorMaxView.setVisibility(View.GONE);
                startRefresh();
            }
        });
    }

    private void initPopupWindow() {
        // Screen height minus the status bar minus 100dp. For example, a 1920px screen with a 72px
        // status bar at density 3 gives 1920 − 72 − 300 = 1548px. The region popup uses the same
        // height.
        int height = ScreenUtil.getScreenHeight() - ScreenUtil.getStatusBarHeight() - DensityUtil.dp2px(100);
        View view = View.inflate(mContext, R.layout.pop_search_class_layout, null);
        mClassPw = new BasePopupWindow.Builder().setContentView(view)
                .setAnimationStyle(R.style.DialogCentreAnim)
                .setHeight(height)
                .setWidth(ScreenUtil.getScreenWidth())
                .setFocusable(false)
                .setTouchable(false).create();
        ListView lvSearchClassLeft = (ListView) view.findViewById(R.id.lv_search_class_left);
        mLvRightSearchClass = (ListView) view.findViewById(R.id.lv_right_search_class);
        SideBar sideBar = (SideBar) view.findViewById(R.id.side_bar_search_class);
        // Left column: the row at index gets a white background, the theme text color and a marker
        // line; every other row is gray.
        mLeftCommonAdapter = new BaseCommonAdapter<MoreClassificationOneBean.ListBean>(mContext, R.layout.lv_more_class_left_item_layout) {
            @Override
            protected void convert(BaseViewHolder holder, MoreClassificationOneBean.ListBean item, int i) {
                TextView itemView = holder.getView(R.id.tv_more_class_left_item);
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
        lvSearchClassLeft.setAdapter(mLeftCommonAdapter);
        lvSearchClassLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                // Moves the highlight to the tapped row and loads that category's second-level
                // groups, which arrive in getTwoLevelClassificationSuc.
                index = i;
                mLeftCommonAdapter.notifyDataSetChanged();
                parentId = mLeftCommonAdapter.getAllData().get(i).getId();
                getPresenter().getTwoLevelClassification(parentId);
            }
        });
        // Right column: each row is one letter group, with its tag as the heading and its
        // categories in a grid.
        mRightCommonAdapter = new BaseCommonAdapter<ClassBean>(mContext, R.layout.lv_more_class_right_item_layout) {
            @Override
            protected void convert(BaseViewHolder holder, final ClassBean item, int position) {
                holder.setVisible(R.id.catalog, true);
                holder.setText(R.id.catalog, item.getTag());
                GridViewScroll gridViewContent = holder.getView(R.id.afl_content);
                // A new grid adapter is created on every bind, so a recycled row shows only the
                // group it is bound to.
                BaseCommonAdapter<ClassBean.ClassChBean> contentAdapter = new BaseCommonAdapter<ClassBean.ClassChBean>(mContext, R.layout.afl_more_class_content_item_layout) {
                    @Override
                    protected void convert(BaseViewHolder holder, ClassBean.ClassChBean item, int i) {
                        holder.setText(R.id.tv_more_right_content_item, item.getName());
                    }
                };
                gridViewContent.setAdapter(contentAdapter);
                contentAdapter.addAllData(item.getStrings());
                gridViewContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // childId takes the tapped category's id and the header shows its name;
                        // the popup then closes and results refresh.
                        childId = item.getStrings().get(position).getId();
                        mCbSearchClass.setText(item.getStrings().get(position).getName());
                        mClassPw.dismiss();
                        startRefresh();
                    }
                });
            }
        };
        View headView = View.inflate(mContext, R.layout.lv_head_more_class_layout, null);
        headView.findViewById(R.id.tv_lv_head_more_class_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "全部" filters by the first-level category itself.
                childId = parentId;
                mCbSearchClass.setText("全部");
                mClassPw.dismiss();
                startRefresh();
            }
        });
        mLvRightSearchClass.addHeaderView(headView);
        mLvRightSearchClass.setAdapter(mRightCommonAdapter);
        sideBar.setOnStrSelectCallBack(new SideBar.ISideBarSelectCallBack() {
            @Override
            public void onSelectStr(int index, String selectStr) {
                // Jumps to the letter's group; the header row shifts list positions by one.
                for (int i = 0; i < mRightCommonAdapter.getAllData().size(); i++) {
                    if (mRightCommonAdapter.getAllData().get(i).getTag().equals(selectStr)) {
                        // For example, a letter whose group is at adapter index 2, with one header
                        // row, scrolls to list position 3. A letter with no group does nothing.
                        mLvRightSearchClass.setSelection(i + mLvRightSearchClass.getHeaderViewsCount());
                        return;
                    }
                }
            }
        });

        // Region popup: provinces on the left, the chosen province's cities on the right, and the
        // current choice in the top label.
        View viewRegion = View.inflate(mContext, R.layout.pop_search_region_layout, null);
        mRegionPw = new BasePopupWindow.Builder().setContentView(viewRegion)
                .setAnimationStyle(R.style.DialogCentreAnim)
                .setHeight(height)
                .setWidth(ScreenUtil.getScreenWidth())
                .setFocusable(false)
                .setTouchable(false).create();
        mTvSearchRegionSelected = (TextView) viewRegion.findViewById(R.id.tv_search_region_selected);
        mTvSearchRegionSelected.setText("全国");
        TextView tvSearchRegionLocation = (TextView) viewRegion.findViewById(R.id.tv_search_region_location);
        ListView lvSearchRegionLeft = (ListView) viewRegion.findViewById(R.id.lv_search_region_left);
        ListView lvSearchRegionRight = (ListView) viewRegion.findViewById(R.id.lv_search_region_right);
        mProvinceCommonAdapter = new BaseCommonAdapter<String>(mContext, R.layout.lv_search_region_province_item_layout) {
            @Override
            protected void convert(BaseViewHolder holder, String item, int position) {
                TextView itemView = holder.getView(R.id.tv_search_region_name);
                // The province row at mProvinceIndex gets a white background, the marker and the
                // theme color.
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
        lvSearchRegionLeft.setAdapter(mProvinceCommonAdapter);
        mCityCommonAdapter = new BaseCommonAdapter<RegionBean.ListBean.ChildBean>(mContext, R.layout.lv_search_region_province_item_layout) {
            @Override
            protected void convert(BaseViewHolder holder, RegionBean.ListBean.ChildBean item, int position) {
                TextView itemView = holder.getView(R.id.tv_search_region_name);
                holder.setVisible(R.id.v_search_region_select_tag, false);
                // Cities never show the marker; only the text color marks mCityIndex, so -1 leaves
                // every city plain.
                itemView.setTextColor(ContextCompat.getColor(mContext, position == mCityIndex ? R.color.theme_color : R.color.light_black));
                itemView.setText(item.getName());
            }
        };
        lvSearchRegionRight.setAdapter(mCityCommonAdapter);
        lvSearchRegionLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A province only reloads the city column; the filter changes when a city is
                // tapped.
                mCityIndex = -1;
                mProvinceIndex = position;
                mCityCommonAdapter.clearData();
                mCityCommonAdapter.addAllData(mRegionBeans.get(position).get_child());
                // Redrawing the provinces moves the highlight to the tapped row.
                mProvinceCommonAdapter.notifyDataSetChanged();
            }
        });
        lvSearchRegionRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Unlike a province tap, a city tap applies the region filter at once.
                mCityIndex = position;
                mCityCommonAdapter.notifyDataSetChanged();
                selectCity(mCityCommonAdapter.getAllData().get(position));
            }
        });
        tvSearchRegionLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selects the city last located by LocationService, if the list holds it.
                String locationCity = (String) SPUtil.get("cityName", "");
                // Scans provinces in order and the cities within each. The first exact name match
                // moves both highlights, loads that province's cities and applies the city through
                // selectCity, which also closes the popup.
                for (int i = 0; i < mRegionBeans.size(); i++) {
                    List<RegionBean.ListBean.ChildBean> cities = mRegionBeans.get(i).get_child();
                    for (int j = 0; j < cities.size(); j++) {
                        if (cities.get(j).getName().equals(locationCity)) {
                            mProvinceIndex = i;
                            mCityIndex = j;
                            mCityCommonAdapter.clearData();
                            mCityCommonAdapter.addAllData(cities);
                            mProvinceCommonAdapter.notifyDataSetChanged();
                            selectCity(cities.get(j));
                            return;
                        }
                    }
                }
                // With no match the popup just closes and the region filter keeps its previous
                // value.
                mRegionPw.dismiss();
            }
        });
    }

    /**
     * Used by both the city tap and the location button: the city's ad code becomes regionId, the
     * header and the popup label show its name, and the results refresh.
     */
    private void selectCity(RegionBean.ListBean.ChildBean city) {
        regionId = city.getAd_code();
        mCbSearchRegion.setText(city.getName());
        mTvSearchRegionSelected.setText(city.getName());
        mRegionPw.dismiss();
        startRefresh();
    }

    /**
     * Clears the checked look of the filter headers before the tapped one is marked.
     */
    private void setScreenDefault() {
        mCbSearchRegion.setChecked(false);
        mCbSearchClass.setChecked(false);
        mCbSearchPrice.setChecked(false);
        mCbSearchNewOld.setChecked(false);
        // Also hides the new/used panel and closes any open popup, so a header tap never leaves
        // two filters open.
        mDecorMaxView.setVisibility(View.GONE);
        if (mRegionPw.isShowing()) {
            mRegionPw.dismiss();
        }
        if (mClassPw.isShowing()) {
            mClassPw.dismiss();
        }
    }

    @OnClick({R.id.tv_search, R.id.tv_search_history_clear, R.id.ll_search_region, R.id.ll_search_class, R.id.ll_search_price, R.id.ll_search_newold})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                search();
                break;
            case R.id.tv_search_history_clear:
                // Only a member can clear history; the grid empties when deleteSearchDataSuc
                // arrives.
                if (CheckUtil.isNotEmpty(uid)) {
                    getPresenter().deleteSearchData(uid, type);
                }
                break;
            case R.id.ll_search_region:
                setScreenDefault();
                mCbSearchRegion.setChecked(true);
                // The header is checked even when the popup cannot open yet because the region
                // list has not arrived.
                if (mRegionBeans.isEmpty()) {
                    showToast("省市区数据没有准备好");
                } else {
                    mRegionPw.showAsDropDown(mLlSearchResultTitle);
                }
                break;
            case R.id.ll_search_class:
                setScreenDefault();
                mCbSearchClass.setChecked(true);
                // Opens even before categories have loaded, in which case both columns are empty.
                mClassPw.showAsDropDown(mLlSearchResultTitle);
                break;
            case R.id.ll_search_price:
                setScreenDefault();
                mCbSearchPrice.setChecked(true);
                // Alternates: ascending (up arrow) first, then descending (down arrow).
                order = "1";
                // For example, the first tap sees mPriceFlag false, so it sends orderType "1",
                // shows the up arrow and sets the flag to true; the second tap sends "0" with the
                // down arrow.
                orderType = mPriceFlag ? "0" : "1";
                Drawable drawable = ContextCompat.getDrawable(mContext, mPriceFlag ? R.mipmap.home_list_time_down : R.mipmap.home_list_time_up);
                // setCompoundDrawables draws nothing unless bounds are set, so the arrow is given
                // its minimum size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mCbSearchPrice.setCompoundDrawables(null, null, drawable, null);
                mPriceFlag = !mPriceFlag;
                startRefresh();
                break;
            case R.id.ll_search_newold:
                // Visibility is read before setScreenDefault hides the panel, so a second tap on
                // this header closes the panel instead of reopening it.
                boolean show = mDecorMaxView.getVisibility() != View.VISIBLE;
                setScreenDefault();
                mCbSearchNewOld.setChecked(true);
                mDecorMaxView.setVisibility(show ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Searches the typed keyword; with no keyword it needs a category to search by.
     */
    private void search() {
        // The keyword is trimmed, so a box holding only spaces counts as no keyword.
        keyword = mEtSearch.getText().toString().trim();
        if (CheckUtil.isEmpty(keyword) && CheckUtil.isEmpty(childId)) {
            showToast("请输入要搜索的内容");
            return;
        }
        showResult();
        startRefresh();
    }

    /**
     * Sets searched so requestData starts sending, and swaps the history block for the results; it
     * does not fetch anything itself.
     */
    private void showResult() {
        searched = true;
        mLlSearchHistory.setVisibility(View.GONE);
        mLlSearchResult.setVisibility(View.VISIBLE);
    }

    @Override
    public void requestData() {
        // Before any search, a refresh ends immediately with zero items.
        if (!searched) {
            successAfter(0);
            return;
        }
        // Every filter goes with each request, so changing one filter keeps the others.
        getPresenter().getCateSearchList(regionId, type, order, orderType, getPage(), childId, keyword, uid, newoldType);
    }

    @Override
    public void getCateSearchListSuc(SearchResultBean bean) {
        if (bean.getList() != null) {
            // A refresh replaces the list and a load-more appends to it, and the total count goes
            // to the refresh state. A null list changes neither.
            if (isRefresh()) {
                beanCommonAdapter.clearData();
            }
            beanCommonAdapter.addAllData(bean.getList());
            successAfter(beanCommonAdapter.getAllData().size());
        }
    }

    @Override
    public void getCateSearchListFail(String msg) {
        showToast(msg);
        // Passing the current count keeps the results already shown after a failure.
        failureAfter(beanCommonAdapter.getAllData().size());
    }

    @Override
    public void getFirstClassClassificationSuc(MoreClassificationOneBean bean) {
        // Resets the highlight to the first row and loads that row's groups; an empty or null list
        // keeps the old data.
        if (bean.getList() != null && bean.getList().size() > 0) {
            index = 0;
            mLeftCommonAdapter.clearData();
            mLeftCommonAdapter.addAllData(bean.getList());
            parentId = bean.getList().get(0).getId();
            getPresenter().getTwoLevelClassification(parentId);
        }
    }

    @Override
    public void getTwoLevelClassificationSuc(MoreClassificationTwoBean bean) {
        // The column is cleared first, so a null list leaves it empty. Each group becomes one
        // ClassBean holding its title and its id/name pairs.
        mRightCommonAdapter.clearData();
        if (bean.getList() != null) {
            for (MoreClassificationTwoBean.ListBean group : bean.getList()) {
                List<ClassBean.ClassChBean> strings = new ArrayList<>();
                for (MoreClassificationTwoBean.ListBean.DataBean data : group.getData()) {
                    strings.add(new ClassBean.ClassChBean(data.getId(), data.getName()));
                }
                mRightCommonAdapter.addData(new ClassBean(group.getTitle(), strings));
            }
        }
    }

    @Override
    public void getRegionListSuc(RegionBean bean) {
        // Replaces the shared province list, the province names and the cities of the highlighted
        // province, which is row 0 until one is tapped; an empty or null list keeps the old data.
        if (bean.getList() != null && bean.getList().size() > 0) {
            mRegionBeans.clear();
            mRegionBeans.addAll(bean.getList());
            mProvinceCommonAdapter.clearData();
            for (RegionBean.ListBean province : mRegionBeans) {
                mProvinceCommonAdapter.addData(province.getName());
            }
            mCityCommonAdapter.clearData();
            mCityCommonAdapter.addAllData(mRegionBeans.get(mProvinceIndex).get_child());
        }
    }

    @Override
    public void getSearchDataSuc(SearchDataBean bean) {
        // Replaces the history; a null list leaves the grid empty.
        mHistoryAdapter.clearData();
        if (bean.getList() != null) {
            mHistoryAdapter.addAllData(bean.getList());
        }
    }

    @Override
    public void deleteSearchDataSuc() {
        // Empties the grid locally once the presenter reports that the delete succeeded.
        mHistoryAdapter.clearData();
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }
}
