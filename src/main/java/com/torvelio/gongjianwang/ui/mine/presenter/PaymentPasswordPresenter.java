package com.torvelio.gongjianwang.ui.mine.presenter;

import com.torvelio.gongjianwang.ui.mine.contract.PaymentPasswordContract;
import com.torvelio.gongjianwang.ui.mine.model.PaymentPasswordModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

/**
 * Presenter for payment-password flows: set, modify, reset, request a code and check a code.
 */
public class PaymentPasswordPresenter extends SuperPresenter<PaymentPasswordContract.View, PaymentPasswordModel> implements PaymentPasswordContract.Presenter {


    public PaymentPasswordPresenter(PaymentPasswordContract.View view) {
        super();
        setVM(view, new PaymentPasswordModel());
    }

    @Override
    public void setPayPassword(String uid, String password, String identical_password, String code) {
        if (isVMNotNull()){
            // Both the password and its repeat are sent, so the server can check that they match;
            // this presenter compares nothing.
            mModel.setPayPassword(uid, password, identical_password, code, new RxObserver<String>(){

                @Override
                protected void _onSubscribe(Disposable d) {
                     addRxManager(d);
                     mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(String object) {
                    mView.dismissLoadingDialog();
                    mView.setPayPasswordSuc();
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
     * Modifying needs the old password, the new one, its repeat and a verification code, all
     * passed through unchanged.
     */
    @Override
    public void modifyPassword(String uid, String password, String new_password, String identical_password, String code) {
        if (isVMNotNull()){
            mModel.modifyPassword(uid, password, new_password, identical_password, code, new RxObserver<String>(){
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(String object) {
                    mView.dismissLoadingDialog();
                    mView.modifyPasswordSuc();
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
    public void getVerificationCode(String uid) {
        if (isVMNotNull()){
            mModel.getVerificationCode(uid, new RxObserver<String>(){
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    mView.showLoadingDialog();
                }

                // The string the server returns is handed to the view as the code; the other flows
                // here discard their response.
                @Override
                protected void _onNext(String code) {
                    mView.dismissLoadingDialog();
                    mView.getVerificationCodeSuc(code);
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
     * Reset is keyed by phone, not uid, so it can be used without the current password.
     */
    @Override
    public void resetPayPassword(String phone, String identical_password, String code) {
        if (isVMNotNull()){
            mModel.resetPayPassword(phone, identical_password, code, new RxObserver<String>(){
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(String object) {
                    mView.dismissLoadingDialog();
                    mView.resetPayPasswordSuc();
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
     * Checks a code for a phone; type picks which flow the code belongs to, and its values are set
     * by the caller.
     */
    @Override
    public void checkCode(String phone, String code, String type) {
        if (isVMNotNull()){
            mModel.checkCode(phone, code, type, new RxObserver<String>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(String object) {
                    mView.dismissLoadingDialog();
                    mView.checkCodeSuc();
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
