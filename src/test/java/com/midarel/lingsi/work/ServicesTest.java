/*
 * Covers two service screens of the deploy app under Robolectric, each test starting
 * PlatformServer and leaving @After to stop it. The first test saves a service line number in
 * preferences and waits for the service list. It then taps the not-yet-open control of the second
 * service and checks that the confirm dialog ends in an ACTION_CALL intent. The second test waits
 * for both the on-duty and experts requests. It then checks the specialist's name, the duty list,
 * and the shifts shown after a person is picked.
 */
package com.midarel.lingsi.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midarel.common.helper.PreferenceManager;
import com.midarel.lingsi.R;
import com.midarel.lingsi.ui.activity.ServiceMoreActivity;
import com.midarel.lingsi.ui.activity.ServiceSpecialistActivity;
import com.midarel.lins_deploy.LinsDeployApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.PlatformServer;

/** J51: the services of the project, the call to the service line, and today's specialists on duty. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class, qualifiers = "w360dp-h640dp-xhdpi")
public class ServicesTest {

    private PlatformServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    @Test
    public void servicesListAndCallTheServiceLine() throws Exception {
        server = WorkSupport.startServer();
        // Saved before the activity is built so the number is in preferences when the call is
        // made; the dashes here are what the tel: check later expects removed.
        PreferenceManager.INSTANCE.saveServiceInfo("400-123-4567");
        ServiceMoreActivity activity = Robolectric.buildActivity(ServiceMoreActivity.class).setup().get();
        RecyclerView services = activity.findViewById(R.id.rv_service_introduce);
        // The wait is on the adapter count because the request may be recorded before the list is
        // filled.
        WorkSupport.idleUntil(() -> services.getAdapter().getItemCount() == 2);
        WorkSupport.advance(100);

        assertEquals(2, services.getAdapter().getItemCount());
        WorkSupport.assertShown(WorkSupport.row(services, 0).itemView);
        // Row 1 is the service not yet opened in the served data; row() scrolls it into layout if
        // it sits below the screen.
        RecyclerView.ViewHolder closed = WorkSupport.row(services, 1);
        WorkSupport.assertShown(closed.itemView.findViewById(R.id.tv_name));
        assertEquals("Cloud alarm push", ((TextView) closed.itemView.findViewById(R.id.tv_name)).getText().toString());

        // A service not yet open offers the call to the service line, which is dialled without dashes.
        WorkSupport.tap(closed.itemView.findViewById(R.id.tv_state_unopen));
        WorkSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        WorkSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // Under Robolectric the call is only recorded, not carried out, so its action and data are
        // read from the shadow.
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no call was started", call);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // 4001234567 is 400-123-4567 with its three groups joined: the dashes are dropped and no
        // digit changes.
        assertEquals("tel:4001234567", call.getData().toString());
    }

    @Test
    public void specialistAndTodaysDuty() throws Exception {
        server = WorkSupport.startServer();
        ServiceSpecialistActivity activity = Robolectric.buildActivity(ServiceSpecialistActivity.class).setup().get();
        // Both requests go out as the screen opens; waiting on both avoids reading one list while
        // the other is still pending.
        WorkSupport.idleUntil(() -> !server.requests("GET", "admin/v2/onduty/person/today").isEmpty()
                && !server.requests("GET", "auth/v1/merchant/server/experts").isEmpty());
        WorkSupport.advance(100);
        // The server has the calls; their answers may still be on their way to the screen.
        WorkSupport.idleUntil(() -> ((TextView) activity.findViewById(R.id.tv_special_name)).length() > 0
                && ((RecyclerView) activity.findViewById(R.id.rv_duty_people)).getAdapter().getItemCount() > 0);

        assertEquals("Dr. Sun Fire", ((TextView) activity.findViewById(R.id.tv_special_name)).getText().toString());
        WorkSupport.assertShown(activity.findViewById(R.id.tv_special_name));
        RecyclerView duty = activity.findViewById(R.id.rv_duty_people);
        // Two people are on duty in the served data; picking row 1 then fills rv_duty_detail with
        // that person's two shifts.
        assertEquals(2, duty.getAdapter().getItemCount());

        // Picking a person shows that person's shifts.
        WorkSupport.assertShown(WorkSupport.row(duty, 0).itemView);
        WorkSupport.tap(WorkSupport.row(duty, 1).itemView);
        // An always-true condition, used only to let the tap's main-looper work run before the
        // shift list is read.
        WorkSupport.idleUntil(() -> true);
        RecyclerView shifts = activity.findViewById(R.id.rv_duty_detail);
        assertEquals(2, shifts.getAdapter().getItemCount());
        WorkSupport.assertShown(WorkSupport.row(shifts, 0).itemView);
        WorkSupport.assertShown(WorkSupport.row(shifts, 1).itemView);
    }
}
