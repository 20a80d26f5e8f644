/*
 * Lists the current user's bound bank cards and lets them add or unbind one. BankCardPresenter
 * loads the list for the stored user id and hands it to getBankCardListSuc, which refills the
 * adapter and shows the add icon in the title bar only when at least one card exists. An unbind
 * tap on a row records the row position in index and opens a confirmation dialog, and confirming
 * sends that card's id to the presenter. After a successful unbind, or after AddBankCardActivity
 * returns RESULT_OK, the list is fetched again.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.OnClick;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.event.EventBean;
import com.torvelio.gongjianwang.ui.mine.bean.BankCardBean;
import com.torvelio.gongjianwang.ui.mine.bean.OpeningBankBean;
import com.torvelio.gongjianwang.ui.mine.contract.BankCardContract;
import com.torvelio.gongjianwang.ui.mine.presenter.BankCardPresenter;
import com.torvelio.gongjianwang.util.LoginUtils;
import com.torvelio.gongjianwang.util.RvUtil;
import com.yang.base.adapter.CommonOnClickListener;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.ListItemDecoration;
import com.yang.base.base.BaseActivityRefresh;
import com.yang.base.glide.GlideUtil;
import com.yang.base.widgets.dialog.PromptDialog;

import org.greenrobot.eventbus.EventBus;

public class BankCardActivity extends BaseActivityRefresh<BankCardPresenter, RecyclerView> implements BankCardContract.View {

    /**
     * Request code for starting AddBankCardActivity, matched in onActivityResult to decide whether
     * to reload.
     */
    private static final int REQUEST_CODE_ADD = 0x001;
    /**
     * Row position of the card the user chose to unbind; written by the row's unbind listener just
     * before the dialog opens and read when the user confirms.
     */
    private int index = -1;
    private PromptDialog mUnbindDialog;
    private CommonAdapter<BankCardBean.BanklistBean> commonAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_card;
    }

    @Override
    public void requestData() {
        getPresenter().getBankCardList(LoginUtils.getInstance().readUserInfo().getId());
    }

    @Override
    public BankCardPresenter initPresenter() {
        return new BankCardPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("银行卡");
        // Passes the list to RvUtil.solveNestQuestion before the adapter is set.
        RvUtil.solveNestQuestion(mRefreshView);
        title_bar_right_img.setVisibility(View.VISIBLE);
        GlideUtil.loadImg(mContext, R.mipmap.card_add, title_bar_right_img);
        title_bar_right_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(AddBankCardActivity.class, REQUEST_CODE_ADD);
            }
        });
        //不需要下拉刷新布局以及上拉加载更多布局
        mRefreshLayout.setEnableLoadMore(false);
        // Both pull gestures are off, so the list is refreshed only by explicit requestData()
        // calls.
        mRefreshLayout.setEnableRefresh(false);
        // The adapter is set up before the dialog, but the dialog's confirm handler reads the
        // adapter only when it fires, so this order causes no problem.
        initAdapter();
        initDialog();
    }

    private void initDialog() {
        mUnbindDialog = new PromptDialog(mContext, "确认解除该银行卡的绑定吗？");
        mUnbindDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                // Looks up the card by the position saved in index, so the adapter data must not
                // change between the tap and the confirm.
                getPresenter().untieBankCard(LoginUtils.getInstance().readUserInfo().getId(), commonAdapter.getAllData().get(index).getId());
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void initAdapter() {
        commonAdapter = new CommonAdapter<BankCardBean.BanklistBean>(mContext, R.layout.rv_bank_card_item_layout) {

            @Override
            protected void convert(ViewHolder holder, BankCardBean.BanklistBean entity, int position) {
                // Each row shows the bank name and card number taken straight from the bean.
                holder.setText(R.id.tv_bank_card_item_title, entity.getBank_deposit());
                holder.setText(R.id.tv_bank_card_item_number, entity.getBank_no());
                holder.setOnClickListener(R.id.tv_bank_card_unbind, position, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View view, int position) {
                        // Stores the position passed to the listener, which is the row's adapter
                        // position when convert ran.
                        index = position;
                        mUnbindDialog.show();
                    }
                });
            }
        };
        mRefreshView.setLayoutManager(new LinearLayoutManager(this));
        mRefreshView.addItemDecoration(new ListItemDecoration(mContext, 10, R.color.trans));
        mRefreshView.setAdapter(commonAdapter);
        // The first load is started from here, after the adapter exists, so a reply always has an
        // adapter to fill.
        requestData();
    }

    /**
     * pull_empty_add is a second route to adding a card, besides the title-bar icon.
     */
    @OnClick(R.id.pull_empty_add)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pull_empty_add:
                gotoActivity(AddBankCardActivity.class, REQUEST_CODE_ADD);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as the user backing out, leaves the list
        // unchanged.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_CODE_ADD:
                    requestData();
                    break;
            }
        }
    }

    @Override
    public void getBankCardListSuc(BankCardBean bean) {
        // A null list counts as no cards.
        commonAdapter.clearData();
        // Clearing first means a response with no list shows an empty screen instead of stale
        // cards.
        if (bean.getBanklist() != null) {
            commonAdapter.addAllData(bean.getBanklist());
        }
        // Passes the final count, which may be zero, to successAfter.
        successAfter(commonAdapter.getAllData().size());
        // Hides the title-bar add icon when no cards exist; with one or more cards, for example
        // two, it is shown again.
        if (commonAdapter.getAllData().size() <= 0) {
            title_bar_right_img.setVisibility(View.GONE);
        } else {
            title_bar_right_img.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getOpeningBankSuc(OpeningBankBean bean) {

    }

    @Override
    public void untieBankCardSuc() {
        // Reloads the list so the unbound card disappears.
        showToast("解绑成功");
        requestData();
        // Posts an EventBean on the default EventBus so subscribers elsewhere can react to the
        // unbinding.
        EventBus.getDefault().post(new EventBean((byte) 4));
    }

    @Override
    public void addBankCardSuc() {

    }

    @Override
    public void showErrorMsg(String msg) {
        // The current row count goes to failureAfter, so an error leaves the existing cards in
        // place.
        failureAfter(commonAdapter.getAllData().size());
        showToast(msg);
    }
}
