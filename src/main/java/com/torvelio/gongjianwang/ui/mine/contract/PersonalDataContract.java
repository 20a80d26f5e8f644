/*
 * Declares the presenter, repository and view roles for profile editing: one call saves the
 * profile fields and one uploads an image file.
 */
package com.torvelio.gongjianwang.ui.mine.contract;

import com.torvelio.gongjianwang.ui.common.bean.UploadImgBean;
import com.torvelio.gongjianwang.ui.mine.bean.ModifyUserInfoBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.io.File;

/**
 * Profile editing contract; the image is uploaded first, and its result can then be passed as
 * avatar.
 */
public interface PersonalDataContract {

    interface Presenter extends BasePresenter {
        /**
         * Every profile field, including sex and birthday, travels as a String, and the
         * repository's observer delivers a ModifyUserInfoBean that matches modifyUserInfoSuc.
         */
        void modifyUserInfo(String userId,String nickName,String avatar,String sex,String birthday,String company,String position,String address);
        /**
         * Takes only the File, with no user id; the UploadImgBean result matches uploadImageSuc.
         */
        void uploadImage(File file);
    }

    interface Repository extends BaseModel {
        void modifyUserInfo(String userId,String nickName,String avatar,String sex,String birthday, String company,String position,String address,RxObserver<ModifyUserInfoBean> observer);
        void uploadImage(File file,RxObserver<UploadImgBean> observer);
    }

    interface View extends BaseView {
        void modifyUserInfoSuc(ModifyUserInfoBean bean);
        void uploadImageSuc(UploadImgBean bean);
    }
}
