package com.midarel.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.midarel.lins_deploy.LinsDeployApp;
import com.midarel.lingsi.R;
import com.midarel.lingsi.ui.activity.CameraDetailActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.PlatformServer;

/**
 * J30: voice intercom from a camera's live view. The call is confirmed, the microphone permission
 * asked, the camera's intercom channel fetched (voiceIntercom, cmd 1) and joined through the RTC
 * engine (a stand-in: the join succeeds locally); the call dialog then shows the talking state, a
 * heartbeat keeps the channel every 30 s (sendVoiceIntercomHeartbeat), and ending the call tells
 * the camera to stop (cmd 0).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VoiceIntercomTest {

    /**
     * Built on the camera's serial, while the live view's focus and alarm paths use its id.
     */
    private static final String INTERCOM = "camera/api/device/v1/devices/CAMGATE0002/voiceIntercom";

    private PlatformServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    @Test
    public void callJoinsTheChannelKeepsItAndEnds() throws Exception {
        server = VideoTestSupport.startServer();
        // The microphone feature and the RECORD_AUDIO grant let the permission request succeed.
        VideoTestSupport.deviceWithStorageAndMicrophone();
        // The same camera and intent as the live-view test.
        CameraDetailActivity activity = Robolectric.buildActivity(CameraDetailActivity.class,
                CameraLiveViewTest.camera("cam-gate-2", "CAMGATE0002")).setup().get();
        TextView name = activity.findViewById(R.id.tv_camera_name);
        VideoTestSupport.idleUntil("the camera", () -> "Gate 2 camera".contentEquals(name.getText()));

        // The controller's talk button asks for confirmation first.
        View covers = activity.getWindow().getDecorView();
        // The controller shows once the stream has started.
        VideoTestSupport.idleUntil("the controller", () -> covers.findViewById(com.midarel.videoplayerui.R.id.voiceCl).isShown());
        VideoTestSupport.tap(covers.findViewById(com.midarel.videoplayerui.R.id.voiceCl));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        VideoTestSupport.tap(confirm.findViewById(R.id.tv_confirm));

        // runUntil: the permission answer is posted with a delay, and the channel is fetched after
        // it.
        VideoTestSupport.runUntil("the intercom channel", () -> !server.requests("POST", INTERCOM).isEmpty());
        // cmd 1 opens the intercom. The stop below sends 0.
        assertEquals(1, body(server.requests("POST", INTERCOM).get(0)).get("cmd").getAsInt());
        // Joined: the call dialog shows the talking state.
        VideoTestSupport.idleUntil("the call dialog",
                () -> ShadowDialog.getLatestDialog().findViewById(R.id.group_talking) != null);
        // Taken only after the wait, since until the call dialog opens the latest dialog is still
        // the confirmation.
        Dialog call = ShadowDialog.getLatestDialog();
        assertTrue(call.isShowing());
        View talking = call.findViewById(R.id.group_talking);
        VideoTestSupport.idleUntil("the talking state", () -> talking.getVisibility() == View.VISIBLE);
        // Once joined, the connecting group is hidden while the talking group shows.
        assertEquals(View.GONE, call.findViewById(R.id.group_connecting).getVisibility());
        VideoTestSupport.assertShown(call.findViewById(R.id.tv_talking_title));

        // Every 30 s a heartbeat keeps the channel.
        VideoTestSupport.advance(30_000);
        // A single 30 s step must yield one heartbeat.
        VideoTestSupport.idleUntil("the heartbeat", () -> !server.requests("POST", INTERCOM + "/heartbeat").isEmpty());
        JsonObject beat = body(server.requests("POST", INTERCOM + "/heartbeat").get(0));
        // The heartbeat names the same channel that the stop command names below.
        assertEquals("CAMGATE0002-talk", beat.get("channelName").getAsString());

        // Ending the call tells the camera to stop and closes the dialog.
        VideoTestSupport.tap(call.findViewById(R.id.tv_finish_talking));
        // Two requests on this endpoint: the start, then the stop.
        VideoTestSupport.idleUntil("the stop command", () -> server.requests("POST", INTERCOM).size() == 2);
        JsonObject stop = body(server.requests("POST", INTERCOM).get(1));
        assertEquals(0, stop.get("cmd").getAsInt());
        assertEquals("CAMGATE0002-talk", stop.get("channelName").getAsString());
        assertFalse(call.isShowing());
        // 60 s is two heartbeat periods. An unchanged count shows the heartbeat ended with the
        // call.
        int beats = server.requests("POST", INTERCOM + "/heartbeat").size();
        VideoTestSupport.advance(60_000);
        assertEquals(beats, server.requests("POST", INTERCOM + "/heartbeat").size());
    }

    private static JsonObject body(PlatformServer.Request request) {
        return request.body.getAsJsonObject();
    }
}
