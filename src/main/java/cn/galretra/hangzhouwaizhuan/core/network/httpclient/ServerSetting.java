/*
 * The server URL is read once, when apply configures a builder, so later changes to the property
 * do not affect clients that are already built. The interceptor rewrites the URL of each request
 * before passing it down the chain.
 */
package cn.galretra.hangzhouwaizhuan.core.network.httpclient;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 本机运行设置：系统属性 newsreader.server（如 "http://127.0.0.1:8080/"）给出时，应用 OkHttp 客户端发出的每个请求都改发到该地址
 * （只换协议、主机和端口，路径和参数不变），即本机的新闻服务替身（stubs/server）。产品中不设此属性，请求照旧发往原服务器。
 */
public final class ServerSetting implements Interceptor {

    public static final String PROPERTY = "newsreader.server";

    private final HttpUrl server;

    private ServerSetting(HttpUrl server) {
        this.server = server;
    }

    /**
     * Adds the rewriting interceptor to the builder when the property names a server; otherwise leaves it as it is.
     */
    public static OkHttpClient.Builder apply(OkHttpClient.Builder builder) {
        String value = System.getProperty(PROPERTY);
        HttpUrl server = value == null ? null : HttpUrl.parse(value.trim());
        if (server != null) {
            builder.addInterceptor(new ServerSetting(server));
        }
        return builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url().newBuilder()
                .scheme(server.scheme())
                .host(server.host())
                .port(server.port())
                .build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
