// Stand-in for PictureSelector's PictureMimeType (com.luck.picture.lib.config): the media kinds to pick.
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
