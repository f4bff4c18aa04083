/*
 * Tracks the device's connectivity and passes each change to registered listeners. After init
 * supplies a Context, registerNetworkChangedListener attaches NetworkConnectChangedReceiver for
 * connectivity broadcasts. Each broadcast is reduced to WIFI, MOBILE or NO_NETWORK and handed to
 * notifyNetworkChanged, which records it in mCurrentNetState and calls every listener in
 * mNetworkChangedListenerList. NetworkCallback feeds the same path from ConnectivityManager
 * callbacks, and isNetWorkAvailable is a separate one-off check.
 */
package com.midarel.common.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.JvmStatic

object NetworkUtil {

    private var mNetworkCallback: NetworkCallback? = null
    private var mNetworkConnectChangedReceiver: NetworkConnectChangedReceiver? = null
    private var mContext: Context? = null
    /**
     * Copy-on-write list: notification iterates a snapshot, so a listener may add or remove
     * listeners inside onNetworkChanged without disturbing the loop; duplicates are kept and each
     * copy is called.
     */
    private val mNetworkChangedListenerList = CopyOnWriteArrayList<NetworkChangedListener>()
    private var mConnectivityManager: ConnectivityManager? = null
    /**
     * Last state passed to notifyNetworkChanged; stays null until the first notification.
     */
    var mCurrentNetState: NetState? = null

    interface NetworkChangedListener {
        fun onNetworkChanged(netState: NetState?)
    }

    @JvmStatic
    fun init(context: Context) {
        // Must run before registerNetworkChangedListener or isNetWorkAvailable; without a context,
        // isNetWorkAvailable returns false and registration attaches nothing.
        mContext = context
    }

    fun isNetWorkAvailable(): Boolean {
        // Returns true as soon as any entry from allNetworkInfo is CONNECTED, not only the active
        // network; returns false with no context or an empty array.
        val connectivity = mContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                ?: return false
        val info = connectivity.allNetworkInfo
        if (info != null && info.isNotEmpty()) {
            for (i in info.indices) {
                if (info[i].state == NetworkInfo.State.CONNECTED) {
                    return true
                }
            }
        }
        return false
    }

    fun registerNetworkChangedListener() {
        registerNetworkChangedBroadcast()
    }

    private fun registerNetworkChangedLevel21() {
        mNetworkCallback = NetworkCallback()
        // Dereferences mConnectivityManager with !!, so it has to be assigned before this runs;
        // results then arrive in NetworkCallback.
        mConnectivityManager!!.requestNetwork(NetworkRequest.Builder().build(), mNetworkCallback!!)
    }

    private fun registerNetworkChangedBroadcast() {
        mNetworkConnectChangedReceiver = NetworkConnectChangedReceiver()
        // Goes through mContext, so before init the receiver object is still created and stored
        // but never registered.
        mContext?.registerReceiver(mNetworkConnectChangedReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    fun unRegisterNetworkChangedListener() {
        // Only unregisters; the stored receiver is kept, and a later
        // registerNetworkChangedListener replaces it with a new one.
        if (mNetworkConnectChangedReceiver != null) {
            mContext?.unregisterReceiver(mNetworkConnectChangedReceiver)
        }
    }

    fun addNetworkChangedListener(networkChangedListener: NetworkChangedListener) {
        mNetworkChangedListenerList.add(networkChangedListener)
    }

    fun removeNetworkChangedListener(networkChangedListener: NetworkChangedListener) {
        // Removes one matching entry, so a listener added twice is still called once.
        mNetworkChangedListenerList.remove(networkChangedListener)
    }

    fun clearNetworkChangedListener() {
        mNetworkChangedListenerList.clear()
    }

    private fun notifyNetworkChanged(netState: NetState) {
        mCurrentNetState = netState
        for (networkChangedListener in mNetworkChangedListenerList) {
            networkChangedListener.onNetworkChanged(netState)
        }
    }

    class NetworkConnectChangedReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Any other broadcast action is ignored.
            if (ConnectivityManager.CONNECTIVITY_ACTION == intent?.action) {
                val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val info = connectivityManager.activeNetworkInfo
                if (info != null) {
                    if (info.isConnected) {
                        // A connected network that is neither Wi-Fi nor mobile produces no
                        // notification, so mCurrentNetState keeps its previous value.
                        if (info.type == ConnectivityManager.TYPE_WIFI) {
                            notifyNetworkChanged(NetState.WIFI)
                        } else if (info.type == ConnectivityManager.TYPE_MOBILE) {
                            notifyNetworkChanged(NetState.MOBILE)
                        }
                    } else {
                        notifyNetworkChanged(NetState.NO_NETWORK)
                    }
                } else {
                    // A missing active network counts as no network, the same as a disconnected
                    // one.
                    notifyNetworkChanged(NetState.NO_NETWORK)
                }
            }
        }
    }

    class NetworkCallback : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            val networkCapabilities = mConnectivityManager!!.getNetworkCapabilities(network)
            // Wi-Fi wins when a network reports both transports; any other transport notifies
            // nothing.
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                notifyNetworkChanged(NetState.WIFI)
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                notifyNetworkChanged(NetState.MOBILE)
            }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            // Every lost network reports NO_NETWORK, even if another network is still up.
            notifyNetworkChanged(NetState.NO_NETWORK)
        }

    }
}
