/*
 * Decompresses gzip response bodies, but only from the tenth response that has a body onward;
 * earlier responses pass through untouched. For those later responses the whole body is read into
 * memory, inflated, and placed in a rebuilt response as UTF-8 text. If inflating fails, the raw
 * bytes go back into a copy of the original response. The counter is an instance field, so every
 * call through the same interceptor instance shares it.
 */
package cn.galretra.hangzhouwaizhuan.core.network.httpclient;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 响应拦截器
 */
public class GzipResponseInterceptor implements Interceptor {

    /**
     * Counts responses that had a body; it is never reset, so once it reaches 10 every later
     * bodied response is decompressed.
     */
    int responseCount = 0;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The request is sent first; only the returned response is inspected.
        Response originalResponse = chain.proceed(request);
        
        // Responses without a body return here before the counter moves, so they never count
        // toward the threshold.
        if (originalResponse.body() == null) {
            return originalResponse;
        }
        responseCount ++ ;
        // For example, the ninth bodied response sees a count of 9 and passes through, and the
        // tenth sees 10 and is decompressed.
        if (responseCount < 10) {
            return originalResponse;
        }
        // 从response.body()中取出返回内容，经过gzip解压后创建新的response返回给客户端。
        if (originalResponse.body() != null) {

            //获取结果字符串
            InputStream in = null;
            ByteArrayOutputStream bos = null;
            // This consumes and closes the original body, so the catch block below must rebuild
            // the body from these raw bytes. If this read throws, the IOException leaves the
            // method before the try.
            byte[] raw = originalResponse.body().bytes();
            try {
                in = new BufferedInputStream(
                        new GZIPInputStream(new ByteArrayInputStream(raw)));
                bos = new ByteArrayOutputStream();
                int bit;
                // Reads one byte at a time, with the buffer absorbing the per-call cost of the
                // gzip stream, until end of stream.
                while ((bit = in.read()) != -1) {
                    bos.write(bit);
                }

                //创建新的response
                Response.Builder responseBuilder = new Response.Builder();
                // Status, headers (except Content-Encoding and Content-Length), handshake and chained
                // responses are copied from the original. Otherwise only the body changes: it becomes
                // the decoded bytes read as UTF-8 text, with no media type.
                responseBuilder.request(request)
                        .protocol(originalResponse.protocol())
                        .code(originalResponse.code())
                        .message(originalResponse.message())
                        .handshake(originalResponse.handshake())
                        .headers(originalResponse.headers().newBuilder()
                                .removeAll("Content-Encoding").removeAll("Content-Length").build())
                        .body(ResponseBody.create(null,new String(bos.toByteArray(),"utf-8")))
                        .networkResponse(originalResponse.networkResponse())
                        .cacheResponse(originalResponse.cacheResponse())
                        .priorResponse(originalResponse.priorResponse());
                // The rebuilt response replaces the original, so the return below hands back the
                // decoded one.
                originalResponse = responseBuilder.build();

            } catch (Exception e) {
                // 解压失败时返回原始response
                originalResponse = originalResponse.newBuilder()
                        .body(ResponseBody.create(originalResponse.body().contentType(), raw))
                        .build();
            } finally {
                // Both streams wrap in-memory data; closing them runs whether decoding worked or
                // not.
                if (bos != null) {
                    bos.close();
                }
                if (in != null) {
                    in.close();
                }
            }
        }

        return originalResponse;
    }
}
