package com.torvelio.gongjianwang.ui.mine.model;

import com.torvelio.gongjianwang.api.Api;
import com.torvelio.gongjianwang.ui.mine.contract.PutForwardContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

/**
 * Withdrawal repository; the amount is sent as a string together with the bank card id.
 */
public class PutForwardModel implements PutForwardContract.Repository{


    @Override
    public void putForward(String user_id, String bank_id, String amount, RxObserver<String> observer) {
        // The amount is not parsed or checked here; its format is validated only on the server.
        Api.getInstance().mApiService.putForward(user_id,bank_id,amount).compose(RxResult.<String>handleResult()).subscribe(observer);
    }
}
