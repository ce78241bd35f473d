/*
 * Presenter that posts a caller-built comment map to submitComment through BaseService. It reports
 * the result to CommitCommentView as a success flag plus an openStatus. Each callback path ends in
 * a single isCommitCommentSucess call while the view is set. A network failure gives false and -1.
 * A blank answer, or one that is not JSON, also gives false and -1.
 */
package cn.galretra.hangzhouwaizhuan.comment.presenter;

import cn.galretra.hangzhouwaizhuan.comment.view.CommitCommentView;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.welcome.presenter.Presenter;

import com.galvovex.newaircloudCommon.util.Loger;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 提交评论：把页面拼好的评论内容（sid、rootID、parentID、sourceType、articleType、topic、content、
 * userID、userName）POST到submitComment，结果交给CommitCommentView。
 */
public class CommitCommentPresenterIml implements Presenter {

    private CommitCommentView commitCommentView;

    public CommitCommentPresenterIml(CommitCommentView commitCommentView) {
        this.commitCommentView = commitCommentView;
    }

    @Override
    public void initialized() {

    }

    /**
     * 返回{"success":true,"openStatus":1}时评论已直接公开；openStatus为其它值时需要审核，没有该字段时为-1。
     */
    public void commintComment(HashMap commentMap) {
        // The map is passed on unchanged, so the caller must fill every key the server expects.
        BaseService.getInstance().simplePostRequest("submitComment?", commentMap, new CallBackListener<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String result) {
                boolean isSuccess = false;
                int openStatus = -1;
                if (!StringUtils.isBlank(result)) {
                    try {
                        JSONObject json = new JSONObject(result);
                        // optBoolean gives false when "success" is missing or not a boolean. For
                        // example, {"openStatus":1} reports false with openStatus 1.
                        isSuccess = json.optBoolean("success");
                        openStatus = json.optInt("openStatus", -1);
                    } catch (Exception e) {
                        Loger.i("CommitCommentPresenterIml", "-commintComment-" + e.getMessage());
                    }
                }
                if (commitCommentView != null) {
                    commitCommentView.isCommitCommentSucess(isSuccess, openStatus);
                }
            }

            @Override
            public void onFail(String result) {
                if (commitCommentView != null) {
                    commitCommentView.isCommitCommentSucess(false, -1);
                }
            }
        });
    }
}
