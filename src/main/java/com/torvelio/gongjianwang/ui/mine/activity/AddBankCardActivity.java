package com.torvelio.gongjianwang.ui.mine.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.event.EventBean;
import com.torvelio.gongjianwang.ui.mine.bean.BankCardBean;
import com.torvelio.gongjianwang.ui.mine.bean.OpeningBankBean;
import com.torvelio.gongjianwang.ui.mine.contract.BankCardContract;
import com.torvelio.gongjianwang.ui.mine.presenter.BankCardPresenter;
import com.torvelio.gongjianwang.util.CauseBean;
import com.torvelio.gongjianwang.util.LoginUtils;
import com.torvelio.gongjianwang.util.PickViewUtils;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.check.CheckUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * 添加银行卡：选择开户银行，填写开户支行、持卡人和卡号
 */
public class AddBankCardActivity extends BaseActivity<BankCardPresenter> implements BankCardContract.View, PickViewUtils.OnCauseSelectCallBack {

    @BindView(R.id.et_add_bank_card_opening_bank)
    EditText mEtAddBankCardOpeningBank;
    @BindView(R.id.et_add_bank_card_branch)
    EditText mEtAddBankCardBranch;
    @BindView(R.id.et_add_bank_card_name)
    EditText mEtAddBankCardName;
    @BindView(R.id.et_add_bank_card_number)
    EditText mEtAddBankCardNumber;
    /**
     * 开户银行列表，由 getOpeningBank 填充
     */
    private ArrayList<CauseBean> bankList = new ArrayList<>();

    @Override
    public BankCardPresenter initPresenter() {
        return new BankCardPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    public void initView() {
        setTitleBar("添加银行卡");
    }

    @Override
    public void requestData() {
        getPresenter().getOpeningBank();
    }

    @OnClick({R.id.et_add_bank_card_opening_bank, R.id.ll_add_bank_card_opening_bank, R.id.btn_add_bank_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_add_bank_card_opening_bank:
            case R.id.ll_add_bank_card_opening_bank://选择开户银行
                PickViewUtils.setOnCauseSelect(mContext, "开户银行", bankList, this);
                break;
            case R.id.btn_add_bank_card://添加
                if (check()) {
                    // 顺序与接口一致：开户银行、开户支行、持卡人、卡号
                    getPresenter().addBankCard(LoginUtils.getInstance().readUserInfo().getId(),
                            mEtAddBankCardOpeningBank.getText().toString().trim(),
                            mEtAddBankCardBranch.getText().toString().trim(),
                            mEtAddBankCardName.getText().toString().trim(),
                            mEtAddBankCardNumber.getText().toString().trim());
                }
                break;
            default:
                break;
        }
    }

    private boolean check() {
        if (CheckUtil.isEmpty(mEtAddBankCardOpeningBank.getText().toString().trim())) {
            showToast("请选择开户银行");
            return false;
        }
        if (CheckUtil.isEmpty(mEtAddBankCardBranch.getText().toString().trim())) {
            showToast("请输入开户支行");
            return false;
        }
        if (CheckUtil.isEmpty(mEtAddBankCardName.getText().toString().trim())) {
            showToast("请输入持卡人姓名");
            return false;
        }
        String number = mEtAddBankCardNumber.getText().toString().trim();
        if (CheckUtil.isEmpty(number)) {
            showToast("请输入银行卡号");
            return false;
        }
        if (!number.matches("\\d{12,19}")) {
            showToast("请输入正确的银行卡号");
            return false;
        }
        return true;
    }

    @Override
    public void onCauseSelect(int id, int subId, String text) {

    }

    @Override
    public void onCauseSelect(int id, String text) {
        mEtAddBankCardOpeningBank.setText(text);
    }

    @Override
    public void getOpeningBankSuc(OpeningBankBean bean) {
        if (bean.getList() == null) {
            return;
        }
        bankList.clear();
        for (OpeningBankBean.ListBean listBean : bean.getList()) {
            bankList.add(new CauseBean(Integer.parseInt(listBean.getId()), listBean.getName()));
        }
    }

    @Override
    public void addBankCardSuc() {
        showToast("添加成功");
        // 钱包页刷新银行卡数量
        EventBus.getDefault().post(new EventBean((byte) 4));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void getBankCardListSuc(BankCardBean bankCardBean) {

    }

    @Override
    public void untieBankCardSuc() {

    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }
}
