/*
 * Loads the instructions content from the shared Api service, typed as UserProtocolBean, and
 * passes it through RxResult.handleResult to the caller's observer.
 */
package com.torvelio.gongjianwang.ui.mine.model;

import com.torvelio.gongjianwang.api.Api;
import com.torvelio.gongjianwang.ui.common.bean.UserProtocolBean;
import com.torvelio.gongjianwang.ui.mine.contract.InstructionsContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

public class InstructionsModel implements InstructionsContract.Repository{
    @Override
    public void instructions(RxObserver<UserProtocolBean> observer) {
        Api.getInstance().mApiService.instructions()
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }
}
