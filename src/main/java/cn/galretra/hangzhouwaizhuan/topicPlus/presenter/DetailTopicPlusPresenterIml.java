/*
 * Drives the topic detail screens: it builds query URLs on the shared host, sends GET and POST
 * requests through BaseService, and parses JSON results into response beans for whichever view was
 * given to the constructor. Topic info is fetched first, and only when that returns a non-blank
 * body is the discussion list fetched with the same topic and page. A single loading indicator
 * therefore spans both requests. Discussion details and posting a discussion are separate flows.
 * Running GET calls are kept in fields so detachView can cancel them and drop the view, after
 * which the null checks in the callbacks make late responses do nothing.
 */
package cn.galretra.hangzhouwaizhuan.topicPlus.presenter;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.home.presenter.AESCrypt;
import cn.galretra.hangzhouwaizhuan.topicPlus.bean.TopicDetailDiscussListResponse;
import cn.galretra.hangzhouwaizhuan.topicPlus.bean.TopicDetailMainInfoResponse;
import cn.galretra.hangzhouwaizhuan.topicPlus.bean.TopicDiscussContentResponse;
import cn.galretra.hangzhouwaizhuan.topicPlus.view.DetailTopicDiscussCommitView;
import cn.galretra.hangzhouwaizhuan.topicPlus.view.DetailTopicDiscussContentView;
import cn.galretra.hangzhouwaizhuan.topicPlus.view.DetailTopicPlusView;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.welcome.presenter.Presenter;

import com.galvovex.newaircloudCommon.util.Loger;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Each constructor fills one of the three view fields and leaves the other two null, so an
 * instance serves one screen; a method aimed at another screen's view still sends its request but
 * delivers nothing.
 */
public class DetailTopicPlusPresenterIml implements Presenter {

    private DetailTopicPlusView detailTopicPlusView;
    private DetailTopicDiscussCommitView detailTopicDiscussCommitView;
    private DetailTopicDiscussContentView detailTopicDiscussContentView;

    /**
     * Handles of running GET requests, kept so detachView can cancel them.
     */
    private Call callAskBarMainInfo;
    private Call topicDiscussList;
    private Call topicDiscussContent;
    private Call discussContentCall;

    public DetailTopicPlusPresenterIml(DetailTopicPlusView detailTopicPlusView) {
        this.detailTopicPlusView = detailTopicPlusView;
    }

    public DetailTopicPlusPresenterIml(DetailTopicDiscussCommitView detailTopicDiscussCommitView) {
        this.detailTopicDiscussCommitView = detailTopicDiscussCommitView;
    }

    public DetailTopicPlusPresenterIml(DetailTopicDiscussContentView detailTopicDiscussContentView) {
        this.detailTopicDiscussContentView = detailTopicDiscussContentView;
    }

    @Override
    public void initialized() {

    }

    /**
     * 获取话题基本信息，成功后再获取讨论列表
     *
     * @param topicID
     * @param uid
     * @param pageNum
     */
    public void getTopicMainInfo(final String topicID, final String uid, final String pageNum) {

        // The Call is kept in callAskBarMainInfo so detachView can cancel it; topicID, uid and
        // pageNum are final because the callback reuses them to chain the list request.
        callAskBarMainInfo = BaseService.getInstance().simpleGetRequest
                (getTopicMainInfoUrl(topicID, uid), new CallBackListener<String>() {
                    @Override
                    public void onStart() {
                        // The loading shown here is hidden later by the chained list request, or
                        // directly by the blank-body and failure paths below.
                        if (detailTopicPlusView != null) {
                            detailTopicPlusView.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (detailTopicPlusView != null && !StringUtils.isBlank(result)) {
                            TopicDetailMainInfoResponse mainInfoResponse = TopicDetailMainInfoResponse.objectFromData(result);
                            detailTopicPlusView.setTopicDetailBaseInfo(mainInfoResponse);

                            // Loading is deliberately left visible here;
                            // getTopicDetailDiscussListData hides it when the list arrives or
                            // fails.
                            getTopicDetailDiscussListData(topicID, uid, pageNum);
                        } else if (detailTopicPlusView != null) {
                            // A blank body hides loading without updating base info and without
                            // fetching the list.
                            detailTopicPlusView.hideLoading();
                        }
                    }

                    @Override
                    public void onFail(String result) {

                        if (detailTopicPlusView != null) {
                            // The view gets null base info before the error so it can clear what
                            // it showed earlier.
                            detailTopicPlusView.setTopicDetailBaseInfo(null);
                            detailTopicPlusView.hideLoading();
                            detailTopicPlusView.showError(result);
                        }
                    }
                });
    }

    /**
     * 获取讨论列表
     */
    public void getTopicDetailDiscussListData(String topicID, String uid, String pageNum) {

        // Only topicID and pageNum go into the URL; uid is accepted but not sent. onStart is
        // empty, so a direct call to this method shows no loading of its own.
        topicDiscussList = BaseService.getInstance().simpleGetRequest
                (getTopicDetailDiscussListUrl(topicID, pageNum), new CallBackListener<String>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String result) {
                        if (detailTopicPlusView != null && !StringUtils.isBlank(result)) {
                            TopicDetailDiscussListResponse discussListResponse = TopicDetailDiscussListResponse.objectFromData(result);
                            detailTopicPlusView.setTopicDetailDiscussListData(discussListResponse);
                            // Hides the loading started in getTopicMainInfo when this call was
                            // chained from it.
                            detailTopicPlusView.hideLoading();
                        } else if (detailTopicPlusView != null) {
                            detailTopicPlusView.hideLoading();
                        }
                    }

                    @Override
                    public void onFail(String result) {

                        if (detailTopicPlusView != null) {
                            detailTopicPlusView.hideLoading();
                            detailTopicPlusView.showError(result);
                        }

                    }
                });
    }

    /**
     * 提交讨论
     *
     * @param content       提交的内容
     * @param uid           用户uid
     * @param publishStatus 发布状态
     * @param topicID       话题id
     * @param pics          图片地址
     * @param callBackListener
     */
    public void commitTopicDiscussContent(final String content, final String uid,
                                          final String publishStatus,
                                          final String topicID,
                                          final ArrayList<String> pics,
                                          final CallBackListener<String> callBackListener) {
        // The returned Call is not stored, so detachView cannot cancel a pending post. The
        // caller's listener must be non-null because both results are forwarded to it unchanged;
        // onStart is not forwarded.
        BaseService.getInstance().simplePostRequest
                (
                        getCommitTopicDiscussContentUrl(),
                        getCommitTopicDiscussContentHashMap(content, uid, publishStatus, topicID, pics),
                        new CallBackListener<String>() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(String result) {
                                callBackListener.onSuccess(result);
                            }

                            @Override
                            public void onFail(String result) {
                                callBackListener.onFail(result);
                            }
                        }
                );
    }

    /**
     * 获取讨论详情
     * @param discussID
     */
    public void getTopicDiscussContent(String discussID) {

        // A blank success body delivers nothing to the view, while a failure delivers null, so the
        // view can only detect failures.
        discussContentCall = BaseService.getInstance().simpleGetRequest(getTopicDiscussContentUrl(discussID), new CallBackListener<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {

                if (!StringUtils.isBlank(result)) {
                    if (detailTopicDiscussContentView != null) {
                        TopicDiscussContentResponse contentResponse = TopicDiscussContentResponse.objectFromData(result);
                         detailTopicDiscussContentView.setTopicDiscussContent(contentResponse);
                    }
                }
            }

            @Override
            public void onFail(String result) {
                if (detailTopicDiscussContentView != null) {
                    detailTopicDiscussContentView.setTopicDiscussContent(null);
                }
            }
        });
    }

    private String getTopicDiscussContentUrl(String discussID) {
        String url = "https://h5.portal-host.example/api/".replace("api/", "");

        url += "topicApi/getTopicDiscussContent?";

        url += "&sid=" + ReaderApplication.getInstace().getResources().getString(R.string.post_sid);

        // A blank discussID leaves the parameter out rather than sending it empty.
        url += !StringUtils.isBlank(discussID) ? "&discussID=" + discussID : "";
        return url;
    }

    private String getTopicMainInfoUrl(String topicID, String uid) {
        String url = "https://h5.portal-host.example/api/".replace("api/", "");

        url += "topicApi/getTopicInfo?";

        url += "&sid=" + ReaderApplication.getInstace().getResources().getString(R.string.post_sid);

        // With topicID "12" and a blank uid, the URL becomes
        // ".../topicApi/getTopicInfo?&sid=<post_sid>&topicID=12".
        url += !StringUtils.isBlank(topicID) ? "&topicID=" + topicID : "";
        url += !StringUtils.isBlank(uid) ? "&uid=" + uid : "";

        return url;
    }

    private String getTopicDetailDiscussListUrl(String topicID, String pageNum) {
        String url = "https://h5.portal-host.example/api/".replace("api/", "");

        url += "topicApi/getDiscussList?";

        url += "&sid=" + ReaderApplication.getInstace().getResources().getString(R.string.post_sid);

        url += !StringUtils.isBlank(topicID) ? "&topicID=" + topicID : "";
        // A blank pageNum omits the parameter, leaving the page choice to the server.
        url += !StringUtils.isBlank(pageNum) ? "&pageNum=" + pageNum : "";

        return url;
    }

    private String getCommitTopicDiscussContentUrl() {
        String url = "https://h5.portal-host.example/api/".replace("api/", "");

        // This URL has no query string; every parameter travels in the POST body built below.
        url += "topicApi/insertDiscuss";

        return url;
    }

    /**
     * 获取提交讨论的请求参数
     *
     * @param content       讨论内容
     * @param uid           用户id
     * @param publishStatus 发布状态
     * @param topicID       话题id
     * @param pics          图片地址
     * @return
     */
    private HashMap getCommitTopicDiscussContentHashMap(String content,
                                                        String uid,
                                                        String publishStatus,
                                                        String topicID,
                                                        final ArrayList<String> pics) {
        // A raw HashMap is used, so the keys and values are only checked at runtime.
        HashMap hashMap = new HashMap();
        try {
            // The sign input is the post sid, uid, topicID and content joined without separators;
            // for example uid "u1", topicID "7" and content "hi" give "<post_sid>u17hi".
            String s = ReaderApplication.getInstace().getResources().getString(R.string.post_sid) + uid+topicID+content;
            String sign = AESCrypt.encrypt("YOUR_AES_KEY", s);

            hashMap.put("sid", ReaderApplication.getInstace().getResources().getString(R.string.post_sid));
            hashMap.put("topicID", topicID);
            hashMap.put("uid", uid);
            hashMap.put("publishStatus", publishStatus);
            hashMap.put("content", content);
            hashMap.put("sign", sign);

            // Pictures are sent only when the list is non-null and non-empty; otherwise attUrls is
            // absent from the map.
            if (pics != null && pics.size() > 0) {
                JSONObject picsObject = new JSONObject();
                JSONArray jsonArray = new JSONArray();
                for (String s1 : pics) {
                    JSONObject picsItem = new JSONObject();
                    picsItem.put("url", s1);
                    jsonArray.put(picsItem);
                }
                picsObject.put("pics", jsonArray);
                // Two URLs "a" and "b" are sent as the string {"pics":[{"url":"a"},{"url":"b"}]}.
                hashMap.put("attUrls", picsObject.toString());
            }

            Loger.i("getUpdataArticalHashMapInfo", "getCommitTopicDiscussContentHashMap:" + hashMap.toString());
        } catch (Exception ignored) {

        }
        // Any exception is swallowed and the map is returned as filled so far; if encryption
        // throws, no entries have been put yet and the map is empty.
        return hashMap;
    }

    /**
     * Drops the view and cancels and clears each tracked GET call; the post from
     * commitTopicDiscussContent is not tracked, so it is not cancelled.
     */
    public void detachView() {
        if (detailTopicPlusView != null) {
            detailTopicPlusView = null;
        }

        if (callAskBarMainInfo != null) {
            callAskBarMainInfo.cancel();
            callAskBarMainInfo = null;
        }

        if (topicDiscussList != null) {
            topicDiscussList.cancel();
            topicDiscussList = null;
        }

        if (discussContentCall != null) {
            discussContentCall.cancel();
            discussContentCall = null;
        }
    }
}
