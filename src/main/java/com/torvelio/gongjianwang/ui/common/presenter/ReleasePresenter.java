/*
 * Sends the release screen's requests to ReleaseModel and relays each result to the view: linkage
 * classifications, image and video uploads, issuing-amount calculation, unit lookup, publishing,
 * payment of the issuing cost, edit info, editing and re-listing goods, and video token and type.
 * Every public method has the same shape: it returns early when isVMNotNull() is false, and
 * otherwise calls the model with an RxObserver whose subscription Disposable goes to addRxManager.
 * Calls that block the user show a loading dialog on subscribe and dismiss it before passing on
 * the bean or error, while the rest run without a dialog. Publishing and payment errors go to
 * their own fail callbacks, and every other error goes to showErrorMsg.
 */
package com.torvelio.gongjianwang.ui.common.presenter;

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
import com.torvelio.gongjianwang.ui.common.model.ReleaseModel;
import com.torvelio.gongjianwang.ui.mine.bean.CommonBean;
import com.torvelio.gongjianwang.ui.mine.bean.SetReleaseBean;
import com.torvelio.gongjianwang.ui.mine.bean.VideoTokenBean;
import com.torvelio.gongjianwang.ui.mine.bean.VideoTypeBean;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

public class ReleasePresenter extends SuperPresenter<ReleaseContract.View, ReleaseModel>
        implements ReleaseContract.Presenter{

    /**
     * Each presenter builds its own ReleaseModel and pairs it with the given view through setVM,
     * so no model instance is shared between presenters.
     */
    public ReleasePresenter(ReleaseContract.View view) {
        setVM(view, new ReleaseModel());
    }

    @Override
    public void linkageClassification() {
        // When isVMNotNull() is false the method returns before any request, so no observer is
        // created and the view gets no callback at all.
        if (!isVMNotNull()) return;
        mModel.linkageClassification(new RxObserver<LinkageClassificationBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                // In every _onSubscribe here the Disposable is handed to addRxManager first,
                // before any view call is made.
                addRxManager(d);
                mView.showLoadingDialog();
            }

            @Override
            protected void _onNext(LinkageClassificationBean linkageClassificationBean) {
                // The dialog is dismissed before the success callback, so the view handles the
                // bean with the dialog already closed; the error path does the same, so the dialog
                // is closed on either outcome.
                mView.dismissLoadingDialog();
                mView.linkageClassificationSuc(linkageClassificationBean);
            }

            @Override
            protected void _onError(String message) {
                mView.dismissLoadingDialog();
                mView.showErrorMsg(message);
            }
        });
    }

    @Override
    public void uploadImg(List<File> files) {
        if (!isVMNotNull()) return;
        // The file list goes to the model unchanged; an empty or null list is not checked here, so
        // how that case is handled depends on the model.
        mModel.uploadImg(files,new RxObserver<UploadImgBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                addRxManager(d);
                mView.showLoadingDialog();
            }

            @Override
            protected void _onNext(UploadImgBean uploadImgBean) {
                mView.dismissLoadingDialog();
                mView.uploadImgSuc(uploadImgBean);
            }

            @Override
            protected void _onError(String message) {
                mView.dismissLoadingDialog();
                mView.showErrorMsg(message);
            }
        });
    }

    @Override
    public void uploadVideo(List<File> files) {
        if (!isVMNotNull()) return;
        // Unlike uploadImg, the video upload shows no loading dialog, which leaves any progress
        // display to the view.
        mModel.uploadVideo(files, new RxObserver<UploadVideoBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                addRxManager(d);
            }

            @Override
            protected void _onNext(UploadVideoBean uploadVideoBean) {
                mView.uploadVideoSuc(uploadVideoBean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorMsg(message);
            }
        });
    }

    /**
     * Runs silently with no dialog, so it can be called repeatedly as the duration changes without
     * flashing a spinner.
     */
    @Override
    public void calculateIssuingAmount(String day) {
        if (!isVMNotNull()) return;
        // Each call starts a separate request, and earlier requests are not cancelled here, so if
        // the duration changes quickly the results reach calculateIssuingAmountSuc in whatever
        // order they arrive.
        mModel.calculateIssuingAmount(day,new RxObserver<PriceBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                addRxManager(d);
            }

            @Override
            protected void _onNext(PriceBean priceBean) {
                mView.calculateIssuingAmountSuc(priceBean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorMsg(message);
            }
        });
    }

    /**
     * Fetches units for the given category without a dialog; errors go to the generic error message.
     */
    @Override
    public void getUnit(String cateId) {
        if (!isVMNotNull()) return;
        // cateId is passed as given; an empty or stale id is not checked before the request.
        mModel.getUnit(cateId, new RxObserver<UnitBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                addRxManager(d);
            }

            @Override
            protected void _onNext(UnitBean unitBean) {
                mView.getUnitSuc(unitBean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorMsg(message);
            }
        });
    }

    @Override
    public void releaseSupplyAndDemand(String memberId, String title, String type, String cateId, String price,
                                       String priceType, String unitId, String number, String addressId, String day, String explain,
                                       String imgs, String lng, String lat, String video, String newoldtype) {
        if (!isVMNotNull()) return;
        // All sixteen arguments are Strings passed by position, so their order must match the
        // model's parameter list exactly; a swapped pair still compiles and sends the wrong field.
        mModel.releaseSupplyAndDemand(memberId, title, type, cateId, price, priceType,
                unitId, number, addressId, day,explain, imgs,
                lng, lat, video, newoldtype,new RxObserver<ReleaseSupplyDemandBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        addRxManager(d);
                        mView.showLoadingDialog();
                    }

                    @Override
                    protected void _onNext(ReleaseSupplyDemandBean releaseSupplyDemandBean) {
                        mView.dismissLoadingDialog();
                        mView.releaseSupplyAndDemandSuc(releaseSupplyDemandBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.dismissLoadingDialog();
                        // Failures go to releaseSupplyAndDemandFail rather than showErrorMsg, so
                        // the view can treat a failed publish differently from other errors.
                        mView.releaseSupplyAndDemandFail(message);
                    }
                });
    }

    @Override
    public void issuingCostPayment(String memberId, String postMsgId, String payType, String payMoney) {
        if (!isVMNotNull()) return;
        // payMoney stays a String and is passed through unchanged; no amount parsing or range
        // check happens here.
        mModel.issuingCostPayment(memberId, postMsgId, payType, payMoney,new RxObserver<PayResultBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                addRxManager(d);
                mView.showLoadingDialog();
            }

            @Override
            protected void _onNext(PayResultBean payResultBean) {
                mView.dismissLoadingDialog();
                mView.issuingCostPaymentSuc(payResultBean);
            }

            @Override
            protected void _onError(String message) {
                mView.dismissLoadingDialog();
                // Payment failures have their own callback, issuingCostPaymentFail, so the view
                // can handle an unpaid post separately from a generic error.
                mView.issuingCostPaymentFail(message);
            }
        });
    }

    /**
     * Loads release settings for the given member quietly, with no loading dialog.
     */
    @Override
    public void setRelease(String memberId) {
        if (!isVMNotNull()) return;
        mModel.setRelease(memberId, new RxObserver<SetReleaseBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                addRxManager(d);
            }

            @Override
            protected void _onNext(SetReleaseBean setReleaseBean) {
                mView.setReleaseSuc(setReleaseBean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorMsg(message);
            }
        });
    }

    @Override
    public void getEditInfo(String uid, String id) {
        if (!isVMNotNull()) return;
        // This fetch blocks with a dialog, unlike setRelease, because the edit form is filled from
        // the returned EditInfoBean.
        mModel.getEditInfo(uid, id, new RxObserver<EditInfoBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                addRxManager(d);
                mView.showLoadingDialog();
            }

            @Override
            protected void _onNext(EditInfoBean editInfoBean) {
                mView.dismissLoadingDialog();
                mView.getEditInfoSuc(editInfoBean);
            }

            @Override
            protected void _onError(String message) {
                mView.dismissLoadingDialog();
                mView.showErrorMsg(message);
            }
        });
    }

    /**
     * Much the same fields as releaseSupplyAndDemand with uid and the item id first; the result is
     * a CommonBean rather than a release bean.
     */
    @Override
    public void editingGoodsOnShelves(String uid,String id, String title, String imgs, String cateId, String price,
                                  String unitId, String number, String addressId, String explain, String priceType,String newoldtype, String lng,
                                  String lat, String day, String video, String editType) {
        if (!isVMNotNull()) return;
        // There are seventeen positional Strings in a different order from releaseSupplyAndDemand:
        // explain comes before priceType, and day follows lat. Copying the argument order from the
        // publish call would therefore shift fields without any compile error.
        mModel.editingGoodsOnShelves(uid,id, title, imgs, cateId, price, unitId,
                number, addressId, explain, priceType,newoldtype, lng,
                lat, day, video, editType,new RxObserver<CommonBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        addRxManager(d);
                        mView.showLoadingDialog();
                    }

                    @Override
                    protected void _onNext(CommonBean commonBean) {
                        mView.dismissLoadingDialog();
                        // Success is reported with the plain CommonBean, so any status inside it
                        // is left for the view to read.
                        mView.editingGoodsOnShelvesSuc(commonBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.dismissLoadingDialog();
                        mView.showErrorMsg(message);
                    }
                });
    }

    /**
     * Unlike the edit call, this takes no lng, lat, video or edit type.
     */
    @Override
    public void onTheShelf(String uid, String id, String title, String imgs, String cateId,
                           String price, String unitId, String number, String addressId,
                           String day, String explain, String priceType, String newoldtype) {
        if (!isVMNotNull()) return;
        // There are thirteen positional Strings, and here day comes before explain, the reverse of
        // the edit call, so each order must be kept in step with its own model method.
        mModel.onTheShelf(uid, id, title, imgs, cateId, price, unitId, number,
                addressId, day, explain, priceType, newoldtype,new RxObserver<OnTheShelfBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        addRxManager(d);
                        mView.showLoadingDialog();
                    }

                    @Override
                    protected void _onNext(OnTheShelfBean onTheShelfBean) {
                        mView.dismissLoadingDialog();
                        mView.onTheShelfSuc(onTheShelfBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.dismissLoadingDialog();
                        mView.showErrorMsg(message);
                    }
                });
    }

    @Override
    public void onVideoToken() {
        if (!isVMNotNull()) return;
        // The token is fetched without a dialog and handed to the view's onVideoToken, which
        // shares this method's name; errors still reach showErrorMsg.
        mModel.onVideoToken(new RxObserver<VideoTokenBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                addRxManager(d);
            }

            @Override
            protected void _onNext(VideoTokenBean videoTokenBean) {
                mView.onVideoToken(videoTokenBean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorMsg(message);
            }
        });
    }

    @Override
    public void onVideoType() {
        if (!isVMNotNull()) return;
        // Like onVideoToken, this fetch is silent, and its bean is passed unchanged to the view's
        // onVideoType.
        mModel.onVideoType(new RxObserver<VideoTypeBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                addRxManager(d);
            }

            @Override
            protected void _onNext(VideoTypeBean videoTypeBean) {
                mView.onVideoType(videoTypeBean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorMsg(message);
            }
        });
    }

}
