package com.torvelio.gongjianwang.ui.mine.contract;

import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

/**
 * Pay-password contract; every repository call reports through a String observer, and success
 * reaches the view as separate callbacks.
 */
public interface PaymentPasswordContract {

    interface Presenter extends BasePresenter {
        void getVerificationCode(String phone);
        /**
         * Takes the password type, the new password, the current one and the confirmation.
         */
        void modifyPassword(String userId,String type,String newPassword,String oldPassword,String confirmPassword);
        /**
         * Checks a mobile number together with its SMS code before a follow-up step.
         */
        void checkCode(String userId,String mobile,String code);
        /**
         * Reset takes the new password and its repeat, not the old password.
         */
        void resetPayPassword(String userId,String password,String rePassword);
        void setPayPassword(String userId,String password,String confirmPassword,String type);
    }

    interface Repository extends BaseModel {
        void getVerificationCode(String phone, RxObserver<String> observer);
        void modifyPassword(String userId,String type,String newPassword,String oldPassword,String confirmPassword,RxObserver<String> observer);
        void checkCode(String userId,String mobile,String code,RxObserver<String> observer);
        void resetPayPassword(String userId,String password,String rePassword,RxObserver<String> observer);
        void setPayPassword(String userId,String password,String confirmPassword,String type,RxObserver<String> observer);



    }

    interface View extends BaseView {
        /**
         * Gets back a String, unlike the other no-argument success callbacks.
         */
        void getVerificationCodeSuc(String result);
        void modifyPasswordSuc();
        void checkCodeSuc();
        void resetPayPasswordSuc();
        void setPayPasswordSuc();

    }
}
