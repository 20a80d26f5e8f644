// Stand-in for the JPush SDK (cn.jpush.android.api, not served by any registry; push service):
// there is no push service here, so setting an alias always succeeds and the callback is answered
// with code 0 on the main looper.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class JPushInterface {

    private JPushInterface() {
    }

    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.gotResult(0, alias, null);
                }
            }
        });
    }
}
