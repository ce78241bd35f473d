/*
 * View callbacks for search: the result bean on success, a message string on failure.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.ui.view;

import cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzSearchResultBean;

public interface IYwhzSearchResultView {

    void showSearchResultSuccessView(YwhzSearchResultBean ywhzSearchResultBean);

    void showSearchResultFaileView(String result);

}
