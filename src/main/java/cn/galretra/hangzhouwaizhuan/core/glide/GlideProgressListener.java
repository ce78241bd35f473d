/*
 * Fans download progress from Glide's HTTP traffic out to any number of registered listeners. One
 * lazily built OkHttpClient wraps each network response body in a ProgressResponseBody that is
 * given a single shared dispatcher. The dispatcher forwards every update to each live listener in
 * a static list of weak references. Registration goes through add and remove, which match
 * listeners by identity. Because the references are weak, listeners that are garbage-collected
 * drop out during dispatch without an explicit remove.
 */
package cn.galretra.hangzhouwaizhuan.core.glide;

import cn.galretra.hangzhouwaizhuan.core.network.httpclient.DownloadProgressInterceptor;
import cn.galretra.hangzhouwaizhuan.core.network.httpclient.ServerSetting;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class GlideProgressListener {
    private static OkHttpClient glideOkHttpClient;
    private static HttpLoggingInterceptor loggingInterceptor;

    /**
     * A synchronized list keeps single add, remove and get calls consistent across threads. The
     * progress loop and the lookup loop hold the list's lock as a whole.
     */
    private static final List<WeakReference<ProgressListener>> glideProgressListeners = Collections
            .synchronizedList(new ArrayList<WeakReference<ProgressListener>>());
    private static final ProgressListener glideDownloadProgressListener = new ProgressListener() {
        @Override
        public void update(long bytesRead, long contentLength, boolean done) {
            synchronized (glideProgressListeners) {
            int size = glideProgressListeners.size();
            for (int i = 0; i < size; i++) {
                WeakReference<ProgressListener> listener = glideProgressListeners.get(i);
                ProgressListener realListener = listener.get();
                // Cleared references are removed in place, and size and i are both stepped back so
                // the element that shifted into slot i is checked next; for example, with [a,
                // cleared, c] the removal at i=1 makes size 2 and i 0, and after i++ the loop
                // reads c at index 1.
                if (realListener == null) {
                    // 已被回收的监听器移出列表
                    glideProgressListeners.remove(i);
                    size--;
                    i--;
                    continue;
                }
                // Callbacks run on whichever thread reads the response body, while the list lock
                // is held, so a slow callback holds up add and remove calls from other threads.
                realListener.update(bytesRead, contentLength, done);
            }
            }
        }
    };

    private GlideProgressListener() {
    }

    /**
     * Builds the client on the first call only; every later call returns that same instance,
     * whatever listener is passed.
     */
    public static OkHttpClient getGlideOkHttpClient(ProgressListener listener) {
        if (glideOkHttpClient == null) {
            // The builder passes through ServerSetting.apply before the interceptor is added; as a
            // network interceptor it wraps only responses that actually come over the network, not
            // ones OkHttp serves from its cache.
            glideOkHttpClient = ServerSetting.apply(new OkHttpClient().newBuilder()).
                    addNetworkInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Response response = chain.proceed(chain.request());
                            return response.newBuilder()
                                    .body(new ProgressResponseBody(response.body(), glideDownloadProgressListener))
                                    .build();
                        }
                    })
                    .build();
            glideOkHttpClient.newBuilder()
                    .addInterceptor(new DownloadProgressInterceptor(listener))
                    .build();
        }
        return glideOkHttpClient;
    }

    public static void addGlideProgressListener(ProgressListener listener) {
        if (listener != null) {
            WeakReference<ProgressListener> obj = findGlideProgressListener(listener);
            if (obj == null) {
                glideProgressListeners.add(new WeakReference<ProgressListener>(listener));
            }
        }
    }

    public static void removeGlideProgressListener(ProgressListener listener) {
        if (listener != null) {
            WeakReference<ProgressListener> obj = findGlideProgressListener(listener);
            if (obj != null) {
                glideProgressListeners.remove(obj);
            }
        }
    }

    /**
     * Scans linearly, comparing referents with ==, and returns null when nothing matches; callers
     * pass a non-null listener, so cleared entries never match.
     */
    private static WeakReference<ProgressListener> findGlideProgressListener(ProgressListener listener) {
        synchronized (glideProgressListeners) {
        int size = glideProgressListeners.size();
        for (int i = 0; i < size; i++) {
            WeakReference<ProgressListener> item = glideProgressListeners.get(i);
            if (item.get() == listener) {
                return item;
            }
        }
        }
        return null;
    }
}
