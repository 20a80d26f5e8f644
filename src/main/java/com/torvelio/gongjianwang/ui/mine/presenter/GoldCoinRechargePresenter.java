/*
 * Connects the gold-coin recharge screen to its model with two requests: one submits a recharge
 * for a user, amount and payment type, and the other loads the recharge amounts on offer. Each
 * request runs only while isVMNotNull() holds and hands its subscription to addRxManager. The
 * presenter's dialog is shown on subscribe and dismissed before the result or the error message is
 * passed back.
 */
package com.torvelio.gongjianwang.ui.mine.presenter;

import com.torvelio.gongjianwang.ui.common.bean.PayResultBean;
import com.torvelio.gongjianwang.ui.mine.bean.GoldCoinRechargeMoneyBean;
import com.torvelio.gongjianwang.ui.mine.contract.GoldCoinRechargeContract;
import com.torvelio.gongjianwang.ui.mine.model.GoldCoinRechargeModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class GoldCoinRechargePresenter extends SuperPresenter<GoldCoinRechargeContract.View, GoldCoinRechargeModel> implements GoldCoinRechargeContract.Presenter {


    public GoldCoinRechargePresenter(GoldCoinRechargeContract.View view) {
        // Pairs the given view with a fresh GoldCoinRechargeModel through setVM; the methods below
        // reach them as mView and mModel.
        setVM(view, new GoldCoinRechargeModel());
    }

    @Override
    public void goldCoinRecharge(String uid, String amount, String payType) {
        if (isVMNotNull()) {
            // amount and payType are passed on as strings with no checking here, and the
            // PayResultBean that comes back goes to goldCoinRechargeSuc unchanged.
            mModel.goldCoinRecharge(uid, amount, payType, new RxObserver<PayResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(PayResultBean result) {
                    dismissDialog();
                    mView.goldCoinRechargeSuc(result);

                }

                @Override
                protected void _onError(String message) {
                    dismissDialog();
                    mView.showErrorMsg(message);
                }
            });
        }
    }

    @Override
    public void goldCoinRechargeMoney() {
        if (isVMNotNull()) {
            mModel.goldCoinRechargeMoney(new RxObserver<GoldCoinRechargeMoneyBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(GoldCoinRechargeMoneyBean result) {
                    dismissDialog();
                    mView.goldCoinRechargeMoneySuc(result);
                }

                @Override
                protected void _onError(String message) {
                    dismissDialog();
                    // This failure goes to the presenter's own showErrorMsg, not to
                    // mView.showErrorMsg as in goldCoinRecharge.
                    showErrorMsg(message);
                }
            });
        }
    }
}
