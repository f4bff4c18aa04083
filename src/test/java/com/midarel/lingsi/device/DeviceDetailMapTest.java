/*
 * Opens the map screen with a location text and a longitude–latitude pair, then checks the
 * location label. It taps the guide button and reads the navigation intent recorded on the
 * application.
 */
package com.midarel.lingsi.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.midarel.lingsi.databinding.ActivityDeviceDetailMapBinding;
import com.midarel.lingsi.start.StartFlowSupport;
import com.midarel.lingsi.ui.activity.DeviceDetailMapActivity;
import com.midarel.lins_deploy.LinsDeployApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * J28: the device on the map shows its deploy location, and the guide button hands the device's
 * position to a navigation page (AMap's web navigation when no map app is installed).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceDetailMapTest {

    @Test
    public void mapShowsThePlaceAndNavigationGetsThePosition() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The pair goes as an ArrayList, which is Serializable, with longitude first: 120.14, then
        // 30.27.
        Intent intent = new Intent(app, DeviceDetailMapActivity.class)
                .putExtra("extra_device_location", "Lobby ceiling, east side")
                .putExtra("extra_device_lnglat", new ArrayList<>(List.of(120.14, 30.27)));
        DeviceDetailMapActivity screen = Robolectric.buildActivity(DeviceDetailMapActivity.class, intent).setup().get();
        // Runs the tasks already posted to the main looper, so the screen has finished its setup
        // before the label is read.
        shadowOf(Looper.getMainLooper()).idle();
        ActivityDeviceDetailMapBinding bind = (ActivityDeviceDetailMapBinding) screen.mBind;
        StartFlowSupport.assertShown(bind.tvLocation);
        assertEquals("Lobby ceiling, east side", bind.tvLocation.getText().toString());

        StartFlowSupport.tap(bind.tvMapGuide);
        // Read from the application's shadow, where the intent started by the tap is recorded.
        Intent navigation = shadowOf(app).getNextStartedActivity();
        assertNotNull("no navigation opened", navigation);
        assertEquals(Intent.ACTION_VIEW, navigation.getAction());
        // The order flips on the way out: longitude 120.14 and latitude 30.27 become
        // to=30.27,120.14. The data string is the failure message, so a mismatch prints the whole
        // URL.
        assertTrue(navigation.getDataString(), navigation.getDataString().contains("to=30.27,120.14"));
    }
}
