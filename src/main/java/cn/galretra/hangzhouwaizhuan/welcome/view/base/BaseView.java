package cn.galretra.hangzhouwaizhuan.welcome.view.base;

/**
 * Presenter下的各view接口的基类，可根据自己的需求封装显示的进度条
 */

public interface BaseView {

    /**
     * 显示加载显示效果
     */
    void showLoading();

    /**
     * 隐藏加载显示效果
     */
    void hideLoading();

    /**
     * 网络请求失败
     */
    void showError(String msg);

    /**
     * 网络请求异常
     */
    void showException(String msg);

    /**
     * 网络连接失败
     */
    void showNetError();

}
