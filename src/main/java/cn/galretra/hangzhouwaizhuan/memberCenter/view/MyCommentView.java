/*
 * View contract for a paged comment list: the first page and later pages arrive through separate
 * callbacks, with flags for more pages, network availability and whether paging is under way.
 */
package cn.galretra.hangzhouwaizhuan.memberCenter.view;

import cn.galretra.hangzhouwaizhuan.memberCenter.beans.MyComment;
import cn.galretra.hangzhouwaizhuan.welcome.view.base.BaseView;

import java.util.ArrayList;

public interface MyCommentView extends BaseView {
    void loadMyCommentData(ArrayList<MyComment.ListEntity> newsItemList);
    void loadNextData(ArrayList<MyComment.ListEntity> newsItemList);
    void setHasMoretData(boolean hasMore);

    void startLoadData(boolean hasNetwork, boolean isMore);
}
