/*
 * Withdraws part of the purse balance to a chosen bank card. The shown balance comes from the
 * stored user info. Picking a card opens the card chooser for a result, which sets the card text,
 * index and id. The submit button runs Check, which needs a card and a non-empty amount, and then
 * sends the user id, card id and trimmed amount to the presenter. On success, two events are
 * posted on the default EventBus and the screen closes.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.event.EventBean;
import com.torvelio.gongjianwang.ui.mine.contract.PutForwardContract;
import com.torvelio.gongjianwang.ui.mine.presenter.PutForwardPresenter;
import com.torvelio.gongjianwang.util.CashierInputFilter;
import com.torvelio.gongjianwang.util.LoginUtils;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.check.CheckUtil;

import org.greenrobot.eventbus.EventBus;

/**
 *   钱袋 -- 余额 -- 提现
 */
public class PutForwardActivity extends BaseActivity<PutForwardPresenter> implements PutForwardContract.View {

    @BindView(R.id.tv_put_forward_bank_card)
    TextView mTvPutForwardBankCard;
    @BindView(R.id.et_put_forward_price)
    EditText mEtPutForwardPrice;
    @BindView(R.id.tv_put_forward_balance)
    TextView mTvPutForwardBalance;
    /**
     * 选择的银行卡索引
     */
    private int index = -1;
    /**
     * 选择银行卡的id
     */
    private String selectBankCardId;
    private static final int REQUEST_CODE_SELECT_BANK_CARD = 1;

    @Override
    public PutForwardPresenter initPresenter() {
        return new PutForwardPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("提现");
        // The cashier filter limits what the amount field accepts as text is typed.
        InputFilter[] filters = {new CashierInputFilter()};
        mEtPutForwardPrice.setFilters(filters);
        // The balance is read from locally stored user info, not from the network.
        mTvPutForwardBalance.setText(LoginUtils.getInstance().readUserInfo().getBalance());
    }

    @Override
    public void requestData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_put_forward;
    }

    @OnClick({R.id.ll_put_forward_bank_card, R.id.tv_put_forward_all, R.id.btn_put_forward})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_put_forward_bank_card://选择银行卡
                Bundle args = new Bundle();
                // Sends the current index, -1 at first, so the chooser receives the earlier
                // choice.
                args.putInt("index", index);
                gotoActivity(ChooseBankCardActivity.class, args, REQUEST_CODE_SELECT_BANK_CARD);
                break;
            case R.id.tv_put_forward_all:
                // Copies the displayed balance into the amount field, then moves the cursor to the
                // end of the trimmed text.
                mEtPutForwardPrice.setText(mTvPutForwardBalance.getText().toString());
                mEtPutForwardPrice.setSelection(mEtPutForwardPrice.getText().toString().trim().length());
                break;
            case R.id.btn_put_forward://申请提现
                if (Check()) {
                    getPresenter().putForward(LoginUtils.getInstance().readUserInfo().getId(), selectBankCardId, mEtPutForwardPrice.getText().toString().trim());
                }
                break;
        }
    }

    /**
     * 验证必填项是否为空
     */
    private boolean Check() {
        // The card is checked before the amount, so only the first missing item is reported.
        if (index < 0) {
            showToast("请选择银行卡");
            return false;
        } else if (CheckUtil.isEmpty(mEtPutForwardPrice.getText().toString().trim())) {
            showToast("请输入需要提现的金额");
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored, so a back press keeps the earlier
        // card.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SELECT_BANK_CARD) {
            mTvPutForwardBankCard.setText(data.getStringExtra("values"));
            // A result without an index resets it to -1, and Check then refuses to submit.
            index = data.getIntExtra("index", -1);
            selectBankCardId = data.getStringExtra("id");
        }
    }

    @Override
    public void putForwardSuc() {
        // Both events are posted before finish, so other screens receive them while this one
        // closes.
        EventBus.getDefault().post(new EventBean((byte) 3));
        EventBus.getDefault().post(new EventBean((byte) 4));
        showToast("提现审核提交成功");
        finish();
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }
}
