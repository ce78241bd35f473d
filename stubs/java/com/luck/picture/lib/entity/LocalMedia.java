// Stand-in for PictureSelector's LocalMedia (com.luck.picture.lib.entity): one picked picture or video.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;
    private final String androidQToPath;
    private final String cutPath;

    /**
     * @param path           the media's content Uri as text
     * @param androidQToPath a copy of the media in the app's own cache folder
     * @param cutPath        the cropped copy, or null when no crop was asked
     */
    public LocalMedia(String path, String androidQToPath, String cutPath) {
        this.path = path;
        this.androidQToPath = androidQToPath;
        this.cutPath = cutPath;
    }

    public String getPath() {
        return path;
    }

    public String getAndroidQToPath() {
        return androidQToPath;
    }

    public String getCutPath() {
        return cutPath;
    }

    /** Nothing is compressed here, so there is never a compressed copy. */
    public String getCompressPath() {
        return null;
    }
}
