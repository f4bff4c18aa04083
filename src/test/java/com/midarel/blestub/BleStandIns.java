package com.midarel.blestub;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.shadows.ShadowBluetoothGatt;

/**
 * Puts a BLE device stand-in behind Robolectric's Bluetooth shadows: its advertisement is heard by
 * the next scan, and a GATT connection to its address reaches it.
 */
public final class BleStandIns {
    private BleStandIns() {
    }

    public static void install(BluetoothAdapter adapter, BleDeviceStandIn standIn) {
        BluetoothDevice device = adapter.getRemoteDevice(standIn.getMacAddress());
        // Runs inside connectGatt, for this address only, and gives the new gatt the device's
        // service and notifications.
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
            shadowGatt.addDiscoverableService(standIn.gattService());
            shadowGatt.allowCharacteristicNotification(standIn.notifyCharacteristic());
            // The app's callback, taken from the shadow, goes to answering; the shadow then calls
            // what answering returns.
            shadowGatt.setGattCallback(standIn.answering(gatt, shadowGatt.getGattCallback()));
            // The link comes up after connectGatt has returned, as on a device.
            new Handler(Looper.getMainLooper()).post(() -> shadowGatt.notifyConnection(standIn.getMacAddress()));
        });
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(standIn.scanResult(device, -55));
    }
}
