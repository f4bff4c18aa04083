/*
 * Tests that changing a camera's stream mode on the sub-screen reaches both the server and the
 * overview row. The overview opens with a config whose iStreamControl is 0, which the row must
 * show as the variable stream label. Tapping the row starts the mode screen, which the test builds
 * itself from the captured intent, since Robolectric does not launch started activities. Tapping
 * the constant option there should post the videoAndAudio command with the constant type and
 * update the row on the overview, which stays open. A local server is started before each test and
 * stopped after it.
 */
package com.midarel.lingsi.cameras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.midarel.lingsi.databinding.ActivityCameraAudioVideoSettingBinding;
import com.midarel.lingsi.model.StreamMode;
import com.midarel.lingsi.ui.activity.CameraAudioVideoSettingActivity;
import com.midarel.lingsi.ui.activity.CameraStreamModeSettingActivity;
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

/** J34: audio/video settings -- the stream mode sub-screen sends the command and the overview follows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraAudioVideoSettingTest {

    /**
     * Request key in the method-and-path form that the support helpers match; the device id cam-1
     * in the path must agree with the intent extra.
     */
    private static final String AV_CMD = "POST camera/common/device/v1/devices/cam-1/cmd/videoAndAudio";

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
    public void changesTheStreamMode() throws Exception {
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), CameraAudioVideoSettingActivity.class)
                .putExtra("extra_device_id", "cam-1")
                .putExtra("extra_camera_config_detail_info",
                        CameraTestSupport.config("{\"videoAndAudio\":{\"iStreamControl\":0,\"iMirrorSet\":0}}"));
        // setup takes the screen through create, start and resume, so its views are laid out
        // before the checks.
        CameraAudioVideoSettingActivity screen = Robolectric.buildActivity(CameraAudioVideoSettingActivity.class, open).setup().get();
        ActivityCameraAudioVideoSettingBinding bind = screen.getMBind();
        CameraTestSupport.assertShown(bind.streamLabel.getValueView());
        assertEquals(screen.getString(StreamMode.VARIABLE_STREAM.getStringResId()), bind.streamLabel.getValueView().getText().toString());

        CameraTestSupport.tap(bind.streamLabel);
        // getNextStartedActivity returns the intent the tap started, or null if none, and removes
        // it from the queue.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull("the stream row opened nothing", next);
        assertEquals(CameraStreamModeSettingActivity.class.getName(), next.getComponent().getClassName());
        // The mode screen gets exactly the intent the overview built, so its extras carry over
        // unchanged.
        CameraStreamModeSettingActivity modeScreen =
                Robolectric.buildActivity(CameraStreamModeSettingActivity.class, next).setup().get();

        CameraTestSupport.tap(modeScreen.getMBind().constantStreamLabel);
        String constant = screen.getString(StreamMode.CONSTANT_STREAM.getStringResId());
        // The command and the label update happen asynchronously, so the test idles until the row
        // shows the constant text.
        CameraTestSupport.idleUntil(() -> constant.equals(bind.streamLabel.getValueView().getText().toString()));
        // last gives the newest matching request; its JSON body's iStreamControl must equal the
        // constant mode's type.
        assertEquals(StreamMode.CONSTANT_STREAM.getType(),
                CameraTestSupport.last(server, AV_CMD).body.getAsJsonObject().get("iStreamControl").getAsInt());
        assertEquals(constant, bind.streamLabel.getValueView().getText().toString());
    }
}
