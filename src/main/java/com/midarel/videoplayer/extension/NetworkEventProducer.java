/*
 * Tracks the device's connection type between start and stop and pushes only real changes to the
 * Sender. start notes the current type as a baseline in mState and registers for connectivity
 * broadcasts; each broadcast reads the active network again and compares it with mState. The
 * mStarted flag keeps repeated start or stop calls from registering twice or unregistering a
 * receiver that is not registered. getNetworkState is static, so other code can read the current
 * category without starting a watcher.
 */
package com.midarel.videoplayer.extension;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * Watches the connection and reports each change of its kind to the player's receivers as
 * "network_state": -1 none, 1 wifi (or ethernet), 2 for 2G, 3 for 3G, 4 for 4G/5G mobile data.
 * Players make one when PlayerConfig.setUseDefaultNetworkEventProducer(true).
 */
public class NetworkEventProducer {

    public static final String KEY_NETWORK_STATE = "network_state";

    public static final int NETWORK_STATE_NONE = -1;
    public static final int NETWORK_STATE_WIFI = 1;
    public static final int NETWORK_STATE_2G = 2;
    public static final int NETWORK_STATE_3G = 3;
    public static final int NETWORK_STATE_4G = 4;

    /** Where the changes go. */
    public interface Sender {
        void sendData(String key, Object data);
    }

    private final Context mContext;
    private final Sender mSender;
    private int mState;
    private boolean mStarted;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast's contents are not used; the state is read again, so Wi-Fi to LTE
            // sends 4, while LTE to NR (both 4) sends nothing.
            int state = getNetworkState(mContext);
            if (state != mState) {
                mState = state;
                mSender.sendData(KEY_NETWORK_STATE, state);
            }
        }
    };

    public NetworkEventProducer(Context context, Sender sender) {
        // The application context keeps the registration from holding on to an activity.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mSender = sender;
    }

    /** Notes the connection as it is now; only later changes are sent. */
    @SuppressWarnings("deprecation")
    public void start() {
        if (mStarted) {
            return;
        }
        mStarted = true;
        // The baseline means the first broadcast after registering sends nothing unless the
        // connection category really differs.
        mState = getNetworkState(mContext);
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Sent by the system only, which reaches a receiver that is not exported.
            mContext.registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(mReceiver, filter);
        }
    }

    public void stop() {
        // Unregistering a receiver that was never registered throws IllegalArgumentException,
        // which this check avoids.
        if (!mStarted) {
            return;
        }
        mStarted = false;
        mContext.unregisterReceiver(mReceiver);
    }

    @SuppressWarnings("deprecation")
    public static int getNetworkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        // No active network, or one still connecting, counts as none.
        if (info == null || !info.isConnected()) {
            return NETWORK_STATE_NONE;
        }
        // Any connection that is not mobile, such as Wi-Fi or Ethernet, counts as wifi.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NETWORK_STATE_WIFI;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return NETWORK_STATE_2G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
            case TelephonyManager.NETWORK_TYPE_NR:
                return NETWORK_STATE_4G;
            // Mobile subtypes not listed above, including unknown ones, count as 3G.
            default:
                return NETWORK_STATE_3G;
        }
    }
}
