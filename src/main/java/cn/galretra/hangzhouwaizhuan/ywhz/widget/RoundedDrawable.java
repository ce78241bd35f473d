/*
 * Draws a bitmap scaled to fill the drawable's bounds, with all four corners rounded by one
 * radius. The bitmap is set as a shader once in the constructor; each bounds change rebuilds the
 * shader matrix, and draw paints a round rectangle over the bounds. drawableToBitmap returns the
 * stored bitmap for this type, the bitmap of a BitmapDrawable, or a new bitmap rendered from any
 * other drawable.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 圆角位图 Drawable：位图缩放铺满绘制区域，四角按 cornerRadius 裁圆。
 * drawableToBitmap turns any drawable (a loaded image, a GIF's current frame) into a bitmap, for
 * example to save the picture the user is looking at.
 */
public class RoundedDrawable extends Drawable {

    /**
     * Kept so drawableToBitmap and the intrinsic sizes can read the source pixels; it is never
     * copied here.
     */
    private final Bitmap bitmap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix shaderMatrix = new Matrix();
    private final RectF drawRect = new RectF();
    private final float cornerRadius;

    public RoundedDrawable(@NonNull Bitmap bitmap, float cornerRadius) {
        this.bitmap = bitmap;
        this.cornerRadius = cornerRadius;
        // CLAMP repeats edge pixels beyond the bitmap, though the matrix below scales the bitmap
        // so its edges meet the bounds exactly.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
    }

    /**
     * Drawable 转 Bitmap：BitmapDrawable 直接取其位图，其余按固有尺寸（至少 2 像素）绘制到新位图；内存不足时返回 null。
     */
    @Nullable
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // Returns the very bitmap this drawable draws, not a copy, so changing or recycling it
        // also changes what is drawn.
        if (drawable instanceof RoundedDrawable) {
            return ((RoundedDrawable) drawable).bitmap;
        }
        // A BitmapDrawable without a bitmap is not returned here; it goes on to the rendering path
        // below.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without a size report -1 as intrinsic width or height, so a ColorDrawable
        // gives -1 and becomes a 2 by 2 bitmap instead of failing.
        int width = Math.max(drawable.getIntrinsicWidth(), 2);
        int height = Math.max(drawable.getIntrinsicHeight(), 2);
        try {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The drawable may also be on screen, so its bounds are saved and put back after
            // drawing to the new bitmap.
            Rect oldBounds = new Rect(drawable.getBounds());
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
            drawable.setBounds(oldBounds);
            return bitmap;
        } catch (OutOfMemoryError | IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        drawRect.set(bounds);
        // FILL stretches each axis on its own: a 100 by 50 bitmap in 200 by 200 bounds scales by 2
        // across and 4 down, so the aspect ratio is not kept.
        shaderMatrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), drawRect, Matrix.ScaleToFit.FILL);
        // The shader holds the matrix, so the bitmap follows the new bounds without a new shader
        // being made.
        paint.getShader().setLocalMatrix(shaderMatrix);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // drawRect stays empty until bounds are set, so nothing is drawn before the drawable has
        // been laid out.
        canvas.drawRoundRect(drawRect, cornerRadius, cornerRadius, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        // invalidateSelf asks whoever hosts the drawable to redraw, so the new alpha shows at
        // once.
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Rounded corners leave transparent pixels, so TRANSLUCENT is reported even when the
        // bitmap itself is opaque.
        return PixelFormat.TRANSLUCENT;
    }
}
