package com.bravizo.model.widget;

/**
 * 播放器的屏幕模式：Small 为小屏（竖屏内嵌），Full 为全屏（横屏或铺满父布局）。
 */
public enum AliyunScreenMode {
    Small,
    Full
}
