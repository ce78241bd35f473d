/*
 * Fetches a special column's data over HTTP and hands it to a DetailSpecialView. getNewsSpecialUrl
 * builds the request address from a parent column id. getSpecialColumnArticles requests that
 * address, caches the raw reply under a url-derived key and passes the parsed "column" and "list"
 * strings to the view. detachView cancels the pending request and drops the view, so later
 * callbacks do nothing.
 */
package cn.galretra.hangzhouwaizhuan.newsdetail.presenter;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.newsdetail.view.DetailSpecialView;
import cn.galretra.hangzhouwaizhuan.welcome.presenter.Presenter;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * 专栏产品
 */

public class NewsSpecialPresenterIml implements Presenter {


    /**
     * Holds only the most recent getSpecialColumnArticles request, which is the one detachView can
     * cancel.
     */
    private Call callSpecial; 


    /**
     * Set in the constructor and nulled by detachView; the callbacks of getSpecialColumnArticles
     * check it for null before use.
     */
    private DetailSpecialView detailSpecialView;

    public ACache mCache; //缓存类对象


    public NewsSpecialPresenterIml(DetailSpecialView detailSpecialView) {
        this.detailSpecialView = detailSpecialView;
        // Uses the application context rather than anything tied to the view.
        mCache = ACache.get(ReaderApplication.applicationContext);
    }

    @Override
    public void initialized() {
    }


    /**
     * 获得专栏下的子标题
     *
     */
    public void getSpecialColumns(String url, final CallBackListener callBackListener) {

        BaseService.getInstance().simpleGetRequest(url, new CallBackListener<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String content) {


            }

            @Override
            public void onFail(String errLog) {

            }
        });
    }


    /**
     * 获得专栏
     *
     */
    public void getSpecialColumnArticles(boolean isValidCache, final String url) {

        callSpecial = BaseService.getInstance().simpleGetRequest(url, new CallBackListener<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String res) {
                // The reply can arrive after detachView; returning here avoids calling a null
                // view.
                if (detailSpecialView ==null){
                    return;
                }
                if (res != null && !res.equals("")) {
                    //缓存
                    mCache.put("news_special" + url, res);

                    HashMap<String, String> resultMap = new HashMap<String, String>();

                    // Both fields are read as strings, so columnDataList reaches the view as JSON
                    // text. If either field is missing, showError runs, and getSpecialData still
                    // receives the map with whatever keys were set before the failure.
                    try {
                        JSONObject object = new JSONObject(res);
                        String parentColumn = object.getString("column");
                        String columnDataList = object.getString("list");
                        resultMap.put("parentColumn", parentColumn);
                        resultMap.put("columnDataList", columnDataList);
                    } catch (JSONException e) {
                        detailSpecialView.showError("no data");
                    }

                    detailSpecialView.getSpecialData(resultMap);

                } else {
                    detailSpecialView.showError("no data");
                }
                // Runs on every success path that reaches this point, including empty replies and
                // parse failures.
                detailSpecialView.hideLoading();
            }

            @Override
            public void onFail(String errLog) {
                if (detailSpecialView ==null){
                    return;
                }
                // A failure only hides the loading indicator; no error message is passed to the
                // view.
                detailSpecialView.hideLoading();
            }
        });


    }


    /**
     * Call from the view's teardown; after this, pending callbacks find a null view and return
     * without effect.
     */
    public void detachView() {
        if (callSpecial != null) {
            callSpecial.cancel();
        }
        if (detailSpecialView != null) {
            detailSpecialView = null;
        }

    }

    /**
     * 无分页网址——获得下一级子专栏
     *
     */
    public String getNewsSpecialUrl(String parentID) {
        // The sid resource string sits right after the query mark, so it supplies the first query
        // parameter; cid carries the parent column id.
        String urlStr = "https://h5.reader.example/api/getSubColumns?"
                + ReaderApplication.getInstace().getResources().getString(R.string.sid)
                + "&cid=" + parentID;

        return urlStr;
    }


    /**
     * 带分页网址——获得下一级子专栏
     *
     */
    public String getNewsSpecialUrl(String parentID, int index) {

        // Same address as the one-argument form with the index added as the type parameter; for
        // example, parentID "12" and index 2 end with "&cid=12&type=2".
        String urlStr = "https://h5.reader.example/api/getSubColumns?"
                + ReaderApplication.getInstace().getResources().getString(R.string.sid)
                + "&cid=" + parentID
                + "&type=" + index;

        return urlStr;


    }


}
