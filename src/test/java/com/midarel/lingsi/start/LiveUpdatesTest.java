package com.midarel.lingsi.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.midarel.common.helper.PreferenceManager;
import com.midarel.common.manger.MqttManager;
import com.midarel.common.model.OperationMqttResult;
import com.midarel.common.utils.AppUtils;
import com.midarel.lingsi.ui.activity.SplashActivity;
import com.midarel.lins_deploy.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.MqttBroker;
import standin.PlatformServer;

/**
 * J81: the deploy app's main screen connects to the broker at the app's MQTT setting with the
 * session, subscribes to the user's operation log, and hands each log the broker sends on to the
 * screens (EventBus), as a device command's result arrives.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RoutedLinsDeployApp.class)
public class LiveUpdatesTest {

    private PlatformServer server;
    /**
     * ThreadMode.MAIN delivers through the main looper, so results appear only when the loop below
     * idles it.
     */
    private final List<OperationMqttResult> received = new ArrayList<>();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOperation(OperationMqttResult result) {
        received.add(result);
    }

    @After
    public void tearDown() {
        // EventBus.getDefault() and MqttManager.INSTANCE outlive the test, so the subscriber and
        // the connection must not leak into the next one.
        EventBus.getDefault().unregister(this);
        MqttManager.INSTANCE.disconnect();
        if (server != null) server.stop();
    }

    @Test
    public void operationLogArrivesOverMqtt() throws Exception {
        server = StartFlowSupport.startServer();
        StartFlowSupport.serveMqtt();
        PreferenceManager.INSTANCE.saveToken("session-token-m1");
        PreferenceManager.INSTANCE.saveCurrentVersionCode(AppUtils.getVersionCode(ApplicationProvider.getApplicationContext()));
        // The splash loads the user and merchant of the session, as on every start (the main
        // screen connects only with both).
        Robolectric.buildActivity(SplashActivity.class).setup();
        StartFlowSupport.idleUntil(() -> PreferenceManager.INSTANCE.getUserInfo() != null && PreferenceManager.INSTANCE.getMerchantInfo() != null
                && PreferenceManager.INSTANCE.getAlarmConfig() != null);
        String userId = PreferenceManager.INSTANCE.getUserInfo().getId();
        // Registering here means nothing sent before the main screen starts is collected.
        EventBus.getDefault().register(this);

        Robolectric.buildActivity(MainActivity.class).setup();
        // isConnected can give null; Boolean.TRUE.equals treats that as not connected.
        StartFlowSupport.idleUntil(() -> Boolean.TRUE.equals(MqttManager.INSTANCE.isConnected()));
        String payload = "{\"action\":\"operationLog\",\"msgId\":\"msg1\",\"timestamp\":1700000000000,"
                + "\"data\":{\"operationId\":\"op-7\",\"sn\":\"SN0001\",\"status\":\"success\",\"userId\":\"" + userId + "\"}}";
        // The subscription follows the connection; the platform sends the log again until it lands.
        for (int i = 0; i < 10 && received.isEmpty(); i++) {
            // The topic carries the session user's id, matching the userId inside the payload.
            MqttBroker.publish("user/sensorDevice/" + userId + "/operationLog", payload);
            // Each publish is waited on for up to 1 s, idling the main looper every 20 ms. Ten
            // tries give about 10 s in all.
            long until = System.currentTimeMillis() + 1000;
            while (received.isEmpty() && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        }

        assertFalse("no operation log arrived", received.isEmpty());
        // Only the first result is checked, since repeated publishes can deliver the same log more
        // than once.
        OperationMqttResult result = received.get(0);
        assertNotNull(result.getData());
        assertEquals("op-7", result.getData().getOperationId());
        assertEquals("success", result.getData().getStatus());
        assertEquals("SN0001", result.getData().getSn());
    }
}
