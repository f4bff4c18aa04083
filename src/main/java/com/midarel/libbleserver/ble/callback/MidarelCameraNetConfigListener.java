package com.midarel.libbleserver.ble.callback;

/**
 * Receives what a camera sends back after a write through MidarelCameraConnection.writeBytes. The
 * camera answers in notifications of at most one packet each, so a reply may come in pieces.
 */
public interface MidarelCameraNetConfigListener {

    /**
     * Called with each notification, in order. Returns true once the bytes received so far make a
     * whole reply; until then the connection keeps waiting for the rest.
     */
    boolean onReceiveCameraNetConfigResult(byte[] data);

    /**
     * No whole reply came: the camera did not answer in time or the link dropped while waiting.
     *
     * @param errorCode the connection's ERROR_TIMEOUT or ERROR_DISCONNECTED
     * @param cmd       the write that was waiting for its reply
     */
    void onReceiveCameraNetConfigFail(int errorCode, int cmd);
}
