package com.midarel.lins_deploy.netconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.midarel.lingsi.start.StartFlowSupport.assertShown;
import static com.midarel.lingsi.start.StartFlowSupport.runUntil;
import static com.midarel.lingsi.start.StartFlowSupport.startServer;
import static com.midarel.lingsi.start.StartFlowSupport.tap;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.midarel.blestub.BleStandIns;
import com.midarel.blestub.MidarelCameraStandIn;
import com.midarel.common.helper.PreferenceManager;
import com.midarel.common.model.WifiInfo;
import com.midarel.common.server.bean.DeployCheckResultBean;
import com.midarel.common.server.bean.NetworkSupport;
import com.midarel.lins_deploy.LinsDeployApp;
import com.midarel.lins_deploy.databinding.ActivityCameraDeployNetConfigBinding;
import com.midarel.lins_deploy.databinding.ActivityCameraWifiConfigSelectBinding;
import com.midarel.lins_deploy.ui.activity.CameraDeployBaseConfigActivity;
import com.midarel.lins_deploy.ui.activity.CameraDeployNetConfigActivity;
import com.midarel.lins_deploy.ui.activity.CameraWifiConfigSelectActivity;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import standin.PlatformServer;

/**
 * The deploy wizard's network step over BLE: J16 a camera joins a Wi-Fi network picked from the
 * saved ones, J17 a smart lock (ENTER)
 * takes DHCP on its wired port and the server confirms it is ready. Both move on to the base
 * configuration step.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class, qualifiers = "w360dp-h640dp-xhdpi")
public class CameraDeployNetConfigTest {

    private PlatformServer server;
    private BluetoothAdapter adapter;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Permissions are granted and the adapter enabled before any screen is built, so neither
        // check can stop the BLE path.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static DeployCheckResultBean bean(String sn, String subsystem) {
        DeployCheckResultBean bean = new DeployCheckResultBean();
        bean.setSn(sn);
        bean.setCategory("ai_camera");
        bean.setSubsystemName(subsystem);
        bean.setBlePwd("654321");
        bean.setToken("deploy-token");
        bean.setNetworkSupport(new NetworkSupport(1, 1, 0));
        return bean;
    }

    /**
     * The bean travels under the same extra key the scan input screen uses for the guide.
     */
    private static CameraDeployNetConfigActivity open(DeployCheckResultBean bean) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraDeployNetConfigActivity.class)
                .putExtra("extra_scan_deploy_result_data_bean", bean);
        return Robolectric.buildActivity(CameraDeployNetConfigActivity.class, intent).setup().get();
    }

    @Test
    public void j16CameraJoinsWifiOverBle() throws Exception {
        // The serial repeats the address's hex digits. The camera bean sets no bleMac, unlike the
        // lock bean below.
        MidarelCameraStandIn camera = new MidarelCameraStandIn("C0:FF:EE:00:00:04", "LSC0FFEE000004", "654321");
        BleStandIns.install(adapter, camera);
        CameraDeployNetConfigActivity screen = open(bean("LSC0FFEE000004", "CAMERA"));
        ActivityCameraDeployNetConfigBinding bind = (ActivityCameraDeployNetConfigBinding) screen.mBind;

        tap(bind.stepOne.wifiRb);
        // The network is picked from the saved ones, which fills in its password too.
        PreferenceManager.INSTANCE.saveWifiList(Arrays.asList(new WifiInfo("Office", "front-desk"), new WifiInfo("Warehouse-5G", "dock-door-7")));
        // The saved list is written before this tap, so the picker it opens lists those two
        // networks.
        tap(bind.stepOne.SSIDTv);
        // This takes the picker off Robolectric's for-result queue. Its intent is used both to
        // build the picker and to route the result back.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CameraWifiConfigSelectActivity.class.getName(), picker.intent.getComponent().getClassName());
        // Robolectric lists the picker among the started screens too: drop it.
        shadowOf(screen).getNextStartedActivity();
        CameraWifiConfigSelectActivity select = Robolectric.buildActivity(CameraWifiConfigSelectActivity.class, picker.intent).setup().get();
        RecyclerView rows = ((ActivityCameraWifiConfigSelectBinding) select.mBind).wifiRv;
        // Three rows appear for two saved networks. Tapping row 1 selects "Warehouse-5G", as the
        // SSID assertion below confirms.
        runUntil(() -> rows.getChildCount() == 3);
        assertShown(rows.getChildAt(0));
        assertShown(rows.getChildAt(2));
        tap(rows.getChildAt(1));
        // Robolectric does not deliver results between screens it built separately, so the
        // picker's result code and intent are handed back by hand.
        shadowOf(screen).receiveResult(picker.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertShown(bind.stepOne.SSIDTv);
        assertEquals("Warehouse-5G", bind.stepOne.SSIDTv.getText().toString());
        assertShown(bind.stepOne.PWDEt);
        // A picked SSID with its filled-in password enables Next.
        assertTrue(bind.stepOne.nextTv.isEnabled());
        tap(bind.stepOne.nextTv);
        runUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);

        // One tap must send exactly one setup command to the device.
        assertEquals(1, camera.getCommands().size());
        JSONObject setup = camera.getCommands().get(0).getJSONObject("sData");
        assertEquals(1, setup.getInt("iNetMethod"));
        // "dock-door-7" was never typed; it reached the device from the saved list through the
        // picker.
        assertEquals("Warehouse-5G", setup.getString("strSsid"));
        assertEquals("dock-door-7", setup.getString("strPasswd"));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull("the wizard did not move on", next);
        assertEquals(CameraDeployBaseConfigActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void j17LockTakesDhcpAndTheServerConfirms() throws Exception {
        // Same password as bean() sets. The address is passed to the bean separately on the next
        // lines.
        MidarelCameraStandIn lock = new MidarelCameraStandIn("C0:FF:EE:00:00:05", "LK2024000005", "654321");
        BleStandIns.install(adapter, lock);
        DeployCheckResultBean bean = bean("LK2024000005", "ENTER");
        // A lock's radio address comes with the deploy check, not from its serial.
        bean.setBleMac("C0:FF:EE:00:00:05");
        CameraDeployNetConfigActivity screen = open(bean);
        ActivityCameraDeployNetConfigBinding bind = (ActivityCameraDeployNetConfigBinding) screen.mBind;

        // LAN first, then DHCP; the command below carries iNetMethod 0 and iDhcpMode 1 for this
        // choice, against iNetMethod 1 in the Wi-Fi test.
        tap(bind.stepOne.lanRb);
        tap(bind.stepOne.dhcpRb);
        assertTrue(bind.stepOne.nextTv.isEnabled());
        tap(bind.stepOne.nextTv);
        runUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);

        assertEquals(1, lock.getCommands().size());
        JSONObject setup = lock.getCommands().get(0).getJSONObject("sData");
        assertEquals(0, setup.getInt("iNetMethod"));
        assertEquals(1, setup.getInt("iDhcpMode"));
        // Only this lock case checks readyCheck. It must be sent once, with the lock's serial and
        // the "ENTER" subsystem, before the wizard moves on.
        List<PlatformServer.Request> checks = server.requests("POST", "device/v1/deployment/readyCheck");
        assertEquals(1, checks.size());
        JsonObject body = checks.get(0).body.getAsJsonObject();
        assertEquals("LK2024000005", body.get("sn").getAsString());
        assertEquals("ENTER", body.get("subsystemName").getAsString());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull("the wizard did not move on", next);
        assertEquals(CameraDeployBaseConfigActivity.class.getName(), next.getComponent().getClassName());
    }
}
