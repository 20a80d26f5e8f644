/*
 * Turns view actions on one release, keyed by releaseId, into GoodsDetailsModel calls and reports
 * each outcome back to the view. Each public method first checks isVMNotNull and does nothing when
 * it is false. Otherwise it hands the model an RxObserver whose callbacks drive the view. Most
 * calls show the view's loading dialog on subscribe and dismiss it on both success and error, so
 * the dialog does not stay open after a request ends. The two collection calls run without a
 * dialog, and the payment and share-URL requests handle the dialog or errors differently.
 */
package com.torvelio.gongjianwang.ui.common.presenter;

import com.torvelio.gongjianwang.ui.common.bean.GoodsDetailsSharUrlBean;
import com.torvelio.gongjianwang.ui.common.bean.PublisherInformationBean;
import com.torvelio.gongjianwang.ui.common.bean.ReleaseDetailsBean;
import com.torvelio.gongjianwang.ui.common.contract.GoodsDetailsContract;
import com.torvelio.gongjianwang.ui.common.model.GoodsDetailsModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class GoodsDetailsPresenter extends SuperPresenter<GoodsDetailsContract.View, GoodsDetailsModel> implements GoodsDetailsContract.Presenter {
  public GoodsDetailsPresenter(GoodsDetailsContract.View view) {
    super();
    // Each presenter builds its own GoodsDetailsModel here and passes it to setVM together with
    // the view, so the model is not shared with other presenters.
    setVM(view, new GoodsDetailsModel());
  }

  /**
   * Unlike every other method in this class, the release id comes before the user id, and callers
   * must keep that order.
   */
  @Override
  public void getReleaseDetails(String releaseId, String user_id) {
    if (isVMNotNull()) {
      mModel.getReleaseDetails(releaseId, user_id, new RxObserver<ReleaseDetailsBean>() {
        @Override
        protected void _onSubscribe(Disposable d) {
          // The Disposable is handed to addRxManager at subscribe time, before any result or error
          // can arrive.
          addRxManager(d);
          mView.showLoadingDialog();
        }

        @Override
        protected void _onNext(ReleaseDetailsBean releaseDetailsBean) {
          // The dialog is dismissed before the bean is delivered, so the view's success handler
          // runs with the dialog already closed.
          mView.dismissLoadingDialog();
          mView.getReleaseDetailsSuc(releaseDetailsBean);
        }

        @Override
        protected void _onError(String message) {
          mView.dismissLoadingDialog();
          mView.showErrorMsg(message);
        }
      });
    }
  }

  @Override
  public void myReleaseDelete(String user_id, String releaseId) {
    if (isVMNotNull()) {
      mModel.myReleaseDelete(user_id, releaseId, new RxObserver<String>() {
        @Override
        protected void _onSubscribe(Disposable d) {
          addRxManager(d);
          mView.showLoadingDialog();
        }

        // The String the server returns is ignored, and success is signalled only by which view
        // callback fires.
        @Override
        protected void _onNext(String result) {
          mView.dismissLoadingDialog();
          mView.myReleaseDeleteSuc();
        }

        @Override
        protected void _onError(String message) {
          mView.dismissLoadingDialog();
          mView.showErrorMsg(message);
        }
      });
    }
  }

  /**
   * Same flow as myReleaseDelete: the dialog shows on subscribe and closes on either outcome, and
   * success carries no data.
   */
  @Override
  public void myReleaseLowerFrame(String user_id, String releaseId) {
    if (isVMNotNull()) {
      mModel.myReleaseLowerFrame(user_id, releaseId, new RxObserver<String>() {
        @Override
        protected void _onSubscribe(Disposable d) {
          addRxManager(d);
          mView.showLoadingDialog();
        }

        @Override
        protected void _onNext(String result) {
          mView.dismissLoadingDialog();
          mView.myReleaseLowerFrameSuc();
        }

        @Override
        protected void _onError(String message) {
          mView.dismissLoadingDialog();
          mView.showErrorMsg(message);
        }
      });
    }
  }

  /**
   * Same shape again; only the model method and the success callback myReleaseReachDealSuc differ.
   */
  @Override
  public void myReleaseReachDeal(String user_id, String releaseId) {
    if (isVMNotNull()) {
      mModel.myReleaseReachDeal(user_id, releaseId, new RxObserver<String>() {
        @Override
        protected void _onSubscribe(Disposable d) {
          addRxManager(d);
          mView.showLoadingDialog();
        }

        @Override
        protected void _onNext(String result) {
          mView.dismissLoadingDialog();
          mView.myReleaseReachDealSuc();
        }

        @Override
        protected void _onError(String message) {
          mView.dismissLoadingDialog();
          mView.showErrorMsg(message);
        }
      });
    }
  }

  /**
   * Forwards user_id and releaseId in the same order as the other release actions, and the String
   * result is discarded.
   */
  @Override
  public void deleteLowerShelves(String user_id, String releaseId) {
    if (isVMNotNull()) {
      mModel.deleteLowerShelves(user_id, releaseId, new RxObserver<String>() {
        @Override
        protected void _onSubscribe(Disposable d) {
          addRxManager(d);
          mView.showLoadingDialog();
        }

        @Override
        protected void _onNext(String result) {
          mView.dismissLoadingDialog();
          mView.deleteLowerShelvesSuc();
        }

        @Override
        protected void _onError(String message) {
          mView.dismissLoadingDialog();
          mView.showErrorMsg(message);
        }
      });
    }
  }

  /**
   * No loading dialog here, so the request runs quietly and only collectionSuc or an error message
   * reaches the view; type is forwarded unchanged.
   */
  @Override
  public void collection(String user_id, String releaseId, String type) {
    if (isVMNotNull()) {
      mModel.collection(user_id, releaseId, type, new RxObserver<String>() {
        @Override
        protected void _onSubscribe(Disposable d) {
          addRxManager(d);
        }

        @Override
        protected void _onNext(String result) {
          mView.collectionSuc();
        }

        @Override
        protected void _onError(String message) {
          mView.showErrorMsg(message);
        }
      });
    }
  }

  /**
   * Mirror of collection with the same three arguments and no dialog; the view learns the result
   * only through cancelCollectionSuc or showErrorMsg.
   */
  @Override
  public void cancelCollection(String user_id, String releaseId, String type) {
    if (isVMNotNull()) {
      mModel.cancelCollection(user_id, releaseId, type, new RxObserver<String>() {
        @Override
        protected void _onSubscribe(Disposable d) {
          addRxManager(d);
        }

        @Override
        protected void _onNext(String result) {
          mView.cancelCollectionSuc();
        }

        @Override
        protected void _onError(String message) {
          mView.showErrorMsg(message);
        }
      });
    }
  }

  @Override
  public void getPublisherInformation(String user_id, String releaseId) {
    if (isVMNotNull()) {
      mModel.getPublisherInformation(user_id, releaseId, new RxObserver<PublisherInformationBean>() {
        @Override
        protected void _onSubscribe(Disposable d) {
          addRxManager(d);
          mView.showLoadingDialog();
        }

        @Override
        protected void _onNext(PublisherInformationBean bean) {
          mView.dismissLoadingDialog();
          mView.getPublisherInformationSuc(bean);
        }

        @Override
        protected void _onError(String message) {
          mView.dismissLoadingDialog();
          mView.showErrorMsg(message);
        }
      });
    }
  }

  /**
   * The pay password and points are forwarded to the model as strings, with no checks in this
   * method.
   */
  @Override
  public void payPublisherInformation(String user_id, String payPassword, String points, String releaseId) {
    if (isVMNotNull()) {
      mModel.payPublisherInformation(user_id, payPassword, points, releaseId, new RxObserver<PublisherInformationBean>() {
        @Override
        protected void _onSubscribe(Disposable d) {
          addRxManager(d);
          mView.showLoadingDialog();
        }

        // Here the success callback runs before the dialog is dismissed, the reverse of the other
        // methods, so the view handles the bean while the dialog is still showing.
        @Override
        protected void _onNext(PublisherInformationBean bean) {
          mView.payPublisherInformationSuc(bean);
          mView.dismissLoadingDialog();
        }

        // Failures go to payPublisherInformationFail instead of showErrorMsg, so the view can
        // treat a failed payment apart from other errors.
        @Override
        protected void _onError(String message) {
          mView.dismissLoadingDialog();
          mView.payPublisherInformationFail(message);
        }
      });
    }
  }

  @Override
  public void getGoodsDetailsSharUrl(String user_id, String releaseId) {
    if (isVMNotNull()){
      mModel.getGoodsDetailsSharUrl(user_id, releaseId, new RxObserver<GoodsDetailsSharUrlBean>() {
        // This request uses the presenter's own showDialog and dismissDialog instead of the view's
        // loading dialog methods used elsewhere in this class.
        @Override
        protected void _onSubscribe(Disposable d) {
          addRxManager(d);
          showDialog();
        }

        @Override
        protected void _onNext(GoodsDetailsSharUrlBean goodsDetailsSharUrlBean) {
          dismissDialog();
          mView.getGoodsDetailsSharUrlSuc(goodsDetailsSharUrlBean);
        }

        @Override
        protected void _onError(String message) {
          dismissDialog();
          mView.showErrorMsg(message);
        }
      });
    }
  }

}
