/*
 * Runs the phone number change flow: requesting a verification code for a number, checking a code
 * for the current user, and submitting the new number with its code. Each request is guarded by
 * isVMNotNull and registers its Disposable with addRxManager. It shows the view's loading dialog
 * while pending and ends with a success callback or showErrorMsg. The three calls are independent
 * here; any order between checking a code and changing the number is left to the view.
 */
package com.torvelio.gongjianwang.ui.mine.presenter;

import com.torvelio.gongjianwang.ui.mine.contract.ChangePhoneNumberContract;
import com.torvelio.gongjianwang.ui.mine.model.ChangePhoneNumberModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class ChangePhoneNumberPresenter extends SuperPresenter<ChangePhoneNumberContract.View, ChangePhoneNumberModel>
                                        implements ChangePhoneNumberContract.Presenter{

    public ChangePhoneNumberPresenter(ChangePhoneNumberContract.View view){
        setVM(view,new ChangePhoneNumberModel());


    }

    @Override
    public void getVerificationCode(String phone) {
        if (isVMNotNull()) {
            mModel.getVerificationCode(phone, new RxObserver<String>() {

            @Override
            protected void _onSubscribe(Disposable d) {
                addRxManager(d);
                mView.showLoadingDialog();
            }

            @Override
            protected void _onNext(String s) {
                mView.dismissLoadingDialog();
                // Only this request passes the server's response string on to the view; the other
                // two discard theirs.
                mView.getVerificationCodeSuc(s);
            }

            @Override
            protected void _onError(String message) {
                mView.dismissLoadingDialog();
                // A failed code request closes the dialog and shows the message; no retry is
                // attempted.
                mView.showErrorMsg(message);
            }
            });
        }

    }

    @Override
    public void modifyPhoneNumber(String userId, String newmobile, String code) {
        if (isVMNotNull()) {
            // userId, newmobile and code are forwarded unchecked, so an empty number or code still
            // reaches the model.
            mModel.modifyPhoneNumber(userId, newmobile, code, new RxObserver<String>() {

            @Override
            protected void _onSubscribe(Disposable d) {
                addRxManager(d);
                mView.showLoadingDialog();
            }

            @Override
            protected void _onNext(String s) {
                mView.dismissLoadingDialog();
                mView.modifyPhoneNumberSuc();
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
     * The phone and code are forwarded untouched with the user id.
     */
    @Override
    public void checkCode(String userId, String phone, String code) {
    if (isVMNotNull()){
        mModel.checkCode(userId, phone, code, new RxObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
            addRxManager(d);
            mView.showLoadingDialog();
            }

            @Override
            protected void _onNext(String json) {
             mView.dismissLoadingDialog();
             // The response JSON is dropped; success is signalled only by checkCodeSuc being
             // called.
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
