package com.midarel.common.server.bean;

import java.io.Serializable;

/**
 * A device found nearby, as the radar-like DeviceNearlyLayout places it: the server fields, plus
 * the point the layout gave it (xy) and whether its card is open, both kept across refreshes.
 */
public class DeviceInfo implements Serializable {
    private String sn;
    private String deviceType;
    private String mergeType;
    private long updatedTime;

    /**
     * Not from the server: the layout sets it, and keeping it holds the device at the same point
     * across refreshes.
     */
    public int[] xy;
    /**
     * Also layout state; it stays false until the card is opened.
     */
    public boolean isOpened;

    public String getSn() {
        return sn;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getMergeType() {
        return mergeType;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }
}
