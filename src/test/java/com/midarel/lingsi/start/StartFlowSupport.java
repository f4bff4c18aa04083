package com.midarel.lingsi.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.midarel.common.server.RetrofitServiceHelper;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.eclipse.paho.android.service.MqttService;
import org.robolectric.Robolectric;

import standin.MqttBroker;
import standin.PlatformServer;

/**
 * What the start-flow tests share: the server stand-in on the sample data, reached through the
 * app's own base-URL setting, and a main looper run until a condition holds while the requests
 * run on RxJava's io threads.
 */
public class StartFlowSupport {

    protected StartFlowSupport() {
    }

    /**
     * Starts the stand-in on stubs/sample-data.json and stores its address as the app's base URL,
     * as the hidden domain switch would.
     */
    public static PlatformServer startServer() throws Exception {
        PlatformServer server = PlatformServer.start(new File("stubs/sample-data.json"));
        RetrofitServiceHelper.getInstance().saveBaseUrlType(RetrofitServiceHelper.BASE_URL_TYPE_MY, server.baseUrl());
        return server;
    }

    /**
     * Starts the MQTT broker stand-in, stores its URL as the app's MQTT setting, and serves
     * bindings to Paho's MqttService (MqttAndroidClient binds to it) with the real service.
     */
    public static void serveMqtt() throws Exception {
        MMKV.defaultMMKV().encode(RetrofitServiceHelper.PREFERENCE_KEY_MY_MQTT_URL, MqttBroker.start());
        RetrofitServiceHelper.getInstance().getBaseUrlType();
        Application app = ApplicationProvider.getApplicationContext();
        MqttService service = Robolectric.setupService(MqttService.class);
        IBinder binder = service.onBind(new Intent(app, MqttService.class));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class), binder);
    }

    /**
     * Runs the main looper (not its clock) until [done] holds, for at most 10 s of real time.
     */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until [done] holds (10 s of real time at most), moving its clock on by
     * 100 ms a turn, for flows that wait on delays as well as on other threads.
     */
    public static void runUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The next of the app's own screens [activity] started (the system's, such as the permission
     * request, are passed over), or null.
     */
    static Intent nextAppActivity(android.app.Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null && (next.getComponent() == null || !next.getComponent().getClassName().startsWith("com.midarel."))) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    /**
     * Moves the main looper's clock on, running what was posted with a delay up to then.
     */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Whether the server has seen "METHOD path". */
    public static boolean received(PlatformServer server, String methodAndPath) {
        return server.requests().stream().anyMatch(r -> (r.method + " " + r.path).equals(methodAndPath));
    }

    /** The last request the server has seen as "METHOD path", or null. */
    public static PlatformServer.Request last(PlatformServer server, String methodAndPath) {
        PlatformServer.Request found = null;
        for (PlatformServer.Request r : server.requests()) {
            if ((r.method + " " + r.path).equals(methodAndPath)) found = r;
        }
        return found;
    }
}
