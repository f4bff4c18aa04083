/*
 * Tests the camera deploy info screen. Opened with a device id and serial number, it should fetch
 * the camera from the local server, show the camera's name, and make its name row start the rename
 * screen with the name and serial number as extras. The server is started before each test and
 * stopped after it, so requests logged by one test never reach another.
 */
package com.midarel.lingsi.cameras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.midarel.lingsi.ui.activity.CameraDeoployInfoSettingActivity;
import com.midarel.lingsi.ui.activity.DeployModifyNameActivity;
import com.midarel.lins_deploy.LinsDeployApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.PlatformServer;

/** J37: a camera's deploy info comes from the server, and its name row leads to the rename screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraDeployInfoSettingTest {

    private PlatformServer server;

    @Before
    public void startServer() throws Exception {
        // Each test gets a new server, so its request log starts empty.
        server = CameraTestSupport.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void showsTheDeployInfoAndOpensRename() throws Exception {
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), CameraDeoployInfoSettingActivity.class)
                .putExtra("extra_device_id", "cam-gate-2")
                .putExtra("extra_device_sn", "CAMGATE0002");
        CameraDeoployInfoSettingActivity screen = Robolectric.buildActivity(CameraDeoployInfoSettingActivity.class, open).setup().get();

        // The name arrives with the server's answer, so the test idles until the text matches
        // before asserting.
        CameraTestSupport.idleUntil(() -> "Gate 2 camera".equals(screen.getMBind().tvDeviceName.getText().toString()));
        CameraTestSupport.assertShown(screen.getMBind().tvDeviceName);
        assertEquals("Gate 2 camera", screen.getMBind().tvDeviceName.getText().toString());
        // The request path must carry the device id from the opening intent.
        assertEquals(true, CameraTestSupport.received(server, "GET mobile/v1/mobile/cameraDevices/cam-gate-2"));

        CameraTestSupport.tap(screen.getMBind().llDeviceNameRoot);
        // The started intent is only inspected; the rename screen itself is never built.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull("the name row opened nothing", next);
        assertEquals(DeployModifyNameActivity.class.getName(), next.getComponent().getClassName());
        // The name passed on is the one loaded from the server, while the serial number is the one
        // from the opening intent.
        assertEquals("Gate 2 camera", next.getStringExtra("extra_device_name"));
        assertEquals("CAMGATE0002", next.getStringExtra("extra_device_sn"));
    }
}
