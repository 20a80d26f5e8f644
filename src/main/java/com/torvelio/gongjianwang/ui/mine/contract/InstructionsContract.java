/*
 * Fetches usage instructions with no arguments. The Repository observes a UserProtocolBean that
 * the View's instructionsSuc receives, the same bean CommonProblemContract uses for its content.
 */
package com.torvelio.gongjianwang.ui.mine.contract;

import com.torvelio.gongjianwang.ui.common.bean.UserProtocolBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface InstructionsContract {

    interface View extends BaseView{
        //使用说明接口
        void instructionsSuc(UserProtocolBean model);
    }

    interface Presenter extends BasePresenter{

        void instructions();

    }

    interface Repository extends BaseModel{

        //使用说明接口
        void instructions(RxObserver<UserProtocolBean> observer);

    }

}
