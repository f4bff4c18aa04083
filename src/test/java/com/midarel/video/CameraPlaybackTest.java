package com.midarel.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.midarel.common.utils.DateUtil_K;
import com.midarel.lins_deploy.LinsDeployApp;
import com.midarel.lingsi.model.BaseCameraInfo;
import com.midarel.lingsi.ui.activity.CameraPlaybackActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.PlatformServer;

/**
 * J31: the playback screen of a camera. It asks the server for the day's clips (playbackByTime)
 * and for the month's recorded days (playbackInCalendar), puts the clips on the time line and plays
 * the first; the time over the video follows the playback, and the controller's play button pauses
 * it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraPlaybackTest {

    /**
     * Built on the camera's serial. The month's recorded days are asked under the same path plus
     * /recordExistDays.
     */
    private static final String CLIPS = "camera/common/static/v1/video/live.m3u8/CAMGATE0002";

    private PlatformServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    @Test
    public void playsTheDaysFirstClipAndPausesIt() throws Exception {
        // The sample data's clip of CAMGATE0002, moved to 10:00 today: the screen opens on today.
        long today = DateUtil_K.INSTANCE.getMillisOfDateStart(System.currentTimeMillis());
        // The app's own day-start helper, so the startTime the screen sends can be matched
        // exactly. 10 × 3 600 000 ms = 36 000 000 ms after it is 10:00:00 today.
        long clipFrom = today + 10 * 3600_000L;
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/sample-data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        data.getAsJsonObject("routes").getAsJsonObject("GET camera/common/static/v1/video/live.m3u8/{sn}")
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().addProperty("from", clipFrom);
        server = VideoTestSupport.startServer(data.toString());
        // Only the first listed clip is moved. The screen opens on today, so a clip left on
        // another day would not be on its time line.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), CameraPlaybackActivity.class)
                .putExtra("extra_device_base_info", new BaseCameraInfo("CAMGATE0002", "cid-gate-2", "Gate 2 camera",
                        "11 Science Park Road, gate 2", "22.5431", "113.9345"));
        CameraPlaybackActivity activity = Robolectric.buildActivity(CameraPlaybackActivity.class, intent).setup().get();

        VideoTestSupport.idleUntil("the day's clips", () -> !server.requests("GET", CLIPS).isEmpty());
        // The day's clips are asked from the day's start, in epoch milliseconds.
        assertEquals(String.valueOf(today), server.requests("GET", CLIPS).get(0).query.get("startTime"));
        VideoTestSupport.idleUntil("the month's recorded days",
                () -> !server.requests("GET", CLIPS + "/recordExistDays").isEmpty());

        // The day's first clip is picked on the time line and played.
        VideoTestSupport.idleUntil("the clip requested", () -> !server.requests("GET", "files/clip.mp4").isEmpty());
        TextView time = activity.findViewById(com.midarel.lingsi.R.id.coverTimeTv);
        // Zero-padded and fixed in width, so compareTo on these strings orders them as times
        // within one day.
        SimpleDateFormat clock = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        VideoTestSupport.idleUntil("the clip's start shown", () -> clock.format(clipFrom).contentEquals(time.getText()));
        // Locked to landscape, the player (with its covers) fills the window.
        View covers = activity.getWindow().getDecorView();
        VideoTestSupport.idleUntil("the clip playing", () -> {
            View loading = covers.findViewById(com.midarel.videoplayerui.R.id.loadingRl);
            return loading != null && loading.getVisibility() == View.GONE;
        });
        String atStart = time.getText().toString();

        // idleFor moves the looper's clock by 3 s, and the shown time must move with it. Hardly
        // any wall time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3_000));
        String later = time.getText().toString();
        assertTrue(later + " after " + atStart, later.compareTo(atStart) > 0);
        // Upper bound: 3 s of looper time cannot take the shown time past 10 s after the clip's
        // start.
        assertTrue(later, later.compareTo(clock.format(clipFrom + 10_000)) <= 0);

        // The controller's play button pauses the clip: the time stands still.
        View play = covers.findViewById(com.midarel.videoplayerui.R.id.playIv);
        // Tapping pauses the clip, so the shown time must stay put from here on.
        VideoTestSupport.tap(play);
        // Lets the pause reach the player before the time is read.
        shadowOf(Looper.getMainLooper()).idle();
        String paused = time.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3_000));
        assertEquals(paused, time.getText().toString());
        assertFalse(activity.isFinishing());
        // The clip had moved before the pause. A paused time equal to atStart would mean it never
        // played.
        assertNotEquals(atStart, paused);
    }
}
