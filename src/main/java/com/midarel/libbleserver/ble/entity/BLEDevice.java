package com.midarel.libbleserver.ble.entity;

/**
 * A Midarel device found by the scanner or reached by a connection. The serial number comes from the
 * device's advertisement (or from the device itself once connected); the MAC address identifies it
 * on the air. Devices that also broadcast an iBeacon frame carry it in {@link #iBeacon}.
 */
public class BLEDevice {
    /** Advertisement class byte: a sensor, reached with MidarelDeviceConnection. */
    public static final int TYPE_SENSOR = 1;
    /** Advertisement class byte: a camera, AI box or lock, reached with MidarelCameraConnection. */
    public static final int TYPE_CAMERA = 2;

    /** The device's latest iBeacon frame, or null when it has sent none. */
    public IBeacon iBeacon;

    private final int type;
    private String sn;
    private String macAddress;

    /**
     * The advertised class byte as read, so it can be a value other than the TYPE_ constants. It
     * never changes, so a device that changes class is replaced by a new object.
     */
    public BLEDevice(int type) {
        this.type = type;
    }

    /**
     * Null until set. BLEDeviceManager sets it from the advertised serial with padding trimmed.
     */
    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    /** One of the TYPE_ constants. */
    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{sn=" + sn + ", mac=" + macAddress + ", type=" + type + ", iBeacon=" + iBeacon + "}";
    }
}
