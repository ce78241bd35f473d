/*
 * Presenter that fetches the hot and the normal comment lists from URLs the caller builds, through
 * BaseService. It hands each parsed list to the CommentView. Both requests share one parser that
 * never returns null, and both failure paths still pass an empty list, so the view gets a data
 * callback on success and on failure alike. Only the normal request drives paging and the loading
 * indicator. After detachView the view reference is null and late callbacks skip the view.
 */
package cn.galretra.hangzhouwaizhuan.comment.presenter;

import cn.galretra.hangzhouwaizhuan.comment.bean.NewsComment;
import cn.galretra.hangzhouwaizhuan.comment.view.CommentView;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.welcome.presenter.Presenter;

import com.galvovex.newaircloudCommon.util.Loger;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 加载热门评论和普通评论。地址由调用者拼好（getHotComments? / getComments?），结果中的list交给CommentView。
 */
public class CommentPresenterIml implements Presenter {

    /**
     * 普通评论一页的条数，满一页时认为还有更多
     */
    private static final int PAGE_SIZE = 20;

    private CommentView commentView;
    /**
     * Each field holds only the latest request of its kind. A new request overwrites it, so
     * detachView cancels just the latest one.
     */
    private Call hotCommentsCall, nomalCommentsCall;

    public CommentPresenterIml(CommentView commentView) {
        this.commentView = commentView;
    }

    @Override
    public void initialized() {

    }

    /**
     * 热门评论。失败或没有数据时回调空列表，这样页面仍会和普通评论一起合并显示。
     */
    public void getHotComments(String url) {
        hotCommentsCall = BaseService.getInstance().simpleGetRequest(url, new CallBackListener<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String result) {
                List<NewsComment.ListEntity> hotComments = parseCommentList(result);
                if (commentView != null) {
                    commentView.getHotCommentsData(hotComments);
                }
            }

            @Override
            public void onFail(String result) {
                Loger.i("CommentPresenterIml", "-getHotComments-onFail-" + result);
                if (commentView != null) {
                    commentView.getHotCommentsData(new ArrayList<NewsComment.ListEntity>());
                    commentView.showError(result);
                }
            }
        });
    }

    /**
     * 普通评论。满一页（20条）时认为还有更多，下一页从最后一条评论的id开始。
     */
    public void getNomalComments(String url) {
        nomalCommentsCall = BaseService.getInstance().simpleGetRequest(url, new CallBackListener<String>() {
            @Override
            public void onStart() {
                if (commentView != null) {
                    commentView.showLoading();
                }
            }

            @Override
            public void onSuccess(String result) {
                List<NewsComment.ListEntity> comments = parseCommentList(result);
                if (commentView != null) {
                    // The last entry's commentID becomes the paging cursor. For 20 comments ending
                    // with id 1534, this passes true and "1534". For 7 comments it passes false,
                    // and an empty list gives "0".
                    String lastId = comments.size() > 0 ? String.valueOf(comments.get(comments.size() - 1).getCommentID()) : "0";
                    commentView.setHasMoretData(comments.size() >= PAGE_SIZE, lastId);
                    commentView.getNomalCommentsData(comments);
                    commentView.hideLoading();
                }
            }

            @Override
            public void onFail(String result) {
                Loger.i("CommentPresenterIml", "-getNomalComments-onFail-" + result);
                if (commentView != null) {
                    // Failure reports no further pages, with cursor "0".
                    commentView.setHasMoretData(false, "0");
                    commentView.getNomalCommentsData(new ArrayList<NewsComment.ListEntity>());
                    commentView.hideLoading();
                    commentView.showError(result);
                }
            }
        });
    }

    /**
     * 取出返回结果中的list，格式不对或为空时返回空列表
     */
    private List<NewsComment.ListEntity> parseCommentList(String result) {
        List<NewsComment.ListEntity> comments = null;
        if (!StringUtils.isBlank(result)) {
            try {
                NewsComment newsComment = NewsComment.objectFromData(result);
                if (newsComment != null) {
                    comments = newsComment.getList();
                }
            } catch (Exception e) {
                Loger.i("CommentPresenterIml", "-parseCommentList-" + e.getMessage());
            }
        }
        return comments != null ? comments : new ArrayList<NewsComment.ListEntity>();
    }

    public void detachView() {
        // Clearing the view first means callbacks that still arrive after this find it null and
        // touch nothing.
        if (commentView != null) {
            commentView = null;
        }
        if (hotCommentsCall != null) {
            hotCommentsCall.cancel();
        }
        if (nomalCommentsCall != null) {
            nomalCommentsCall.cancel();
        }
    }
}
