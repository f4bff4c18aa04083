/*
 * Seeds the saved sensor device config from the sample data file, opens the detail screen for one
 * serial and waits until its command list fills. It then checks that each of the three loads was
 * requested exactly once and that the name and event count are shown. Next it taps the second
 * command, confirms the dialog and reads the operation the server received. Last, it opens the
 * alarm limit sheet and checks its rows. The counts and names hold only for that data file.
 */
package com.midarel.lingsi.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.midarel.common.helper.PreferenceManager;
import com.midarel.common.server.GsonFactory;
import com.midarel.common.server.bean.DeviceConfigBean;
import com.midarel.lingsi.databinding.ActivityDeviceDetailBinding;
import com.midarel.lingsi.ui.activity.DeviceDetailActivity;
import com.midarel.lins_deploy.LinsDeployApp;

import java.io.FileReader;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.PlatformServer;

/**
 * J21: the sensor detail screen loads the device, its week of events and its related devices,
 * offers the device's commands, and a confirmed command goes to the server for that sensor; its
 * alarm limits show by sensor.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceDetailCommandTest {

    @Test
    public void detailLoadsAndSendsAConfirmedCommand() throws Exception {
        PlatformServer server = DeviceJobSupport.startServer();
        try {
            // The sensors' names come from the device config that the start flow saves.
            JsonObject routes = JsonParser.parseReader(new FileReader("stubs/sample-data.json")).getAsJsonObject().getAsJsonObject("routes");
            // Reads stubs/sample-data.json relative to the working directory and turns the data of
            // the deviceConfig route into a DeviceConfigBean, saved before the screen is built.
            PreferenceManager.INSTANCE.saveSensorDeviceConfig(GsonFactory.INSTANCE.getGson().fromJson(
                    routes.getAsJsonObject("GET device/v1/deviceConfig").get("data"), DeviceConfigBean.class));
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceDetailActivity.class)
                    .putExtra("extra_device_sn", "SD1000000001");
            DeviceDetailActivity screen = Robolectric.buildActivity(DeviceDetailActivity.class, intent).setup().get();
            ActivityDeviceDetailBinding bind = (ActivityDeviceDetailBinding) screen.mBind;
            // A non-empty command list is the signal that loading has reached the commands; the
            // request counts are read only after it.
            DeviceJobSupport.idleUntil(() -> bind.rvDeviceCmd.getAdapter().getItemCount() > 0);

            // Each load must be sent once; a repeated request for the same path would fail these
            // counts.
            assertEquals(1, server.requests("GET", "sensorDevice/v1/mobile/sensorDevices/SD1000000001").size());
            assertEquals(1, server.requests("GET", "statistics/v1/statistics/sensorDevices/SD1000000001/events").size());
            assertEquals(1, server.requests("GET", "sensorDevice/v1/sensorDevices/SD1000000001/relationDevices").size());
            DeviceJobSupport.assertShown(bind.tvDeviceName);
            assertTrue(bind.tvDeviceName.getText().toString().contains("Lobby smoke detector"));
            // fault + alarm + danger over the week of the sample data
            DeviceJobSupport.assertShown(bind.tvEventCount);
            assertEquals("5", bind.tvEventCount.getText().toString());
            // The sample device offers "openSoundLight" and "mute"; the second is tapped.
            assertEquals(2, bind.rvDeviceCmd.getAdapter().getItemCount());
            DeviceJobSupport.assertShown(bind.rvDeviceCmd);
            // findViewHolderForAdapterPosition returns null for a row that is not laid out, hence
            // the null check before tapping.
            RecyclerView.ViewHolder mute = bind.rvDeviceCmd.findViewHolderForAdapterPosition(1);
            assertNotNull(mute);
            DeviceJobSupport.tap(mute.itemView);

            // The confirmation is found as the newest dialog, and its button id comes from the
            // common module's R.
            Dialog confirm = ShadowDialog.getLatestDialog();
            assertNotNull("no confirmation asked", confirm);
            DeviceJobSupport.tap(confirm.findViewById(com.midarel.common.R.id.tv_confirm));
            // The test waits for the operation to be recorded before counting, because it is not
            // on the log right after the tap.
            DeviceJobSupport.idleUntil(() -> !server.requests("POST", "sensorDevice/v1/sensorOperations").isEmpty());

            List<PlatformServer.Request> sent = server.requests("POST", "sensorDevice/v1/sensorOperations");
            assertEquals(1, sent.size());
            JsonObject body = sent.get(0).body.getAsJsonObject();
            assertEquals("mute", body.get("type").getAsString());
            // Only the first serial is checked; the operation addresses the screen's sensor by its
            // serial.
            assertEquals("SD1000000001", body.getAsJsonArray("sns").get(0).getAsString());

            // The alarm limits open in their sheet, a row for each sensor (temperature, smoke).
            DeviceJobSupport.tap(bind.ivReasonLimitValue);
            // The sheet is the newest dialog after the tap, and its list id comes from this app's
            // R.
            RecyclerView limits = ShadowDialog.getLatestDialog().findViewById(com.midarel.lingsi.R.id.rv_list);
            // getChildCount counts laid-out rows, so waiting for two means both sensors' rows are
            // on screen.
            DeviceJobSupport.idleUntil(() -> limits.getChildCount() == 2);
            DeviceJobSupport.assertRowsShown(limits, 2);
            TextView sensor = limits.getChildAt(0).findViewById(com.midarel.lingsi.R.id.tv_name);
            DeviceJobSupport.assertShown(sensor);
            assertEquals("Temperature", sensor.getText().toString());
        } finally {
            server.stop();
        }
    }
}
