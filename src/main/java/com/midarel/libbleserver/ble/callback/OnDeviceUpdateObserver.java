package com.midarel.libbleserver.ble.callback;

/**
 * Progress of a firmware update started by MidarelDeviceConnection.startUpdate. Calls come on the
 * main thread and only while the connection's session is resumed (onSessionResume); progress made
 * while paused is not reported, but the final outcome is kept and given on the next resume. The
 * update ends with exactly one of onUpdateCompleted, onUpdateTimeout or onFailed. No argument is
 * ever null.
 */
public interface OnDeviceUpdateObserver {

    /** The device accepted the password and the image transfer is about to start. */
    void onEnteringDFU(String deviceMacAddress, String filePath, String msg);

    /**
     * One more block of the image is on the device.
     *
     * @param percent  share of the image transferred, 0..100
     * @param speed    speed of the last block, bytes per millisecond
     * @param avgSpeed average speed since the transfer began, bytes per millisecond
     */
    void onDFUTransfer(String deviceAddress, int percent, float speed, float avgSpeed, int currentPart, int partsTotal, String msg);

    /** The whole image is on the device, which is checking it. */
    void onUpdateValidating(String deviceMacAddress, String msg);

    /** The device took the image; the link is being closed. */
    void onDisconnecting();

    /**
     * One of the three endings; no other call of this observer follows for this update.
     */
    void onUpdateCompleted(String filePath, String deviceMacAddress, String msg);

    /**
     * The device stopped answering.
     *
     * @param code the connection's ERROR_TIMEOUT
     * @param data the command that was left without an answer (an Integer)
     */
    void onUpdateTimeout(int code, Object data, String msg);

    /**
     * This ends the update like the other two. A device that stops answering comes to
     * onUpdateTimeout, not here.
     */
    void onFailed(String deviceMacAddress, String errorMsg, Throwable e);
}
