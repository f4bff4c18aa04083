package com.midarel.lingsi.life;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.midarel.common.server.RetrofitServiceHelper;

import java.io.File;
import java.util.function.BooleanSupplier;

import standin.PlatformServer;

/**
 * What the favourites, vehicle, person, protection, lock and visitor tests share (the few lines of
 * start.StartFlowSupport they need): the server stand-in on the sample data, reached through the
 * app's own base-URL setting, and a main looper run until a condition holds while the requests
 * run on RxJava's io threads.
 */
final class LifeTestSupport {

    private LifeTestSupport() {
    }

    static PlatformServer startServer() throws Exception {
        PlatformServer server = PlatformServer.start(new File("stubs/sample-data.json"));
        RetrofitServiceHelper.getInstance().saveBaseUrlType(RetrofitServiceHelper.BASE_URL_TYPE_MY, server.baseUrl());
        return server;
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the server has seen "METHOD path". */
    static boolean received(PlatformServer server, String methodAndPath) {
        return server.requests().stream().anyMatch(r -> (r.method + " " + r.path).equals(methodAndPath));
    }

    static PlatformServer.Request last(PlatformServer server, String methodAndPath) {
        PlatformServer.Request found = null;
        for (PlatformServer.Request r : server.requests()) {
            if ((r.method + " " + r.path).equals(methodAndPath)) found = r;
        }
        return found;
    }
}
