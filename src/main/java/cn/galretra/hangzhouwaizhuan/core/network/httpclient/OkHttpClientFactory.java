/*
 * Lazily builds one process-wide OkHttpClient under a lock and returns the same instance
 * afterwards. The client is first built from ServerSetting, then copied with 10-second timeouts
 * and a TLSSocketFactory. If creating the socket factory throws, the ServerSetting-only client is
 * kept instead. The file also holds a string emptiness check and a private helper that installs a
 * JVM-wide cookie manager.
 */
package cn.galretra.hangzhouwaizhuan.core.network.httpclient;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 公用OKHTTP——CLIENT 单例
 */
public class OkHttpClientFactory {

    /**
     * 10000 ms is 10 seconds; the same value is used for connect, read and write.
     */
    public static final int DEFAULT_CONNECT_TIMEOUT_MILLIS = 10000;
    public static final int DEFAULT_READ_TIMEOUT_MILLIS = 10000;
    public static final int DEFAULT_WRITE_TIMEOUT_MILLIS = 10000;

    /**
     * Written and first read only while holding LOCK, so concurrent first calls build a single
     * client.
     */
    private static OkHttpClient mOkHttpClient;
    private static final Object LOCK = new Object();
    private static HttpLoggingInterceptor loggingInterceptor;

    public static OkHttpClient getClient() {
        synchronized (LOCK) {
            if (mOkHttpClient == null) {
                // Assigned before the try so that a client exists even if the TLS setup below
                // throws.
                mOkHttpClient = ServerSetting.apply(new OkHttpClient.Builder()).build();
                try {
                    // newBuilder starts from the ServerSetting client's configuration and only
                    // overrides timeouts and the socket factory.
                    OkHttpClient.Builder mOkHttpClientBuilder = mOkHttpClient.newBuilder()
                            .connectTimeout(DEFAULT_CONNECT_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                            .socketFactory(new TLSSocketFactory())
                            .readTimeout(DEFAULT_READ_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                            .writeTimeout(DEFAULT_WRITE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
                    mOkHttpClient = mOkHttpClientBuilder.build();

                } catch (KeyManagementException e) {
                    e.printStackTrace();
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
            }
        }
        // Every call after the first returns this same instance.
        return mOkHttpClient;
    }

    /**
     * header 非空时返回单例客户端，否则同 getClient()
     *
     * @return
     */
    public static OkHttpClient getClient(HashMap header ) {
        // Only whether the map is null matters; its entries are never read, so any non-null map
        // yields the shared client.
        if (header != null) {
            synchronized (LOCK) {
                if (mOkHttpClient == null) {
                    mOkHttpClient = ServerSetting.apply(new OkHttpClient.Builder()).build();
                    try {
                        mOkHttpClient = mOkHttpClient.newBuilder()
                                .socketFactory(new TLSSocketFactory())
                                .connectTimeout(DEFAULT_CONNECT_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                                .readTimeout(DEFAULT_READ_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                                .writeTimeout(DEFAULT_WRITE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                                .build();

                    } catch (KeyManagementException e) {
                        e.printStackTrace();
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    }
                }
            }
            return mOkHttpClient;
        }
        // A null map falls back to the no-argument overload, which has the same result.
        return getClient();
    }


    public static boolean isEmptry(CharSequence paramCharSequence) {
        // Case-insensitive, so "NULL" and "" count as empty, while " " does not because its length
        // is 1.
        if ((paramCharSequence == null) || (paramCharSequence.length() == 0) || "null".equalsIgnoreCase(paramCharSequence.toString())) {
            return true;
        }
        return false;
    }

    /**
     * 自动管理Cookies
     */
    private static void setCookieHandler() {
        // CookieHandler.setDefault replaces the handler for the whole JVM, so every later
        // connection that consults the default handler accepts all cookies.
        synchronized (LOCK) {
            CookieManager cookieManager = new CookieManager();
            cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
            CookieHandler.setDefault(cookieManager);
        }

    }


}
