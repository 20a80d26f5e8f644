/*
 * Declares the presenter, repository and view roles for membership: each presenter call takes the
 * arguments of the same-named repository call minus its RxObserver, and the view has one ...Suc
 * callback that receives that observer's bean type.
 */
package com.torvelio.gongjianwang.ui.mine.contract;

import com.torvelio.gongjianwang.ui.common.bean.PayResultBean;
import com.torvelio.gongjianwang.ui.common.bean.UserProtocolBean;
import com.torvelio.gongjianwang.ui.mine.bean.MyMembersBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface MyMembersContract {

    interface Presenter extends BasePresenter {
        void setMyMembers(String userId);
        void memberShipInstructions();
        void rechargeMembers(String userId,String cost,String payWay);
    }

    interface Repository extends BaseModel {
        void setMyMembers(String userId, RxObserver<MyMembersBean> observer);
        /**
         * Needs no user id and yields a UserProtocolBean, the same bean type that the platform
         * introduction and recharge protocol contracts use.
         */
        void memberShipInstructions(RxObserver<UserProtocolBean> observer);
        void rechargeMembers(String userId,String cost,String payWay,RxObserver<PayResultBean> observer);

    }

    interface View extends BaseView {
        void setMyMembersSuc(MyMembersBean bean);
        void memberShipInstructionsSuc(UserProtocolBean protocolBean);
        void rechargeMembersSuc(PayResultBean payResultBean);
    }
}
