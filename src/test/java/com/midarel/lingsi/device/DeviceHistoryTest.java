/*
 * Opens the history screen for one serial against the PlatformServer and waits until the list has
 * items. It then checks that the list endpoint was called once and that both sample readings
 * appear as visible rows.
 */
package com.midarel.lingsi.device;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.midarel.lingsi.databinding.ActivityDeviceHistoryBinding;
import com.midarel.lingsi.ui.activity.DeviceHistoryActivity;
import com.midarel.lins_deploy.LinsDeployApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.PlatformServer;

/** J25: a sensor's history screen lists the readings the server keeps for its serial. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceHistoryTest {

    @Test
    public void historyListsTheServersReadings() throws Exception {
        PlatformServer server = DeviceJobSupport.startServer();
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceHistoryActivity.class)
                    .putExtra("extra_device_sn", "SD1000000001");
            DeviceHistoryActivity screen = Robolectric.buildActivity(DeviceHistoryActivity.class, intent).setup().get();
            ActivityDeviceHistoryBinding bind = (ActivityDeviceHistoryBinding) screen.mBind;
            // Waiting on the adapter rather than on the request makes sure the response has
            // reached the list before anything is counted.
            DeviceJobSupport.idleUntil(() -> bind.rvContent.getAdapter().getItemCount() > 0);

            assertEquals(1, server.requests("GET", "mobile/v1/mobile/sensorDevices/data/list/SD1000000001").size());
            // The sample data holds two readings for this serial, so exactly two rows are
            // expected.
            assertEquals(2, bind.rvContent.getAdapter().getItemCount());
            DeviceJobSupport.assertShown(bind.rvContent);
            // findViewHolderForAdapterPosition returns null for a row that is not laid out, so
            // both rows must fit on the configured screen size.
            DeviceJobSupport.assertShown(bind.rvContent.findViewHolderForAdapterPosition(0).itemView);
            DeviceJobSupport.assertShown(bind.rvContent.findViewHolderForAdapterPosition(1).itemView);
        } finally {
            server.stop();
        }
    }
}
