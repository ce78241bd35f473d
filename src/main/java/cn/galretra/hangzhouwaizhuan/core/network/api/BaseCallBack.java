package cn.galretra.hangzhouwaizhuan.core.network.api;

import retrofit2.Callback;

/**
 * 基础回调⬇️
 */
public interface BaseCallBack<T> extends Callback {
    /**
     * 当网络请求之前在主线程回调的方法
     */
     void onStart();
}
