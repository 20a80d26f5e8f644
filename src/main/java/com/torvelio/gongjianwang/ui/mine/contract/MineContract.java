/*
 * Gathers five personal-centre requests: user info as a LoginBean, counts as a
 * MineNumberTotalBean, sign-in share points, sign-in page data as a SignInInfoBean, and the
 * service phone as a ServicePhoneBean. Four of them take a memberId; getServicePhone takes none.
 * Each Repository method adds an RxObserver of the type its View callback takes, except
 * sharePoint, which observes a String while sharePointSuc takes nothing.
 */
package com.torvelio.gongjianwang.ui.mine.contract;

import com.torvelio.gongjianwang.ui.entrance.bean.LoginBean;
import com.torvelio.gongjianwang.ui.mine.bean.MineNumberTotalBean;
import com.torvelio.gongjianwang.ui.mine.bean.ServicePhoneBean;
import com.torvelio.gongjianwang.ui.mine.bean.SignInInfoBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface MineContract {

    interface View extends BaseView {

        //获取个人信息接口
        void getUserInfoSuc(LoginBean loginBean);

        //个人中心数量
        void mineNumberTotalSuc(MineNumberTotalBean model);

        //签到分享获得积分接口
        void sharePointSuc();

        //获得签到页面数据接口
        void getSignInInfoSuc(SignInInfoBean model);

        //获取客服电话接口
        void getServicePhoneSuc(ServicePhoneBean model);


    }

    interface Presenter extends BasePresenter {
        void getUserInfo(String memberId);

        void mineNumberTotal(String memberId);

        void sharePoint(String memberId);

        void getSignInInfo(String memberId);

        void getServicePhone();


    }

    interface Repository extends BaseModel {

        //获取个人信息接口
        void getUserInfo(String memberId, RxObserver<LoginBean> observer);

        //个人中心数量
        void mineNumberTotal(String memberId, RxObserver<MineNumberTotalBean> observer);

        //签到分享获得积分接口
        void sharePoint(String memberId, RxObserver<String> observer);
        //获得签到页面数据接口
        void getSignInInfo(String memberId, RxObserver<SignInInfoBean> observer);
        //获取客服电话接口
        void getServicePhone(RxObserver<ServicePhoneBean> observer);


    }
}
