/*
 * Creates Retrofit service proxies over one shared OkHttpClient. That client is built lazily on
 * the first call, with or without a token map. A non-empty URL replaces the shared Retrofit
 * builder's base URL. A progress listener gets a per-call copy of the client with a network
 * interceptor that wraps response bodies in ProgressResponseBody. ToMediaConverterFactory is
 * registered before Gson, so Retrofit asks it first for each type.
 */
package cn.galretra.hangzhouwaizhuan.core.network.api;

import cn.galretra.hangzhouwaizhuan.core.glide.ProgressListener;
import cn.galretra.hangzhouwaizhuan.core.glide.ProgressResponseBody;
import cn.galretra.hangzhouwaizhuan.core.network.api.gosn.GsonConverterFactory;
import cn.galretra.hangzhouwaizhuan.core.network.httpclient.OkHttpClientFactory;

import com.galvovex.newaircloudCommon.util.Loger;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Retrofit;

public final class ApiGenerator {
    public static OkHttpClient httpClient;
    private static Retrofit.Builder builder =
            new Retrofit.Builder()
                    .baseUrl("https://h5.newsapp.example/api/")
                    .addConverterFactory(new ToMediaConverterFactory()) //解决 JAVA 类类型和 HTTP 请求体类型不兼容问题
                    .addConverterFactory(GsonConverterFactory.create()); //解析方法

    private ApiGenerator() {
    }

    public static <T> T createApiClient(Class<T> clazz) {
        return createApiClient(clazz, null);
    }

    public static <T> T createApiClients(Class<T> clazz, ProgressListener progressListener) {
        return createApiClient(clazz, null, null, progressListener);
    }

    public static <T> T createApiClient(Class<T> clazz, String mUrl) {
        return createApiClient(clazz, mUrl, null, null);
    }

    public static <T> T createApiClient(Class<T> clazz, String mUrl, HashMap tokenMap, ProgressListener progressListener) {
        // The replacement builder stays in the static field, so later calls that give no URL reuse
        // the last base URL set here.
        if (!isEmptry(mUrl)) {
            builder = new Retrofit.Builder()
                    .baseUrl(mUrl)
                    .addConverterFactory(new ToMediaConverterFactory()) //解决 JAVA 类类型和 HTTP 请求体类型不兼容问题
                    .addConverterFactory(GsonConverterFactory.create()); //解析方法
        }

        // tokenMap only matters for the call that first creates the client; later token maps are
        // ignored.
        if (httpClient == null) {
            if (tokenMap != null)
                httpClient = OkHttpClientFactory.getClient(tokenMap);
            else
                httpClient = OkHttpClientFactory.getClient();
        }

        OkHttpClient client = httpClient;
        if (progressListener != null) {
            Loger.i("createApiClient", "createApiClient-------0--------");
            // newBuilder copies the shared client's settings and shares its connection pool,
            // leaving httpClient itself without the interceptor.
            client = httpClient.newBuilder().addNetworkInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Loger.i("createApiClient", "createApiClient-------1--------");
                    Response response = chain.proceed(chain.request());
                    return response.newBuilder()
                            .body(new ProgressResponseBody(response.body(), progressListener))
                            .build();
                }
            }).build();
        }

        // The static httpClient backs every service created here, with a progress interceptor added when a listener is given.
        Retrofit retrofit = builder.client(client).build();
        return retrofit.create(clazz);
    }

    public static boolean isEmptry(CharSequence str) {
        // Treats the text "null" in any letter case as empty: "NULL" gives true, while " " gives
        // false because its length is 1.
        if (str == null || str.length() == 0 || "null".equalsIgnoreCase(str.toString()))
            return true;
        else
            return false;
    }

}
