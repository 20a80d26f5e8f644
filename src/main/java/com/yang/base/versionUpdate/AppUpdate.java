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

    /**
     * Compares a version with the installed one segment by segment, each as a number, a missing
     * segment counting as 0: above 0 when it is newer ("1.1" or "1.0.10" after "1.0.9"), 0 when
     * the same, below 0 when older.
     */
    public static int compareWithAppVersion(String version) {
        // Each segment must be a whole number. Text like "1.0-beta" makes parseInt throw
        // NumberFormatException.
        String[] other = version.split("\\.");
        String[] app = getAppVersionName().split("\\.");
        for (int i = 0; i < Math.max(other.length, app.length); i++) {
            // Example: comparing "1.0.10" with the installed "1.0.9", the segments match until 10
            // - 9 = 1, which is returned.
            int diff = (i < other.length ? Integer.parseInt(other[i]) : 0) - (i < app.length ? Integer.parseInt(app[i]) : 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }
}
