/*
 * Declares the presenter, repository and view roles for the sign-in rules: one argument-free
 * presenter call whose repository counterpart delivers a MySignInRuleBean to signInRuleSuc, with
 * no user id involved.
 */
package com.torvelio.gongjianwang.ui.mine.contract;

import com.torvelio.gongjianwang.ui.mine.bean.MySignInRuleBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface MySignInRuleContract {

    interface Presenter extends BasePresenter {
        void signInRule();

    }

    interface Repository extends BaseModel {
        void signInRule(RxObserver<MySignInRuleBean> observer);
    }

    interface View extends BaseView {
       void signInRuleSuc(MySignInRuleBean ruleBean);

    }
}
