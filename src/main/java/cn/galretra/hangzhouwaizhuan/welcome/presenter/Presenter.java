/*
 * Base contract for welcome-screen presenters, declaring one initialization hook.
 */
package cn.galretra.hangzhouwaizhuan.welcome.presenter;

public interface Presenter {

    /**
     * 首页初始化
     */
    void initialized();
}
