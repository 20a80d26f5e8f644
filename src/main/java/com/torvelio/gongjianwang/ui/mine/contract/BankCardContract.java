/*
 * Groups four bank card operations: listing, unbinding, adding and fetching opening banks. Each
 * Presenter method is mirrored by a Repository method that adds an RxObserver. Listing and
 * opening-bank calls give the View a BankCardBean and an OpeningBankBean. Unbinding and adding
 * observe a String, yet their View callbacks take no argument, so that String never reaches the
 * View through this contract.
 */
package com.torvelio.gongjianwang.ui.mine.contract;

import com.torvelio.gongjianwang.ui.mine.bean.BankCardBean;
import com.torvelio.gongjianwang.ui.mine.bean.OpeningBankBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface BankCardContract {

    interface View extends BaseView{
        //bankCardList
        void getBankCardListSuc( BankCardBean bankCardBean);
        //untie
        void untieBankCardSuc();
        //addBankCard
        void addBankCardSuc();
        //getOpeningBank
        void getOpeningBankSuc(OpeningBankBean openingBankBean);
    }

    interface Presenter extends BasePresenter{
        void getBankCardList(String memberId);

        /**
         * bankCardId identifies the card to unbind for this member.
         */
        void untieBankCard(String memberId, String bankCardId);

        /**
         * The argument order must match the repository call: member, bank, branch, holder, number.
         */
        void addBankCard(String memberId,String openingBank, String branch, String cardholder, String cardNumber);

        void getOpeningBank();

    }

    interface Repository extends BaseModel{
        void getBankCardList(String memberId, RxObserver<BankCardBean> observer);


        void untieBankCard(String memberId, String bankCardId, RxObserver<String> observer);

        void addBankCard(String memberId,String openingBank, String branch, String cardholder, String cardNumber, RxObserver<String> observer);

        /**
         * Takes no member id, so the opening-bank request is the same for every member.
         */
        void getOpeningBank( RxObserver<OpeningBankBean> observer);

    }
}
