/*
 * Wraps an OrientationEventListener that startWatch creates once and then reuses. Each angle
 * reading is bucketed into portrait, landscape or reverse landscape. The listener is called only
 * when the bucket changes from a known previous one, and it is passed whether system auto-rotate
 * is on. stopWatch only disables sensor readings and keeps the last bucket. destroy also drops the
 * sensor wrapper and the callback, so a later startWatch builds a new wrapper but reports nothing
 * until a callback is set again.
 */
package com.bravizo.model.utils;

import android.content.Context;
import android.provider.Settings;
import android.view.OrientationEventListener;

/**
 * 屏幕方向监听。根据重力感应算出手机的朝向（竖屏、正向横屏、反向横屏），朝向改变时回调一次。
 * 回调参数表示系统的自动旋转是否打开：关着时用户锁定了方向，播放器不跟着感应切换。
 */
public class OrientationWatchDog {

    private enum Orientation {
        Port, Land, ReverseLand
    }

    private Context mContext;
    private OrientationEventListener mOrientationEventListener;
    private OnOrientationListener mOrientationListener;
    /**
     * 上一次的朝向；开始监听前为null，第一次读数只记录不回调
     */
    private Orientation mLastOrientation = null;

    public OrientationWatchDog(Context context) {
        // The application context keeps the sensor wrapper from holding an Activity.
        mContext = context.getApplicationContext();
    }

    public void setOnOrientationListener(OnOrientationListener listener) {
        mOrientationListener = listener;
    }

    /**
     * 开始监听
     */
    public void startWatch() {
        if (mOrientationEventListener == null) {
            mOrientationEventListener = new OrientationEventListener(mContext) {
                @Override
                public void onOrientationChanged(int orientation) {
                    onOrientation(orientation);
                }
            };
        }
        // enable() is called on every start; an already-enabled listener just stays enabled.
        mOrientationEventListener.enable();
    }

    /**
     * 停止监听
     */
    public void stopWatch() {
        if (mOrientationEventListener != null) {
            mOrientationEventListener.disable();
        }
    }

    /**
     * 停止监听并释放
     */
    public void destroy() {
        stopWatch();
        mOrientationEventListener = null;
        mOrientationListener = null;
    }

    private void onOrientation(int orientation) {
        // 手机平放时读不出角度
        if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return;
        }
        // 各方向之间留出30度的空隙，避免在边界上来回切换
        Orientation current;
        // Readings bucket as follows: 350 gives Port, 270 gives Land and 90 gives ReverseLand. A
        // reading of 45 falls in a gap and returns before mLastOrientation changes, so the last
        // bucket is kept.
        if (orientation <= 30 || orientation >= 330) {
            current = Orientation.Port;
        } else if (orientation >= 240 && orientation <= 300) {
            current = Orientation.Land;
        } else if (orientation >= 60 && orientation <= 120) {
            current = Orientation.ReverseLand;
        } else {
            return;
        }
        Orientation last = mLastOrientation;
        mLastOrientation = current;
        // The first valid reading only records the bucket. Repeats of the same bucket are ignored.
        if (last == null || last == current || mOrientationListener == null) {
            return;
        }
        // The setting is read on each change, so toggling auto-rotate takes effect without
        // restarting the watch.
        boolean isSensor = isAutoRotateOn();
        if (current == Orientation.Port) {
            mOrientationListener.changedToPortrait(isSensor);
        } else if (current == Orientation.Land) {
            mOrientationListener.changedToLandForwardScape(isSensor);
        } else {
            mOrientationListener.changedToLandReverseScape(isSensor);
        }
    }

    private boolean isAutoRotateOn() {
        // A value of 1 means auto-rotate is on. A missing setting defaults to 0 and counts as off.
        return Settings.System.getInt(mContext.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }

    /**
     * 朝向变化
     */
    public interface OnOrientationListener {
        /**
         * 变为正向横屏
         *
         * @param isSensor 系统自动旋转是否打开
         */
        void changedToLandForwardScape(boolean isSensor);

        /**
         * 变为反向横屏
         */
        void changedToLandReverseScape(boolean isSensor);

        /**
         * 变为竖屏
         */
        void changedToPortrait(boolean isSensor);
    }
}
