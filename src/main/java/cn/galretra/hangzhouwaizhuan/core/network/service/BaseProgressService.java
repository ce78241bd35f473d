/*
 * Provides a singleton whose Retrofit API interface runs on an OkHttp client that wraps every
 * network response body in a ProgressResponseBody, reporting read progress to a ProgressListener.
 * downloadNewVersionFile enqueues a GET for a URL, writes the body to a file on a new thread, and
 * reports start, success or failure through a CallBackListener. The Retrofit builder and client
 * are static fields that createApiClients reassigns, so every call shares and may replace them.
 * Only the listener passed to the first getInstance call is ever wired into the singleton.
 */
package cn.galretra.hangzhouwaizhuan.core.network.service;

import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.common.FileUtils;
import cn.galretra.hangzhouwaizhuan.common.WebViewUtils;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.core.glide.ProgressListener;
import cn.galretra.hangzhouwaizhuan.core.glide.ProgressResponseBody;
import cn.galretra.hangzhouwaizhuan.core.network.api.BaseApiInterface;
import cn.galretra.hangzhouwaizhuan.core.network.api.ToMediaConverterFactory;
import cn.galretra.hangzhouwaizhuan.core.network.api.gosn.GsonConverterFactory;
import cn.galretra.hangzhouwaizhuan.core.network.httpclient.ServerSetting;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;

import com.galvovex.newaircloudCommon.util.Loger;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class BaseProgressService {

    /**
     * Replaced on each createApiClients call with a non-null listener; otherwise the previously
     * built client stays in place.
     */
    public static OkHttpClient httpClient;
    BaseApiInterface baseApiInterface;
    /**
     * volatile so the double-checked lock in getInstance never publishes a partly built instance.
     */
    private static volatile BaseProgressService instance;
    /**
     * Default builder, kept as long as createApiClients receives an empty url.
     */
    private static Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl("https://h5.mediaplatform.example/api/")
            .addConverterFactory(new ToMediaConverterFactory())
            .addConverterFactory(GsonConverterFactory.create());

    private HashMap<String, Call> callHashMap = new HashMap<>();
    public ACache mCache;

    /**
     * Passing a null url keeps the current static builder and its base URL.
     */
    private BaseProgressService(ProgressListener progressListener) {
        this.mCache = ACache.get(ReaderApplication.applicationContext);
        baseApiInterface = createApiClients(BaseApiInterface.class, null, null, progressListener);
    }

    /**
     * 带监听的Progress单例
     *
     * @param progressListener
     * @return
     */
    public static BaseProgressService getInstance(ProgressListener progressListener) {
        // Once the instance exists, later listeners are ignored and the first listener keeps
        // receiving progress.
        if (instance == null) {
            synchronized (BaseProgressService.class) {
                if (instance == null) {
                    instance = new BaseProgressService(progressListener);
                }
            }
        }
        return instance;
    }



    /**
     * 根据URL 下载文件
     *
     * @param filePath
     */
    public void downloadNewVersionFile(String url, final String filePath, final CallBackListener callBackListener) {
        // onStart fires before the request is queued, so it runs even when the call later fails.
        if (callBackListener != null) {
            callBackListener.onStart();
        }
        Call<ResponseBody> responseBodyCall = baseApiInterface.downloadGetMethod(url, WebViewUtils.getUserAgent());
        // The request runs asynchronously; this method returns before any result.
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                // The body stream is written on a separate thread so file I/O does not block the
                // thread delivering Retrofit callbacks.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (response != null && response.body() != null &&
                            response.body().byteStream() != null) {
                            File file = FileUtils.write2SDFromInput(filePath, response.body().byteStream());
                            Loger.i("downloadFile", "-downloadFile-" + file.getAbsolutePath());
                            // Success depends only on the written file existing at the returned
                            // path.
                            if (file.exists()) {
                                Loger.i("downloadFile", "-downloadFile-0");
                                if (callBackListener != null) {
                                    callBackListener.onSuccess(file.getPath());
                                }
                            } else {
                                if (callBackListener != null) {
                                    Loger.i("downloadFile", "-downloadFile-1");
                                    // Failures pass an empty message, so listeners cannot tell the
                                    // causes apart.
                                    callBackListener.onFail("");
                                }
                            }
                        } else {
                            if (callBackListener != null) {
                                Loger.i("downloadFile", "-downloadFile-1");
                                callBackListener.onFail("");
                            }
                        }
                    }
                }).start();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (callBackListener != null) {
                    // Network or call errors reach onFail with the same empty message as a missing
                    // body.
                    callBackListener.onFail("");
                }
            }
        });
    }

    public static <T> T createApiClients(Class<T> service, String url, HashMap header, final ProgressListener progressListener) {
        // Uses isEmptry, so a url of "null" is treated as empty and keeps the existing builder;
        // any other url replaces the shared builder for all later calls.
        if (!isEmptry(url)) {
            builder = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(new ToMediaConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create());
        }
        if (progressListener != null) {
            Loger.i("createApiClient", "createApiClient-------0--------");
            //progressListener添加
            httpClient = ServerSetting.apply(new OkHttpClient().newBuilder())
                    .addNetworkInterceptor(new Interceptor() {
                        @Override
                        public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
                            Loger.i("createApiClient", "createApiClient-------1--------");
                            okhttp3.Response response = chain.proceed(chain.request());
                            // Only the body is swapped; status and headers stay as received.
                            return response.newBuilder()
                                    .body(new ProgressResponseBody(response.body(), progressListener))
                                    .build();
                        }
                    }).build();
        }

        // Whatever httpClient holds at this moment is attached, including one built by an earlier
        // call.
        return builder.client(httpClient).build().create(service);
    }

    /**
     * 判断内容是否为空
     *
     * @param input
     * @return boolean (TRUE or FALSE)
     */
    public static boolean isEmptry(CharSequence input) {
        // Same rule as OkHttpClientFactory.isEmptry: null, zero length or any casing of "null"
        // counts as empty.
        if ((input == null) || (input.length() == 0) || "null".equalsIgnoreCase(input.toString())) {
            return true;
        } else {
            return false;
        }
    }
}
