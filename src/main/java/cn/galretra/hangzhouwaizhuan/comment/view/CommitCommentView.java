/*
 * Callback reporting whether a comment commit succeeded, along with a comment count.
 */
package cn.galretra.hangzhouwaizhuan.comment.view;

import cn.galretra.hangzhouwaizhuan.welcome.view.base.BaseView;

public interface CommitCommentView extends BaseView {
    /**
     * 回复状态接口
     */
    void isCommitCommentSucess(boolean isCommit,int commentCount);
}
