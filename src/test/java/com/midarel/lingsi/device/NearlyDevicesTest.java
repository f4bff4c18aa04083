/*
 * Two tests of the nearby-devices feature. The first places one MidarelSensorStandIn behind
 * enabled Bluetooth, opens the search screen and moves time on until the serials reach the server.
 * It then checks the radar child, the command sheet's link to the detail and the "more" link to
 * the full list. The second runs under LingSiApplication with location enabled and allowed. It
 * opens the main screen with a saved token, refreshes the home tab until device viewing is
 * allowed, and picks the nearby entry from the "+" menu. Each test stops its PlatformServer in a
 * finally block.
 */
package com.midarel.lingsi.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midarel.blestub.MidarelSensorStandIn;
import com.midarel.common.helper.PermissionHelper;
import com.midarel.common.helper.PreferenceManager;
import com.midarel.lingsi.LingSiApplication;
import com.midarel.lingsi.R;
import com.midarel.lingsi.databinding.ActivityNearlyDeviceSearchBinding;
import com.midarel.lingsi.ui.activity.DeviceDetailActivity;
import com.midarel.lingsi.ui.activity.MainActivity;
import com.midarel.lingsi.ui.activity.NearlyDeviceListActivity;
import com.midarel.lingsi.ui.activity.NearlyDeviceSearchActivity;
import com.midarel.lingsi.ui.fragment.HomeFragment;
import com.midarel.lins_deploy.LinsDeployApp;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import androidx.fragment.app.DialogFragment;
import org.robolectric.shadows.ShadowDialog;

import standin.PlatformServer;

/**
 * J52: nearby devices. The home tab's "+" menu opens them (once location may be used); the screen
 * scans over BLE, asks the server about the serials it heard, and places each known device on the
 * radar; a device opens its command sheet, whose name leads to the device's detail, and "more"
 * opens the full list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class)
public class NearlyDevicesTest {

    @Test
    public void heardDevicesAreShownAndOpen() throws Exception {
        MidarelSensorStandIn sensor = new MidarelSensorStandIn("C0:FF:EE:00:00:01", "SD1000000001", "123456");
        DeviceJobSupport.bluetoothWith(sensor);
        PlatformServer server = DeviceJobSupport.startServer();
        try {
            NearlyDeviceSearchActivity screen = Robolectric.buildActivity(NearlyDeviceSearchActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), NearlyDeviceSearchActivity.class)).setup().get();
            ActivityNearlyDeviceSearchBinding bind = (ActivityNearlyDeviceSearchBinding) screen.mBind;
            // The scan runs and, two seconds on, the serials heard go to the server.
            long end = System.currentTimeMillis() + 10_000;
            // Bounded by ten seconds of real time. Each pass calls advance(500) and sleeps 50 ms
            // so other threads can run; if the time runs out, the loop simply ends and the
            // assertions below fail.
            while (server.requests("POST", "mobile/v1/mobile/devices/sns").isEmpty() && System.currentTimeMillis() < end) {
                DeviceJobSupport.advance(500);
                Thread.sleep(50);
            }
            // The radar gets its child after the server has answered, so the test waits for it
            // separately.
            DeviceJobSupport.idleUntil(() -> bind.nearlyDeviceSearchLayout.getChildCount() > 0);

            List<PlatformServer.Request> asked = server.requests("POST", "mobile/v1/mobile/devices/sns");
            assertTrue("the server was not asked", !asked.isEmpty());
            assertEquals("SD1000000001", asked.get(0).body.getAsJsonObject().getAsJsonArray("sns").get(0).getAsString());
            // One sensor object and one known serial give exactly one placed device.
            assertEquals(1, bind.nearlyDeviceSearchLayout.getChildCount());

            // performClick on the radar child opens the device's command sheet as the newest
            // dialog.
            bind.nearlyDeviceSearchLayout.getChildAt(0).performClick();
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertNotNull("no command sheet", sheet);
            DeviceJobSupport.assertShown(sheet.findViewById(com.midarel.lingsi.R.id.rv_cmd));
            DeviceJobSupport.tap(sheet.findViewById(com.midarel.lingsi.R.id.device_name_tv));
            // Intents pop in the order they were started, so the detail intent is taken before
            // "more" is clicked.
            Intent detail = shadowOf(screen).getNextStartedActivity();
            assertEquals(DeviceDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals("SD1000000001", detail.getStringExtra("extra_device_sn"));

            bind.slMore.performClick();
            Intent all = shadowOf(screen).getNextStartedActivity();
            assertEquals(NearlyDeviceListActivity.class.getName(), all.getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    /**
     * Overrides the class-level application, so the main screen and home tab run under
     * LingSiApplication.
     */
    @Test
    @Config(application = LingSiApplication.class)
    public void homeMenuOpensNearbyDevices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both location providers are turned on and both location permissions granted below.
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        PlatformServer server = DeviceJobSupport.startServer();
        try {
            DeviceJobSupport.serveMqtt();
            // Saved before MainActivity is built, so the main screen starts with this session
            // token in preferences.
            PreferenceManager.INSTANCE.saveToken("session-token-m1");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Waits for both the fragment and its view, because the fragment's binding is used
            // below.
            DeviceJobSupport.idleUntil(() -> DeviceJobSupport.fragment(main, HomeFragment.class) != null && DeviceJobSupport.fragment(main, HomeFragment.class).getView() != null);
            HomeFragment home = DeviceJobSupport.fragment(main, HomeFragment.class);
            // Pulling the home tab down reloads the user's permissions, device viewing among them.
            // A pull starts only once the last refresh has finished, as on a phone.
            DeviceJobSupport.runUntil(() -> home.mBind.smartRefreshLayout.autoRefresh());
            // Keeps working until the saved permission reports device viewing after the refresh.
            DeviceJobSupport.runUntil(() -> PermissionHelper.INSTANCE.getPermission().getDeviceView());

            DeviceJobSupport.tap(home.mBind.ivAdd);
            DeviceJobSupport.idleUntil(() -> true);
            // The "+" menu is a DialogFragment, and its dialog holds the menu list.
            DeviceJobSupport.idleUntil(() -> DeviceJobSupport.fragment(main, DialogFragment.class) != null);
            RecyclerView menu = DeviceJobSupport.fragment(main, DialogFragment.class).getDialog().findViewById(R.id.rv_menu_list);
            View nearby = null;
            // Scans the laid-out menu rows and keeps the row whose title equals the nearby-devices
            // string; if several matched, the last one would win.
            for (int i = 0; i < menu.getChildCount(); i++) {
                TextView title = menu.getChildAt(i).findViewById(R.id.tv_menu);
                if (app.getString(R.string.menu_nearly_device).contentEquals(title.getText())) nearby = menu.getChildAt(i);
            }
            assertNotNull("no nearby-devices entry", nearby);
            DeviceJobSupport.tap(nearby);
            // The start is awaited rather than read at once, since the entry's checks may finish
            // after the tap returns.
            DeviceJobSupport.runUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertNotNull("nothing opened", opened);
            assertEquals(NearlyDeviceSearchActivity.class.getName(), opened.getComponent().getClassName());
        } finally {
            server.stop();
        }
    }
}
