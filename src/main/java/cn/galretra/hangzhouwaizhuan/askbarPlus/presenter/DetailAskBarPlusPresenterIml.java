/*
 * Loads one Q&A+ page for DetailAskBarPlusView and sends follow and question requests for it.
 * getAskBarMainInfo fetches the base info and, on success, chains getAskBarQuestListData with the
 * same aid, uid and pageNum, so the view gets base info first and then a list. On failure the view
 * still gets an empty list, so its list loading ends. Follow and question requests are POSTs whose
 * sign field comes from AESCrypt.encrypt over the post sid and request values. The view and the
 * three stored calls are shared state that detachView clears and cancels, and every view callback
 * is skipped once the view is null.
 */
package cn.galretra.hangzhouwaizhuan.askbarPlus.presenter;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.askbarPlus.bean.AskBarPlusMainInfoResponse;
import cn.galretra.hangzhouwaizhuan.askbarPlus.bean.AskBarPlusQuestListResponse;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.home.presenter.AESCrypt;
import cn.galretra.hangzhouwaizhuan.newsdetail.view.DetailAskBarPlusView;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.welcome.presenter.Presenter;

import com.galvovex.newaircloudCommon.util.Loger;

import java.util.HashMap;

import retrofit2.Call;

/**
 * 问答+详情：基本信息、问题列表、关注/取消关注和提问。
 */
public class DetailAskBarPlusPresenterIml implements Presenter {

    private DetailAskBarPlusView detailAskBarPlusView;
    /**
     * Holds the latest call of each kind. A new request overwrites its field, so detachView can
     * cancel only the most recent one.
     */
    private Call mainInfoCall, questListCall, followCall;
    /**
     * AES key passed to AESCrypt.encrypt when building the sign field of the POST requests.
     */
    private String key = "YOUR_AES_KEY";

    public DetailAskBarPlusPresenterIml(DetailAskBarPlusView detailAskBarPlusView) {
        this.detailAskBarPlusView = detailAskBarPlusView;
    }

    /**
     * Required by Presenter. Nothing is set up here, and loading starts from getAskBarMainInfo.
     */
    @Override
    public void initialized() {

    }

    /**
     * R.string.sid is appended right after the "?" of GET urls and is followed by "&aid=", so it
     * holds a whole query parameter rather than only a value.
     */
    private String getSid() {
        return ReaderApplication.getInstace().getResources().getString(R.string.sid);
    }

    /**
     * Used as the value of the sid form field in POST bodies and as the first part of the signed
     * text.
     */
    private String getPostSid() {
        return ReaderApplication.getInstace().getResources().getString(R.string.post_sid);
    }

    /**
     * 获取问答+的基本信息，成功后接着获取第pageNum页的问题列表
     */
    public void getAskBarMainInfo(final String aid, final String uid, final String pageNum) {
        // Example: aid "7" with a blank uid gives "getAskBarPlusDetail?" + sid + "&aid=7". The uid
        // is added only when StringUtils.isBlank(uid) is false.
        String url = "getAskBarPlusDetail?" + getSid() + "&aid=" + aid
                + (!StringUtils.isBlank(uid) ? "&uid=" + uid : "");
        mainInfoCall = BaseService.getInstance().simpleGetRequest(url, new CallBackListener<String>() {
            @Override
            public void onStart() {
                if (detailAskBarPlusView != null) {
                    detailAskBarPlusView.showLoading();
                }
            }

            @Override
            public void onSuccess(String result) {
                // A parse exception is only logged, which leaves response null, and that null is
                // still handed to getAskBarPlusBaseInfo.
                AskBarPlusMainInfoResponse response = null;
                try {
                    response = AskBarPlusMainInfoResponse.objectFromData(result);
                } catch (Exception e) {
                    Loger.i("DetailAskBarPlusPresenterIml", "-getAskBarMainInfo-" + e.getMessage());
                }
                if (detailAskBarPlusView != null) {
                    detailAskBarPlusView.getAskBarPlusBaseInfo(response);
                    detailAskBarPlusView.hideLoading();
                    // The list request starts only after base info arrives and only while the view
                    // is attached. Its result reaches the view through
                    // getAskBarPlusQuestionListData.
                    getAskBarQuestListData(aid, uid, pageNum);
                }
            }

            @Override
            public void onFail(String result) {
                if (detailAskBarPlusView != null) {
                    detailAskBarPlusView.hideLoading();
                    detailAskBarPlusView.showError(result);
                    // 问题列表也结束本次加载（空列表）
                    detailAskBarPlusView.getAskBarPlusQuestionListData(new AskBarPlusQuestListResponse());
                }
            }
        });
    }

    /**
     * 获取问题列表，失败或没有数据时给出空列表
     */
    public void getAskBarQuestListData(String aid, String uid, String pageNum) {
        // Example: aid "7", uid "3" and pageNum "2" give "getAskPlusQuestionList?" + sid +
        // "&aid=7&uid=3&pageNum=2".
        String url = "getAskPlusQuestionList?" + getSid() + "&aid=" + aid
                + (!StringUtils.isBlank(uid) ? "&uid=" + uid : "")
                + "&pageNum=" + pageNum;
        questListCall = BaseService.getInstance().simpleGetRequest(url, new CallBackListener<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String result) {
                AskBarPlusQuestListResponse response = null;
                try {
                    response = AskBarPlusQuestListResponse.objectFromData(result);
                } catch (Exception e) {
                    Loger.i("DetailAskBarPlusPresenterIml", "-getAskBarQuestListData-" + e.getMessage());
                }
                if (detailAskBarPlusView != null) {
                    // The view never gets null here, because a failed parse falls back to an empty
                    // response, the same as onFail.
                    detailAskBarPlusView.getAskBarPlusQuestionListData(response != null ? response : new AskBarPlusQuestListResponse());
                }
            }

            @Override
            public void onFail(String result) {
                if (detailAskBarPlusView != null) {
                    detailAskBarPlusView.getAskBarPlusQuestionListData(new AskBarPlusQuestListResponse());
                }
            }
        });
    }

    /**
     * 关注与取消关注
     *
     * @param authorID 问答主持人id
     * @param type     1关注，0取消关注
     */
    public void setAskFollow(String uid, String aid, String authorID, final int type) {
        // Form body for simplePostRequest. The int type is sent as a string, so 1 becomes "1".
        HashMap hashMap = new HashMap();
        hashMap.put("sid", getPostSid());
        hashMap.put("uid", uid);
        hashMap.put("aid", aid);
        hashMap.put("authorID", authorID);
        hashMap.put("type", type + "");
        try {
            // sign = AES(key, post_sid + uid + aid)
            hashMap.put("sign", AESCrypt.encrypt(key, getPostSid() + uid + aid));
        } catch (Exception e) {
            // If encryption throws, the error is only logged and the request still goes out,
            // without a sign field.
            Loger.i("DetailAskBarPlusPresenterIml", "-setAskFollow-" + e.getMessage());
        }
        followCall = BaseService.getInstance().simplePostRequest("submitAskBarPlusFollow?", hashMap, new CallBackListener<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String result) {
                if (detailAskBarPlusView != null) {
                    // type is passed back so the view can tell whether this result answers a
                    // follow or an unfollow.
                    detailAskBarPlusView.followResult(result, type);
                }
            }

            @Override
            public void onFail(String result) {
                if (detailAskBarPlusView != null) {
                    // An empty result string signals failure to the view, with the same type as
                    // the request.
                    detailAskBarPlusView.followResult("", type);
                }
            }
        });
    }

    /**
     * 提问。结果原样交给callBackListener，成功时为{"success":true,"questionStatus":1}（1为直接发布，其它为待审核）。
     *
     * @param content       问题内容
     * @param publishStatus 问答的发布状态
     */
    public void commitAskBarContent(String content, String uid, String publishStatus, String aid,
                                    final CallBackListener<String> callBackListener) {
        HashMap hashMap = new HashMap();
        hashMap.put("sid", getPostSid());
        hashMap.put("aid", aid);
        hashMap.put("uid", uid);
        hashMap.put("content", content);
        hashMap.put("publishStatus", publishStatus);
        try {
            // sign = AES(key, post_sid + uid + aid + content)
            hashMap.put("sign", AESCrypt.encrypt(key, getPostSid() + uid + aid + content));
        } catch (Exception e) {
            Loger.i("DetailAskBarPlusPresenterIml", "-commitAskBarContent-" + e.getMessage());
        }
        // All three callbacks go straight to callBackListener, so it must not be null. The view is
        // not used here, and this call is not stored, so detachView does not cancel it.
        BaseService.getInstance().simplePostRequest("addAskBarPlusQuestion?", hashMap, new CallBackListener<String>() {
            @Override
            public void onStart() {
                callBackListener.onStart();
            }

            @Override
            public void onSuccess(String result) {
                callBackListener.onSuccess(result);
            }

            @Override
            public void onFail(String result) {
                callBackListener.onFail(result);
            }
        });
    }

    /**
     * Nulls the view first so any callback that still arrives finds it null and does nothing, then
     * cancels each stored call that exists.
     */
    public void detachView() {
        if (detailAskBarPlusView != null) {
            detailAskBarPlusView = null;
        }
        if (mainInfoCall != null) {
            mainInfoCall.cancel();
        }
        if (questListCall != null) {
            questListCall.cancel();
        }
        if (followCall != null) {
            followCall.cancel();
        }
    }
}
