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
         * Takes the current password, the new one and its confirmation, plus an SMS captcha.
         */
        void modifyPassword(String userId,String payPassword,String newPayPassword,String confirmPayPassword,String captcha);
        /**
         * Checks a password together with a captcha before a follow-up step.
         */
        void checkCode(String userId,String payPassword,String captcha);
        /**
         * Reset is keyed by phone and captcha, not by the old password.
         */
        void resetPayPassword(String userId,String phone,String captcha);
        void setPayPassword(String userId,String payPassword,String confirmPayPassword,String captcha);
    }

    interface Repository extends BaseModel {
        void getVerificationCode(String phone, RxObserver<String> observer);
        void modifyPassword(String userId,String payPassword,String newPayPassword,String confirmPayPassword,String captcha,RxObserver<String> observer);
        void checkCode(String userId,String payPassword,String captcha,RxObserver<String> observer);
        void resetPayPassword(String userId,String phone,String captcha,RxObserver<String> observer);
        void setPayPassword(String userId,String payPassword,String confirmPayPassword,String captcha,RxObserver<String> observer);



    }

    interface View extends BaseView {
        /**
         * Gets back a String, unlike the other no-argument success callbacks.
         */
        void getVerificationCodeSuc(String phone);
        void modifyPasswordSuc();
        void checkCodeSuc();
        void resetPayPasswordSuc();
        void setPayPasswordSuc();

    }
}
