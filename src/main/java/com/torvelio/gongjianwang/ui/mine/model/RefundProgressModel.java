/*
 * Looks up the progress of one refund by user id and audit id, composed with
 * RxResult.handleResult() and delivered only to the caller's observer.
 */
package com.torvelio.gongjianwang.ui.mine.model;

import com.torvelio.gongjianwang.api.Api;
import com.torvelio.gongjianwang.ui.mine.bean.RefundProcessBean;
import com.torvelio.gongjianwang.ui.mine.contract.RefundProgressContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

public class RefundProgressModel implements RefundProgressContract.Repository {
    @Override
    public void refundProcess(String user_id, String audit_id, RxObserver<RefundProcessBean> observer) {
        Api.getInstance().mApiService.refundProcess(user_id,audit_id).compose(RxResult.<RefundProcessBean>handleResult()).subscribe(observer);
    }
}
