package com.midarel.lingsi.cameras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.midarel.common.server.bean.CameraConfigDetailInfo;
import com.midarel.constantlib.bean.DeviceNetWorkType;
import com.midarel.lingsi.R;
import com.midarel.lingsi.ui.activity.CameraSettingActivity;
import com.midarel.lingsi.ui.activity.CameraSnapshotSettingActivity;
import com.midarel.lins_deploy.LinsDeployApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.PlatformServer;

/** J32: the camera settings screen reads the camera's config, and reboots the camera after the prompt. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraSettingRebootTest {

    private PlatformServer server;

    @Before
    public void startServer() throws Exception {
        // A new server for each test keeps each test's recorded requests apart, so received and
        // last see only this test's calls.
        server = CameraTestSupport.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void readsTheConfigAndReboots() throws Exception {
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), CameraSettingActivity.class)
                .putExtra("extra_device_id", "cam-1")
                .putExtra("extra_device_sn", "SN-CAM-1")
                .putExtra("extra_camera_type_id", 1);
        CameraSettingActivity screen = Robolectric.buildActivity(CameraSettingActivity.class, open).setup().get();

        // The network row shows the type from the camera's config.
        String wifi = screen.getString(R.string.net_type_suffix, screen.getString(DeviceNetWorkType.WIFI.getStringResId()));
        // The expected text is built from the same string resources the row is formatted with, so
        // the check does not depend on fixed wording. The wait gives the config request, which
        // answers after setup returns, time to finish.
        CameraTestSupport.idleUntil(() -> wifi.equals(screen.getMBind().netConfigLabel.getValueView().getText().toString()));
        CameraTestSupport.assertShown(screen.getMBind().netConfigLabel.getValueView());
        assertEquals(wifi, screen.getMBind().netConfigLabel.getValueView().getText().toString());

        // The fetched config travels on to the snapshot settings.
        CameraTestSupport.tap(screen.getMBind().snapshotSettingLabel);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(CameraSnapshotSettingActivity.class.getName(), next.getComponent().getClassName());
        // The cast needs a CameraConfigDetailInfo under this key. The face-enable value of 1 is
        // the value the test expects from the server's sample config.
        CameraConfigDetailInfo passed = (CameraConfigDetailInfo) next.getSerializableExtra("extra_camera_config_detail_info");
        assertEquals(Integer.valueOf(1), passed.getSnapshot().getFace().getIFaceEnable());

        // Reboot asks first; the command goes out only on confirm.
        CameraTestSupport.tap(screen.getMBind().rebootLabel);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // The confirm button's id belongs to the common module's resources, hence the fully
        // qualified R.
        CameraTestSupport.tap(prompt.findViewById(com.midarel.common.R.id.tv_confirm));
        String reboot = "POST camera/common/device/v1/devices/cam-1/cmd/resetAndRebootCmd";
        // The request is sent off the main thread, so reading its body before this wait could find
        // no recorded request.
        CameraTestSupport.idleUntil(() -> CameraTestSupport.received(server, reboot));
        assertEquals(1, CameraTestSupport.last(server, reboot).body.getAsJsonObject().get("iReboot").getAsInt());
        // Confirming must also close the prompt, not only send the command.
        assertFalse(prompt.isShowing());
    }
}
