/*
 * Fetches the sign-in rules with a request that takes no parameters, composed with
 * RxResult.handleResult() and delivered only to the given observer.
 */
package com.torvelio.gongjianwang.ui.mine.model;

import com.torvelio.gongjianwang.api.Api;
import com.torvelio.gongjianwang.ui.mine.bean.MySignInRuleBean;
import com.torvelio.gongjianwang.ui.mine.contract.MySignInRuleContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

public class MySignInRuleModel implements MySignInRuleContract.Repository{
    @Override
    public void signInRule(RxObserver<MySignInRuleBean> observer) {
        Api.getInstance().mApiService.signInRule().compose(RxResult.<MySignInRuleBean>handleResult()).subscribe(observer);
    }
}
