/*
 * Fetches one of two agreement texts, the gold recharge one or the balance recharge one, from
 * RechargeProtocolModel. Both arrive as a UserProtocolBean and go to separate success callbacks on
 * the view. Neither method takes arguments, so the model alone decides what is requested. Both
 * share the same dialog and error handling and dismiss the view's loading dialog before any
 * callback.
 */
package com.torvelio.gongjianwang.ui.mine.presenter;

import com.torvelio.gongjianwang.ui.common.bean.UserProtocolBean;
import com.torvelio.gongjianwang.ui.mine.contract.RechargeProtocolContract;
import com.torvelio.gongjianwang.ui.mine.model.RechargeProtocolModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class RechargeProtocolPresenter extends SuperPresenter<RechargeProtocolContract.View, RechargeProtocolModel>
        implements RechargeProtocolContract.Presenter {

    public RechargeProtocolPresenter(RechargeProtocolContract.View view) {
        setVM(view, new RechargeProtocolModel());
    }

    @Override
    public void goldRechargeProtocol() {
        // If isVMNotNull() is false, the request is skipped entirely and the view receives
        // nothing, not even an error.
        if (isVMNotNull()) {
            mModel.goldRechargeProtocol(new RxObserver<UserProtocolBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(UserProtocolBean bean) {
                    // Because the dialog is dismissed first, the view's success handler runs with
                    // the dialog already gone, the opposite order to PurseDetailPresenter.
                    mView.dismissLoadingDialog();
                    mView.goldRechargeProtocolSuc(bean);
                }

                @Override
                protected void _onError(String message) {
                    mView.dismissLoadingDialog();
                    mView.showErrorMsg(message);
                }
            });
        }
    }

    @Override
    public void balanceRechargeProtocol() {
        if (isVMNotNull()) {
            // Same flow as goldRechargeProtocol; the two differ only in which model call and which
            // view callback they use.
            mModel.balanceRechargeProtocol(new RxObserver<UserProtocolBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(UserProtocolBean bean) {
                    mView.dismissLoadingDialog();
                    mView.balanceRechargeProtocolSuc(bean);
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
