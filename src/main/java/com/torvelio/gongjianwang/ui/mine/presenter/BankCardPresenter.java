/*
 * Drives the bank card screen: listing a user's cards, loading the list of opening banks, adding a
 * card and unbinding one. All four operations follow the same pattern. When isVMNotNull passes,
 * the model request starts with an RxObserver that registers its Disposable via addRxManager and
 * opens the view's loading dialog. On completion it closes the dialog before calling a success
 * method or showErrorMsg. The requests are independent; they share only the view and model set in
 * the constructor.
 */
package com.torvelio.gongjianwang.ui.mine.presenter;

import com.torvelio.gongjianwang.ui.mine.bean.BankCardBean;
import com.torvelio.gongjianwang.ui.mine.bean.OpeningBankBean;
import com.torvelio.gongjianwang.ui.mine.contract.BankCardContract;
import com.torvelio.gongjianwang.ui.mine.model.BankCardModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class BankCardPresenter extends SuperPresenter<BankCardContract.View, BankCardModel> implements BankCardContract.Presenter {

    public BankCardPresenter(BankCardContract.View view) {
        // Every operation reads mView and mModel, which setVM supplies here from this constructor.
        setVM(view, new BankCardModel());
    }

    @Override
    public void getBankCardList(String uid) {
        if (isVMNotNull()) {
            mModel.getBankCardList(uid, new RxObserver<BankCardBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    // The Disposable is handed to addRxManager as soon as the request subscribes,
                    // before any result can arrive.
                    addRxManager(d);
                    mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(BankCardBean bankCardBean) {
                    mView.dismissLoadingDialog();
                    mView.getBankCardListSuc(bankCardBean);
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
    public void addBankCard(String uid, String bank_deposit, String bank_name, String bank_user, String bank_no) {
        if (isVMNotNull()) {
            // The five card fields go to the model in this order without any validation, so an
            // empty or null value reaches the model as it is.
            mModel.addBankCard(uid, bank_deposit, bank_name, bank_user, bank_no, new RxObserver<String>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(String s) {
                    mView.dismissLoadingDialog();
                    // The server's response string is discarded; the view only learns that the add
                    // succeeded.
                    mView.addBankCardSuc();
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
    public void getOpeningBank() {
        if (isVMNotNull()) {
            mModel.getOpeningBank(new RxObserver<OpeningBankBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(OpeningBankBean openingBankBean) {
                    mView.dismissLoadingDialog();
                    mView.getOpeningBankSuc(openingBankBean);
                }

                @Override
                protected void _onError(String message) {
                    mView.dismissLoadingDialog();
                    mView.showErrorMsg(message);
                }
            });
        }
    }

    /**
     * Takes uid and bankCardId as given and passes them straight to the model.
     */
    @Override
    public void untieBankCard(String uid, String bankCardId) {
        if (isVMNotNull()) {
            mModel.untieBankCard(uid, bankCardId, new RxObserver<String>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(String s) {
                    mView.dismissLoadingDialog();
                    // No updated list is fetched after unbinding, so the view's list stays as it
                    // was unless getBankCardList is called again.
                    mView.untieBankCardSuc();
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
