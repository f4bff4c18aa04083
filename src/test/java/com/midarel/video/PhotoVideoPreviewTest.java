/*
 * Runs two preview screens against a local server on the sample data. In the first, the pager
 * opens on a clip page and a photo page: tapping the clip's play icon starts playback, and the
 * download action writes an .mp4 into DCIM/lins. In the second, the single-clip player finishes
 * with the removed clip as its result. Both tests build their items through clip, which reads
 * server.baseUrl(), so startServer must run before clip is called. savedClips and clipBytes let
 * the download check count the saved files and compare their size.
 */
package com.midarel.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.midarel.common.constant.ExtraConst;
import com.midarel.common.model.ImageItem;
import com.midarel.lins_deploy.LinsDeployApp;
import com.midarel.lingsi.R;
import com.midarel.lingsi.ui.activity.PhotoPreviewActivity;
import com.midarel.lingsi.ui.activity.VideoPlayActivity;

import java.io.File;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import standin.PlatformServer;

/**
 * J45: the preview of a recorded clip and a photo. The clip's page plays the clip from the server
 * when its play icon is tapped, and "download video" saves the clip into the gallery folder. The
 * clip player (VideoPlayActivity) plays a clip and, where removing is allowed, hands the removed
 * clip back to its opener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoVideoPreviewTest {

    /**
     * Assigned at the start of each test; it stays null if startServer throws, which is why
     * stopServer checks it first.
     */
    private PlatformServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    @Test
    public void previewPlaysAndSavesTheClip() throws Exception {
        server = VideoTestSupport.startServer();
        Application app = ApplicationProvider.getApplicationContext();
        // The download writes to external storage, so the mounted storage and the granted
        // permissions must be in place before the screen is built.
        VideoTestSupport.deviceWithStorageAndMicrophone();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(clip("Gate 2 clip"));
        // The photo follows the clip, so the pager has two pages and position 0 opens on the clip.
        ImageItem photo = new ImageItem();
        photo.path = server.baseUrl() + "files/banner.png";
        photo.fromUrl = true;
        items.add(photo);
        Intent intent = new Intent(app, PhotoPreviewActivity.class)
                .putExtra("extra_image_list", items)
                .putExtra("extra_image_position", 0)
                .putExtra("extra_image_download_enabled", true)
                .putExtra("extra_image_progress_enable", true);
        PhotoPreviewActivity activity = Robolectric.buildActivity(PhotoPreviewActivity.class, intent).setup().get();
        // Looks the view up again on each poll, because the pages are laid out only after the
        // looper has run; the tag is the boxed Integer 0.
        VideoTestSupport.idleUntil("the pages", () -> ((ViewPager) activity.findViewById(R.id.image_viewpager)).findViewWithTag(0) != null);
        ViewPager pager = activity.findViewById(R.id.image_viewpager);
        View page = pager.findViewWithTag(0);
        TextView download = activity.findViewById(R.id.tv_download);
        assertEquals(View.VISIBLE, download.getVisibility());
        VideoTestSupport.assertShown(download);

        // The play icon of the clip's page plays the clip in that page.
        View playIcon = page.findViewById(R.id.play_iv);
        assertNotNull(playIcon);
        VideoTestSupport.tap(playIcon);
        VideoTestSupport.idleUntil("the clip requested", () -> !server.requests("GET", "files/clip.mp4").isEmpty());
        View loading = page.findViewById(com.midarel.videoplayerui.R.id.loadingRl);
        // The loading cover turning GONE is the sign used here that playback has started.
        VideoTestSupport.idleUntil("the clip playing", () -> loading.getVisibility() == View.GONE);
        assertEquals(View.GONE, playIcon.getVisibility());
        assertNotNull(page.findViewById(com.midarel.videoplayerui.R.id.totalTimeTv));
        VideoTestSupport.assertShown(((TextView) page.findViewById(com.midarel.videoplayerui.R.id.totalTimeTv)));
        // The total time label shows the clip's length as mm:ss.
        assertEquals("00:10", ((TextView) page.findViewById(com.midarel.videoplayerui.R.id.totalTimeTv)).getText().toString());

        // "Download video" saves the clip into the gallery's lins folder.
        File gallery = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "lins");
        VideoTestSupport.tap(download);
        // runUntil also moves the looper clock on, which the delayed permission answer needs. The
        // check wants exactly one .mp4 of the full byte count, so a partly written file keeps the
        // loop waiting.
        VideoTestSupport.runUntil("the clip saved",
                () -> savedClips(gallery).length == 1 && savedClips(gallery)[0].length() == clipBytes());
    }

    @Test
    public void clipPlayerPlaysAndHandsBackTheRemovedClip() throws Exception {
        server = VideoTestSupport.startServer();
        ImageItem clip = clip("Gate 2 clip");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), VideoPlayActivity.class)
                .putExtra(ExtraConst.EXTRA_PATH_RECORD, clip)
                .putExtra(ExtraConst.EXTRA_VIDEO_DEL, true);
        ActivityController<VideoPlayActivity> controller = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup();
        VideoPlayActivity activity = controller.get();
        VideoView video = activity.findViewById(R.id.vv_play);
        // The shadow reports the path that the activity handed to the VideoView.
        assertEquals(clip.path, shadowOf(video).getVideoPath());
        assertTrue(video.isPlaying());
        // Leaving the screen pauses the clip and shows the play button, which plays it on.
        controller.pause();
        // After pause the play button shows; tapping it plays the clip on even though the activity
        // is still paused.
        VideoTestSupport.tap(activity.findViewById(R.id.iv_play));
        assertTrue(video.isPlaying());
        controller.resume();
        VideoTestSupport.assertShown(((TextView) activity.findViewById(com.midarel.common.R.id.toolbar_title)));
        assertEquals("Gate 2 clip", ((TextView) activity.findViewById(com.midarel.common.R.id.toolbar_title)).getText().toString());

        // The toolbar's right icon is the remove action, visible because EXTRA_VIDEO_DEL was
        // passed as true.
        View remove = activity.findViewById(com.midarel.common.R.id.toolbar_right_iv);
        assertEquals(View.VISIBLE, remove.getVisibility());
        VideoTestSupport.tap(remove);
        ShadowActivity shadow = shadowOf(activity);
        // Removing finishes the activity and returns RESULT_OK with the delete flag and the same
        // clip, matched by path.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(shadow.getResultIntent().getBooleanExtra(ExtraConst.EXTRA_VIDEO_DEL, false));
        assertEquals(clip.path, ((ImageItem) shadow.getResultIntent().getSerializableExtra(ExtraConst.EXTRA_PATH_RECORD)).path);
    }

    private ImageItem clip(String name) {
        ImageItem clip = new ImageItem();
        clip.name = name;
        clip.path = server.baseUrl() + "files/clip.mp4";
        clip.thumbPath = server.baseUrl() + "files/logo.png";
        clip.fromUrl = true;
        clip.isRecord = true;
        return clip;
    }

    private static File[] savedClips(File gallery) {
        // listFiles returns null when the folder is missing. It is mapped to an empty array, so
        // the wait sees length 0 and keeps going instead of throwing.
        File[] files = gallery.listFiles((dir, name) -> name.endsWith(".mp4"));
        return files == null ? new File[0] : files;
    }

    /** The size of the sample data's clip: its moov box plus a 4 KiB mdat (see the data file). */
    private static long clipBytes() {
        // Sums to 4344 bytes: 24 + 216 + 8 + 4096.
        return 24 + (8 + 108 + 8 + 92) + 8 + 4096;
    }
}
