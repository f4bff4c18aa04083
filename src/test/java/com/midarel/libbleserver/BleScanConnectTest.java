package com.midarel.libbleserver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.midarel.blestub.BleStandIns;
import com.midarel.blestub.MidarelSensorStandIn;
import com.midarel.common.analyzer.DeployConfigurationAnalyzer;
import com.midarel.common.callback.BleObserver;
import com.midarel.common.callback.OnConfigInfoObserver;
import com.midarel.common.server.bean.DeployCheckResultBean;
import com.midarel.libbleserver.ble.connection.MidarelDeviceConnection;
import com.midarel.libbleserver.ble.entity.BLEDevice;
import com.midarel.libbleserver.ble.entity.MidarelDevice;
import com.midarel.libbleserver.ble.scanner.BLEDeviceListener;
import com.midarel.libbleserver.ble.scanner.BLEDeviceManager;
import com.midarel.lins_deploy.ui.iview.IInitialConfigurationActivityView;
import com.midarel.lins_deploy.ui.presenter.InitialConfigurationActivityPresenter;
import com.midarel.lins_deploy.ui.presenter.InitialConfigurationConnectionCallback;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A scan finds the sensor stand-in and BleObserver reports it, as the apps join them; the deploy
 * wizard's InitialConfigurationConnectionCallback then connects with the BLE password and writes
 * the initial configuration, which the sensor keeps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BleScanConnectTest {
    @Test
    public void scanFindsStandInAndConnectionWritesConfiguration() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        MidarelSensorStandIn sensor = new MidarelSensorStandIn("C0:FF:EE:00:00:01", "LS2024000001", "123456");
        BleStandIns.install(adapter, sensor);

        // The scan, joined to BleObserver as BaseApplication.getBleDeviceManager does.
        HashMap<String, BLEDevice> bleDeviceMap = new HashMap<>();
        BLEDeviceListener<BLEDevice> screen = new BLEDeviceListener<BLEDevice>() {
            @Override public void onNewDevice(BLEDevice device) { bleDeviceMap.put(device.getSn(), device); }
            @Override public void onGoneDevice(BLEDevice device) { bleDeviceMap.remove(device.getSn()); }
            @Override public void onUpdateDevices(ArrayList<BLEDevice> devices) { }
        };
        BLEDeviceManager manager = BLEDeviceManager.getInstance(app);
        manager.setBLEDeviceListener(BleObserver.getInstance());
        BleObserver.getInstance().registerBleObserver(screen);
        assertTrue(manager.startService());
        shadowOf(Looper.getMainLooper()).idle();
        BLEDevice found = bleDeviceMap.get("LS2024000001");
        assertNotNull(found);

        // The connection, as InitialConfigurationActivityPresenter.connectDevice makes it.
        DeployCheckResultBean bean = new DeployCheckResultBean();
        bean.setSn("LS2024000001");
        bean.setType("elec_sp_alpha");
        bean.setBlePwd("123456");
        bean.setSwitchSpec(32);
        InitialConfigurationActivityPresenter presenter = new InitialConfigurationActivityPresenter();
        presenter.attachView((IInitialConfigurationActivityView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IInitialConfigurationActivityView.class}, (proxy, method, args) -> null));
        presenter.deployCheckResultBean = bean;
        presenter.mHandler = new Handler(Looper.getMainLooper());
        List<String> results = new ArrayList<>();
        Runnable overTime = () -> results.add("over time");
        OnConfigInfoObserver<Object> observer = new OnConfigInfoObserver<Object>() {
            @Override public void onStart(String msg) { }
            @Override public void onSuccess(Object data) { results.add("success"); }
            @Override public void onFailed(String msg) { results.add("failed " + msg); }
            @Override public void onOverTime(String msg) { results.add("over time " + msg); }
        };
        presenter.setMidarelDeviceConnection(new MidarelDeviceConnection(app, bleDeviceMap.get(bean.getSn()).getMacAddress()));
        presenter.getMidarelDeviceConnection().connect(bean.getBlePwd(), new InitialConfigurationConnectionCallback(presenter, overTime, observer));
        presenter.mHandler.postDelayed(overTime, 15 * 1000L);
        shadowOf(Looper.getMainLooper()).idle();
        manager.stopService();
        BleObserver.getInstance().unregisterBleObserver(screen);

        assertEquals("[success]", results.toString());
        assertFalse(presenter.mHandler.hasCallbacks(overTime));
        MidarelDevice device = new MidarelDevice();
        device.setSn("LS2024000001");
        assertEquals(1, sensor.getConfigurations().size());
        assertArrayEquals(DeployConfigurationAnalyzer.INSTANCE.configurationData("elec_sp_alpha", device, 32, null),
                sensor.getConfigurations().get(0));
    }
}
