/*
 * Keeps one process-wide flag of network state. The callback sets it on onAvailable and clears it
 * on onLost, but only after one of the register methods has handed the callback to
 * ConnectivityManager; until then it keeps its starting value.
 */
package com.jalrabex.store;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;

/**
 * Follows the device's connection through ConnectivityManager callbacks; isNetworkConnected is
 * what the screens read.
 */
public class CheckNetwork {

    /**
     * Starts true, so a screen that reads it before any callback assumes a connection. It is
     * volatile so that a write from the callback thread is seen by readers on other threads.
     */
    public static volatile boolean isNetworkConnected = true;

    private final ConnectivityManager connectivityManager;
    private final ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            isNetworkConnected = true;
        }

        @Override
        public void onLost(Network network) {
            isNetworkConnected = false;
        }
    };

    public CheckNetwork(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Each instance owns one callback, and ConnectivityManager throws if the same callback is
     * registered twice, so only one of these two methods may be called, and only once.
     */
    public void registerDefaultNetworkCallback() {
        connectivityManager.registerDefaultNetworkCallback(callback);
    }

    /**
     * The flag follows whichever matching network was last reported available or lost.
     */
    public void registerNetworkCallback() {
        connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), callback);
    }
}
