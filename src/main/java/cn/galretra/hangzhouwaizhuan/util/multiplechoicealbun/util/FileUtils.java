package cn.galretra.hangzhouwaizhuan.util.multiplechoicealbun.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saving the pictures taken for a tip-off.
 */
public class FileUtils {

    /**
     * Saves bitmap as a JPEG named fileName in the app's picture folder; its path, or null when it
     * could not be saved.
     */
    public static String saveBitToSD(Bitmap bitmap, String fileName) {
        if (bitmap == null || fileName == null) {
            return null;
        }
        File dir = new File(cn.galretra.hangzhouwaizhuan.common.FileUtils.ImagePictures);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
