/*
 * Runs three independent requests against RealNameAuthenticationModel, each guarded by isVMNotNull
 * and each wrapped in the view's loading dialog. Every success and error branch dismisses that
 * dialog before it calls the view. realNameAuthentication takes frontUrl and backUrl as plain
 * strings, and the presenter keeps no state between calls. Any link between an uploadImage result
 * and a later submission therefore has to be made by the view.
 */
package com.torvelio.gongjianwang.ui.mine.presenter;

import com.torvelio.gongjianwang.ui.common.bean.UploadImgBean;
import com.torvelio.gongjianwang.ui.mine.bean.AuthenticationBean;
import com.torvelio.gongjianwang.ui.mine.contract.RealNameAuthenticationContract;
import com.torvelio.gongjianwang.ui.mine.model.RealNameAuthenticationModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.io.File;

/**
 * Presenter for real-name verification: submitting identity details, reading back the
 * stored record, and uploading two identity images.
 */
public class RealNameAuthenticationPresenter extends SuperPresenter<RealNameAuthenticationContract.View, RealNameAuthenticationModel>
        implements RealNameAuthenticationContract.Presenter {

    public RealNameAuthenticationPresenter(RealNameAuthenticationContract.View view) {
        setVM(view, new RealNameAuthenticationModel());
    }

    @Override
    public void realNameAuthentication(String uid, String realName, String mobile, String idCard, String frontUrl, String backUrl) {
        if (isVMNotNull()) {
            mModel.realNameAuthentication(uid, realName, mobile, idCard, frontUrl, backUrl, new RxObserver<String>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(String s) {
                    // The string reply is discarded; realNameAuthenticationSuc only signals that
                    // the request succeeded.
                    mView.dismissLoadingDialog();
                    mView.realNameAuthenticationSuc();
                }

                @Override
                protected void _onError(String message) {
                    mView.dismissLoadingDialog();
                    mView.showErrorMsg(message);
                }
            });
        }
    }

    /**
     * Loads the saved verification record for uid so the view can fill in or show existing
     * details.
     */
    @Override
    public void getAuthenticationInfo(String uid) {
        if (isVMNotNull()) {
            // The bean is passed through as is, so any check on whether the record is present or
            // complete is left to getAuthenticationInfoSuc.
            mModel.getAuthenticationInfo(uid,new RxObserver<AuthenticationBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(AuthenticationBean bean) {
                    mView.dismissLoadingDialog();
                    mView.getAuthenticationInfoSuc(bean);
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
    public void uploadImage(File frontFile, File backFile) {
        if (isVMNotNull()) {
            mModel.uploadImage(frontFile, backFile, new RxObserver<UploadImgBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(UploadImgBean bean) {
                    mView.dismissLoadingDialog();
                    mView.uploadImageSuc(bean);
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
