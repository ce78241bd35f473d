/*
 * Gives theme-able views a setTheme method and a default error display. The default forwards the
 * error only when the implementer is a ViewGroup, and then only to TipsView instances among its
 * direct children. TipsViews nested deeper are not searched, and any other implementer does
 * nothing.
 */
package com.bravizo.model.theme;

import android.view.View;
import android.view.ViewGroup;

import com.bravizo.model.tipsview.TipsView;
import com.bravizo.model.widget.AliyunVodPlayerView;

/**
 * 播放器各层view的主题
 */
public interface ITheme {

    /**
     * 设置主题
     */
    void setTheme(AliyunVodPlayerView.Theme theme);

    /**
     * 显示播放错误的提示。实现者是一个ViewGroup时，交给它里面的提示view（TipsView）显示。
     *
     * @param errorCode  错误码
     * @param errorEvent 错误码的十六进制文本
     * @param errorMsg   给用户看的错误信息
     */
    default void showErrorTipView(int errorCode, String errorEvent, String errorMsg) {
        if (!(this instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) this;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TipsView) {
                ((TipsView) child).showErrorTipView(errorCode, errorEvent, errorMsg);
            }
        }
    }
}
