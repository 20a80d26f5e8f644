/*
 * Stateless static helpers that work only through the system services of the Context they are
 * given.
 */
package com.torvelio.gongjianwang.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * App helpers: hide the soft keyboard, check whether an app is installed.
 */
public class AppUtil {

    /**
     * 隐藏软键盘
     */
    public static void hideKeyBoard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // When nothing has focus, the decor view's window token is used, because
        // hideSoftInputFromWindow needs a token from this window.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 检查指定包名的应用是否已安装
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for an unknown package, so reaching the
            // next line means the package is installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
