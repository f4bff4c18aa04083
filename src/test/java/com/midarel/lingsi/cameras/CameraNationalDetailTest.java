package com.midarel.lingsi.cameras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import androidx.test.core.app.ApplicationProvider;

import com.midarel.lingsi.R;
import com.midarel.lingsi.ui.activity.CameraNationalDetailActivity;
import com.midarel.lingsi.widget.DirectionView;
import com.midarel.lins_deploy.LinsDeployApp;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.PlatformServer;

/**
 * J38: a national-standard camera's live screen loads the camera from the server and shows its
 * model and state, and its pan-tilt pad and zoom buttons keep a press that is let go and made
 * again at once. (LingSiApplication, the main app's application, is not in the build yet; the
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

        CameraTestSupport.idleUntil(() -> "GB28181 dome camera".equals(screen.getMBind().tvDeviceType.getText().toString()));
        assertTrue(CameraTestSupport.received(server, "GET mobile/v1/mobile/gbCameraDevices/gb-1"));
        CameraTestSupport.assertShown(screen.getMBind().tvDeviceType);
        CameraTestSupport.assertShown(screen.getMBind().tvDeviceOnlineState);
        assertEquals("GB28181 dome camera", screen.getMBind().tvDeviceType.getText().toString());
        assertEquals("在线", screen.getMBind().tvDeviceOnlineState.getText().toString());
    }

    /** Zoom in let go and pressed again within 300 ms: the button stays pressed while it is held. */
    @Test
    public void zoomPressedAgainStaysPressed() throws Exception {
        ImageButton zoomIn = openLoaded().get().getMBind().ibLarge;
        CameraTestSupport.assertShown(zoomIn);
        float x = zoomIn.getWidth() / 2f, y = zoomIn.getHeight() / 2f;
        touch(zoomIn, MotionEvent.ACTION_DOWN, x, y);
        touch(zoomIn, MotionEvent.ACTION_UP, x, y);
        CameraTestSupport.advance(100);
        touch(zoomIn, MotionEvent.ACTION_DOWN, x, y);
        CameraTestSupport.advance(400);
        assertEquals(R.drawable.ic_national_large_press, shadowOf(zoomIn.getDrawable()).getCreatedFromResId());
    }

    /** The pad's up arrow let go and pressed again within 300 ms: it stays lit while it is held. */
    @Test
    public void directionPressedAgainStaysLit() throws Exception {
        DirectionView pad = openLoaded().get().getMBind().dvContent;
        CameraTestSupport.assertShown(pad);
        float x = pad.getWidth() / 2f, y = pad.getHeight() * 0.3f;
        touch(pad, MotionEvent.ACTION_DOWN, x, y);
        int lit = colourAt(pad, x, y);
        touch(pad, MotionEvent.ACTION_UP, x, y);
        CameraTestSupport.advance(100);
        touch(pad, MotionEvent.ACTION_DOWN, x, y);
        CameraTestSupport.advance(400);
        // The pad's reset runs on its own looper thread and is posted back to the main one.
        Field handler = DirectionView.class.getDeclaredField("mHandler");
        handler.setAccessible(true);
        shadowOf(((Handler) handler.get(pad)).getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(lit, colourAt(pad, x, y));
    }

    /** Leaving the screen ends the looper threads its two direction pads started. */
    @Test
    public void leavingEndsThePadThreads() throws Exception {
        Set<Thread> before = padThreads();
        openLoaded().destroy();
        CameraTestSupport.idleUntil(() -> before.containsAll(padThreads()));
        assertTrue(before.containsAll(padThreads()));
    }

    /** Opens the lobby dome camera's live screen, waits for its details and lays out its controls. */
    private static ActivityController<CameraNationalDetailActivity> openLoaded() throws InterruptedException {
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), CameraNationalDetailActivity.class)
                .putExtra("extra_device_id", "gb-1")
                .putExtra("extra_device_sn", "34020000001320000001");
        ActivityController<CameraNationalDetailActivity> screen = Robolectric.buildActivity(CameraNationalDetailActivity.class, open).setup();
        CameraTestSupport.idleUntil(() -> "GB28181 dome camera".equals(screen.get().getMBind().tvDeviceType.getText().toString()));
        CameraTestSupport.runUntil(() -> screen.get().getMBind().dvContent.getWidth() > 0);
        return screen;
    }

    /** One touch of a finger at [x], [y] in [view]. */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** The colour [view] draws at [x], [y]. */
    private static int colourAt(View view, float x, float y) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel((int) x, (int) y);
    }

    /** The direction pads' looper threads now alive. */
    private static Set<Thread> padThreads() {
        Set<Thread> threads = new HashSet<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("DirectionView")) threads.add(thread);
        }
        return threads;
    }
}
