/*
 * Opens the vehicle capture record screen under Robolectric with the extras of one capture, checks
 * the camera name and capture time it shows, and then follows "more" into the capture history. A
 * PlatformServer is started before each test and stopped after it, so the recorded requests belong
 * to this test alone. The test reads that request log twice: to wait for the vehicle lookup, and
 * to check that the history query carried the plate from the intent.
 */
package com.midarel.lingsi.cameras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.midarel.common.utils.DateUtil;
import com.midarel.lingsi.databinding.ItemAdapterPersonalFilesListBinding;
import com.midarel.lingsi.ui.activity.PersonalFilesIdentifyRecordListActivity;
import com.midarel.lingsi.ui.activity.VehicleIdentificationRecordActivity;
import com.midarel.lins_deploy.LinsDeployApp;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.PlatformServer;

/**
 * J43: a vehicle capture record shows its camera and time and asks the server for the vehicle's
 * record; "More captures" opens the vehicle's capture history, which lists its captures.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VehicleIdentificationRecordTest {

    /**
     * Shared by setup, test and teardown, and replaced before every test.
     */
    private PlatformServer server;

    @Before
    public void startServer() throws Exception {
        server = CameraTestSupport.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void showsTheVehicleRecord() throws Exception {
        // Epoch milliseconds. The expected text is built from this same value with
        // DateUtil.getFullDate, so the check does not depend on the JVM's time zone.
        long captureTime = 1765533660000L;
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), VehicleIdentificationRecordActivity.class)
                .putExtra("extra_capture_time", captureTime)
                .putExtra("extra_device_sn", "CAMGATE0002")
                .putExtra("extra_device_name", "Gate 2 camera")
                .putExtra("extra_motor_vehicle_id", "v1")
                .putExtra("extra_vehicle_car_no", "粤B12345");
        VehicleIdentificationRecordActivity screen = Robolectric.buildActivity(VehicleIdentificationRecordActivity.class, open).setup().get();

        CameraTestSupport.assertShown(screen.getMBind().tvDeviceName);

        assertEquals("Gate 2 camera", screen.getMBind().tvDeviceName.getText().toString());
        CameraTestSupport.assertShown(screen.getMBind().tvCaptureDate);
        assertEquals(DateUtil.getFullDate(captureTime), screen.getMBind().tvCaptureDate.getText().toString());
        // Blocks until some recorded request path contains the vehicle substring, so the assertion
        // after it only confirms that request.
        CameraTestSupport.idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.contains("otorVehicle") || r.path.contains("ehicle")));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.contains("ehicle")));

        TextView more = screen.getMBind().tvMoreIdentifyRecord;
        // The record screen's list must show three rows before the history is opened.
        CameraTestSupport.idleUntil(() -> screen.getMBind().rvIdentifyRecord.getChildCount() == 3);
        PersonalFilesIdentifyRecordListActivity history = CameraTestSupport.openHistory(screen, more);
        RecyclerView days = history.getMBind().rvContent;
        CameraTestSupport.idleUntil(() -> days.getChildCount() > 0);
        // The first day row is bound through its item binding to reach that day's nested list of
        // captures.
        RecyclerView captures = ItemAdapterPersonalFilesListBinding.bind(days.getChildAt(0)).rvList;
        CameraTestSupport.assertRowsShown(captures, 2);
        List<PlatformServer.Request> asked = server.requests("POST", "camera/api/daas/v1/motorVehicle/queryMotorVehicles");
        // Only the last query is checked, so an earlier query without the plate would not fail
        // this. With no query at all, get(-1) throws.
        assertEquals("粤B12345", asked.get(asked.size() - 1).body.getAsJsonObject().get("plateNo").getAsString());
    }
}
