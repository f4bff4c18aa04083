package com.midarel.libbleserver.ble.scanner;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.midarel.libbleserver.ble.entity.BLEDevice;
import com.midarel.libbleserver.ble.entity.IBeacon;
import com.midarel.libbleserver.ble.entity.MidarelCamera;
import com.midarel.libbleserver.ble.entity.MidarelDevice;
import com.midarel.libbleserver.ble.entity.ScanBLEResult;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps track of the Midarel devices around while its scan service runs, and tells one listener
 * when a device appears, when one is gone and, at the end of every scan cycle, which are there.
 *
 * A Midarel device names itself in the service data it advertises under
 * {@link #MIDAREL_SERVICE_DATA_UUID}: one class byte (BLEDevice.TYPE_SENSOR, TYPE_CAMERA) followed
 * by its serial number in ASCII. A device may also broadcast iBeacon frames, in separate
 * advertisements from the same address; the latest one is kept on the device.
 */
public class BLEDeviceManager implements BLEScanCallback {
    private static final String TAG = "BLEDeviceManager";

    public static final long FOREGROUND_SCAN_PERIOD = 2000L;
    public static final long FOREGROUND_BETWEEN_SCAN_PERIOD = 0L;
    public static final long BACKGROUND_SCAN_PERIOD = 4000L;
    public static final long BACKGROUND_BETWEEN_SCAN_PERIOD = 20000L;
    /** A device not heard for this long is reported gone at the end of a cycle. */
    static final long DEVICE_EXPIRATION = 15000L;

    /** Service data UUID (16-bit 0x6CCF) under which Midarel devices advertise class and serial. */
    public static final UUID MIDAREL_SERVICE_DATA_UUID = UUID.fromString("00006CCF-0000-1000-8000-00805F9B34FB");

    private static BLEDeviceManager instance;

    private final Context context;
    private final BLEScanner scanner;
    /** Devices heard since the service started, by MAC address, with when each was last heard. */
    private final Map<String, Entry> devices = new LinkedHashMap<>();
    private BLEDeviceListener<BLEDevice> listener;

    private static final class Entry {
        final BLEDevice device;
        long lastSeen;

        Entry(BLEDevice device, long lastSeen) {
            this.device = device;
            this.lastSeen = lastSeen;
        }
    }

    private BLEDeviceManager(Context context) {
        // Holds the application context, so the singleton does not keep an activity alive.
        this.context = context.getApplicationContext();
        scanner = BLEScanner.createScanner(this.context, this);
        // Starts with foreground timing: 2000 ms scans with no rest, so the controller keeps
        // scanning across cycles.
        scanner.setScanPeriod(FOREGROUND_SCAN_PERIOD);
        scanner.setBetweenScanPeriod(FOREGROUND_BETWEEN_SCAN_PERIOD);
    }

    /** The manager of the application the context belongs to (one per process on a device). */
    public static synchronized BLEDeviceManager getInstance(Context context) {
        // The contexts are compared by identity. The old manager is stopped before it is replaced,
        // so its scanner does not keep running.
        if (instance == null || instance.context != context.getApplicationContext()) {
            if (instance != null) {
                instance.stopService();
            }
            instance = new BLEDeviceManager(context);
        }
        return instance;
    }

    public void setBLEDeviceListener(BLEDeviceListener<BLEDevice> listener) {
        this.listener = listener;
    }

    public boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = getAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Asks the system to switch Bluetooth on; returns false when it refused at once (no adapter, no
     * permission, or a system that only lets the user do it).
     */
    @SuppressWarnings("deprecation")
    public boolean enEnableBle() {
        BluetoothAdapter adapter = getAdapter();
        if (adapter == null) {
            return false;
        }
        if (adapter.isEnabled()) {
            return true;
        }
        try {
            return adapter.enable();
        } catch (SecurityException e) {
            Log.w(TAG, "cannot enable Bluetooth", e);
            return false;
        }
    }

    /**
     * Starts scanning if it is not running yet; safe to call repeatedly. Returns whether scanning
     * runs, which it cannot while Bluetooth is off.
     */
    public boolean startService() {
        if (!isBluetoothEnabled()) {
            return false;
        }
        return scanner.start();
    }

    /** Stops scanning and forgets the devices heard, so a later start reports them as new again. */
    public void stopService() {
        // The scanner stops first, and deliver drops results once it has stopped, so no late
        // result re-adds a device after the clear.
        scanner.stop();
        synchronized (devices) {
            devices.clear();
        }
    }

    @Override
    public void onLeScan(ScanBLEResult scanBLEResult) {
        String mac = scanBLEResult.getMacAddress();
        long now = SystemClock.elapsedRealtime();
        BLEDevice found = null;
        synchronized (devices) {
            Entry entry = devices.get(mac);
            byte[] identity = scanBLEResult.getServiceData(MIDAREL_SERVICE_DATA_UUID);
            // The class byte and at least one serial byte are needed. A bare class byte is
            // ignored.
            if (identity != null && identity.length > 1) {
                // trim drops spaces and NUL padding (every char up to U+0020), so a padded serial
                // equals the unpadded one.
                String sn = new String(identity, 1, identity.length - 1, StandardCharsets.US_ASCII).trim();
                // A new MAC, or a known one advertising another serial or class, gets a fresh
                // object and is reported as new. The class byte is compared as the same signed
                // value that createDevice stores, so an unchanged class always matches.
                if (entry == null || !sn.equals(entry.device.getSn()) || entry.device.getType() != identity[0]) {
                    BLEDevice device = createDevice(identity[0]);
                    device.setSn(sn);
                    device.setMacAddress(mac);
                    if (entry != null) {
                        // iBeacon frames come in separate advertisements, so the last one heard is
                        // carried over to the replacement.
                        device.iBeacon = entry.device.iBeacon;
                    }
                    entry = new Entry(device, now);
                    devices.put(mac, entry);
                    found = device;
                }
            }
            if (entry == null) {
                // Not a Midarel device, or one whose identity frame has not been heard yet.
                return;
            }
            // Every advertisement from a known MAC counts as heard, including iBeacon-only ones.
            entry.lastSeen = now;
            // Missing manufacturer data or a non-iBeacon frame gives null, and the last frame is
            // kept.
            IBeacon iBeacon = IBeacon.parse(scanBLEResult.getManufacturerData(IBeacon.APPLE_COMPANY_ID));
            if (iBeacon != null) {
                entry.device.iBeacon = iBeacon;
            }
        }
        // Called after the lock is released, so a slow listener does not hold up scan handling.
        if (found != null && listener != null) {
            listener.onNewDevice(found);
        }
    }

    @Override
    public void onScanCycleFinish() {
        long now = SystemClock.elapsedRealtime();
        ArrayList<BLEDevice> gone = new ArrayList<>();
        ArrayList<BLEDevice> present = new ArrayList<>();
        synchronized (devices) {
            Iterator<Entry> iterator = devices.values().iterator();
            while (iterator.hasNext()) {
                Entry entry = iterator.next();
                // The check is strictly greater than. With 2000 ms cycles, a device last heard at
                // t is reported gone at the first cycle end after t + 15000, which can be up to
                // about 2 s later.
                if (now - entry.lastSeen > DEVICE_EXPIRATION) {
                    // Removing the entry forgets the device, so if it is heard again it is
                    // reported as new.
                    iterator.remove();
                    gone.add(entry.device);
                } else {
                    present.add(entry.device);
                }
            }
        }
        if (listener == null) {
            return;
        }
        // Gone devices are reported before the update, and the update lists only those still
        // present.
        for (BLEDevice device : gone) {
            listener.onGoneDevice(device);
        }
        listener.onUpdateDevices(present);
    }

    /**
     * Unknown classes still get a plain BLEDevice, so they are tracked and reported too.
     */
    private static BLEDevice createDevice(int type) {
        switch (type) {
            case BLEDevice.TYPE_SENSOR:
                return new MidarelDevice();
            case BLEDevice.TYPE_CAMERA:
                return new MidarelCamera();
            default:
                return new BLEDevice(type);
        }
    }

    private BluetoothAdapter getAdapter() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }
}
