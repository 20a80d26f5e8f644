/*
 * Lists the purse's balance or gold-coin records, page by page, in a refreshable RecyclerView. The
 * type extra picks the title, the empty-list text and which presenter request requestData sends
 * for the current page. Both success callbacks clear the adapter on refresh, append the returned
 * rows and report the new row count to successAfter. Errors report the count to failureAfter
 * instead.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.ui.mine.bean.PurseDetailBean;
import com.torvelio.gongjianwang.ui.mine.contract.PurseDetailContract;
import com.torvelio.gongjianwang.ui.mine.presenter.PurseDetailPresenter;
import com.torvelio.gongjianwang.util.LoginUtils;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.ListItemDecoration;
import com.yang.base.base.BaseActivityRefresh;

/**
 *   钱袋 -- 余额明细 金额明细
 */
public class PurseDetailActivity extends BaseActivityRefresh<PurseDetailPresenter, RecyclerView> implements PurseDetailContract.View {

    /**
     * The intent extra key whose value must be TYPE_GOLD or TYPE_BALANCE.
     */
    public static final String KEY_TYPE = "type";
    public static final String TYPE_GOLD = "gold";
    public static final String TYPE_BALANCE = "balance";
    @BindView(R.id.pull_empty_tv)
    TextView mPullEmptyTv;
    /**
     * Stays null when the intent has no extras or no type. Then no custom title is set and
     * requestData sends nothing.
     */
    private String type;
    /**
     * 全部金额明细适配器
     */
    private CommonAdapter<PurseDetailBean.ResultBean> commonAdapter;

    @Override
    public PurseDetailPresenter initPresenter() {
        return new PurseDetailPresenter(this);
    }

    @Override
    public void initView() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getString(KEY_TYPE);
        }
        // Only the gold list changes the empty-list text. The balance list keeps the layout's
        // default.
        if (TYPE_BALANCE.equals(type)) {
            setTitleBar("明细");
        } else if (TYPE_GOLD.equals(type)) {
            setTitleBar("金币明细");
            mPullEmptyTv.setText("暂时还没金币记录哦~");
        }
        initAdapter();
    }

    private void initAdapter() {
        commonAdapter = new CommonAdapter<PurseDetailBean.ResultBean>(mContext, R.layout.rv_purse_details_item_layout) {
            @Override
            protected void convert(ViewHolder holder, PurseDetailBean.ResultBean info, int position) {
                holder.setText(R.id.tv_purse_details_item_title, info.getPayment_name());
                holder.setText(R.id.tv_purse_details_item_date, info.getAdd_time());
                // The amount sign decides the display. "12.00" has no "-" and shows as "+12.00" in
                // the theme color, while "-5.00" shows unchanged in light black.
                if (!info.getAv_amount().contains("-")){
                    holder.setText(R.id.tv_purse_details_item_money, "+" + info.getAv_amount());
                    holder.setTextColorRes(R.id.tv_purse_details_item_money, R.color.theme_color);
                }else {
                    holder.setText(R.id.tv_purse_details_item_money, info.getAv_amount());
                    holder.setTextColorRes(R.id.tv_purse_details_item_money, R.color.light_black);
                }
            }
        };
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext));
        // Adds a 1.0 divider in a transparent color between rows.
        mRefreshView.addItemDecoration(new ListItemDecoration(mContext, 1.0F, R.color.trans));
        mRefreshView.setAdapter(commonAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_purse_detail;
    }

    @Override
    public void requestData() {
        // Sends the logged-in user's id and the page number from the refresh base class.
        if (TYPE_GOLD.equals(type)) {
            getPresenter().getGoldList(LoginUtils.getInstance().readUserInfo().getId(), getPage());
        } else if (TYPE_BALANCE.equals(type)) {
            getPresenter().getBalanceList(LoginUtils.getInstance().readUserInfo().getId(), getPage());
        }
    }

    @Override
    public void getGoldListSuc(PurseDetailBean purseDetailBean) {
        // On a refresh the old rows are cleared first. On a later page the new rows are
        // appended. A null result adds no rows, and successAfter still ends the refresh state.
        if (isRefresh()) {
            commonAdapter.clearData();
        }
        if (purseDetailBean.getResult() != null) {
            commonAdapter.addAllData(purseDetailBean.getResult());
        }
        successAfter(commonAdapter.getAllData().size());
    }

    /**
     * Handles balance pages the same way as gold pages: clear on refresh, append a non-null
     * result, then report the total.
     */
    @Override
    public void getBalanceListSuc(PurseDetailBean purseDetailBean) {
        if (isRefresh()) {
            commonAdapter.clearData();
        }
        if (purseDetailBean.getResult() != null) {
            commonAdapter.addAllData(purseDetailBean.getResult());
        }
        successAfter(commonAdapter.getAllData().size());
    }

    @Override
    public void showErrorMsg(String msg) {
        // The row count already shown is passed so the base class can choose between an empty view
        // and keeping the list.
        failureAfter(commonAdapter.getAllData().size());
        showToast(msg);
    }
}
