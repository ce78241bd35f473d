/*
 * View callbacks for news list loading: the list bean on success, a message on failure.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.ui.view;

import cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzNewsListBean;

public interface IYwhzNewsListView {

    void showNewsListSuccessView(YwhzNewsListBean ywhzNewsListBean);

    void showNewsListFaileView(String result);

}
