/*
 * Drives the camera network edit screen end to end. A MidarelCameraStandIn is placed behind an
 * enabled Bluetooth adapter, and the screen opens with a config whose network names the SSID. The
 * test types a password and taps the toolbar's right action. It then waits for the screen to
 * finish and reads both the commands the camera object received and the Wi-Fi list saved in
 * preferences.
 */
package com.midarel.lingsi.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midarel.blestub.MidarelCameraStandIn;
import com.midarel.common.helper.PreferenceManager;
import com.midarel.common.model.WifiInfo;
import com.midarel.common.server.bean.CameraConfigDetailInfo;
import com.midarel.common.server.bean.NetworkInfo;
import com.midarel.lingsi.databinding.ActivityCameraNetEditBinding;
import com.midarel.lingsi.ui.activity.CameraNetConfigActivity;
import com.midarel.lins_deploy.LinsDeployApp;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * J36: redoing a Wi-Fi camera's network from its settings. The screen shows the camera's current
 * SSID; with a password typed, Confirm connects to the camera over BLE (the address comes from
 * its serial), sends the Wi-Fi setup, and on the camera's success closes and keeps the network.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraNetConfigTest {

    @Test
    public void wifiSetupReachesTheCameraOverBle() throws Exception {
        // The serial matches the extra_device_sn given to the screen, and the last value matches
        // the one in the config detail.
        MidarelCameraStandIn camera = new MidarelCameraStandIn("C0:FF:EE:00:00:02", "LSC0FFEE000002", "654321");
        DeviceJobSupport.bluetoothWith(camera);
        // The third field is the SSID the screen is expected to show and then send.
        NetworkInfo network = new NetworkInfo(1, "192.168.1.20", "Office-2G", "-50", null, null, null, null);
        CameraConfigDetailInfo config = new CameraConfigDetailInfo("cam-token", "654321", network,
                null, null, null, null, null, null, null, null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraNetConfigActivity.class)
                .putExtra("extra_device_id", "cam1")
                .putExtra("extra_device_sn", "LSC0FFEE000002")
                .putExtra("extra_camera_config_detail_info", config);

        ActivityController<CameraNetConfigActivity> screen = Robolectric.buildActivity(CameraNetConfigActivity.class, intent).setup();
        ActivityCameraNetEditBinding bind = (ActivityCameraNetEditBinding) screen.get().mBind;
        DeviceJobSupport.assertShown(bind.stepOne.SSIDTv);
        DeviceJobSupport.assertShown(bind.stepOne.PWDEt);
        assertEquals("Office-2G", bind.stepOne.SSIDTv.getText().toString());
        // The embedded quote checks that the password reaches the camera's JSON unchanged.
        bind.stepOne.PWDEt.setText("s3cret\"pw");
        // Typing a password must enable Confirm before it is tapped.
        assertTrue(bind.toolbar.toolbarRightTv.isEnabled());
        DeviceJobSupport.tap(bind.toolbar.toolbarRightTv);
        DeviceJobSupport.idleUntil(() -> screen.get().isFinishing());

        // Exactly one command may reach the camera for one confirmation.
        assertEquals(1, camera.getCommands().size());
        JSONObject command = camera.getCommands().get(0);
        assertEquals(100, command.getInt("iCmdType"));
        assertEquals("Office-2G", command.getJSONObject("sData").getString("strSsid"));
        assertEquals("s3cret\"pw", command.getJSONObject("sData").getString("strPasswd"));
        assertTrue("the screen stayed open", screen.get().isFinishing());
        // List.contains compares by equals, so the saved entry must match the SSID with a null
        // second field.
        assertTrue(PreferenceManager.INSTANCE.getSavedWifiList().contains(new WifiInfo("Office-2G", null)));
    }
}
