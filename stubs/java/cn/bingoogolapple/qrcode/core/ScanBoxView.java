// Stand-in for BGAQRCode's ScanBoxView (cn.bingoogolapple.qrcode.core): the scan frame with corner marks and a moving scan line.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.View;

public class ScanBoxView extends View {

    private static final long LINE_CYCLE_MS = 2000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect box = new Rect();
    private final float density;
    private int maskColor = 0x33000000;
    private int cornerColor = Color.WHITE;
    private int scanLineColor = Color.WHITE;
    private boolean spotting = false;

    public ScanBoxView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setScanLineColor(int color) {
        scanLineColor = color;
        postInvalidate();
    }

    public void setCornerColor(int color) {
        cornerColor = color;
        postInvalidate();
    }

    void setSpotting(boolean spotting) {
        this.spotting = spotting;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // The box is always a centred square 65% the size of the shorter side, and the mask colour
        // and frame colour are fixed. The library's ScanBoxView instead takes its box size,
        // position and colours from XML attributes.
        int side = (int) (Math.min(w, h) * 0.65f);
        int left = (w - side) / 2;
        int top = (h - side) / 2;
        box.set(left, top, left + side, top + side);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(maskColor);
        canvas.drawRect(0, 0, w, box.top, paint);
        canvas.drawRect(0, box.top, box.left, box.bottom, paint);
        canvas.drawRect(box.right, box.top, w, box.bottom, paint);
        canvas.drawRect(0, box.bottom, w, h, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.argb(0x88, 0xff, 0xff, 0xff));
        paint.setStrokeWidth(density);
        canvas.drawRect(box, paint);

        float corner = 20 * density;
        float stroke = 3 * density;
        paint.setColor(cornerColor);
        paint.setStrokeWidth(stroke);
        float half = stroke / 2;
        canvas.drawLine(box.left + half, box.top, box.left + half, box.top + corner, paint);
        canvas.drawLine(box.left, box.top + half, box.left + corner, box.top + half, paint);
        canvas.drawLine(box.right - half, box.top, box.right - half, box.top + corner, paint);
        canvas.drawLine(box.right, box.top + half, box.right - corner, box.top + half, paint);
        canvas.drawLine(box.left + half, box.bottom, box.left + half, box.bottom - corner, paint);
        canvas.drawLine(box.left, box.bottom - half, box.left + corner, box.bottom - half, paint);
        canvas.drawLine(box.right - half, box.bottom, box.right - half, box.bottom - corner, paint);
        canvas.drawLine(box.right, box.bottom - half, box.right - corner, box.bottom - half, paint);

        if (spotting) {
            float fraction = (SystemClock.uptimeMillis() % LINE_CYCLE_MS) / (float) LINE_CYCLE_MS;
            float y = box.top + stroke + (box.height() - 2 * stroke) * fraction;
            paint.setColor(scanLineColor);
            paint.setStrokeWidth(2 * density);
            canvas.drawLine(box.left + corner / 2, y, box.right - corner / 2, y, paint);
            postInvalidateOnAnimation();
        }
    }
}
