package cn.galretra.hangzhouwaizhuan.util;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * Makes a saved file show up in the gallery.
 */
public class MediaLibraryUtils {

    /**
     * Asks the media scanner to add the file at path to the media library.
     */
    public static void updateMediaLibrary(Context context, String path) {
        if (context == null || path == null) {
            return;
        }
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
    }
}
