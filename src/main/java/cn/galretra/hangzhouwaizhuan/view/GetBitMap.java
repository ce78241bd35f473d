/*
 * Decodes image resources off the main thread and hands the results back through a Handler. A
 * single lazily created instance owns one worker thread; add queues a task that runs decode and,
 * on success, puts the bitmap and target view into a BitmapData and sends it as a message. decode
 * reads the image bounds first, then decodes at the largest power-of-two sample that still covers
 * the screen. The handler passed in decides which thread receives the result.
 */
package cn.galretra.hangzhouwaizhuan.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.galvovex.newaircloudCommon.util.Loger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 在后台线程按屏幕大小采样解码图片资源（如引导页大图），解码完成后向 handler 发送消息：
 * what 为调用方给定的值，数据 Bundle 中 "bitmap" 为 BitmapData（图片和目标 ImageView）。
 * Requests are decoded one at a time in the order they were added.
 */
public class GetBitMap {

    private static final String TAG = "GetBitMap";
    /**
     * Created on the first call to instance(); the method is synchronized so concurrent first
     * calls still share one object.
     */
    private static GetBitMap instance;

    /**
     * One worker thread, so decoding tasks run one after another and never at the same time.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private GetBitMap() {
    }

    public static synchronized GetBitMap instance() {
        if (instance == null) {
            instance = new GetBitMap();
        }
        return instance;
    }

    /**
     * @param resId     图片资源 id
     * @param what      发给 handler 的消息类型
     * @param imageView 显示该图片的 View
     */
    public void add(Context context, final Handler handler, final int resId, final int what, final ImageView imageView) {
        // The worker keeps only the application context, not the caller's.
        final Context appContext = context.getApplicationContext();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = decode(appContext, resId);
                // On failure no message is sent at all, so the handler has no failure case to
                // handle.
                if (bitmap == null) {
                    Loger.e(TAG, "decode failed, resId=" + resId);
                    return;
                }
                // obtainMessage takes a message from the shared pool and sets what and the target
                // handler.
                Message msg = handler.obtainMessage(what);
                Bundle data = new Bundle();
                data.putParcelable("bitmap", new BitmapData(imageView, bitmap));
                msg.setData(data);
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 采样率取 2 的幂，取最大的一个使解码后的宽高仍不小于屏幕宽高；资源 id 为 0 或解码失败时返回 null
     */
    private static Bitmap decode(Context context, int resId) {
        if (resId == 0) {
            return null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, this pass reads only the width and height into options
            // and decodes no pixels.
            BitmapFactory.decodeResource(context.getResources(), resId, options);
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int reqWidth = dm.widthPixels;
            int reqHeight = dm.heightPixels;
            int inSampleSize = 1;
            // When the bounds could not be read, the sample stays 1 and the second pass tries a
            // full-size decode.
            if (options.outWidth > 0 && options.outHeight > 0) {
                // A 2160 x 3840 image on a 1080 x 1920 screen: sample 2 gives 1080 x 1920, which
                // still covers the screen; sample 4 would give 540, so the loop stops at 2.
                while (options.outWidth / (inSampleSize * 2) >= reqWidth && options.outHeight / (inSampleSize * 2) >= reqHeight) {
                    inSampleSize *= 2;
                }
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = inSampleSize;
            return BitmapFactory.decodeResource(context.getResources(), resId, options);
        } catch (OutOfMemoryError | RuntimeException e) {
            Loger.e(TAG, "decode error: " + e);
            return null;
        }
    }
}
