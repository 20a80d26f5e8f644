package com.yang.base.mvp;

/**
 * Every Contract.View extends it. The loading dialog methods come from the base activities and
 * fragments; showErrorMsg is written by each screen.
 */
public interface BaseView {

    void showLoadingDialog();

    void dismissLoadingDialog();

    /**
     * Presenters reach these three methods through SuperPresenter's showDialog, dismissDialog and
     * showErrorMsg.
     */
    void showErrorMsg(String msg);
}
