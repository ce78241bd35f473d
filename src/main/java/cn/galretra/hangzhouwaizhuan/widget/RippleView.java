/*
 * Draws a fading ripple over a layout's children after each finger lift inside its bounds. Touch
 * dispatch starts a ValueAnimator that moves a shared fraction from 0 to 1 over 400 ms. Every
 * update invalidates, and dispatchDraw paints on top of the children, using that fraction for both
 * radius and alpha. A fraction of -1 marks that no ripple is running, so nothing is drawn between
 * animations.
 */
package cn.galretra.hangzhouwaizhuan.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * 点击水波纹容器：手指抬起处向外扩散一圈半透明的颜色，扩散同时淡出。触摸事件照常交给子 View（如订阅按钮）。
 * Ripple types: 0 one circle, 1 two circles (the inner one a third behind), 2 the whole rectangle
 * fading out.
 */
public class RippleView extends RelativeLayout {

    private static final int TYPE_SIMPLE = 0;
    private static final int TYPE_DOUBLE = 1;
    private static final int TYPE_RECTANGLE = 2;

    private static final int DURATION = 400;
    /**
     * Peak ripple alpha out of 255, scaled again by the colour's own alpha in dispatchDraw.
     */
    private static final int MAX_ALPHA = 90;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int rippleColor = 0xFFFFFFFF;
    private int rippleType = TYPE_SIMPLE;
    private float touchX;
    private float touchY;
    /**
     * Below zero means idle; dispatchDraw returns right after drawing the children.
     */
    private float fraction = -1;
    private ValueAnimator animator;

    public RippleView(Context context) {
        super(context);
        init();
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * @param color 水波颜色
     * @param type  0 单圈，1 双圈，2 整块矩形
     */
    public void setRippleColor(int color, int type) {
        rippleColor = color;
        rippleType = type;
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only lifts inside the view start a ripple, and the event still goes on to the children
        // either way.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && isEnabled()
                && ev.getX() >= 0 && ev.getX() <= getWidth() && ev.getY() >= 0 && ev.getY() <= getHeight()) {
            startRipple(ev.getX(), ev.getY());
        }
        return super.dispatchTouchEvent(ev);
    }

    private void startRipple(float x, float y) {
        touchX = x;
        touchY = y;
        // A new tap cancels the running animation, so only one ripple shows at a time.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = (float) animation.getAnimatedValue();
                if (fraction >= 1f) {
                    // Reset at the end so the view returns to the idle state and stops drawing.
                    fraction = -1;
                }
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (fraction < 0) {
            return;
        }
        int alpha = (int) (MAX_ALPHA * (1 - fraction));
        paint.setColor(rippleColor);
        // Example: at fraction 0.5 with an opaque colour the alpha is 45; a colour with alpha 128
        // gives 45*128/255 = 22.
        paint.setAlpha(alpha * Color.alpha(rippleColor) / 255);
        if (rippleType == TYPE_RECTANGLE) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
            return;
        }
        // Distance from the touch point to the farthest corner, so the circle covers the whole
        // view at fraction 1.
        float maxRadius = (float) Math.hypot(Math.max(touchX, getWidth() - touchX), Math.max(touchY, getHeight() - touchY));
        canvas.save();
        canvas.clipRect(0, 0, getWidth(), getHeight());
        canvas.drawCircle(touchX, touchY, maxRadius * fraction, paint);
        // The inner circle starts once the outer one is a third of the way out and reaches full
        // radius at the same moment; for example, at fraction 0.665 it has half the radius.
        if (rippleType == TYPE_DOUBLE && fraction > 0.33f) {
            canvas.drawCircle(touchX, touchY, maxRadius * (fraction - 0.33f) / 0.67f, paint);
        }
        canvas.restore();
    }
}
