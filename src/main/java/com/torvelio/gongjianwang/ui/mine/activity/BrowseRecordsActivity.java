/*
 * Shows the signed-in user's browse history as a paged, refreshable list and lets the user pick
 * records to delete. BrowseRecordsPresenter loads pages and deletes records, and reports back
 * through the contract callbacks at the end of the class. The title-bar button toggles isEdit,
 * which locks refresh and load-more, slides in the bottom bar, and makes the adapter show a
 * checkbox panel on each row. Selection lives only in each ResultBean's select flag. The row
 * checkboxes, the select-all row and the delete dialog all read or write those flags through
 * beanCommonAdapter.getAllData().
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.event.EventBean;
import com.torvelio.gongjianwang.ui.common.activity.GoodsDetailsActivity;
import com.torvelio.gongjianwang.ui.mine.bean.BrowseRecordBean;
import com.torvelio.gongjianwang.ui.mine.contract.BrowseRecordsContract;
import com.torvelio.gongjianwang.ui.mine.presenter.BrowseRecordsPresenter;
import com.torvelio.gongjianwang.util.LoginUtils;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.base.BaseActivityRefresh;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.system.ScreenUtil;
import com.yang.base.widgets.dialog.PromptDialog;

import org.greenrobot.eventbus.EventBus;

public class BrowseRecordsActivity extends BaseActivityRefresh<BrowseRecordsPresenter, RecyclerView> implements BrowseRecordsContract.View {

    @BindView(R.id.cb_browse_records_check)
    CheckBox mCbBrowseRecordsCheck;
    @BindView(R.id.ll_browse_records)
    LinearLayout mLlBrowseRecords;

    /**
     * Read by the adapter's convert to decide whether each row shows its edit panel, so each
     * change is followed by notifyDataSetChanged to redraw the visible rows.
     */
    private boolean isEdit = false;
    /**
     * Built once in initDialog; the delete text only shows it, and the request is sent only from
     * onConfirm.
     */
    private PromptDialog mDeleteDialog;
    /**
     * The only store of the loaded records; counting, id collection and select-all all scan its
     * getAllData list.
     */
    private CommonAdapter<BrowseRecordBean.ResultBean> beanCommonAdapter;

    @Override
    public BrowseRecordsPresenter initPresenter() {
        return new BrowseRecordsPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("我的浏览");
        title_bar_right_tv.setVisibility(View.VISIBLE);
        title_bar_right_tv.setText("编辑");
        title_bar_right_tv.setTextColor(ContextCompat.getColor(mContext, R.color.light_black));
        // The bottom-bar animation and visibility change together with the refresh locks, so the
        // list cannot be reloaded under a half-made selection while edit mode is on.
        title_bar_right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //切换编辑模式
                if (isEdit) {
                    Animation loadAnimation = AnimationUtils.loadAnimation(mContext, R.anim.collect_edit_bottom_out);
                    mLlBrowseRecords.startAnimation(loadAnimation);
                    mLlBrowseRecords.setVisibility(View.GONE);

                    mRefreshLayout.setEnableRefresh(true);
                    mRefreshLayout.setEnableLoadMore(true);
                    // Leaving edit mode drops every selection and unchecks the bottom checkbox, so
                    // the next edit session starts with nothing chosen.
                    selectAllNot();
                } else {
                    //判断是否有浏览记录 如果没有 则不显示下边的按钮的条目
                    if (beanCommonAdapter.getAllData().size() <= 0) {
                        showToast("您暂时没有可以操作的浏览记录");
                        // Returning here skips the isEdit flip below, so with an empty list the
                        // screen stays out of edit mode.
                        return;
                    }
                    Animation loadAnimation = AnimationUtils.loadAnimation(mContext, R.anim.collect_edit_bottom_in);
                    mLlBrowseRecords.startAnimation(loadAnimation);
                    mLlBrowseRecords.setVisibility(View.VISIBLE);

                    mRefreshLayout.setEnableRefresh(false);
                    mRefreshLayout.setEnableLoadMore(false);
                }
                isEdit = !isEdit;
                // Rebinds every visible row so convert replays the panel slide-in or slide-out for
                // the new isEdit value.
                beanCommonAdapter.notifyDataSetChanged();
            }
        });
        // The title-bar handler above uses beanCommonAdapter, which is only assigned here; both
        // steps run within initView, so the adapter exists before any click can arrive.
        initAdapter();

        initDialog();
    }

    private void initDialog() {
        mDeleteDialog = new PromptDialog(mContext, "确认要删除选中的浏览记录吗？");
        mDeleteDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                // Sends the user id and the comma-joined ids from getSelectId; with no row
                // selected the ids string is empty and the request is still sent.
                getPresenter().deleteBrowseRecords(LoginUtils.getInstance().readUserInfo().getId(), getSelectId());
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void initAdapter() {
        // convert runs for each bound row, and recycled rows arrive with their previous image,
        // status label, checkbox state and listener, so each of these is set again on every bind.
        beanCommonAdapter = new CommonAdapter<BrowseRecordBean.ResultBean>(mContext, R.layout.rv_collection_item_layout) {
            @Override
            protected void convert(ViewHolder holder, BrowseRecordBean.ResultBean browseRecordBean, int position) {
                //图片
                if (browseRecordBean.getImges() != null && browseRecordBean.getImges().size() > 0) {
                    ImageView icon = holder.getView(R.id.iv_supply_and_demand_item_icon);
                    GlideUtil.loadImg(mContext, browseRecordBean.getImges().get(0), icon);
                } else {
                    // No images: a null model clears the reused row's picture and its pending load.
                    GlideUtil.loadImg(mContext, null, holder.getView(R.id.iv_supply_and_demand_item_icon));
                }
                //标题
                holder.setText(R.id.tv_supply_and_demand_item_title, browseRecordBean.getTitle());
                //地址加联系人
                holder.setText(R.id.tv_supply_and_demand_item_address_and_name, browseRecordBean.getAddress() + "　" + browseRecordBean.getLinkname());
                //类型
                holder.setText(R.id.tv_supply_and_demand_item_type, browseRecordBean.getCate_name());
                //价格
                holder.setText(R.id.tv_supply_and_demand_item_price, browseRecordBean.getPrice());
                //单位
                holder.setText(R.id.tv_supply_and_demand_item_company, String.format("元/%s", browseRecordBean.getUnit_name()));
                //状态  0-已删除 1-正常 2-已下架 3-已达成交易
                switch (browseRecordBean.getStatus()) {
                    // The status label is shown for statuses 0, 2 and 3 and hidden for status 1.
                    case "0"://已删除
                        holder.setVisible(R.id.tv_supply_and_demand_item_time, true);
                        holder.setText(R.id.tv_supply_and_demand_item_time, "已删除");
                        break;
                    case "1"://正常
                        holder.setVisible(R.id.tv_supply_and_demand_item_time, false);
                        break;
                    case "2"://已下架
                        holder.setVisible(R.id.tv_supply_and_demand_item_time, true);
                        holder.setText(R.id.tv_supply_and_demand_item_time, "已下架");
                        break;
                    case "3"://已达成交易
                        holder.setVisible(R.id.tv_supply_and_demand_item_time, true);
                        holder.setText(R.id.tv_supply_and_demand_item_time, "已达成交易");
                        break;
                }
                CheckBox cb = holder.getView(R.id.collect_iv_check);
                //复用的条目先移除旧监听，避免改动其他条目的选中状态
                cb.setOnCheckedChangeListener(null);

                // The listener was removed above, so restoring the saved state here neither writes
                // back to the bean nor calls bottomState.
                if (browseRecordBean.isSelect()) {
                    cb.setChecked(true);
                } else {
                    cb.setChecked(false);
                }

                RelativeLayout mEditView = holder.getView(R.id.collect_edit_rl);
                //设置宽度
                ConstraintLayout mRootLayout = holder.getView(R.id.item_root_layout);
                // The cast assumes the row root sits inside a LinearLayout; any other parent type
                // would throw ClassCastException here.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mRootLayout.getLayoutParams();
                params.width = ScreenUtil.getScreenWidth();
                mRootLayout.setLayoutParams(params);
                // Runs on every bind, so each notifyDataSetChanged replays this animation on all
                // visible rows, not only when the mode changes.
                if (isEdit) {
                    Animation loadAnimation = AnimationUtils.loadAnimation(mContext, R.anim.collect_edit_left_in);
                    mEditView.startAnimation(loadAnimation);
                    mEditView.setVisibility(View.VISIBLE);
                } else {
                    Animation loadAnimation = AnimationUtils.loadAnimation(mContext, R.anim.collect_edit_left_out);
                    mEditView.startAnimation(loadAnimation);
                    mEditView.setVisibility(View.GONE);
                }
                // The listener is attached last, so only user taps reach it; it stores the new
                // state on the bean at this position and then syncs the bottom checkbox.
                cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        getAllData().get(position).setSelect(isChecked);
                        bottomState();
                    }
                });
            }
        };
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext));
        mRefreshView.setAdapter(beanCommonAdapter);
        beanCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                //状态  0-已删除 1-正常 2-已下架 3-已达成交易
                switch (beanCommonAdapter.getAllData().get(position).getStatus()) {
                    case "0"://已删除
                        showToast("当前发布已被用户删除");
                        break;
                    case "1"://正常
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "home");
                        bundle.putString("id", beanCommonAdapter.getAllData().get(position).getId());
                        gotoActivity(GoodsDetailsActivity.class, bundle);
                        break;
                    case "2"://已下架
                        showToast("当前发布已被用户下架");
                        break;
                    case "3"://已达成交易
                        showToast("当前发布已达成交易");
                        break;
                }
            }
        });
    }

    @Override
    public void requestData() {
        // Each call asks for the page number currently held by the refresh base class, for the
        // logged-in user's id.
        getPresenter().getBrowseRecordsList(LoginUtils.getInstance().readUserInfo().getId(), getPage());
    }

    /**
     * 判断按钮全选不全选
     */
    private void bottomState() {
        // Checks the bottom checkbox only when every row is selected, e.g. 4 of 4 gives checked
        // and 3 of 4 gives unchecked. Calling setChecked here does not change any row's flag.
        if (getCount() == beanCommonAdapter.getAllData().size()) {
            mCbBrowseRecordsCheck.setChecked(true);
        } else {
            mCbBrowseRecordsCheck.setChecked(false);
        }
    }

    /**
     * 获取已选择的条目数量
     */
    private int getCount() {
        // Scans the whole list on each call, so the cost grows with the list length.
        int chosenCount = 0;
        for (BrowseRecordBean.ResultBean resultBean : beanCommonAdapter.getAllData()) {
            if (resultBean.isSelect()) {
                chosenCount++;
            }
        }
        return chosenCount;
    }

    /**
     * 获取已选id
     */
    private String getSelectId() {
        // Joins the selected ids with commas and puts no comma before the first one, e.g. selected
        // ids 7 and 9 give "7,9".
        StringBuilder selectedIds = new StringBuilder();
        for (BrowseRecordBean.ResultBean resultBean : beanCommonAdapter.getAllData()) {
            if (resultBean.isSelect()) {
                if (CheckUtil.isEmpty(selectedIds.toString())) {
                    selectedIds.append(resultBean.getId());
                } else {
                    selectedIds.append(",");
                    selectedIds.append(resultBean.getId());
                }
            }
        }
        return selectedIds.toString();
    }

    /**
     * 全不选
     */
    private void selectAllNot() {
        // Only flags are cleared here; notifyDataSetChanged then redraws the row checkboxes to
        // match.
        for (int i = 0; i < beanCommonAdapter.getAllData().size(); i++) {
            beanCommonAdapter.getAllData().get(i).setSelect(false);
        }
        beanCommonAdapter.notifyDataSetChanged();
        mCbBrowseRecordsCheck.setChecked(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_browse_records;
    }

    @OnClick({R.id.ll_browse_records_all, R.id.tv_browse_records_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_browse_records_all:
                // With fewer than all rows selected, every row becomes selected. With all of them
                // selected, every row is cleared. For example, 2 of 3 leads to 3 of 3, and 3 of 3
                // leads to 0. An empty list (0 of 0) takes the clearing branch.
                if (getCount() >= 0 && getCount() < beanCommonAdapter.getAllData().size()) {
                    mCbBrowseRecordsCheck.setChecked(true);
                    for (int i = 0; i < beanCommonAdapter.getAllData().size(); i++) {
                        beanCommonAdapter.getAllData().get(i).setSelect(true);
                    }
                    beanCommonAdapter.notifyDataSetChanged();
                } else {
                    mCbBrowseRecordsCheck.setChecked(false);
                    for (int i = 0; i < beanCommonAdapter.getAllData().size(); i++) {
                        beanCommonAdapter.getAllData().get(i).setSelect(false);
                    }
                    beanCommonAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_browse_records_delete:
                mDeleteDialog.show();
                break;
        }
    }

    @Override
    public void getBrowseRecordsListSuc(BrowseRecordBean data) {
        // A refresh replaces the list, while load-more appends to it. A null result adds no rows
        // and still ends the refresh or load-more.
        if (isRefresh()) {
            beanCommonAdapter.clearData();
        }
        if (data.getResult() != null) {
            beanCommonAdapter.addAllData(data.getResult());
        }
        successAfter(beanCommonAdapter.getAllData().size());
    }

    @Override
    public void getBrowseRecordsListFail(String msg) {
        showToast(msg);
        // Passes the number of rows already held, so rows loaded earlier stay in place after a
        // failed page.
        failureAfter(beanCommonAdapter.getAllData().size());
    }

    @Override
    public void deleteBrowseRecordsSuc() {
        // Leaves edit mode the same way the title-bar handler does, but keeps the selection flags;
        // the reload below brings in a fresh list.
        Animation loadAnimation = AnimationUtils.loadAnimation(mContext, R.anim.collect_edit_bottom_out);
        mLlBrowseRecords.startAnimation(loadAnimation);
        mLlBrowseRecords.setVisibility(View.GONE);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        isEdit = !isEdit;
        //重置
        startRefresh();
        // After the reload starts, posts an EventBean with code 5 on the default EventBus for any
        // subscriber elsewhere in the app.
        EventBus.getDefault().post(new EventBean((byte) 5));
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }
}
