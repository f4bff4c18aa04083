/*
 * A Robolectric test of MainActivity's work order tab, run against the stub server. After sign-in,
 * the test waits for the first maintenanceTickets request and then opens the tab from the bottom
 * bar. It finds WorkOrderFragment in the fragment manager and checks that the first request asked
 * for tab "processor" and that two rows show. Tapping tv_all must send another request with tab
 * "total" while a loading dialog shows, and the list must still hold two rows. The server lives in
 * a field so @After can stop it and clear the saved token.
 */
package com.midarel.lins_deploy.deploy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.midarel.common.helper.PreferenceManager;
import com.midarel.lins_deploy.LinsDeployApp;
import com.midarel.lins_deploy.R;
import com.midarel.lins_deploy.ui.activity.MainActivity;
import com.midarel.lins_deploy.ui.fragment.WorkOrderFragment;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.PlatformServer;

/**
 * J11: the deploy app's work order tab lists the user's upcoming work orders, and its "all" tab
 * asks the server for every work order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class)
public class WorkOrderListTest {

    private PlatformServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
        PreferenceManager.INSTANCE.clearToken();
    }

    @Test
    public void workOrderTabListsAndSwitchesToAll() throws Exception {
        server = DeployJobSupport.startServer();
        MainActivity main = DeployJobSupport.signedInMain(server);
        // The first maintenanceTickets request already exists before the tab is opened, which is
        // why get(0) below is that sign-in request.
        DeployJobSupport.idleUntil(() -> !server.requests("GET", "ticket/v1/maintenanceTickets").isEmpty());
        DeployJobSupport.advance(300);

        // The user opens the work orders tab of the bottom bar.
        DeployJobSupport.tap(main.findViewById(R.id.tab_work_order));
        WorkOrderFragment tab = null;
        // The fragment is found by type in the manager's list rather than by id. If several match,
        // the last one is kept.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WorkOrderFragment) tab = (WorkOrderFragment) f;
        }
        assertNotNull("no work order tab", tab);
        View root = tab.requireView();
        List<PlatformServer.Request> asked = server.requests("GET", "ticket/v1/maintenanceTickets");
        // get(0) is the request made before any tab switch.
        assertEquals("processor", asked.get(0).query.get("tab"));
        RecyclerView list = root.findViewById(R.id.rv_content);
        DeployJobSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        DeployJobSupport.assertRowsShown(list, 2);
        DeployJobSupport.assertShown(list.getChildAt(0).findViewById(R.id.tv_title));

        DeployJobSupport.tap(root.findViewById(R.id.tv_all));
        // The list comes again behind a loading dialog, which goes once the answer is in.
        Dialog loading = ShadowDialog.getLatestDialog();
        // The dialog was captured right after the tap. The wait therefore needs both the second
        // request and that same dialog to be hidden.
        DeployJobSupport.idleUntil(() -> server.requests("GET", "ticket/v1/maintenanceTickets").size() >= 2 && !loading.isShowing());
        DeployJobSupport.advance(300);
        asked = server.requests("GET", "ticket/v1/maintenanceTickets");
        // The last request is read so that the earlier "processor" request cannot satisfy the
        // check.
        assertEquals("total", asked.get(asked.size() - 1).query.get("tab"));
        assertEquals(2, list.getAdapter().getItemCount());
        DeployJobSupport.assertRowsShown(list, 2);
    }
}
