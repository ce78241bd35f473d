/*
 * Adds start, success and failure hooks for an upload step to the request callbacks.
 */
package cn.galretra.hangzhouwaizhuan.digital.model;

public interface CallBackUploadPicListener<T> extends CallBackListener<T> {
    /**
     * 上传开始回调
     */
    void onUploadStart();

    /**
     * 上传成功回调
     */
    void onUploadSuccess(T data);

    /**
     * 上传失败回调
     */
    void onUploadFail(T data);
}
