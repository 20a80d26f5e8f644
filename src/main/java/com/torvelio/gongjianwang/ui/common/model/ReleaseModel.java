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
     * Publishing repository. The methods upload media as multipart forms or forward listing fields
     * to the service.
     */
    @Override
    public void linkageClassification(RxObserver<LinkageClassificationBean> observer) {
        Api.getInstance().mApiService.linkageClassification()
                .compose(RxResult.handleResult())
                .subscribe(observer);

    }

    @Override
    public void uploadImg(List<File> imgFile, RxObserver<UploadImgBean> observer) {
        // The form type makes each added part a form-data field in a single request body.
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Each file is added under a numbered field name, photo0, photo1 and so on, sent as
        // image/jpeg. Three files give photo0 to photo2.
        for (int i = 0; i < imgFile.size(); i++) {
            multipartBodyBuilder.addFormDataPart("photo"+i, imgFile.get(i).getName(), RequestBody.create(MediaType.parse("image/jpeg"), imgFile.get(i)));
        }
        // Files are then also added under the shared field name "video". An empty list instead
        // sends a single empty "video" part.
        if (imgFile != null && imgFile.size() >0) {
            Log.e("video=",imgFile.toString());
            for (int i = 0; i < imgFile.size(); i++) {
                if (CheckUtil.isNotEmpty(imgFile.get(i).getPath())) {
                    multipartBodyBuilder.addFormDataPart("video", new File(imgFile.get(i).getPath()).getName(), RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), imgFile.get(i)));
                }
            }
        } else {
            // Sends an empty "video" field so the form still carries that name.
            multipartBodyBuilder.addFormDataPart("video","",RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), ""));
        }


        MultipartBody multipartBody = multipartBodyBuilder.build();
        Api.getInstance().mApiService.uploadImage(multipartBody)
                .compose(RxResult.handleResult())
                .subscribe(observer);

    }

    @Override
    public void uploadVideo(List<File> imgFile, RxObserver<UploadVideoBean> observer) {
        // Builds the video upload form. Every file goes under the same "video" field name.
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (imgFile != null && imgFile.size() >0) {
            Log.e("video=",imgFile.toString());
            for (int i = 0; i < imgFile.size(); i++) {
                // A file whose path is empty is skipped and not added to the form.
                if (CheckUtil.isNotEmpty(imgFile.get(i).getPath())) {
                    multipartBodyBuilder.addFormDataPart("video", new File(imgFile.get(i).getPath()).getName(), RequestBody.create(MediaType.parse("video/mp4"), imgFile.get(i)));
                }
            }
        }else {
            // With no files, an empty video/mp4 part is still sent so the form has a "video"
            // field.
            multipartBodyBuilder.addFormDataPart("video","",RequestBody.create(MediaType.parse("video/mp4"), ""));
        }
        MultipartBody multipartBody = multipartBodyBuilder.build();
        Api.getInstance().mApiService.uploadVideo(multipartBody)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void calculateIssuingAmount(String user_id, RxObserver<PriceBean> observer) {
        Api.getInstance().mApiService.calculateIssuingAmount(user_id)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void getUnit(String user_id, RxObserver<UnitBean> observer) {
        Api.getInstance().mApiService.getUnit(user_id)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    /**
     * The field order must match the service signature exactly. All values are strings, including
     * price and quantity.
     */
    @Override
    public void releaseSupplyAndDemand(String images, String title, String    type,  String classify_id, String units_id,  String price, String quantity,  String details, String flow_mode,  String linkmen,  String mobile,     String address, String area_id, String flow_priod,  String flow_tips,  String user_id, RxObserver<ReleaseSupplyDemandBean> observer) {
        Api.getInstance().mApiService.releaseSupplyAndDemand(images,title,type,classify_id,units_id,price,quantity,details,flow_mode,linkmen,mobile,address,area_id,flow_priod,flow_tips,user_id)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void issuingCostPayment(String order_id, String user_id, String price, String wx_type, RxObserver<PayResultBean> observer) {
        // wx_type is passed through unchanged to select the payment variant on the server.
        Api.getInstance().mApiService.issuingCostPayment(order_id,user_id, price,wx_type)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void setRelease(String user_id, RxObserver<SetReleaseBean> observer) {
        Api.getInstance().mApiService.setRelease(user_id)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void getEditInfo(String release_id, String user_id, RxObserver<EditInfoBean> observer) {
        Api.getInstance().mApiService.getEditInfo(release_id,user_id)
                .compose(RxResult.handleResult())
                .subscribe(observer);

    }

    @Override
    public void editingGoodsOnShelves(String release_id, String images, String title, String type, String classify_id, String units_id, String price, String quantity, String details, String flow_mode, String linkmen, String mobile, String address, String area_id, String flow_priod, String flow_tips, String user_id, RxObserver<CommonBean> observer) {
        // Same fields as releaseSupplyAndDemand, with release_id first to identify the listing
        // being edited.
        Api.getInstance().mApiService.editingGoodsOnShelves(release_id,images,title,type,classify_id,units_id,price,quantity,details,flow_mode,linkmen,mobile,address,area_id,flow_priod,flow_tips,user_id)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void onTheShelf(String images, String title, String type, String classify_id, String units_id, String price, String quantity, String details, String flow_mode, String linkmen, String mobile, String address, String user_id, RxObserver<OnTheShelfBean> observer) {
        // Uses a shorter field set than releaseSupplyAndDemand, without area_id, flow_priod or
        // flow_tips.
        Api.getInstance().mApiService.onTheShelf(images,title,type,classify_id,units_id,price,quantity,details,flow_mode,linkmen,mobile,address,user_id)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void onVideoToken(RxObserver<VideoTokenBean> observer) {
        // Always sends an empty string argument. No caller input reaches this request.
        Api.getInstance().mApiService.onVideo("")
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void onVideoType(RxObserver<VideoTypeBean> observer) {
        // Like onVideoToken, this always sends an empty string argument.
        Api.getInstance().mApiService.onVideoType("")
                .compose(RxResult.handleResult())
                .subscribe(observer);

    }
}
