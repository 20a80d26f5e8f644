/*
 * Wraps the phone number change calls of the shared Api service: send a verification code, check a
 * code for the current number and submit a new number with its code. Each call runs on its own
 * through RxResult.handleResult to the caller's observer, and nothing here makes them happen in
 * sequence.
 */
package com.torvelio.gongjianwang.ui.mine.model;

import com.torvelio.gongjianwang.api.Api;
import com.torvelio.gongjianwang.ui.mine.contract.ChangePhoneNumberContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

public class ChangePhoneNumberModel implements ChangePhoneNumberContract.Repository{
    @Override
    public void getVerificationCode(String phone, RxObserver<String> observer) {
        Api.getInstance().mApiService.getVerificationCode(phone)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void checkCode(String user_id, String tel, String code, RxObserver<String> observer) {
        // Sends user_id, tel and code in that order; the result is a String.
        Api.getInstance().mApiService.checkCode(user_id, tel, code)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void modifyPhoneNumber(String user_id, String new_tel, String code, RxObserver<String> observer) {
        // Sends new_tel together with the code, so the code must go with the new number.
        Api.getInstance().mApiService.modifyPhoneNumber(user_id, new_tel, code)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }
}
