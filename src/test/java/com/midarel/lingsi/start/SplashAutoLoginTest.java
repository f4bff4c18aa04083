package com.midarel.lingsi.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.midarel.common.helper.PreferenceManager;
import com.midarel.common.utils.AppUtils;
import com.midarel.lingsi.ui.activity.LoginActivity;
import com.midarel.lingsi.ui.activity.SplashActivity;
import com.midarel.lins_deploy.ui.activity.MainActivity;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import standin.PlatformServer;

/** J1: the launcher sends a first run to the login screen, and logs a stored session in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RoutedLinsDeployApp.class)
public class SplashAutoLoginTest {

    private PlatformServer server;

    /**
     * Robolectric keeps one class loader for the tests of a class, so the stored session of one
     * test would still be there in the next: each starts as a fresh install.
     */
    @Before
    public void freshInstall() {
        // -1 never equals the app's version code. Only a test that stores the real code, as
        // storedSessionMakesTheFourCalls does, starts as a repeat launch.
        PreferenceManager.INSTANCE.clearToken();
        PreferenceManager.INSTANCE.clearMerchantInfo();
        PreferenceManager.INSTANCE.saveCurrentVersionCode(-1);
    }

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    @Test
    public void firstRunOpensLogin() throws Exception {
        // No server runs here. With no stored token the splash must lead to login without any
        // request.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();

        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertNotNull("splash opened nothing", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void storedSessionMakesTheFourCalls() throws Exception {
        server = StartFlowSupport.startServer();
        StartFlowSupport.serveMqtt();
        PreferenceManager.INSTANCE.saveToken("session-token-m1");
        // The stored version code equals the installed one, so this launch is not a first run.
        PreferenceManager.INSTANCE.saveCurrentVersionCode(AppUtils.getVersionCode(ApplicationProvider.getApplicationContext()));

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The four calls run on io threads; idleUntil lets their answers reach the main looper.
        StartFlowSupport.idleUntil(() -> server.requests().size() >= 4);
        // The splash stays at least 500 ms before it moves on; the last answer may still be on its
        // way when the server has seen the request, so the clock runs on until it has moved.
        long end = System.currentTimeMillis() + 10_000;
        do {
            StartFlowSupport.advance(100);
            Thread.sleep(20);
        } while (!splash.get().isFinishing() && System.currentTimeMillis() < end);

        List<String> calls = server.requests().stream().map(r -> r.method + " " + r.path).collect(Collectors.toList());
        // The order matters: the list is compared in the order the server received the requests.
        assertEquals(List.of("GET admin/v1/profile/me", "GET device/v1/deviceConfig",
                "GET mobile/v1/mobile/cameraCaptures/config", "GET alarm/v1/alarms/config"), calls);
        // The profile answer is stored as merchant info; m1 is the id in the sample data.
        assertEquals("m1", PreferenceManager.INSTANCE.getMerchantInfo().getId());
        assertNotNull(PreferenceManager.INSTANCE.getAlarmConfig());
        assertTrue("splash did not move on", splash.get().isFinishing());
        // Through ARouter's "/linsDeploy/lins_deploy/ui/activity/MainActivity" route.
        Intent toMain = StartFlowSupport.nextAppActivity(splash.get());
        assertNotNull("splash opened nothing", toMain);
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());

        // The deploy app's main screen, where the splash leads: its first tab lists the deploy
        // records of the sample data.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(com.midarel.lins_deploy.R.id.rv_content);
        assertNotNull(list);
        // The sample data holds 3 records. The wait covers the load, and the advance covers
        // anything posted with a delay before the rows are laid out.
        StartFlowSupport.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        StartFlowSupport.advance(300);
        assertEquals(3, list.getAdapter().getItemCount());
        // As the user sees it: the merchant in the top bar and two records with their devices.
        TextView merchant = main.findViewById(com.midarel.lins_deploy.R.id.tv_merchant_name);
        StartFlowSupport.assertShown(merchant);
        assertEquals("West Lake Property", merchant.getText().toString());
        StartFlowSupport.assertRowsShown(list, 2);
        // getChildAt counts rows that are laid out, not adapter positions, so index 1 is the
        // second row on screen.
        TextView device = list.getChildAt(1).findViewById(com.midarel.lins_deploy.R.id.tv_device_name);
        StartFlowSupport.assertShown(device);
        assertEquals("Server room climate", device.getText().toString());
    }
}
