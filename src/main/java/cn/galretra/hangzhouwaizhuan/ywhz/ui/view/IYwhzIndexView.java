/*
 * View callbacks for two separate loads, index data and recommended articles; each has a success
 * method taking a bean and a failure method taking a message.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.ui.view;

import cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzIndexListBean;
import cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzRecommendListBean;

public interface IYwhzIndexView {
    void showIndexDataSuccessView(YwhzIndexListBean ywhzIndexListBean);

    void showIndexDataFaileView(String result);

    void showRecommendArticleListSuccessView(YwhzRecommendListBean ywhzRecommendListBean);

    void showRecommendArticleListFaileView(String result);
}
