package com.yang.base.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.StyleRes;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.yang.base.R;
import com.yang.base.utils.system.ScreenUtil;

/**
 * Dialog with no title and a transparent window, showing getLayoutResId(). The layout is set in
 * the constructor, so findViewById works before show(). The window spans the screen width until
 * setWidthPercent narrows it; its height wraps the layout until setHeightPercent fixes it.
 */
public abstract class BaseDialog extends Dialog {

    /**
     * This is called from BaseDialog's constructor before subclass fields exist, so it must return
     * a constant resource.
     */
    public abstract int getLayoutResId();

    public BaseDialog(Context context) {
        super(context, R.style.BaseDialogStyle);
        // The layout must be set before setLayout, which applies to the window of that content.
        setContentView(getLayoutResId());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public View getView(int viewId) {
        return findViewById(viewId);
    }

    // Width as a fraction of the screen width, e.g. 0.8f.
    public void setWidthPercent(float percent) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Fraction of the screen width, e.g. 0.8f on a 1080px screen gives 864px.
        lp.width = (int) (ScreenUtil.getScreenWidth() * percent);
        window.setAttributes(lp);
    }

    // Height as a fraction of the screen height, e.g. 0.6f.
    public void setHeightPercent(float percent) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Fraction of the screen height, e.g. 0.6f of 1920px gives 1152px.
        lp.height = (int) (ScreenUtil.getScreenHeight() * percent);
        window.setAttributes(lp);
    }

    // Where the window sits, e.g. Gravity.BOTTOM or Gravity.CENTER.
    public void setGravity(int gravity) {
        getWindow().setGravity(gravity);
    }

    // Window enter/exit animations, e.g. R.style.DialogBottomAnim.
    public void setAnimation(@StyleRes int animStyle) {
        getWindow().setWindowAnimations(animStyle);
    }

    // Whether a touch outside the window closes the dialog.
    public void setCanCancel(boolean cancel) {
        // Passing true also makes the dialog cancelable by the back key.
        setCanceledOnTouchOutside(cancel);
    }

    // Whether the back key closes the dialog; false also keeps outside touches from closing it.
    public void setCanCancelBack(boolean cancel) {
        setCancelable(cancel);
    }
}
