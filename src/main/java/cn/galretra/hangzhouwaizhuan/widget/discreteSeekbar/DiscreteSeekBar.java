/*
 * Holds an integer value between min and max and draws it as a filled track section and a thumb,
 * whose x comes from thumbX. Touches map x back to a value in updateFromTouch, which passes it to
 * setProgress. setProgress is the single place that clamps, stores, notifies the listener and
 * redraws; programmatic calls reach it with fromUser false. The dragging flag is set on press and
 * cleared on release or cancel, and it switches the drawing to the enlarged indicator showing the
 * number. The listener's start and stop calls bracket each drag. Colours come only from setters;
 * XML supplies min, max and the start value.
 */
package cn.galretra.hangzhouwaizhuan.widget.discreteSeekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import cn.galretra.hangzhouwaizhuan.R;

/**
 * 取整数值的滑动条：灰色轨道上已选部分用 scrubber 颜色，圆形滑块；拖动时滑块放大并显示当前数值，
 * 周围有一圈半透明的 ripple 颜色。取值范围 dsb_min..dsb_max（默认 0..100），初值 dsb_value。
 */
public class DiscreteSeekBar extends View {

    private int min = 0;
    private int max = 100;
    private int value = 0;

    /**
     * Also used for the scrubber and thumb while the bar is disabled.
     */
    private int trackColor = 0xFFCCCCCC;
    private int scrubberColor = 0xFF3F51B5;
    private int thumbColor = 0xFF3F51B5;
    private int indicatorColor = 0xFF3F51B5;
    private int rippleColor = 0x663F51B5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * init sets these sizes in pixels: track height 2dp, thumb radius 6dp, indicator radius 14dp.
     */
    private float trackHeight;
    private float thumbRadius;
    private float indicatorRadius;
    /**
     * True between a press and its release or cancel.
     */
    private boolean dragging;
    private OnProgressChangeListener onProgressChangeListener;

    public DiscreteSeekBar(Context context) {
        super(context);
        init(null);
    }

    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public DiscreteSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        float density = getResources().getDisplayMetrics().density;
        trackHeight = 2 * density;
        thumbRadius = 6 * density;
        indicatorRadius = 14 * density;
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.DiscreteSeekBar);
            min = a.getInteger(R.styleable.DiscreteSeekBar_dsb_min, min);
            max = a.getInteger(R.styleable.DiscreteSeekBar_dsb_max, max);
            // The start value defaults to min when dsb_value is absent.
            value = a.getInteger(R.styleable.DiscreteSeekBar_dsb_value, min);
            a.recycle();
        }
        // An inverted range collapses to the single value min, and the start value is clamped into
        // it, e.g. min 10, max 5 and value 0 give the range 10..10 and the value 10.
        if (max < min) {
            max = min;
        }
        value = clamp(value);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        setFocusable(true);
    }

    private int clamp(int v) {
        return Math.max(min, Math.min(max, v));
    }

    public void setProgress(int progress) {
        setProgress(progress, false);
    }

    /**
     * Out-of-range input is clamped. The listener fires and the view redraws only when the clamped
     * value differs, so setting the same value again does nothing.
     */
    private void setProgress(int progress, boolean fromUser) {
        int newValue = clamp(progress);
        if (newValue != value) {
            value = newValue;
            if (onProgressChangeListener != null) {
                onProgressChangeListener.onProgressChanged(this, value, fromUser);
            }
            invalidate();
        }
    }

    public void setRippleColor(int color) {
        // 按下时的光圈取该颜色的四成透明度
        rippleColor = (color & 0x00FFFFFF) | ((Color.alpha(color) * 2 / 5) << 24);
        invalidate();
    }

    public void setScrubberColor(int color) {
        scrubberColor = color;
        invalidate();
    }

    /**
     * @param thumbColor     滑块颜色
     * @param indicatorColor 拖动时显示数值的滑块颜色
     */
    public void setThumbColor(int thumbColor, int indicatorColor) {
        this.thumbColor = thumbColor;
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        this.onProgressChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Leaves room for the full indicator circle, plus 4dp and the padding.
        int defaultHeight = (int) (indicatorRadius * 2 + getPaddingTop() + getPaddingBottom() + 4 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    private float trackLeft() {
        // The track is inset by the indicator radius at both ends so the enlarged circle is not
        // cut off at either end.
        return getPaddingLeft() + indicatorRadius;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - indicatorRadius;
    }

    private float thumbX() {
        // Example: min 0, max 100 and value 25 on a track from 100 to 500 give x = 200. An empty
        // range puts the thumb at the left end.
        float fraction = max == min ? 0 : (value - min) / (float) (max - min);
        return trackLeft() + (trackRight() - trackLeft()) * fraction;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float left = trackLeft();
        float right = trackRight();
        float x = thumbX();

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(trackColor);
        canvas.drawRect(left, cy - trackHeight / 2, right, cy + trackHeight / 2, paint);
        // A disabled bar draws the filled part and the thumb in the track colour.
        paint.setColor(isEnabled() ? scrubberColor : trackColor);
        canvas.drawRect(left, cy - trackHeight / 2, x, cy + trackHeight / 2, paint);

        if (dragging) {
            paint.setColor(rippleColor);
            canvas.drawCircle(x, cy, indicatorRadius, paint);
            paint.setColor(indicatorColor);
            canvas.drawCircle(x, cy, indicatorRadius * 0.8f, paint);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // The baseline is shifted so the number is vertically centred on the thumb.
            canvas.drawText(String.valueOf(value), x, cy - (fm.ascent + fm.descent) / 2, textPaint);
        } else {
            paint.setColor(isEnabled() ? thumbColor : trackColor);
            canvas.drawCircle(x, cy, thumbRadius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar returns false, so it does not consume the gesture.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (onProgressChangeListener != null) {
                    onProgressChangeListener.onStartTrackingTouch(this);
                }
                updateFromTouch(event.getX());
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // setProgress redraws only when the rounded value changes.
                updateFromTouch(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancel keeps the last value; only a release applies its position and counts as
                // a click.
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    updateFromTouch(event.getX());
                    performClick();
                }
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                if (onProgressChangeListener != null) {
                    onProgressChangeListener.onStopTrackingTouch(this);
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void updateFromTouch(float x) {
        float width = trackRight() - trackLeft();
        // Example: min 0, max 10, a track from 100 to 500 and x = 330 give a fraction of 0.575, so
        // 5.75 rounds to 6. Touches beyond either end clamp to min or max.
        float fraction = width <= 0 ? 0 : (x - trackLeft()) / width;
        fraction = Math.max(0, Math.min(1, fraction));
        setProgress(Math.round(min + fraction * (max - min)), true);
    }

    public interface OnProgressChangeListener {
        /**
         * Called from setProgress only when the value actually changes; fromUser is true for
         * changes made by touch.
         */
        void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser);

        void onStartTrackingTouch(DiscreteSeekBar seekBar);

        void onStopTrackingTouch(DiscreteSeekBar seekBar);
    }
}
