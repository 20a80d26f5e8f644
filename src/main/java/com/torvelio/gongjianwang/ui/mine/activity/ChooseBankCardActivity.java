/*
 * Lists the logged-in user's bank cards and hands the one tapped back to the caller as an activity
 * result. Pull-to-refresh and load-more are off, so the list loads only once the adapter is ready
 * and again when the add-card screen returns RESULT_OK. The result carries a display string, the
 * tapped position and the card id under the three key constants. The position the caller passes in
 * marks the previously chosen row.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.ui.mine.bean.BankCardBean;
import com.torvelio.gongjianwang.ui.mine.bean.OpeningBankBean;
import com.torvelio.gongjianwang.ui.mine.contract.BankCardContract;
import com.torvelio.gongjianwang.ui.mine.presenter.BankCardPresenter;
import com.torvelio.gongjianwang.util.LoginUtils;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.ListItemDecoration;
import com.yang.base.base.BaseActivityRefresh;
import com.yang.base.utils.log.LogUtil;

public class ChooseBankCardActivity extends BaseActivityRefresh<BankCardPresenter, RecyclerView> implements BankCardContract.View {

    private CommonAdapter<BankCardBean.BanklistBean> commonAdapter;

    /**
     * -1 means no card is marked. The caller passes the earlier position back under "index", and
     * if that extra is absent, it stays -1.
     */
    private int index = -1;

    /**
     * Request code for the add-card screen; onActivityResult matches it to decide whether to
     * reload.
     */
    private static final int REQUEST_CODE_ADD_CARD = 1;


    /**
     * Read from the incoming extras and also written into the result, so a caller can pass the
     * returned position straight back next time.
     */
    public static final String KEY_SELECT_INDEX = "index";
    public static final String KEY_SELECT_ID = "id";
    public static final String KET_SELECT_VALUES = "values";

    @Override
    public BankCardPresenter initPresenter() {
        return new BankCardPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_bank_card;
    }

    @Override
    public void initView() {
        // With both gestures off, only explicit requestData calls load the list.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            index = extras.getInt(KEY_SELECT_INDEX, -1);
        }

        setTitleBar("选择银行卡");
        title_bar_right_tv.setVisibility(View.VISIBLE);
        title_bar_right_tv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
        title_bar_right_tv.setText("添加");
        title_bar_right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Started for a result so that adding a card can trigger a reload here.
                gotoActivity(AddBankCardActivity.class, REQUEST_CODE_ADD_CARD);
            }
        });
        initAdapter();
    }

    private void initAdapter() {
        commonAdapter = new CommonAdapter<BankCardBean.BanklistBean>(mContext, R.layout.rv_choose_bank_card_item_layout) {
            @Override
            protected void convert(ViewHolder holder, BankCardBean.BanklistBean item, int position) {

                // Only the row whose adapter position equals index shows the check image; with
                // index -1, no row does.
                if (index == position) {
                    holder.setVisible(R.id.iv_choose_bank_card_item_select, true);
                } else {
                    holder.setVisible(R.id.iv_choose_bank_card_item_select, false);
                }
                holder.setText(R.id.tv_choose_bank_card_item_name, item.getBank_deposit());
                holder.setText(R.id.tv_choose_bank_card_item_number, item.getBank_no());
            }
        };

        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext));
        // Separator height 1.0f in a transparent colour, so rows are spaced without a visible
        // line.
        mRefreshView.addItemDecoration(new ListItemDecoration(mContext, 1.0f, R.color.trans));
        mRefreshView.setAdapter(commonAdapter);

        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            // Builds the display string from the bank name, a U+2000 space and the last five
            // characters of the card number; for example, number "6222021234567890123" has length
            // 19, substring(14, 19) gives "90123".
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // 返回上一界面 银行卡选择后提示文字
                String values = commonAdapter.getAllData().get(position).getBank_deposit() + "\u2000" +
                        commonAdapter.getAllData().get(position).getBank_no().substring
                                ((commonAdapter.getAllData().get(position).getBank_no()).length() - 5,
                                        commonAdapter.getAllData().get(position).getBank_no().length());
                LogUtil.eSuper(values);
                Intent intent = new Intent();
                intent.putExtra(KET_SELECT_VALUES, values);
                intent.putExtra(KEY_SELECT_INDEX, position);
                intent.putExtra(KEY_SELECT_ID, commonAdapter.getAllData().get(position).getId());
                // RESULT_OK with the intent, then finish, returns the choice to the screen that
                // started this one.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        // The first load is started here, after commonAdapter exists, because getBankCardListSuc
        // writes into it.
        requestData();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the add-card request reloads; a cancelled add leaves the list as
        // it is.
        if (Activity.RESULT_OK == resultCode) {
            if (REQUEST_CODE_ADD_CARD == requestCode) {
                requestData();
            }
        }
    }

    @Override
    public void requestData() {
        getPresenter().getBankCardList(LoginUtils.getInstance().readUserInfo().getId());
    }

    @Override
    public void getBankCardListSuc(BankCardBean bankCardBean) {
        // A null list counts as no cards.
        commonAdapter.clearData();
        if (null != bankCardBean.getBanklist()) {
            commonAdapter.addAllData(bankCardBean.getBanklist());
        }
        // The row count goes to the refresh base; it is 0 when the list is null or empty.
        successAfter(commonAdapter.getAllData().size());
    }

    @Override
    public void addBankCardSuc() {

    }

    @Override
    public void getOpeningBankSuc(OpeningBankBean openingBankBean) {

    }

    @Override
    public void untieBankCardSuc() {

    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
        // On error the current count is passed, so rows already shown stay in place.
        failureAfter(commonAdapter.getAllData().size());
    }
}
