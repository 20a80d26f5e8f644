/*
 * Shows and hides a single LoadingDialog that is reused across calls. The dialog is created on the
 * first show call with the context passed then, and later calls reuse it even if they pass a
 * different context. Dismissing hides the dialog but keeps it for the next show.
 */
package com.yang.base.base;

import android.content.Context;

import com.yang.base.R;
import com.yang.base.widgets.dialog.LoadingDialog;

/**
 * Description：同LoadingDialogInter
 */
public class LoadingDialogInterImpl implements LoadingDialogInter {

    private LoadingDialog mLoadingDialog;

    @Override
    public void showLoadingDialog(Context context, String content) {
        if (context != null) {
            if (mLoadingDialog == null) {
                // Creates the dialog with the default loading string.
                mLoadingDialog = new LoadingDialog(context, context.getString(R.string.loading));
            }
            // Replaces the text on every call, so the content argument wins over the default.
            mLoadingDialog.setContent(content);
            // The isShowing check prevents a second show call on a dialog that is already visible.
            if (!mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }
        }
    }


    @Override
    public void showLoadingDialog(Context context) {
        if (context != null) {
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog(context, context.getString(R.string.loading));
            }
            // This overload never sets the text, so the dialog keeps whatever text it last had,
            // possibly a custom one from the other overload.
            if (!mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }
        }
    }

    @Override
    public void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            // The dialog object is kept after dismiss and reused by the next show call.
            mLoadingDialog.dismiss();
        }
    }
}
