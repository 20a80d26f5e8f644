package com.torvelio.gongjianwang.ui.common.model;

import com.torvelio.gongjianwang.api.Api;
import com.torvelio.gongjianwang.ui.common.contract.RegisterContract;
import com.torvelio.gongjianwang.ui.entrance.bean.LoginBean;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

/**
 * Repository for registration, login and account recovery. Each method forwards its arguments to
 * the service unchanged and in the same order.
 */
public class RegisterModel implements RegisterContract.Repository {
    @Override
    public void register(String mobile, String code, String password, String rePassword,RxObserver<LoginBean> observer) {
        // rePassword is sent alongside the password. Both go to the server without being
        // checked here.
        Api.getInstance().mApiService.register(mobile,code,password,rePassword)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void getVerificationCode(String mobile, RxObserver<String> observer) {
        // Requests a verification code for the given mobile. The observer only receives the
        // server's string reply.
        Api.getInstance().mApiService.getVerificationCode(mobile)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void login(String mobile, String password,String type,String code, RxObserver<LoginBean> observer) {
        // type travels with the credentials so the server knows whether to check the password or
        // the code.
        Api.getInstance().mApiService.login(mobile,password,type,code)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void authorizedLogin(String openId, String authType, RxObserver<LoginBean> observer) {
        // Third-party login sends only the openId and the platform's auth type, with no
        // password.
        Api.getInstance().mApiService.authorizedLogin(openId,authType)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void checkCode(String uid, String mobile, String code, RxObserver<String> observer) {
        // Checks the code sent to the mobile, with the uid, in a single request.
        Api.getInstance().mApiService.checkCode(uid,mobile,code)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void bindPhone(String openId, String mobile, String password, String rePassword, String avatar, String nickName, String sex, String authType, RxObserver<LoginBean> observer) {
        // Links a third-party account to a phone number. The profile fields and authType are
        // passed through so the server can create or update the user.
        Api.getInstance().mApiService.bindPhone(openId,mobile,password,rePassword,avatar,nickName,sex,authType)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void passwordRecovery(String mobile, String code, String password, String rePassword, RxObserver<String> observer) {
        // Both password and rePassword are sent. Any matching between them is not checked in this
        // method.
        Api.getInstance().mApiService.passwordRecovery(mobile,code,password,rePassword)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }
}
