/*
 * View callbacks for sub-column loading: the bean on success, a message string on failure.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.ui.view;

import cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzSubColumnListBean;

public interface IYwhzDepartmentView {

    void showNewsSubColumnListSuccessView(YwhzSubColumnListBean ywhzSubColumnListBean);

    void showNewsSubColumnListFaileView(String result);

}
