/*
 * One Robolectric test: "WO2024" is typed on WorkOrderSearchActivity and the IME search action is
 * fired. It must send exactly one maintenanceTickets request carrying the text unchanged, in its
 * original case, and tab "total". It must also list the two work orders the stub returns. The
 * server is stopped in finally, even when an assertion fails.
 */
package com.midarel.lins_deploy.deploy;

import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;

import com.midarel.lins_deploy.LinsDeployApp;
import com.midarel.lins_deploy.databinding.ActivityWorkOrderSearchBinding;
import com.midarel.lins_deploy.ui.activity.WorkOrderSearchActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.PlatformServer;

/** J12: a search on the work order search screen asks the server over all work orders and lists them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class)
public class WorkOrderSearchTest {

    @Test
    public void searchActionListsTheWorkOrdersFound() throws Exception {
        PlatformServer server = DeployJobSupport.startServer();
        try {
            WorkOrderSearchActivity screen = Robolectric.buildActivity(WorkOrderSearchActivity.class).setup().get();
            ActivityWorkOrderSearchBinding bind = (ActivityWorkOrderSearchBinding) screen.mBind;
            DeployJobSupport.tap(bind.searchEt);
            bind.searchEt.setText("WO2024");
            bind.searchEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            DeployJobSupport.idleUntil(() -> bind.deviceListRv.getAdapter().getItemCount() == 2);
            DeployJobSupport.advance(300);

            List<PlatformServer.Request> asked = server.requests("GET", "ticket/v1/maintenanceTickets");
            // A single request shows that opening the search screen fetches nothing by itself.
            assertEquals(1, asked.size());
            // The case is kept here, unlike the deploy record search, which sends its text
            // lowercased.
            assertEquals("WO2024", asked.get(0).query.get("search"));
            assertEquals("total", asked.get(0).query.get("tab"));
            assertEquals(2, bind.deviceListRv.getAdapter().getItemCount());
            DeployJobSupport.assertRowsShown(bind.deviceListRv, 2);
        } finally {
            server.stop();
        }
    }
}
