/*
 * Performs a sign-in and reads sign-in status through SignInModel, returning a SignInBean or a
 * SignInInfoBean to the view. Both methods open the loading dialog with mView.showLoadingDialog
 * but close it with the unqualified dismissDialog. Opening and closing therefore go through
 * different calls, and a change to one side has to be matched on the other.
 */
package com.torvelio.gongjianwang.ui.mine.presenter;

import com.torvelio.gongjianwang.ui.mine.bean.SignInBean;
import com.torvelio.gongjianwang.ui.mine.bean.SignInInfoBean;
import com.torvelio.gongjianwang.ui.mine.contract.SignInContract;
import com.torvelio.gongjianwang.ui.mine.model.SignInModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class SignInPresenter extends SuperPresenter<SignInContract.View, SignInModel>
        implements SignInContract.Presenter {

    public SignInPresenter(SignInContract.View view) {
        setVM(view, new SignInModel());
    }

    @Override
    public void signIn(String uid) {
        if (isVMNotNull()) {
            // Each call subscribes a new request, and nothing here blocks repeated calls, so two
            // quick calls send two sign-in requests.
            mModel.signIn(uid, new RxObserver<SignInBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(SignInBean bean) {
                    // dismissDialog runs before the view callback in both the success and the
                    // failure branch.
                    dismissDialog();
                    mView.signInSuc(bean);
                }

                @Override
                protected void _onError(String message) {
                    dismissDialog();
                    mView.showErrorMsg(message);
                }
            });
        }
    }

    /**
     * Reads the sign-in status for uid, with the same dialog handling as signIn.
     */
    @Override
    public void getSignInInfo(String uid) {
        if (isVMNotNull()) {
            mModel.getSignInInfo(uid, new RxObserver<SignInInfoBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(SignInInfoBean bean) {
                    dismissDialog();
                    mView.getSignInInfoSuc(bean);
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
