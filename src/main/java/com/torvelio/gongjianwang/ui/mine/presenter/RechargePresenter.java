/*
 * Drives two recharge requests through RechargeModel. rechargeOfBalance fetches a
 * RechargeOfBalanceBean for a user. balanceRecharge submits uid, amount and type and returns a
 * PayResultBean to the view. Both methods use unqualified calls to showDialog, dismissDialog and
 * showErrorMsg instead of the view's loading-dialog methods; only the success callbacks go through
 * mView.
 */
package com.torvelio.gongjianwang.ui.mine.presenter;

import com.torvelio.gongjianwang.ui.common.bean.PayResultBean;
import com.torvelio.gongjianwang.ui.mine.bean.RechargeOfBalanceBean;
import com.torvelio.gongjianwang.ui.mine.contract.RechargeContract;
import com.torvelio.gongjianwang.ui.mine.model.RechargeModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class RechargePresenter extends SuperPresenter<RechargeContract.View, RechargeModel>
        implements RechargeContract.Presenter {

    public RechargePresenter(RechargeContract.View view) {
        setVM(view, new RechargeModel());
    }

    @Override
    public void balanceRecharge(String uid, String amount, String type) {
        if (isVMNotNull()) {
            mModel.balanceRecharge(uid, amount, type, new RxObserver<PayResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(PayResultBean bean) {
                    dismissDialog();
                    mView.balanceRechargeSuc(bean);
                }

                @Override
                protected void _onError(String message) {
                    // Errors go to the unqualified showErrorMsg rather than mView.showErrorMsg, so
                    // no RechargeContract.View method is called when a recharge fails.
                    dismissDialog();
                    showErrorMsg(message);
                }
            });
        }
    }

    /**
     * Requests recharge details for the given user before payment, using the same dialog
     * handling as balanceRecharge.
     */
    @Override
    public void rechargeOfBalance(String uid) {
        if (isVMNotNull()) {
            mModel.rechargeOfBalance(uid,new RxObserver<RechargeOfBalanceBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(RechargeOfBalanceBean bean) {
                    dismissDialog();
                    mView.rechargeOfBalanceSuc(bean);
                }

                @Override
                protected void _onError(String message) {
                    dismissDialog();
                    showErrorMsg(message);
                }
            });
        }
    }
}
