package com.torvelio.gongjianwang.ui.mine.contract;

import com.torvelio.gongjianwang.ui.mine.bean.MySignInRuleBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

/**
 * The presenter method MySignInRule maps to the repository's signInRule, so the names differ
 * between layers.
 */
public interface MySignInRuleContract {

    interface Presenter extends BasePresenter {
        void MySignInRule();

    }

    interface Repository extends BaseModel {
        /**
         * The parameter name refers to a protocol bean, but the observer type is MySignInRuleBean.
         */
        void signInRule(RxObserver<MySignInRuleBean> userProtocolBeanRxObserver);
    }

    interface View extends BaseView {
       void signInRuleSuc(MySignInRuleBean ruleBean);

    }
}
