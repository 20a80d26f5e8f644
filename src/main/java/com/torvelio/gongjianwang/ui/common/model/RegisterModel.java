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
    public void Register(String username, String password, String code, String idCode,RxObserver<LoginBean> observer) {
        // idCode is sent alongside the verification code. Both go to the server without being
        // checked here.
        Api.getInstance().mApiService.register(username,password,code,idCode)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void getVerificationCode(String username, RxObserver<String> observer) {
        // Requests a verification code for the given username. The observer only receives the
        // server's string reply.
        Api.getInstance().mApiService.getVerificationCode(username)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void login(String username, String password,String registrationID,String code, RxObserver<LoginBean> observer) {
        // registrationID travels with the credentials so the server can associate the device with
        // the login.
        Api.getInstance().mApiService.login(username,password,registrationID,code)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void authorizedLogin(String openId, String registrationID, RxObserver<LoginBean> observer) {
        // Third-party login sends only the openId and the device registration id, with no
        // password.
        Api.getInstance().mApiService.authorizedLogin(openId,registrationID)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void checkCode(String phone, String code, String phone_code, RxObserver<String> observer) {
        // Checks the phone code and the separate code value in a single request.
        Api.getInstance().mApiService.checkCode(phone,code,phone_code)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void bindPhone(String openId, String phone, String phone_code, String nickName, String headImg, String sex, String registrationID, String loginType, RxObserver<LoginBean> observer) {
        // Links a third-party account to a phone number. The profile fields and loginType are
        // passed through so the server can create or update the user.
        Api.getInstance().mApiService.bindPhone(openId,phone,phone_code,nickName,headImg,sex,registrationID,loginType)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void passwordRecovery(String phone, String password, String surPassword, String code, RxObserver<String> observer) {
        // Both password and surPassword are sent. Any matching between them is not checked in this
        // method.
        Api.getInstance().mApiService.passwordRecovery(phone,password,surPassword,code)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }
}
