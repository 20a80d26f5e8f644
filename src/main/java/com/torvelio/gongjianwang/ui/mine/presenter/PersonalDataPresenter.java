/*
 * Edits the user's profile and uploads image files, sending each request to PersonalDataModel and
 * returning a ModifyUserInfoBean or UploadImgBean to the view. Both requests are skipped when
 * isVMNotNull() is false. Both show the view's loading dialog from subscription until a result or
 * an error arrives. uploadImage does not feed its result into modifyUserInfo, so any link between
 * an uploaded image and the avatar argument is made by the caller.
 */
package com.torvelio.gongjianwang.ui.mine.presenter;

import com.torvelio.gongjianwang.ui.common.bean.UploadImgBean;
import com.torvelio.gongjianwang.ui.mine.bean.ModifyUserInfoBean;
import com.torvelio.gongjianwang.ui.mine.contract.PersonalDataContract;
import com.torvelio.gongjianwang.ui.mine.model.PersonalDataModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.io.File;

public class PersonalDataPresenter extends SuperPresenter<PersonalDataContract.View, PersonalDataModel> implements PersonalDataContract.Presenter {

    public PersonalDataPresenter(PersonalDataContract.View view) {
        super();
        setVM(view, new PersonalDataModel());
    }

    @Override
    public void modifyUserInfo(String uid, String nickname, String avatar, String sex, String birthday, String company, String position, String address) {
        if (isVMNotNull()) {
            // The uid and all seven profile fields go to the model in one call as given; the
            // presenter fills in nothing, so the caller supplies each field.
            mModel.modifyUserInfo(uid, nickname, avatar, sex, birthday, company, position, address, new RxObserver<ModifyUserInfoBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(ModifyUserInfoBean object) {
                    mView.dismissLoadingDialog();
                    mView.modifyUserInfoSuc(object);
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
    public void uploadImage(File file) {
        if (isVMNotNull()){
            mModel.uploadImage(file, new RxObserver<UploadImgBean>(){
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(UploadImgBean object) {
                    mView.dismissLoadingDialog();
                    mView.uploadImageSuc(object);
                }

                @Override
                protected void _onError(String message) {
                    // Here the error is shown before the dialog closes, the reverse of every other
                    // error callback in these presenters.
                    mView.showErrorMsg(message);
                    mView.dismissLoadingDialog();
                }
            });
        }
    }
}
