package cn.galretra.hangzhouwaizhuan.core;

/**
 * 类描述：响应常量
 */
public class ResConstant {

    /**
     * 请求成功响应码
     */
    public static final int RESPONSE_SUCCESS_CODE = 1;

}
