/*
 * Loads the app configuration and the column lists from the server and keeps the responses in an
 * ACache, which is also used as a fallback or an early answer. It also installs the page template,
 * first from a bundled asset zip and then from a downloaded zip. Each network request first asks
 * BaseService for an app token. It then builds a cert by running the request parameters through
 * AESCrypt with that token, and sends the request through Retrofit. If an error reply mentions
 * appToken, the cached token is cleared and the request is retried once. Column responses are
 * compared with the cached copy to set a per-parent serverColumnChange_ flag. detachView cancels
 * the config and column requests that are held in the call and call2 fields.
 */
package cn.galretra.hangzhouwaizhuan.welcome.model;

import android.content.res.AssetManager;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.bean.NewColumn;
import cn.galretra.hangzhouwaizhuan.common.FileUtils;
import cn.galretra.hangzhouwaizhuan.common.TokenUtils;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.core.network.api.ApiGenerator;
import cn.galretra.hangzhouwaizhuan.core.network.api.BaseApiInterface;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.digital.model.EpaperService;
import cn.galretra.hangzhouwaizhuan.home.presenter.AESCrypt;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.welcome.beans.ColumnsResponse;

import com.galvovex.newaircloudCommon.util.Loger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A single shared instance from getInstance, so every caller uses the same cache, API client and
 * pending-call fields.
 */
public class WelcomeService {

    public static final int CONTENT = 0;
    public static final int WEATHER = 1;
    /**
     * Keys used here are cache_config, cache_allColumns_ plus a parent id, serverColumnChange_
     * plus a parent id, cache_Template_Name_, and app_token, which is removed on token errors.
     */
    public ACache mCache;// 缓存

    /**
     * volatile makes the double-checked read in getInstance see a fully built object, not a partly
     * built one.
     */
    private static volatile WelcomeService instance = null;

    /**
     * Holds the latest config request and call2 the latest column request, so detachView can
     * cancel them; each new request replaces the old reference.
     */
    private Call call;
    private Call call2;
    private BaseApiInterface baseApiInterface;

    /**
     * Reads ReaderApplication.applicationContext, so that context must be set before the first
     * getInstance call.
     */
    private WelcomeService() {
        mCache = ACache.get(ReaderApplication.applicationContext);
        baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
    }

    /**
     * Double-checked locking, so the lock is taken only while no instance exists yet. The lock
     * object is EpaperService.class, so creation is serialized with any other code that locks that
     * same class object.
     */
    public static WelcomeService getInstance() {
        if (instance == null) {
            synchronized (EpaperService.class) {
                if (instance == null) {
                    instance = new WelcomeService();
                }
            }
        }
        return instance;
    }

    /**
     * Starts with tokenRetried false, which allows exactly one retry after an appToken error.
     */
    public void loadAppConfig(final CallBackListener callBackListener) {
        loadAppConfig(callBackListener, false);
    }

    /**
     * Token first, then the request. A plain config body is cached and passed on. An error
     * envelope that mentions appToken triggers one retry. Any other failure falls back to the
     * cached config.
     */
    private void loadAppConfig(final CallBackListener callBackListener, final boolean tokenRetried) {
        BaseService.getInstance().getAppToken(new CallBackListener<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String o) {
                // onStart fires only after a token is obtained; if the token fails, the caller
                // gets onFail without onStart.
                if (callBackListener != null) {
                    callBackListener.onStart();
                }
                HashMap<String, String> map = TokenUtils.getRequestHeadersAndParams();
                try {
                    // The text is tenant, nonce, timeStamp, version, deviceID and source joined in
                    // that order; changing the order changes the cert. A missing map entry joins
                    // in as the text null.
                    String cert = AESCrypt.encrypt(o, (map.get("tenant") + map.get("nonce") + map.get("timeStamp") + map.get("version") + map.get("deviceID") + map.get("source")));
                    // The client is rebuilt on every config request and replaces the one made in
                    // the constructor.
                    baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
                    // Kept in the call field so detachView can cancel it.
                    call = baseApiInterface.customGetMethod(ApiWelcome.getInstance().getWelcomAppConfigUrl(map.get("sid"), map.get("uid"), map.get("deviceID"), map.get("source"), cert), map.get("tenant"), o, map.get("timeStamp"), map.get("nonce"), map.get("version"), map.get("UserAgent"));
                    call.enqueue(new Callback() {

                        // Also called directly with null arguments from onResponse, so this body
                        // must not touch call or t. It serves the cached config as success when
                        // there is one, and otherwise calls onFail with an empty message.
                        @Override
                        public void onFailure(Call call, Throwable t) {
                            boolean isLoadLocal = false;
                            if (!isLoadLocal && callBackListener != null) {//有数据就不提示
                                String localConfig = mCache.getAsString("cache_config");
                                // A cached value that is empty or the literal text null counts as
                                // no cache, and the caller gets onFail.
                                if (localConfig != null && !"null".equalsIgnoreCase(localConfig) && localConfig.length() > 0) {
                                    callBackListener.onSuccess(localConfig);
                                } else {
                                    callBackListener.onFail("");
                                }
                            }
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            // Non-2xx replies and missing responses go to the cached fallback.
                            if (response != null && response.isSuccessful()) {
                                String data = response.body().toString();
                                if (!StringUtils.isBlank(data)) {
                                    try {
                                        JSONObject object = new JSONObject(data);
                                        // Any object with both success and msg is treated as an
                                        // error envelope, even when success is true (see 118).
                                        // Only objects without that pair count as config. Example:
                                        // {success:false, msg:"appToken invalid"} on the first try
                                        // clears the token and retries.
                                        if (object.has("success") && object.has("msg")) {//无数据{success=false, data=null, msg=********}
                                            if (!object.optBoolean("success")) {
                                                if (object.optString("msg").contains("appToken") && !tokenRetried) {
                                                    // The retry passes tokenRetried true, so a second
                                                    // appToken error goes to the fallback instead of
                                                    // looping.
                                                    mCache.remove("app_token");
                                                    loadAppConfig(callBackListener, true);
                                                } else {
                                                    onFailure(null, null);
                                                }
                                            } else {
                                                onFailure(null, null);
                                            }
                                        } else {

                                            // Cached before the callback, so later failures can
                                            // serve this config.
                                            mCache.put("cache_config", data);
                                            if (callBackListener != null) {
                                                callBackListener.onSuccess(data);
                                            }
                                        }
                                    } catch (Exception e) {
                                        // Bodies that are not valid JSON, and any exception in the
                                        // callback, also fall back to the cache.
                                        onFailure(null, null);
                                        e.printStackTrace();
                                    }
                                } else {
                                    onFailure(null, null);
                                }
                            } else {
                                onFailure(null, null);

                            }
                        }
                    });
                } catch (GeneralSecurityException e) {
                    // After an encryption error the caller has had onStart but gets no success or
                    // fail call.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String error) {
                if (callBackListener != null) {
                    // Token errors are passed through unchanged.
                    callBackListener.onFail(error);
                }
            }
        });
    }

    /**
     * 获取所有栏目
     */
    public void loadAllColumns(final String parentColumnId, final CallBackListener callBackListener) {
        // Public entry with no retry used yet; the private overload does the cache-first load.
        loadAllColumns(parentColumnId, callBackListener, false);
    }

    /**
     * Cache first: a cached list for this parent id goes to the caller at once, and then the
     * network refresh updates the cache and the change flag. The server result reaches the caller
     * only when nothing was cached.
     */
    private void loadAllColumns(final String parentColumnId, final CallBackListener callBackListener, final boolean tokenRetried) {

        BaseService.getInstance().getAppToken(new CallBackListener<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String o) {
                HashMap<String, String> map = TokenUtils.getRequestHeadersAndParams();
                try {
                    // Same cert scheme as loadAppConfig, but parentColumnId is inserted between
                    // version and deviceID.
                    String cert = AESCrypt.encrypt(o, (map.get("tenant") + map.get("nonce") + map.get("timeStamp") + map.get("version")+parentColumnId + map.get("deviceID") + map.get("source")));
                    // The version in the URL comes from the R.string.version resource, while the
                    // cert uses the version from the header map.
                    String url = TokenUtils.getColumnsDyUrl(map.get("sid"), parentColumnId, map.get("deviceID"), ReaderApplication.getInstace().getResources().getString(R.string.version), map.get("uid"), map.get("source"), cert);
                    if (callBackListener != null) {
                        callBackListener.onStart();
                    }
                    boolean isLoadLocal = false;
                    //获取本地栏目数据
                    String asString = mCache.getAsString("cache_allColumns_" + parentColumnId);
                    // An empty cached string counts as absent, so the caller then waits for the
                    // network.
                    if (asString != null && asString.length() > 0) {
                        isLoadLocal = true;
                        if (callBackListener != null) {
                            Loger.i("BBB", "BBB:----8----"+parentColumnId);
                            callBackListener.onSuccess(asString);
                        }
                    }
                    // Kept in call2 so detachView can cancel the refresh.
                    call2 = ApiWelcome.getInstance().getAllColumns(url, map, o);
                    // A final copy is needed because the anonymous Callback captures it.
                    final boolean finalIsLoadLocal = isLoadLocal;
                    call2.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, Throwable t) {
                            // If cached data was already delivered, network failures stay silent.
                            if (!finalIsLoadLocal) {//有数据就不提示
                                if (callBackListener != null) {
                                    callBackListener.onFail("");
                                }
                            }
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            if (response != null && response.isSuccessful()) {
                                if (response.body() != null && response.body().toString() != null) {
                                    final String data = response.body().toString();
                                    if (!StringUtils.isBlank(data)) {
                                        try {
                                            JSONObject object = new JSONObject(data);
                                            if (object.has("success") && object.has("msg")) {//无数据{success=false, data=null, msg=********}
                                                if (!object.optBoolean("success")) {
                                                    // Same single retry on appToken errors as in
                                                    // loadAppConfig.
                                                    if (object.optString("msg").contains("appToken") && !tokenRetried) {
                                                        ACache.get(ReaderApplication.applicationContext).remove("app_token");
                                                        loadAllColumns(parentColumnId, callBackListener, true);
                                                    } else {
                                                        onFailure(null, null);
                                                    }
                                                } else {
                                                    onFailure(null, null);
                                                }
                                            } else {
                                                // The cache is read again here, so the comparison
                                                // uses whatever list is cached when the reply
                                                // arrives.
                                                String asString = mCache.getAsString("cache_allColumns_" + parentColumnId);
                                                Loger.i("BBB", "BBB:----9--0--"+parentColumnId);
                                                Loger.i("BBB", "BBB:----9--1--"+asString);
                                                if (!StringUtils.isBlank(asString)) {
                                                    ColumnsResponse columnsLocal = ColumnsResponse.objectFromData(asString);
                                                    ColumnsResponse columnsServer = ColumnsResponse.objectFromData(response.body().toString());
                                                    if (columnsLocal != null && columnsServer != null) {
                                                        if (columnsLocal.columns != null && columnsServer.columns != null) {
                                                            // Lists are compared position by position, and the
                                                            // first mismatch sets the flag to 1 and stops the
                                                            // loop.
                                                            if (columnsLocal.columns.size() == columnsServer.columns.size()) {
                                                                int i = 0;
                                                                for (; i < columnsLocal.columns.size(); i++) {
                                                                    NewColumn newColumnLocal = columnsLocal.columns.get(i);
                                                                    NewColumn newColumnServer = columnsServer.columns.get(i);
                                                                    // If both versions are set and differ, that is a
                                                                    // change; when versions match or either one is
                                                                    // blank, the name, id and keyword are compared
                                                                    // instead.
                                                                    if (!StringUtils.isBlank(newColumnLocal.version) &&
                                                                            !StringUtils.isBlank(newColumnServer.version) &&
                                                                            !newColumnLocal.version.equals(newColumnServer.version)) {
                                                                        Loger.i("BBB", "BBB:----1----"+parentColumnId);
                                                                        mCache.put("serverColumnChange_" + parentColumnId, "1");
                                                                        break;
                                                                    } else {
                                                                        // Match means the name is equal ignoring case, the
                                                                        // id is equal, and the keywords are both blank or
                                                                        // equal text. Example: local keyword empty and
                                                                        // server keyword news counts as a change.
                                                                        if (newColumnLocal.columnName.equalsIgnoreCase(newColumnServer.columnName) && newColumnLocal.columnID == newColumnServer.columnID &&
                                                                                !((!StringUtils.isBlank(newColumnLocal.keyword) && StringUtils.isBlank(newColumnServer.keyword)) || (StringUtils.isBlank(newColumnLocal.keyword) && !StringUtils.isBlank(newColumnServer.keyword)) || (!StringUtils.isBlank(newColumnLocal.keyword) && !StringUtils.isBlank(newColumnServer.keyword) && !newColumnLocal.keyword.equals(newColumnServer.keyword)))) {
                                                                        } else {
                                                                            Loger.i("BBB", "BBB:----2----"+parentColumnId);
                                                                            mCache.put("serverColumnChange_" + parentColumnId, "1");
                                                                            break;
                                                                        }
                                                                    }
                                                                }
                                                                // i equals the list size when no mismatch caused a
                                                                // break.
                                                                Loger.e("onResponse", i + " : " + columnsLocal.columns.size());
                                                                String asString1 = getInstance().mCache.getAsString("serverColumnChange_" + parentColumnId);
                                                                // The flag is set to 0 only when it is not already
                                                                // 1. So a 1 left by an earlier response stays 1 even
                                                                // when this reply matches the cache.
                                                                if (!("1".equals(asString1))) {
                                                                    Loger.i("BBB", "BBB:----3----"+parentColumnId);
                                                                    mCache.put("serverColumnChange_" + parentColumnId, "0");
                                                                }
                                                            } else {
                                                                //数据变化
                                                                Loger.e("onResponse", "数据变化 size 不相等");
                                                                Loger.i("BBB", "BBB:----0----"+parentColumnId);
                                                                // Different list lengths always count as a change.
                                                                mCache.put("serverColumnChange_" + parentColumnId, "1");
                                                            }
                                                        } else {
                                                            // If either list is null, the flag is left
                                                            // unchanged.
                                                            Loger.i("BBB", "BBB:----6----"+parentColumnId);
                                                        }
                                                    } else {
                                                        // If either response cannot be parsed, the flag is
                                                        // left unchanged.
                                                        Loger.i("BBB", "BBB:----5----"+parentColumnId);
                                                    }
                                                } else {// 第一次联网
                                                    // On the first load there is nothing to compare, so
                                                    // no flag is written.
                                                    Loger.i("BBB", "BBB:----8----"+parentColumnId);
                                                }
                                                // The cache always takes the latest server body,
                                                // even when no change was found.
                                                mCache.put("cache_allColumns_" + parentColumnId, response.body().toString());
                                                // A caller that already got cached data learns of
                                                // updates only through the serverColumnChange_ flag.
                                                if (!finalIsLoadLocal) {
                                                    if (callBackListener != null) {
                                                        callBackListener.onSuccess(response.body().toString());
                                                    }
                                                }
                                            }
                                        } catch (Exception e) {
                                            Loger.i("JSON", "JSON:" + e.getMessage());
                                            // Parse errors and exceptions are handled like network
                                            // failures, so they stay silent if cached data was
                                            // already shown.
                                            onFailure(null, null);
                                        }
                                    } else {
                                        onFailure(null, null);
                                    }
                                }
                            } else {
                                onFailure(null, null);
                            }
                        }


                    });
                } catch (GeneralSecurityException e) {
                    // As in loadAppConfig, an encryption error ends without a callback, after
                    // onStart has fired.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String error) {
                if (callBackListener != null) {
                    callBackListener.onFail(error);
                }
            }
        });
    }

    /**
     * Returns the Retrofit call so the caller can cancel it. It returns null when the template is
     * already installed; in that case success is called with null.
     */
    public Call downloadTemplateFile(String url, final CallBackListener callBackListener) {
        if (callBackListener != null) {
            callBackListener.onStart();
        }
        // The file name is the text after the last slash: a/b/tpl.zip gives tpl.zip, a url with no
        // slash is used whole, and a null url gives an empty name.
        String newName = url != null ? (String) url.subSequence(url.lastIndexOf("/") + 1, url.length()) : "";
        Call call = null;
        if (isNewTemplateAndExists(newName)) {
            if (callBackListener != null) {
                callBackListener.onSuccess(null);
            }
        } else {
            // The bundled template is copied and unzipped on the calling thread before the
            // download starts. IO errors here are only printed, and the download still goes ahead.
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                is = ReaderApplication.getInstace().getAssets().open("template/localClientTemplate.zip");
                //保存到本地存储
                int len = 0;
                File file = new File(FileUtils.DIR_DOWNLOAD, "localTemplate.zip");
                fos = new FileOutputStream(file);
                // Copies in 1024-byte chunks until read returns -1.
                byte[] buf = new byte[1024];
                while (-1 != (len = is.read(buf))) {
                    fos.write(buf, 0, len);
                }
                fos.flush();
                // This first unzip gets a null font stream, unlike the one after the download.
                FileUtils.Unzip(ReaderApplication.getInstace(), FileUtils.getStorePlace(), 0, null);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Both streams are closed even when copying fails; each close has its own try so
                // one error does not skip the other.
                if (fos != null) {
                    try {
                        fos.flush();
                        fos.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            }

            // This call is not stored in the call fields, so detachView does not cancel it.
            call = ApiWelcome.getInstance().downloadTemplateFile(url, newName);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                    // A reply with no body or no byte stream counts as a failed download.
                    if (response != null && response.body() != null && response.body().byteStream() != null) {
                        Loger.i("downloadTemplateFile", "downloadTemplateFile-onResponse-" + response.body().byteStream());
                        // Writing and unzipping run on a new thread, so the callbacks below are
                        // made from that thread.
                        new Thread(new Runnable() {

                            @Override
                            public void run() {
                                // Writes the response stream to localTemplate.zip; a null or
                                // missing file is treated as a failed download.
                                File file = FileUtils.write2SDFromInput("localTemplate.zip", response.body().byteStream());
                                if (file != null && file.exists()) {
                                    if (callBackListener != null) {
                                        String asString = WelcomeService.getInstance().mCache.getAsString("newsTemplateDown");
                                            //模板标示解压带字体的组织结构方式
                                            WelcomeService.this.mCache.put("cache_Template_Name_", newName);
                                            AssetManager asset = ReaderApplication.getInstace().getAssets();
                                            InputStream is = null;
                                            try {
                                                // 读取客户端字体
                                                is = asset.open("fonts/" + ReaderApplication.getInstace().getResources().getString(R.string.font_name));
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                            // Unzip returns -1 on failure, and any other value
                                            // counts as success.
                                            int zipLengt = FileUtils.Unzip(ReaderApplication.getInstace(), FileUtils.getStorePlace(), 0, is);
                                            if (is != null) {
                                                try {
                                                    is.close();
                                                } catch (IOException ex) {
                                                    ex.printStackTrace();
                                                }
                                            }
                                            if (zipLengt != -1) {
                                                // The success call carries no data; callers only
                                                // learn that the template is ready.
                                                callBackListener.onSuccess(null);
                                            } else {
                                                if (callBackListener != null) {
                                                    //模板解压失败
                                                    callBackListener.onFail("");
                                                }
                                            }
                                    }
                                } else {
                                    if (callBackListener != null) {
                                        //模板下载失败
                                        callBackListener.onFail("");
                                    }
                                }
                            }
                        }).start();
                    } else {
                        if (callBackListener != null) {
                            //模板下载失败
                            callBackListener.onFail("");
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Network failures report an empty message, like the other failure paths here.
                    if (callBackListener != null) {
                        //模板下载失败
                        callBackListener.onFail("");
                    }
                }
            });
        }
        // Null when the template was already installed, because no request was made.
        return call;
    }

    /**
     * Cancels and clears the config and column requests so their callbacks do not run; template
     * downloads are not covered.
     */
    public void detachView() {
        if (call != null) {
            call.cancel();
            call = null;
        }
        if (call2 != null) {
            call2.cancel();
            call2 = null;
        }
    }

    /**
     * 判断缓存的模板名是否与新模板相同，且模板目录已存在
     */
    public boolean isNewTemplateAndExists(String newName) {
        // True only when the cached name equals newName and the template directory exists. A null
        // cached name gives false. Example: cached tpl.zip and newName tpl.zip, but no directory,
        // gives false, so the template is fetched again.
        String name = mCache.getAsString("cache_Template_Name_");
        File config = FileUtils.getFile(null, "FounderReader", "localClientTemplate", FileUtils.STORE_PLACE_PHONE);
        boolean isExists = config.exists();
        if (name != null && name.equals(newName) && isExists) {//有缓存并且相同
            return true;
        } else {
            return false;
        }
    }


}
