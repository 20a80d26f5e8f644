/*
 * Wraps the bank card calls of the shared Api service: list cards, add a card, load the opening
 * bank options and unbind a card. Each method builds one request, runs it through
 * RxResult.handleResult and subscribes the caller's observer, so results and errors arrive only
 * there. The methods hold no state and no order is enforced between them.
 */
package com.torvelio.gongjianwang.ui.mine.model;

import com.torvelio.gongjianwang.api.Api;
import com.torvelio.gongjianwang.ui.mine.bean.BankCardBean;
import com.torvelio.gongjianwang.ui.mine.bean.OpeningBankBean;
import com.torvelio.gongjianwang.ui.mine.contract.BankCardContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

public class BankCardModel implements BankCardContract.Repository{
    @Override
    public void getBankCardList(String user_id, RxObserver<BankCardBean> observer) {
        // Only user_id is sent; the card list comes back typed as BankCardBean.
        Api.getInstance().mApiService.getBankCardList(user_id)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void addBankCard(String user_id, String bank_deposit, String bank_name, String bank_user, String bank_no, RxObserver<String> observer) {
        // All five values are plain Strings passed in this exact order, so swapping two of them
        // still compiles but sends the wrong field.
        Api.getInstance().mApiService.addBankCard(user_id, bank_deposit, bank_name, bank_user, bank_no)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void getOpeningBank(RxObserver<OpeningBankBean> observer) {
        // Takes no user id; the reply is typed as OpeningBankBean.
        Api.getInstance().mApiService.getOpeningBank()
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void untieBankCard(String user_id, String card_id, RxObserver<String> observer) {
        // card_id here names the card to unbind, passed along with the owning user id.
        Api.getInstance().mApiService.untieBankCard(user_id, card_id)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }
}
