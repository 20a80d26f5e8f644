package com.torvelio.gongjianwang.ui.common.contract;

import com.torvelio.gongjianwang.ui.common.bean.EditInfoBean;
import com.torvelio.gongjianwang.ui.common.bean.LinkageClassificationBean;
import com.torvelio.gongjianwang.ui.common.bean.OnTheShelfBean;
import com.torvelio.gongjianwang.ui.common.bean.PayResultBean;
import com.torvelio.gongjianwang.ui.common.bean.PriceBean;
import com.torvelio.gongjianwang.ui.common.bean.ReleaseSupplyDemandBean;
import com.torvelio.gongjianwang.ui.common.bean.UnitBean;
import com.torvelio.gongjianwang.ui.common.bean.UploadImgBean;
import com.torvelio.gongjianwang.ui.common.bean.UploadVideoBean;
import com.torvelio.gongjianwang.ui.mine.bean.CommonBean;
import com.torvelio.gongjianwang.ui.mine.bean.SetReleaseBean;
import com.torvelio.gongjianwang.ui.mine.bean.VideoTokenBean;
import com.torvelio.gongjianwang.ui.mine.bean.VideoTypeBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.io.File;
import java.util.List;

/**
 * Contract of the release screen: publishing, editing and re-listing a supply or demand post with
 * its images and video, and paying the fee for a long duration.
 */
public interface ReleaseContract {
    interface View extends BaseView {
        void linkageClassificationSuc(LinkageClassificationBean data);

        void uploadImgSuc(UploadImgBean result);

        void uploadVideoSuc(UploadVideoBean data);

        void calculateIssuingAmountSuc(PriceBean result);

        void getUnitSuc(UnitBean data);

        void releaseSupplyAndDemandSuc(ReleaseSupplyDemandBean result);

        void releaseSupplyAndDemandFail(String errMsg);

        void issuingCostPaymentSuc(PayResultBean data);

        void issuingCostPaymentFail(String errMsg);

        void setReleaseSuc(SetReleaseBean data);

        void getEditInfoSuc(EditInfoBean data);

        void editingGoodsOnShelvesSuc(CommonBean data);

        void onTheShelfSuc(OnTheShelfBean data);

        void onVideoToken(VideoTokenBean data);

        void onVideoType(VideoTypeBean data);
    }

    interface Presenter extends BasePresenter {
        void linkageClassification();

        void uploadImg(List<File> files);

        void uploadVideo(List<File> files);

        void calculateIssuingAmount(String day);

        void getUnit(String cateId);

        void releaseSupplyAndDemand(String memberId, String title, String type, String cateId, String price,
                                    String priceType, String unitId, String number, String addressId, String day,
                                    String explain, String imgs, String lng, String lat, String video, String newoldtype);

        void issuingCostPayment(String memberId, String postMsgId, String payType, String payMoney);

        void setRelease(String memberId);

        void getEditInfo(String uid, String id);

        void editingGoodsOnShelves(String uid, String id, String title, String imgs, String cateId, String price,
                                   String unitId, String number, String addressId, String explain, String priceType,
                                   String newoldtype, String lng, String lat, String day, String video, String editType);

        void onTheShelf(String uid, String id, String title, String imgs, String cateId, String price, String unitId,
                        String number, String addressId, String day, String explain, String priceType, String newoldtype);

        void onVideoToken();

        void onVideoType();
    }

    interface Repository extends BaseModel {
        void linkageClassification(RxObserver<LinkageClassificationBean> observer);

        void uploadImg(List<File> files, RxObserver<UploadImgBean> observer);

        void uploadVideo(List<File> files, RxObserver<UploadVideoBean> observer);

        void calculateIssuingAmount(String day, RxObserver<PriceBean> observer);

        void getUnit(String cateId, RxObserver<UnitBean> observer);

        void releaseSupplyAndDemand(String memberId, String title, String type, String cateId, String price,
                                    String priceType, String unitId, String number, String addressId, String day,
                                    String explain, String imgs, String lng, String lat, String video, String newoldtype,
                                    RxObserver<ReleaseSupplyDemandBean> observer);

        void issuingCostPayment(String memberId, String postMsgId, String payType, String payMoney,
                                RxObserver<PayResultBean> observer);

        void setRelease(String memberId, RxObserver<SetReleaseBean> observer);

        void getEditInfo(String uid, String id, RxObserver<EditInfoBean> observer);

        void editingGoodsOnShelves(String uid, String id, String title, String imgs, String cateId, String price,
                                   String unitId, String number, String addressId, String explain, String priceType,
                                   String newoldtype, String lng, String lat, String day, String video, String editType,
                                   RxObserver<CommonBean> observer);

        void onTheShelf(String uid, String id, String title, String imgs, String cateId, String price, String unitId,
                        String number, String addressId, String day, String explain, String priceType, String newoldtype,
                        RxObserver<OnTheShelfBean> observer);

        void onVideoToken(RxObserver<VideoTokenBean> observer);

        void onVideoType(RxObserver<VideoTypeBean> observer);
    }
}
