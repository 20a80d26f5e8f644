/*
 * Each method sends one request through the shared Api service, composes it with
 * RxResult.handleResult() and subscribes the caller's observer, and no state is kept between
 * calls. The photo upload uses the same service uploadImage endpoint as the avatar upload and
 * differs only in its form fields.
 */
package com.torvelio.gongjianwang.ui.mine.model;

import com.torvelio.gongjianwang.api.Api;
import com.torvelio.gongjianwang.ui.common.bean.UploadImgBean;
import com.torvelio.gongjianwang.ui.mine.bean.AuthenticationBean;
import com.torvelio.gongjianwang.ui.mine.contract.RealNameAuthenticationContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Real-name authentication: submits identity details, reads the stored status and uploads
 * ID card photos.
 */
public class RealNameAuthenticationModel implements RealNameAuthenticationContract.Repository {
    @Override
    public void realNameAuthentication(String user_id, String name, String mobile, String id_card, String idcard_just, String idcard_back, RxObserver<String> observer) {
        // All identity fields are forwarded as given, with no local format check on phone, ID card
        // or photo URLs.
        Api.getInstance().mApiService.realNameAuthentication(user_id, name, mobile, id_card, idcard_just, idcard_back)
                .compose(RxResult.<String>handleResult())
                .subscribe(observer);
    }

    @Override
    public void getAuthenticationInfo(String user_id, RxObserver<AuthenticationBean> observer) {
        Api.getInstance().mApiService.getAuthenticationInfo(user_id).compose(RxResult.<AuthenticationBean>handleResult()).subscribe(observer);

    }

    @Override
    public void uploadImage(File front, File back, RxObserver<UploadImgBean> observer) {
        // Puts both photos into one multipart request, the front under idcard_just and the back
        // under idcard_back, the same names realNameAuthentication takes as parameters; if either
        // file is null, getName() throws before anything is sent.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("idcard_just", front.getName(), RequestBody.create(MediaType.parse("image/*"), front))
                .addFormDataPart("idcard_back", back.getName(), RequestBody.create(MediaType.parse("image/*"), back));
        Api.getInstance().mApiService.uploadImage(builder.build()).compose(RxResult.<UploadImgBean>handleResult()).subscribe(observer);

    }
}
