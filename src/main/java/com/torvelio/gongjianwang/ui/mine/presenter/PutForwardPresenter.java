/*
 * Sends a withdrawal request to PutForwardModel and reports only success or an error message to
 * the view, showing a loading dialog while the request runs.
 */
package com.torvelio.gongjianwang.ui.mine.presenter;

import com.torvelio.gongjianwang.ui.mine.contract.PutForwardContract;
import com.torvelio.gongjianwang.ui.mine.model.PutForwardModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

/**
 * Presenter that submits a withdrawal request with user id, bank card id and amount.
 */
public class PutForwardPresenter extends SuperPresenter<PutForwardContract.View, PutForwardModel>
        implements PutForwardContract.Presenter {

    public PutForwardPresenter(PutForwardContract.View view) {
        setVM(view, new PutForwardModel());
    }

    @Override
    public void putForward(String uid, String bankCardId, String amount) {
        if (isVMNotNull()) {
            mModel.putForward(uid, bankCardId, amount, new RxObserver<String>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(String s) {
                    mView.dismissLoadingDialog();
                    mView.putForwardSuc();
                }

                @Override
                protected void _onError(String message) {
                    mView.dismissLoadingDialog();
                    mView.showErrorMsg(message);
                }
            });
        }
    }
}
