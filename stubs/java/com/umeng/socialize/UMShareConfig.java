// Stand-in for the UMeng share SDK (com.umeng.socialize, not served by any registry; share and QQ/WeChat sign-in):
// the sign-in settings.
package com.umeng.socialize;

public class UMShareConfig {

    private boolean needAuthOnGetUserInfo;

    /** Whether every profile request asks the platform for a new grant. */
    public void isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
    }
}
