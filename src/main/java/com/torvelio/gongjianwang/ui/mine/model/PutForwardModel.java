package com.torvelio.gongjianwang.ui.mine.model;

import com.torvelio.gongjianwang.api.Api;
import com.torvelio.gongjianwang.ui.mine.contract.PutForwardContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

/**
 * Withdrawal repository; the amount is sent as a string together with a verification code.
 */
public class PutForwardModel implements PutForwardContract.Repository{


    @Override
    public void putForward(String token, String amount, String code, RxObserver<String> observer) {
        // The amount is not parsed or checked here; its format is validated only on the server.
        Api.getInstance().mApiService.putForward(token,amount,code).compose(RxResult.<String>handleResult()).subscribe(observer);
    }
}
