/*
 * Asks the shared Api service why a user's authentication failed, sending user_id and passing the
 * String reply through RxResult.handleResult to the caller's observer.
 */
package com.torvelio.gongjianwang.ui.mine.model;

import com.torvelio.gongjianwang.api.Api;
import com.torvelio.gongjianwang.ui.mine.contract.AuditFailureContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

public class AuditFailureModel implements AuditFailureContract.Repository{
    @Override
    public void getAuthenticationFail(String user_id, RxObserver<String> observer) {
        Api.getInstance().mApiService.getAuthenticationFail(user_id)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }
}
