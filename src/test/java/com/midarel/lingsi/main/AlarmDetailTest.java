/*
 * Opens the alarm detail screen for alarm-9 in Robolectric against a local PlatformServer, with
 * the signed-in user granted alarm:handle. open() starts the server, saves that permission, builds
 * the activity from an intent carrying the alarm id, and waits until the detail GET has been made
 * and the elderly-care fragment has a view. One test taps accept and checks the body of the PUT
 * operate request. The other checks the care tab's person name and that the registered person was
 * fetched only once. stopServer then clears the saved permissions so later tests do not inherit
 * them.
 */
package com.midarel.lingsi.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.midarel.common.helper.PermissionHelper;
import com.midarel.common.server.bean.Permissions;
import com.midarel.lingsi.R;
import com.midarel.lingsi.ui.activity.AlarmDetailActivity;
import com.midarel.lingsi.ui.fragment.AlarmDetailCareForTheElderlyFragment;
import com.midarel.lins_deploy.LinsDeployApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.PlatformServer;

/** J55 alarm detail and handling, J56 its elderly-care tab, on the stand-in's elderly-care alarm. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class, qualifiers = "w360dp-h640dp-xhdpi")
public class AlarmDetailTest {

    /**
     * Assigned in open(), so it is still null if a test fails before that call; stopServer checks
     * for this.
     */
    private PlatformServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
        // Permissions live in a shared singleton, so saving an empty list resets them before the
        // next test.
        PermissionHelper.INSTANCE.savePermission(new ArrayList<>());
    }

    /**
     * The server and the permission are put in place before setup() starts the activity, so its
     * first requests and checks see both.
     */
    private AlarmDetailActivity open() throws Exception {
        server = MainSupport.startServer();
        // The signed-in user may handle alarms: the handling buttons are theirs.
        PermissionHelper.INSTANCE.savePermission(List.of(new Permissions("alarm", new ArrayList<>(List.of("alarm:handle")))));
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), AlarmDetailActivity.class)
                .putExtra("extra_alarm_id", "alarm-9");
        AlarmDetailActivity activity = Robolectric.buildActivity(AlarmDetailActivity.class, intent).setup().get();
        // Waits for both the detail request and a care fragment with a view, so a test can use
        // care(activity) and its bindings as soon as open returns.
        MainSupport.idleUntil(() -> !server.requests("GET", "mobile/v1/mobile/alarms/alarm-9").isEmpty()
                && care(activity) != null && care(activity).getView() != null);
        return activity;
    }

    /** J55: accepting the alarm sends the accept operation for it. */
    @Test
    public void acceptingSendsTheOperation() throws Exception {
        AlarmDetailActivity activity = open();
        // The accept view may become visible only after the detail has loaded, so the tap waits
        // until isShown is true.
        MainSupport.idleUntil(() -> activity.findViewById(R.id.tv_accept_event).isShown());
        MainSupport.tap(activity.findViewById(R.id.tv_accept_event));
        MainSupport.idleUntil(() -> !server.requests("PUT", "alarm/v1/alarms/alarm-9/operate").isEmpty());

        List<PlatformServer.Request> operations = server.requests("PUT", "alarm/v1/alarms/alarm-9/operate");
        // Exactly one PUT is expected: one tap sends the operation once, and its body names the
        // accept type and the same alarm id as the path.
        assertEquals(1, operations.size());
        JsonObject body = operations.get(0).body.getAsJsonObject();
        assertEquals("accept", body.get("alarmOperationType").getAsString());
        assertEquals("alarm-9", body.get("alarmId").getAsString());
    }

    /** J56: the elderly-care tab shows the person the alarm is about. */
    @Test
    public void elderlyCareTabShowsThePerson() throws Exception {
        AlarmDetailActivity activity = open();
        AlarmDetailCareForTheElderlyFragment care = care(activity);
        // The name fills in after the fragment's own request for person rp-1; a count of one shows
        // that request was made only once.
        MainSupport.idleUntil(() -> care.mBind.tvName.getText().length() > 0);
        assertEquals(1, server.requests("GET", "elderCare/v1/carePersons/registeredPerson/rp-1").size());
        assertEquals("Wang Grandma", care.mBind.tvName.getText().toString());
        MainSupport.assertShown(care.mBind.tvName);
    }

    /**
     * Searches the attached fragments in order and returns null until the care fragment is added,
     * which the wait in open relies on.
     */
    private static AlarmDetailCareForTheElderlyFragment care(AlarmDetailActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof AlarmDetailCareForTheElderlyFragment) return (AlarmDetailCareForTheElderlyFragment) f;
        }
        return null;
    }
}
