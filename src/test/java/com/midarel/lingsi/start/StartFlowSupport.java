package com.midarel.lingsi.start;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.midarel.common.server.RetrofitServiceHelper;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.PlatformServer;

/**
 * What the start-flow tests share: the server stand-in on the sample data, reached through the
 * app's own base-URL setting, and a main looper run until a condition holds while the requests
 * run on RxJava's io threads.
 */
final class StartFlowSupport {

    private StartFlowSupport() {
    }

    /**
     * Starts the stand-in on stubs/sample-data.json and stores its address as the app's base URL,
     * as the hidden domain switch would.
     */
    static PlatformServer startServer() throws Exception {
        PlatformServer server = PlatformServer.start(new File("stubs/sample-data.json"));
        RetrofitServiceHelper.getInstance().saveBaseUrlType(RetrofitServiceHelper.BASE_URL_TYPE_MY, server.baseUrl());
        return server;
    }

    /**
     * Runs the main looper (not its clock) until [done] holds, for at most 10 s of real time.
     */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Moves the main looper's clock on, running what was posted with a delay up to then.
     */
    static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
