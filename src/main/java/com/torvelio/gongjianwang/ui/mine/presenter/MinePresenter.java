/*
 * Issues five independent requests to MineModel: user info, the service phone, number totals,
 * sign-in info and a share-point call. Each request runs only while isVMNotNull() holds and passes
 * its subscription to addRxManager. Most of them show a dialog on subscribe and dismiss it before
 * forwarding the result to the matching view callback. getServicePhone is the exception and runs
 * without any dialog. In all five, an error ends at a showErrorMsg call, either the view's or the
 * presenter's.
 */
package com.torvelio.gongjianwang.ui.mine.presenter;

import com.torvelio.gongjianwang.ui.entrance.bean.LoginBean;
import com.torvelio.gongjianwang.ui.mine.bean.MineNumberTotalBean;
import com.torvelio.gongjianwang.ui.mine.bean.ServicePhoneBean;
import com.torvelio.gongjianwang.ui.mine.bean.SignInInfoBean;
import com.torvelio.gongjianwang.ui.mine.contract.MineContract;
import com.torvelio.gongjianwang.ui.mine.model.MineModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class MinePresenter extends SuperPresenter<MineContract.View, MineModel> implements MineContract.Presenter {

    public MinePresenter(MineContract.View view) {
        setVM(view, new MineModel());
    }

    @Override
    public void getUserInfo(String uid) {
        if (isVMNotNull()) {
            // The user info arrives as the LoginBean type from the entrance package and is passed
            // to getUserInfoSuc unchanged.
            mModel.getUserInfo(uid, new RxObserver<LoginBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(LoginBean result) {
                    mView.dismissLoadingDialog();
                    mView.getUserInfoSuc(result);
                }

                @Override
                protected void _onError(String message) {
                    mView.dismissLoadingDialog();
                    mView.showErrorMsg(message);
                }
            });
        }
    }

    @Override
    public void getServicePhone() {
        if (isVMNotNull()) {
            // Unlike the other requests, this one neither shows nor dismisses a dialog; only the
            // result or the error message reaches the view.
            mModel.getServicePhone(new RxObserver<ServicePhoneBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ServicePhoneBean result) {
                    mView.getServicePhoneSuc(result);
                }

                @Override
                protected void _onError(String message) {
                    mView.showErrorMsg(message);
                }
            });
        }
    }

    @Override
    public void mineNumberTotal(String uid) {
        if (isVMNotNull()) {
            // The totals bean is handed to mineNumberTotalSuc exactly as received, and reading the
            // individual counts is left to the view.
            mModel.mineNumberTotal(uid, new RxObserver<MineNumberTotalBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(MineNumberTotalBean result) {
                    mView.dismissLoadingDialog();
                    mView.mineNumberTotalSuc(result);
                }

                @Override
                protected void _onError(String message) {
                    mView.dismissLoadingDialog();
                    mView.showErrorMsg(message);
                }
            });
        }
    }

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
                protected void _onNext(SignInInfoBean result) {
                    dismissDialog();
                    mView.getSignInInfoSuc(result);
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
    public void sharePoint(String uid) {
        if (isVMNotNull()) {
            // The String reply is discarded. sharePointSuc takes no argument, so the view learns
            // only that the call succeeded.
            mModel.sharePoint(uid, new RxObserver<String>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(String result) {
                    dismissDialog();
                    mView.sharePointSuc();
                }

                @Override
                protected void _onError(String message) {
                    dismissDialog();
                    // This error is routed through the presenter's showErrorMsg rather than
                    // mView.showErrorMsg.
                    showErrorMsg(message);
                }
            });
        }
    }
}
