package com.midarel.lingsi.device;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Looper;

import com.midarel.blestub.BleDeviceStandIn;
import com.midarel.blestub.BleStandIns;
import com.midarel.common.server.RetrofitServiceHelper;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import standin.PlatformServer;

/**
 * What the device-screen tests share: the server stand-in on the sample data, reached through the
 * app's own base-URL setting; Bluetooth switched on with device stand-ins behind it; and a main
 * looper run until a condition holds while the requests run on RxJava's io threads.
 */
final class DeviceJobSupport {

    private DeviceJobSupport() {
    }

    static PlatformServer startServer() throws Exception {
        PlatformServer server = PlatformServer.start(new File("stubs/sample-data.json"));
        RetrofitServiceHelper.getInstance().saveBaseUrlType(RetrofitServiceHelper.BASE_URL_TYPE_MY, server.baseUrl());
        return server;
    }

    /** Switches Bluetooth on and puts the given device stand-ins within reach of the phone. */
    static BluetoothAdapter bluetoothWith(BleDeviceStandIn... devices) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        for (BleDeviceStandIn device : devices) {
            BleStandIns.install(adapter, device);
        }
        return adapter;
    }

    /** Runs the main looper (not its clock) until [done] holds, for at most 10 s of real time. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until [done] holds (10 s of real time at most), moving its clock on by
     * 100 ms a turn, for flows that wait on delays as well as on other threads.
     */
    static void runUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the main looper's clock on, running what was posted with a delay up to then. */
    static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
