package com.midarel.libbleserver.ble.callback;

/**
 * Result of one write to a connected device, on the main thread. A device command succeeds when the
 * device acknowledges it; a raw write succeeds once every packet is on the air.
 */
public interface MidarelWriteCallback {

    /**
     * @param result what the device returned with its acknowledgement (a byte[]), or null for a raw
     *               write
     * @param cmd    the command that was written
     */
    void onWriteSuccess(Object result, int cmd);

    /**
     * @param errorCode one of the connection's ERROR_ codes, or the device's non-zero result code
     * @param cmd       the command that was written
     */
    void onWriteFailure(int errorCode, int cmd);
}
