/*
 * Tracks nearby iBeacon advertisements whose UUID matches the configured one, optionally also
 * matching major and minor, in an insertion-ordered map. The constructor prepares default settings
 * and a main-thread handler. init must then be called: it fixes the UUID, registers a BLE listener
 * with the shared BleObserver and starts a repeating task. Listener callbacks score each beacon
 * through handleIBeaconData and add or remove entries when the score is above zero. The repeating
 * task holds entry and exit flags and runnables that send text through the callback interface.
 * onTerminate stops the task, unregisters the listener and clears the map.
 */
package com.midarel.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.midarel.common.callback.BleObserver;
import com.midarel.common.model.IbeaconSettingData;
import com.midarel.libbleserver.ble.entity.BLEDevice;
import com.midarel.libbleserver.ble.entity.IBeacon;
import com.midarel.libbleserver.ble.scanner.BLEDeviceListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class IBeaconBleUtils
{
    /**
     * Bound to the main looper, so the repeating task and anything else posted here run on the
     * main thread.
     */
    private final Handler taskHandler;
    /**
     * Keys are the serial number with the match level appended, so the key depends on both. For
     * example, serial "A1" matched at level 3 is stored under "A13".
     */
    private final LinkedHashMap<String, IBeacon> mNearByIBeaconMap;
    /**
     * Starts as an empty settings object, so handleIBeaconData can read its fields before init has
     * run.
     */
    private IbeaconSettingData ibeaconSettingData;
    private IbeaconSettingStateCallback ibeaconSettingStateCallback;

    public void onTerminate()
    {
        // A null token removes every pending post on this handler, including the self-reposting
        // iBeaconTask, so the three-second chain ends here.
        taskHandler.removeCallbacksAndMessages(null);
        // The check skips unregistering when init never registered the listener or onTerminate
        // runs twice.
        if (BleObserver.getInstance().isRegisterBleObserver(bleDeviceListener))
        {
            BleObserver.getInstance().unregisterBleObserver(bleDeviceListener);
        }
        mNearByIBeaconMap.clear();
    }

    public IBeaconBleUtils(IbeaconSettingStateCallback ibeaconSettingStateCallback)
    {
        this.taskHandler = new Handler(Looper.getMainLooper());
        this.mNearByIBeaconMap = new LinkedHashMap<>();
        this.ibeaconSettingData = new IbeaconSettingData();
        this.ibeaconSettingStateCallback = ibeaconSettingStateCallback;
    }

    public void init(IbeaconSettingData ibeaconSettingData)
    {
        // A null argument keeps the current settings object, so the UUID below is then written
        // into the default or previously set data.
        if (ibeaconSettingData != null)
        {
            this.ibeaconSettingData = ibeaconSettingData;
        }
        // The UUID is always overwritten here, whatever the passed settings held, and
        // handleIBeaconData compares beacons against this value.
        this.ibeaconSettingData.currentUUID = "70DC44C3-E2A8-4B22-A2C6-129B41A4BDBC";
        // Logs the argument, which may be null, while the next line logs the settings actually in
        // use.
        Log.d("setIbeaconSettingData", String.valueOf(ibeaconSettingData));
        Log.d("setIbeaconSettingData", this.ibeaconSettingData.toString());
        if (!BleObserver.getInstance().isRegisterBleObserver(bleDeviceListener))
        {
            BleObserver.getInstance().registerBleObserver(bleDeviceListener);
        }

        // The first run comes after 500 ms, and later runs repost themselves. Each call of init
        // posts one more run.
        taskHandler.postDelayed(iBeaconTask, 500);
    }

    /**
     * Returns 0 if the beacon does not match the configured UUID, 1 for a UUID match,
     * 2 for UUID and major, 3 for UUID, major and minor.
     */
    private int handleIBeaconData(IBeacon iBeacon)
    {
        int result = 0;
        if (iBeacon != null)
        {
            String uuid = iBeacon.getUuid();
            int major = iBeacon.getMajor();
            int minior = iBeacon.getMinor();
            // A beacon with a null UUID fails this equals check and scores 0.
            if (ibeaconSettingData.currentUUID != null && ibeaconSettingData.currentUUID.equals(uuid))
            {
                // Levels nest, so a matching minor counts only after major matches. A beacon whose
                // UUID and minor match but whose major differs scores 1.
                if (ibeaconSettingData.currentMajor != null && ibeaconSettingData.currentMajor.equals(major))
                {
                    if (ibeaconSettingData.currentMirror != null && ibeaconSettingData.currentMirror.equals(minior))
                    {
                        result = 3;
                    } else
                    {
                        result = 2;
                    }
                } else
                {
                    result = 1;
                }
            }
        }
        return result;
    }

    private final Runnable iBeaconTask = new Runnable()
    {
        // The flags act as a latch. inTask notifies only while noStateIn is true, then clears it
        // and re-arms noStateOut, so two entries in a row give one notification. outTask mirrors
        // this.
        private boolean noStateOut = true;
        private boolean noStateIn = true;
        private volatile boolean isNearby = false;
        private final Runnable inTask = new Runnable()
        {
            @Override
            public void run()
            {
                if (noStateIn)
                {
                    //进入
                    if (ibeaconSettingStateCallback != null)
                    {
                        // A null or empty configured message falls back to the fixed text.
                        if (TextUtils.isEmpty(ibeaconSettingData.switchInMessage))
                        {
                            ibeaconSettingStateCallback.onSendNotification("进入！！");
                        } else
                        {
                            ibeaconSettingStateCallback.onSendNotification(ibeaconSettingData.switchInMessage);
                        }
                    }
                }
                noStateIn = false;
                noStateOut = true;
            }
        };
        private final Runnable outTask = new Runnable()
        {
            @Override
            public void run()
            {
                if (noStateOut)
                {
                    //离开
                    if (ibeaconSettingStateCallback != null)
                    {
                        if (TextUtils.isEmpty(ibeaconSettingData.switchInMessage))
                        {
                            ibeaconSettingStateCallback.onSendNotification("出去！！");
                        } else
                        {
                            ibeaconSettingStateCallback.onSendNotification(ibeaconSettingData.switchInMessage);
                        }
                    }
                }
                noStateOut = false;
                noStateIn = true;
            }
        };
        private volatile int outCount = 0;

        @Override
        public void run()
        {
            // Reschedules itself every three seconds
            taskHandler.postDelayed(iBeaconTask, 3 * 1000);
        }
    };
    private final BLEDeviceListener<BLEDevice> bleDeviceListener = new BLEDeviceListener<BLEDevice>()
    {
        @Override
        public void onNewDevice(BLEDevice bleDevice)
        {
            // Devices without a serial number are ignored because the map key is built from it.
            if (bleDevice != null)
            {
                String deviceSerialNum = bleDevice.getSn();
                if (!TextUtils.isEmpty(deviceSerialNum))
                {
                    IBeacon iBeacon = bleDevice.iBeacon;
                    int typeFrom = handleIBeaconData(iBeacon);
                    if (typeFrom > 0)
                    {
                        // put replaces the beacon stored under an existing key, and LinkedHashMap
                        // keeps that key's original insertion position.
                        mNearByIBeaconMap.put(deviceSerialNum + typeFrom, iBeacon);
                    }
                }
            }
        }

        @Override
        public void onGoneDevice(BLEDevice bleDevice)
        {
            if (bleDevice != null)
            {
                String deviceSerialNum = bleDevice.getSn();
                if (!TextUtils.isEmpty(deviceSerialNum))
                {
                    IBeacon iBeacon = bleDevice.iBeacon;
                    int typeFrom = handleIBeaconData(iBeacon);
                    if (typeFrom > 0)
                    {
                        // The level is recomputed from the beacon in this event, so only the entry
                        // under that level's key is removed.
                        mNearByIBeaconMap.remove(deviceSerialNum + typeFrom);
                    }
                }
            }
        }

        @Override
        public void onUpdateDevices(ArrayList<BLEDevice> bleDevices)
        {
            // Each device in the batch gets the same filtering as onNewDevice. Entries are only
            // added or refreshed here, never removed.
            for (BLEDevice bleDevice : bleDevices)
            {
                String deviceSerialNum = bleDevice.getSn();
                if (!TextUtils.isEmpty(deviceSerialNum))
                {
                    IBeacon iBeacon = bleDevice.iBeacon;
                    int typeFrom = handleIBeaconData(iBeacon);
                    if (typeFrom > 0)
                    {
                        mNearByIBeaconMap.put(deviceSerialNum + typeFrom, iBeacon);
                    }
                }
            }
        }
    };

    /**
     * Receives the entry and exit text produced by inTask and outTask.
     */
    public interface IbeaconSettingStateCallback
    {
        void onSendNotification(String message);
    }
}
