// Stands in for a Midarel BLE device at the far end of the radio link (no device exists under the
// JVM): it advertises the way Midarel devices do, serves the Midarel GATT service, and answers what
// the library writes to it. The runner hands the stand-in's scan result and GATT service to the
// platform's Bluetooth stand-ins (under Robolectric: ShadowBluetoothLeScanner / ShadowBluetoothGatt)
// and puts the callback of answering(...) between the platform and the library's callback.
package com.midarel.blestub;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.SystemClock;

import com.midarel.libbleserver.ble.connection.MidarelGattConnection;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

public abstract class BleDeviceStandIn {
    protected final String macAddress;
    protected final String sn;
    protected final String password;
    private final int deviceClass;
    private final BluetoothGattService service;
    private final BluetoothGattCharacteristic writeCharacteristic;
    private final BluetoothGattCharacteristic notifyCharacteristic;
    private int mtu = 23;

    protected BleDeviceStandIn(String macAddress, String sn, String password, int deviceClass) {
        this.macAddress = macAddress;
        this.sn = sn;
        this.password = password;
        this.deviceClass = deviceClass;
        service = new BluetoothGattService(MidarelGattConnection.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        writeCharacteristic = new BluetoothGattCharacteristic(MidarelGattConnection.WRITE_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        notifyCharacteristic = new BluetoothGattCharacteristic(MidarelGattConnection.NOTIFY_UUID,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notifyCharacteristic.addDescriptor(new BluetoothGattDescriptor(MidarelGattConnection.CLIENT_CONFIG_UUID,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(writeCharacteristic);
        service.addCharacteristic(notifyCharacteristic);
    }

    public String getMacAddress() {
        return macAddress;
    }

    /**
     * The advertisement: flags, then service data under 0x6CCF holding the device class and the
     * serial number.
     */
    public byte[] advertisement() {
        byte[] snBytes = sn.getBytes(StandardCharsets.US_ASCII);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{0x02, 0x01, 0x06}, 0, 3);
        out.write(4 + snBytes.length);
        out.write(0x16);
        out.write(0xCF);
        out.write(0x6C);
        out.write(deviceClass);
        out.write(snBytes, 0, snBytes.length);
        return out.toByteArray();
    }

    /** One hearing of the advertisement, as a scanner reports it. */
    public ScanResult scanResult(BluetoothDevice device, int rssi) {
        return new ScanResult(device, ScanRecord.parseFromBytes(advertisement()), rssi, SystemClock.elapsedRealtimeNanos());
    }

    public BluetoothGattService gattService() {
        return service;
    }

    public BluetoothGattCharacteristic notifyCharacteristic() {
        return notifyCharacteristic;
    }

    /**
     * A callback to put in place of the library's: it passes every event on, and after each packet
     * the library wrote it sends the device's answers as notifications of at most MTU - 3 bytes.
     */
    public BluetoothGattCallback answering(BluetoothGatt gatt, BluetoothGattCallback library) {
        return new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                library.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onMtuChanged(BluetoothGatt g, int newMtu, int status) {
                mtu = newMtu;
                library.onMtuChanged(g, newMtu, status);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                library.onServicesDiscovered(g, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
                library.onDescriptorWrite(g, descriptor, status);
            }

            @Override
            @SuppressWarnings("deprecation")
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
                byte[] written = characteristic.getValue();
                library.onCharacteristicWrite(g, characteristic, status);
                if (characteristic != writeCharacteristic || written == null) {
                    return;
                }
                int packetSize = mtu - 3;
                for (byte[] frame : onWritten(written.clone())) {
                    for (int offset = 0; offset < frame.length; offset += packetSize) {
                        byte[] packet = Arrays.copyOfRange(frame, offset, Math.min(frame.length, offset + packetSize));
                        library.onCharacteristicChanged(gatt, notifyCharacteristic, packet);
                    }
                }
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
                library.onCharacteristicChanged(g, characteristic, value);
            }
        };
    }

    /** The device takes one written packet and returns the whole frames it sends back, if any. */
    protected abstract List<byte[]> onWritten(byte[] packet);

    protected static byte[] append(byte[] buffer, byte[] more) {
        byte[] all = Arrays.copyOf(buffer, buffer.length + more.length);
        System.arraycopy(more, 0, all, buffer.length, more.length);
        return all;
    }
}
