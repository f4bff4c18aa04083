/*
 * Searches alarms by name in Robolectric against a local PlatformServer: typing Smoke and sending
 * the IME search action must list two alarms, the first titled Smoke alarm in hall B, with both
 * rows shown on screen.
 */
package com.midarel.lingsi.main;

import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.midarel.lingsi.R;
import com.midarel.lingsi.ui.activity.WarnSearchActivity;
import com.midarel.lins_deploy.LinsDeployApp;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.PlatformServer;

/** J54: alarms are searched by name and the matches are listed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class, qualifiers = "w360dp-h640dp-xhdpi")
public class WarnSearchTest {

    /**
     * Started inside the test, so stopServer skips it when it is null.
     */
    private PlatformServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    @Test
    public void listsTheAlarmsFound() throws Exception {
        server = MainSupport.startServer();
        WarnSearchActivity activity = Robolectric.buildActivity(WarnSearchActivity.class).setup().get();
        EditText search = activity.findViewById(R.id.searchEt);
        MainSupport.assertShown(search);
        search.setText("Smoke");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = activity.findViewById(R.id.device_list_rv);
        MainSupport.idleUntil(() -> list.getAdapter().getItemCount() > 0);

        // Only the latest alarms request is checked, so any earlier alarms requests the screen
        // makes do not affect the result.
        List<PlatformServer.Request> requests = server.requests("GET", "mobile/v1/mobile/alarms");
        assertEquals("Smoke", requests.get(requests.size() - 1).query.get("search"));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Smoke alarm in hall B", MainSupport.boundText(list, 0, R.id.tv_title));
        // row scrolls to a row when needed, so both rows are checked as visible.
        MainSupport.assertShown(MainSupport.row(list, 0).findViewById(R.id.tv_title));
        MainSupport.assertShown(MainSupport.row(list, 1).findViewById(R.id.tv_title));
    }
}
