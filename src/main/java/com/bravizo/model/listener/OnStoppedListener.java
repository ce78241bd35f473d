/*
 * Declares one no-argument callback, onStop, for callers to implement.
 */
package com.bravizo.model.listener;

/**
 * 播放器停止的回调
 */
public interface OnStoppedListener {

    void onStop();
}
