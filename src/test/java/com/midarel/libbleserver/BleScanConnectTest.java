package com.midarel.libbleserver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.os.Looper;

import com.midarel.blestub.BleStandIns;
import com.midarel.blestub.MidarelSensorStandIn;
import com.midarel.libbleserver.ble.callback.MidarelConnectionCallback;
import com.midarel.libbleserver.ble.callback.MidarelWriteCallback;
import com.midarel.libbleserver.ble.connection.MidarelDeviceConnection;
import com.midarel.libbleserver.ble.entity.BLEDevice;
import com.midarel.libbleserver.ble.entity.MidarelDevice;
import com.midarel.libbleserver.ble.scanner.BLEDeviceListener;
import com.midarel.libbleserver.ble.scanner.BLEDeviceManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A scan finds the sensor stand-in, and a connection to it writes a configuration it keeps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BleScanConnectTest {
    @Test
    public void scanFindsStandInAndConnectionWritesConfiguration() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(app.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        MidarelSensorStandIn sensor = new MidarelSensorStandIn("C0:FF:EE:00:00:01", "LS2024000001", "123456");
        BleStandIns.install(adapter, sensor);

        List<BLEDevice> found = new ArrayList<>();
        BLEDeviceManager manager = BLEDeviceManager.getInstance(app);
        manager.setBLEDeviceListener(new BLEDeviceListener<BLEDevice>() {
            @Override public void onNewDevice(BLEDevice device) { found.add(device); }
            @Override public void onGoneDevice(BLEDevice device) { }
            @Override public void onUpdateDevices(ArrayList<BLEDevice> devices) { }
        });
        assertTrue(manager.startService());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, found.size());
        assertEquals("LS2024000001", found.get(0).getSn());

        byte[] configuration = {0x08, 0x01, 0x10, 0x64};
        List<String> events = new ArrayList<>();
        MidarelDeviceConnection connection = new MidarelDeviceConnection(app, (MidarelDevice) found.get(0));
        connection.connect("123456", new MidarelConnectionCallback() {
            @Override public void onConnectedSuccess(BLEDevice device, int cmd) {
                events.add("connected " + device.getSn());
                connection.writeData05Configuration(configuration, new MidarelWriteCallback() {
                    @Override public void onWriteSuccess(Object result, int cmd) { events.add("written " + cmd); connection.disconnect(); }
                    @Override public void onWriteFailure(int errorCode, int cmd) { events.add("failed " + errorCode); }
                });
            }
            @Override public void onConnectedFailure(int errorCode) { events.add("connect failed " + errorCode); }
            @Override public void onDisconnected() { events.add("disconnected"); }
        });
        shadowOf(Looper.getMainLooper()).idle();
        manager.stopService();

        assertEquals("[connected LS2024000001, written 5, disconnected]", events.toString());
        assertEquals(1, sensor.getConfigurations().size());
        assertArrayEquals(configuration, sensor.getConfigurations().get(0));
    }
}
