// Stand-in for the UMeng share SDK (com.umeng.socialize, not served by any registry; share and QQ/WeChat sign-in):
// no QQ or WeChat app can grant a sign-in here, so a profile request answers onCancel, unless a
// test's own call to setPlatformProfile gave that platform a profile (then onComplete with it).
// Answers are posted on the main looper.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    private static UMShareAPI sInstance;
    private static final Map<SHARE_MEDIA, Map<String, String>> sProfiles = new HashMap<>();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private UMShareConfig mShareConfig = new UMShareConfig();

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    /** For tests only: the profile (e.g. "uid", "name") a sign-in with the platform answers; null: cancelled. */
    public static synchronized void setPlatformProfile(SHARE_MEDIA platform, Map<String, String> profile) {
        if (profile == null) {
            sProfiles.remove(platform);
        } else {
            sProfiles.put(platform, new HashMap<>(profile));
        }
    }

    /**
     * The config is kept, but getPlatformInfo here ignores it; the UMeng SDK applies it to
     * sign-ins.
     */
    public void setShareConfig(UMShareConfig config) {
        mShareConfig = config;
    }

    /** Signs in with the platform and fetches the user's profile. */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> profile;
        synchronized (UMShareAPI.class) {
            profile = sProfiles.containsKey(platform) ? new HashMap<>(sProfiles.get(platform)) : null;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (profile != null) {
                    listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, profile);
                } else {
                    listener.onCancel(platform, UMAuthListener.ACTION_GET_PROFILE);
                }
            }
        });
    }

    /** The sign-in here starts no other activity, so no result is waiting to be finished. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Drops the answers not delivered yet. */
    public void release() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
