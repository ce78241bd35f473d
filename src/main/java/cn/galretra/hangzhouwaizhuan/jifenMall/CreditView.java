/*
 * Receives the mall address from CreditPresenterIml: the decrypted URL, null when the reply is
 * unusable, or an empty string when the request fails.
 */
package cn.galretra.hangzhouwaizhuan.jifenMall;

public interface CreditView {
    //获取积分商城的地址
    void getHomeMallUrl(String result);
}
