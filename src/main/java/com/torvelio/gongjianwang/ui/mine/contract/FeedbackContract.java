/*
 * Sends a member's feedback text. The Presenter takes memberId and content, the Repository adds an
 * RxObserver<String>, and the View's feedbackSuc takes no argument, so only success is reported.
 */
package com.torvelio.gongjianwang.ui.mine.contract;

import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface FeedbackContract {

    interface View extends BaseView{
        //feedback
        void feedbackSuc();
    }

    interface Presenter extends BasePresenter{

        void feedback(String memberId, String content);
    }

    interface Repository extends BaseModel{

        //feedback
        void feedback(String memberId, String content, RxObserver<String> observer);

    }
}
