/*
 * Runs the player library end to end under Robolectric against a local HTTP server. Before the
 * test, a generated MP4 is base64-encoded into the server's JSON route table, and after the test
 * the server is stopped. The single test reports a connected Wi-Fi network and hosts the player in
 * a bare activity. It then checks loading, progress, pause and error through the assist's state
 * and the cover views. Player callbacks reach the covers through the main looper, which
 * Robolectric runs only when told to, so each check comes after idling it, either directly or
 * through await.
 */
package com.midarel.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.midarel.lingsi.start.StartFlowSupport;
import com.midarel.videoplayer.assist.OnAssistPlayEventHandler;
import com.midarel.videoplayer.assist.RelationAssist;
import com.midarel.videoplayer.config.PlayerConfig;
import com.midarel.videoplayer.entity.DataSource;
import com.midarel.videoplayer.event.OnErrorEventListener;
import com.midarel.videoplayer.player.IPlayer;
import com.midarel.videoplayer.receiver.ReceiverGroup;
import com.midarel.lins_deploy.LinsDeployApp;
import com.midarel.videoplayerui.R;
import com.midarel.videoplayerui.cover.RecordPreviewControllerCover;
import com.midarel.videoplayerui.cover.VideoPlayerStatusCover;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;

import standin.PlatformServer;

/**
 * Plays a recorded clip from the server stand-in through the covers the way PhotoPreviewActivity
 * (J45) builds its player, in the deploy app (whose start sets up the player library and ijkplayer): a RelationAssist with the status cover, the default
 * OnAssistPlayEventHandler and, with the progress controller on, RecordPreviewControllerCover.
 * The clip plays and its progress reaches the controller, the controller's play button pauses it,
 * and a clip the server does not have ends in an error that the status cover shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayerCoversTest {

    /**
     * Written into both the mvhd and tkhd durations of the generated clip, and expected back from
     * getDuration, as the seek bar's max and, through the hard-coded "00:10", as the total-time
     * label; changing it means updating that label too.
     */
    private static final int CLIP_DURATION_MS = 10_000;

    private PlatformServer server;

    @Before
    public void startServer() throws Exception {
        String clip = Base64.getEncoder().encodeToString(mp4(CLIP_DURATION_MS, 640, 360));
        // Only the route for files/clip.mp4 is registered, and the error half of the test depends
        // on no route existing for files/missing.mp4.
        server = PlatformServer.start("{\"routes\":{\"GET files/clip.mp4\":{\"base64\":\"" + clip
                + "\",\"contentType\":\"video/mp4\"}}}", new File("."), 0);
    }

    @After
    public void stopServer() {
        // Runs after the test even when an assertion fails, so the server never outlives its test.
        server.stop();
    }

    @Test
    public void playPauseAndErrorThroughTheCovers() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric's connectivity shadow is told that Wi-Fi is connected, so any
        // getActiveNetworkInfo call made while building or playing sees an active network.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout page = new FrameLayout(activity);
        // At the w360dp xhdpi qualifier the page is 720 px wide, and it is given a fixed 1080 px
        // height.
        activity.setContentView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1080));

        // PhotoPreviewActivity.mPlayer
        PlayerConfig.setDefaultPlanId(100);
        RelationAssist assist = new RelationAssist(activity);
        ReceiverGroup group = new ReceiverGroup();
        group.addReceiver("play_state_cover", new VideoPlayerStatusCover(activity));
        assist.setReceiverGroup(group);
        assist.setEventAssistHandler(new OnAssistPlayEventHandler() {
        });
        List<Integer> errors = new ArrayList<>();
        // Error codes are kept in arrival order; only the first is asserted after the missing clip
        // is played.
        assist.setOnErrorEventListener((eventCode, bundle) -> errors.add(eventCode));
        // setProgressControllerVisibility(true)
        group.addReceiver("controller_cover", new RecordPreviewControllerCover(activity));

        // play(path, container)
        assist.attachContainer(page, true);
        assist.setDataSource(new DataSource(server.baseUrl() + "files/clip.mp4"));
        assist.play();
        View covers = assist.getSuperContainer();
        // The loading panel is already visible right after play(), before the looper has been
        // idled at all.
        assertEquals(View.VISIBLE, covers.findViewById(R.id.loadingRl).getVisibility());

        await(() -> assist.getState() == IPlayer.STATE_STARTED);
        // The first frame is reported right after the start.
        shadowOf(Looper.getMainLooper()).idle();
        // 10000 ms comes back from the mvhd duration at timescale 1000, so milliseconds map one to
        // one.
        assertEquals(CLIP_DURATION_MS, assist.getDuration());
        assertEquals(View.GONE, covers.findViewById(R.id.loadingRl).getVisibility());
        assertEquals(View.VISIBLE, covers.findViewById(R.id.verticalBottomBar).getVisibility());

        int started = assist.getCurrentPosition();
        // Progress ticks come once a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3_500));
        // The position follows Robolectric's fake clock exactly, so 3.5 s of idling adds 3500 ms.
        // Three once-a-second ticks fall in that span, so the label reads 00:03 whether it shows
        // the last tick or truncates 3500 ms.
        assertEquals(started + 3_500, assist.getCurrentPosition());
        assertEquals("00:03", text(covers, R.id.currentTimeTv));
        assertEquals("00:10", text(covers, R.id.totalTimeTv));
        // The seek bar counts in milliseconds, so its max is the full duration.
        assertEquals(CLIP_DURATION_MS, ((SeekBar) covers.findViewById(R.id.seekBar)).getMax());

        // The controller's play button pauses a playing clip.
        StartFlowSupport.tap(covers.findViewById(R.id.playIv));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(IPlayer.STATE_PAUSED, assist.getState());
        // The pause is recorded as manual in the group value that all receivers of the group
        // share.
        assertTrue(group.getGroupValue().getBoolean("isPauseManual"));
        int paused = assist.getCurrentPosition();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_000));
        // Across 2 s of fake time the position stays frozen, which is what shows the pause took
        // effect in the player and not only on the button.
        assertEquals(paused, assist.getCurrentPosition());
        assertFalse(assist.isPlaying());

        // A clip the server does not have.
        assist.setDataSource(new DataSource(server.baseUrl() + "files/missing.mp4"));
        // The same assist is reused: the new data source replaces the paused clip before play is
        // called again.
        assist.play();
        await(() -> !errors.isEmpty());
        assertEquals(OnErrorEventListener.ERROR_EVENT_IO, (int) errors.get(0));
        assertEquals(IPlayer.STATE_ERROR, assist.getState());
        assertEquals(View.VISIBLE, covers.findViewById(R.id.retryRl).getVisibility());
        assertEquals(activity.getString(R.string.video_load_fail_warn), text(covers, R.id.load_fail_tv));

        // Releases the player after the final assertions.
        assist.destroy();
    }

    private static String text(View root, int id) {
        // Throws if the id is absent or its view is not a TextView, which fails the test at that
        // assertion.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Runs the main looper's due work until the condition holds; the clip is read on a thread. */
    private static void await(java.util.function.BooleanSupplier condition) {
        // A 10 s wall-clock deadline. The condition is checked before the first idle, so a
        // condition that already holds returns at once.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // Gives the reading thread real time to progress between two passes over the
                // looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupted sleep is turned into a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /** A small MP4: ftyp, a moov with the duration (mvhd) and a video track's size (tkhd), mdat. */
    private static byte[] mp4(int durationMs, int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteBuffer ftyp = ByteBuffer.allocate(24);
        // ftyp box: 24-byte size, the type, major brand isom, minor version 0x200, then compatible
        // brands isom and mp41.
        ftyp.putInt(24).put("ftypisom".getBytes()).putInt(0x200).put("isommp41".getBytes());
        out.write(ftyp.array(), 0, 24);

        ByteBuffer mvhd = ByteBuffer.allocate(108);
        // mvhd: version and flags 0, creation and modification times 0, timescale 1000 so that the
        // duration is in milliseconds, then rate 1.0 in 16.16 and volume 1.0 in 8.8; the remaining
        // bytes up to 108 stay zero.
        mvhd.putInt(108).put("mvhd".getBytes()).putInt(0).putInt(0).putInt(0)
                .putInt(1000).putInt(durationMs).putInt(0x00010000).putShort((short) 0x0100);
        ByteBuffer tkhd = ByteBuffer.allocate(92);
        // tkhd: version 0 with flags 3 (track enabled and in movie), times 0, track ID 1, a
        // reserved word, then the duration in the movie timescale.
        tkhd.putInt(92).put("tkhd".getBytes()).putInt(3).putInt(0).putInt(0).putInt(1).putInt(0)
                .putInt(durationMs);
        // Offset 84 = 8 header + 4 version/flags + 20 for times, ID, reserved and duration + 8
        // reserved + 8 for layer, group, volume and reserved + 36 matrix; the width and height
        // fill the last 8 bytes of the 92.
        tkhd.position(8 + 4 + 20 + 8 + 8 + 36);
        // 16.16 fixed point: 640 becomes 640 << 16.
        tkhd.putInt(width << 16).putInt(height << 16);
        ByteBuffer moov = ByteBuffer.allocate(8 + 108 + 8 + 92);
        // moov size 216 = its 8-byte header + 108 mvhd + 8-byte trak header + 92 tkhd; the trak
        // holds only the tkhd.
        moov.putInt(8 + 108 + 8 + 92).put("moov".getBytes()).put(mvhd.array())
                .putInt(8 + 92).put("trak".getBytes()).put(tkhd.array());
        out.write(moov.array(), 0, moov.capacity());

        byte[] media = new byte[32 * 1024];
        ByteBuffer mdat = ByteBuffer.allocate(8);
        // The mdat size counts its own 8-byte header plus 32 KiB of zero payload, 32776 in all.
        mdat.putInt(8 + media.length).put("mdat".getBytes());
        out.write(mdat.array(), 0, 8);
        out.write(media, 0, media.length);
        return out.toByteArray();
    }
}
