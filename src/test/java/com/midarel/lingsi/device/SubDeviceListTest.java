/*
 * Drives the gateway's sub-device screen in Robolectric against a server started for the test. The
 * gateway serial goes in as an intent extra, and the test waits for the list to load. It then
 * checks the intents the activity starts when a row and the toolbar icon are tapped.
 */
package com.midarel.lingsi.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.midarel.lingsi.databinding.ActivitySubdeviceListBinding;
import com.midarel.lingsi.ui.activity.DeviceDetailActivity;
import com.midarel.lingsi.ui.activity.SubDeviceListActivity;
import com.midarel.lingsi.ui.activity.SubDeviceListSearchActivity;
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
 * J26: a gateway's sub-device list shows the devices the server relates to it; a row opens that
 * sub-device's detail and the search icon opens the search for the same gateway.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SubDeviceListTest {

    @Test
    public void listsTheGatewaysDevicesAndOpensOne() throws Exception {
        // The server starts before the activity so the list request has something to answer. The
        // finally block stops it even when an assertion fails, so no server outlives the test.
        PlatformServer server = DeviceJobSupport.startServer();
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubDeviceListActivity.class)
                    .putExtra("extra_device_sn", "GW1000000001");
            // setup() carries the activity through create, start and resume, so the list request
            // goes out before the binding is read.
            SubDeviceListActivity screen = Robolectric.buildActivity(SubDeviceListActivity.class, intent).setup().get();
            ActivitySubdeviceListBinding bind = (ActivitySubdeviceListBinding) screen.mBind;
            // The adapter fills only after the response arrives, so the test waits on the item
            // count instead of asserting at once.
            DeviceJobSupport.idleUntil(() -> bind.rvList.getAdapter().getItemCount() > 0);

            assertEquals(2, bind.rvList.getAdapter().getItemCount());
            DeviceJobSupport.assertShown(bind.rvList);
            DeviceJobSupport.assertShown(bind.rvList.findViewHolderForAdapterPosition(0).itemView);
            // findViewHolderForAdapterPosition gives null for a row that is not laid out; the null
            // check turns that into a plain failure before the tap.
            RecyclerView.ViewHolder second = bind.rvList.findViewHolderForAdapterPosition(1);
            assertNotNull(second);
            DeviceJobSupport.tap(second.itemView);
            // getNextStartedActivity hands back and removes the oldest started intent, so the
            // later call for the search sees only what the icon starts.
            Intent detail = shadowOf(screen).getNextStartedActivity();
            assertEquals(DeviceDetailActivity.class.getName(), detail.getComponent().getClassName());
            // The second row carries SD1000000012, so the detail must get the tapped row's own
            // serial and not the gateway's.
            assertEquals("SD1000000012", detail.getStringExtra("extra_device_sn"));

            DeviceJobSupport.tap(bind.toolbar.toolbarRightIv);
            Intent search = shadowOf(screen).getNextStartedActivity();
            assertEquals(SubDeviceListSearchActivity.class.getName(), search.getComponent().getClassName());
            // The search gets the same gateway serial the list was opened with.
            assertEquals("GW1000000001", search.getStringExtra("extra_device_sn"));
        } finally {
            server.stop();
        }
    }
}
