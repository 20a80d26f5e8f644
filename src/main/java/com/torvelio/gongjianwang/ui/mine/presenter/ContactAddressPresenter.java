/*
 * Backs the contact address screens: listing a user's addresses, deleting one, marking one as
 * default, adding a new one and editing an existing one. All five operations check isVMNotNull,
 * register the subscription with addRxManager and show the view's loading dialog, closing it
 * before reporting the outcome. Results differ by call. Listing and deletion hand an AddressBean
 * to the view, while setting the default, adding and editing discard the response string and only
 * signal success. Listing failures go to getAddressListFail; every other failure goes to
 * showErrorMsg.
 */
package com.torvelio.gongjianwang.ui.mine.presenter;

import com.torvelio.gongjianwang.ui.mine.bean.AddressBean;
import com.torvelio.gongjianwang.ui.mine.contract.ContactAddressContract;
import com.torvelio.gongjianwang.ui.mine.model.ContactAddressModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

/**
 * 联系地址Presenter
 */

public class ContactAddressPresenter extends SuperPresenter<ContactAddressContract.View, ContactAddressModel>
                                    implements ContactAddressContract.Presenter{

    public ContactAddressPresenter(ContactAddressContract.View view){
        setVM(view,new ContactAddressModel());


    }

    @Override
    public void getAddressList(String uid) {
        if (isVMNotNull()){
            // The uid is forwarded as it is; an empty or null uid is not caught here and reaches
            // the model.
            mModel.getAddressList(uid, new RxObserver<AddressBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                   addRxManager(d);
                   mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(AddressBean addressBean) {
                    mView.dismissLoadingDialog();
                    mView.getAddressListSuc(addressBean);
                }

                @Override
                protected void _onError(String message) {
                    mView.dismissLoadingDialog();
                    mView.getAddressListFail(message);
                }
            });
        }

    }

    @Override
    public void deleteAddress(String uid, String address_id) {
        if (isVMNotNull()){
            // Deletion is typed to AddressBean, and the bean from the response is passed to
            // deleteAddressSuc, so the view gets data back without a separate getAddressList call.
            mModel.deleteAddress(uid, address_id, new RxObserver<AddressBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                   addRxManager(d);
                   mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(AddressBean addressBean) {
                   mView.dismissLoadingDialog();
                   mView.deleteAddressSuc(addressBean);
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
    public void setDefaultAddress(String uid, String address_id) {
        if (isVMNotNull()){
            // Nothing here reloads the list after the default changes, so any refresh is left to
            // the view.
            mModel.setDefaultAddress(uid, address_id, new RxObserver<String>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(String json) {
                    mView.dismissLoadingDialog();
                    mView.setDefaultAddressSuc();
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
    public void addAddress(String uid, String linkman, String mobile, String province, String city, String area, String address, String is_default) {
        if (isVMNotNull()){
            // is_default is passed as a String in whatever form the caller gives. The eight fields
            // go to the model in the order uid, linkman, mobile, province, city, area, address,
            // is_default, with no check for empty values.
            mModel.addAddress(uid, linkman, mobile, province, city, area, address, is_default, new RxObserver<String>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(String json) {
                    mView.dismissLoadingDialog();
                    mView.addAddressSuc();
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
    public void editAddress(String uid, String address_id, String linkman, String mobile, String province, String city, String area, String address, String is_default) {
        if (isVMNotNull()){
            // Editing takes the same fields as adding, plus address_id in second place to name the
            // address being changed.
            mModel.editAddress(uid, address_id, linkman, mobile, province, city, area, address, is_default, new RxObserver<String>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(String json) {
                    mView.dismissLoadingDialog();
                    mView.editAddressSuc();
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
