/*
 * Follows or unfollows a topic by POSTing sid, topicID, uid, type and a sign made by
 * AESCrypt.encrypt over the post sid, uid and topicID. setTopicFollow sends the request and
 * reports back to the view with the raw result and the same type. On failure it reports an empty
 * string instead, so the view can tell which action finished and whether it worked.
 */
package cn.galretra.hangzhouwaizhuan.topicPlus.presenter;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.home.presenter.AESCrypt;
import cn.galretra.hangzhouwaizhuan.topicPlus.view.TopicFollowView;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.welcome.presenter.Presenter;

import com.galvovex.newaircloudCommon.util.Loger;

import java.util.HashMap;

import retrofit2.Call;

public class TopicFollowPresenterIml implements Presenter {

    private TopicFollowView topicFollowView;
    private Call call;

    public TopicFollowPresenterIml(TopicFollowView followView) {
        this.topicFollowView = followView;
    }

    @Override
    public void initialized() {

    }

    /**
     * 获取接口url
     *
     * @return
     */
    private String getTopicFollowUrl() {
        return "https://h5.portal-host.example/api/".replace("api/", "")
                + "topicApi/topicFollow?";
    }

    /**
     * Key passed to AESCrypt.encrypt when producing the sign.
     */
    private String key = "YOUR_AES_KEY";

    private HashMap getTopicFollowHashMap(String uid, String topicID, int type) {

        try {
            // The sign input joins the post sid, uid and topicID without separators; uid "u1" and
            // topicID "7" give "<post_sid>u17".
            String s = ReaderApplication.getInstace().getResources().getString(R.string.post_sid) + uid + topicID;
            String sign = AESCrypt.encrypt(key, s);

            HashMap hashMap = new HashMap();
            hashMap.put("sid", ReaderApplication.getInstace().getResources().getString(R.string.post_sid));
            hashMap.put("topicID", topicID);
            hashMap.put("uid", uid);
            hashMap.put("sign", sign);
            // type is sent as its decimal string, for example 1 becomes "1".
            hashMap.put("type", type + "");
            Loger.i("getTopicFollowHashMap", "getTopicFollowHashMap-hashMap:" + hashMap);
            return hashMap;
        } catch (Exception exception) {
            // Any failure in encryption or building the map returns null instead of a partial map.
            return null;
        }
    }


    /**
     * 关注与取消关注
     *
     * @param uid
     * @param topicID
     * @param type
     */
    public void setTopicFollow(final String uid, String topicID, final int type) {
        // Each call replaces the stored Call, so only the latest follow request can be cancelled
        // by detachView.
        call = BaseService.getInstance().simplePostRequest(getTopicFollowUrl(), getTopicFollowHashMap(uid, topicID, type), new CallBackListener<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                // A blank success body produces no callback, so the view hears nothing in that
                // case.
                if (!StringUtils.isBlank(result)) {
                    topicFollowView.followResult(result, type);
                }
            }

            @Override
            public void onFail(String result) {
                // An empty string marks failure, so the view can tell it apart from a non-blank
                // success result.
                topicFollowView.followResult("", type);
            }
        });
    }


    /**
     * Drops the view and cancels the last follow request; the call field is not cleared.
     */
    public void detachView() {
        if (topicFollowView != null) {
            topicFollowView = null;
        }

        if (call != null) {
            call.cancel();
        }
    }
}
