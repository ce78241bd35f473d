/*
 * Draws its own background in onDraw before the text view draws its text. The background is a
 * rounded rectangle over all but the bottom tipHeight pixels, plus a triangle hanging from its
 * lower-left edge, both filled with tipPaint. Sizes are given in dp and converted once at
 * construction, where the padding is also raised so the text stays inside the rounded body.
 */
package cn.galretra.hangzhouwaizhuan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 焦点图角标：圆角标签，左下角带一个小尖角。背景色由 setTipBackgroundColor 设置，文字颜色取自布局。
 * The tip takes tipHeight pixels below the label, which is added to the bottom padding.
 */
public class CornerTipView extends AppCompatTextView {

    private final Paint tipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tipPath = new Path();
    private final RectF bodyRect = new RectF();
    private float radius;
    private float tipWidth;
    private float tipHeight;

    public CornerTipView(Context context) {
        super(context);
        init();
    }

    public CornerTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CornerTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Radius 3 dp, tip 6 dp wide and 4 dp tall. At density 2, that is 6, 12 and 8 pixels.
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        tipWidth = 6 * density;
        tipHeight = 4 * density;
        tipPaint.setStyle(Paint.Style.FILL);
        // Stays red until setTipBackgroundColor is called.
        tipPaint.setColor(Color.RED);
        int h = (int) (5 * density);
        int v = (int) (2 * density);
        // Each side keeps its layout padding or a minimum of 5 dp across and 2 dp up and down,
        // whichever is larger.
        setPadding(Math.max(getPaddingLeft(), h), Math.max(getPaddingTop(), v),
                Math.max(getPaddingRight(), h), Math.max(getPaddingBottom(), v) + (int) tipHeight);
    }

    public void setTipBackgroundColor(int color) {
        tipPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float bottom = getHeight() - tipHeight;
        bodyRect.set(0, 0, getWidth(), bottom);
        canvas.drawRoundRect(bodyRect, radius, radius, tipPaint);
        // 左下角的尖角
        tipPath.reset();
        // The triangle starts 1 px inside the body so no seam shows, and at x = radius, past the
        // rounded corner's curve.
        tipPath.moveTo(radius, bottom - 1);
        tipPath.lineTo(radius + tipWidth, bottom - 1);
        tipPath.lineTo(radius, getHeight());
        tipPath.close();
        canvas.drawPath(tipPath, tipPaint);
        // Called last so the text is drawn over the shape.
        super.onDraw(canvas);
    }
}
