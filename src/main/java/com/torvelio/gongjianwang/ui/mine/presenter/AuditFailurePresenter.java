/*
 * Fetches the details of a user's failed authentication review and passes the raw JSON string to
 * the view. The view's loading dialog stays open from subscription until a result or an error
 * arrives.
 */
package com.torvelio.gongjianwang.ui.mine.presenter;

import com.torvelio.gongjianwang.ui.mine.contract.AuditFailureContract;
import com.torvelio.gongjianwang.ui.mine.model.AuditFailureModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

/**
 * auditFailurePresenter
 */

public class AuditFailurePresenter extends SuperPresenter<AuditFailureContract.View, AuditFailureModel>
                                    implements AuditFailureContract.Presenter{


    public AuditFailurePresenter(AuditFailureContract.View view){
        setVM(view,new AuditFailureModel());
    }

    @Override
    public void getAuthenticationFail(String uid) {
        // When isVMNotNull is false, no request is made and the view gets no callback at all, not
        // even a dismissed dialog.
        if (isVMNotNull()){
            mModel.getAuthenticationFail(uid, new RxObserver<String>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(String json) {
                    mView.dismissLoadingDialog();
                    // The response string is forwarded unparsed, so decoding it is left to the
                    // view.
                    mView.getAuthenticationFailSuc(json);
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
