package com.midarel.video;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.content.pm.PackageManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.midarel.common.server.RetrofitServiceHelper;
import com.midarel.lingsi.start.StartFlowSupport;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import standin.PlatformServer;

/**
 * What the video tests share: the server stand-in on the sample data, reached through the app's
 * own base-URL setting, a connected network (the player's status cover checks it), and a main
 * looper run until a condition holds while requests and the player's reads run on other threads.
 */
final class VideoTestSupport extends StartFlowSupport {

    private VideoTestSupport() {
    }

    /**
     * Serves the sample data unchanged.
     */
    public static PlatformServer startServer() throws Exception {
        return serve(PlatformServer.start(new File("stubs/sample-data.json")));
    }

    /** The stand-in on the given data (the sample data with some records changed by the test). */
    static PlatformServer startServer(String json) throws Exception {
        // For tests that edit the sample data in memory before serving it.
        return serve(PlatformServer.start(json, new File("stubs"), 0));
    }

    private static PlatformServer serve(PlatformServer server) {
        // Set through the app's own base-URL setting, so clients the screens build afterwards
        // reach this server. The tests call this before building any activity.
        RetrofitServiceHelper.getInstance().saveBaseUrlType(RetrofitServiceHelper.BASE_URL_TYPE_MY, server.baseUrl());
        Application app = ApplicationProvider.getApplicationContext();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network, which the player's status cover checks before playing.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        return server;
    }

    /** Runs the main looper's due work (not its clock) until [done] holds, for at most 10 s. */
    static void idleUntil(String what, BooleanSupplier done) throws InterruptedException {
        // Wall-clock deadline: the looper's clock does not move here, so it cannot bound the wait.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // idle() runs only work already due. Delayed posts such as timers stay pending, so
            // periodic work does not fire during the wait.
            shadowOf(Looper.getMainLooper()).idle();
            // Gives the server and the player's reader threads time to post their results.
            Thread.sleep(20);
        }
        // Runs what the last change posted, so callers see its effects settled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The external storage is there (the permission library checks it before it grants storage
     * access) and the phone has a microphone (it checks that before it grants recording).
     */
    static void deviceWithStorageAndMicrophone() {
        // Mounted first: the permission library checks this state before granting storage access.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Creates the storage root, so folders the app writes under it can be made.
        Environment.getExternalStorageDirectory().mkdirs();
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_MICROPHONE, true);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Like idleUntil, but also moves the main looper's clock on by 100 ms a turn, for work posted
     * with a short delay (the permission library hands its answer on that way).
     */
    static void runUntil(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // Each turn moves the looper's clock 100 ms and sleeps 20 ms, so looper time can run
            // up to five times faster than wall time. Delayed work due in that span fires too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
