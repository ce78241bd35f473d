/*
 * Callbacks a screen implements so the payment presenter can show loading, show tips and close the
 * screen.
 */
package cn.galretra.hangzhouwaizhuan.wxapi.view;

public interface WXPayEntryView {
    void showLoading();

    void hideLoading();

    void showTips(String tips);

    void finish();
}
