/*
 * Fetches the sign-in rules through MySignInRuleModel and hands the resulting bean to the view,
 * with the view's loading dialog shown while the request runs. The request takes no arguments and
 * is skipped when isVMNotNull() is false. On failure the dialog is closed and only the error text
 * reaches the view.
 */
package com.torvelio.gongjianwang.ui.mine.presenter;

import com.torvelio.gongjianwang.ui.mine.bean.MySignInRuleBean;
import com.torvelio.gongjianwang.ui.mine.contract.MySignInRuleContract;
import com.torvelio.gongjianwang.ui.mine.model.MySignInRuleModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

/**
 * Describe: 参与签到规则
 */
public class MySignInRulePresenter extends SuperPresenter<MySignInRuleContract.View, MySignInRuleModel> implements MySignInRuleContract.Presenter {

    public MySignInRulePresenter(MySignInRuleContract.View view) {
        super();
        setVM(view, new MySignInRuleModel());
    }


    @Override
    public void signInRule() {
        if (isVMNotNull()) {
            mModel.signInRule(new RxObserver<MySignInRuleBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(MySignInRuleBean object) {
                    mView.dismissLoadingDialog();
                    // The dialog is closed before the bean is handed over, so the view's success
                    // handler runs with no dialog showing.
                    mView.signInRuleSuc(object);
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
