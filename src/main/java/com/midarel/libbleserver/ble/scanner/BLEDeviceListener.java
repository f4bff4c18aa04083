package com.midarel.libbleserver.ble.scanner;

import java.util.ArrayList;

/**
 * What BLEDeviceManager reports about the devices around, on the main thread.
 */
public interface BLEDeviceListener<T> {

    /** A device was heard for the first time since scanning started. */
    void onNewDevice(T t);

    /** A device has not been heard for a while and is taken as gone. */
    void onGoneDevice(T t);

    /** At the end of every scan cycle: all devices currently around. */
    void onUpdateDevices(ArrayList<T> deviceList);
}
