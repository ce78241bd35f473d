/*
 * Callbacks returning raw string results of the token initialisation and login requests.
 */
package cn.galretra.hangzhouwaizhuan.home.view;

public interface YouZanView {
    //初始化token返回数据
    public void initTokenView(String result);
    //登陆请求返回
    public void loginView(String result);
}
