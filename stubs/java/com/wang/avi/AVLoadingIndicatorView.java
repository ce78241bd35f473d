// Stand-in for AVLoadingIndicatorView (com.wang.avi): a loading View drawing a ring of fading dots.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {

    private static final int DOTS = 8;
    private static final long CYCLE_MS = 1000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int defaultSize;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout's attributes reach only the View superclass, so this view draws white dots
        // until setIndicatorColor is called. The library differs here: it reads an indicator style
        // and color from those attributes.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        defaultSize = (int) (30 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setIndicatorColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(defaultSize, widthMeasureSpec), resolveSize(defaultSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(w, h);
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        float dotRadius = size / 10f;
        float ringRadius = size / 2f - dotRadius;
        // The brightest dot walks round the ring once per cycle; the others fade behind it.
        float phase = (SystemClock.uptimeMillis() % CYCLE_MS) / (float) CYCLE_MS * DOTS;
        int baseAlpha = paint.getAlpha();
        for (int i = 0; i < DOTS; i++) {
            float behind = (phase - i + DOTS) % DOTS;
            float fraction = 1f - behind / DOTS;
            double angle = 2 * Math.PI * i / DOTS;
            float x = cx + (float) (ringRadius * Math.cos(angle));
            float y = cy + (float) (ringRadius * Math.sin(angle));
            paint.setAlpha((int) (baseAlpha * (0.3f + 0.7f * fraction)));
            canvas.drawCircle(x, y, dotRadius * (0.5f + 0.5f * fraction), paint);
        }
        paint.setAlpha(baseAlpha);
        // Only a shown view is drawn, so the animation stops by itself while hidden or gone.
        postInvalidateOnAnimation();
    }
}
