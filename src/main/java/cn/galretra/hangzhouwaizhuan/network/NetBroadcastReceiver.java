/*
 * Listens for connectivity broadcasts and reports a numeric network status to the single monitor
 * registered through setStatusMonitor, which may be unset.
 */
package cn.galretra.hangzhouwaizhuan.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import cn.galretra.hangzhouwaizhuan.util.NetworkUtils;

public class NetBroadcastReceiver extends BroadcastReceiver {

    private NetStatusMonitor netStatusMonitor;

    @Override

    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Other actions are ignored, and with no monitor set the broadcast is dropped.
        if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            if (this.netStatusMonitor != null) {
                // Checks run in order: no available network gives 3, an available network that is
                // not Wi-Fi gives 2, and Wi-Fi gives 1.
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    this.netStatusMonitor.onNetChange(3);
                } else if (!NetworkUtils.isWifi(context)) {
                    this.netStatusMonitor.onNetChange(2);
                } else if (NetworkUtils.isWifi(context)) {
                    this.netStatusMonitor.onNetChange(1);
                }
            }
        }
    }

    public void setStatusMonitor(NetStatusMonitor netStatusMonitor) {
        this.netStatusMonitor = netStatusMonitor;
    }

    public interface NetStatusMonitor {
        void onNetChange(int status);//1：WIFI网络;2：移动网络;3：无网络
    }
}
