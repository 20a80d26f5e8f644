/*
 * Drives the membership screen: it loads a user's membership data, submits a membership recharge
 * and fetches the membership instructions text. Each request goes to MyMembersModel with an
 * RxObserver whose hooks report back to the view. When isVMNotNull() is false, nothing is sent, no
 * dialog opens and the view gets no callback. Each observer registers its Disposable with
 * addRxManager and opens the inherited dialog on subscribe. It then closes that dialog before
 * passing on either the result or the error message.
 */
package com.torvelio.gongjianwang.ui.mine.presenter;

import com.torvelio.gongjianwang.ui.common.bean.PayResultBean;
import com.torvelio.gongjianwang.ui.common.bean.UserProtocolBean;
import com.torvelio.gongjianwang.ui.mine.bean.MyMembersBean;
import com.torvelio.gongjianwang.ui.mine.contract.MyMembersContract;
import com.torvelio.gongjianwang.ui.mine.model.MyMembersModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class MyMembersPresenter extends SuperPresenter<MyMembersContract.View, MyMembersModel> implements MyMembersContract.Presenter {

    public MyMembersPresenter(MyMembersContract.View view) {
        // The model is built here, so each presenter gets a MyMembersModel instance of its own.
        setVM(view,new MyMembersModel());
    }


    @Override
    public void setMyMembers(String uid) {
        if (isVMNotNull()){
            mModel.setMyMembers(uid,new RxObserver<MyMembersBean>(){

                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(MyMembersBean data) {
                    dismissDialog();
                    // The dialog is closed first, so the view's success handler runs with no
                    // dialog showing; the bean is passed on without being inspected.
                    mView.setMyMembersSuc(data);

                }

                @Override
                protected void _onError(String message) {
                    dismissDialog();
                    mView.showErrorMsg(message);
                }

            });
        }
    }

    @Override
    public void rechargeMembers(String uid, String cost, String payType) {
        if (isVMNotNull()){
            // The cost and pay type go to the model unchanged; this presenter neither checks nor
            // stores them.
            mModel.rechargeMembers(uid, cost, payType, new RxObserver<PayResultBean>(){

                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(PayResultBean object) {
                    dismissDialog();
                    // The recharge result bean goes to the view as received; no payment step is
                    // started by this presenter.
                    mView.rechargeMembersSuc(object);
                }

                @Override
                protected void _onError(String message) {
                    dismissDialog();
                    mView.showErrorMsg(message);
                }

            });

        }

    }


    @Override
    public void memberShipInstructions() {
        if (isVMNotNull()){
            mModel.memberShipInstructions(new RxObserver<UserProtocolBean>(){
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(UserProtocolBean data) {
                    dismissDialog();
                    mView.memberShipInstructionsSuc(data);
                }

                @Override
                protected void _onError(String message) {
                    dismissDialog();
                    // Unlike the other two requests, this error goes through the presenter's
                    // inherited showErrorMsg rather than straight to mView.showErrorMsg.
                    showErrorMsg(message);
                }
            });
        }
    }
}
