/*
 * Declares the presenter, repository and view roles for real-name authentication: reading the
 * current authentication info, uploading two image files and submitting the identity fields.
 */
package com.torvelio.gongjianwang.ui.mine.contract;

import com.torvelio.gongjianwang.ui.common.bean.UploadImgBean;
import com.torvelio.gongjianwang.ui.mine.bean.AuthenticationBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.io.File;

public interface RealNameAuthenticationContract {

    interface Presenter extends BasePresenter {
        void getAuthenticationInfo(String userId);
        /**
         * Both files go in one call and come back as a single UploadImgBean through
         * uploadImageSuc.
         */
        void uploadImage(File file,File file2);
        /**
         * The card photos are passed as Strings, not Files; the String result is not passed on,
         * because realNameAuthenticationSuc takes no arguments.
         */
        void realNameAuthentication(String userId,String realName,String mobile,String idCard,String cardPhotoFront,String cardPhotoBack);
    }

    interface Repository extends BaseModel {
        void getAuthenticationInfo(String userId,RxObserver<AuthenticationBean> observer);
        void uploadImage(File file,File file2, RxObserver<UploadImgBean> observer);
        void realNameAuthentication(String userId,String realName,String mobile,String idCard,String cardPhotoFront,String cardPhotoBack,RxObserver<String> observer);
    }

    interface View extends BaseView {
        void getAuthenticationInfoSuc(AuthenticationBean bean);
        void uploadImageSuc(UploadImgBean bean);
        void realNameAuthenticationSuc();
    }
}
