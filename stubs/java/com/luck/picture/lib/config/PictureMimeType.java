// Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served by any registry; the gallery and camera are a device):
// the kinds of media a selection asks for.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }
}
