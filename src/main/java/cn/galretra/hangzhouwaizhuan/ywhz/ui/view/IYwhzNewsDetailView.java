/*
 * View callbacks for news detail loading: the detail bean on success, a message string on failure.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.ui.view;

import cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzNewsDetailBean;

public interface IYwhzNewsDetailView {

    void showNewsDetailSuccessView(YwhzNewsDetailBean ywhzNewsCommentBean);

    void showNewsDetailFaileView(String result);

}
