package com.midarel.libbleserver.ble.entity;

/**
 * A Midarel sensor (advertisement class {@link #TYPE_SENSOR}): it takes configuration and firmware
 * through MidarelDeviceConnection.
 */
public class MidarelDevice extends BLEDevice {

    /**
     * The type is always TYPE_SENSOR. Serial and address are set afterwards.
     */
    public MidarelDevice() {
        super(TYPE_SENSOR);
    }
}
