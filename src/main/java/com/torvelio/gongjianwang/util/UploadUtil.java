package com.torvelio.gongjianwang.util;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import org.json.JSONObject;

import java.io.File;
import java.util.UUID;

/**
 * 七牛上传
 * Uploads a local file to Qiniu with the upload token the server hands out; the callback (run on
 * the main thread by the SDK) gets the file's public URL or the SDK's ResponseInfo.
 */
public class UploadUtil {

    /** Public domain of the Qiniu bucket that the server's upload token writes to. */
    private static final String DOMAIN = "http://video.example/";

    /**
     * Created on first upload and reused by every later one.
     */
    private static UploadManager uploadManager;

    public interface UploadCallBack {
        void success(String url);

        void fail(String filePath, ResponseInfo info);
    }

    public static void uploadFile(final String filePath, String token, final UploadCallBack callBack) {
        if (uploadManager == null) {
            uploadManager = new UploadManager();
        }
        // The stored name keeps the file's extension (e.g. ".mp4").
        String name = new File(filePath).getName();
        int dot = name.lastIndexOf('.');
        // A random 32-hex-digit key, so uploads never overwrite each other. "a.b.mp4" keeps ".mp4"
        // (the last dot), and a name without a dot gets no extension.
        String key = UUID.randomUUID().toString().replace("-", "") + (dot >= 0 ? name.substring(dot) : "");
        // The last argument null means default upload options.
        uploadManager.put(filePath, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    // The URL is the domain followed by the key the SDK reports.
                    callBack.success(DOMAIN + key);
                } else {
                    callBack.fail(filePath, info);
                }
            }
        }, null);
    }
}
