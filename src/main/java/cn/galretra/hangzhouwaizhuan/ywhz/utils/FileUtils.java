/*
 * Saves a bitmap into the system image gallery on a new thread and reports success or failure to
 * an optional callback, which runs on that same background thread.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.provider.MediaStore;

/**
 * 图片保存
 */
public class FileUtils {

    /**
     * 在后台线程把图片存进系统相册，结果也在后台线程回调。
     */
    public static void savePhoto(final Activity activity, final Bitmap bitmap, final SaveResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The current time in milliseconds makes the title unique for saves made at
                // different moments; it is used as both title and description.
                String fileName = "ywhz_" + System.currentTimeMillis();
                String uri = null;
                try {
                    // insertImage returns the new image's URI string, or null when it cannot save;
                    // an exception is treated the same as null.
                    uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, fileName, fileName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The callback runs on this background thread, so it must post any UI work, such
                // as a toast, to the main thread itself.
                if (callback == null) {
                    return;
                }
                if (uri != null) {
                    callback.onSavedSuccess();
                } else {
                    callback.onSavedFailed();
                }
            }
        }).start();
    }

    public interface SaveResultCallback {
        void onSavedSuccess();

        void onSavedFailed();
    }
}
