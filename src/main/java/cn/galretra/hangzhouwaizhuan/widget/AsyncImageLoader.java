/*
 * Loads drawables by URL. loadDrawable first checks the shared soft-reference cache under its
 * lock. On a miss, it hands the download to a pool of three threads, which call the static
 * loadImageFromUrl. A non-null result is cached, and the callback is posted to the main thread
 * through the instance's Handler.
 */
package cn.galretra.hangzhouwaizhuan.widget;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.galvovex.newaircloudCommon.util.Loger;

import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 异步加载网络图片。图片以软引用缓存在所有实例共用的表里，内存紧张时可被回收。
 * 下载在后台线程进行，回调在主线程执行。
 */
public class AsyncImageLoader {

    private static final String TAG = "AsyncImageLoader";

    /**
     * Keyed by the exact URL string. Every access synchronizes on the map itself.
     */
    private static final HashMap<String, SoftReference<Drawable>> imageCache = new HashMap<>();
    /**
     * Shared by all instances, so at most three downloads run at once across all loaders.
     */
    private static final ExecutorService executor = Executors.newFixedThreadPool(3);
    /**
     * Bound to the main looper, so callbacks run on the UI thread whichever thread called
     * loadDrawable.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AsyncImageLoader() {
    }

    /**
     * Returns the cached drawable at once, without calling back. Otherwise returns null and the
     * callback gets the drawable (null when the download fails) once it is loaded.
     */
    public Drawable loadDrawable(final String imageUrl, final ImageCallback imageCallback) {
        // A null or blank URL returns null and never calls back.
        if (imageUrl == null || imageUrl.trim().length() == 0) {
            return null;
        }
        synchronized (imageCache) {
            SoftReference<Drawable> softReference = imageCache.get(imageUrl);
            if (softReference != null) {
                Drawable drawable = softReference.get();
                if (drawable != null) {
                    return drawable;
                }
                // The referent was cleared by the garbage collector, so the dead entry is dropped
                // and the image is downloaded again.
                imageCache.remove(imageUrl);
            }
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Drawable drawable = loadImageFromUrl(imageUrl);
                // Failed loads are not cached, so a later call retries the download.
                if (drawable != null) {
                    synchronized (imageCache) {
                        imageCache.put(imageUrl, new SoftReference<>(drawable));
                    }
                }
                // The cache write happens before this post, so a loadDrawable issued from the
                // callback can find the image already cached.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (imageCallback != null) {
                            imageCallback.imageLoaded(drawable, imageUrl);
                        }
                    }
                });
            }
        });
        return null;
    }

    /**
     * 下载并解码，失败时返回 null
     */
    public static Drawable loadImageFromUrl(String url) {
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // The 10 s connect and 20 s read timeouts bound how long a pool thread can be held by
            // one URL.
            connection.setConnectTimeout(10 * 1000);
            connection.setReadTimeout(20 * 1000);
            connection.setInstanceFollowRedirects(true);
            inputStream = connection.getInputStream();
            return Drawable.createFromStream(inputStream, "src");
        } catch (Exception e) {
            Loger.e(TAG, "loadImageFromUrl failed: " + url + " " + e);
            return null;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception ignored) {
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    //图片加载完成后回调接口
    public interface ImageCallback {
        void imageLoaded(Drawable imageDrawable, String imageUrl);
    }
}
