/*
 * Drives the initial configuration screen end to end under Robolectric. Bluetooth permissions and
 * an enabled adapter are set up, a sensor object that records what is written to it is installed
 * behind the Bluetooth shadows, and a local platform server answers the later requests. The screen
 * is opened with a deploy result bean in its intent, its confirm button is tapped, and the main
 * looper is drained so scan, connection and write run through. The test then checks that exactly
 * one configuration was written and that its bytes equal what the configuration analyzer builds
 * for the same type, serial number and switch spec.
 */
package com.midarel.libbleserver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.midarel.blestub.BleStandIns;
import com.midarel.blestub.MidarelSensorStandIn;
import com.midarel.common.analyzer.DeployConfigurationAnalyzer;
import com.midarel.common.server.RetrofitServiceHelper;
import com.midarel.common.server.bean.DeployCheckResultBean;
import com.midarel.common.server.bean.DeployInfoOrigin;
import com.midarel.libbleserver.ble.entity.MidarelDevice;
import com.midarel.lingsi.start.StartFlowSupport;
import com.midarel.lins_deploy.LinsDeployApp;
import com.midarel.lins_deploy.databinding.ActivityInitialConfigurationBinding;
import com.midarel.lins_deploy.ui.activity.InitialConfigurationActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import standin.PlatformServer;

/**
 * The deploy wizard's initial configuration of an electrical sensor over BLE (J15): the screen's
 * scan (the app's BLEDeviceManager through BleObserver) finds the sensor stand-in, and Next
 * connects with the BLE password and writes the configuration, which the sensor keeps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class, qualifiers = "w360dp-h640dp-xhdpi")
public class BleScanConnectTest {
    @Test
    public void scanFindsStandInAndConnectionWritesConfiguration() throws Exception {
        // Permissions are granted and the adapter is enabled before the screen opens, so its scan
        // runs against a usable adapter.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        MidarelSensorStandIn sensor = new MidarelSensorStandIn("C0:FF:EE:00:00:01", "LS2024000001", "123456");
        // install queues the sensor's advertisement on the adapter's scanner, so it must run
        // before the screen starts scanning.
        BleStandIns.install(adapter, sensor);
        // The deploy check after the configuration goes to the server stand-in.
        PlatformServer server = PlatformServer.start(new File("stubs/sample-data.json"));
        // The MY base URL type is pointed at the local server so the app's requests go there.
        RetrofitServiceHelper.getInstance().saveBaseUrlType(RetrofitServiceHelper.BASE_URL_TYPE_MY, server.baseUrl());
        // The finally block stops the server even when an assertion fails.
        try {
            DeployCheckResultBean bean = new DeployCheckResultBean();
            bean.setSn("LS2024000001");
            bean.setType("elec_sp_alpha");
            bean.setDeployType("SENSOR_ELEC_SP_ALPHA");
            bean.setBlePwd("123456");
            bean.setOriginPath(DeployInfoOrigin.DeploySensor);
            // What the screen works out from the wiring the installer entered.
            bean.setSwitchSpec(32);
            Intent intent = new Intent(app, InitialConfigurationActivity.class)
                    .putExtra("extra_scan_deploy_result_data_bean", bean);
            ActivityController<InitialConfigurationActivity> screen =
                    Robolectric.buildActivity(InitialConfigurationActivity.class, intent).setup();
            // Idling after setup runs the work the screen posted while starting, including its
            // scan.
            shadowOf(Looper.getMainLooper()).idle();

            // The binding is cast to reach tvConfirm; the idle after it runs the connection that
            // install posts to the main looper and the GATT callbacks that follow.
            StartFlowSupport.tap(((ActivityInitialConfigurationBinding) screen.get().mBind).tvConfirm);
            shadowOf(Looper.getMainLooper()).idle();
            // The screen is taken through pause, stop and destroy so its lifecycle ends within the
            // test.
            screen.pause().stop().destroy();

            // A device with only the serial number set is the input the analyzer gets for the
            // expected bytes.
            MidarelDevice device = new MidarelDevice();
            device.setSn("LS2024000001");
            // Exactly one recorded write means the flow configured the sensor once.
            assertEquals(1, sensor.getConfigurations().size());
            // The expected bytes use the bean's type, the switch spec 32 and null as the last
            // argument, so they describe the same configuration the screen was given.
            assertArrayEquals(DeployConfigurationAnalyzer.INSTANCE.configurationData("elec_sp_alpha", device, 32, null),
                    sensor.getConfigurations().get(0));
        } finally {
            server.stop();
        }
    }
}
