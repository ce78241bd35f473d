/*
 * Fetches the data for an image-gallery article and keeps the last good reply for each URL in an
 * ACache, so it can be shown when a later request fails. getImageViewUrl builds the request
 * address, and getImageViewData sends it and drives the view's loading, data and error calls.
 * getArticleStatCount fetches like and share totals separately. detachView cancels the pending
 * gallery request and clears the view that every callback checks.
 */
package cn.galretra.hangzhouwaizhuan.newsdetail.presenter;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.newsdetail.bean.ArticalStatCountBean;
import cn.galretra.hangzhouwaizhuan.newsdetail.bean.ImageViewDetailResponse;
import cn.galretra.hangzhouwaizhuan.newsdetail.view.ImageViewView;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.welcome.presenter.Presenter;

import retrofit2.Call;

public class ImageViewPresneterIml implements Presenter {
    private ImageViewView imageViewView;
    private Call imgViewCall;

    /**
     * Application-wide cache keyed by request URL, holding the raw reply text.
     */
    private ACache aCache;

    public ImageViewPresneterIml(ImageViewView imageViewView) {
        this.imageViewView = imageViewView;
        aCache = ACache.get(ReaderApplication.getInstace());
    }



    @Override
    public void initialized() {

    }

    public void getImageViewData( final String url) {
        imgViewCall = BaseService.getInstance().simpleGetRequest(url, new CallBackListener<String>() {
            @Override
            public void onStart() {
                if (imageViewView != null) {
                    imageViewView.showLoading();
                }
            }

            @Override
            public void onSuccess(String result) {
                if (imageViewView != null) {
                    if (result != null && !result.equals("")) {
                        // The raw text is cached only when it parses, but the parse result goes to
                        // the view even when it is null.
                        ImageViewDetailResponse imgViewDetailResponse = ImageViewDetailResponse.objectFromData(result);
                        if(imgViewDetailResponse!=null){
                            if(aCache!=null){
                                aCache.put(url,result);
                            }
                        }
                        imageViewView.getImageViewData(imgViewDetailResponse);
                    } else {
                        // An empty or null reply shows as an error with that same text.
                        imageViewView.showError(result);
                    }
                    imageViewView.hideLoading();
                }

            }

            @Override
            public void onFail(String error) {//获取缓存内容
                if(aCache!=null){
                    String result = aCache.getAsString(url);
                    if(!StringUtils.isBlank(result)){
                        ImageViewDetailResponse imgViewDetailResponse = ImageViewDetailResponse.objectFromData(result);
                        if(imageViewView!=null&&imgViewDetailResponse!=null){
                            imageViewView.getImageViewData(imgViewDetailResponse);
                        }
                    }
                }
                if (imageViewView != null) {
                    imageViewView.showError(error);
                    imageViewView.hideLoading();
                }
            }
        });
    }

    /**
     * Builds the article address; a cid parameter is added only when columnID is positive, e.g.
     * token 88 and columnID 0 give getArticle?<sid>&aid=88.
     */
    public String getImageViewUrl(int token, int columnID) {
        String baseUrl = "https://h5.newsplatform.example/api/getArticle?"
                + ReaderApplication.getInstace().getResources().getString(R.string.sid) + "&aid=" + token;
        if(columnID>0){
            baseUrl = baseUrl+"&cid="+columnID;
        }
        return baseUrl;
    }

    public void detachView() {
        // The call is cancelled and dropped before the view is cleared.
        if(imgViewCall!=null){
            imgViewCall.cancel();
            imgViewCall = null;
        }
        if (imageViewView != null) {
            imageViewView = null;

        }
    }

    //获取点赞和转发总数
    public void getArticleStatCount(String articleId) {
        // A blank reply is ignored; a failure gives the view null.
        BaseService.getInstance().simpleGetRequest(getArticleStatCountUrl(articleId), new CallBackListener<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                if (!StringUtils.isBlank(result)) {
                    if (imageViewView != null) {
                        ArticalStatCountBean articalStatCountBean = ArticalStatCountBean.objectFromData(result);
                        imageViewView.getArticleStatCount(articalStatCountBean);
                    }
                }
            }

            @Override
            public void onFail(String error) {
                if (imageViewView != null) {
                    imageViewView.getArticleStatCount(null);
                }
            }
        });
    }

    /**
     * Same address format as the gallery request: sid right after "?", then aid.
     */
    private String getArticleStatCountUrl(String articleId) {
        StringBuffer imageViewUrlSB = new StringBuffer();
        imageViewUrlSB.append("https://h5.newsplatform.example/api/getArticleStat?")
                .append(ReaderApplication.getInstace().getResources().getString(R.string.sid))
                .append("&aid=").append(articleId);
        return imageViewUrlSB.toString();
    }
}
