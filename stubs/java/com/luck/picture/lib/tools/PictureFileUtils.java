// Stand-in for PictureSelector's PictureFileUtils (com.luck.picture.lib.tools): the cache folder of the picker's copies.
package com.luck.picture.lib.tools;

import android.content.Context;

import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;

public final class PictureFileUtils {

    public static final String IMAGE_PREFIX = "IMG_";
    public static final String VIDEO_PREFIX = "VID_";
    public static final String CROP_PREFIX = "CROP_";

    private PictureFileUtils() {
    }

    /** Where picked media are copied: PictureSelector under the app's cache folder. */
    public static File cacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "PictureSelector");
        dir.mkdirs();
        return dir;
    }

    /** Deletes the cached copies of one kind: PictureMimeType.ofImage() (with crops) or ofVideo(). */
    public static void deleteCacheDirFile(Context context, int type) {
        File[] files = cacheDir(context).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            boolean image = name.startsWith(IMAGE_PREFIX) || name.startsWith(CROP_PREFIX);
            boolean video = name.startsWith(VIDEO_PREFIX);
            if (type == PictureMimeType.ofImage() && image || type == PictureMimeType.ofVideo() && video) {
                file.delete();
            }
        }
    }
}
