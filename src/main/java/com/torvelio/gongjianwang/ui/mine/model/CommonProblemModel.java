/*
 * Loads the common problems content from the shared Api service, typed as UserProtocolBean, and
 * delivers it through RxResult.handleResult to the caller's observer.
 */
package com.torvelio.gongjianwang.ui.mine.model;

import com.torvelio.gongjianwang.api.Api;
import com.torvelio.gongjianwang.ui.common.bean.UserProtocolBean;
import com.torvelio.gongjianwang.ui.mine.contract.CommonProblemContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

public class CommonProblemModel implements CommonProblemContract.Repository{
    @Override
    public void commonProblem(RxObserver<UserProtocolBean> observer) {
        Api.getInstance().mApiService.commonProblem()
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }
}
