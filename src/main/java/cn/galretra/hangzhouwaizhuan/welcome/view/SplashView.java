/*
 * Callbacks through which the splash screen receives config data, splash content or its error, and
 * a request to close the app.
 */
package cn.galretra.hangzhouwaizhuan.welcome.view;

import cn.galretra.hangzhouwaizhuan.welcome.beans.ConfigResponse;
import cn.galretra.hangzhouwaizhuan.welcome.view.base.BaseView;
import cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzSpalshBean;

public interface SplashView extends BaseView{
    void loadSplashData(ConfigResponse splashBean);
    void showCloseApp();
    void showYwhzSpalshView(YwhzSpalshBean yszmBean);
    void showYwhzSpalshErrorView(String message);
}
