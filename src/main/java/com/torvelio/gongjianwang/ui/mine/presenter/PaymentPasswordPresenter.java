/*
 * Backs the payment-password screens: setting a first password, modifying it, resetting it,
 * requesting a verification code for a phone number and checking that code. Every request goes to
 * PaymentPasswordModel with an RxObserver that registers its Disposable and shows the view's
 * loading dialog. The dialog is closed again on success or error. No method compares a password
 * with its repeat or checks a code's format; the values travel unchanged. Only getVerificationCode
 * passes a value back to the view. The presenter stores nothing between calls, so any order of
 * requesting a code, checking it and resetting is kept by the caller.
 */
package com.torvelio.gongjianwang.ui.mine.presenter;

import com.torvelio.gongjianwang.ui.mine.contract.PaymentPasswordContract;
import com.torvelio.gongjianwang.ui.mine.model.PaymentPasswordModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class PaymentPasswordPresenter extends SuperPresenter<PaymentPasswordContract.View, PaymentPasswordModel> implements PaymentPasswordContract.Presenter {


    public PaymentPasswordPresenter(PaymentPasswordContract.View view) {
        super();
        setVM(view, new PaymentPasswordModel());
    }

    @Override
    public void setPayPassword(String uid, String password, String identical_password, String type) {
        if (isVMNotNull()){
            // The type is sent as given; the presenter does not interpret it, so its allowed
            // values are set by the model and server.
            mModel.setPayPassword(uid, password, identical_password, type, new RxObserver<String>(){

                @Override
                protected void _onSubscribe(Disposable d) {
                     addRxManager(d);
                     mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(String object) {
                    mView.dismissLoadingDialog();
                    // The model's reply string is discarded here, as in modifyPassword,
                    // resetPayPassword and checkCode.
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
     * Modifying needs the password type, the new password, the old one and the new one's repeat,
     * all passed through unchanged.
     */
    @Override
    public void modifyPassword(String uid, String type, String new_password, String old_password, String identical_password) {
        if (isVMNotNull()){
            // The model takes uid, type, new, old, repeat, an order unlike setPayPassword's;
            // swapping two of these strings would still compile, so the order needs care.
            mModel.modifyPassword(uid, type, new_password, old_password, identical_password, new RxObserver<String>(){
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
    public void getVerificationCode(String phone) {
        if (isVMNotNull()){
            mModel.getVerificationCode(phone, new RxObserver<String>(){
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(String code) {
                    mView.dismissLoadingDialog();
                    // This is the only callback in the class that forwards the model's string to
                    // the view; the others drop it.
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
     * Reset sends the new password and its repeat, so it can be used without the current password.
     */
    @Override
    public void resetPayPassword(String uid, String password, String identical_password) {
        if (isVMNotNull()){
            // Reset sends no type argument, unlike setPayPassword and modifyPassword.
            mModel.resetPayPassword(uid, password, identical_password, new RxObserver<String>(){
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
     * Checks the code sent to phone, together with the user's id; all three are set by the caller.
     */
    @Override
    public void checkCode(String uid, String phone, String code) {
        if (isVMNotNull()){
            mModel.checkCode(uid, phone, code, new RxObserver<String>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(String object) {
                    mView.dismissLoadingDialog();
                    // Success carries no data, so the view has to keep the phone and code itself
                    // if a later step needs them.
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
