/*
 * Opens the approval list in Robolectric against a local PlatformServer and approves its first
 * pending request, aa-1. The list must hold two rows, the first named Li Guard and showing the
 * pending state label. Tapping agree opens an SMS dialog whose send button requests a code for
 * aa-1. Typing 123456 and confirming sends the audit PUT, after which the list is fetched a second
 * time. The final checks read the request log: one audit carrying the code and approveStatus 1,
 * and exactly two list GETs.
 */
package com.midarel.lingsi.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.midarel.lingsi.R;
import com.midarel.lingsi.ui.activity.MyApproveActivity;
import com.midarel.lins_deploy.LinsDeployApp;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.PlatformServer;

/** J62: a pending data-access request is listed and approved with the SMS code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class, qualifiers = "w360dp-h640dp-xhdpi")
public class ApproveDataAccessTest {

    /**
     * Started inside the test, so it may still be null when stopServer runs after an early
     * failure.
     */
    private PlatformServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    @Test
    public void approvesTheRequestWithTheSmsCode() throws Exception {
        server = MainSupport.startServer();
        MyApproveActivity activity = Robolectric.buildActivity(MyApproveActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_content);
        // The adapter is checked for null first, so the wait does not throw before one has been
        // set.
        MainSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount());
        // row scrolls a row into view when it is not laid out, so both rows can be checked as
        // shown.
        TextView name = MainSupport.row(list, 0).findViewById(R.id.tv_name);
        MainSupport.assertShown(name);
        MainSupport.assertShown(MainSupport.row(list, 1).findViewById(R.id.tv_name));
        assertEquals("Li Guard", name.getText().toString());
        assertEquals("待审批", ((TextView) MainSupport.row(list, 0).findViewById(R.id.tv_state)).getText().toString());

        // Agreeing asks for the SMS code of the approval first.
        MainSupport.tap(MainSupport.row(list, 0).findViewById(R.id.tv_agree));
        // The latest dialog is the one the agree tap opened; the shadow keeps track of it so its
        // views can be looked up.
        Dialog sms = ShadowDialog.getLatestDialog();
        assertTrue(sms.isShowing());
        MainSupport.tap(sms.findViewById(R.id.tv_send_sms));
        // The code request must reach the server before the input field is used.
        MainSupport.idleUntil(() -> !server.requests("GET", "auth/v2/dataAuth/approver/smsCode/aa-1").isEmpty());
        MainSupport.assertShown(sms.findViewById(R.id.et_input));
        ((EditText) sms.findViewById(R.id.et_input)).setText("123456");
        MainSupport.tap(sms.findViewById(R.id.tv_confirm));
        // The wait covers both the audit PUT and a second list GET, so the reload has been sent
        // before the counts are read; waiting on the PUT alone could still see just one list GET.
        MainSupport.idleUntil(() -> !server.requests("PUT", "auth/v2/dataAuth/approver/audit/aa-1").isEmpty()
                && server.requests("GET", "auth/v2/dataAuth/approver/list").size() > 1);

        List<PlatformServer.Request> audits = server.requests("PUT", "auth/v2/dataAuth/approver/audit/aa-1");
        assertEquals(1, audits.size());
        JsonObject body = audits.get(0).body.getAsJsonObject();
        assertEquals("123456", body.get("smsCode").getAsString());
        // approveStatus 1 is the value sent for agreeing.
        assertEquals(1, body.get("approveStatus").getAsInt());
        // A finished approval reloads the list.
        assertEquals(2, server.requests("GET", "auth/v2/dataAuth/approver/list").size());
    }
}
