/*
 * Loads a news article for display by first making sure a local article template is present and
 * then fetching the article JSON. start() checks a cached download flag and the template file
 * named in the app config. It takes that config from the application object, the cache or a fresh
 * request, and downloads the template when it is missing. Every path that succeeds ends in
 * loadNewsDetail(), which resolves a content URL if none was given, fetches the article, writes it
 * to a local article.js file, reads it back and hands the parsed result to the view. All UI calls
 * go through the attached view, which each callback checks for null, so detachView() silences any
 * request still in flight.
 */
package cn.galretra.hangzhouwaizhuan.newsdetail.p;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.common.FileUtils;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.newsdetail.NewsDetailService.NewsDetailActivity;
import cn.galretra.hangzhouwaizhuan.newsdetail.bean.ArticalStatCountBean;
import cn.galretra.hangzhouwaizhuan.newsdetail.bean.NewsDetailResponse;
import cn.galretra.hangzhouwaizhuan.newsdetail.bean.NewsSimpleDetail;
import cn.galretra.hangzhouwaizhuan.newsdetail.model.NewsDetailService;
import cn.galretra.hangzhouwaizhuan.newsdetail.v.INewsDetailView;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.welcome.beans.ConfigResponse;
import cn.galretra.hangzhouwaizhuan.welcome.model.WelcomeService;

import com.galvovex.newaircloudCommon.util.Loger;

import java.io.File;

import retrofit2.Call;

public class NewsDetailPresenter implements INewsDetailPresenter {
    /**
     * Set by setView and cleared by detachView; every callback tests it for null before touching
     * the UI.
     */
    private INewsDetailView newsDetailView;
    private Call detailCall;
    /**
     * Kept so detachView can cancel a template download that has started.
     */
    private Call templateCall;

    public int newsID;
    /**
     * Address of the article JSON. Null, empty or the text "null" makes loadNewsDetail look it up
     * first and then store the value here.
     */
    public String contentUrl;

    /**
     * Cached "newsTemplateDown" flag read in start(); only a case-insensitive "true" counts as
     * downloaded.
     */
    private String isTemplateDown;
    private int columnID;
    boolean isDownContentUrl = false;
    private String articleVersion;

    @Override
    public void start() {
        // loadContentTemplate writes this flag as "true" after a successful download.
        isTemplateDown = WelcomeService.getInstance().mCache.getAsString("newsTemplateDown");
        // The in-memory config wins; the cached JSON under "cache_config" is only the fallback
        // when it is null.
        ConfigResponse configResponse = ((ThemeData) ReaderApplication.applicationContext).configResponse;
        if (configResponse == null) {
            String configString = WelcomeService.getInstance().mCache.getAsString("cache_config");
            if (configString != null) {
                configResponse = ConfigResponse.objectFromData(configString);
            }
        }
        String templateFileName = "";
        // Only a URL longer than one character yields a file name; otherwise the name stays empty
        // and isNewTemplateAndExists is asked about the empty name.
        if (configResponse != null && configResponse.templateUrl != null && configResponse.templateUrl.length() > 1) {
            String templateUrl = configResponse.templateUrl;
            // The file name is the text after the last slash, e.g. ".../tpl/news.zip" gives
            // "news.zip"; with no slash lastIndexOf returns -1 and the whole URL is kept.
            int templateFileIndex = templateUrl.lastIndexOf("/");
            templateFileName = (String) templateUrl.subSequence(
                    templateFileIndex + 1, templateUrl.length());
        }
        boolean needReDownloadTemplate = !WelcomeService.getInstance().isNewTemplateAndExists(templateFileName);
        // The detail loads directly only when the flag is set and the template is current and
        // present; if either fails, a new download is started.
        if (("true").equalsIgnoreCase(isTemplateDown) && !needReDownloadTemplate) {
            loadNewsDetail();
        } else {
            if (configResponse != null)
                loadContentTemplate(configResponse.templateUrl);
            else {
                // A one-element array lets the anonymous callback store the parsed config, since a
                // local it captures must be effectively final.
                final ConfigResponse[] config = new ConfigResponse[1];
                WelcomeService.getInstance().loadAppConfig(new CallBackListener<String>() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String rsp) {

                        try {
                            // A failed config load ends here without any template download or
                            // error shown to the view.
                            if (rsp != null) {
                                config[0] = ConfigResponse.objectFromData(rsp);
                                if (config[0] != null) {
                                    // A parsed config starts the template download, and the return
                                    // skips the error display below.
                                    loadContentTemplate(config[0].templateUrl);
                                    return;
                                }
                            }
                        } catch (Exception e) {
                        }
                        // Config text that does not parse (a null config) shows the error.
                        if (newsDetailView != null) {
                            newsDetailView.setLoading(false);
                            newsDetailView.showError(true, null);
                            newsDetailView.showContentLayout(false);
                        }
                    }

                    @Override
                    public void onFail(String error) {

                    }
                });

            }
        }
    }

    @Override
    public void setView(INewsDetailView newsDetailView) {
        this.newsDetailView = newsDetailView;
    }

    @Override
    public void detachView() {
        // Clearing the view first makes later callbacks skip all UI work.
        if (newsDetailView != null) {
            newsDetailView = null;
        }
        // Only a call that has already been executed is cancelled.
        if (detailCall != null&&detailCall.isExecuted()) {
            detailCall.cancel();
        }
        if (templateCall != null&&templateCall.isExecuted()) {
            templateCall.cancel();
        }
    }

    public NewsDetailPresenter() {
    }

    /**
     * contentUrl may be null, empty or "null", in which case stage one of loadNewsDetail looks it
     * up; articleVersion goes with the content request.
     */
    public NewsDetailPresenter(int columnID, int newsID, String contentUrl, String articleVersion) {
        this.columnID = columnID;
        this.newsID = newsID;
        this.contentUrl = contentUrl;
        this.articleVersion = articleVersion;
    }

    /**
     * Builds a per-article name, e.g. columnID 12 and newsID 345 give "attId_12_newsId_345".
     */
    public String getNewsFileName(int columnID, int newsID) {
        StringBuffer filename = new StringBuffer();
        filename.append("attId_").append(columnID).append("_newsId_").append(newsID);
        return filename.toString();
    }

    public void loadNewsDetail() {
        // Stage one: without a usable content URL, the short detail is requested only to obtain
        // one.
        if (this.contentUrl == null || "".equals(contentUrl) || "null".equalsIgnoreCase(contentUrl)) {
            NewsDetailService.getInstance().getNewsDetail(columnID, newsID, new CallBackListener<String>() {
                @Override
                public void onStart() {
                    if (newsDetailView != null) {

                        newsDetailView.setLoading(true);

                        newsDetailView.showError(false, null);

                    }
                    Loger.i("loadNewsDetail", "-loadNewsDetail-onStart");
                }

                @Override
                public void onSuccess(String response) {
                    NewsSimpleDetail detail = NewsSimpleDetail.objectFromData(response);
                    // A missing detail or an unusable contentUrl is treated like a request failure
                    // and shows the error state.
                    if (detail == null || detail.contentUrl == null || "".equals(detail.contentUrl) || "null".equalsIgnoreCase(detail.contentUrl)) {
                        onFail("");
                    } else {
                        // Storing the URL makes the recursive call below take the second branch,
                        // so the lookup runs at most once per success.
                        contentUrl = detail.contentUrl;
                        // Stage two only starts while a view is attached. The view is cast to
                        // NewsDetailActivity so it receives the short detail before the full
                        // article.
                        if (newsDetailView != null) {
                            ((NewsDetailActivity) newsDetailView).setNewsSimpleDetail(detail);
                            loadNewsDetail();
                        }
                    }

                }

                @Override
                public void onFail(String response) {
                    if (newsDetailView != null) {


                        newsDetailView.setLoading(false);

                        newsDetailView.showError(true, null);

                        newsDetailView.showContentLayout(false);
                    }
                }
            });
        } else {
            // Stage two: fetches the article JSON by content URL, column, news ID and article
            // version.
            NewsDetailService.getInstance().getNewsJsonFromServer(contentUrl, columnID, newsID, articleVersion, new CallBackListener<String>() {
                @Override
                public void onStart() {
                    if (newsDetailView != null) {
                        newsDetailView.setLoading(true);
                        newsDetailView.showError(false, null);
                    }
                }


                @Override
                public void onSuccess(String response) {
                    // 获取新闻及栏目信息成功
                    String folderName = ReaderApplication.getInstace().getFilesDir() + File.separator + "FounderReader" + File.separator + "localClientTemplate";
                    Loger.e("folderName: ", folderName + "/" + "article.js");
                    //先将原先的删除
                    try{
                        // The previous article.js is deleted first; the delete result is only
                        // logged and any exception is ignored.
                        boolean delete = new File(folderName + "/" + "article.js").delete();
                        Loger.e("onSuccess: " , delete+"");
                    }catch (Exception e){

                    }
                    // Success is judged by copyFile's return value; false goes straight to onFail.
                    boolean arg = FileUtils.copyFile(response, folderName + "/" + "article.js", true);
                    if (arg) {
                        Loger.i("===AAA-article.json", "AAAA-article.json:" + response);
                        Loger.i("===AAA-article.json", "AAAA-AAAA-1:" + response);

                        //读取json
                        String articalString = FileUtils.readJS(new File(folderName + "/" + "article.js"));
                        NewsDetailResponse s = null;
                        // A blank file leaves s null, which falls through to onFail below.
                        if (StringUtils.isBlank(articalString)) {

                        } else {
                            Loger.i("===AAA-article.json", "AAAA-article-articalString-0:" + articalString);
                            // The file holds a JavaScript assignment; removing the "var
                            // gArticleJson = " prefix and trimming leaves the JSON text to parse.
                            articalString = articalString.replace("var gArticleJson = ", "");
                            Loger.i("===AAA-article.json", "AAAA-article-articalString-1:" + articalString);
                            s = NewsDetailResponse.objectFromData(articalString.trim());
                        }

                        // A null parse result and a detached view both end in onFail, whose own
                        // null check then does nothing when the view is gone.
                        if (newsDetailView != null && s != null) {
                            newsDetailView.refreshView(s);
                        } else {
                            onFail("");
                        }
                    } else {
                        onFail("");
                    }
                }

                @Override
                public void onFail(String response) {
                    if (newsDetailView != null) {
                        newsDetailView.setLoading(false);
                        newsDetailView.showError(true, null);
                        newsDetailView.showContentLayout(false);
                    }
                }
            });
        }
    }

    public void loadContentTemplate(String templateUrl) {
        Loger.e("NewsDetailPresenter", "准备下载模板");
        // The returned call is kept so detachView can cancel it.
        templateCall = WelcomeService.getInstance().downloadTemplateFile(templateUrl, new CallBackListener() {
            @Override
            public void onStart() {
                if (newsDetailView != null) {
                    newsDetailView.setLoading(true);
                    newsDetailView.showError(false, null);
                }
            }

            @Override
            public void onSuccess(Object response) {
                Loger.e("NewsDetailPresenter", "下载模板成功");
                // Marks the template as downloaded, so the next start() can go straight to
                // loadNewsDetail if the file is also current.
                WelcomeService.getInstance().mCache.put("newsTemplateDown", "true");
                loadNewsDetail();
            }

            @Override
            public void onFail(Object response) {
                if (newsDetailView != null) {
                    // On failure the view gets a toast as well as the error state.
                    newsDetailView.showToast(ReaderApplication.getInstace().getResources().getString(R.string.template_down_fail));
                    newsDetailView.setLoading(false);
                    newsDetailView.showError(true, null);
                    newsDetailView.showContentLayout(false);
                }
            }
        });
    }

    /**
     * Requests like and share totals for an article. A blank result is ignored, and a failure
     * hands null to the view.
     */
    public void getArticleStatCount(String articleId) {//获取点赞和转发总数
        BaseService.getInstance().simpleGetRequest(getArticleStatCountUrl(articleId), new CallBackListener<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                if (!StringUtils.isBlank(result)) {
                    if (newsDetailView != null) {
                        ArticalStatCountBean articalStatCountBean = ArticalStatCountBean.objectFromData(result);
                        newsDetailView.getArticleStatCount(articalStatCountBean);
                    }
                }
            }

            @Override
            public void onFail(String error) {
                if (newsDetailView != null) {
                    newsDetailView.getArticleStatCount(null);
                }
            }
        });
    }

    /**
     * R.string.sid is placed right after "?", so that string must be a whole query parameter; the
     * result reads getArticleStat?<sid>&aid=<articleId>.
     */
    private String getArticleStatCountUrl(String articleId) {
        StringBuffer imageViewUrlSB = new StringBuffer();
        imageViewUrlSB.append("https://h5.newsplatform.example/api/getArticleStat?")
                .append(ReaderApplication.getInstace().getResources().getString(R.string.sid))
                .append("&aid=").append(articleId);
        return imageViewUrlSB.toString();
    }
}
