/*
 * Requests a member's gold-coin data. MyGold takes a memberId in the Presenter, the Repository
 * adds an RxObserver<MyGoldBean>, and the View's myGoldSuc receives that MyGoldBean.
 */
package com.torvelio.gongjianwang.ui.mine.contract;

import com.torvelio.gongjianwang.ui.mine.bean.MyGoldBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface MyGoldContract {

    interface View extends BaseView {
        //mine_gold 我的金币
        void myGoldSuc(MyGoldBean myGoldBean);
    }

    interface Presenter extends BasePresenter {
        //mine_gold 我的金币
        void myGold(String memberId);
    }

    interface Repository extends BaseModel {

        //mine_gold 我的金币
        void myGold(String memberId, RxObserver<MyGoldBean> observer);


    }
}
