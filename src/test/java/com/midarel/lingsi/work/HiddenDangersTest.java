/*
 * Opens the hidden-danger list screen, waits for its three rows and summary counts, then taps the
 * first row and checks the intent that tap starts. Robolectric records started activities instead
 * of launching them, so the test builds the detail screen itself from that captured intent. It
 * then waits for the hd1 detail and timeline requests and checks the screen's name, field list and
 * time line.
 */
package com.midarel.lingsi.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midarel.lingsi.R;
import com.midarel.lingsi.ui.activity.HiddenDangerDetailActivity;
import com.midarel.lingsi.ui.activity.HiddenDangerMainActivity;
import com.midarel.lins_deploy.LinsDeployApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.PlatformServer;

/** J67: the hidden dangers with their counts, and one opened with its fields and time line. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HiddenDangersTest {

    private PlatformServer server;

    @After
    public void stopServer() {
        // The field is null when startServer threw before assignment.
        if (server != null) server.stop();
    }

    @Test
    public void listThenDetail() throws Exception {
        server = WorkSupport.startServer();
        HiddenDangerMainActivity main = Robolectric.buildActivity(HiddenDangerMainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.rv_content);
        // The three requests (counts, counts by type and state, list) are shown together once all are in.
        WorkSupport.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        // Lets 300 ms of scheduled time pass after the rows arrive, before the counts and rows are
        // checked.
        WorkSupport.advance(300);
        WorkSupport.assertShown(((TextView) main.findViewById(R.id.tv_hidden_danger_total_count)));
        // A total of 3 agrees with the three list rows; tv_real_hidden_danger is expected to show
        // 2.
        assertEquals("3", ((TextView) main.findViewById(R.id.tv_hidden_danger_total_count)).getText().toString());
        WorkSupport.assertShown(((TextView) main.findViewById(R.id.tv_real_hidden_danger)));
        assertEquals("2", ((TextView) main.findViewById(R.id.tv_real_hidden_danger)).getText().toString());
        assertEquals(3, list.getAdapter().getItemCount());
        // Another 100 ms pass before the first two rows are checked as shown.
        WorkSupport.advance(100);
        WorkSupport.assertShown(list.getChildAt(0));
        WorkSupport.assertShown(list.getChildAt(1));
        RecyclerView.ViewHolder first = WorkSupport.row(list, 0);
        WorkSupport.assertShown(((TextView) first.itemView.findViewById(R.id.tv_name)));
        assertEquals("Exit 3 blocked", ((TextView) first.itemView.findViewById(R.id.tv_name)).getText().toString());

        WorkSupport.tap(first.itemView);
        // getNextStartedActivity takes the intent the tap recorded; null means the tap started
        // nothing.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertNotNull("the row opened nothing", open);
        assertEquals(HiddenDangerDetailActivity.class.getName(), open.getComponent().getClassName());
        HiddenDangerDetailActivity detail = Robolectric.buildActivity(HiddenDangerDetailActivity.class, open).setup().get();
        // Both the detail and the timeline request for hd1 must reach the server before the
        // screen's content is awaited.
        WorkSupport.idleUntil(() -> !server.requests("GET", "fire/v1/appRisk/detail/hd1").isEmpty()
                && !server.requests("GET", "fire/v1/appRisk/timeline/hd1").isEmpty());
        // The answer reaches the screen on the main looper after the server has seen the call.
        WorkSupport.idleUntil(() -> "Exit 3 blocked".contentEquals(((TextView) detail.findViewById(R.id.tv_alarm_name)).getText()));
        WorkSupport.advance(300);
        WorkSupport.assertShown(((TextView) detail.findViewById(R.id.tv_alarm_name)));
        assertEquals("Exit 3 blocked", ((TextView) detail.findViewById(R.id.tv_alarm_name)).getText().toString());
        // One field row and one time-line entry are expected from the server's detail and timeline
        // answers.
        RecyclerView fields = detail.findViewById(R.id.rv_common_temp_list);
        assertEquals(1, fields.getAdapter().getItemCount());
        RecyclerView timeLine = detail.findViewById(R.id.rv_time_line);
        assertEquals(1, timeLine.getAdapter().getItemCount());
    }
}
