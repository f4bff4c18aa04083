package com.midarel.lingsi.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.content.LocalBroadcastManager;

import androidx.test.core.app.ApplicationProvider;

import com.midarel.common.helper.PreferenceManager;
import com.midarel.common.manger.MqttManager;
import com.midarel.common.server.RetrofitServiceHelper;
import com.midarel.common.utils.AppUtils;
import com.midarel.lingsi.ui.activity.SplashActivity;
import com.midarel.lins_deploy.ui.activity.MainActivity;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.android.service.MqttService;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttException;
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
        // Called from both startServer and serveMqtt, so whichever runs first clears what an
        // earlier test left behind.
        endEarlierMqtt();
        PlatformServer server = PlatformServer.start(new File("stubs/sample-data.json"));
        RetrofitServiceHelper.getInstance().saveBaseUrlType(RetrofitServiceHelper.BASE_URL_TYPE_MY, server.baseUrl());
        return server;
    }

    /**
     * Starts the MQTT broker stand-in, stores its URL as the app's MQTT setting, and serves
     * bindings to Paho's MqttService (MqttAndroidClient binds to it) with the real service.
     */
    public static void serveMqtt() throws Exception {
        endEarlierMqtt();
        MMKV.defaultMMKV().encode(RetrofitServiceHelper.PREFERENCE_KEY_MY_MQTT_URL, MqttBroker.start());
        RetrofitServiceHelper.getInstance().getBaseUrlType();
        Application app = ApplicationProvider.getApplicationContext();
        // The real MqttService's binder is registered for bindService, so MqttAndroidClient talks
        // to an actual service and not to a null binder.
        MqttService service = Robolectric.setupService(MqttService.class);
        IBinder binder = service.onBind(new Intent(app, MqttService.class));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class), binder);
        // Kept so that the next test's endEarlierMqtt can close this service's connections.
        mqttService = service;
    }

    /** The MQTT service serveMqtt set up last (one test's), so a later test can end its connections. */
    private static MqttService mqttService;

    /**
     * Ends what an earlier test's MQTT left running in this JVM, so that no test depends on the
     * ones before it: the earlier service's broker connections (closed without callbacks or
     * automatic reconnects; otherwise, its keep-alive pings never sent under the paused clock,
     * the broker drops it, it reconnects, and the earlier client's connectComplete subscribes
     * through MqttManager's client of this test, not bound yet: NPE in MqttAndroidClient), MqttManager's
     * client, listeners and retry counts, and the LocalBroadcastManager (a process-wide
     * singleton) that still holds the earlier clients' receivers. Whatever this test's
     * application made is left alone.
     */
    @SuppressWarnings("unchecked")
    static void endEarlierMqtt() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Each Robolectric test gets a new application, so only a service tied to another
        // application is an earlier one. This test's service is left running.
        if (mqttService != null && mqttService.getApplication() != app) {
            Field connectionsField = MqttService.class.getDeclaredField("connections");
            connectionsField.setAccessible(true);
            Map<String, Object> connections = (Map<String, Object>) connectionsField.get(mqttService);
            // Iterates over a copy; the map itself is cleared after the loop.
            for (Object connection : new ArrayList<>(connections.values())) {
                Field clientField = connection.getClass().getDeclaredField("myClient");
                clientField.setAccessible(true);
                MqttAsyncClient client = (MqttAsyncClient) clientField.get(connection);
                if (client == null) continue;
                // The callback is removed first, so the forced disconnect triggers no
                // connectionLost and no reconnect.
                client.setCallback(null);
                // stopReconnectCycle is not public, so reflection is used to cancel an automatic
                // reconnect that is already scheduled.
                Method stopReconnect = MqttAsyncClient.class.getDeclaredMethod("stopReconnectCycle");
                stopReconnect.setAccessible(true);
                stopReconnect.invoke(client);
                try {
                    // Quiesce timeout 0 ms, disconnect wait 1000 ms, and false sends no DISCONNECT
                    // packet to the broker.
                    client.disconnectForcibly(0, 1000, false);
                } catch (MqttException alreadyDown) {
                    // Not connected (any more): nothing to end.
                }
            }
            connections.clear();
            mqttService = null;
        }
        // mqttClient is a static field, read with a null target.
        Field clientField = MqttManager.class.getDeclaredField("mqttClient");
        clientField.setAccessible(true);
        MqttAndroidClient client = (MqttAndroidClient) clientField.get(null);
        if (client != null) {
            Field contextField = MqttAndroidClient.class.getDeclaredField("myContext");
            contextField.setAccessible(true);
            Context context = (Context) contextField.get(client);
            // The client is this test's when its context is the app, or has the app as its
            // application context. Any other context, or none, marks it as earlier.
            if (context != app && (context == null || context.getApplicationContext() != app)) {
                clientField.set(null, null);
                // Each field is cleared only if it is a Collection or a Map. A field of any other
                // type, such as a plain number, is left unchanged.
                for (String name : new String[]{"mMessageListeners", "count"}) {
                    Field field = MqttManager.class.getDeclaredField(name);
                    field.setAccessible(true);
                    Object value = field.get(null);
                    if (value instanceof java.util.Collection) ((java.util.Collection<?>) value).clear();
                    if (value instanceof Map) ((Map<?, ?>) value).clear();
                }
            }
        }
        Field lbmField = LocalBroadcastManager.class.getDeclaredField("mInstance");
        lbmField.setAccessible(true);
        LocalBroadcastManager lbm = (LocalBroadcastManager) lbmField.get(null);
        if (lbm != null) {
            Field appField = LocalBroadcastManager.class.getDeclaredField("mAppContext");
            appField.setAccessible(true);
            // With the singleton dropped, the next getInstance builds one for this app, and the
            // earlier clients' receivers go with the old one.
            if (appField.get(lbm) != app) lbmField.set(null, null);
        }
    }

    /**
     * A user with a stored session starts the deploy app: the splash loads profile and configs
     * from the stand-in, then the deploy app's main screen (DM) opens, as the splash leads there.
     */
    public static MainActivity signedInMain(PlatformServer server) throws Exception {
        serveMqtt();
        Application app = ApplicationProvider.getApplicationContext();
        PreferenceManager.INSTANCE.saveToken("session-token-m1");
        PreferenceManager.INSTANCE.saveCurrentVersionCode(AppUtils.getVersionCode(app));
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Both conditions must hold: four requests seen, and the alarm config stored, which means
        // the last answer has reached the main thread.
        idleUntil(() -> server.requests().size() >= 4 && PreferenceManager.INSTANCE.getAlarmConfig() != null);
        // 600 ms runs the clock past the splash's minimum stay of 500 ms.
        advance(600);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Runs the main looper (not its clock) until [done] holds, for at most 10 s of real time.
     */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // The limit is in real time because the requests run on threads that the looper's clock
        // does not drive.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One last idle runs whatever the final check let through. A timeout raises nothing; the
        // caller's assertions decide.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until [done] holds (10 s of real time at most), moving its clock on by
     * 100 ms a turn, for flows that wait on delays as well as on other threads.
     */
    public static void runUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each turn adds 100 ms of looper time. With the 20 ms sleeps, the 10 s real limit
            // allows at most about 500 turns, so about 50 s of looper time.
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
        // Intents without a component (implicit ones) are passed over as well.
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

    /**
     * Fails unless [view] is shown to the user, as on screen after a layout pass: it and its
     * parents visible, attached, wider and higher than 0, some of it inside its window (not
     * clipped away by a parent), and, where the window shows an action bar, below that bar.
     */
    public static void assertShown(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        // A view without an id is named by toString in the failure message.
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        if (!view.isShown()) throw new AssertionError(name + " is not shown (it or a parent is hidden or detached)");
        // A view that is visible but 0 wide or 0 high was never laid out, so it fails here.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) throw new AssertionError(name + " is " + view.getWidth() + " x " + view.getHeight());
        Rect visible = new Rect();
        // false means a parent or the window clips the view away entirely.
        if (!view.getGlobalVisibleRect(visible)) throw new AssertionError(name + " lies outside its window");
        View bar = view.getRootView().findViewById(androidx.appcompat.R.id.action_bar_container);
        // Views inside the bar itself are exempt. Only the top edge is compared, so a view that
        // lies partly under the bar fails.
        if (bar != null && bar.isShown() && bar.getHeight() > 0 && !isInside(view, bar)) {
            Rect barRect = new Rect();
            bar.getGlobalVisibleRect(barRect);
            if (visible.top < barRect.bottom) throw new AssertionError(name + " lies under the action bar");
        }
    }

    private static boolean isInside(View view, View group) {
        // Walks up the parents and stops at the first parent that is not a View, such as the root
        // of the view tree.
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) if (v == group) return true;
        return false;
    }

    /** Fails unless the first [count] rows of [list] are shown (assertShown on each). */
    public static void assertRowsShown(androidx.recyclerview.widget.RecyclerView list, int count) {
        assertShown(list);
        // Asking for more rows than are laid out fails here, even when the adapter holds them.
        if (list.getChildCount() < count) throw new AssertionError("the list shows " + list.getChildCount() + " rows, not " + count);
        for (int i = 0; i < count; i++) assertShown(list.getChildAt(i));
    }

    /**
     * Waits (idleUntil) for [from] to start the screen [screen], passing over the screens it started
     * before; that start's intent, or null when none came.
     */
    public static Intent startedScreen(android.app.Activity from, Class<?> screen) throws InterruptedException {
        Intent[] found = new Intent[1];
        idleUntil(() -> {
            // Each started intent is consumed as it is read. Starts of other screens are dropped,
            // not kept for later calls.
            for (Intent next; found[0] == null && (next = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Scrolls as a user does until [view] is on screen. */
    public static void scrollTo(View view) throws InterruptedException {
        // true asks for an immediate jump with no smooth scroll.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        // The condition is already true, so this is a single idle of the main looper.
        idleUntil(() -> true);
    }

    /** The fragment of the class [type] that [activity] holds, or null while it holds none. */
    public static <T> T fragment(androidx.fragment.app.FragmentActivity activity, Class<T> type) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /** The first TextView under [root] showing [text]. */
    public static android.widget.TextView findText(View root, String text) {
        // The whole text must match exactly. The search is depth-first in child order, and the
        // first match wins.
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            return (android.widget.TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.widget.TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps [view] as a user does: only when it is shown (assertShown) and enabled. */
    public static void tap(View view) {
        assertShown(view);
        // A disabled view fails the test instead of ignoring the click, since a user could not tap
        // it.
        if (!view.isEnabled()) throw new AssertionError("tapped a disabled view: " + view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A small picture file in the app's cache, as the camera leaves one. */
    public static File photo(Application app, String name) throws Exception {
        File file = new File(app.getCacheDir(), name + ".png");
        // An 8x8 ARGB bitmap. PNG is lossless, so the quality 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Whether the server has seen "METHOD path". */
    public static boolean received(PlatformServer server, String methodAndPath) {
        return server.requests().stream().anyMatch(r -> (r.method + " " + r.path).equals(methodAndPath));
    }

    /** The last request the server has seen as "METHOD path", or null. */
    public static PlatformServer.Request last(PlatformServer server, String methodAndPath) {
        // Each match overwrites the last, so the final match in request order is returned.
        PlatformServer.Request found = null;
        for (PlatformServer.Request r : server.requests()) {
            if ((r.method + " " + r.path).equals(methodAndPath)) found = r;
        }
        return found;
    }
}
