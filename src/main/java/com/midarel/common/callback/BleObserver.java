/*
 * Fans scan events out to any number of listeners. The device manager calls the three callbacks,
 * possibly from another thread, and runOnMain moves each to the main thread, where it loops over
 * the observer set. A screen stays in the set, held strongly, until it calls
 * unregisterBleObserver.
 */
package com.midarel.common.callback;

import android.os.Handler;
import android.os.Looper;

import com.midarel.libbleserver.ble.entity.BLEDevice;
import com.midarel.libbleserver.ble.scanner.BLEDeviceListener;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The one listener of the application's BLEDeviceManager: it hands every scan event on to the
 * screens registered here, on the main thread, so several screens can watch the same scan.
 */
public final class BleObserver implements BLEDeviceListener<BLEDevice> {
    /**
     * Copy-on-write: each loop walks a snapshot, so a listener that registers or unregisters
     * inside a callback does not disturb it, and one removed mid-loop still gets that event.
     * Adding the same listener twice keeps one entry.
     */
    private final CopyOnWriteArraySet<BLEDeviceListener<BLEDevice>> observers = new CopyOnWriteArraySet<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BleObserver() {
    }

    public static BleObserver getInstance() {
        // The holder class is loaded on the first call, so the JVM's class initialisation makes
        // the single instance lazily and once.
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final BleObserver INSTANCE = new BleObserver();
    }

    public void registerBleObserver(BLEDeviceListener<BLEDevice> listener) {
        if (listener != null) {
            observers.add(listener);
        }
    }

    public void unregisterBleObserver(BLEDeviceListener<BLEDevice> listener) {
        if (listener != null) {
            observers.remove(listener);
        }
    }

    public boolean isRegisterBleObserver(BLEDeviceListener<BLEDevice> listener) {
        return listener != null && observers.contains(listener);
    }

    @Override
    public void onNewDevice(final BLEDevice bleDevice) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                for (BLEDeviceListener<BLEDevice> observer : observers) {
                    observer.onNewDevice(bleDevice);
                }
            }
        });
    }

    @Override
    public void onGoneDevice(final BLEDevice bleDevice) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                for (BLEDeviceListener<BLEDevice> observer : observers) {
                    observer.onGoneDevice(bleDevice);
                }
            }
        });
    }

    @Override
    public void onUpdateDevices(final ArrayList<BLEDevice> bleDevices) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                for (BLEDeviceListener<BLEDevice> observer : observers) {
                    // Each observer gets its own copy, so one that edits the list does not change
                    // what the next one sees.
                    observer.onUpdateDevices(bleDevices == null ? null : new ArrayList<>(bleDevices));
                }
            }
        });
    }

    /**
     * On the main thread the event is delivered before the callback returns; from any other thread
     * it is posted and delivered later, to whoever is registered by then.
     */
    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
