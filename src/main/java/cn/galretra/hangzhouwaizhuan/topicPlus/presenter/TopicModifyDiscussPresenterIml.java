/*
 * Sends an edit of a topic discussion to the server and passes the raw response string to the
 * caller's listener. modifyTopicDiscuss builds the endpoint URL and the form map, then hands both
 * to the shared BaseService POST helper. The anonymous listener logs each outcome and forwards
 * success and failure to the caller; onStart is not passed on. The form map carries the ids, the
 * new text, a sign made with AESCrypt over the ids, and an optional JSON list of attachment URLs.
 */
package cn.galretra.hangzhouwaizhuan.topicPlus.presenter;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.home.presenter.AESCrypt;
import cn.galretra.hangzhouwaizhuan.topicPlus.view.TopicDiscussModifyView;
import cn.galretra.hangzhouwaizhuan.welcome.presenter.Presenter;

import com.galvovex.newaircloudCommon.util.Loger;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class TopicModifyDiscussPresenterIml implements Presenter {
    /**
     * Key handed to AESCrypt.encrypt when getTopicModifyDiscussHashMap builds the "sign" field.
     */
    private String key = "YOUR_SIGN_KEY";

    private TopicDiscussModifyView topicDiscussModifyView;
    public TopicModifyDiscussPresenterIml(TopicDiscussModifyView topicDiscussModifyView) {
        this.topicDiscussModifyView = topicDiscussModifyView;
    }

    public void modifyTopicDiscuss(String content,String uid,String discussId, String topicId,ArrayList<String> urls, final CallBackListener<String> callBackListener) {
        // The map is built before the request is sent, so a failure while building it still posts
        // whatever fields were added before the exception.
        BaseService.getInstance().simplePostRequest(getTopicModifyDiscussUrl(), getTopicModifyDiscussHashMap(content,uid,discussId, topicId, urls),
                new CallBackListener<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Loger.e("==success.result==", result);
                        callBackListener.onSuccess(result);
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFail(String result) {
                        Loger.e("==fail.result==", result);
                        callBackListener.onFail(result);
                    }
                });
    }

    private String getTopicModifyDiscussUrl() {
        // Replacing "api/" with nothing leaves the host root, so the endpoint path is appended at
        // the top level rather than under the api segment; the logged string is the same one
        // returned below.
        Loger.e("=========", "https://h5.news-host.example/api/".replace("api/", "") + "topicApi/modifyDiscuss");
        return  "https://h5.news-host.example/api/".replace("api/", "") + "topicApi/modifyDiscuss";
    }

    private HashMap getTopicModifyDiscussHashMap(String content,String uid,String discussId, String topicId,ArrayList<String> urls) {
        HashMap hashMap = new HashMap();
        try {
            // The signed text is the sid resource string followed by uid, topicId and discussId,
            // joined with no separators; content and attUrls are not part of it, and changing this
            // order changes the sign.
            String signStr = AESCrypt.encrypt(key,
                    ReaderApplication.getInstace().getResources().getString(R.string.post_sid) + uid + topicId + discussId);
            hashMap.put("sid", ReaderApplication.getInstace().getResources().getString(R.string.post_sid));
            hashMap.put("topicID", topicId);
            hashMap.put("uid", uid);
            hashMap.put("discussID", discussId);
            hashMap.put("content", content);
            hashMap.put("sign", signStr);
            // With URLs a and b the field becomes {"pics":[{"url":"a"},{"url":"b"}]}; a null or
            // empty list still sends the key, with an empty string.
            if (urls != null && urls.size() > 0) {
                JSONObject jsonObject = new JSONObject();
                JSONArray jsonArray = new JSONArray();
                for (String url : urls) {
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("url", url);
                    jsonArray.put(jsonObject1);
                }
                jsonObject.put("pics",jsonArray);
                hashMap.put("attUrls", jsonObject.toString());
            }else {
                hashMap.put("attUrls", "");
            }


            Loger.i("getTopicModifyDiscussHashMap", "getTopicModifyDiscussHashMap:" + hashMap.toString());


        } catch (Exception e) {
            e.printStackTrace();
        }
        return hashMap;
    }

    @Override
    public void initialized() {

    }
}
