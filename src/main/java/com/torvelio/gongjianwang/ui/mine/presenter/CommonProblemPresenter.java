/*
 * Loads the common-problems content, reusing UserProtocolBean from the common package as its
 * result type. The single request registers its Disposable via addRxManager and shows the view's
 * loading dialog. On completion it closes the dialog before passing the bean to commonProblemSuc
 * or the message to showErrorMsg.
 */
package com.torvelio.gongjianwang.ui.mine.presenter;

import com.torvelio.gongjianwang.ui.common.bean.UserProtocolBean;
import com.torvelio.gongjianwang.ui.mine.contract.CommonProblemContract;
import com.torvelio.gongjianwang.ui.mine.model.CommonProblemModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

/**
 * 常见问题
 */

public class CommonProblemPresenter extends SuperPresenter<CommonProblemContract.View, CommonProblemModel>
                                    implements CommonProblemContract.Presenter{

    public CommonProblemPresenter(CommonProblemContract.View view){
        setVM(view,new CommonProblemModel());


    }

    @Override
    public void commonProblem() {
        if (isVMNotNull()){
            // No user id is sent; the request takes only the observer.
            mModel.commonProblem(new RxObserver<UserProtocolBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(UserProtocolBean userProtocolBean) {
                    mView.dismissLoadingDialog();
                    mView.commonProblemSuc(userProtocolBean);
                }

                @Override
                protected void _onError(String message) {
                    mView.dismissLoadingDialog();
                    mView.showErrorMsg(message);
                }
            });
        }
    }
}
