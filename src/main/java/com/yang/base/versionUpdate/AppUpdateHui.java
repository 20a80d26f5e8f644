package com.yang.base.versionUpdate;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.yang.base.utils.log.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a new version's apk on a background thread into the app's external files (or cache)
 * directory, then hands the file path to OnDownloadListener.onSucess on the main thread.
 */
public class AppUpdateHui {

    private Context mContext;
    private String mVersion;
    private OnDownloadListener mOnDownloadListener;

    /**
     * @param version new version name, used to name the apk file
     * @param title   not shown (callers pass "")
     * @param content release notes, ';'-separated (the caller's dialog shows them)
     * @param size    apk size text (the caller's dialog shows it)
     * @param isForce whether the update is forced (callers pass false)
     */
    public AppUpdateHui(Context context, String version, String title, String content, String size, boolean isForce) {
        // The application context is kept because the download thread outlives the calling screen.
        this.mContext = context.getApplicationContext();
        this.mVersion = version;
    }

    public void setOnDownloadListener(OnDownloadListener onDownloadListener) {
        this.mOnDownloadListener = onDownloadListener;
    }

    public void updateApp(final String downloadUrl) {
        // Returns null when external storage is unavailable, hence the cache directory fallback.
        File dir = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = mContext.getCacheDir();
        }
        // The version "1.2.0" gives "update_1.2.0.apk". A file of that name is overwritten.
        final File apkFile = new File(dir, "update_" + mVersion + ".apk");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Response response = new OkHttpClient().newCall(new Request.Builder().url(downloadUrl).build()).execute();
                    try {
                        // A failed download is only logged and the listener is never called. The
                        // finally block still closes the response.
                        if (!response.isSuccessful()) {
                            LogUtil.e("apk download failed: HTTP " + response.code());
                            return;
                        }
                        InputStream in = response.body().byteStream();
                        OutputStream out = new FileOutputStream(apkFile);
                        try {
                            byte[] buffer = new byte[8192];
                            int len;
                            while ((len = in.read(buffer)) != -1) {
                                out.write(buffer, 0, len);
                            }
                        } finally {
                            out.close();
                        }
                    } finally {
                        // Closing the response also releases its body stream.
                        response.close();
                    }
                } catch (Exception e) {
                    LogUtil.e("apk download failed: " + e);
                    return;
                }
                // The listener is read here, after the download, so it may be set after updateApp.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (mOnDownloadListener != null) {
                            mOnDownloadListener.onSucess(apkFile.getAbsolutePath());
                        }
                    }
                });
            }
        }).start();
    }

    public interface OnDownloadListener {
        void onSucess(String apkPath);
    }
}
