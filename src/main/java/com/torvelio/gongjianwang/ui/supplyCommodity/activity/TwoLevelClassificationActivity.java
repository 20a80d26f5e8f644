/*
 * Shows one category's header and a paged list of its posts, driven by the base refresh activity.
 * initView reads the intent, maps keyType to the post type and builds both adapters. requestData
 * then asks the presenter for the header on each refresh and for a list page on every load. The
 * two success callbacks fill the banner, the child-category grid and the post list; a list failure
 * shows the message and reports the current row count back to the base class. Taps on a banner, a
 * child tile or a post open the ad page, the search screen or the goods details.
 */
package com.torvelio.gongjianwang.ui.supplyCommodity.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.ui.common.activity.GoodsDetailsActivity;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.HomeClassBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.SupplyCommodityBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.SupplyCommoditySupplyAndDemandBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.contract.TwoLevelClassificationContract;
import com.torvelio.gongjianwang.ui.supplyCommodity.presenter.TwoLevelClassificationPresenter;
import com.torvelio.gongjianwang.widget.HomeGlideImageLoader;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.base.BaseActivityRefresh;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.system.SPUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A first-level category's page ("parent_id"): banner, its child categories and the paged posts of
 * the picked city under it. "keyType" "supply" lists supply posts (type "1"), "seek" demand posts
 * (type "2"). A child category opens the search with that category.
 */
public class TwoLevelClassificationActivity extends BaseActivityRefresh<TwoLevelClassificationPresenter, RecyclerView> implements TwoLevelClassificationContract.View {
    @BindView(R.id.banner_two_level_classification)
    Banner mBannerTwoLevelClassification;
    @BindView(R.id.rv_two_level_classification_entrance)
    RecyclerView mRvTwoLevelClassificationEntrance;

    /**
     * Passed on unchanged to the search screen, so it stays in the same supply or demand mode.
     */
    private String keyType;
    /**
     * Post type sent with every request, "1" or "2", fixed once in initView.
     */
    private String type;
    /**
     * First-level category id from the intent, sent with both the header request and the list
     * request.
     */
    private String parentId;
    /**
     * Ads the banner currently shows. Banner click positions index into this list, so it must be
     * the same list, in the same order, that was handed to setImages.
     */
    private List<SupplyCommodityBean.NewsAdBean.RsBean> bannerAds = new ArrayList<>();
    /**
     * Child-category grid, refilled from hot_cate by twoLevelHomeSuc.
     */
    private CommonAdapter<HomeClassBean> classAdapter;
    /**
     * Post rows; its total row count is what successAfter and failureAfter receive.
     */
    private CommonAdapter<SupplyCommoditySupplyAndDemandBean.ListBean> beanCommonAdapter;

    @Override
    public TwoLevelClassificationPresenter initPresenter() {
        return new TwoLevelClassificationPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_two_level_classification;
    }

    @Override
    public void initView() {
        // A placeholder title, replaced in twoLevelHomeSuc once the category name arrives.
        setTitleBar("分类");
        Bundle extras = getIntent().getExtras();
        keyType = extras.getString("keyType");
        parentId = extras.getString("parent_id");
        // Any keyType but "seek", null included, gives "1": "seek" → "2", "supply" → "1", a
        // missing extra → "1".
        type = "seek".equals(keyType) ? "2" : "1";
        mBannerTwoLevelClassification.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Ads with an empty jump URL do nothing when tapped.
                String url = bannerAds.get(position).getJump_url();
                if (CheckUtil.isNotEmpty(url)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("keyUrl", url);
                    gotoActivity(BannerDetailsActivity.class, bundle);
                }
            }
        });
        // Both callbacks below use the adapters without a null check, so they are created here.
        initAdapter();
    }

    private void initAdapter() {
        classAdapter = new CommonAdapter<HomeClassBean>(mContext, R.layout.supply_commodity_classifcation_entrance_item_layout) {
            @Override
            protected void convert(ViewHolder holder, HomeClassBean bean, int position) {
                ImageView image = holder.getView(R.id.riv_supply_and_demand_classification_entrance_item);
                GlideUtil.loadImg(mContext, bean.getIcon(), image);
                holder.setText(R.id.tv_supply_and_demand_classification_entrance_item, bean.getTitle());
            }
        };
        // Four child tiles per row.
        mRvTwoLevelClassificationEntrance.setLayoutManager(new GridLayoutManager(mContext, 4));
        mRvTwoLevelClassificationEntrance.setAdapter(classAdapter);
        classAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("keyType", keyType);
                // The tapped row is read from the adapter's data by position, and its id and title
                // become the search's category filter.
                bundle.putString("cate_id", classAdapter.getAllData().get(position).getId());
                bundle.putString("cate_name", classAdapter.getAllData().get(position).getTitle());
                gotoActivity(SearchActivity.class, bundle);
            }
        });

        beanCommonAdapter = new CommonAdapter<SupplyCommoditySupplyAndDemandBean.ListBean>(mContext, R.layout.rv_supply_commodity_supply_and_demand_item_layout) {
            @Override
            protected void convert(ViewHolder holder, SupplyCommoditySupplyAndDemandBean.ListBean bean, int position) {
                ImageView icon = holder.getView(R.id.iv_supply_and_demand_item_icon);
                GlideUtil.loadImg(mContext, bean.getImgs(), icon);
                holder.setText(R.id.tv_supply_and_demand_item_title, bean.getTitle());
                // Address and contact name are joined by a full-width space.
                holder.setText(R.id.tv_supply_and_demand_item_address_and_name, bean.getAddress() + "　" + bean.getLinkname());
                holder.setText(R.id.tv_supply_and_demand_item_type, bean.getCate_name());
                holder.setText(R.id.tv_supply_and_demand_item_price, bean.getPrice());
                // The unit shows as "元/" followed by unit_name, beside the price set on the line
                // above.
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
        beanCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "home");
                // Opens details for the tapped post by its id, with type "home".
                bundle.putString("id", beanCommonAdapter.getAllData().get(position).getId());
                gotoActivity(GoodsDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Banner auto-play runs only while the activity is started; onStop stops it again.
        mBannerTwoLevelClassification.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mBannerTwoLevelClassification.stopAutoPlay();
    }

    @Override
    public void requestData() {
        // A refresh also reloads the header; further pages load only the list.
        if (isRefresh()) {
            getPresenter().twoLevelHome(parentId, type);
        }
        // Each call asks for page getPage() in the picked city, read from the "pickCityName"
        // preference with "" when none is stored, and narrowed to this category by parentId.
        getPresenter().getTwoLevelList(type, getPage(), parentId, (String) SPUtil.get("pickCityName", ""));
    }

    @Override
    public void twoLevelHomeSuc(SupplyCommodityBean bean) {
        // The placeholder title stays when the name is empty.
        if (CheckUtil.isNotEmpty(bean.getName())) {
            setTitleBar(bean.getName());
        }
        // With no ads the banner keeps what it already had. Otherwise bannerAds is refilled in
        // place before start, so click positions keep matching the images.
        if (bean.getNews_ad() != null && bean.getNews_ad().getRs() != null && bean.getNews_ad().getRs().size() > 0) {
            bannerAds.clear();
            bannerAds.addAll(bean.getNews_ad().getRs());
            mBannerTwoLevelClassification.setImages(bannerAds).setImageLoader(new HomeGlideImageLoader()).start();
        }
        // A null hot_cate leaves the grid as it is, while an empty one clears it. Each child
        // becomes a tile whose icon is its default_img URL.
        if (bean.getHot_cate() != null) {
            List<HomeClassBean> classBeans = new ArrayList<>();
            for (SupplyCommodityBean.HotCateBean hotCate : bean.getHot_cate()) {
                classBeans.add(new HomeClassBean(hotCate.getId(), hotCate.getName(), hotCate.getDefault_img()));
            }
            classAdapter.clearData();
            classAdapter.addAllData(classBeans);
        }
    }

    @Override
    public void getTwoLevelListSuc(SupplyCommoditySupplyAndDemandBean bean) {
        if (bean.getList() != null) {
            // Only a refresh drops old rows; later pages append. For example, page 1 with 10 rows
            // gives successAfter(10), and page 2 with 10 more gives successAfter(20).
            if (isRefresh()) {
                beanCommonAdapter.clearData();
            }
            beanCommonAdapter.addAllData(bean.getList());
            successAfter(beanCommonAdapter.getAllData().size());
        }
    }

    @Override
    public void getTwoLevelListFail(String msg) {
        showToast(msg);
        // The rows already loaded stay, and their count is reported.
        failureAfter(beanCommonAdapter.getAllData().size());
    }

    @Override
    public void showErrorMsg(String msg) {
        // Other errors only show a toast.
        showToast(msg);
    }
}
