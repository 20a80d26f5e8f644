package com.yang.base.base;

import android.content.Context;

/**
 * Description：Loading对话框的接口
 * 1. 实现 showLoadingDialog()方法来显示 loading 对话框。
 * 2. 实现 dismissLoadingDialog()方法来销毁 loading 对话框。
 */
public interface LoadingDialogInter {

    /**
     * 提供两个方法来显示 loading 对话框
     *
     * @param context
     * @param content
     */
    void showLoadingDialog(Context context, String content);

    /**
     * Shows the dialog without changing its content text.
     */
    void showLoadingDialog(Context context);

    /**
     * 提供一个方法来销毁对话框
     */
    void dismissLoadingDialog();

}
