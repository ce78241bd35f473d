/*
 * Wraps the e-paper network API with a disk cache and a listener protocol, so screens get paper
 * lists, issues, layouts, articles, card activation and card lists through one shared object. Each
 * public fetch calls onStart on the listener, optionally answers at once from ACache, then
 * enqueues an ApiEpaper request whose Retrofit callback parses the body and ends in onSuccess or
 * onFail. Where caching is used, a cached answer that was already delivered suppresses the network
 * answer, which then only refreshes the cache. Bad HTTP responses are routed into the same
 * onFailure branch as transport errors, so fallback rules live in one place per request.
 */
package cn.galretra.hangzhouwaizhuan.digital.model;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.digital.epaper.bean.EPaperLayoutListResponse;
import cn.galretra.hangzhouwaizhuan.digital.epaper.bean.EPaperLayoutResponse;
import cn.galretra.hangzhouwaizhuan.digital.epaperhistory.bean.ActivateEcardResponse;
import cn.galretra.hangzhouwaizhuan.digital.epaperhistory.bean.EPaperResponse;
import cn.galretra.hangzhouwaizhuan.digital.epaperhistory.bean.PerEpaperResponse;
import cn.galretra.hangzhouwaizhuan.digital.epaperhistory.bean.UserCardListResponse;

import com.galvovex.newaircloudCommon.util.Loger;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EpaperService {

    /**
     * Disk cache opened on the application context; the list, layout and article methods read and
     * write it under string keys built from their arguments.
     */
    public ACache mCache;
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a
     * half-built instance.
     */
    private static volatile EpaperService instance;

    /**
     * The outer null test skips locking after first creation; the inner test stops two threads
     * that both passed it from each creating an instance.
     */
    public static EpaperService getInstance(){
        if(instance ==null){
            synchronized (EpaperService.class){
                if(instance ==null){
                    instance = new EpaperService();
                }
            }
        }
        return  instance;
    }

    private EpaperService(){
        mCache = ACache.get(ReaderApplication.applicationContext);
    }


    /**
     * Reads only what getEpaperList last stored under the same key, with no network call and no
     * emptiness check.
     */
    public EPaperResponse getLoaclEpaperList(){
        EPaperResponse ePaperResponse = (EPaperResponse)mCache.getAsObject("getEpaperList_response");
        return  ePaperResponse;
    }

    /**
     * The key and the stored value are the same string; for card "A1", start "s" and end "e" both
     * are "hasactivecardlist_A1_s_e", so a hit means this exact card and period were saved.
     */
    public void saveActivedCardInfoToLocal(String cardNumber,String startTime,String endTime){
        StringBuffer sBuffer = new StringBuffer();
        sBuffer.append("hasactivecardlist").append("_").append(cardNumber).append("_").append(startTime).append("_").append(endTime);
        mCache.put(sBuffer.toString(), sBuffer.toString());
    }

    /**
     * Rebuilds the key exactly as saveActivedCardInfoToLocal does; any change to the format must
     * be made in both methods or saved entries stop matching.
     */
    public String getActivedCardInfoFromLocal(String cardNumber,String startTime,String endTime){
        StringBuffer sBuffer = new StringBuffer();
        sBuffer.append("hasactivecardlist").append("_").append(cardNumber).append("_").append(startTime).append("_").append(endTime);
        return mCache.getAsString(sBuffer.toString());
    }



    /**
     * 报纸列表
     */
    public void getEpaperList(final CallBackListener<EPaperResponse> callback) {
        callback.onStart();
        boolean isLoadLocal = false;
        // A cached response counts as usable only if it has a non-empty papers list; an empty
        // cached list is treated like no cache.
        final EPaperResponse localEpaperResponse = (EPaperResponse)mCache.getAsObject("getEpaperList_response");
        if(localEpaperResponse ==null  || localEpaperResponse.papers == null || localEpaperResponse.papers.size() <=0){
            isLoadLocal = false;
        }else{
            // When the cache is delivered here, the flag captured below stops the network callback
            // from calling the listener again, so the listener hears about the list once.
            if(callback!=null){
                isLoadLocal = true;
                callback.onSuccess(localEpaperResponse);
            }
        }
        final boolean finalIsLoadLocal = isLoadLocal;
        ApiEpaper.getInstance().getEpaperList().enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // A non-null body on a successful response is required before parsing; anything
                // else goes through onFailure with a null Throwable.
                if(response!=null && response.body()!=null && response.isSuccessful()){
                    EPaperResponse data = EPaperResponse.objectFromData(response.body().toString());
                    // Only a non-empty list replaces the cache, so an empty server reply never
                    // wipes a good cached list.
                    if(data!=null  && data.papers != null && data.papers.size()>0){
                        mCache.put("getEpaperList_response",data);
                        if (callback != null && !finalIsLoadLocal) {
                            callback.onSuccess(data);
                        }
                    }else{
                        if(callback!=null  && !finalIsLoadLocal){
                            // Rereads the cache instead of reusing the earlier local copy, which
                            // is known to be empty on this path; another call may have filled the
                            // cache since.
                            EPaperResponse promptResponse = (EPaperResponse)mCache.getAsObject("getEpaperList_response");
                            if(promptResponse ==null  || promptResponse.papers == null || promptResponse.papers.size() <=0){
                                EPaperResponse eNullResponse = new EPaperResponse();
                                callback.onFail(eNullResponse);
                            }else{
                                callback.onSuccess(promptResponse);
                            }
                        }
                    }
                }else{
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // Shared fallback for transport errors and bad responses: serve the cache if it
                // has papers, otherwise fail with an empty EPaperResponse.
                if(callback!=null && !finalIsLoadLocal){
                    EPaperResponse promptResponse = (EPaperResponse)mCache.getAsObject("getEpaperList_response");
                    if(promptResponse ==null  || promptResponse.papers == null || promptResponse.papers.size() <=0){
                        EPaperResponse eNullResponse = new EPaperResponse();
                        callback.onFail(eNullResponse);
                    }else{
                        callback.onSuccess(promptResponse);
                    }
                }
            }
        });

    }

    public void getPerEpaperList(String paperId, final CallBackListener<PerEpaperResponse> callback) {
        callback.onStart();
        // The paper type comes from an app string resource, so each build sends its own configured
        // type with the paper id.
        String paperType = ReaderApplication.getInstace().getResources().getString(R.string.epaper_type);
        ApiEpaper.getInstance().getPerEpaperList(paperId, paperType).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if(response!=null && response.isSuccessful()){
                    Loger.e("getPerepaperList ： ", response.body().toString());
                    String message = response.body().toString();
                    // An empty body or the text "null" means no issue data and fails with an empty
                    // response; nothing is cached for this request.
                    if("".equals(message) || "null".equalsIgnoreCase(message)){
                        if(callback!=null){
                            PerEpaperResponse nullEpaper = new PerEpaperResponse();
                            callback.onFail(nullEpaper);
                        }
                    }else{
                        // The body must look like a JSON object before it is parsed; other text
                        // fails with a null argument, unlike the other failure paths here.
                        if(message.startsWith("{") && message.endsWith("}")){
                            PerEpaperResponse data = PerEpaperResponse.objectFromData(response.body().toString());
                            if(data!=null){
                                if(callback!=null){
                                    callback.onSuccess(data);
                                }
                            }else{
                                onFailure(call, null);
                            }
                        }else{
                            if(callback!=null){
                                callback.onFail(null);
                            }
                        }
                    }

                }else{
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {

                if(callback!=null){
                    PerEpaperResponse nullEpaper = new PerEpaperResponse();
                    callback.onFail(nullEpaper);
                }

            }
        });
    }

    /**
     * Caches layouts per paper and per day, answering from cache first as getEpaperList does.
     */
    public void getPerPaperLayout(final String paperId, String date, final CallBackListener<EPaperLayoutResponse> callBackListener) {

        callBackListener.onStart();

        // Defaults the cache key to today's date so a request without a date still has a daily
        // slot; the date argument itself is sent to the API as given.
        String cacheKey = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if(!"".equals(date)){
            cacheKey = date;
        }

        boolean isCallBack = false;
        // The key is the list key prefix plus paper id and day, e.g. paperId "7" and date "d" give
        // "getEpaperList_response7_d", kept apart from the plain list entry.
        final EPaperLayoutResponse localResponse = (EPaperLayoutResponse) mCache.getAsObject("getEpaperList_response" + paperId + "_" + cacheKey);
        if (localResponse == null || localResponse.layouts == null || localResponse.layouts.size() <= 0) {
            isCallBack = false;
        } else {
            if (callBackListener != null) {
                callBackListener.onSuccess(localResponse);
                isCallBack = true;
            }
        }
        final boolean finalIsCallBack = isCallBack;
        final String finalCacheKey = cacheKey;
        ApiEpaper.getInstance().getPerEpaperLayout(paperId, date).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if(response!=null && response.isSuccessful()){

                    String message = response.body().toString();
                    // Same JSON-object shape check as for issues; other text takes the failure
                    // path, which falls back to the cache.
                    if(message.endsWith("}") && message.startsWith("{")){
                        EPaperLayoutResponse data = EPaperLayoutResponse.objectFromData(response.body().toString());
                        // Only a layout list with at least one entry is written, so an empty reply
                        // keeps the previously cached layouts for that day.
                        if(data!=null && data.layouts!=null && data.layouts.size()>0){
                            if(null !=data){
                                mCache.put("getEpaperList_response"+ paperId + "_" + finalCacheKey, data);
                                if(callBackListener!=null && !finalIsCallBack){
                                    callBackListener.onSuccess(data);
                                }
                            }
                        }else{
                            if(callBackListener!=null && !finalIsCallBack){
                                EPaperLayoutResponse localResponse = (EPaperLayoutResponse) mCache.getAsObject("getEpaperList_response"+paperId + "_" + finalCacheKey);
                                if(localResponse==null || localResponse.layouts == null || localResponse.layouts.size()<=0){
                                    callBackListener.onFail(new EPaperLayoutResponse());
                                }else{
                                    callBackListener.onSuccess(localResponse);
                                }
                            }
                        }
                    }else{
                        onFailure(call, null);
                    }
                }else{
                    onFailure(call, null);
                }

            }

            @Override
            public void onFailure(Call call, Throwable t) {

                // Falls back to the cached layouts for this paper and day, or fails with an empty
                // EPaperLayoutResponse when there are none.
                if(callBackListener!=null  && !finalIsCallBack){
                    EPaperLayoutResponse localResponse = (EPaperLayoutResponse) mCache.getAsObject("getEpaperList_response"+paperId + "_" + finalCacheKey);
                    if(localResponse==null || localResponse.layouts == null || localResponse.layouts.size()<=0){
                        callBackListener.onFail(new EPaperLayoutResponse());
                    }else{
                        callBackListener.onSuccess(localResponse);
                    }
                }
            }
        });
    }

    /**
     * Fetches article entries for one layout with no caching; the raw listener gets an
     * EPaperLayoutListResponse on success but an empty EPaperLayoutResponse on failure.
     */
    public void getPerPaperList(String paperId, String layoutId, final CallBackListener callBackListener) {
        callBackListener.onStart();

        ApiEpaper.getInstance().getPerList(paperId, layoutId).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if(response!=null && response.isSuccessful()){
                    EPaperLayoutListResponse data = EPaperLayoutListResponse.objectFromData(response.body().toString());
                    if(data!=null){
                        if (callBackListener != null) {
                            callBackListener.onSuccess(data);
                        }
                    }else{
                        onFailure(call, null);
                    }

                }else{
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {

                if(callBackListener!=null){
                    callBackListener.onFail(new EPaperLayoutResponse());
                }

            }
        });
    }

    /**
     * Returns null when a cached article was delivered and no request is made, otherwise the
     * enqueued Call so the caller can cancel it.
     */
    public Call getEpaperNewsDetail(String aid, final int attId, final int newsId, final CallBackListener callBackListener) {
        if(callBackListener!=null){
            callBackListener.onStart();
        }
        boolean isCallBack = false;

        // Articles are cached as raw body text under "news_detail_" plus attId and newsId, e.g.
        // attId 3 and newsId 9 give "news_detail_3_9".
        String result = mCache.getAsString("news_detail_" + attId+"_"+newsId);
        // Empty text or the literal "null" counts as a miss; with a null listener the cache is
        // skipped and the request is still made.
        if (result == null || "".equals(result) || "null".equalsIgnoreCase(result)) {
            isCallBack = false;
        } else {
            if (callBackListener != null) {
                callBackListener.onSuccess(result);
                isCallBack = true;
            }
        }
        if(isCallBack){
            return null;
        }
        // Only newsId is sent to the API, as a decimal string; attId serves only in the cache key.
        Call call = ApiEpaper.getInstance().getPaperArticle(newsId+"");
        final boolean finalIsCallBack = isCallBack;
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if(response!=null && response.isSuccessful()){
                    if(response.body()!=null && response.body().toString()!=null){
                        // The successful body text is cached as-is before delivery, so the next
                        // call for the same ids is answered without a request.
                        mCache.put("news_detail_" + attId+"_"+newsId, response.body().toString());
                        if (callBackListener != null && !finalIsCallBack) {
                            callBackListener.onSuccess(response.body().toString());
                        }
                    }else{
                        if(callBackListener != null && !finalIsCallBack){
                            callBackListener.onFail("");
                        }
                    }
                }else{
                    // A non-successful HTTP response fails with an empty string directly and,
                    // unlike a transport error, does not try the cache.
                    if(callBackListener!=null  && !finalIsCallBack){
                        callBackListener.onFail("");
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // On a transport error a non-empty cached article is delivered instead of failing.
                String result = mCache.getAsString("news_detail_" + attId+"_"+newsId);
                if (callBackListener != null && result != null && result.length() > 0 && !finalIsCallBack) {
                    callBackListener.onSuccess(result);
                } else {
                    if(callBackListener!=null  && !finalIsCallBack){
                        callBackListener.onFail("");
                    }
                }
            }
        });
        return  call;

    }

    /**
     * 激活e卡
     */
    public void activateEpaperCardNum(String epaperCardNum,String autoAcitve,final CallBackListener<ActivateEcardResponse> callback) {
        callback.onStart();
        // Sends the card number and the auto-activate flag as given; the activation result is not
        // cached.
        ApiEpaper.getInstance().activateEpaperCardNum(epaperCardNum,autoAcitve).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // A successful response with a body is parsed into ActivateEcardResponse; a bad
                // response or transport error fails with an empty one.
                if(response!=null && response.body()!=null  && response.isSuccessful()){
                    ActivateEcardResponse data = ActivateEcardResponse.objectFromData(response.body().toString());
                    if(data!=null){
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }
                }else{
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                if(callback!=null){
                    callback.onFail(new ActivateEcardResponse());
                }
            }
        });

    }

    /**
     * Loads the card list for a user id with no caching; a body that does not parse is handled as
     * a failure.
     */
    public void getUserCurPCardList(String userId,final CallBackListener<UserCardListResponse> callback){
        callback.onStart();
        ApiEpaper.getInstance().getCurPCard(userId).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if(response!=null && response.body()!=null && response.isSuccessful()){
                    UserCardListResponse data = UserCardListResponse.objectFromData(response.body().toString());
                    if(data != null){
                        if(callback!=null){
                            callback.onSuccess(data);
                        }
                    }else{
                        onFailure(call, null);
                    }
                }else{
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // Failure always hands over an empty UserCardListResponse instead of null, so
                // listeners can read it without a null check.
                if(callback!=null){
                    callback.onFail(new UserCardListResponse());
                }
            }
        });
    }
}
