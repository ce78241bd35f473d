/*
 * Declares one no-argument callback, onAutoPlayStarted, for callers to implement.
 */
package com.bravizo.model.listener;

/**
 * 自动播放开始的回调
 */
public interface OnAutoPlayListener {

    void onAutoPlayStarted();
}
