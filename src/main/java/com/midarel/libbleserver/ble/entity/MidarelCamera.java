package com.midarel.libbleserver.ble.entity;

/**
 * A Midarel camera, AI box or lock (advertisement class {@link #TYPE_CAMERA}): it takes its network
 * and server settings through MidarelCameraConnection. Callers that know the camera's MAC address
 * from its serial number build one directly and set the address.
 */
public class MidarelCamera extends BLEDevice {

    /**
     * The type is always TYPE_CAMERA. Serial and MAC address are set afterwards.
     */
    public MidarelCamera() {
        super(TYPE_CAMERA);
    }
}
