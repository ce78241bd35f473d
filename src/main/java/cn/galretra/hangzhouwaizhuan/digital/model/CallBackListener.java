/*
 * Callback contract for asynchronous requests: start, then success or failure with data.
 */
package cn.galretra.hangzhouwaizhuan.digital.model;

public interface CallBackListener<T> {

    /**
     * 开始回调
     */
    void onStart();

    /**
     * 成功回调
     */
    void onSuccess(T data);

    /**
     * 失败回调
     */
    void onFail(T data);
}
