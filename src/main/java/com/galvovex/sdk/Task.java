/*
 * Sends form parameters as an HTTP POST and returns the response body as text. It is a Callable so
 * that AlarmReceiver can run it on an executor and bound the wait.
 */
package com.galvovex.sdk;

import android.util.Log;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class Task implements Callable<String> {
    private static final String TAG = "REC";
    private String url;
    /**
     * Form fields sent as the request body.
     */
    private List<NameValuePair> paramList;

    public Task(String url, List<NameValuePair> paramList) {
        this.url = url;
        this.paramList = paramList;
    }

    @Override
    public String call() throws Exception {
        String result = null;
        // "".equals(null) is false, so a null url passes the first test and is stopped by the
        // second; either way no request is made.
        if (!"".equals(url) && url != null) {
            HttpPost post = new HttpPost(url);
            HttpClient client = new DefaultHttpClient();
            try {
                // Parameters are URL-encoded as UTF-8, for example appid=x&count=3.
                UrlEncodedFormEntity entity = new UrlEncodedFormEntity(paramList, HTTP.UTF_8);
                post.setEntity(entity);
                HttpResponse response = client.execute(post);
                // Only status 200 reads the body; any other status, 201 or 204 included, leaves
                // result null.
                if (response != null && response.getStatusLine().getStatusCode() == 200) {
                    HttpEntity ent = response.getEntity();
                    result = EntityUtils.toString(ent, HTTP.UTF_8);
                }
            } catch (ClientProtocolException e) {
                e.printStackTrace();
                Log.e(TAG, e.toString());
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(TAG, e.toString());
            } finally {
                // Runs on success and on error, and each call builds its own client, so nothing is
                // reused between calls.
                client.getConnectionManager().shutdown();
            }
        }
        // String.valueOf turns null into "null": that is returned when the request is skipped,
        // fails with an I/O error or gets no response or an error status. Other exceptions reach
        // the Future.
        return String.valueOf(result);
    }

}
