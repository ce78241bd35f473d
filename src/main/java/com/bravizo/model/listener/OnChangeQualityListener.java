package com.bravizo.model.listener;

/**
 * 切换清晰度的结果回调
 */
public interface OnChangeQualityListener {

    /**
     * @param finalQuality 切换后的清晰度
     */
    void onChangeQualitySuccess(String finalQuality);

    /**
     * @param code 错误码
     * @param msg  错误信息
     */
    void onChangeQualityFail(int code, String msg);
}
