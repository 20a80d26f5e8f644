/*
 * Wraps the membership calls of the shared Api service: loading a user's member data, paying for
 * membership and loading the membership instructions. Each reply goes through
 * RxResult.handleResult to the caller's observer, and the calls share no state.
 */
package com.torvelio.gongjianwang.ui.mine.model;

import com.torvelio.gongjianwang.api.Api;
import com.torvelio.gongjianwang.ui.common.bean.PayResultBean;
import com.torvelio.gongjianwang.ui.common.bean.UserProtocolBean;
import com.torvelio.gongjianwang.ui.mine.bean.MyMembersBean;
import com.torvelio.gongjianwang.ui.mine.contract.MyMembersContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

public class MyMembersModel implements MyMembersContract.Repository{
    @Override
    public void setMyMembers(String user_id, RxObserver<MyMembersBean> observer) {
        // Despite its name it sends only user_id and receives the member data as a MyMembersBean.
        Api.getInstance().mApiService.setMyMembers(user_id)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void rechargeMembers(String user_id, String cost, String pay_method, RxObserver<PayResultBean> observer) {
        // cost and pay_method are Strings sent as given; the reply is a PayResultBean.
        Api.getInstance().mApiService.rechargeMembers(user_id, cost, pay_method)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void memberShipInstructions(RxObserver<UserProtocolBean> observer) {
        // Reuses UserProtocolBean for its content and needs no user id.
        Api.getInstance().mApiService.memberShipInstructions()
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }
}
