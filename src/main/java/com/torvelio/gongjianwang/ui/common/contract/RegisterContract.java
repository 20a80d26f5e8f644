/*
 * Declares the MVP contract for verification codes, registration, phone binding, login and
 * password recovery. Each Presenter method has a Repository counterpart taking the same parameters
 * plus an RxObserver; register, bindPhone, login and authorizedLogin deliver a LoginBean, while
 * the rest deliver a String. The View gets one success callback per request, and login alone also
 * declares a failure callback.
 */
package com.torvelio.gongjianwang.ui.common.contract;

import com.torvelio.gongjianwang.ui.entrance.bean.LoginBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface RegisterContract {
    interface View extends BaseView{
        void getVerificationCodeSuc(String msg);
        void registerSuc(LoginBean bean);
        void bindPhoneSuc(LoginBean bean);
        void loginSuc(LoginBean bean);
        void loginFail(String msg);
        void passwordRecoverySuc();
        void checkCodeSuc();
    }

    interface Presenter extends BasePresenter{
        void getVerificationCode(String phone);
        void register(String mobile,String code,String password,String rePassword);
        void bindPhone(String openId,String mobile,String password,String rePassword,String avatar,String nickName,String sex,String authType);
        /**
         * LoginPwdFragment calls this with type "1", the password and an empty code, and
         * LoginMobileFragment with type "2", an empty password and the verification code, so type
         * tells which of password and code is filled.
         */
        void login(String mobile,String password,String type,String code);
        void authorizedLogin(String openId,String type);
        void passwordRecovery(String mobile,String code,String password,String rePassword);
        void checkCode(String uid,String mobile,String code);
    }

    interface Repository extends BaseModel {
        void getVerificationCode(String phone,RxObserver<String> observer);
        void register(String mobile,String code,String password,String rePassword,RxObserver<LoginBean> observer);
        void bindPhone(String openId,String mobile,String password,String rePassword,String avatar,String nickName,String sex,String authType,RxObserver<LoginBean> observer);
        void login(String mobile,String password,String type,String code,RxObserver<LoginBean> observer);
        void authorizedLogin(String openId,String type,RxObserver<LoginBean> observer);
        void passwordRecovery(String mobile,String code,String password,String rePassword,RxObserver<String> observer);
        void checkCode(String uid,String mobile,String code,RxObserver<String> observer);
    }
}
