package com.yang.base.utils.log;

import android.util.Log;

/**
 * Error-level logging. eSuper tags the line with the calling class and adds the calling method and
 * line to the message.
 */
public class LogUtil {

    private static final String TAG = "LogUtil";

    /**
     * Every line logged here uses the fixed tag "LogUtil".
     */
    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void eSuper(String msg) {
        // [0] is eSuper itself, [1] its caller.
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        String className = caller.getClassName();
        // The simple class name, e.g. "com.yang.app.MainActivity" gives the tag "MainActivity".
        // Inner classes keep their "$" suffix.
        String tag = className.substring(className.lastIndexOf('.') + 1);
        Log.e(tag, caller.getMethodName() + "(" + caller.getFileName() + ":" + caller.getLineNumber() + ") " + msg);
    }
}
