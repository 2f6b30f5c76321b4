/*
 * Reports whether the device has a connected network, using ConnectivityManager's active network.
 */
package com.gy.mbaselibrary.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionHttp {
    /**
     * Whether a network is connected now.
     */
    public static boolean connection_Internet(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the info is null, so the result is false.
        return info != null && info.isConnected();
    }
}
