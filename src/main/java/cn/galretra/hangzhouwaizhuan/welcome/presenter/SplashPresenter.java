/*
 * Splash presenter contract adding a config load that takes a push-launch flag.
 */
package cn.galretra.hangzhouwaizhuan.welcome.presenter;

public interface SplashPresenter  extends Presenter {
    /**
     *
     * 获取配置信息
     *
     */
    void loadConfigData(boolean isPush);

}
