/*
 * Handles two requests: loading a DepositReasonBean, and submitting backCash for a user with a
 * chosen reasonId. Both are guarded by isVMNotNull() and register their subscription with
 * addRxManager. Nothing here ties backCash to an earlier getDepositReason call, so the caller
 * supplies the reason id.
 */
package com.torvelio.gongjianwang.ui.mine.presenter;

import com.torvelio.gongjianwang.ui.mine.bean.BackCashBean;
import com.torvelio.gongjianwang.ui.mine.bean.DepositReasonBean;
import com.torvelio.gongjianwang.ui.mine.contract.MyDepositContract;
import com.torvelio.gongjianwang.ui.mine.model.MyDepositModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class MyDepositPresenter extends SuperPresenter<MyDepositContract.View, MyDepositModel> implements MyDepositContract.Presenter {


    public MyDepositPresenter(MyDepositContract.View view) {
        setVM(view, new MyDepositModel());
    }

    @Override
    public void getDepositReason() {
        if (isVMNotNull()) {
            // No dialog is shown for this request, so a failure reaches the view only as an error
            // message.
            mModel.getDepositReason(new RxObserver<DepositReasonBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                  }

                @Override
                protected void _onNext(DepositReasonBean result) {
                    mView.getDepositReasonSuc(result);

                }

                @Override
                protected void _onError(String message) {
                    mView.showErrorMsg(message);
                }
            });
        }
    }

    @Override
    public void backCash(String uid, String reasonId) {
        if (isVMNotNull()) {
            // reasonId is passed through as a string. The BackCashBean result goes to backCashSuc
            // only after the presenter's dialog is dismissed.
            mModel.backCash(uid, reasonId,new RxObserver<BackCashBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(BackCashBean result) {
                    dismissDialog();
                    mView.backCashSuc(result);
                }

                @Override
                protected void _onError(String message) {
                    dismissDialog();
                    mView.showErrorMsg(message);
                }
            });
        }
    }

}
