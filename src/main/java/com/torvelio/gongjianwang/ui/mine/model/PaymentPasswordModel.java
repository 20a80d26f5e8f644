package com.torvelio.gongjianwang.ui.mine.model;

import com.torvelio.gongjianwang.api.Api;
import com.torvelio.gongjianwang.ui.mine.contract.PaymentPasswordContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

/**
 * Payment password repository covering set, change, verification code, code check and reset by
 * phone.
 */
public class PaymentPasswordModel implements PaymentPasswordContract.Repository {
    @Override
    public void setPayPassword(String userId, String password, String confirmPassword, String type, RxObserver<String> observer) {
        // Password, confirmation and type are passed through unchecked, so any match or format
        // check happens before this call or on the server.
        Api.getInstance().mApiService.setPayPassword(userId, password, confirmPassword, type)
                .compose(RxResult.<String>handleResult())
                .subscribe(observer);

    }

    @Override
    public void modifyPassword(String userId, String type, String newPassword, String oldPassword, String confirmPassword, RxObserver<String> observer) {
        Api.getInstance().mApiService.modifyPassword(userId, type, newPassword, oldPassword, confirmPassword)
                .compose(RxResult.<String>handleResult())
                .subscribe(observer);
    }

    @Override
    public void getVerificationCode(String phone, RxObserver<String> observer) {
        // Sends only the phone number; the code it triggers is what checkCode expects.
        Api.getInstance().mApiService.getVerificationCode(phone).compose(RxResult.<String>handleResult()).subscribe(observer);

    }

    @Override
    public void checkCode(String userId, String phone, String code, RxObserver<String> observer) {
        Api.getInstance().mApiService.checkCode(userId, phone, code).compose(RxResult.<String>handleResult()).subscribe(observer);

    }

    /**
     * Reset sends the new password and its repeat; the old password is not needed.
     */
    @Override
    public void resetPayPassword(String userId, String password, String confirmPassword, RxObserver<String> observer) {
        Api.getInstance().mApiService.resetPayPassword(userId, password, confirmPassword).compose(RxResult.<String>handleResult()).subscribe(observer);
    }
}
