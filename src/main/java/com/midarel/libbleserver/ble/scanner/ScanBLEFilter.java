package com.midarel.libbleserver.ble.scanner;

import android.bluetooth.le.ScanFilter;
import android.os.ParcelUuid;

import com.midarel.libbleserver.ble.entity.ScanBLEResult;

import java.util.UUID;

/**
 * Narrows a BLEScanner to advertisements that carry service data under one UUID and/or come from
 * one MAC address; a null criterion matches anything.
 */
public class ScanBLEFilter {
    private final UUID serviceDataUuid;
    private final String deviceAddress;

    /**
     * Either criterion may be null. With both null, every advertisement matches.
     */
    public ScanBLEFilter(UUID serviceDataUuid, String deviceAddress) {
        this.serviceDataUuid = serviceDataUuid;
        this.deviceAddress = deviceAddress;
    }

    /** The same criteria for the controller, so that unwanted advertisements never wake the app. */
    ScanFilter toScanFilter() {
        ScanFilter.Builder builder = new ScanFilter.Builder();
        if (serviceDataUuid != null) {
            // Empty data matches any service data sent under the UUID.
            builder.setServiceData(new ParcelUuid(serviceDataUuid), new byte[0]);
        }
        if (deviceAddress != null) {
            // ScanFilter.Builder rejects an address that is not upper-case, colon-separated hex.
            builder.setDeviceAddress(deviceAddress.toUpperCase(java.util.Locale.US));
        }
        return builder.build();
    }

    boolean matches(ScanBLEResult result) {
        // Ignoring case matches the upper-case form given to the controller.
        if (deviceAddress != null && !deviceAddress.equalsIgnoreCase(result.getMacAddress())) {
            return false;
        }
        // Any service data under the UUID matches, including empty data, as on the controller.
        return serviceDataUuid == null || result.getServiceData(serviceDataUuid) != null;
    }
}
