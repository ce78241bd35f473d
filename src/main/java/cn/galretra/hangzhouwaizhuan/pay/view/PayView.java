package cn.galretra.hangzhouwaizhuan.pay.view;

/**
 * 支付（赞赏、付费阅读）结果回调。
 */
public interface PayView {
    /**
     * @param isSuccess 是否支付成功
     * @param msg       支付结果信息（成功时为订单号等交给网页的内容）
     */
    void payCallback(boolean isSuccess, String msg);
}
