/*
 * Sends profile edits and avatar uploads to the shared API service and keeps no state. Both
 * methods compose the request with RxResult.handleResult() and hand the outcome to the caller's
 * observer.
 */
package com.torvelio.gongjianwang.ui.mine.model;

import com.torvelio.gongjianwang.api.Api;
import com.torvelio.gongjianwang.ui.common.bean.UploadImgBean;
import com.torvelio.gongjianwang.ui.mine.bean.ModifyUserInfoBean;
import com.torvelio.gongjianwang.ui.mine.contract.PersonalDataContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonalDataModel implements PersonalDataContract.Repository{
    @Override
    public void modifyUserInfo(String user_id, String nick_name, String avatar, String sex, String birthday, String entity, String position, String address_detail, RxObserver<ModifyUserInfoBean> observer) {
        Api.getInstance().mApiService.modifyUserInfo(user_id,nick_name,avatar,sex,birthday,entity,position,address_detail)
                .compose(RxResult.<ModifyUserInfoBean>handleResult())
                .subscribe(observer);
    }

    @Override
    public void uploadImage(File file, RxObserver<UploadImgBean> observer) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("avatar", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        Api.getInstance().mApiService.uploadImage(builder.build()).compose(RxResult.<UploadImgBean>handleResult()).subscribe(observer);

    }
}
