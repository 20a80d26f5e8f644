/*
 * Implements the release repository by forwarding each call to the shared Api service, passing the
 * response through RxResult.handleResult() and subscribing the caller's observer, so results and
 * errors arrive there asynchronously. Most methods hand their string arguments straight to the
 * service. Only the two upload methods build the request themselves, packing files into a
 * multipart form body. The class has no fields, so calls share no state and may be made in any
 * order.
 */
package com.torvelio.gongjianwang.ui.common.model;

import android.util.Log;

import com.torvelio.gongjianwang.api.Api;
import com.torvelio.gongjianwang.ui.common.bean.EditInfoBean;
import com.torvelio.gongjianwang.ui.common.bean.LinkageClassificationBean;
import com.torvelio.gongjianwang.ui.common.bean.OnTheShelfBean;
import com.torvelio.gongjianwang.ui.common.bean.PayResultBean;
import com.torvelio.gongjianwang.ui.common.bean.PriceBean;
import com.torvelio.gongjianwang.ui.common.bean.ReleaseSupplyDemandBean;
import com.torvelio.gongjianwang.ui.common.bean.UnitBean;
import com.torvelio.gongjianwang.ui.common.bean.UploadImgBean;
import com.torvelio.gongjianwang.ui.common.bean.UploadVideoBean;
import com.torvelio.gongjianwang.ui.common.contract.ReleaseContract;
import com.torvelio.gongjianwang.ui.mine.bean.CommonBean;
import com.torvelio.gongjianwang.ui.mine.bean.SetReleaseBean;
import com.torvelio.gongjianwang.ui.mine.bean.VideoTokenBean;
import com.torvelio.gongjianwang.ui.mine.bean.VideoTypeBean;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;
import com.yang.base.utils.check.CheckUtil;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 描述：发布
 */
public class ReleaseModel implements ReleaseContract.Repository {
    /**
     * Takes no input and returns the classification data the service sends.
     */
    @Override
    public void linkageClassification(RxObserver<LinkageClassificationBean> observer) {
        Api.getInstance().mApiService.linkageClassification()
                .compose(RxResult.handleResult())
                .subscribe(observer);

    }

    @Override
    public void uploadImg(List<File> imgFile, RxObserver<UploadImgBean> observer) {
        // FORM type makes the body go out as multipart/form-data, the encoding the upload endpoint
        // receives.
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < imgFile.size(); i++) {
            // Each file gets its own numbered field, photo0, photo1 and so on, and is labelled
            // image/jpeg whatever its real format.
            multipartBodyBuilder.addFormDataPart("photo"+i, imgFile.get(i).getName(), RequestBody.create(MediaType.parse("image/jpeg"), imgFile.get(i)));
        }
        // A second pass over the same list adds every file again under the shared field "video".
        // With two files the body holds photo0, photo1, video and video, four parts in all.
        if (imgFile != null && imgFile.size() >0) {
            Log.e("video=",imgFile.toString());
            for (int i = 0; i < imgFile.size(); i++) {
                // Files whose path is empty are left out of this second pass only.
                if (CheckUtil.isNotEmpty(imgFile.get(i).getPath())) {
                    multipartBodyBuilder.addFormDataPart("video", new File(imgFile.get(i).getPath()).getName(), RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), imgFile.get(i)));
                }
            }
        } else {
            // With an empty list the first loop adds nothing, so the body holds just this empty
            // "video" part with a blank file name, and the field is still present.
            multipartBodyBuilder.addFormDataPart("video","",RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), ""));
        }


        MultipartBody multipartBody = multipartBodyBuilder.build();
        // The body is built only after both passes, so every part added above is sent in one
        // request.
        Api.getInstance().mApiService.uploadImage(multipartBody)
                .compose(RxResult.handleResult())
                .subscribe(observer);

    }

    @Override
    public void uploadVideo(List<File> videoFile, RxObserver<UploadVideoBean> observer) {
        // Builds the same kind of form body as uploadImg, but with no numbered photo fields.
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Either at least one file becomes a "video" part, or the else branch adds a placeholder,
        // so the form always carries the field.
        if (videoFile != null && videoFile.size() >0) {
            Log.e("video=",videoFile.toString());
            for (int i = 0; i < videoFile.size(); i++) {
                if (CheckUtil.isNotEmpty(videoFile.get(i).getPath())) {
                    // Every file goes under the same field name "video", typed video/mp4. Two
                    // files give two parts with that one name.
                    multipartBodyBuilder.addFormDataPart("video", new File(videoFile.get(i).getPath()).getName(), RequestBody.create(MediaType.parse("video/mp4"), videoFile.get(i)));
                }
            }
        }else {
            // Placeholder part with an empty file name and empty content, used when the list is
            // null or empty.
            multipartBodyBuilder.addFormDataPart("video","",RequestBody.create(MediaType.parse("video/mp4"), ""));
        }
        MultipartBody multipartBody = multipartBodyBuilder.build();
        Api.getInstance().mApiService.uploadVideo(multipartBody)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    /**
     * day is passed as a string without parsing. The amount in PriceBean comes from the service,
     * and nothing is computed here.
     */
    @Override
    public void calculateIssuingAmount(String day, RxObserver<PriceBean> observer) {
        Api.getInstance().mApiService.calculateIssuingAmount(day)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    /**
     * cateId picks the category whose units the service returns.
     */
    @Override
    public void getUnit(String cateId, RxObserver<UnitBean> observer) {
        Api.getInstance().mApiService.getUnit(cateId)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    /**
     * All sixteen values are Strings passed by position, so a swapped argument still compiles.
     * Keep this order in step with the service method.
     */
    @Override
    public void releaseSupplyAndDemand(String memberId, String title, String type, String cateId, String price, String priceType, String unitId, String number, String addressId, String day, String explain, String imgs, String lng, String lat, String video, String newoldtype, RxObserver<ReleaseSupplyDemandBean> observer) {
        Api.getInstance().mApiService.releaseSupplyAndDemand(memberId,title,type,cateId,price,priceType,unitId,number,addressId,day,explain,imgs,lng,lat,video,newoldtype)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void issuingCostPayment(String memberId, String postMsgId, String payType, String payMoney, RxObserver<PayResultBean> observer) {
        // payType is passed through unchanged to select the payment variant on the server.
        Api.getInstance().mApiService.issuingCostPayment(memberId,postMsgId, payType,payMoney)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    /**
     * Sends only the user id. Any release settings come back in SetReleaseBean.
     */
    @Override
    public void setRelease(String user_id, RxObserver<SetReleaseBean> observer) {
        Api.getInstance().mApiService.setRelease(user_id)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    /**
     * Loads the saved data of one release, found by user_id and release_id, as an EditInfoBean.
     */
    @Override
    public void getEditInfo(String user_id, String release_id, RxObserver<EditInfoBean> observer) {
        Api.getInstance().mApiService.getEditInfo(user_id,release_id)
                .compose(RxResult.handleResult())
                .subscribe(observer);

    }

    @Override
    public void editingGoodsOnShelves(String uid, String id, String title, String imgs, String cateId, String price, String unitId, String number, String addressId, String explain, String priceType, String newoldtype, String lng, String lat, String day, String video, String editType, RxObserver<CommonBean> observer) {
        // Much the same fields as releaseSupplyAndDemand, with uid and id first to identify the
        // listing being edited.
        Api.getInstance().mApiService.editingGoodsOnShelves(uid,id,title,imgs,cateId,price,unitId,number,addressId,explain,priceType,newoldtype,lng,lat,day,video,editType)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void onTheShelf(String uid, String id, String title, String imgs, String cateId, String price, String unitId, String number, String addressId, String day, String explain, String priceType, String newoldtype, RxObserver<OnTheShelfBean> observer) {
        // Uses a shorter field set than releaseSupplyAndDemand, with the post's id but without
        // type, lng, lat or video.
        Api.getInstance().mApiService.onTheShelf(uid,id,title,imgs,cateId,price,unitId,number,addressId,day,explain,priceType,newoldtype)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    /**
     * The caller supplies nothing, and the service is called with a fixed empty argument.
     */
    @Override
    public void onVideoToken(RxObserver<VideoTokenBean> observer) {
        Api.getInstance().mApiService.onVideo("")
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    /**
     * Same pattern as onVideoToken: a fixed empty argument, with the result unwrapped into
     * VideoTypeBean.
     */
    @Override
    public void onVideoType(RxObserver<VideoTypeBean> observer) {
        Api.getInstance().mApiService.onVideoType("")
                .compose(RxResult.handleResult())
                .subscribe(observer);

    }
}
