/*
 * Builds the base settings screen from a device parsed out of the PlatformServer data for the
 * sensor detail route. It checks the three text fields the screen shows, then taps the name row to
 * confirm the rename intent carries the serial and the current name. The server lives only inside
 * this test and is stopped in the finally block even when an assertion fails.
 */
package com.midarel.lingsi.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.midarel.common.server.GsonFactory;
import com.midarel.common.server.bean.DeviceInfoBean;
import com.midarel.lingsi.databinding.ActivityDeviceBaseSettingBinding;
import com.midarel.lingsi.ui.activity.DeployModifyNameActivity;
import com.midarel.lingsi.ui.activity.DeviceBaseSettingActivity;
import com.midarel.lins_deploy.LinsDeployApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.PlatformServer;

/**
 * J22: a sensor's base settings show its deploy name, position and first contact, and tapping the
 * name opens the rename screen for that sensor.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceBaseSettingTest {

    @Test
    public void settingsShowTheDeployAndOpenRename() throws Exception {
        // Started inside the test, so the matching finally block owns its shutdown.
        PlatformServer server = DeviceJobSupport.startServer();
        try {
            // The detail screen hands over the device as the server described it.
            DeviceInfoBean device = GsonFactory.getGson().fromJson(
                    server.data("GET sensorDevice/v1/mobile/sensorDevices/{sn}"), DeviceInfoBean.class);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceBaseSettingActivity.class)
                    .putExtra("extra_device_info", device);
            DeviceBaseSettingActivity screen = Robolectric.buildActivity(DeviceBaseSettingActivity.class, intent).setup().get();
            // mBind is held with a general type on the activity, so it is cast to this screen's
            // binding.
            ActivityDeviceBaseSettingBinding bind = (ActivityDeviceBaseSettingBinding) screen.mBind;

            DeviceJobSupport.assertShown(bind.tvDeviceName);
            DeviceJobSupport.assertShown(bind.tvDeviceDeployPosition);
            DeviceJobSupport.assertShown(bind.tvDeviceContact);
            assertEquals("Lobby smoke detector", bind.tvDeviceName.getText().toString());
            assertEquals("Lobby ceiling, east side", bind.tvDeviceDeployPosition.getText().toString());
            // The contact line joins the contact's name and phone with " | ".
            assertEquals("Zhao Guard | 13900000001", bind.tvDeviceContact.getText().toString());

            DeviceJobSupport.tap(bind.llDeviceNameRoot);
            // Robolectric only records started intents. This pops the next recorded one, and it is
            // null if the tap started nothing.
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertNotNull("rename did not open", next);
            assertEquals(DeployModifyNameActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("SD1000000001", next.getStringExtra("extra_device_sn"));
            assertEquals("Lobby smoke detector", next.getStringExtra("extra_device_name"));
        } finally {
            server.stop();
        }
    }
}
