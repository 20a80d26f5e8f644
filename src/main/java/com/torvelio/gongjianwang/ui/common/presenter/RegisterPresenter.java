/*
 * Drives the account screens of a RegisterContract view: registration, SMS code requests and
 * checks, login, authorized login, phone binding and password recovery. Each method does nothing
 * unless isVMNotNull holds. Otherwise it calls the matching RegisterModel method with an
 * RxObserver that shows the loading dialog on subscribe and closes it on success or error. Calls
 * that return a LoginBean pass it to the view, getVerificationCode passes its returned string
 * through, and the others report only success. Errors go to showErrorMsg, except in
 * authorizedLogin, which uses loginFail.
 */
package com.torvelio.gongjianwang.ui.common.presenter;

import com.torvelio.gongjianwang.ui.common.contract.RegisterContract;
import com.torvelio.gongjianwang.ui.common.model.RegisterModel;
import com.torvelio.gongjianwang.ui.entrance.bean.LoginBean;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class RegisterPresenter extends SuperPresenter<RegisterContract.View, RegisterModel> implements RegisterContract.Presenter {
  public RegisterPresenter(RegisterContract.View view) {
    super();
    // A fresh RegisterModel is created for each presenter and passed with the view to setVM.
    setVM(view, new RegisterModel());
  }

  /**
   * Both passwords are sent to the model, and nothing here compares pwd with confirm_pwd.
   */
  @Override
  public void register(String phone_number, String sms_code, String pwd, String confirm_pwd) {
    if (isVMNotNull()) {
      mModel.register(phone_number, sms_code, pwd, confirm_pwd, new RxObserver<LoginBean>() {
        @Override
        protected void _onSubscribe(Disposable d) {
          addRxManager(d);
          mView.showLoadingDialog();
        }

        // Registration yields a LoginBean like login does, but it is reported through registerSuc
        // so the view can tell the two apart.
        @Override
        protected void _onNext(LoginBean result) {
          mView.dismissLoadingDialog();
          mView.registerSuc(result);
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
  public void getVerificationCode(String phone_number) {
    if (isVMNotNull()) {
      mModel.getVerificationCode(phone_number, new RxObserver<String>() {
        @Override
        protected void _onSubscribe(Disposable d) {
          addRxManager(d);
          mView.showLoadingDialog();
        }

        // The string returned for a code request reaches the view unchanged, unlike the other
        // String results here, which are dropped.
        @Override
        protected void _onNext(String result) {
          mView.dismissLoadingDialog();
          mView.getVerificationCodeSuc(result);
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
   * All four values, including login_type and sms_code, are forwarded as given, and the presenter
   * does not choose between them.
   */
  @Override
  public void login(String phone_number, String pwd, String login_type, String sms_code) {
    if (isVMNotNull()) {
      mModel.login(phone_number, pwd, login_type, sms_code, new RxObserver<LoginBean>() {
        @Override
        protected void _onSubscribe(Disposable d) {
          addRxManager(d);
          mView.showLoadingDialog();
        }

        @Override
        protected void _onNext(LoginBean result) {
          mView.dismissLoadingDialog();
          mView.loginSuc(result);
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
  public void authorizedLogin(String open_id, String auth_type) {
    if (isVMNotNull()) {
      mModel.authorizedLogin(open_id, auth_type, new RxObserver<LoginBean>() {
        @Override
        protected void _onSubscribe(Disposable d) {
          addRxManager(d);
          mView.showLoadingDialog();
        }

        // Success reuses loginSuc, so the view cannot tell an authorized login from a plain login
        // by its callback alone.
        @Override
        protected void _onNext(LoginBean loginBean) {
          mView.dismissLoadingDialog();
          mView.loginSuc(loginBean);
        }

        // Failure goes to loginFail instead of showErrorMsg, so the view can react to a failed
        // authorized login apart from other errors.
        @Override
        protected void _onError(String message) {
          mView.dismissLoadingDialog();
          mView.loginFail(message);
        }
      });
    }
  }

  @Override
  public void checkCode(String uid, String phone_number, String sms_code) {
    if (isVMNotNull()) {
      mModel.checkCode(uid, phone_number, sms_code, new RxObserver<String>() {
        @Override
        protected void _onSubscribe(Disposable d) {
          addRxManager(d);
          mView.showLoadingDialog();
        }

        // The server's String result is discarded, and checkCodeSuc carries no data.
        @Override
        protected void _onNext(String result) {
          mView.dismissLoadingDialog();
          mView.checkCodeSuc();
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
   * The eight values are forwarded in the model's parameter order, so both signatures must stay
   * aligned if a field is added or moved.
   */
  @Override
  public void bindPhone(String open_id, String phone_number, String pwd, String confirm_pwd, String head_img_url, String nickname, String sex, String auth_type) {
    if (isVMNotNull()) {
      mModel.bindPhone(open_id, phone_number, pwd, confirm_pwd, head_img_url, nickname, sex, auth_type, new RxObserver<LoginBean>() {
        @Override
        protected void _onSubscribe(Disposable d) {
          addRxManager(d);
          mView.showLoadingDialog();
        }

        // Binding returns a LoginBean like login does, but it reaches the view through
        // bindPhoneSuc.
        @Override
        protected void _onNext(LoginBean loginBean) {
          mView.dismissLoadingDialog();
          mView.bindPhoneSuc(loginBean);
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
  public void passwordRecovery(String phone_number, String sms_code, String pwd, String confirm_pwd) {
    if (isVMNotNull()) {
      mModel.passwordRecovery(phone_number, sms_code, pwd, confirm_pwd, new RxObserver<String>() {
        @Override
        protected void _onSubscribe(Disposable d) {
          addRxManager(d);
          mView.showLoadingDialog();
        }

        // Same inputs as register, but the String result is discarded and success is reported with
        // no data.
        @Override
        protected void _onNext(String result) {
          mView.dismissLoadingDialog();
          mView.passwordRecoverySuc();
        }

        @Override
        protected void _onError(String message) {
          mView.dismissLoadingDialog();
          mView.showErrorMsg(message);
        }
      });
    }
  }
}
