/*
 * Wraps the contact address calls of the shared Api service: list, delete, set default, add and
 * edit. Each method sends its arguments unchanged, runs the reply through RxResult.handleResult
 * and subscribes the caller's observer. There is no local cache, so a screen must reload the list
 * itself after a change. The delete reply is typed as AddressBean, while set default, add and edit
 * reply with a String.
 */
package com.torvelio.gongjianwang.ui.mine.model;

import com.torvelio.gongjianwang.api.Api;
import com.torvelio.gongjianwang.ui.mine.bean.AddressBean;
import com.torvelio.gongjianwang.ui.mine.contract.ContactAddressContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

public class ContactAddressModel implements ContactAddressContract.Repository{
    @Override
    public void getAddressList(String user_id, RxObserver<AddressBean> observer) {
        // Only user_id is sent; the addresses come back as one AddressBean.
        Api.getInstance().mApiService.getAddressList(user_id)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void deleteAddress(String user_id, String add_id, RxObserver<AddressBean> observer) {
        // add_id names the address to remove, and the reply is typed AddressBean rather than
        // String.
        Api.getInstance().mApiService.deleteAddress(user_id, add_id)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void setDefaultAddress(String user_id, String add_id, RxObserver<String> observer) {
        // Sends the user and the address id; any effect on the other addresses is decided outside
        // this class.
        Api.getInstance().mApiService.setDefaultAddress(user_id, add_id)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void addAddress(String user_id, String name, String tel, String province, String city, String region, String address, String is_default, RxObserver<String> observer) {
        // is_default is passed as a string with no checks at this layer; its meaning comes from the
        // server.
        Api.getInstance().mApiService.addAddress(user_id, name, tel, province, city, region, address, is_default)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void editAddress(String user_id, String add_id, String name, String tel, String province, String city, String region, String address, String is_default, RxObserver<String> observer) {
        // Takes the same fields as addAddress, with add_id inserted second to pick the address to
        // overwrite; every value is a String, so order errors compile silently.
        Api.getInstance().mApiService.editAddress(user_id, add_id, name, tel, province, city, region, address, is_default)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }
}
