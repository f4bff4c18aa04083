/*
 * Grants the firmware-changing right, places a MidarelSensorStandIn behind enabled Bluetooth and
 * opens the sensor's detail with the PlatformServer running. Once the detail has the sensor in its
 * scan map, the test scrolls to the version row, taps it and builds the firmware list from the
 * intent that tap started. Choosing the second listed version and confirming leads to a download,
 * a BLE write and an operation post. The test then compares the bytes the sensor object received
 * with the expected image.
 */
package com.midarel.lingsi.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.midarel.blestub.MidarelSensorStandIn;
import com.midarel.common.helper.PermissionHelper;
import com.midarel.common.server.bean.Permissions;
import com.midarel.lingsi.databinding.ActivityDeviceDetailBinding;
import com.midarel.lingsi.databinding.ActivityFirmwareManagementListBinding;
import com.midarel.lingsi.ui.activity.DeviceDetailActivity;
import com.midarel.lingsi.ui.activity.FirmwareManagementListActivity;
import com.midarel.lingsi.ui.presenter.DeviceDetailPresenter;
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
import org.robolectric.shadows.ShadowDialog;

import standin.PlatformServer;

/**
 * J27: from a sensor's detail (a user allowed to change firmware), the firmware list offers the
 * server's versions; a chosen one is downloaded, written to the sensor over BLE, and the new version
 * is reported to the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FirmwareUpgradeTest {

    @Test
    public void aChosenVersionIsWrittenToTheSensor() throws Exception {
        MidarelSensorStandIn sensor = new MidarelSensorStandIn("C0:FF:EE:00:00:03", "SD1000000002", "123456");
        DeviceJobSupport.bluetoothWith(sensor);
        // Viewing and firmware alteration for the device group, saved before the detail is built.
        ArrayList<String> rights = new ArrayList<>(List.of("device:view", "device:alter_firmware_version"));
        PermissionHelper.INSTANCE.savePermission(List.of(new Permissions("device", rights)));
        PlatformServer server = DeviceJobSupport.startServer();
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceDetailActivity.class)
                    .putExtra("extra_device_sn", "SD1000000002");
            DeviceDetailActivity detail = Robolectric.buildActivity(DeviceDetailActivity.class, intent).setup().get();
            // The detail scans for the sensor while it offers firmware management.
            DeviceJobSupport.idleUntil(() -> DeviceDetailPresenter.Companion.getBleDeviceMap().containsKey("SD1000000002"));
            // The firmware row lies further down the detail: the user scrolls to it.
            View change = ((ActivityDeviceDetailBinding) detail.mBind).includeDeviceDetailBaseInfo.tvChangeVersion;
            DeviceJobSupport.scrollTo(change);
            DeviceJobSupport.tap(change);
            // The location permission check finishes on a background task.
            DeviceJobSupport.idleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
            // Pops the intent that peek found; peek leaves it in place, while get removes it.
            Intent next = shadowOf(detail).getNextStartedActivity();
            assertNotNull("the firmware list did not open", next);
            assertEquals(FirmwareManagementListActivity.class.getName(), next.getComponent().getClassName());

            // Robolectric does not launch a started activity by itself, so the recorded intent,
            // with whatever extras the detail set, builds the list screen directly.
            FirmwareManagementListActivity list = Robolectric.buildActivity(FirmwareManagementListActivity.class, next).setup().get();
            ActivityFirmwareManagementListBinding bind = (ActivityFirmwareManagementListBinding) list.mBind;
            DeviceJobSupport.assertShown(bind.tvFirmwareVersion);
            // V1.0.0 is the current version the list screen shows; the list below holds the
            // server's two offered versions.
            assertEquals("V1.0.0", bind.tvFirmwareVersion.getText().toString());
            assertEquals(2, bind.rvFirmwareList.getAdapter().getItemCount());
            DeviceJobSupport.assertShown(bind.rvFirmwareList);
            DeviceJobSupport.assertShown(bind.rvFirmwareList.findViewHolderForAdapterPosition(0).itemView);
            // Position 1 holds the older version, 0.9.0, which the later checks expect.
            RecyclerView.ViewHolder older = bind.rvFirmwareList.findViewHolderForAdapterPosition(1);
            DeviceJobSupport.tap(older.itemView);
            Dialog confirm = ShadowDialog.getLatestDialog();
            DeviceJobSupport.tap(confirm.findViewById(com.midarel.common.R.id.tv_confirm));
            // Waits for the operation post that reports the new version; the checks after it take
            // the write as done by then.
            DeviceJobSupport.runUntil(() -> !server.requests("POST", "sensorDevice/v1/sensorOperations").isEmpty());

            // The sample firmware file: bytes 0..255, eight times over.
            byte[] image = new byte[2048];
            for (int i = 0; i < image.length; i++) {
                // The cast keeps the low eight bits: i = 255 gives -1, 256 gives 0 and 300 gives
                // 44, so the pattern restarts every 256 bytes.
                image[i] = (byte) i;
            }
            assertNotNull("the sensor took no firmware", sensor.getInstalledFirmware());
            // Compared byte for byte, length included, with what the sensor object received.
            assertArrayEquals(image, sensor.getInstalledFirmware());
            List<PlatformServer.Request> sent = server.requests("POST", "sensorDevice/v1/sensorOperations");
            JsonObject body = sent.get(0).body.getAsJsonObject();
            assertEquals("alterFirmwareVersion", body.get("type").getAsString());
            // 0.9.0 is the version chosen from the list, and the same version names the file
            // fetched below.
            assertEquals("0.9.0", body.getAsJsonObject("params").get("firmwareVersion").getAsString());
            // Exactly one download of that file is allowed.
            assertEquals(1, server.requests("GET", "files/firmware-0.9.0.bin").size());
        } finally {
            server.stop();
        }
    }
}
