package com.midarel.libbleserver.ble.callback;

import com.midarel.libbleserver.ble.entity.BLEDevice;

/**
 * Result of {@code connect(password, callback)} on a Midarel connection. Every call is made on the
 * main thread. A connection reports either onConnectedSuccess, once the device has accepted the
 * password, or onConnectedFailure; onDisconnected follows once when the link ends, whether the
 * device dropped it or {@code disconnect()} was called.
 */
public interface MidarelConnectionCallback {

    /**
     * @param bleDevice the device as the connection knows it after the password was accepted
     * @param cmd       the command that opened the session (the connection's CMD_AUTH)
     */
    void onConnectedSuccess(BLEDevice bleDevice, int cmd);

    /**
     * @param errorCode one of the connection's ERROR_ codes, or the device's refusal code
     */
    void onConnectedFailure(int errorCode);

    /**
     * This carries no reason, so a drop by the device and a call to disconnect() look the same.
     */
    void onDisconnected();
}
