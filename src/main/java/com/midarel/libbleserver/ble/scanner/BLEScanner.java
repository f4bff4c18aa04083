/*
 * Wraps the platform BluetoothLeScanner in timed cycles driven by two Runnables on a main-looper
 * Handler. cycleStart starts the controller and schedules cycleEnd. cycleEnd either stops the
 * controller and schedules cycleStart, or keeps scanning and reschedules itself. The running flag
 * gates both Runnables and deliver(), and controllerScanning records whether a startScan call is
 * in effect. Results are checked against the ScanBLEFilter list again before they reach
 * BLEScanCallback.
 */
package com.midarel.libbleserver.ble.scanner;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.midarel.libbleserver.ble.entity.ScanBLEResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Scans in cycles: the controller scans for the scan period, the callback hears onScanCycleFinish,
 * then the controller rests for the between-scan period before the next cycle. With no rest the
 * controller is left scanning across cycles, since Android refuses apps that restart scans more than
 * a few times in half a minute. Cycles run on the main looper.
 */
public class BLEScanner {
    private static final String TAG = "BLEScanner";

    private final Context context;
    private final BLEScanCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ScanBLEFilter> filters = new ArrayList<>();
    private long scanPeriod = BLEDeviceManager.FOREGROUND_SCAN_PERIOD;
    private long betweenScanPeriod = BLEDeviceManager.FOREGROUND_BETWEEN_SCAN_PERIOD;

    private BluetoothLeScanner leScanner;
    private boolean running;
    /**
     * This is true from just before startScan until stopScan, a thrown exception or onScanFailed;
     * stopController does nothing while it is false.
     */
    private boolean controllerScanning;

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            deliver(result);
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            for (ScanResult result : results) {
                deliver(result);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            Log.w(TAG, "scan failed: " + errorCode);
            // The next cycle starts the controller again.
            controllerScanning = false;
        }
    };

    private final Runnable cycleStart = new Runnable() {
        @Override
        public void run() {
            // If onScanCycleFinish calls stop(), cycleEnd still posts this Runnable after
            // removeCallbacks has run, and this check ends the loop there.
            if (!running) {
                return;
            }
            startController();
            handler.postDelayed(cycleEnd, scanPeriod);
        }
    };

    private final Runnable cycleEnd = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            // Example with scanPeriod 10000 and betweenScanPeriod 5000: the controller scans from
            // 0 to 10s, rests until 15s and scans until 25s, and onScanCycleFinish fires at 10s
            // and at 25s.
            if (betweenScanPeriod > 0) {
                stopController();
                callback.onScanCycleFinish();
                handler.postDelayed(cycleStart, betweenScanPeriod);
            } else {
                callback.onScanCycleFinish();
                // onScanCycleFinish may have called stop(); carrying on would start the controller
                // again after stop() had turned it off.
                if (!running) {
                    return;
                }
                // The controller restarts only after onScanFailed or a failed start, so in this
                // branch a working scan is left running.
                if (!controllerScanning) {
                    startController();
                }
                handler.postDelayed(cycleEnd, scanPeriod);
            }
        }
    };

    private BLEScanner(Context context, BLEScanCallback callback) {
        this.context = context.getApplicationContext();
        this.callback = callback;
    }

    public static BLEScanner createScanner(Context context, BLEScanCallback callback) {
        return new BLEScanner(context, callback);
    }

    /** Takes effect from the next start. An empty list lets every advertisement through. */
    public void setScanBLEFilters(List<ScanBLEFilter> scanBLEFilters) {
        filters.clear();
        filters.addAll(scanBLEFilters);
    }

    public void setScanPeriod(long scanPeriod) {
        this.scanPeriod = scanPeriod;
    }

    public void setBetweenScanPeriod(long betweenScanPeriod) {
        this.betweenScanPeriod = betweenScanPeriod;
    }

    /**
     * Starts the cycles; does nothing more while they run. Returns false when Bluetooth is off or
     * the app may not scan.
     */
    public boolean start() {
        // Repeated calls return true without starting the controller again.
        if (running) {
            return true;
        }
        BluetoothAdapter adapter = getAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            return false;
        }
        leScanner = adapter.getBluetoothLeScanner();
        if (leScanner == null) {
            return false;
        }
        // running is set before startController so that results reported during startScan pass the
        // running check in deliver().
        running = true;
        startController();
        // startController swallows permission and state errors, so this flag is the only sign that
        // the first start failed. running is rolled back so a later start() can try again.
        if (!controllerScanning) {
            running = false;
            return false;
        }
        // The first cycle begins now, so only cycleEnd needs to be scheduled.
        handler.postDelayed(cycleEnd, scanPeriod);
        return true;
    }

    public void stop() {
        // running is cleared first, so results that arrive while the controller is being stopped
        // are dropped by deliver().
        running = false;
        handler.removeCallbacks(cycleStart);
        handler.removeCallbacks(cycleEnd);
        stopController();
    }

    private BluetoothAdapter getAdapter() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    private void startController() {
        // Filters are rebuilt on every controller start, so a changed list reaches the controller
        // at its next start. deliver(), by contrast, reads the list as it stands when each result
        // arrives.
        List<ScanFilter> scanFilters = new ArrayList<>();
        for (ScanBLEFilter filter : filters) {
            scanFilters.add(filter.toScanFilter());
        }
        ScanSettings settings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build();
        try {
            // Set first: a controller may report results from inside startScan.
            controllerScanning = true;
            // No filters is null, which every platform reads as "everything".
            leScanner.startScan(scanFilters.isEmpty() ? null : scanFilters, settings, scanCallback);
        } catch (SecurityException | IllegalStateException e) {
            // No scan permission, or Bluetooth went off.
            Log.w(TAG, "cannot scan", e);
            controllerScanning = false;
        }
    }

    private void stopController() {
        if (!controllerScanning) {
            return;
        }
        controllerScanning = false;
        try {
            leScanner.stopScan(scanCallback);
        } catch (SecurityException | IllegalStateException e) {
            Log.w(TAG, "cannot stop scan", e);
        }
    }

    private void deliver(ScanResult result) {
        if (!running) {
            return;
        }
        ScanBLEResult scanBLEResult = new ScanBLEResult(result);
        // The list is checked again in software; a result is passed on once when any filter
        // matches it and dropped when none does.
        if (filters.isEmpty()) {
            callback.onLeScan(scanBLEResult);
            return;
        }
        for (ScanBLEFilter filter : filters) {
            if (filter.matches(scanBLEResult)) {
                callback.onLeScan(scanBLEResult);
                return;
            }
        }
    }
}
