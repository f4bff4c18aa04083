/*
 * Runs one BLE advertisement and a periodic BLE scan through a single shared instance, and passes
 * scan results to registered listeners on the main thread. setContext must come first, because it
 * creates the scanner; until then every scan method does nothing. init or startAdvertising gets
 * the advertiser. startAdvertising adds its listener to the shared set that onLeScan walks, so
 * that listener gets both its advertising outcome and every scan result until it is removed.
 * onDestroy stops the scan and the advertisement, clears the listeners and drops the adapter and
 * advertiser references.
 */
package com.midarel.common.helper;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.util.Log;

import com.midarel.common.utils.LogUtils;
import com.midarel.libbleserver.ble.entity.ScanBLEResult;
import com.midarel.libbleserver.ble.scanner.BLEDeviceManager;
import com.midarel.libbleserver.ble.scanner.BLEScanCallback;
import com.midarel.libbleserver.ble.scanner.BLEScanner;
import com.midarel.libbleserver.ble.scanner.ScanBLEFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class BeaconManager implements BLEScanCallback {
    public static final String TAG = "BeaconTag";
    /**
     * Service UUID under which createScanAdvertiseData puts the caller's bytes as service data.
     */
    public static final UUID myServerUUID = UUID.fromString("000077DB-0000-1000-8000-00805F9B34FB");
    public static final UUID ServerUUID = UUID.fromString("00006CCF-0000-1000-8000-00805F9B34FB");
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Despite the name, this holds scan filters; setContext and startScan clear and refill it
     * before passing it to the scanner.
     */
    private final List<ScanBLEFilter> scanBLEResults = new ArrayList<>();
    /**
     * Being a HashSet, adding the same listener twice keeps one entry; the synchronized wrapper
     * guards single add, remove and clear calls.
     */
    private final Set<OnAdvertisingListener> listeners = Collections.synchronizedSet(new HashSet<OnAdvertisingListener>());
    private BLEScanner bleScanner;
    private Context mContext;
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothManager mBluetoothManager;
    private BluetoothLeAdvertiser mBluetoothAdvertiser;
    /**
     * Callback of the running advertisement, which is also the handle stopAdvertising passes to
     * the advertiser; null when none has been started or after a stop.
     */
    private AdvertiseCallback mAdvCallback = null;

    private BeaconManager() {
    }

    @Override
    public void onLeScan(final ScanBLEResult scanBLEResult) {

        // Each registered listener receives every result, and always on the main thread, whichever
        // thread delivered the scan.
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                Iterator<OnAdvertisingListener> iterator = listeners.iterator();
                while (iterator.hasNext()) {
                    OnAdvertisingListener listener = iterator.next();
                    listener.onScanResult(scanBLEResult);
                }
            }
        });


    }

    @Override
    public void onScanCycleFinish() {
        // Only logs; anything thrown while logging is caught here and does not leave this
        // callback.
        try {
            LogUtils.logd("BeaconManager -->> BeaconManager  onScanCycleFinish ");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void removeListener(OnAdvertisingListener listener) {
        // Matches by identity (==), not equals; removing through the iterator avoids a
        // ConcurrentModificationException during the loop.
        Iterator<OnAdvertisingListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            OnAdvertisingListener next = iterator.next();

            if (next == listener) iterator.remove();
        }
    }

    public void removeAllListener() {
        listeners.clear();
    }

    private void runOnUIThread(Runnable runnable) {
        // Already on the main looper: the runnable runs at once. Otherwise it is posted and runs
        // later on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * The holder class is initialized on the first call, so the instance is created lazily, and
     * the JVM's class initialization makes that creation happen once.
     */
    public static BeaconManager getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final BeaconManager instance = new BeaconManager();
    }

    /**
     * Each call builds a new scanner and empties the filters. The manager and adapter are fetched
     * only while still null, so a later context does not replace them.
     */
    public void setContext(Context context) {
        mContext = context;
        if (mBluetoothManager == null) {
            mBluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        }
        if (mBluetoothManager != null && mBluetoothAdapter == null) {
            mBluetoothAdapter = mBluetoothManager.getAdapter();
        }
        // The new scanner starts with an empty filter list, the foreground scan period and 1000 ms
        // between scans.
        bleScanner = BLEScanner.createScanner(mContext, this);
        scanBLEResults.clear();
        bleScanner.setScanBLEFilters(scanBLEResults);
        bleScanner.setScanPeriod(BLEDeviceManager.FOREGROUND_SCAN_PERIOD);
        bleScanner.setBetweenScanPeriod(1000);
    }

    /**
     * Picks the library's background or foreground scan and pause periods, then restarts the
     * scanner with stop followed by start; nothing happens before setContext.
     */
    public void setBackgroundMode(boolean background) {
        if (bleScanner != null) {
            if (background) {
                bleScanner.setScanPeriod(BLEDeviceManager.BACKGROUND_SCAN_PERIOD);
                bleScanner.setBetweenScanPeriod(BLEDeviceManager.BACKGROUND_BETWEEN_SCAN_PERIOD);
            } else {
                bleScanner.setScanPeriod(BLEDeviceManager.FOREGROUND_SCAN_PERIOD);
                bleScanner.setBetweenScanPeriod(BLEDeviceManager.FOREGROUND_BETWEEN_SCAN_PERIOD);
            }
            bleScanner.stop();
            bleScanner.start();
        }
    }

    /**
     * Returns false when the device has no BLE feature, no adapter or no advertiser, and otherwise
     * returns whether Bluetooth is enabled. The adapter and advertiser fields stay set even when
     * the result is false.
     */
    public boolean init(Activity activity) {
        if (!activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            return false;
        }
        BluetoothManager bluetoothManager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager == null ? null : bluetoothManager.getAdapter();
        if (mBluetoothAdapter == null) {
            return false;
        }
        mBluetoothAdvertiser = mBluetoothAdapter.getBluetoothLeAdvertiser();
        if (mBluetoothAdvertiser == null) {
            return false;
        }
        return mBluetoothAdapter != null && mBluetoothAdapter.isEnabled();
    }

    /**
     * The listener stays registered after this call, so it also receives scan results until
     * removed. Each call stops the earlier advertisement before replacing mAdvCallback, so only
     * one advertisement runs at a time.
     */
    public void startAdvertising(byte[] data, final OnAdvertisingListener listener) {

        // Gets the advertiser lazily when init was not called or stopped before reaching it.
        if (mBluetoothAdapter != null && mBluetoothAdvertiser == null) {
            mBluetoothAdvertiser = mBluetoothAdapter.getBluetoothLeAdvertiser();
            Log.e(TAG, "startAdvertising  multipleAdvertisementSupported = " + mBluetoothAdapter.isMultipleAdvertisementSupported());

        }
        if (mBluetoothAdvertiser != null) {
            try {
                // The listener is registered before the old advertisement is stopped and stays
                // registered even if starting fails.
                listeners.add(listener);
                stopAdvertising();
                // The anonymous subclass reaches the listener through mListener; onStartSuccess
                // forwards straight to onSuccess.
                mAdvCallback = new MyAdvertiseCallback(listener) {
                    @Override
                    public void onStartSuccess(AdvertiseSettings settingsInEffect) {
                        super.onStartSuccess(settingsInEffect);
                        Log.e(TAG, "onStartSuccess listener = " + listener);
                        if (mListener != null) {
                            mListener.onSuccess();
                        }
                    }

                    @Override
                    public void onStartFailure(int errorCode) {
                        super.onStartFailure(errorCode);
                        Log.e(TAG, "onStartFailure errorCode=" + errorCode);
                        String errorMessage = "onStartFailure errorCode=" + errorCode;
                        // Known error codes get their own message. Any other code keeps the
                        // generic text: code 99 gives "onStartFailure errorCode=99".
                        // ALREADY_STARTED counts as success when a listener is present and returns
                        // before onError.
                        if (errorCode == AdvertiseCallback.ADVERTISE_FAILED_DATA_TOO_LARGE) {
                            Log.e(TAG, "Failed to start advertising as the advertise data to be broadcasted is larger than 31 bytes.");
                            errorMessage = "字节数过长";

                        } else if (errorCode == AdvertiseCallback.ADVERTISE_FAILED_TOO_MANY_ADVERTISERS) {
                            Log.e(TAG, "Failed to start advertising because no advertising instance is available.");
                            errorMessage = "advertise_failed_too_many_advertises";
                        } else if (errorCode == ADVERTISE_FAILED_ALREADY_STARTED) {
                            if (mListener != null) {
                                mListener.onSuccess();
                                return;
                            }
                            Log.e(TAG, "Failed to start advertising as the advertising is already started");
                            errorMessage = "广播已经开启";
                        } else if (errorCode == ADVERTISE_FAILED_INTERNAL_ERROR) {
                            Log.e(TAG, "Operation failed due to an internal error");
                            errorMessage = "advertise_failed_internal_error";
                        } else if (errorCode == ADVERTISE_FAILED_FEATURE_UNSUPPORTED) {
                            Log.e(TAG, "This feature is not supported on this platform");
                            errorMessage = "advertise_failed_feature_unsupported";
                        }
                        if (mListener != null) {
                            mListener.onError(errorMessage);
                        }
                    }
                };
                AdvertiseData scanData = createScanAdvertiseData(data);
                // Not connectable and timeout 0, which means no time limit; the advertisement runs
                // until stopAdvertising.
                AdvertiseSettings settings = createAdvSettings(false, 0);
                // The advertising packet itself is empty, and the caller's bytes go in the scan
                // response. That field carries 4 bytes of overhead (length, type, 16-bit UUID)
                // within the 31-byte limit, so up to 27 data bytes fit; 28 fail with
                // DATA_TOO_LARGE.
                mBluetoothAdvertiser.startAdvertising(settings, new AdvertiseData.Builder().build(), scanData, mAdvCallback);
            } catch (Exception e) {
                listener.onError("开启失败，请重试");
                Log.e(TAG, "Fail to setup BleService");
            }
        } else {
            listener.onError("对象为创建");
        }
    }

    /**
     * Balanced mode with high transmit power; timeoutMillis 0 means advertise until stopped.
     */
    private AdvertiseSettings createAdvSettings(boolean connectAble, int timeoutMillis) {
        AdvertiseSettings.Builder builder = new AdvertiseSettings.Builder();
        builder.setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_BALANCED);
        builder.setConnectable(connectAble);
        builder.setTimeout(timeoutMillis);
        builder.setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH);
        AdvertiseSettings mAdvertiseSettings = builder.build();
        if (mAdvertiseSettings == null) {
            Log.e(TAG, "mAdvertiseSettings == null");
        }
        return mAdvertiseSettings;
    }

    /**
     * Does nothing when no advertisement was started; clearing mAdvCallback makes a second call a
     * no-op.
     */
    public void stopAdvertising() {

        if (mBluetoothAdvertiser != null) {
            if (mAdvCallback != null) {
                mBluetoothAdvertiser.stopAdvertising(mAdvCallback);
                mAdvCallback = null;
            }
        }
    }

    /**
     * Stops the advertisement before the advertiser reference is cleared, because stopAdvertising
     * needs it. bleScanner and the context are kept, so the scan methods still act afterwards.
     */
    public void onDestroy() {
        stopScan();
        stopAdvertising();
        removeAllListener();
        mBluetoothAdvertiser = null;
        mBluetoothAdapter = null;
    }

    /**
     * 创建指定的扫描的结果
     */
    public static AdvertiseData createScanAdvertiseData(byte[] data) {
        // Leaving out the device name keeps the whole scan response for the service data.
        AdvertiseData.Builder builder = new AdvertiseData.Builder();
        builder.setIncludeDeviceName(false);

        builder.addServiceData(ParcelUuid.fromString(myServerUUID.toString()), data);

        return builder.build();
    }

    /**
     * Replaces all filters with the single one given. The scanner is stopped first so the next
     * start uses only this filter.
     */
    public void startScan(ScanBLEFilter bleFilter) {
        if (bleScanner != null) {
            bleScanner.stop();
            scanBLEResults.clear();
            scanBLEResults.add(bleFilter);
            bleScanner.setScanBLEFilters(scanBLEResults);

            bleScanner.start();
        }
    }

    /**
     * Restarts scanning with whatever filters are currently set.
     */
    public void startScan() {
        if (bleScanner != null) {
            bleScanner.stop();
            bleScanner.start();
        }
    }

    public void stopScan() {
        if (bleScanner != null) {
            bleScanner.stop();
        }
    }

    /**
     * onSuccess and onError report the result of startAdvertising; onScanResult fires for every
     * scan result while the listener is registered.
     */
    public interface OnAdvertisingListener {
        void onSuccess();

        void onScanResult(ScanBLEResult scanBLEResult);

        void onError(String message);
    }

    /**
     * Holds the listener so the overrides in startAdvertising can reach it through mListener.
     */
    public static abstract class MyAdvertiseCallback extends AdvertiseCallback {
        public final OnAdvertisingListener mListener;

        MyAdvertiseCallback(OnAdvertisingListener listener) {
            mListener = listener;
        }
    }
}
