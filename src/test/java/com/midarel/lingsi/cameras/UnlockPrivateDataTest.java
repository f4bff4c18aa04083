package com.midarel.lingsi.cameras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonParser;
import com.midarel.lingsi.R;
import com.midarel.lingsi.databinding.IncludeIdentifyRecordTopBinding;
import com.midarel.lingsi.databinding.IncludeVehicleIdentifyRecordTopBinding;
import com.midarel.lingsi.start.RoutedLingSiApplication;
import com.midarel.lingsi.ui.activity.IdentificationRecordNewActivity;
import com.midarel.lingsi.ui.activity.VehicleIdentificationRecordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.PlatformServer;

/**
 * J61: the vehicle owner's details lie under a mask; the user asks the security administrator to
 * unlock them (the unlock pop-up), the administrator approves, the user starts viewing and the
 * mask is gone from the owner's phone number. On a person's record, starting to view an approved
 * request reloads the record, unlocked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RoutedLingSiApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UnlockPrivateDataTest {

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
    public void unlocksTheOwnersDetails() throws Exception {
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), VehicleIdentificationRecordActivity.class)
                .putExtra("extra_capture_time", 1765533660000L)
                .putExtra("extra_device_sn", "CAMGATE0002")
                .putExtra("extra_device_name", "Gate 2 camera")
                .putExtra("extra_motor_vehicle_id", "v1")
                .putExtra("extra_vehicle_car_no", "ZB12345");
        VehicleIdentificationRecordActivity screen = Robolectric.buildActivity(VehicleIdentificationRecordActivity.class, open).setup().get();
        IncludeVehicleIdentifyRecordTopBinding top = screen.getMBind().includePersonnelFilesTop;
        // Both conditions are needed: the apply label shows the auth state has loaded, and a
        // filled phone field shows the record has, before the mask is checked.
        CameraTestSupport.idleUntil(() -> "立即申请".contentEquals(top.tvApply.getText()) && top.tvMobile.length() > 0);
        assertEquals(View.VISIBLE, top.clMask.getVisibility());
        CameraTestSupport.assertShown(top.clMask);

        // Ask the security administrator (the first and only one, preselected) to unlock.
        CameraTestSupport.tap(top.tvApply);
        // The unlock pop-up is found by its confirm button rather than taken as the latest dialog.
        CameraTestSupport.idleUntil(() -> showing(R.id.tv_confirm) != null);
        Dialog ask = showing(R.id.tv_confirm);
        RecyclerView admins = ask.findViewById(R.id.rv_content);
        // Position 0 must already have a view holder, so the administrator list has to be laid out
        // by the time the pop-up is found.
        CameraTestSupport.assertShown(((TextView) admins.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)));
        assertEquals("Zhou Security", ((TextView) admins.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());
        CameraTestSupport.tap(ask.findViewById(R.id.tv_confirm));
        CameraTestSupport.idleUntil(() -> CameraTestSupport.received(server, "POST auth/v2/dataAuth/approver/apply"));
        // The apply request names the preselected administrator by id, sa-1, the id the server
        // lists among the setting's users.
        assertEquals("sa-1", CameraTestSupport.last(server, "POST auth/v2/dataAuth/approver/apply").body.getAsJsonObject().get("approverUserId").getAsString());

        // The administrator approves on their own phone; pulling to refresh shows it.
        server.put("GET auth/v2/dataAuth/approver/queryDataAuth", JsonParser.parseString("{\"data\":{\"hasPrivacy\":false,"
                + "\"setting\":{\"users\":[{\"id\":\"sa-1\",\"nickname\":\"Zhou Security\",\"mobile\":\"13800000009\"}]},"
                + "\"latestRecord\":{\"authApproverId\":\"aa-7\",\"approverId\":\"sa-1\",\"approverNickname\":\"Zhou Security\","
                + "\"approverMobile\":\"13800000009\",\"status\":1,\"isUsed\":0,\"duration\":30,\"endTime\":1765537260000}}}").getAsJsonObject());
        // The user pulls again until the answer shows (a pull is ignored while a refresh runs).
        CameraTestSupport.runUntil(() -> {
            // Each pass pulls again and reports whether the button has reached the confirm text;
            // runUntil keeps looping until this returns true.
            screen.getMBind().smartRefreshLayout.autoRefresh();
            return "立即确认".contentEquals(top.tvApply.getText());
        });

        // Confirm and start viewing.
        CameraTestSupport.tap(top.tvApply);
        // Starting to view opens a second prompt, told apart from the first by its tv_right
        // button.
        CameraTestSupport.idleUntil(() -> showing(R.id.tv_right) != null);
        CameraTestSupport.tap(showing(R.id.tv_right).findViewById(R.id.tv_right));
        CameraTestSupport.idleUntil(() -> top.clMask.getVisibility() == View.GONE);

        // The grant id aa-7 is the authApproverId from the replaced answer. isUsed goes from 0 in
        // that record to 2 in the PUT.
        assertEquals(2, CameraTestSupport.last(server, "PUT auth/v2/dataAuth/approver/use/aa-7").body.getAsJsonObject().get("isUsed").getAsInt());
        assertEquals(View.GONE, top.clMask.getVisibility());
        CameraTestSupport.assertShown(top.tvMobile);
        // The number is read only after the mask is gone, so it must now show in full.
        assertEquals("13800000008", top.tvMobile.getText().toString());
        // Only the start of the tip is compared, against its fixed prefix.
        assertTrue(top.includePrivateAuthTip.tvContent.getText().toString().startsWith("隐私数据权限截止至"));
    }

    @Test
    public void personRecordReloadsOnceViewingStarts() throws Exception {
        // The administrator has approved the user's request to see this person's details.
        server.put("GET auth/v2/dataAuth/approver/queryDataAuth", JsonParser.parseString("{\"data\":{\"hasPrivacy\":false,"
                + "\"setting\":{\"users\":[{\"id\":\"sa-1\",\"nickname\":\"Zhou Security\",\"mobile\":\"13800000009\"}]},"
                + "\"latestRecord\":{\"authApproverId\":\"aa-8\",\"approverId\":\"sa-1\",\"approverNickname\":\"Zhou Security\","
                + "\"approverMobile\":\"13800000009\",\"status\":1,\"isUsed\":0,\"duration\":30,\"endTime\":1765537260000}}}").getAsJsonObject());
        IdentificationRecordNewActivity screen = Robolectric.buildActivity(IdentificationRecordNewActivity.class,
                IdentificationRecordNewTest.record("vp2")).setup().get();
        IncludeIdentifyRecordTopBinding top = screen.getMBind().includePersonnelFilesTop;
        // The approved answer was put in place before the screen opened, so the approve button
        // reaches the confirm text without any pull.
        CameraTestSupport.idleUntil(() -> "立即确认".contentEquals(top.tvApprove.getText()));
        assertEquals("立即确认", top.tvApprove.getText().toString());
        assertEquals(View.VISIBLE, top.clPrivate.getVisibility());
        String profile = "GET mobile/v2/mobile/cameraDevices/f1/identification";
        // The profile requests counted so far form the baseline; a reload must push the count
        // above it.
        long loads = server.requests().stream().filter(r -> (r.method + " " + r.path).equals(profile)).count();

        // Confirm and start viewing: the record loads again, its details no longer locked.
        top.tvApprove.performClick(); // include_identify_record_top does not show it yet
        CameraTestSupport.idleUntil(() -> showing(R.id.tv_right) != null);
        CameraTestSupport.tap(showing(R.id.tv_right).findViewById(R.id.tv_right));
        CameraTestSupport.idleUntil(() -> top.clPrivate.getVisibility() == View.GONE);

        // The grant marked used is aa-8, the authApproverId this test's answer carried.
        assertEquals(2, CameraTestSupport.last(server, "PUT auth/v2/dataAuth/approver/use/aa-8").body.getAsJsonObject().get("isUsed").getAsInt());
        assertTrue("the record was not reloaded",
                server.requests().stream().filter(r -> (r.method + " " + r.path).equals(profile)).count() > loads);
        assertEquals(View.GONE, top.clPrivate.getVisibility());
        assertTrue(top.includePrivateAuthTip.tvContent.getText().toString().startsWith("隐私数据权限截止至"));
    }

    /** The dialog on screen that holds a view with this id, or null. */
    private static Dialog showing(int viewId) {
        // Each listed dialog is also checked with isShowing, so one that has closed is skipped;
        // the first match in the list is returned.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) return dialog;
        }
        return null;
    }
}
