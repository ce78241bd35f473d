package com.bravizo.model.interfaces;

/**
 * 播放器上层view（控制栏、手势层）共同的显示、隐藏和重置动作。
 */
public interface ViewAction {

    /**
     * 隐藏的方式
     */
    enum HideType {
        /**
         * 普通隐藏：之后可以再次显示
         */
        Normal
    }

    /**
     * 恢复到初始状态
     */
    void reset();

    /**
     * 显示
     */
    void show();

    /**
     * 隐藏
     *
     * @param hideType 隐藏的方式
     */
    void hide(HideType hideType);
}
