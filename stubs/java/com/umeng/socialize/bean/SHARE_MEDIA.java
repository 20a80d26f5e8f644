// Stand-in for the UMeng share SDK (com.umeng.socialize, not served by any registry; share and QQ/WeChat sign-in):
// the platforms the app shares to and signs in with.
package com.umeng.socialize.bean;

/**
 * Only four platforms; the SDK defines many more.
 */
public enum SHARE_MEDIA {
    QQ,
    QZONE,
    WEIXIN,
    WEIXIN_CIRCLE
}
