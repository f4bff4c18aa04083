package com.midarel.lingsi.cameras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.midarel.lingsi.ui.activity.NationalStandardCameraInfoSettingActivity;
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

/**
 * J39: a national-standard camera's info screen shows its name and place from the server and
 * reboots it after the prompt. (The main app's LingSiApplication is not in the build yet; the
 * screen runs the same under the deploy app's application.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NationalCameraInfoSettingTest {

    private PlatformServer server;

    @Before
    public void startServer() throws Exception {
        server = CameraTestSupport.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void showsTheCameraAndReboots() throws Exception {
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), NationalStandardCameraInfoSettingActivity.class)
                .putExtra("extra_device_id", "gb-1");
        NationalStandardCameraInfoSettingActivity screen =
                Robolectric.buildActivity(NationalStandardCameraInfoSettingActivity.class, open).setup().get();

        // The name arrives from the server after setup, so this wait has to come before the
        // visibility and text checks.
        CameraTestSupport.idleUntil(() -> "Lobby dome camera".equals(screen.getMBind().tvDeviceName.getText().toString()));
        CameraTestSupport.assertShown(screen.getMBind().tvDeviceName);
        CameraTestSupport.assertShown(screen.getMBind().tvDeviceDeployPosition);
        assertEquals("Lobby dome camera", screen.getMBind().tvDeviceName.getText().toString());
        assertEquals("Lobby, ground floor", screen.getMBind().tvDeviceDeployPosition.getText().toString());

        CameraTestSupport.tap(screen.getMBind().llDeviceReboot);
        // getLatestDialog gives the most recently created dialog, so the reboot tap must itself
        // have opened the prompt for isShowing to pass.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        CameraTestSupport.tap(prompt.findViewById(com.midarel.common.R.id.tv_confirm));
        // The path carries gb in place of the resetAndRebootCmd command that the other camera
        // settings screen posts.
        CameraTestSupport.idleUntil(() -> CameraTestSupport.received(server, "POST camera/common/gb/device/v1/devices/gb-1/reboot"));
        assertTrue(CameraTestSupport.received(server, "POST camera/common/gb/device/v1/devices/gb-1/reboot"));
    }
}
