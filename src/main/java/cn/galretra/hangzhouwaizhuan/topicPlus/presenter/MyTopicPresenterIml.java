/*
 * Loads the user's own discussions and followed topics page by page. Each request builds a GET URL
 * from the shared host, a string resource read through the stored Context, and the uid and page
 * number. It sends that URL with BaseService.simpleGetRequestRefer and parses a non-blank success
 * body into a bean for the matching view. A failure hands that view null instead. Constructors
 * supply one or both views, and detachView drops them and cancels pending calls.
 */
package cn.galretra.hangzhouwaizhuan.topicPlus.presenter;

import android.content.Context;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.topicPlus.bean.TopicDetailDiscussListResponse;
import cn.galretra.hangzhouwaizhuan.topicPlus.bean.TopicListBean;
import cn.galretra.hangzhouwaizhuan.topicPlus.view.MyTopicDiscussView;
import cn.galretra.hangzhouwaizhuan.topicPlus.view.MyTopicFollowView;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.welcome.presenter.Presenter;

import retrofit2.Call;

public class MyTopicPresenterIml implements Presenter {

    private MyTopicDiscussView myTopicDiscussView;
    private MyTopicFollowView myTopicFollowView;
    private Call myTopicDiscussCall;
    private Call myTopicFollowCall;

    private Context mContext;

    public MyTopicPresenterIml(Context context, MyTopicDiscussView discussView, MyTopicFollowView followView) {
        this.mContext = context;
        this.myTopicDiscussView = discussView;
        this.myTopicFollowView = followView;
    }

    public MyTopicPresenterIml(Context context, MyTopicDiscussView discussView) {
        this.mContext = context;
        this.myTopicDiscussView = discussView;
    }

    public MyTopicPresenterIml(Context context, MyTopicFollowView followView) {
        this.mContext = context;
        this.myTopicFollowView = followView;
    }

    @Override
    public void initialized() {

    }

    /**
     * 获取帖子url
     *
     * @param uid
     * @param pageNum
     * @return
     */
    private String getTopicDiscussListUrl(String uid, String pageNum) {

        // Any exception while building the URL, such as a null mContext, is caught and turns into
        // a null return.
        try {
            String url = "https://h5.portal-host.example/api/".replace("api/", "");

            // The sid resource is appended directly after "?" with no separator, unlike the detail
            // presenter's "&sid=" form.
            url += "topicApi/getMyDiscussList?" + mContext.getString(R.string.sid);

            // uid and pageNum are appended with no blank check, so a null argument becomes the
            // text "null" by Java string concatenation.
            url += "&uid=" + uid;

            url += "&pageNum=" + pageNum;

            return url;
        } catch (Exception exception) {

        }
        // Reached only when building the URL threw; the request is then sent with a null URL.
        return null;
    }

    /**
     * 获取关注url
     *
     * @param uid
     * @param pageNum
     * @return
     */
    private String getTopicFollowListUrl(String uid, String pageNum) {
        // Builds the followed-topics URL the same way as the discussion URL, with the same
        // null-on-exception behaviour.
        try {
            String url = "https://h5.portal-host.example/api/".replace("api/", "");

            url += "topicApi/getMyFollowList?" + mContext.getString(R.string.sid);

            url += "&uid=" + uid;

            url += "&pageNum=" + pageNum;

            return url;
        } catch (Exception exception) {

        }
        return null;
    }

    /**
     * 获取关注话题
     *
     * @param uid
     * @param pageNum
     */
    public void getTopicFollowListData(final String uid, final String pageNum) {
        // The follow call is stored separately from the discussion call, so both lists can load at
        // once and detachView cancels each.
        myTopicFollowCall = BaseService.getInstance().simpleGetRequestRefer
                (getTopicFollowListUrl(uid, pageNum), new CallBackListener<String>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String result) {
                        // A blank success body leaves the view without any callback; only a
                        // failure reaches it with null.
                        if (myTopicFollowView != null && !StringUtils.isBlank(result)) {

                            TopicListBean topicListBean = TopicListBean.objectFromData(result);

                            myTopicFollowView.getTopicFollow(topicListBean);
                        }
                    }

                    @Override
                    public void onFail(String result) {
                        if (myTopicFollowView != null) {

                            myTopicFollowView.getTopicFollow(null);
                        }
                    }
                });
    }

    /**
     * 获取我的讨论
     *
     * @param uid
     * @param pageNum
     */
    public void getTopicDiscussListData(final String uid, final String pageNum) {
        // Each new call overwrites myTopicDiscussCall, so only the most recent discussion request
        // can be cancelled.
        myTopicDiscussCall = BaseService.getInstance().simpleGetRequestRefer
                (getTopicDiscussListUrl(uid, pageNum), new CallBackListener<String>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String result) {
                        if (myTopicDiscussView != null && !StringUtils.isBlank(result)) {
                            TopicDetailDiscussListResponse listResponse = TopicDetailDiscussListResponse.objectFromData(result);

                            myTopicDiscussView.getTopicDiscussList(listResponse);
                        }
                    }

                    @Override
                    public void onFail(String result) {
                        if (myTopicDiscussView != null) {
                            myTopicDiscussView.getTopicDiscussList(null);
                        }
                    }
                });
    }

    /**
     * The views are nulled so late callbacks are skipped; the calls are cancelled but their fields
     * are not cleared.
     */
    public void detachView() {
        if (myTopicDiscussView != null) {
            myTopicDiscussView = null;
        }

        if (myTopicFollowView != null) {
            myTopicFollowView = null;
        }

        if (myTopicDiscussCall != null) {
            myTopicDiscussCall.cancel();
        }

        if (myTopicFollowCall != null) {
            myTopicFollowCall.cancel();
        }
    }
}
