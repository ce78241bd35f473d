/*
 * Classifies the active network as none, wifi or mobile, and while registered compares each
 * connectivity broadcast with the stored previous type. Only a change fires callbacks. Dropping to
 * none fires both disconnect callbacks. Moving between wifi and mobile fires the matching
 * NetChangeListener method, and leaving none fires onReNetConnected(true). startWatch primes the
 * previous type and registers, and stopWatch unregisters. mWatching makes repeated calls to either
 * do nothing.
 */
package com.bravizo.model.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络变化监听。startWatch 后收听系统的网络变化广播，与上一次的网络类型比较后回调：
 * wifi 变为移动网络、移动网络变为 wifi、断网，以及断网后重新连上。
 */
public class NetWatchdog {

    private static final int NET_NONE = 0;
    private static final int NET_WIFI = 1;
    private static final int NET_MOBILE = 2;

    private Context mContext;
    private NetChangeListener mNetChangeListener;
    private NetConnectedListener mNetConnectedListener;
    /**
     * Guards against registering twice and against unregistering a receiver that is not
     * registered, which throws IllegalArgumentException.
     */
    private boolean mWatching = false;
    /**
     * 上一次收到广播时的网络类型；开始监听时取当前网络
     */
    private int mLastNetType = NET_NONE;

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int netType = getNetType(context);
            int lastType = mLastNetType;
            // The stored type is updated before the equality check, so every broadcast, including
            // an unchanged one, leaves mLastNetType current.
            mLastNetType = netType;
            if (netType == lastType) {
                return;
            }
            // For any loss of connection both listeners hear about it, and the method returns
            // before the transition checks below.
            if (netType == NET_NONE) {
                if (mNetChangeListener != null) {
                    mNetChangeListener.onNetDisconnected();
                }
                if (mNetConnectedListener != null) {
                    mNetConnectedListener.onNetUnConnected();
                }
                return;
            }
            // For example, wifi to mobile fires only onWifiTo4G. None to mobile fires no change
            // callback, only the reconnect one below.
            if (lastType == NET_WIFI && netType == NET_MOBILE) {
                if (mNetChangeListener != null) {
                    mNetChangeListener.onWifiTo4G();
                }
            } else if (lastType == NET_MOBILE && netType == NET_WIFI) {
                if (mNetChangeListener != null) {
                    mNetChangeListener.on4GToWifi();
                }
            }
            // Only a move out of NET_NONE counts as reconnecting. A wifi-to-mobile switch does not
            // fire it.
            if (lastType == NET_NONE && mNetConnectedListener != null) {
                //断网后重新连上
                mNetConnectedListener.onReNetConnected(true);
            }
        }
    };

    public NetWatchdog(Context context) {
        // The application context keeps the registered receiver from holding an Activity. It also
        // means the receiver stays registered until stopWatch.
        mContext = context.getApplicationContext();
    }

    /**
     * 当前是否连着移动网络（2G/3G/4G）
     */
    public static boolean is4GConnected(Context context) {
        return getNetType(context) == NET_MOBILE;
    }

    private static int getNetType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return NET_NONE;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network, or one that is not yet connected, counts as none.
        if (info == null || !info.isConnected()) {
            return NET_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NET_WIFI;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return NET_MOBILE;
        }
        // Other network types, such as ethernet, also count as none, so switching to one fires the
        // disconnect callbacks.
        return NET_NONE;
    }

    public void setNetChangeListener(NetChangeListener listener) {
        mNetChangeListener = listener;
    }

    public void setNetConnectedListener(NetConnectedListener listener) {
        mNetConnectedListener = listener;
    }

    /**
     * 开始监听。已在监听时不重复注册。
     */
    public void startWatch() {
        if (mWatching) {
            return;
        }
        // The current type is read before registering, so the first broadcast is compared with
        // real state. A device that is already connected therefore does not report a false
        // reconnection.
        mLastNetType = getNetType(mContext);
        mContext.registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        mWatching = true;
    }

    /**
     * 停止监听
     */
    public void stopWatch() {
        if (!mWatching) {
            return;
        }
        mContext.unregisterReceiver(mReceiver);
        mWatching = false;
    }

    /**
     * 网络类型变化
     */
    public interface NetChangeListener {
        /**
         * wifi 变为移动网络
         */
        void onWifiTo4G();

        /**
         * 移动网络变为 wifi
         */
        void on4GToWifi();

        /**
         * 网络断开
         */
        void onNetDisconnected();
    }

    /**
     * 网络连接状态
     */
    public interface NetConnectedListener {
        /**
         * 断网后重新连上
         */
        void onReNetConnected(boolean isReconnect);

        /**
         * 网络断开
         */
        void onNetUnConnected();
    }
}
