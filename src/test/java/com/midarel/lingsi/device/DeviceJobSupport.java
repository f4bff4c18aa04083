package com.midarel.lingsi.device;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.midarel.blestub.BleDeviceStandIn;
import com.midarel.blestub.BleStandIns;
import com.midarel.lingsi.start.StartFlowSupport;

import org.robolectric.RuntimeEnvironment;

/**
 * What the device-screen tests share beside start.StartFlowSupport: Bluetooth switched on with
 * device stand-ins behind it.
 */
final class DeviceJobSupport extends StartFlowSupport {

    /**
     * Only static helpers; never instantiated.
     */
    private DeviceJobSupport() {
    }

    /** Switches Bluetooth on and puts the given device stand-ins within reach of the phone. */
    static BluetoothAdapter bluetoothWith(BleDeviceStandIn... devices) {
        Application app = RuntimeEnvironment.getApplication();
        // Both the Bluetooth and the location permissions are granted, so a permission check
        // against either set passes.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // The adapter reports enabled before any device is added.
        shadowOf(adapter).setEnabled(true);
        // With no devices given, Bluetooth is still on, with nothing in reach.
        for (BleDeviceStandIn device : devices) {
            BleStandIns.install(adapter, device);
        }
        return adapter;
    }
}
