/*
 * Callbacks through which a comment-list presenter hands a screen its hot and normal comments and
 * reports whether more follow after a given last id.
 */
package cn.galretra.hangzhouwaizhuan.comment.view;

import cn.galretra.hangzhouwaizhuan.comment.bean.NewsComment;
import cn.galretra.hangzhouwaizhuan.welcome.view.base.BaseView;

import java.util.List;

public interface CommentView extends BaseView {
    /**
     * 热门评论数据
     */
    void getHotCommentsData(List<NewsComment.ListEntity> hotCommentData);

    /**
     * 普通评论数据
     */
    void getNomalCommentsData(List<NewsComment.ListEntity> nomalCommentData);

    /**
     * 设置还有更多数据
     */
    void setHasMoretData(boolean hasMore,String lastId);

}
