/*
 * Lays out three phone-number calls: checking a code for a member and mobile, requesting a
 * verification code for a mobile, and binding a new mobile with a code. Each Repository method
 * repeats the Presenter's arguments and adds an RxObserver<String>; only getVerificationCodeSuc
 * passes that String on, as the code.
 */
package com.torvelio.gongjianwang.ui.mine.contract;

import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface ChangePhoneNumberContract {

    interface View extends BaseView{
        //检查是否有绑定手机号的接口
        void checkCodeSuc();

        //获取验证码接口
        void getVerificationCodeSuc(String code);

        //绑定手机号(修改手机号)接口
        void modifyPhoneNumberSuc();
    }

    interface Presenter extends BasePresenter{

        void checkCode(String memberId, String mobile, String code);

        void getVerificationCode(String mobile);

        void modifyPhoneNumber(String memberId, String mobile, String code);

    }

    interface Repository extends BaseModel{

        //检查是否有绑定手机号的接口
        void checkCode(String memberId, String mobile, String code, RxObserver<String> observer);

        //获取验证码接口
        void getVerificationCode(String mobile, RxObserver<String> observer);

        //绑定手机号(修改手机号)接口
        void modifyPhoneNumber(String memberId, String mobile, String code, RxObserver<String> observer);

    }
}
