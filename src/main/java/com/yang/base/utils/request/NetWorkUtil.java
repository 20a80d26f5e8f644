/*
 * Asks the system ConnectivityManager on each call whether the device currently has a connected
 * active network.
 */
package com.yang.base.utils.request;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state; needs ACCESS_NETWORK_STATE.
 */
public class NetWorkUtil {

    public static boolean isNetConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network, which counts as not connected.
        return info != null && info.isConnected();
    }
}
