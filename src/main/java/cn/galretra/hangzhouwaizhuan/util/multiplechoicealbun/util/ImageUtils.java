package cn.galretra.hangzhouwaizhuan.util.multiplechoicealbun.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Pictures of a tip-off made smaller for showing and uploading.
 */
public class ImageUtils {

    private static final int UPLOAD_MAX_SIDE = 1280;
    private static final int UPLOAD_QUALITY = 80;

    /**
     * A copy of the picture at path for upload: no side over 1280 px, JPEG of quality 80, in the
     * app's cache of compressed pictures. The path itself when it is not a picture.
     */
    public static String compressImage(String path) {
        Bitmap bitmap = decode(path, UPLOAD_MAX_SIDE, UPLOAD_MAX_SIDE);
        if (bitmap == null) {
            return path;
        }
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest > UPLOAD_MAX_SIDE) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, bitmap.getWidth() * UPLOAD_MAX_SIDE / longest),
                    Math.max(1, bitmap.getHeight() * UPLOAD_MAX_SIDE / longest), true);
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        File dir = new File(cn.galretra.hangzhouwaizhuan.common.FileUtils.ImageCacheSD, "compressed");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File out = new File(dir, "upload_" + System.currentTimeMillis() + "_" + new File(path).getName().replaceAll("\\.[^.]*$", "") + ".jpg");
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.JPEG, UPLOAD_QUALITY, stream);
            stream.flush();
            return out.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return path;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
            bitmap.recycle();
        }
    }

    /**
     * The picture at path decoded about reqWidth x reqHeight (scaled down by a power of two, never
     * up).
     */
    public static Bitmap getStrBitmap(Context context, String path, int reqWidth, int reqHeight) {
        return decode(path, reqWidth, reqHeight);
    }

    /**
     * The picture at path decoded for the screen, about 480 x 800.
     */
    public static Bitmap getSmallBitmap(String path) {
        return decode(path, 480, 800);
    }

    private static Bitmap decode(String path, int reqWidth, int reqHeight) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
