package com.bravizo.model.listener;

/**
 * 锁定竖屏。设置了它的播放器进入全屏时不旋转activity，而是把自己铺满父布局；回到小屏时按屏幕宽度 16:9 设置高度。
 */
public interface LockPortraitListener {
}
