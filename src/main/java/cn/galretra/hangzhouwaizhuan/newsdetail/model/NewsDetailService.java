/*
 * Fetches article detail data over the network through ApiNewsDetail and reports each outcome to a
 * CallBackListener as onStart followed by onSuccess or onFail, where onFail always carries an
 * empty string. Response text is cached in an ACache for seven days under
 * "news_detail_<attID>_<articleID>". The two text variants differ in timing: one serves the cache
 * only after a failed request, the other serves it first and then stays silent while the request
 * refreshes the cache. The script-file paths download into the app's private "files" directory
 * under attID, record a per-version marker in the same cache, and hand the listener the file's
 * absolute path. A failed download in getNewsJsonFromServer is retried through getArticalJsonData
 * with a URL built from articleID. The class also builds request URLs, writes a script file that
 * wraps a JSON string, and posts a like event.
 */
package cn.galretra.hangzhouwaizhuan.newsdetail.model;

import android.content.Context;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.common.FileUtils;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;

import com.galvovex.newaircloudCommon.util.Loger;
import com.igexin.sdk.PushManager;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsDetailService {
    /**
     * Every method here shares this cache. Text entries use "news_detail_<attID>_<articleID>".
     * Download markers use the same key with "_<articleVersion>" appended.
     */
    public ACache mCache = ACache.get(ReaderApplication.applicationContext);

    private static volatile NewsDetailService instance;

    private NewsDetailService() {
    }

    /**
     * Double-checked lazy creation. The instance field is volatile, so another thread never sees a
     * half-built object.
     */
    public static NewsDetailService getInstance() {
        if (instance == null) {
            synchronized (NewsDetailService.class) {
                if (instance == null) {
                    instance = new NewsDetailService();
                }
            }
        }
        return instance;
    }

    /**
     * Host-based variant. The cache is read only inside onFailure, so a cached copy reaches the
     * listener only after the request has failed.
     */
    public Call getNewsDetail(String host, int attID, int articleID, final CallBackListener callBackListener) {
        if (callBackListener != null) {
            callBackListener.onStart();
        }
        String cachedData = mCache.getAsString("news_detail_" + attID + "_" + articleID);
        // The URL comes from getNewsDetailUrl. attID plays no part in the URL, but it is part of
        // the cache key.
        Call address = ApiNewsDetail.getInstance().getNewsDetail(getNewsDetailUrl(host, attID, articleID));
        address.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable throwable) {
                // A non-empty stored string turns a failed request into onSuccess, so the listener
                // still gets the last good text. An empty or missing entry becomes onFail("").
                String data_cache = mCache.getAsString("news_detail_" + attID + "_" + articleID);
                if (callBackListener != null && data_cache != null && data_cache.length() > 0) {
                    callBackListener.onSuccess(data_cache);
                } else {
                    if (callBackListener != null) {
                        callBackListener.onFail("");
                    }
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A null response and a non-successful status both end in onFail("").
                if (response != null && response.isSuccessful()) {
                    if (response.body() == null || response.body().toString() == null) {
                        if (callBackListener != null) {
                            callBackListener.onFail("");
                        }
                    } else {
                        // The body text overwrites the entry for seven days (ACache.TIME_DAY * 7).
                        // Later failed requests and the cache-first variant read it back.
                        mCache.put("news_detail_" + attID + "_" + articleID, response.body().toString(), ACache.TIME_DAY * 7);
                        if (callBackListener != null)
                            callBackListener.onSuccess(response.body().toString());
                    }
                } else {
                    if (callBackListener != null) {
                        callBackListener.onFail("");
                    }
                }
            }

        });
        return address;
    }

    /**
     * 获取文章详情的信息
     *
     * @param attID
     * @param articleID
     * @param callBackListener
     */


    public Call getNewsDetail(int attID, int articleID, final CallBackListener callBackListener) {
        // Cache-first variant. A usable cached string is delivered right away, the request still
        // runs to refresh the cache, and after onStart the listener gets exactly one onSuccess or
        // onFail.
        if (callBackListener != null) {
            callBackListener.onStart();
        }
        String cachedData = mCache.getAsString("news_detail_" + attID + "_" + articleID);
        boolean isCallBack = false;
        // A cached value counts only when it is non-empty and not the literal text "null" in any
        // case. For example, "NULL" is skipped and the network result is delivered instead.
        if (cachedData != null && !"".equals(cachedData)) {
            if (!"null".equalsIgnoreCase(cachedData)) {
                if (callBackListener != null) {
                    callBackListener.onSuccess(cachedData);
                    // The flag becomes true only when a listener exists and has received the
                    // cached value.
                    isCallBack = true;
                }
            }
        }
        // Unlike the host variant, this URL uses the fixed API base from getNewsSimpleUrl.
        Call address = ApiNewsDetail.getInstance().getNewsDetail(getNewsSimpleUrl(articleID));
        // The anonymous callback needs an effectively final copy. When it is true, every branch
        // below skips the listener, so the caller is not answered twice.
        final boolean finalIsCallBack = isCallBack;
        address.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable throwable) {
                String data_cache = mCache.getAsString("news_detail_" + attID + "_" + articleID);
                if (callBackListener != null && data_cache != null && data_cache.length() > 0 && !finalIsCallBack) {
                    callBackListener.onSuccess(data_cache);
                } else {
                    if (callBackListener != null && !finalIsCallBack) {
                        callBackListener.onFail("");
                    }
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response != null && response.isSuccessful()) {
                    if (response.body() == null || response.body().toString() == null) {
                        if (callBackListener != null && !finalIsCallBack) {
                            callBackListener.onFail("");
                        }
                    } else {
                        // The cache is refreshed even when the listener already got the older
                        // copy, so the next call serves the new text.
                        mCache.put("news_detail_" + attID + "_" + articleID, response.body().toString(), ACache.TIME_DAY * 7);
                        if (callBackListener != null && !finalIsCallBack)
                            callBackListener.onSuccess(response.body().toString());
                    }
                } else {
                    if (callBackListener != null && !finalIsCallBack) {
                        callBackListener.onFail("");
                    }
                }
            }
        });
        return address;
    }


    /**
     * Resolves to a local file path, not to content. Both the version marker and the file must be
     * present before the network is skipped.
     */
    public void getNewsJsonFromServer(String host, int attID, int articleID, String articleVersion, final CallBackListener callBackListener) {
        if (callBackListener != null) {
            callBackListener.onStart();
        }
        // For example, attID 3, articleID 42 and version "v2" give "news_detail_3_42_v2". The
        // value is "true" only after a download of that version produced the file.
        String hasDownThisVersion = mCache.getAsString("news_detail_" + attID + "_" + articleID + "_" + articleVersion);
        Loger.e("=======getNewsJsonFromServer=hasDownThisVersion=", hasDownThisVersion + "");
        // Path <private files dir>/<attID>/<articleID>_article.js, e.g. ".../3/42_article.js". The
        // download callbacks and getArticalJsonData rebuild the same path.
        String fileDir = ReaderApplication.getInstace().getDir("files", Context.MODE_PRIVATE).getPath() + "/" + attID + "/" + articleID + "_" + "article.js";
        Loger.e("=======getNewsJsonFromServer=fileDir=", fileDir);
        File cachedFile = new File(fileDir);
        boolean isFileExist = cachedFile.exists();
        // A file left from an older version, or a marker whose file is gone, fails this test and
        // triggers a download.
        if ("true".equalsIgnoreCase(hasDownThisVersion) && isFileExist) {
            if (callBackListener != null) {
                Loger.e("=======getNewsJsonFromServer=fileCache=", cachedFile.getAbsolutePath());
                callBackListener.onSuccess(cachedFile.getAbsolutePath());
            }
        } else {
            // Here host is handed to getNewsDetailFile as the file URL itself, whereas
            // getNewsDetail uses it as a prefix.
            Call<ResponseBody> address = ApiNewsDetail.getInstance().getNewsDetailFile(host);
            address.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response == null || response.isSuccessful() == false) {
                        // Unsuccessful responses reuse onFailure with a null throwable, so they
                        // take the same fallback as transport errors.
                        this.onFailure(call, null);
                        return;
                    }
                    String fileFouder = ReaderApplication.getInstace().getDir("files", Context.MODE_PRIVATE).getPath() + "/" + attID + "/";
                    Loger.e("=======getNewsJsonFromServer=fileFouder=", "" + fileFouder);
                    // The body stream is written into the attID folder under the article file
                    // name.
                    File file = FileUtils.write2SDFromInputNoDelete(fileFouder, articleID + "_" + "article.js", response.body().byteStream());
                    boolean isFileExist = file.exists();
                    if (isFileExist && callBackListener != null) {
                        // The marker is written only when the file exists and a listener is
                        // present. Otherwise the else branch runs onFailure, which does nothing
                        // when the listener is null.
                        mCache.put("news_detail_" + attID + "_" + articleID + "_" + articleVersion, "true", ACache.TIME_DAY * 7);
                        Loger.e("=======getNewsJsonFromServer=file.getAbsolutePath()=", file.getAbsolutePath());
                        callBackListener.onSuccess(file.getAbsolutePath());
                    } else {
                        this.onFailure(call, null);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    if (callBackListener != null) {
                        Loger.e("=======getNewsJsonFromServer=onFailure=", "onFailure");
                        // The fallback passes the same listener and version to getArticalJsonData.
                        // That method calls onStart again, then delivers a path or onFail("").
                        getArticalJsonData(getArticalJsonUrl(articleID), attID, articleID, articleVersion, callBackListener);

                    }
                }
            });
        }
    }


    /**
     * Delivers any existing local file at once, then downloads again unless the version marker
     * also reads "true".
     */
    public void getArticalJsonData(String host, int attID, int articleID, String articleVersion, final CallBackListener callBackListener) {
        if (callBackListener != null) {
            callBackListener.onStart();
        }
        String fileDir = ReaderApplication.getInstace().getDir("files", Context.MODE_PRIVATE).getPath() + "/" + attID + "/" + articleID + "_" + "article.js";
        boolean isCallBack = false;
        File cachedFile = new File(fileDir);
        boolean isFileExist = cachedFile.exists();
        if (isFileExist && callBackListener != null) {
            callBackListener.onSuccess(cachedFile.getAbsolutePath());
            isCallBack = true;
        }
        String hasDownThisVersion = mCache.getAsString("news_detail_" + attID + "_" + articleID + "_" + articleVersion);
        // Returning early needs both a delivered file and a matching marker. With a null listener
        // isCallBack stays false, so the download always runs.
        if (isCallBack && "true".equalsIgnoreCase(hasDownThisVersion)) {
            return;
        }
        final boolean finalIsCallBack = isCallBack;
        // host is the full file URL; getNewsJsonFromServer passes getArticalJsonUrl(articleID).
        Call<ResponseBody> address = ApiNewsDetail.getInstance().getNewsDetailFile(host);

        address.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response == null || response.isSuccessful() == false) {
                    this.onFailure(call, null);
                    return;
                }
                String fileFouder = ReaderApplication.getInstace().getDir("files", Context.MODE_PRIVATE).getPath() + "/" + attID + "/";

                File file = FileUtils.write2SDFromInputNoDelete(fileFouder, articleID + "_" + "article.js", response.body().byteStream());
                // The re-read content is used only for logging.
                String articalString = FileUtils.readJS(new File(fileFouder + articleID + "_" + "article.js"));
                Loger.i("AAA-article.json", "AAAA-AAAA-0:" + fileFouder + articleID + "_" + "article.js");
                Loger.i("AAA-article.json", "AAAA-AAAA-articalString:" + articalString);
                boolean isFileExist = file.exists();
                // The marker is stored whenever the file exists. The listener is touched only when
                // nothing was delivered up front. Otherwise this goes to onFailure, which then stays silent.
                if (isFileExist) {
                    mCache.put("news_detail_" + attID + "_" + articleID + "_" + articleVersion, "true", ACache.TIME_DAY * 7);
                }
                if (isFileExist && callBackListener != null && !finalIsCallBack) {
                    callBackListener.onSuccess(file.getAbsolutePath());
                } else {
                    this.onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (callBackListener != null && !finalIsCallBack) {
                    callBackListener.onFail("");
                }
            }
        });
    }

    /**
     * Fallback script URL: the fixed base with the sid string resource as the query start, then
     * "&aid=<articleID>".
     */
    public static String getArticalJsonUrl(int articleID) {
        String path = "https://h5.newsapi.example/api/getOSSArticle?" + ReaderApplication.getInstace().getResources().getString(R.string.sid);
        StringBuffer sb = new StringBuffer();
        sb.append(path);
        sb.append("&aid=").append(articleID);
        return sb.toString();
    }
    /**
     * attID is accepted but unused. host must end with a separator: host "H" and articleID 42 give
     * "HgetArticleContent?articleId=42".
     */
    public static String getNewsDetailUrl(String host, int attID, int articleID) {
        String path = host + "getArticleContent";
        StringBuffer sb = new StringBuffer();
        sb.append(path);
        sb.append("?articleId=").append(articleID);
        return sb.toString();
    }

    /**
     * Same shape as getArticalJsonUrl on the getArticle endpoint; the cache-first getNewsDetail
     * uses it.
     */
    public static String getNewsSimpleUrl(int articleID) {
        String path = "https://h5.newsapi.example/api/getArticle?" + ReaderApplication.getInstace().getResources().getString(R.string.sid);
        StringBuffer sb = new StringBuffer();
        sb.append(path);
        sb.append("&aid=").append(articleID);
        return sb.toString();
    }

    /**
     * Parses obj, forces "isAttention" to false, and wraps the result as a script assignment to
     * gArticleJson. A parse failure returns false before any file is written.
     */
    public boolean createArticleJs(String obj, Context context, String srcFilePath,
                                   Map<String, String> map, String path) {
        JSONObject jsonObject;
        String content=null;
        try {
            jsonObject = new JSONObject(obj);
            jsonObject.put("isAttention", false);
            content = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }

        String contentString = "var gArticleJson =" + content + ";";
        if (map != null) {
            Iterator iter = map.keySet().iterator();
            while (iter.hasNext()) {
                String key = (String) iter.next();
                // Each map entry becomes a string variable in the map's key order. For example,
                // key "fontSize" with value "16" appends "var fontSize='16';".
                contentString = contentString + "var " + key + "=" + "'" + map.get(key) + "'" + ";";
            }
        }

        // The same bytes go first to path/srcFilePath and then to the fixed
        // localClientTemplate/article.js. Only the second write's result is returned.
        FileUtils.writeFile(context, path, srcFilePath, contentString.getBytes(), FileUtils.getStorePlace());
        return FileUtils.writeFile(context, "FounderReader" + File.separator + "localClientTemplate",
                "article.js", contentString.getBytes(), FileUtils.getStorePlace());
    }

    /**
     * Posts a like event built by getPriseHashMap to getPriseUrl. Unlike the detail calls it sends
     * no onStart and caches nothing.
     */
    public Call updataPrise(String userId, String id, final CallBackListener callBackListener) {
        Call address = ApiNewsDetail.getInstance().getPriseDetail(getPriseUrl(), getPriseHashMap(userId, id));
        address.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable throwable) {

                if (callBackListener != null) {
                    callBackListener.onFail("");
                }

            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response != null && response.isSuccessful()) {
                    if (response.body() == null || response.body().toString() == null) {
                        if (callBackListener != null) {
                            callBackListener.onFail("");
                        }
                    } else {
                        if (callBackListener != null)
                            callBackListener.onSuccess(response.body().toString());
                    }
                } else {
                    if (callBackListener != null) {
                        callBackListener.onFail("");
                    }
                }
            }

        });
        return address;
    }

    /**
     * type "0" and eventType "1" are fixed. userOtherID is the client id from PushManager for the
     * application context, and siteID is ReaderApplication.siteid as a string.
     */
    public HashMap getPriseHashMap(String userId, String id) {
        HashMap map = new HashMap();
        map.put("id", id + "");
        map.put("type", "0");
        map.put("eventType", "1");
        map.put("userID", userId);
        map.put("userOtherID", PushManager.getInstance().getClientid(ReaderApplication.getInstace().getApplicationContext()));
        map.put("siteID", ReaderApplication.siteid + "");
        return map;
    }

    public String getPriseUrl() {
        String path = "https://h5.newsapi.example/api/event";
        return path;
    }
}
