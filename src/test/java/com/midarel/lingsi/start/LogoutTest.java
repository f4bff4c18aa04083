/*
 * Covers two ways a session ends. In the first, logging out from settings and confirming sends one
 * lslogout call with the bearer token, clears the stored token and closes the screen. In the
 * second, a 401 answer registered for the deployRecord call makes the deploy app's MainActivity
 * finish. Each test saves a token first so that requests carry it.
 */
package com.midarel.lingsi.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.TextUtils;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.midarel.common.helper.PreferenceManager;
import com.midarel.common.utils.AppUtils;
import com.midarel.lingsi.ui.activity.MySettingActivity;
import com.midarel.lins_deploy.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.PlatformServer;

/**
 * J6: logging out from the settings ends the session on the server and here; a session the server
 * no longer knows (401) closes the deploy app's main screen for a new login.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RoutedLinsDeployApp.class)
public class LogoutTest {

    private PlatformServer server;

    @After
    public void stopServer() {
        // The guard avoids a NullPointerException in cleanup when startServer failed.
        if (server != null) server.stop();
    }

    @Test
    public void logoutEndsTheSession() throws Exception {
        server = StartFlowSupport.startServer();
        // The saved token is what the logout request must send, checked below as "Bearer
        // session-token-m1".
        PreferenceManager.INSTANCE.saveToken("session-token-m1");

        MySettingActivity settings = Robolectric.buildActivity(MySettingActivity.class).setup().get();
        StartFlowSupport.tap(settings.getMBind().tvLoginOut);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue("no confirmation asked", confirm.isShowing());
        // Logout runs only after this confirm; the test then waits for the settings screen to
        // finish.
        StartFlowSupport.tap(confirm.findViewById(com.midarel.common.R.id.tv_confirm));
        StartFlowSupport.idleUntil(settings::isFinishing);

        // Exactly one call is expected, so a repeated logout request also fails.
        assertEquals(1, server.requests("GET", "auth/v1/lslogout").size());
        assertEquals("Bearer session-token-m1", server.requests("GET", "auth/v1/lslogout").get(0).authorization);
        // TextUtils.isEmpty accepts both null and "", so either counts as cleared.
        assertTrue("token kept", TextUtils.isEmpty(PreferenceManager.INSTANCE.getToken()));
        assertTrue("settings stayed open", settings.isFinishing());
    }

    @Test
    public void expiredSessionClosesTheMainScreen() throws Exception {
        server = StartFlowSupport.startServer();
        StartFlowSupport.serveMqtt();
        PreferenceManager.INSTANCE.saveToken("session-token-m1");
        PreferenceManager.INSTANCE.saveCurrentVersionCode(AppUtils.getVersionCode(ApplicationProvider.getApplicationContext()));
        // The answer carries 401 in both status and errCode, with a message. It is registered
        // under the "METHOD path" key, so only the deployRecord call gets it.
        JsonObject expired = new JsonObject();
        expired.addProperty("status", 401);
        expired.addProperty("errCode", 401);
        expired.addProperty("message", "session expired");
        server.put("GET device/v1/deployment/deployRecord", expired);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The test waits for both the deployRecord request and the screen finishing, so a finish
        // that had nothing to do with that call is not what is being checked for.
        StartFlowSupport.idleUntil(() -> !server.requests("GET", "device/v1/deployment/deployRecord").isEmpty() && main.isFinishing());

        assertFalse(server.requests("GET", "device/v1/deployment/deployRecord").isEmpty());
        assertTrue("main screen stayed after the session ended", main.isFinishing());
    }
}
