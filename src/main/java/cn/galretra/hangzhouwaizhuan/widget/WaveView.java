/*
 * Draws two filled sine waves, each spanning exactly one period across the view width, and
 * animates them by shifting a shared phase on every frame. onDraw rebuilds both paths from waveY,
 * which places the curve around waterLevel above the bottom edge. It then reports the front wave's
 * height at the centre to the listener and schedules the next frame while the view is shown.
 * onVisibilityChanged restarts that self-posting loop when the view becomes visible again. Colour
 * and amplitude are read from XML attributes in init and do not change afterwards.
 */
package cn.galretra.hangzhouwaizhuan.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import cn.galretra.hangzhouwaizhuan.R;

/**
 * 个人中心头部底边的水波：前后两层正弦波不停向右流动，波下方填充波浪颜色。
 * Each frame the listener gets the height of the front wave above the bottom edge at the
 * horizontal centre, so a view sitting on the wave (the avatar) can follow it.
 */
public class WaveView extends View {

    /**
     * Phase step per frame, in radians. Lowering phase moves the crests towards larger x, so the
     * waves flow right.
     */
    private static final float SPEED = 0.06f;

    private final Paint frontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path frontPath = new Path();
    private final Path backPath = new Path();
    private float amplitude;
    /**
     * onDraw keeps this within (-2π, 0] so the float never grows without bound.
     */
    private float phase;
    private OnWaveAnimationListener onWaveAnimationListener;

    public WaveView(Context context) {
        super(context);
        init(null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        int waveColor = Color.WHITE;
        // Default amplitude is 6dp in pixels, e.g. 18 px at density 3.
        amplitude = 6 * getResources().getDisplayMetrics().density;
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.WaveView);
            waveColor = a.getColor(R.styleable.WaveView_wv_waveColor, waveColor);
            amplitude = a.getDimension(R.styleable.WaveView_wv_waveAmplitude, amplitude);
            a.recycle();
        }
        frontPaint.setStyle(Paint.Style.FILL);
        frontPaint.setColor(waveColor);
        backPaint.setStyle(Paint.Style.FILL);
        backPaint.setColor(waveColor);
        // The back layer keeps two fifths of the wave colour's alpha, e.g. 255 becomes 102.
        backPaint.setAlpha(Color.alpha(waveColor) * 2 / 5);
    }

    public void setOnWaveAnimationListener(OnWaveAnimationListener onWaveAnimationListener) {
        this.onWaveAnimationListener = onWaveAnimationListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 默认高度为四倍振幅
        int defaultHeight = (int) (amplitude * 4) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    /**
     * 水面（两层波的平均线）距底边的高度：两倍振幅，且不超过视图高度减去振幅
     */
    private float waterLevel() {
        // With amplitude 18, a height of 72 gives min(36, 54) = 36, and a height of 30 gives
        // min(36, max(12, 18)) = 18.
        return Math.min(amplitude * 2, Math.max(getHeight() - amplitude, amplitude));
    }

    private float waveY(float x, float phaseOffset) {
        // One sine period spans the whole width; Math.max guards against dividing by zero before
        // layout.
        double omega = 2 * Math.PI / Math.max(getWidth(), 1);
        return (float) (getHeight() - waterLevel() - amplitude * Math.sin(omega * x + phase + phaseOffset));
    }

    private void buildPath(Path path, float phaseOffset) {
        path.reset();
        int width = getWidth();
        // Starting and ending at the bottom corners encloses the area under the curve, so the FILL
        // paint covers it.
        path.moveTo(0, getHeight());
        // Samples every 4 px. The extra lineTo after the loop reaches the right edge when the
        // width is not a multiple of 4, e.g. with width 1081 the loop ends at 1080.
        for (int x = 0; x <= width; x += 4) {
            path.lineTo(x, waveY(x, phaseOffset));
        }
        path.lineTo(width, waveY(width, phaseOffset));
        path.lineTo(width, getHeight());
        path.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The back layer is drawn first so the front layer covers it; its 0.6π offset keeps the
        // two sets of crests apart.
        buildPath(backPath, (float) Math.PI * 0.6f);
        canvas.drawPath(backPath, backPaint);
        buildPath(frontPath, 0);
        canvas.drawPath(frontPath, frontPaint);

        if (onWaveAnimationListener != null) {
            // Passes the height above the bottom edge, which is waterLevel plus the sine term at
            // mid-width.
            onWaveAnimationListener.OnWaveAnimation(getHeight() - waveY(getWidth() / 2f, 0));
        }
        phase -= SPEED;
        if (phase < -2 * Math.PI) {
            phase += (float) (2 * Math.PI);
        }
        // Each frame schedules the next only while the view is shown, so the loop stops on its own
        // when the view is hidden.
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }

    public interface OnWaveAnimationListener {
        /**
         * @param y 中点处前层波距底边的高度（像素）
         */
        void OnWaveAnimation(float y);
    }
}
