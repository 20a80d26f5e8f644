/*
 * Fetches the user agreement through the shared Api service, unwraps the reply with
 * RxResult.handleResult() and delivers it to the caller's observer.
 */
package com.torvelio.gongjianwang.ui.common.model;

import com.torvelio.gongjianwang.api.Api;
import com.torvelio.gongjianwang.ui.common.bean.UserProtocolBean;
import com.torvelio.gongjianwang.ui.common.contract.UserProtocolContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

/**
 * 描述：用户协议
 */
public class UserProtocolModel implements UserProtocolContract.Repository{
    @Override
    public void userProtocol(RxObserver<UserProtocolBean> observer) {
        // Needs no parameters. The agreement content is whatever the service returns.
        Api.getInstance().mApiService.userProtocol()
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }
}
