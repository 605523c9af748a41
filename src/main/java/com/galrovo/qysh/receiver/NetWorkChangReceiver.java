/*
 * A broadcast receiver that only logs. It reports Wi-Fi state changes as a number and connectivity
 * changes as connected or disconnected, with a label for mobile or Wi-Fi networks. It keeps no
 * state and sends nothing on.
 */
package com.galrovo.qysh.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

public class NetWorkChangReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            // 0 is the fallback when the extra is missing.
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);

            Log.e("NetWorkChangReceiver", "wifiState:" + wifiState);
        }

        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {

            // 检查网络连接类型
            NetworkInfo info = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            if (info != null) {
                if (NetworkInfo.State.CONNECTED == info.getState() && info.isAvailable()) {
                    // A connected network of any other type is not logged.
                    if (info.getType() == ConnectivityManager.TYPE_WIFI
                            || info.getType() == ConnectivityManager.TYPE_MOBILE) {

                        Log.e("NetWorkChangReceiver", getConnectionType(info.getType()) + "当前网络已连接");
                    }
                } else {
                    // This runs when the network is not connected or not available; the label is
                    // empty for types other than mobile or Wi-Fi.
                    Log.e("NetWorkChangReceiver", getConnectionType(info.getType()) + "当前网络已断开");
                }
            }
        }
    }

    /**
     * Maps a ConnectivityManager type to a Chinese label and returns an empty string for any other
     * type.
     */
    private String getConnectionType(int type) {
        String connType = "";
        if (type == ConnectivityManager.TYPE_MOBILE) {
            connType = "网络数据";
        } else if (type == ConnectivityManager.TYPE_WIFI) {
            connType = "WIFI网络";
        }
        return connType;
    }
}
