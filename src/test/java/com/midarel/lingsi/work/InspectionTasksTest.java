/*
 * Walks from the inspection task list to one task's points. It waits for two task rows, taps the
 * first and checks that the captured intent targets the task detail screen. It then builds that
 * screen from the intent, checks its title and its two points still to do, and confirms a tap on a
 * point starts the execution screen. Switching to the done tab must leave one point in the same
 * list.
 */
package com.midarel.lingsi.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midarel.lingsi.R;
import com.midarel.lingsi.ui.activity.EleCheckActivity;
import com.midarel.lingsi.ui.activity.EleCheckExeDetailActivity;
import com.midarel.lingsi.ui.activity.EleCheckTaskDetailActivity;
import com.midarel.lins_deploy.LinsDeployApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.PlatformServer;

/** J71: the inspection tasks, one task's points to do and done, and a point to do opened. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InspectionTasksTest {

    private PlatformServer server;

    @After
    public void stopServer() {
        // The field is null if startServer failed before it was assigned.
        if (server != null) server.stop();
    }

    @Test
    public void tasksThenTaskPoints() throws Exception {
        server = WorkSupport.startServer();
        EleCheckActivity tasks = Robolectric.buildActivity(EleCheckActivity.class).setup().get();
        RecyclerView rows = tasks.findViewById(R.id.listRv);
        // Waits for both tasks from the server, then lets 100 ms of scheduled time pass before the
        // rows are checked.
        WorkSupport.idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        WorkSupport.advance(100);

        assertEquals(2, rows.getAdapter().getItemCount());
        WorkSupport.advance(100);
        WorkSupport.assertShown(rows.getChildAt(0));
        WorkSupport.assertShown(rows.getChildAt(1));
        WorkSupport.tap(WorkSupport.row(rows, 0).itemView);
        // Robolectric records the started intent instead of launching it, so the test builds the
        // next screen itself.
        Intent open = shadowOf(tasks).getNextStartedActivity();
        assertNotNull("the task opened nothing", open);
        assertEquals(EleCheckTaskDetailActivity.class.getName(), open.getComponent().getClassName());

        EleCheckTaskDetailActivity task = Robolectric.buildActivity(EleCheckTaskDetailActivity.class, open).setup().get();
        RecyclerView points = task.findViewById(R.id.rv_content);
        WorkSupport.idleUntil(() -> points.getAdapter().getItemCount() == 2);
        WorkSupport.advance(100);
        WorkSupport.assertShown(((TextView) task.findViewById(R.id.toolbar_title)));
        // The title comes from the task answer loaded for the opened task.
        assertEquals("Monthly check, Building B", ((TextView) task.findViewById(R.id.toolbar_title)).getText().toString());
        // The tab of points still to do comes first.
        assertEquals(2, points.getAdapter().getItemCount());
        WorkSupport.advance(100);
        WorkSupport.assertShown(points.getChildAt(0));
        WorkSupport.assertShown(points.getChildAt(1));

        WorkSupport.tap(WorkSupport.row(points, 0).itemView);
        // The point screen is only checked as the intent it would start; it is not built here.
        Intent point = shadowOf(task).getNextStartedActivity();
        assertNotNull("the point opened nothing", point);
        assertEquals(EleCheckExeDetailActivity.class.getName(), point.getComponent().getClassName());

        // The done tab lists the point already inspected.
        WorkSupport.tap(task.findViewById(R.id.tv_tab_done));
        // The done tab reuses the same RecyclerView, so the same adapter's count goes from 2 to 1.
        WorkSupport.idleUntil(() -> true);
        assertEquals(1, points.getAdapter().getItemCount());
    }
}
