package com.yang.base.mvp;

/**
 * Every Contract.Presenter extends it. onDestroy is called by the screen when it is destroyed.
 */
public interface BasePresenter {

    /**
     * The screen calls this once when it is destroyed; afterwards the presenter must not touch its
     * view.
     */
    void onDestroy();
}
