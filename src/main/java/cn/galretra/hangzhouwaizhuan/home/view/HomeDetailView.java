/*
 * Callback delivering the raw response string from sendWxSubMsgResult to the detail screen.
 */
package cn.galretra.hangzhouwaizhuan.home.view;

public interface HomeDetailView {
    //稿件详情界面结果展示
    public void sendWxSubMsgResult(String response);
}
