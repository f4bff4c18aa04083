/*
 * Checks the work order list screen: the unfiltered list of two orders with its All and state
 * controls, a search submitted through the keyboard's search action, and the detail screen opened
 * from a row. The search is verified from the query string of the latest internalTickets request
 * recorded by PlatformServer rather than from the list's contents. The opened order is verified
 * from the id extra on the started intent.
 */
package com.midarel.lingsi.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midarel.lingsi.R;
import com.midarel.lingsi.ui.activity.WorkOrderDetailActivity;
import com.midarel.lingsi.ui.activity.WorkOrderSearchListActivity;
import com.midarel.lins_deploy.LinsDeployApp;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.PlatformServer;

/** J47: all work orders, searched by a word, and one opened. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class, qualifiers = "w360dp-h640dp-xhdpi")
public class WorkOrderSearchListTest {

    private PlatformServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    @Test
    public void listSearchAndOpen() throws Exception {
        server = WorkSupport.startServer();
        WorkOrderSearchListActivity activity = Robolectric.buildActivity(WorkOrderSearchListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_content);
        WorkSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        WorkSupport.advance(100);
        assertEquals(2, list.getAdapter().getItemCount());
        WorkSupport.assertShown(WorkSupport.row(list, 0).itemView);
        WorkSupport.assertShown(WorkSupport.row(list, 1).itemView);
        TextView all = activity.findViewById(R.id.tv_all);
        WorkSupport.assertShown(all);
        assertEquals("All", all.getText().toString());
        WorkSupport.assertShown(activity.findViewById(R.id.ll_state));

        EditText search = activity.findViewById(R.id.searchEt);
        WorkSupport.assertShown(search);
        search.setText("hydrant");
        // onEditorAction with IME_ACTION_SEARCH acts as pressing search on the keyboard for the
        // text just set.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The first internalTickets request is the initial load, so a second one marks the search;
        // the last call is checked because more may follow.
        WorkSupport.idleUntil(() -> server.requests("GET", "ticket/v1/internalTickets").size() >= 2);
        WorkSupport.advance(100);
        List<PlatformServer.Request> calls = server.requests("GET", "ticket/v1/internalTickets");
        assertEquals("hydrant", calls.get(calls.size() - 1).query.get("search"));

        // Row 1 is the order w2 in the served list, which the detail intent must carry under
        // extra_work_order_id.
        WorkSupport.tap(WorkSupport.row(list, 1).itemView);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the order opened nothing", open);
        assertEquals(WorkOrderDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("w2", open.getStringExtra("extra_work_order_id"));
    }
}
