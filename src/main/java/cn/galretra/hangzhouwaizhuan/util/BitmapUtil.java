package cn.galretra.hangzhouwaizhuan.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import cn.galretra.hangzhouwaizhuan.common.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmaps and drawables built in code: state backgrounds, tinting, drawable to bitmap, and
 * reading and saving picture files.
 */
public class BitmapUtil {

    /** Folder of saved pictures (the same as FileUtils.ImagePictures). */
    public static final String ImagePictures = FileUtils.ImagePictures;

    /**
     * A background that shows pressed while pressed, focused while focused, selected while
     * selected, and normal otherwise. A null state drawable leaves that state out.
     */
    public static StateListDrawable addStateDrawable1(Context context, Drawable normal, Drawable pressed, Drawable focused, Drawable selected) {
        StateListDrawable sd = new StateListDrawable();
        if (pressed != null) {
            sd.addState(new int[]{android.R.attr.state_pressed}, pressed);
        }
        if (focused != null) {
            sd.addState(new int[]{android.R.attr.state_focused}, focused);
        }
        if (selected != null) {
            sd.addState(new int[]{android.R.attr.state_selected}, selected);
        }
        if (normal != null) {
            sd.addState(new int[]{}, normal);
        }
        return sd;
    }

    /**
     * As addStateDrawable1, with the pressed, focused and selected drawables given as resource ids.
     */
    public static StateListDrawable addStateDrawable2(Context context, Drawable normal, int pressed, int focused, int selected) {
        return addStateDrawable1(context, normal, ContextCompat.getDrawable(context, pressed),
                ContextCompat.getDrawable(context, focused), ContextCompat.getDrawable(context, selected));
    }

    /**
     * Text colours by state: pressed, focused, not enabled, and normal otherwise.
     */
    public static ColorStateList createColorStateList(int normal, int pressed, int focused, int unable) {
        int[] colors = new int[]{pressed, focused, normal, focused, unable, normal};
        int[][] states = new int[6][];
        states[0] = new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled};
        states[1] = new int[]{android.R.attr.state_enabled, android.R.attr.state_focused};
        states[2] = new int[]{android.R.attr.state_enabled};
        states[3] = new int[]{android.R.attr.state_focused};
        states[4] = new int[]{android.R.attr.state_window_focused};
        states[5] = new int[]{};
        return new ColorStateList(states, colors);
    }

    /**
     * A copy of drawable tinted with colors.
     */
    public static Drawable tintDrawable(Drawable drawable, ColorStateList colors) {
        if (drawable == null) {
            return null;
        }
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTintList(wrapped, colors);
        return wrapped;
    }

    /**
     * A copy of drawable tinted with color.
     */
    public static Drawable tintDrawable(Drawable drawable, int color) {
        return tintDrawable(drawable, ColorStateList.valueOf(color));
    }

    /**
     * A copy of bitmap with every pixel set to color, keeping its transparency (an icon in
     * another colour).
     */
    public static Bitmap tintBitmap(Bitmap bitmap, int color) {
        if (bitmap == null) {
            return null;
        }
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return out;
    }

    /**
     * The drawable drawn into a bitmap of its intrinsic size (1 x 1 when it has none).
     */
    public static Bitmap drawableToBitmap3(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * The drawable drawn into a bitmap of its intrinsic size, opaque drawables in RGB_565.
     */
    public static Bitmap drawable2Bitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * The picture file at path; null when it is missing or not a picture.
     */
    public static Bitmap getBitmapFromFile(String path) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }

    /**
     * The picture file at path, scaled down by a power of two so that neither side is over 1280
     * px (large photos are not loaded whole).
     */
    public static Bitmap getFilePathToBitmap2(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / sample > 1280 || options.outHeight / sample > 1280) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * The picture file at path for showing on screen, scaled down so that neither side is over
     * 1280 px.
     */
    public static Bitmap getStrBitmap(String path) {
        return getFilePathToBitmap2(path);
    }

    /**
     * Saves bitmap as a JPEG of the given quality (0-100) named fileName in ImagePictures.
     */
    public static void saveBmpToSd(Bitmap bitmap, String fileName, int quality) {
        if (bitmap == null || fileName == null) {
            return;
        }
        File dir = new File(ImagePictures);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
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
