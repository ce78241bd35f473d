package cn.galretra.hangzhouwaizhuan.common;

import java.io.File;
import java.io.IOException;

/**
 * Keeps the app's own pictures (placeholders, thumbnails) out of the phone's gallery.
 */
public class ImagePicturesHidden {

    /**
     * Puts an empty ".nomedia" file into the picture folder, which tells the media scanner to
     * skip it.
     */
    public static void CreatNoMedia() {
        File dir = new File(FileUtils.ImagePictures);
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        File noMedia = new File(dir, ".nomedia");
        if (!noMedia.exists()) {
            try {
                noMedia.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
