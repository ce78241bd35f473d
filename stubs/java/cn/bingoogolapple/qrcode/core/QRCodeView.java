// Stand-in for BGAQRCode's QRCodeView (cn.bingoogolapple.qrcode.core): the scan view; there is no camera here, so opening one reports an error.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A black scan view holding a hidden scan box; showing or hiding the box is posted to the view's
 * queue. Spotting only flips the box's flag, and nothing is ever decoded, unlike the library's
 * view, which reads camera frames and can report results.
 */
public class QRCodeView extends FrameLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    private final ScanBoxView scanBoxView;
    private Delegate delegate;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        scanBoxView = new ScanBoxView(context);
        scanBoxView.setVisibility(View.GONE);
        addView(scanBoxView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    /** No camera can be opened here: the delegate hears of it at once. */
    public void startCamera() {
        if (delegate != null) {
            delegate.onScanQRCodeOpenCameraError();
        }
    }

    public void stopCamera() {
        stopSpot();
        setScanBoxVisible(false);
    }

    /** May be called from any thread. */
    public void showScanRect() {
        setScanBoxVisible(true);
    }

    public void startSpot() {
        scanBoxView.setSpotting(true);
    }

    public void stopSpot() {
        scanBoxView.setSpotting(false);
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    private void setScanBoxVisible(final boolean visible) {
        post(new Runnable() {
            @Override
            public void run() {
                scanBoxView.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        });
    }
}
