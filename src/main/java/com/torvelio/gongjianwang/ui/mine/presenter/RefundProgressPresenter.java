/*
 * Loads a RefundProcessBean for a pair of user id and audit id and passes it to the view, showing
 * a dialog while the request runs.
 */
package com.torvelio.gongjianwang.ui.mine.presenter;

import com.torvelio.gongjianwang.ui.mine.bean.RefundProcessBean;
import com.torvelio.gongjianwang.ui.mine.contract.RefundProgressContract;
import com.torvelio.gongjianwang.ui.mine.model.RefundProgressModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

/**
 * Presenter that loads the progress of one refund, identified by user id and audit id.
 */
public class RefundProgressPresenter extends SuperPresenter<RefundProgressContract.View, RefundProgressModel>
        implements RefundProgressContract.Presenter {

    public RefundProgressPresenter(RefundProgressContract.View view) {
        setVM(view, new RefundProgressModel());
    }

    @Override
    public void refundProcess(String user_id, String audit_id) {
        if (isVMNotNull()) {
            mModel.refundProcess(user_id, audit_id, new RxObserver<RefundProcessBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    // The dialog is opened through the unqualified showDialog, while the error
                    // below goes to mView.showErrorMsg, so dialog and error display go through
                    // different objects.
                    showDialog();
                }

                @Override
                protected void _onNext(RefundProcessBean bean) {
                    dismissDialog();
                    mView.refundProcessSuc(bean);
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
