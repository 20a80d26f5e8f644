/*
 * A details screen built on a refreshing list base. initView reads the subscription bean, fills
 * the two header labels, adds the edit action and builds the adapter. requestData asks the
 * presenter for one page of matching posts using the logged-in member id, the subscription id and
 * the current page. getSubInfoSuc clears the rows on refresh and appends otherwise, then passes
 * the total row count to successAfter; showErrorMsg passes it to failureAfter. Tapping a post
 * opens the goods details screen.
 */
package com.torvelio.gongjianwang.ui.subscribe.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.ui.common.activity.GoodsDetailsActivity;
import com.torvelio.gongjianwang.ui.subscribe.bean.SubscribeBean;
import com.torvelio.gongjianwang.ui.subscribe.bean.SubscribeDetailsBean;
import com.torvelio.gongjianwang.ui.subscribe.contract.SubscribeDetailsContract;
import com.torvelio.gongjianwang.ui.subscribe.presenter.SubscribeDetailsPresenter;
import com.torvelio.gongjianwang.util.LoginUtils;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.base.BaseActivityRefresh;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.check.CheckUtil;

/**
 * One subscription (the "subBean" extra): its city and categories, and the paged posts that match
 * it. The title bar's "编辑" opens step three in edit mode for the same subscription.
 */
public class SubscribeDetailsActivity extends BaseActivityRefresh<SubscribeDetailsPresenter, RecyclerView> implements SubscribeDetailsContract.View {
    @BindView(R.id.tv_subscribe_details_region)
    TextView mTvSubscribeDetailsRegion;
    @BindView(R.id.tv_subscribe_details_classification)
    TextView mTvSubscribeDetailsClassification;

    /**
     * Set once in initView and used again by requestData and the edit click, so initView must run
     * first.
     */
    private SubscribeBean.ResultBean resultBean;
    private CommonAdapter<SubscribeDetailsBean.ListBean> beanCommonAdapter;

    @Override
    public SubscribeDetailsPresenter initPresenter() {
        return new SubscribeDetailsPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_subscribe_details;
    }

    @Override
    public void initView() {
        setTitleBar("订阅详情");
        // Throws a NullPointerException on the next lines if the screen starts without extras or
        // without a "subBean" entry.
        resultBean = getIntent().getExtras().getParcelable("subBean");
        // Joined as province-city, for example "A-B"; a missing part prints as "null".
        mTvSubscribeDetailsRegion.setText(resultBean.getProvince() + "-" + resultBean.getCity());
        // First-level name, a full-width colon, then the second-level names as stored, which
        // SubscribeBean keeps comma-separated.
        mTvSubscribeDetailsClassification.setText(resultBean.getCates_name() + "：" + resultBean.getCate_name());
        title_bar_right_tv.setVisibility(View.VISIBLE);
        title_bar_right_tv.setText("编辑");
        title_bar_right_tv.setTextColor(ContextCompat.getColor(mContext, R.color.light_black));
        title_bar_right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString(AddSubscribeStepThreeActivity.KEY_TYPE, AddSubscribeStepThreeActivity.TYPE_EDIT);
                // The same bean travels on, so step three edits this subscription instead of
                // creating one.
                bundle.putParcelable(AddSubscribeStepThreeActivity.KEY_SUB_BEAN, resultBean);
                gotoActivity(AddSubscribeStepThreeActivity.class, bundle);
            }
        });
        initAdapter();
    }

    private void initAdapter() {
        // Reuses the supply-and-demand row layout, so the item ids below belong to that layout.
        beanCommonAdapter = new CommonAdapter<SubscribeDetailsBean.ListBean>(mContext, R.layout.rv_supply_commodity_supply_and_demand_item_layout) {
            @Override
            protected void convert(ViewHolder holder, SubscribeDetailsBean.ListBean bean, int position) {
                ImageView icon = holder.getView(R.id.iv_supply_and_demand_item_icon);
                GlideUtil.loadImg(mContext, bean.getImgs(), icon);
                holder.setText(R.id.tv_supply_and_demand_item_title, bean.getTitle());
                // Address and contact name are joined by a full-width space.
                holder.setText(R.id.tv_supply_and_demand_item_address_and_name, bean.getAddress() + "　" + bean.getLinkname());
                holder.setText(R.id.tv_supply_and_demand_item_type, bean.getCate_name());
                holder.setText(R.id.tv_supply_and_demand_item_price, bean.getPrice());
                // The unit label reads as yuan per unit; unit_name "吨" gives "元/吨", and a null
                // unit gives "元/null".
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
                // The post is taken from the adapter's current data by position, and its id is
                // sent with the type "home".
                bundle.putString("type", "home");
                bundle.putString("id", beanCommonAdapter.getAllData().get(position).getId());
                gotoActivity(GoodsDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public void requestData() {
        // getPage comes from the refresh base and selects which page of matching posts to fetch.
        getPresenter().getSubInfo(LoginUtils.getInstance().readUserInfo().getId(), resultBean.getId(), getPage());
    }

    @Override
    public void getSubInfoSuc(SubscribeDetailsBean bean) {
        // A null list is skipped entirely, so successAfter is not called for that answer.
        if (bean.getList() != null) {
            // On refresh the old rows are cleared first; on load-more the page is appended, so 10
            // rows followed by a page of 10 gives 20.
            if (isRefresh()) {
                beanCommonAdapter.clearData();
            }
            beanCommonAdapter.addAllData(bean.getList());
            // Passes the total row count, not the size of the page just received.
            successAfter(beanCommonAdapter.getAllData().size());
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
        // Runs for any presenter error and reports the rows still shown, so the base handles the
        // failure with the list unchanged.
        failureAfter(beanCommonAdapter.getAllData().size());
    }
}
