/*
 * Shows the image as a circle with an optional ring. onDraw renders the normal ImageView output
 * into an offscreen layer, then draws a path whose fill covers everything outside the circle with
 * a clearing paint, erasing the corners. After the layer is restored, the border is stroked on
 * top, so it is never erased. Border width and colour come from the layout attributes in init;
 * setBorderColor changes the colour later.
 */
package cn.galretra.hangzhouwaizhuan.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import cn.galretra.hangzhouwaizhuan.R;

/**
 * 圆形头像：图片裁成圆形（边缘抗锯齿），可带一圈描边。图片按 ImageView 自身的缩放方式绘制，
 * 没有在布局中指定 scaleType 时默认 centerCrop；颜色滤镜（如灰度）照常生效。
 * Border attributes: civ_border_width (default 0), civ_border_color (default white).
 */
public class CircleImageView extends AppCompatImageView {

    /**
     * Used to read android:scaleType as a raw attribute, only to learn whether the layout set it
     * at all.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    /**
     * The CLEAR mode erases every pixel the paint covers, turning them transparent inside the
     * layer.
     */
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every draw and reset before use, so onDraw allocates no new path.
     */
    private final Path outsidePath = new Path();
    private int borderColor = Color.WHITE;
    private float borderWidth = 0;

    public CircleImageView(Context context) {
        super(context);
        init(null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CircleImageView);
            borderWidth = a.getDimension(R.styleable.CircleImageView_civ_border_width, 0);
            borderColor = a.getColor(R.styleable.CircleImageView_civ_border_color, Color.WHITE);
            a.recycle();
        }
        // CENTER_CROP is forced only when the layout gave no scaleType; a later setScaleType call
        // from code still replaces it.
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "scaleType") == null) {
            setScaleType(ScaleType.CENTER_CROP);
        }
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // With INVERSE_WINDING the path fills the area outside the circle, so drawing it clears
        // the corners and keeps the circle.
        outsidePath.setFillType(Path.FillType.INVERSE_WINDING);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setBorderColor(int borderColor) {
        // An unchanged colour skips the invalidate and the redraw it would cause.
        if (this.borderColor == borderColor) {
            return;
        }
        this.borderColor = borderColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        float cx = width / 2f;
        float cy = height / 2f;
        // The circle fits the shorter side: a 100 x 80 view gets radius 40 centred at (50, 40).
        float radius = Math.min(width, height) / 2f;

        // The clearing must act only on this layer; drawn straight on the canvas it would also
        // erase whatever lies under the view.
        int save = canvas.saveLayer(0, 0, width, height, null);
        super.onDraw(canvas);
        // 清掉圆以外的部分
        outsidePath.reset();
        // The clip edge sits in the middle of the border stroke: radius 40 with border 4 clips at
        // 38, and the stroke covers 36 to 40, hiding the image's cut edge.
        outsidePath.addCircle(cx, cy, radius - borderWidth / 2f, Path.Direction.CW);
        canvas.drawPath(outsidePath, maskPaint);
        canvas.restoreToCount(save);

        // Drawn after the layer is restored, so the mask cannot erase the ring.
        if (borderWidth > 0) {
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderWidth);
            canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint);
        }
    }
}
