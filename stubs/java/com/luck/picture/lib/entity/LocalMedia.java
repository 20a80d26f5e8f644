// Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served by any registry; the gallery and camera are a device):
// one chosen file: its path, and the path of its compressed copy when compression was asked for.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {

    private String path;
    private String compressPath;

    public LocalMedia(String path, String compressPath) {
        this.path = path;
        this.compressPath = compressPath;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
