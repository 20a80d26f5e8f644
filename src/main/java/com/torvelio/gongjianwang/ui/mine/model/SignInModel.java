/*
 * Performs a sign-in and reads the user's sign-in status, each keyed only by user id and delivered
 * to the caller's observer after RxResult.handleResult().
 */
package com.torvelio.gongjianwang.ui.mine.model;

import com.torvelio.gongjianwang.api.Api;
import com.torvelio.gongjianwang.ui.mine.bean.SignInBean;
import com.torvelio.gongjianwang.ui.mine.bean.SignInInfoBean;
import com.torvelio.gongjianwang.ui.mine.contract.SignInContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

public class SignInModel implements SignInContract.Repository {
    @Override
    public void signIn(String user_id, RxObserver<SignInBean> observer) {
        Api.getInstance().mApiService.signIn(user_id).compose(RxResult.<SignInBean>handleResult()).subscribe(observer);

    }

    /**
     * The two calls share no state here, so refreshing the sign-in info after signing in is left
     * to the caller.
     */
    @Override
    public void getSignInInfo(String user_id, RxObserver<SignInInfoBean> observer) {
        Api.getInstance().mApiService.getSignInInfo(user_id).compose(RxResult.<SignInInfoBean>handleResult()).subscribe(observer);

    }
}
