package com.midarel.libbleserver.ble.entity;

import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.ParcelUuid;

import java.util.UUID;

/**
 * One advertisement heard by BLEScanner: who sent it and what it held.
 */
public class ScanBLEResult {
    private final String macAddress;
    private final ScanRecord scanRecord;

    public ScanBLEResult(ScanResult scanResult) {
        this.macAddress = scanResult.getDevice().getAddress();
        // May be null, and then both getters return null.
        this.scanRecord = scanResult.getScanRecord();
    }

    public String getMacAddress() {
        return macAddress;
    }

    /** Service data sent under the given 16- or 128-bit service UUID, or null. */
    public byte[] getServiceData(UUID serviceUuid) {
        // A 16-bit UUID is passed in its 128-bit base form, as MIDAREL_SERVICE_DATA_UUID is.
        return scanRecord == null ? null : scanRecord.getServiceData(new ParcelUuid(serviceUuid));
    }

    /** Manufacturer data (after the company identifier) of the given company, or null. */
    public byte[] getManufacturerData(int companyId) {
        return scanRecord == null ? null : scanRecord.getManufacturerSpecificData(companyId);
    }
}
