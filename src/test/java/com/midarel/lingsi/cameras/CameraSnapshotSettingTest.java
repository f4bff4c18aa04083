/*
 * Robolectric tests that open CameraSnapshotSettingActivity for camera cam-1 with a JSON config,
 * tap its switch rows, and check both the screen and the last command body the PlatformServer
 * received. Each test gets a new server from CameraTestSupport before it runs and stops it
 * afterwards, so commands recorded in one test never reach the next. The face test also follows
 * the mode row into CameraFaceFaceSnapshotModeSettingActivity and checks that a choice made there
 * shows up on the first screen.
 */
package com.midarel.lingsi.cameras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.midarel.constantlib.bean.DeviceType;
import com.midarel.lingsi.databinding.ActivityCameraSnapshotSettingBinding;
import com.midarel.lingsi.model.FaceSnapshotMode;
import com.midarel.lingsi.ui.activity.CameraFaceFaceSnapshotModeSettingActivity;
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

import standin.PlatformServer;

/** J33: snapshot settings -- the face snapshot switch, then its mode sub-screen, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraSnapshotSettingTest {

    /**
     * Path read back through CameraTestSupport.last. Its device id must equal the extra_device_id
     * put in the intents, or no recorded request would match.
     */
    private static final String FACE_CMD = "POST camera/common/device/v1/devices/cam-1/cmd/snapshot/face";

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
    public void switchesFaceSnapshotOnAndChangesItsMode() throws Exception {
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), CameraSnapshotSettingActivity.class)
                .putExtra("extra_device_id", "cam-1")
                .putExtra("extra_device_type", DeviceType.FACE_GRABBER)
                .putExtra("extra_camera_config_detail_info",
                        CameraTestSupport.config("{\"snapshot\":{\"face\":{\"iFaceEnable\":0,\"iFaceCaptureMode\":0}}}"));
        // The screen starts as a FACE_GRABBER with iFaceEnable 0 and iFaceCaptureMode 0, which the
        // off-state check below relies on.
        CameraSnapshotSettingActivity screen = Robolectric.buildActivity(CameraSnapshotSettingActivity.class, open).setup().get();
        ActivityCameraSnapshotSettingBinding bind = screen.getMBind();
        CameraTestSupport.assertShown(bind.faceSnapshotStateLabel);
        assertFalse(bind.faceSnapshotStateLabel.isSwitchOn());

        // The switch changes only once the camera command is accepted.
        CameraTestSupport.tap(bind.faceSnapshotStateLabel);
        // idleUntil runs pending work until the condition holds, giving the command's round trip
        // time to finish before asserting.
        CameraTestSupport.idleUntil(() -> bind.faceSnapshotStateLabel.isSwitchOn());
        assertTrue(bind.faceSnapshotStateLabel.isSwitchOn());
        // last returns the newest request on the path, so this reads the body sent by the tap:
        // iFaceEnable went from 0 to 1.
        assertEquals(1, CameraTestSupport.last(server, FACE_CMD).body.getAsJsonObject().get("iFaceEnable").getAsInt());

        // The mode row opens its sub-screen with the same camera and config.
        CameraTestSupport.tap(bind.faceSnapshotModeLabel);
        // Robolectric records started activities rather than launching them, so the recorded
        // intent is built into the sub-screen by hand.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull("the mode row opened nothing", next);
        assertEquals(CameraFaceFaceSnapshotModeSettingActivity.class.getName(), next.getComponent().getClassName());
        CameraFaceFaceSnapshotModeSettingActivity modeScreen =
                Robolectric.buildActivity(CameraFaceFaceSnapshotModeSettingActivity.class, next).setup().get();

        CameraTestSupport.tap(modeScreen.getMBind().bodyLabel);
        // The expected text comes from BODY's string resource, so the check does not depend on its
        // wording.
        String body = screen.getString(FaceSnapshotMode.BODY.getStringResId());
        // The wait is on the first screen's label, because the choice has to travel back from the
        // sub-screen.
        CameraTestSupport.idleUntil(() -> body.equals(bind.faceSnapshotModeLabel.getValueView().getText().toString()));
        // The command carries the mode's numeric type, not its label.
        assertEquals(FaceSnapshotMode.BODY.getType(),
                CameraTestSupport.last(server, FACE_CMD).body.getAsJsonObject().get("iFaceCaptureMode").getAsInt());
        // The settings screen heard of the change and shows it.
        assertEquals(body, bind.faceSnapshotModeLabel.getValueView().getText().toString());
    }

    @Test
    public void showsTheVehicleRectangleAsConfiguredAndTurnsItOff() throws Exception {
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), CameraSnapshotSettingActivity.class)
                .putExtra("extra_device_id", "cam-1")
                .putExtra("extra_device_type", DeviceType.VEHICLE_GRABBER)
                .putExtra("extra_camera_config_detail_info",
                        CameraTestSupport.config("{\"snapshot\":{\"car\":{\"iCarEnable\":1,\"iCarVGAEnable\":1}}}"));
        // Both iCarEnable and iCarVGAEnable start at 1, so the rectangle switch should start on.
        CameraSnapshotSettingActivity screen = Robolectric.buildActivity(CameraSnapshotSettingActivity.class, open).setup().get();
        ActivityCameraSnapshotSettingBinding bind = screen.getMBind();
        CameraTestSupport.assertShown(bind.carSnapshotRectStateLabel);
        assertTrue("the camera draws vehicle rectangles", bind.carSnapshotRectStateLabel.isSwitchOn());

        CameraTestSupport.tap(bind.carSnapshotRectStateLabel);
        CameraTestSupport.idleUntil(() -> !bind.carSnapshotRectStateLabel.isSwitchOn());
        // Turning the switch off sends iCarVGAEnable 0 on the car path, not the face path.
        assertEquals(0, CameraTestSupport.last(server, "POST camera/common/device/v1/devices/cam-1/cmd/snapshot/car")
                .body.getAsJsonObject().get("iCarVGAEnable").getAsInt());
    }
}
