// Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served by any registry; the gallery and camera are a device):
// selection modes and the intent extras of the picker.
package com.luck.picture.lib.config;

public final class PictureConfig {

    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    /** Result intent: the chosen media, an ArrayList of LocalMedia (the picker, or a test, puts them here). */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
    /** Picker intent: the media already chosen (ArrayList of LocalMedia), for the picker to start from. */
    public static final String EXTRA_SELECT_LIST = "selectList";
    /** Picker intent: at most this many items may be chosen. */
    public static final String EXTRA_MAX_SELECT_NUM = "maxSelectNum";
    /** Picker intent: true when each result needs a compressed copy (LocalMedia.getCompressPath). */
    public static final String EXTRA_COMPRESS = "isCompress";
    /** Picker intent: videos longer than this many seconds may not be chosen. */
    public static final String EXTRA_VIDEO_MAX_SECOND = "videoMaxSecond";

    private PictureConfig() {
    }
}
