package com.midarel.lingsi.cameras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.midarel.lingsi.ui.activity.CameraNationalDetailActivity;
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

/**
 * J38: a national-standard camera's live screen loads the camera from the server and shows its
 * model and state. (LingSiApplication, the main app's application, is not in the build yet; the
 * screen runs the same under the deploy app's application.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraNationalDetailTest {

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
    public void loadsTheCamera() throws Exception {
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), CameraNationalDetailActivity.class)
                .putExtra("extra_device_id", "gb-1")
                .putExtra("extra_device_sn", "34020000001320000001");
        CameraNationalDetailActivity screen = Robolectric.buildActivity(CameraNationalDetailActivity.class, open).setup().get();

        // The model text arrives with the fetch, so the test waits on it before checking anything.
        CameraTestSupport.idleUntil(() -> "GB28181 dome camera".equals(screen.getMBind().tvDeviceType.getText().toString()));
        // National-standard cameras are fetched on their own path, keyed by the device id extra.
        assertTrue(CameraTestSupport.received(server, "GET mobile/v1/mobile/gbCameraDevices/gb-1"));
        CameraTestSupport.assertShown(screen.getMBind().tvDeviceType);
        CameraTestSupport.assertShown(screen.getMBind().tvDeviceOnlineState);
        assertEquals("GB28181 dome camera", screen.getMBind().tvDeviceType.getText().toString());
        assertEquals("在线", screen.getMBind().tvDeviceOnlineState.getText().toString());
    }
}
