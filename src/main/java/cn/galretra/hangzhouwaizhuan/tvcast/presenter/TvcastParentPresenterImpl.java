/*
 * Loads TV programme data and hands it to a TvcastView. Both request methods first get an app
 * token from BaseService. They then build a URL carrying an AES-encrypted string of shared request
 * headers and an id, and issue a GET whose body is sorted by its first character into data or an
 * error object. Data is cached, parsed into beans and passed to the view; a token error clears the
 * cached token and restarts the method once, tracked by the tokenRetried flag both share.
 * detachView cancels pending calls and drops the view, which every callback checks for null.
 */
package cn.galretra.hangzhouwaizhuan.tvcast.presenter;

import android.content.Context;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.common.TokenUtils;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.home.presenter.AESCrypt;
import cn.galretra.hangzhouwaizhuan.tvcast.bean.TvcastProgrammeBean;
import cn.galretra.hangzhouwaizhuan.tvcast.view.TvcastView;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.welcome.presenter.Presenter;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * @Package cn.galretra.hangzhouwaizhuan.tvcast.presenter
 * @ClassName: TvcastParentPresenterImpl
 * @Description: 预告片presenter
 */

public class TvcastParentPresenterImpl implements Presenter {


    /**
     * Used only to read the fallback error string when preparing the list request fails.
     */
    private Context mContext;

    /**
     * Set to null by detachView; each callback checks it first, so responses arriving after detach
     * leave the view alone.
     */
    private TvcastView tvcastView;

    /**
     * The column id goes into the encrypted string, the URL and the cache key of the programme
     * list.
     */
    private int theParentColumnId;

    /**
     * Its app_token entry is removed to force a fresh token, and raw responses are stored under
     * cache_allColumns_ plus an id.
     */
    private ACache mCache;

    /**
     * Shared by both request methods: set when a token error triggers a retry, cleared on good
     * data or on the second failure, so a chain retries at most once.
     */
    private boolean tokenRetried = false;

    /**
     * Hold the handles returned by simpleGetRequestWithToken; detachView cancels the first element
     * of each.
     */
    private Call[] call,call2;


    private ReaderApplication readApp = null;


    /*
     *带参数的构造方法去初始化值
     */
    public TvcastParentPresenterImpl(Context context, TvcastView tvcastView, int theColumnId, ReaderApplication readApp) {
        this.mContext = context;
        this.tvcastView = tvcastView;
        this.theParentColumnId = theColumnId;
        this.readApp = readApp;
        // The cache comes from the application context rather than the passed context.
        mCache = ACache.get(ReaderApplication.applicationContext);
    }

    /**
     * Presenter初始化
     */
    @Override
    public void initialized() {
        //获取预告片列表数据
        getTvcastProList();

    }

    /**
     * 获取预告片列表数据
     */
    public void getTvcastProList(){

        //获取appToken
        BaseService.getInstance().getAppToken(new CallBackListener<String>() {
            // Token step only; loading is shown by the inner request's onStart, so nothing happens
            // here.
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String tokenString) {
                // Header values are read once into this map, so the encrypted string and the URL
                // use the same values.
                HashMap<String, String> headers = TokenUtils.getRequestHeadersAndParams();

                // AESCrypt.encrypt gets the token and the concatenation
                // tenant+nonce+timeStamp+version+column id+deviceID+source. A missing header is
                // concatenated as the text null, and changing the order changes the result.
                try {
                    //加密参数
                    String pasWord = AESCrypt.encrypt(tokenString,headers.get("tenant")+headers.get("nonce")+
                            headers.get("timeStamp")+headers.get("version") + theParentColumnId +
                            headers.get("deviceID")+headers.get("source"));

                    String url = TokenUtils.getTvcastProListDyUrl(headers.get("sid"),theParentColumnId+"",headers.get("deviceID"),headers.get("uid"),
                            headers.get("source"),pasWord);

                    // The returned handle is kept so detachView can cancel the request.
                    call = BaseService.getInstance().simpleGetRequestWithToken(url, headers,tokenString,new CallBackListener<String>() {
                        @Override
                        public void onStart() {
                            if (tvcastView != null) {
                                tvcastView.showLoading();
                            }
                        }

                        @Override
                        public void onSuccess(String data) {
                            if (tvcastView != null) {
                                tvcastView.hideLoading();
                            }

                            // A blank body goes to this listener's onFail, which shows an empty
                            // error message.
                            if (StringUtils.isBlank(data)){
                                onFail("");
                            }else {//会返回错误信息
                                try {

                                    // A body starting with { is an error object; anything else is
                                    // taken as the programme list, expected to be a JSON array.
                                    // For example {"success":false,"msg":"appToken invalid"} takes
                                    // the token path below.
                                    if (data.substring(0,1).equalsIgnoreCase("{")){

                                        JSONObject responseJson = new JSONObject(data);
                                        // An object without both success and msg is reported as
                                        // a failure. Loading was already hidden above.
                                        if (responseJson.has("success") && responseJson.has("msg")) {
                                            boolean success = responseJson.optBoolean("success");
                                            if (success == false){
                                                String failMsgStr = responseJson.optString("msg");
                                                // For a token error, the cached token is dropped so
                                                // getAppToken obtains a new one, and the whole
                                                // request starts again once.
                                                if (failMsgStr.contains("appToken") && !tokenRetried){
                                                    tokenRetried = true;
                                                    //更新appToken
                                                    mCache.remove("app_token");
                                                    getTvcastProList();
                                                }else {
                                                    tokenRetried = false;
                                                    onFail(failMsgStr);
                                                }

                                            }else {
                                                // An object with success true is also treated as a
                                                // failure, since only bodies not starting with { are
                                                // parsed as data.
                                                onFail("");
                                            }

                                        }else {
                                            onFail("");
                                        }
                                    }else {
                                        // Good data ends a token retry, so a later token error may
                                        // retry again. The body is cached before parsing, so a
                                        // body that fails to parse is still stored. getTvcastList
                                        // uses the same key prefix with its own id, so equal ids
                                        // share one entry.
                                        tokenRetried = false;

                                        //需要先保存数据
                                        mCache.put("cache_allColumns_" + theParentColumnId, data);

                                        //数据正常
                                        boolean showFromCache = false;
                                        if (showFromCache == false){
                                            try {
                                                // Gson parse errors are caught and shown as an empty
                                                // error; an empty array reaches the view as an empty
                                                // list.
                                                ArrayList<TvcastProgrammeBean> proBeanList = TvcastProgrammeBean.objectFromData2(data);
                                                if (tvcastView != null) {
                                                    tvcastView.initTvcastProData(proBeanList);
                                                }

                                            }catch (Exception e){
                                                onFail("");
                                                e.printStackTrace();
                                            }


                                        }
                                    }




                                } catch (Exception e) {
                                    // Catches JSONObject failures on a malformed error object and
                                    // any other failure in the branches above.
                                    onFail("");
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFail(String errMsg) {
                            // Errors from this request are shown with their message, which may be
                            // empty.
                            if (tvcastView != null) {
                                tvcastView.showError(errMsg);
                            }
                        }


                    });

                }catch (Exception e){
                    // Reached when encryption, URL building or starting the request throws. The
                    // column's cached body is then removed and a fixed no-programme message is
                    // shown, but only if a view is attached.
                    e.printStackTrace();
                    if (tvcastView != null) {
                        mCache.remove("cache_allColumns_" + theParentColumnId);
                        tvcastView.showError(mContext.getResources().getString(R.string.no_program_data_content));
                    }
                }


            }

            @Override
            public void onFail(String errMsg) {
                // A failed token fetch shows its message and no request is made.
                if (tvcastView != null) {
                    tvcastView.showError(errMsg);
                }
            }


        });

    }

    /**
     * 获取预告片信息数据
     * @param id
     */
    public void getTvcastList(int id){

        //获取appToken
        BaseService.getInstance().getAppToken(new CallBackListener<String>() {
            // Same token-then-request flow as getTvcastProList, for the items of one programme id.
            // It shows no loading state and reports every failure as empty data rather than an
            // error message.
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String tokenString) {
                HashMap<String, String> headers = TokenUtils.getRequestHeadersAndParams();
                // The encrypted string uses the same header order as the list request, with the
                // programme id in place of the column id.
                try {
                    //加密参数
                    String password = AESCrypt.encrypt(tokenString,headers.get("tenant")+headers.get("nonce")+
                            headers.get("timeStamp")+headers.get("version") + id +
                            headers.get("deviceID")+headers.get("source"));

                    String url = TokenUtils.getTvCastDyUrl(headers.get("sid"),id+"",headers.get("deviceID"),headers.get("uid"),
                            headers.get("source"),password);

                    // Kept in call2 so detachView can cancel it separately from the list request.
                    call2 = BaseService.getInstance().simpleGetRequestWithToken(url, headers,tokenString,new CallBackListener<String>() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(String data) {

                            // A null body is reported as a failure before isBlank is reached.
                            if (data!=null) {
                                try {
                                    // Opposite test to the list request: a body starting with [ is
                                    // the item array, and anything else is parsed as an error
                                    // object. Plain text therefore reaches JSONObject, throws and
                                    // ends in onFail.
                                    if (StringUtils.isBlank(data)) {
                                        onFail("");
                                    } else if (data.substring(0,1).equalsIgnoreCase("[")) {
                                        // Good data clears the retry flag and is cached under
                                        // cache_allColumns_ plus the programme id.
                                        tokenRetried = false;

                                        mCache.put("cache_allColumns_" + id, data);//缓存
                                        boolean showFromCache = false;
                                        if (showFromCache == false) {
                                            try {
                                                ArrayList<TvcastProgrammeBean.SvaListBean> proBeanListInfo = TvcastProgrammeBean.SvaListBean.arrayTvcastListBeanFromData(data);

                                                if (tvcastView!=null){
                                                    // An empty array such as [] goes to emptyData
                                                    // instead of initTvcastListData.
                                                    if (proBeanListInfo.size()>0) {
                                                        tvcastView.initTvcastListData(proBeanListInfo);
                                                    }else {
                                                        tvcastView.emptyData();
                                                    }
                                                }


                                            } catch (Exception e) {
                                                onFail("");
                                                e.printStackTrace();
                                            }
                                        }


                                    } else {//会返回错误信息
                                        JSONObject responseJson = new JSONObject(data);
                                        // Error objects follow the same success and msg rules as
                                        // in getTvcastProList.
                                        if (responseJson.has("success") && responseJson.has("msg")) {
                                            boolean success = responseJson.optBoolean("success");
                                            if (success == false){
                                                String failMsgStr = responseJson.optString("msg");
                                                if (failMsgStr.contains("appToken") && !tokenRetried){
                                                    tokenRetried = true;
                                                    //更新appToken
                                                    mCache.remove("app_token");
                                                    // Same token recovery as the programme list, retried
                                                    // once with the same id.
                                                    getTvcastList(id);
                                                }else {
                                                    tokenRetried = false;
                                                    onFail(failMsgStr);
                                                }
                                            }else {
                                                onFail("");
                                            }
                                        }else {
                                            onFail("");
                                        }
                                    }

                                }catch (Exception e){
                                    onFail("");
                                    e.printStackTrace();
                                }
                            }else {
                                onFail("");
                            }
                        }





                        @Override
                        public void onFail(String errMsg) {
                            // Every failure here, including a server message, ends in emptyData;
                            // the message itself is not shown.
                            if (tvcastView != null) {
                                tvcastView.emptyData();
                            }

                        }
                    });

                }catch (Exception e){
                    // Unlike the list request, a failure while preparing this request is only
                    // logged and the view is not told.
                    e.printStackTrace();
                }


            }

            @Override
            public void onFail(String errMsg) {
                // A failed token fetch also shows empty data.
                if (tvcastView != null) {
                    tvcastView.emptyData();
                }

            }


        });

    }


    public void detachView() {
        // Cancels the first call of each stored handle array and clears the field, so a second
        // detachView skips it. Callbacks still running after this find a null view, though they
        // may still write the cache.
        if(call!=null) {
            call[0].cancel();
            call = null;
        }
        if(call2!=null) {
            call2[0].cancel();
            call2 = null;
        }

        // Dropping the view here is what the null checks in every callback rely on.
        if (tvcastView != null) {
            tvcastView = null;
        }

    }
}
