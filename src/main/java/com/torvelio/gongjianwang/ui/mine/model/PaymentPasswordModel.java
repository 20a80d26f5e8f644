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
    public void setPayPassword(String token, String password, String confirmPassword, String code, RxObserver<String> observer) {
        // Password, confirmation and code are passed through unchecked, so any match or format
        // check happens before this call or on the server.
        Api.getInstance().mApiService.setPayPassword(token, password, confirmPassword, code)
                .compose(RxResult.<String>handleResult())
                .subscribe(observer);

    }

    @Override
    public void modifyPassword(String token, String password, String newPassword, String confirmPassword, String code, RxObserver<String> observer) {
        Api.getInstance().mApiService.modifyPassword(token, password, newPassword, confirmPassword, code)
                .compose(RxResult.<String>handleResult())
                .subscribe(observer);
    }

    @Override
    public void getVerificationCode(String phone, RxObserver<String> observer) {
        // Sends only the phone number; the code it triggers is what setPayPassword, modifyPassword
        // and checkCode expect.
        Api.getInstance().mApiService.getVerificationCode(phone).compose(RxResult.<String>handleResult()).subscribe(observer);

    }

    @Override
    public void checkCode(String phone, String code, String type, RxObserver<String> observer) {
        Api.getInstance().mApiService.checkCode(phone, code, type).compose(RxResult.<String>handleResult()).subscribe(observer);

    }

    /**
     * Reset is keyed by phone rather than token, so it works without a login token.
     */
    @Override
    public void resetPayPassword(String phone, String password, String confirmPassword, RxObserver<String> observer) {
        Api.getInstance().mApiService.resetPayPassword(phone, password, confirmPassword).compose(RxResult.<String>handleResult()).subscribe(observer);
    }
}
