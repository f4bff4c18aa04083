/*
 * Opens a single non-motor-vehicle capture record from a bean parsed with Gson. It checks the
 * camera name and the formatted capture time the screen shows, then waits until the server has
 * received the request for that capture's video clip.
 */
package com.midarel.lingsi.cameras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.midarel.common.server.bean.CameraFaceListBean;
import com.midarel.common.utils.DateUtil;
import com.midarel.lingsi.ui.activity.IdentificationRecordSimpleActivity;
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

/** J42: a single capture record shows its camera and time, and asks the server for the capture's clip. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IdentificationRecordSimpleTest {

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
    public void showsTheCapture() throws Exception {
        long captureTime = 1733990400000L;
        // Parsing the bean from JSON means only the fields this check relies on need values; the
        // image and scene URLs are left empty.
        CameraFaceListBean capture = new Gson().fromJson("{\"captureTime\":" + captureTime
                + ",\"nonMotorVehicleId\":\"nv-1\",\"imageUrl\":\"\",\"sceneUrl\":\"\","
                + "\"deviceInfo\":{\"name\":\"Gate 2 camera\",\"sn\":\"CAMGATE0002\"}}", CameraFaceListBean.class);
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), IdentificationRecordSimpleActivity.class)
                .putExtra("extra_record_data", capture)
                .putExtra("extra_identification_record_type", "record_type_non_vehicle");
        IdentificationRecordSimpleActivity screen = Robolectric.buildActivity(IdentificationRecordSimpleActivity.class, open).setup().get();

        CameraTestSupport.assertShown(screen.getMBind().tvDeviceName);

        assertEquals("Gate 2 camera", screen.getMBind().tvDeviceName.getText().toString());
        CameraTestSupport.assertShown(screen.getMBind().tvCaptureDate);
        // Formatting the expected value with DateUtil.getFullDate keeps the check on which time is
        // shown rather than on a fixed text.
        assertEquals(DateUtil.getFullDate(captureTime), screen.getMBind().tvCaptureDate.getText().toString());
        // The sn CAMGATE0002 from deviceInfo appears in the clip path, which ties the request to
        // this capture's camera.
        String clip = "GET camera/common/static/v1/video/live.m3u8/CAMGATE0002/captureVideo";
        CameraTestSupport.idleUntil(() -> CameraTestSupport.received(server, clip));
        assertTrue(CameraTestSupport.received(server, clip));
    }
}
