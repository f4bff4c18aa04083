package com.midarel.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.midarel.lins_deploy.LinsDeployApp;
import com.midarel.lingsi.R;
import com.midarel.lingsi.ui.activity.CameraDetailActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.PlatformServer;

/**
 * J29: a camera's live view. The screen loads the camera (cameraDetailInfo) and today's captures
 * (cameraCapturesList, grouped by the hour they were taken in), plays the live stream in the
 * player with its covers, stops the stream when the screen leaves the foreground and fetches and
 * plays it again when it comes back, refocuses (doCameraSceneControls) and sounds the alarm after
 * confirmation (sendAlarmCmd); a camera whose stream cannot be opened shows the load failure with
 * its retry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class)
public class CameraLiveViewTest {

    /**
     * The camera's detail endpoint. Its request count before and after the return to the
     * foreground shows that the camera is fetched again.
     */
    private static final String CAMERA = "mobile/v1/mobile/cameraDevices/cam-gate-2";

    private PlatformServer server;

    @After
    public void stopServer() {
        // Null when startServer threw before the assignment, so this does not replace that failure
        // with its own.
        if (server != null) server.stop();
    }

    @Test
    public void liveViewPlaysPausesAndShowsTheError() throws Exception {
        server = VideoTestSupport.startServer();
        // setup() takes the screen through create, start and resume, so its first requests go out
        // at once. The extras carry the camera's id and serial.
        ActivityController<CameraDetailActivity> controller = Robolectric.buildActivity(CameraDetailActivity.class,
                camera("cam-gate-2", "CAMGATE0002")).setup();
        CameraDetailActivity activity = controller.get();
        TextView name = activity.findViewById(R.id.tv_camera_name);
        // The detail arrives from another thread. Waiting on the name means the fields read just
        // below are already filled.
        VideoTestSupport.idleUntil("the camera", () -> "Gate 2 camera".contentEquals(name.getText()));
        assertEquals("LS-C200 dome camera", text(activity, R.id.tv_device_type));
        assertEquals("在线", text(activity, R.id.tv_device_online_state));
        assertFalse(server.requests("GET", "mobile/v1/mobile/cameraCaptures").isEmpty());
        // The day's two captures, taken within one hour, show together under that hour.
        RecyclerView captures = activity.findViewById(R.id.rv_camera_content);
        // One row per hour, not per capture: both captures sit in this one row.
        assertEquals(1, captures.getAdapter().getItemCount());
        // Null while the row is not laid out, hence the message rather than a bare
        // NullPointerException further down.
        View group = captures.getLayoutManager().findViewByPosition(0);
        assertNotNull("the hour's group is not laid out", group);
        TextView hour = group.findViewById(R.id.tv_date_large);
        VideoTestSupport.assertShown(hour);
        // Formatted in the JVM's default time zone, so the expected hour depends on where the test
        // runs.
        assertEquals(new SimpleDateFormat("HH", Locale.ROOT).format(new Date(1765533720000L)), hour.getText().toString());
        RecyclerView photos = group.findViewById(R.id.rv_item_photo);
        assertEquals(2, photos.getAdapter().getItemCount());
        VideoTestSupport.assertShown(name);
        VideoTestSupport.assertShown(activity.findViewById(R.id.tv_device_type));
        VideoTestSupport.assertShown(activity.findViewById(R.id.tv_device_online_state));
        VideoTestSupport.assertShown(photos.getChildAt(0));

        // The live stream plays in the player's container.
        View covers = activity.getWindow().getDecorView();
        // The live stream is served from the clip file, so this request marks the player opening
        // the stream.
        VideoTestSupport.idleUntil("the live stream requested", () -> !server.requests("GET", "files/clip.mp4").isEmpty());
        // The loading cover goes away once the player has started.
        VideoTestSupport.idleUntil("the live stream playing", () -> shows(covers, com.midarel.videoplayerui.R.id.loadingRl, View.GONE));

        // Leaving the foreground stops the stream; coming back fetches the camera and plays again.
        int fetched = server.requests("GET", CAMERA).size();
        // Both counts are taken before leaving, so the waits below pass only on new requests.
        int streamed = server.requests("GET", "files/clip.mp4").size();
        // Pause and stop, then restart through to resume: the screen leaving the foreground and
        // coming back.
        controller.pause().stop();
        controller.restart().start().resume();
        VideoTestSupport.idleUntil("the camera fetched again", () -> server.requests("GET", CAMERA).size() > fetched);
        VideoTestSupport.idleUntil("the live stream requested again",
                () -> server.requests("GET", "files/clip.mp4").size() > streamed);
        VideoTestSupport.idleUntil("the live stream playing again", () -> shows(covers, com.midarel.videoplayerui.R.id.loadingRl, View.GONE));

        // Refocus.
        VideoTestSupport.tap(covers.findViewById(com.midarel.videoplayerui.R.id.focusIv));
        // Refocus lives under camera/common and the alarm under camera/api. Both take the camera's
        // id, not its serial.
        String focus = "camera/common/device/v1/devices/cam-gate-2/cmd/sceneControls";
        VideoTestSupport.idleUntil("the refocus command", () -> !server.requests("POST", focus).isEmpty());
        assertEquals("auto", server.requests("POST", focus).get(0).body.getAsJsonObject().get("mode").getAsString());

        // The alarm sounds only after the confirmation; its countdown then shows in the controller.
        VideoTestSupport.tap(covers.findViewById(com.midarel.videoplayerui.R.id.alarmIv));
        // The latest dialog is the one the alarm tap opened. Tapping tv_confirm on it sends the
        // command awaited below.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        VideoTestSupport.tap(confirm.findViewById(R.id.tv_confirm));
        String alarm = "camera/api/device/v1/devices/cam-gate-2/live/cmd/lightingAlarm";
        VideoTestSupport.idleUntil("the alarm command", () -> !server.requests("POST", alarm).isEmpty());
        View countdown = covers.findViewById(com.midarel.videoplayerui.R.id.alarmCountdownTv);
        VideoTestSupport.idleUntil("the alarm countdown", () -> countdown.getVisibility() == View.VISIBLE);

        // A camera whose stream is gone: the status cover shows the failure and its retry.
        CameraDetailActivity offline = Robolectric.buildActivity(CameraDetailActivity.class,
                camera("cam-offline", "CAMPARK0003")).setup().get();
        // A second screen on another camera. Its covers are looked up in its own window, apart
        // from the first screen's.
        View offlineCovers = offline.getWindow().getDecorView();
        VideoTestSupport.idleUntil("the stream failure",
                () -> shows(offlineCovers, com.midarel.videoplayerui.R.id.retryRl, View.VISIBLE));
        assertEquals(offline.getString(com.midarel.videoplayerui.R.string.video_load_fail_warn),
                text(offlineCovers, com.midarel.videoplayerui.R.id.load_fail_tv));
    }

    /**
     * Also used by VoiceIntercomTest. The screen is given the camera only through these two
     * extras.
     */
    static Intent camera(String id, String sn) {
        return new Intent(ApplicationProvider.getApplicationContext(), CameraDetailActivity.class)
                .putExtra("extra_device_id", id)
                .putExtra("extra_device_sn", sn);
    }

    /** Whether the view [id] under [root] is there and in the given visibility. */
    static boolean shows(View root, int id, int visibility) {
        // Returns false, not a NullPointerException, while the covers are not yet attached, so
        // idleUntil keeps polling.
        View view = root.findViewById(id);
        return view != null && view.getVisibility() == visibility;
    }

    private static String text(CameraDetailActivity activity, int id) {
        // Throws when the id is missing or is not a TextView, which fails the test at the check
        // that needs it.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
