/*
 * Fetches the platform introduction with no parameters, reusing the UserProtocolBean result type,
 * composed with RxResult.handleResult() and delivered to the caller's observer.
 */
package com.torvelio.gongjianwang.ui.mine.model;

import com.torvelio.gongjianwang.api.Api;
import com.torvelio.gongjianwang.ui.common.bean.UserProtocolBean;
import com.torvelio.gongjianwang.ui.mine.contract.PlatformIntroductionContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

public class PlatformIntroductionModel implements PlatformIntroductionContract.Repository{


    @Override
    public void platformIntroduction(RxObserver<UserProtocolBean> observer) {
        Api.getInstance().mApiService.platformIntroduction().compose(RxResult.<UserProtocolBean>handleResult()).subscribe(observer);
    }
}
