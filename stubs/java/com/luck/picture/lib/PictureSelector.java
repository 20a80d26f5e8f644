// Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served by any registry; the gallery and camera are a device):
// starts the system picker or camera for a result, reads the chosen media from the result intent,
// and opens a picture or video in a viewer.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Chooses files of the given PictureMimeType from the gallery. */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    /** Takes a picture or video of the given PictureMimeType with the camera. */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    Activity getActivity() {
        return mActivity;
    }

    /** The media chosen, from the result intent's PictureConfig.EXTRA_RESULT_SELECTION; empty when there is none. */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = null;
        if (data != null) {
            result = (List<LocalMedia>) data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        }
        return result != null ? result : new ArrayList<LocalMedia>();
    }

    /** Plays a video (an URL or a local path) in the device's viewer. */
    public void externalPictureVideo(String path) {
        Uri uri = path.startsWith("/") ? Uri.fromFile(new File(path)) : Uri.parse(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "video/*");
        mActivity.startActivity(intent);
    }
}
