/*
 * Wraps the profile screen calls of the shared Api service: user info, service phone, content
 * counts, sign-in status and points for sharing. Each method builds one request, sends it through
 * RxResult.handleResult and subscribes the caller's observer. The methods hold no state and do not
 * depend on one another, so they can be called in any order.
 */
package com.torvelio.gongjianwang.ui.mine.model;

import com.torvelio.gongjianwang.api.Api;
import com.torvelio.gongjianwang.ui.entrance.bean.LoginBean;
import com.torvelio.gongjianwang.ui.mine.bean.MineNumberTotalBean;
import com.torvelio.gongjianwang.ui.mine.bean.ServicePhoneBean;
import com.torvelio.gongjianwang.ui.mine.bean.SignInInfoBean;
import com.torvelio.gongjianwang.ui.mine.contract.MineContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

public class MineModel implements MineContract.Repository{
    /**
     * 获取用户信息
     * @param user_id
     * @param observer
     */
    @Override
    public void getUserInfo(String user_id, RxObserver<LoginBean> observer) {
        // The reply reuses LoginBean, the same type imported from the entrance package, for the
        // user's data.
        Api.getInstance().mApiService.getUserInfo(user_id)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    /**
     * 获取服务热线
     * @param observer
     */
    @Override
    public void getServicePhone(RxObserver<ServicePhoneBean> observer) {
        // Takes no user id; the reply is a ServicePhoneBean.
        Api.getInstance().mApiService.getServicePhone()
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    /**
     * 我的内容数量
     * @param user_id
     * @param observer
     */
    @Override
    public void mineNumberTotal(String user_id, RxObserver<MineNumberTotalBean> observer) {
        // Sends only user_id; the counts come back together in one MineNumberTotalBean.
        Api.getInstance().mApiService.mineNumberTotal(user_id)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    /**
     * 查看签到
     * @param user_id
     * @param observer
     */
    @Override
    public void getSignInInfo(String user_id, RxObserver<SignInInfoBean> observer) {
        // Sends only user_id and receives a SignInInfoBean.
        Api.getInstance().mApiService.getSignInInfo(user_id)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    /**
     * 分享获取积分
     * @param observer
     */
    @Override
    public void sharePoint(String user_id, RxObserver<String> observer) {
        // Sends user_id and receives a String.
        Api.getInstance().mApiService.sharePoint(user_id)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }
}
