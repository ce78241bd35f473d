/*
 * Fetches the detail of one question by qid and hands it to a detail view. The request goes
 * through BaseService.simpleGetRequest to an absolute URL, and the Call is kept in a field. On
 * success the same response text is parsed twice, into a list entry and a detail bean, and both
 * are delivered together; on failure the view gets two nulls.
 */
package cn.galretra.hangzhouwaizhuan.askbarPlus.presenter;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.askbarPlus.bean.AskBarPlusQuestListResponse;
import cn.galretra.hangzhouwaizhuan.askbarPlus.bean.AskBarQuestionDetailBean;
import cn.galretra.hangzhouwaizhuan.askbarPlus.view.MyAskBarQuestionDetailView;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.welcome.presenter.Presenter;

import com.galvovex.newaircloudCommon.util.Loger;

import retrofit2.Call;

public class MyAskBarQuestionDetailIml implements Presenter {
    private MyAskBarQuestionDetailView myAskBarQuestionDetailView;
    private Call myAskBarQuestionDetailCall;//网络请求

    public MyAskBarQuestionDetailIml(MyAskBarQuestionDetailView myAskBarQuestionView) {
        this.myAskBarQuestionDetailView = myAskBarQuestionView;
    }

    //获取问问派帖子详情
    public void getAskBarQuestionDetail(String qid) {
        // The URL always carries the sid resource, and qid is added only when it is not blank.
        String url = getAskBarQuestionDetailUrl(qid);
        myAskBarQuestionDetailCall = BaseService.getInstance().simpleGetRequest(url, new CallBackListener<String>() {
            @Override
            public void onSuccess(String res) {
                Loger.e("=========", "===success==" + res);
                if (myAskBarQuestionDetailView != null && !StringUtils.isBlank(res)) {
                    // Both objects are parsed from the same response text, so the view receives
                    // two shapes of one payload.
                    AskBarPlusQuestListResponse.ListEntity askBarQuestionList = AskBarPlusQuestListResponse.ListEntity.objectFromData(res);
                    AskBarQuestionDetailBean myAskBarRefusedBean = AskBarQuestionDetailBean.objectFromData(res);
                    myAskBarQuestionDetailView.getAskBarPlusQuestionDetail(askBarQuestionList, myAskBarRefusedBean);
                }
            }

            @Override
            public void onFail(String errMsg) {
                Loger.e("=========", "===fail==" + errMsg);
                if (myAskBarQuestionDetailView != null) {
                    // The view must accept null for both arguments, which marks the failure case.
                    myAskBarQuestionDetailView.getAskBarPlusQuestionDetail(null, null);
                }
            }

            @Override
            public void onStart() {

            }
        });
    }

    private String getAskBarQuestionDetailUrl(String qid) {
        String url = "https://h5.api.example/api/getAskBarPlusQuestionDetail?" + ReaderApplication.getInstace().getResources().getString(R.string.sid);
        // qid "88" appends "&qid=88"; a blank qid adds nothing, so the request carries sid alone.
        url += StringUtils.isBlank(qid) ? "" : "&qid=" + qid;
        Loger.e("====getAskBarQuestionDetailUrl====", "" + url);
        return url;
    }

    /**
     * Clears the view so a late response is ignored, and drops the stored Call reference.
     */
    public void detachView() {
        if (myAskBarQuestionDetailView != null) {
            myAskBarQuestionDetailView = null;
        }
        if (myAskBarQuestionDetailCall != null) {
            myAskBarQuestionDetailCall = null;
        }
    }

    @Override
    public void initialized() {

    }
}
