package com.yang.base.versionUpdate;

import android.content.Context;
import android.content.pm.PackageManager;

import com.yang.base.base.BaseApp;

/**
 * Version of the installed app.
 */
public class AppUpdate {

    private Context mContext;

    public AppUpdate(Context context) {
        this.mContext = context;
    }

    /**
     * The manifest's versionName, e.g. "1.0.0".
     */
    public static String getAppVersionName() {
        Context context = BaseApp.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed.
            return "";
        }
    }
}
