/*
 * Fills in the create-work-order screen as a user would for an alarm, then checks the JSON body
 * posted to ticket/v1/internalTickets. The alarm id and source enter through the launch intent's
 * extras and come back as sourceId and source in the body. The worker is picked from a
 * single-choice dialog fed by admin/v1/merchant/users, and the deadline from a date picker dialog.
 * The dialog helper at the bottom is polled inside a wait to find that worker dialog among the
 * activity's fragments.
 */
package com.midarel.lingsi.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.midarel.common.widgets.SingleChoiceDialogFragment;
import com.midarel.lingsi.R;
import com.midarel.lingsi.ui.activity.CreateWorkOrderActivity;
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

/** J48: a work order is created from an alarm, with a worker of the project picked from the list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class, qualifiers = "w360dp-h640dp-xhdpi")
public class CreateWorkOrderTest {

    private PlatformServer server;

    @After
    public void stopServer() {
        // The field is null if startServer failed before assignment.
        if (server != null) server.stop();
    }

    @Test
    public void createsTheOrderForTheAlarm() throws Exception {
        server = WorkSupport.startServer();
        // extra_alarm_id and extra_work_order_source are the values expected back as sourceId and
        // source in the posted body.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), CreateWorkOrderActivity.class)
                .putExtra("extra_alarm_id", "alarm-7")
                .putExtra("extra_work_order_source", "alarm");
        CreateWorkOrderActivity activity = Robolectric.buildActivity(CreateWorkOrderActivity.class, intent).setup().get();

        WorkSupport.assertShown(activity.findViewById(R.id.order_title_et));
        ((EditText) activity.findViewById(R.id.order_title_et)).setText("Smoke alarm in hall B");
        ((EditText) activity.findViewById(R.id.order_desc_et)).setText("Check the detector and reset it.");
        WorkSupport.tap(activity.findViewById(R.id.current_project));

        // The worker list comes from the server and opens in the single-choice dialog.
        WorkSupport.tap(activity.findViewById(R.id.order_deal_target_value_tv));
        // The dialog fragment is attached before its view exists, so the wait needs the request,
        // the fragment and a non-null view before rows can be read.
        WorkSupport.idleUntil(() -> !server.requests("GET", "admin/v1/merchant/users").isEmpty()
                && dialog(activity) != null && dialog(activity).getView() != null);
        RecyclerView workers = dialog(activity).getView().findViewById(R.id.rv_content);
        // Two workers come back from the server's user list.
        assertEquals(2, workers.getAdapter().getItemCount());
        WorkSupport.assertShown(WorkSupport.row(workers, 0).itemView);
        // Picks the second worker. The field then shows it as name|phone, and its id u3 is sent as
        // user.id.
        WorkSupport.tap(WorkSupport.row(workers, 1).itemView);
        WorkSupport.idleUntil(() -> true);
        assertEquals("Zhao Electrician|13800000003",
                ((TextView) activity.findViewById(R.id.order_deal_target_value_tv)).getText().toString());

        // The time limit comes from the date picker, confirmed as it opens (today).
        WorkSupport.tap(activity.findViewById(R.id.order_deal_limit_value_tv));
        WorkSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        // The picker is a plain dialog, so its confirm button is found by its text inside the
        // window's decor view rather than by an id.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        WorkSupport.tap(WorkSupport.findText(picker, "确定"));
        WorkSupport.idleUntil(() -> true);
        // Only non-empty is checked, because the date confirmed is whatever day the test runs on.
        assertFalse(((TextView) activity.findViewById(R.id.order_deal_limit_value_tv)).getText().toString().isEmpty());

        activity.findViewById(R.id.suggest_et).requestFocus();
        WorkSupport.assertShown(activity.findViewById(R.id.suggest_et));
        ((EditText) activity.findViewById(R.id.suggest_et)).setText("Bring a spare detector.");
        // Enabled state is asserted before the tap, so a disabled button fails here rather than as
        // a missing request further down.
        assertTrue("submit stays disabled with every field filled", activity.findViewById(R.id.submit).isEnabled());
        WorkSupport.tap(activity.findViewById(R.id.submit));
        WorkSupport.idleUntil(() -> !server.requests("POST", "ticket/v1/internalTickets").isEmpty());
        // The screen finishing after the post shows the server's answer was handled.
        WorkSupport.idleUntil(activity::isFinishing);

        List<PlatformServer.Request> posts = server.requests("POST", "ticket/v1/internalTickets");
        // Exactly one post, so a submit that sent twice fails here.
        assertEquals(1, posts.size());
        JsonObject body = posts.get(0).body.getAsJsonObject();
        assertEquals("Smoke alarm in hall B", body.get("title").getAsString());
        assertEquals("Check the detector and reset it.", body.get("description").getAsString());
        assertEquals("alarm-7", body.get("sourceId").getAsString());
        assertEquals("alarm", body.get("source").getAsString());
        assertEquals("Bring a spare detector.", body.get("guidance").getAsString());
        // The deadline is only required to be present, since it comes from the current date.
        assertNotNull(body.get("deadline").getAsString());
        assertEquals("u3", body.getAsJsonObject("user").get("id").getAsString());
        assertTrue("the screen stays open after the order was made", activity.isFinishing());
    }

    /**
     * Returns the first SingleChoiceDialogFragment among the activity's fragments, or null while
     * none is attached. Null is an expected answer here, since this runs inside the wait.
     */
    private static SingleChoiceDialogFragment dialog(CreateWorkOrderActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SingleChoiceDialogFragment) return (SingleChoiceDialogFragment) f;
        }
        return null;
    }
}
