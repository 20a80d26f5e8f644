/*
 * Shows the user's subscriptions in a list that can be refreshed and paged. It can switch into an
 * edit mode in which each row shows a delete button. Loads start in onStart and in requestData,
 * both of which call the presenter. getSubscriptionListSuc then replaces or appends rows and
 * updates the edit button. Deleting takes two steps: the row's button stores its position in index
 * and opens a confirmation dialog. Confirming sends that position with the request, and
 * deleteSubscriptionSuc removes the row at the position it gets back. Tapping a row opens its
 * details, and an event-bus event with flag 10 forces a refresh.
 */
package com.torvelio.gongjianwang.ui.subscribe.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.event.EventBean;
import com.torvelio.gongjianwang.ui.subscribe.activity.AddSubscribeStepOneActivity;
import com.torvelio.gongjianwang.ui.subscribe.activity.SubscribeDetailsActivity;
import com.torvelio.gongjianwang.ui.subscribe.bean.SubscribeBean;
import com.torvelio.gongjianwang.ui.subscribe.contract.SubscribeContract;
import com.torvelio.gongjianwang.ui.subscribe.presenter.SubscribePresenter;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.MoreClassificationOneBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.MoreClassificationTwoBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.RegionBean;
import com.torvelio.gongjianwang.util.LoginUtils;
import com.yang.base.adapter.CommonOnClickListener;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.ListItemDecoration;
import com.yang.base.annotation.BindEventBus;
import com.yang.base.base.BaseFragmentRefresh;
import com.yang.base.widgets.dialog.PromptDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class SubscribeFragment extends BaseFragmentRefresh<SubscribePresenter, RecyclerView> implements SubscribeContract.View {


    @BindView(R.id.iv_subscribe_advertisement)
    ImageView ivSubscribeAdvertisement;
    @BindView(R.id.tv_subscribe_title_edit)
    TextView tvSubscribeTitleEdit;

    private CommonAdapter<SubscribeBean.ResultBean> beanCommonAdapter;

    /**
     * Checked by convert on every bind to show or hide each row's delete button. It is also the
     * state the edit button toggles.
     */
    private boolean isEdit = false;

    private PromptDialog mDeleteDialog;

    /**
     * Stays -1 until a row's delete button is tapped. The dialog's confirm handler reads it as the
     * adapter position to delete.
     */
    private int index=-1;   //删除是对应的角标

    @Override
    public int getLayoutId() {
        return R.layout.frg_subscribe;
    }

    @Override
    public SubscribePresenter initPresenter() {
        return new SubscribePresenter(this);
    }

    @Override
    public void initView() {
        initAdapter();
        initDialog();
    }

    /**
     * Hides the edit button when there are no rows to edit. It is re-run after every list load and
     * every list failure.
     */
    private void updateEditVisibility() {
        if (beanCommonAdapter.getAllData().size() > 0) {
            tvSubscribeTitleEdit.setVisibility(View.VISIBLE);
        } else {
            tvSubscribeTitleEdit.setVisibility(View.GONE);
        }
    }


    private void initAdapter() {
        beanCommonAdapter = new CommonAdapter<SubscribeBean.ResultBean>(mContext, R.layout.rv_subscribe_item_layout) {
            @Override
            protected void convert(ViewHolder holder, SubscribeBean.ResultBean bean, int position) {
                // convert runs again for every row on notifyDataSetChanged, so flipping isEdit and
                // notifying shows or hides all delete buttons at once.
                if (isEdit) {
                    holder.setVisible(R.id.tv_subscribe_item_delete, true);
                } else {
                    holder.setVisible(R.id.tv_subscribe_item_delete, false);
                }
                // Region label joins the two parts with a hyphen. For example, province "Hebei"
                // and city "Baoding" give "Hebei-Baoding".
                holder.setText(R.id.tv_subscribe_item_region, bean.getProvince() + "-" + bean.getCity());
                holder.setText(R.id.tv_subscribe_item_time, bean.getAdd_time());
                holder.setText(R.id.tv_subscribe_item_classification, bean.getCates_name());
                holder.setText(R.id.tv_subscribe_item_classification_two, bean.getCate_name());
                // The status must be an integer string, because parseInt throws on anything else.
                // Only 0 shows the red spot, and any other number hides it.
                if (Integer.parseInt(bean.getStatus()) == 0) {
                    holder.setVisible(R.id.tv_sub_item_message_red_spot, true);
                } else {
                    holder.setVisible(R.id.tv_sub_item_message_red_spot, false);
                }


                // The listener gets the row's adapter position. Storing it before showing the
                // dialog lets onConfirm know which item to delete.
                holder.setOnClickListener(R.id.tv_subscribe_item_delete, position, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View view, int position) {
                        index = position;
                        mDeleteDialog.show();
                    }
                });

            }
        };
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext));
        mRefreshView.addItemDecoration(new ListItemDecoration(mContext, 10, R.color.app_gray_bg));
        mRefreshView.setAdapter(beanCommonAdapter);
        beanCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // Hands the tapped row's bean to the details screen under the key "subBean"; this
                // needs ResultBean to be Parcelable.
                bundle.putParcelable("subBean", beanCommonAdapter.getAllData().get(position));
                gotoActivity(SubscribeDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads the list each time the fragment becomes visible, but only for a logged-in user.
        // Otherwise readUserInfo is not called.
        if (LoginUtils.getInstance().UserIsLogin()) {
            getPresenter().getSubscriptionList(LoginUtils.getInstance().readUserInfo().getId(), getPage());
        }
    }


    private void initDialog() {
        mDeleteDialog = new PromptDialog(mContext, "确定要删除该订阅吗？");
        mDeleteDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                // Reads the subscription id from the row stored in index. It passes index along so
                // deleteSubscriptionSuc receives the same position to remove.
                getPresenter().deleteSubscription(LoginUtils.getInstance().readUserInfo().getId(), beanCommonAdapter.getAllData().get(index).getId(), index);
            }

            @Override
            public void onCancel() {
            }
        });
    }


    @Override
    public void requestData() {
        getPresenter().getSubscriptionList(LoginUtils.getInstance().readUserInfo().getId(), getPage());
    }


    @OnClick({R.id.iv_subscribe_title_add, R.id.tv_subscribe_title_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_subscribe_title_add:
                gotoActivity(AddSubscribeStepOneActivity.class);
                break;
            case R.id.tv_subscribe_title_edit:
                // Leaving edit mode turns refresh and load-more back on and starts a refresh.
                // Entering it turns both off, so the list cannot reload or grow while delete
                // buttons are showing.
                if (isEdit) {
                    tvSubscribeTitleEdit.setText("编辑");
                    mRefreshLayout.setEnableRefresh(true);
                    mRefreshLayout.setEnableLoadMore(true);
                    startRefresh();
                } else {
                    tvSubscribeTitleEdit.setText("完成");
                    mRefreshLayout.setEnableRefresh(false);
                    mRefreshLayout.setEnableLoadMore(false);
                }
                isEdit = !isEdit;
                // Rebinds every row so convert applies the new isEdit value.
                beanCommonAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Refresh(EventBean bean) {
        // Only events with flag 10 trigger a refresh, and every other flag is ignored. MAIN
        // delivery keeps the refresh on the UI thread.
        if (bean.getFlag() == 10) {
            startRefresh();
        }
    }

    /**
     * This fragment never requests regions, categories, new subscriptions or edits, so these
     * callbacks are left empty.
     */
    @Override
    public void getRegionListSuc(RegionBean bean) {

    }

    @Override
    public void getFirstClassClassificationSuc(MoreClassificationOneBean bean) {

    }

    @Override
    public void getTwoLevelClassificationSuc(MoreClassificationTwoBean bean) {

    }

    @Override
    public void memberSubscriptionSuc() {

    }

    @Override
    public void getSubscriptionListSuc(SubscribeBean bean) {
        // A null result changes nothing: the rows, the paging callbacks and the edit button are
        // all left as they were.
        if (bean.getResult() != null) {
            // When isRefresh() is true, the old rows are cleared and replaced by this page.
            // Otherwise the page is appended after the existing rows.
            if (isRefresh()) {
                beanCommonAdapter.clearData();
            }
            beanCommonAdapter.addAllData(bean.getResult());
            // successAfter receives the total row count after the merge, not the size of this
            // page.
            successAfter(beanCommonAdapter.getAllData().size());
            updateEditVisibility();
        }
    }

    @Override
    public void getSubscriptionListFail(String msg) {
        showToast(msg);
        // Reports the current row count, so rows loaded earlier stay on screen after a failed
        // load.
        failureAfter(beanCommonAdapter.getAllData().size());
        updateEditVisibility();
    }

    @Override
    public void deleteSubscriptionSuc(int position) {
        showToast("删除成功");
        // Removes the row straight from the adapter's data list at the returned position, then
        // rebinds every row.
        beanCommonAdapter.getAllData().remove(position);
        beanCommonAdapter.notifyDataSetChanged();
        failureAfter(beanCommonAdapter.getAllData().size());
    }

    @Override
    public void editSubscriptionSuc() {

    }

    @Override
    public void showErrorMsg(String message) {
        showToast(message);
    }
}
