package com.midarel.lingsi.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;

import androidx.test.core.app.ApplicationProvider;

import com.midarel.common.helper.PreferenceManager;
import com.midarel.common.manger.MqttManager;
import com.midarel.common.utils.RePauseHelper;
import com.midarel.lingsi.LingSiApplication;
import com.midarel.lingsi.ui.activity.MainActivity;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.PlatformServer;

/**
 * J80: a data-access push that arrives while no screen of the app is open becomes a notification;
 * tapping it opens the main screen, whose handleIntent opens the message tab, marks the message
 * read and looks the request up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RoutedLingSiApplication.class)
public class PushNotificationTest {

    private PlatformServer server;

    @After
    public void stopServer() {
        // MqttManager is a process-wide singleton, so its connection outlives the test unless it
        // is ended here, before the server it was set up with stops.
        MqttManager.INSTANCE.disconnect();
        if (server != null) server.stop();
    }

    @Test
    public void tappingTheNotificationOpensTheRequest() throws Exception {
        server = StartFlowSupport.startServer();
        StartFlowSupport.serveMqtt();
        PreferenceManager.INSTANCE.saveToken("session-token-m1");
        // This must run before the push is sent. The push becomes a notification only while no
        // screen counts as resumed.
        noScreenOpen();
        LingSiApplication app = ApplicationProvider.getApplicationContext();

        // What the push service hands to the app: what 1 and the payload text.
        app.sendMessage(Message.obtain(null, 1, "{\"type\":\"dataAuth\",\"title\":\"Data access\","
                + "\"message\":\"Your request was answered\",\"dataID\":\"auth-1\",\"msgId\":\"msg-1\","
                + "\"dataReceiverRole\":\"applicant\"}"));
        // Runs the handler for the message posted to the app, which builds the notification on the
        // main thread.
        shadowOf(Looper.getMainLooper()).idle();

        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Data access", shown.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Your request was answered", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Sends the notification's PendingIntent as a tap would. Robolectric records the activity
        // start instead of performing it.
        shown.get(0).contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // The activity is built with the tapped intent, so handleIntent sees the push's extras.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, opened).setup().get();
        // Both calls go out on other threads, so the looper runs until the server has seen each of
        // them.
        StartFlowSupport.idleUntil(() -> !server.requests("GET", "auth/v2/dataAuth/approver/queryDataAuth").isEmpty()
                && !server.requests("PUT", "auth/v1/message/haveRead").isEmpty());

        // The message tab (the fourth) is open.
        assertEquals(3, main.getMBind().hvpMainContent.getCurrentItem());
        // dataID of the payload becomes the authApproverId query value, and msgId becomes the
        // single entry of the ids array.
        assertEquals("auth-1", server.requests("GET", "auth/v2/dataAuth/approver/queryDataAuth").get(0).query.get("authApproverId"));
        assertEquals("[\"msg-1\"]", server.requests("PUT", "auth/v1/message/haveRead").get(0).body.getAsJsonObject().get("ids").toString());
    }

    /**
     * The app counts as in the background while none of its screens is resumed. RePauseHelper
     * counts for the whole process, and screens that earlier tests of this JVM left resumed never
     * pause; a fresh process starts with none.
     */
    private static void noScreenOpen() throws Exception {
        // The fields are static, so they are read and written with a null target. A renamed field
        // fails here with NoSuchFieldException.
        Field count = RePauseHelper.class.getDeclaredField("mResumedCount");
        count.setAccessible(true);
        count.setInt(null, 0);
        Field paused = RePauseHelper.class.getDeclaredField("isPaused");
        paused.setAccessible(true);
        paused.setBoolean(null, true);
    }
}
