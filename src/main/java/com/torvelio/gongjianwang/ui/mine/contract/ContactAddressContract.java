/*
 * Manages a member's contact addresses through five operations: list, delete, add, edit and set
 * default. Every Presenter method takes the same arguments as its Repository twin, which adds one
 * RxObserver. List and delete observe an AddressBean and hand it to the View, while add, edit and
 * set default observe a String and report success with no data. Only the list has a failure
 * callback, getAddressListFail, carrying a message.
 */
package com.torvelio.gongjianwang.ui.mine.contract;

import com.torvelio.gongjianwang.ui.mine.bean.AddressBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface ContactAddressContract {

    interface View extends BaseView {
        //获取联系人地址列表接口
        void getAddressListSuc(AddressBean addressBean);

        void getAddressListFail(String msg);


        //删除联系人接口
        void deleteAddressSuc(AddressBean  model);

        //添加联系人地址接口
        void addAddressSuc();

        //编辑联系人地址接口
        void editAddressSuc();

        //设为默认地址接口
        void setDefaultAddressSuc();

    }

    interface Presenter extends BasePresenter {
        //获取联系人地址列表接口
        void getAddressList(String memberId);

        //删除联系人接口
        void deleteAddress(String memberId, String id);

        //添加联系人地址接口
        void addAddress(String memberId, String name, String phone, String province, String city, String district, String address, String isDefault);

        //编辑联系人地址接口
        void editAddress(String memberId, String id, String name, String phone, String province, String city, String district, String address, String isDefault);

        //设为默认地址接口
        void setDefaultAddress(String memberId, String id);


    }

    interface Repository extends BaseModel {

        //获取联系人地址列表接口
        void getAddressList(String memberId, RxObserver<AddressBean> observer);

        //删除联系人接口
        void deleteAddress(String memberId, String id, RxObserver<AddressBean> observer);

        //添加联系人地址接口
        void addAddress(String memberId, String name, String phone, String province, String city, String district, String address, String isDefault, RxObserver<String> observer);

        //编辑联系人地址接口
        void editAddress(String memberId, String id, String name, String phone, String province, String city, String district, String address, String isDefault, RxObserver<String> observer);

        //设为默认地址接口
        void setDefaultAddress(String memberId, String id, RxObserver<String> observer);


    }
}
