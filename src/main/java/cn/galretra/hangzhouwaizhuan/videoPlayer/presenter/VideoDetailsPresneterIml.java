/*
 * Loads a video detail record from a URL and hands the parsed VideoDetailResponse to the attached
 * VideoDetailsView, wrapping the request in showLoading and hideLoading. The raw response text is
 * cached in ACache under the request URL. When the request fails, that cached text is parsed and
 * shown before the error is reported. The pending call and the view reference are the only state
 * the callbacks share with detachView. After detachView cancels the call and drops the view, every
 * view update in the callbacks is skipped by its null check.
 */
package cn.galretra.hangzhouwaizhuan.videoPlayer.presenter;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.videoPlayer.bean.VideoDetailResponse;
import cn.galretra.hangzhouwaizhuan.videoPlayer.view.VideoDetailsView;
import cn.galretra.hangzhouwaizhuan.welcome.presenter.Presenter;

import retrofit2.Call;

public class VideoDetailsPresneterIml implements Presenter {

    private VideoDetailsView videoDetailsView;
    private ACache aCache;
    /**
     * Holds the call from the latest getVideoDetailsData so that detachView can cancel it; a
     * second fetch overwrites it without cancelling the first.
     */
    private Call imgViewCall;

    public VideoDetailsPresneterIml( VideoDetailsView videoDetailsView){
        this.videoDetailsView = videoDetailsView;
        aCache = ACache.get(ReaderApplication.getInstace());
    }

    /**
     * The Presenter hook is empty, so nothing has to be called before getVideoDetailsData.
     */
    @Override
    public void initialized() {

    }

    public void getVideoDetailsData(final String url){

        imgViewCall = BaseService.getInstance().simpleGetRequest(url, new CallBackListener<String>() {

            @Override
            public void onStart() {
                if (videoDetailsView != null)
                    videoDetailsView.showLoading();
            }

            @Override
            public void onSuccess(String response) {

                if (videoDetailsView!=null) {
                    // A null or empty body counts as an error, and that same null or empty value
                    // is passed to showError; hideLoading runs in both branches.
                    if (response!=null&&!response.equals("")) {
                        VideoDetailResponse videoDetailResponse = VideoDetailResponse.objectFromData(response);
                        // Text is cached only if it parses to a non-null object, so an older good
                        // entry for this URL is not replaced by unparseable text. The view still
                        // receives the parse result, even when it is null.
                        if (videoDetailResponse!=null && aCache!=null){
                            aCache.put(url,response);
                        }
                        videoDetailsView.getVideoDetailsData(videoDetailResponse);
                    }else {
                        videoDetailsView.showError(response);
                    }
                    videoDetailsView.hideLoading();
                }
            }
            @Override
            public void onFail(String errMsg) {
                // Cache fallback: the text last stored for this exact URL is parsed and delivered.
                // The error is still shown afterwards, so the view gets both stale data and the
                // message.
                if (aCache!=null){
                    String response = aCache.getAsString(url);
                    if (!StringUtils.isBlank(response)) {
                        VideoDetailResponse videoDetailResponse = VideoDetailResponse.objectFromData(response);
                        if (videoDetailsView!=null && videoDetailResponse!=null) {
                            videoDetailsView.getVideoDetailsData(videoDetailResponse);
                        }
                    }
                }
                if (videoDetailsView!=null){
                    videoDetailsView.showError(errMsg);
                    videoDetailsView.hideLoading();
                }
            }
        });
    }

    /**
     * For example, articleId 12 and columnId 3 give ".../getArticle?" + sid + "&aid=12&cid=3". A
     * columnId of zero or below leaves out the cid parameter. The sid resource string is inserted
     * as-is straight after "?".
     */
    public String getVideoViewUrl(int articleId,int columnId){
        if (columnId>0) {
            return "https://h5.newsapp.example/api/getArticle?" + ReaderApplication.getInstace().getResources().getString(R.string.sid)+"&aid="+articleId+"&cid="+columnId;
        }else {
            return "https://h5.newsapp.example/api/getArticle?" + ReaderApplication.getInstace().getResources().getString(R.string.sid)+"&aid="+articleId;
        }
    }

    /**
     * Cancels the pending call and clears the view, which turns off all later view updates from
     * the callbacks.
     */
    public void detachView() {
        if (imgViewCall != null) {
            imgViewCall.cancel();
            imgViewCall = null;
        }
        if (videoDetailsView !=null){
            videoDetailsView =null;
        }
    }

    /**
     * 获取 文章打赏阅读数
     */
    private String getArticleStatCountUrl(String articleId){
        // Uses the same pattern as getVideoViewUrl, but takes the article id as a string and never
        // adds a column id.
        return "https://h5.newsapp.example/api/getArticleStat?"+ ReaderApplication.getInstace().getResources().getString(R.string.sid)+"&aid="+articleId;
    }
}
