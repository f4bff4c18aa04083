/*
 * Walks one work order, t1, through WorkOrderDetailActivity. The test saves a user, a merchant and
 * ticket_app permissions in the process-wide PreferenceManager and PermissionHelper stores, opens
 * the screen, and checks the loaded detail and timeline. It then drives the transfer, handling and
 * closing flows. Each step taps a control, waits with WorkSupport.idleUntil for a dialog or for a
 * request recorded by PlatformServer, and asserts on the screen or the request body. asking and
 * chooser find the confirmation dialog and the worker picker among whatever is open at that
 * moment.
 */
package com.midarel.lingsi.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.midarel.common.helper.PermissionHelper;
import com.midarel.common.helper.PreferenceManager;
import com.midarel.common.server.bean.MerchantInfo;
import com.midarel.common.server.bean.Permissions;
import com.midarel.common.server.bean.UserInfo;
import com.midarel.common.widgets.SingleChoiceDialogFragment;
import com.midarel.lingsi.R;
import com.midarel.lingsi.ui.activity.WorkOrderDetailActivity;
import com.midarel.lins_deploy.LinsDeployApp;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.PlatformServer;

/**
 * J46: a work order's detail, handled with a suggestion, then closed, by its handler (signed in as
 * the order's user, in its handling merchant, allowed to process work orders).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class, qualifiers = "w360dp-h640dp-xhdpi")
public class WorkOrderDetailTest {

    private PlatformServer server;

    @After
    public void stopServer() {
        // The server is started inside the test, so it is null here if the test failed before
        // starting it.
        if (server != null) server.stop();
        // The signed-in state lives in process-wide stores: leave them as a fresh start has them.
        PermissionHelper.INSTANCE.savePermission(new ArrayList<>());
        PreferenceManager.clearMerchantInfo();
    }

    @Test
    public void detailDealAndClose() throws Exception {
        server = WorkSupport.startServer();
        Gson gson = new Gson();
        // Saved before the activity is built, so anything the screen reads while it sets up
        // already sees this user, merchant and permission set.
        PreferenceManager.INSTANCE.saveUserInfo(gson.fromJson("{\"id\":\"u1\",\"nickname\":\"Wang Installer\"}", UserInfo.class));
        PreferenceManager.INSTANCE.saveMerchantInfo(gson.fromJson("{\"id\":\"m1\",\"name\":\"West Lake Property\"}", MerchantInfo.class));
        // Permissions receives a mutable ArrayList copy, not the immutable result of List.of.
        PermissionHelper.INSTANCE.savePermission(List.of(new Permissions("ticket_app",
                new ArrayList<>(List.of("ticket_app:view", "ticket_app:process")))));
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), WorkOrderDetailActivity.class)
                .putExtra("extra_work_order_id", "t1");
        WorkOrderDetailActivity activity = Robolectric.buildActivity(WorkOrderDetailActivity.class, intent).setup().get();
        // Waits until both the detail and the timeline requests have reached the server, in either
        // order.
        WorkSupport.idleUntil(() -> !server.requests("GET", "ticket/v1/maintenanceTickets/t1").isEmpty()
                && !server.requests("GET", "ticket/v1/tickets/t1/timelines").isEmpty());
        WorkSupport.advance(300);
        // The server has the calls; their answers may still be on their way to the screen.
        WorkSupport.idleUntil(() -> ((TextView) activity.findViewById(R.id.tv_work_order_name)).length() > 0);
        WorkSupport.assertShown(activity.findViewById(R.id.tv_work_order_name));
        WorkSupport.assertShown(activity.findViewById(R.id.tv_work_order_code));
        WorkSupport.assertShown(activity.findViewById(R.id.tv_work_order_status));
        assertEquals("Smoke detector offline", ((TextView) activity.findViewById(R.id.tv_work_order_name)).getText().toString());
        assertEquals("WO20240001", ((TextView) activity.findViewById(R.id.tv_work_order_code)).getText().toString());
        assertEquals("处理中", ((TextView) activity.findViewById(R.id.tv_work_order_status)).getText().toString());
        assertTrue("the handler is offered no actions", activity.findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE);

        // The timeline shows the order's transfer to another project, and where it was sent.
        RecyclerView timeLine = activity.findViewById(R.id.rv_time_line);
        // The timeline fills after its own response arrives, so the test waits for exactly one row
        // before reading row 0.
        WorkSupport.idleUntil(() -> timeLine.getAdapter().getItemCount() == 1);
        assertEquals("the timeline's rows", 1, timeLine.getAdapter().getItemCount());
        View transferred = WorkSupport.row(timeLine, 0).itemView;
        // Scrolled into view first, so assertShown checks a row that is actually on screen.
        WorkSupport.scrollTo(transferred);
        WorkSupport.assertShown(WorkSupport.findText(transferred, "已外派"));
        WorkSupport.assertShown(WorkSupport.findText(transferred, "East Lake Property"));

        // Transfer: the sheet's confirm waits for a person, chosen from the server's workers.
        WorkSupport.tap(activity.findViewById(R.id.tv_order_transfer));
        // getLatestDialog is null until some dialog has been shown, hence the null check before
        // isShowing.
        WorkSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog transfer = ShadowDialog.getLatestDialog();
        assertFalse("confirm before a person is chosen", transfer.findViewById(R.id.tv_confirm).isEnabled());
        WorkSupport.tap(transfer.findViewById(R.id.ll_choice));
        WorkSupport.idleUntil(() -> chooser(activity) != null && chooser(activity).getView() != null);
        RecyclerView workers = chooser(activity).getView().findViewById(R.id.rv_content);
        // The picker fills from the server's worker list. The test waits for both rows, then picks
        // the second.
        WorkSupport.idleUntil(() -> workers.getAdapter().getItemCount() == 2);
        WorkSupport.assertShown(WorkSupport.row(workers, 0).itemView);
        WorkSupport.assertShown(WorkSupport.row(workers, 1).itemView);
        WorkSupport.tap(WorkSupport.row(workers, 1).itemView);
        // tv_chose showing is how the sheet reflects the chosen person before confirm is tapped.
        WorkSupport.assertShown(transfer.findViewById(R.id.tv_chose));
        WorkSupport.tap(transfer.findViewById(R.id.tv_confirm));
        WorkSupport.idleUntil(() -> !transfer.isShowing());
        assertFalse(server.requests("PUT", "ticket/v1/user/internalTickets/t1/transfer").isEmpty());

        // Handling: the suggestion is typed on the handling sheet; with no photo it is sent at once.
        WorkSupport.tap(activity.findViewById(R.id.tv_deal_event));
        // Comparing with transfer keeps the closed transfer sheet, which stays latest until a new
        // dialog appears, from being taken for the handling sheet.
        WorkSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != transfer && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        WorkSupport.assertShown(sheet.findViewById(R.id.et_suggest));
        ((EditText) sheet.findViewById(R.id.et_suggest)).setText("Replaced the detector.");
        WorkSupport.tap(sheet.findViewById(R.id.tv_confirm));
        WorkSupport.idleUntil(() -> !server.requests("PUT", "ticket/v1/user/internalTickets/t1/process").isEmpty());
        // get(0) is the first process request, the one this confirm sent.
        JsonObject process = server.requests("PUT", "ticket/v1/user/internalTickets/t1/process").get(0).body.getAsJsonObject();
        assertEquals("processInternal", process.get("type").getAsString());
        assertEquals("Replaced the detector.", process.get("suggestion").getAsString());

        // Closing asks first, then reloads the order.
        WorkSupport.tap(activity.findViewById(R.id.tv_confirm_finish));
        // (A reload's loading dialog may come after the confirmation: look for the one that asks.)
        WorkSupport.idleUntil(() -> asking(sheet) != null);
        // Passing sheet excludes the handling sheet, which also has a tv_confirm view and may
        // still count as shown.
        WorkSupport.tap(asking(sheet).findViewById(R.id.tv_confirm));
        WorkSupport.idleUntil(() -> !server.requests("PUT", "ticket/v1/user/internalTickets/t1/close").isEmpty());
        // A second detail GET shows the order was reloaded after closing. The first came from
        // opening the screen.
        WorkSupport.idleUntil(() -> server.requests("GET", "ticket/v1/maintenanceTickets/t1").size() >= 2);
        assertFalse(server.requests("PUT", "ticket/v1/user/internalTickets/t1/close").isEmpty());
    }

    /** The dialog on screen, other than [except], that asks for a confirmation, or null. */
    private static Dialog asking(Dialog except) {
        // getShownDialogs keeps dialogs that have since been dismissed, hence the isShowing check.
        // The first match in list order wins.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog != except && dialog.isShowing() && dialog.findViewById(R.id.tv_confirm) != null) return dialog;
        }
        return null;
    }

    private static SingleChoiceDialogFragment chooser(WorkOrderDetailActivity activity) {
        // Searches only fragments attached directly to the activity's fragment manager and returns
        // null before the picker has been added.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SingleChoiceDialogFragment) return (SingleChoiceDialogFragment) f;
        }
        return null;
    }
}
