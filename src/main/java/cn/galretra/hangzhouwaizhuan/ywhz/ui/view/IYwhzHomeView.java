/*
 * View callbacks for column list loading: the list bean on success, a message string on failure.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.ui.view;

import cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzColumnListBean;

public interface IYwhzHomeView {

    void showColumnListSuccessView(YwhzColumnListBean ywhzColumnListBean);

    void showColumnListFaileView(String result);

}
