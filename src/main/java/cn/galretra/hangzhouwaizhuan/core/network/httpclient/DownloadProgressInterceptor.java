/*
 * Replaces each response body with a ProgressResponseBody after the rest of the chain has run.
 * Progress is then reported as the caller reads the body, not here. All responses of the client
 * share this one listener.
 */
package cn.galretra.hangzhouwaizhuan.core.network.httpclient;

import cn.galretra.hangzhouwaizhuan.core.glide.ProgressListener;
import cn.galretra.hangzhouwaizhuan.core.glide.ProgressResponseBody;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Reports the download progress of every response to one ProgressListener.
 */
public class DownloadProgressInterceptor implements Interceptor {

    private final ProgressListener listener;

    public DownloadProgressInterceptor(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // A response without a body is passed on as it is.
        if (response.body() == null) {
            return response;
        }
        return response.newBuilder()
                .body(new ProgressResponseBody(response.body(), listener))
                .build();
    }
}
