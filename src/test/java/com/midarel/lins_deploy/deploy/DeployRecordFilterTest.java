package com.midarel.lins_deploy.deploy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.midarel.common.helper.PreferenceManager;
import com.midarel.lingsi.start.RoutedLinsDeployApp;
import com.midarel.lingsi.ui.activity.ScanActivity;
import com.midarel.lins_deploy.LinsDeployApp;
import com.midarel.lins_deploy.R;
import com.midarel.lins_deploy.ui.activity.MainActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.PlatformServer;

/**
 * J9: the deploy records tab lists the records, and the device type filter (from the device
 * config the start loaded) asks the server again for the chosen category only.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class)
public class DeployRecordFilterTest {

    private PlatformServer server;

    @After
    public void stop() {
        // The null check covers a test that failed before it assigned the field.
        if (server != null) server.stop();
        // PreferenceManager.INSTANCE is one object for the whole test process, so clearing the
        // token here keeps one test's sign-in from reaching the next test.
        PreferenceManager.INSTANCE.clearToken();
    }

    @Test
    public void deviceTypeFilterRequestsThatCategory() throws Exception {
        server = DeployJobSupport.startServer();
        MainActivity main = DeployJobSupport.signedInMain(server);
        RecyclerView list = main.findViewById(R.id.rv_content);
        // The assertion after the wait states the expected count directly, so the test does not
        // depend on how idleUntil ends when its condition never holds.
        DeployJobSupport.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(3, list.getAdapter().getItemCount());
        DeployJobSupport.assertRowsShown(list, 2);

        TextView deviceType = main.findViewById(R.id.tv_device_type);
        DeployJobSupport.tap(deviceType);
        // A PopupWindow draws in its own window, outside the activity's view tree, so findViewById
        // cannot reach it. The test reads it from Robolectric's record of the latest popup
        // instead.
        DeployJobSupport.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no device type filter opened", popup);
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        DeployJobSupport.assertShown(content);
        // These ids come from the common module's R, not lins_deploy's R. The chips sit inside the
        // first group row, so getChildAt(0) needs that row to be laid out already.
        RecyclerView groups = content.findViewById(com.midarel.common.R.id.rv_content);
        RecyclerView chips = groups.getChildAt(0).findViewById(com.midarel.common.R.id.item_pop_rv_basestation_list_filter);
        DeployJobSupport.assertShown(chips);
        assertEquals(4, chips.getAdapter().getItemCount());
        // Tapping child 0 selects the first chip. The later assertions tie that choice to category
        // "smoke" and the label "Smoke detector".
        DeployJobSupport.tap(chips.getChildAt(0));
        DeployJobSupport.tap(content.findViewById(com.midarel.common.R.id.tv_confirm));

        // The tab's first load makes one request and the confirmed filter makes another. Using >=
        // 2 instead of == 2 allows for extra reloads.
        DeployJobSupport.idleUntil(() -> server.requests("GET", "device/v1/deployment/deployRecord").size() >= 2);
        // The label follows once the answer is in and the filter closes.
        DeployJobSupport.idleUntil(() -> !popup.isShowing());
        // Only the last request is checked, because earlier entries in the list are unfiltered
        // loads.
        List<PlatformServer.Request> asked = server.requests("GET", "device/v1/deployment/deployRecord");
        assertEquals("smoke", asked.get(asked.size() - 1).query.get("category"));
        DeployJobSupport.assertShown(deviceType);
        assertEquals("Smoke detector", deviceType.getText().toString());
    }

    /** J9: with no records yet the tab says so and offers the scan screen (an ARouter route) to deploy a device. */
    @Test
    @Config(application = RoutedLinsDeployApp.class)
    public void noRecordsOfferTheScanScreen() throws Exception {
        // The method-level @Config replaces the class's LinsDeployApp with RoutedLinsDeployApp for
        // this test only.
        server = DeployJobSupport.startServer();
        // The key joins the HTTP method and path. This answer replaces the stubbed record list
        // with an empty one, so the tab shows its blank page instead of rows.
        server.put("GET device/v1/deployment/deployRecord", JsonParser.parseString("{\"data\": {\"list\": []}}").getAsJsonObject());
        MainActivity main = DeployJobSupport.signedInMain(server);
        View page = main.findViewById(R.id.blank_deploy_record_content);
        // Waits until the blank page is actually shown, not just inflated, before its text is
        // searched.
        DeployJobSupport.idleUntil(page::isShown);
        DeployJobSupport.assertShown(DeployJobSupport.findText(page, "No deploy records yet"));

        // The camera permission is granted before the tap, so the scan action's permission check
        // can pass without any prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        DeployJobSupport.tap(DeployJobSupport.findText(page, "Scan a device to deploy it"));
        // It opens once the camera permission check has answered; screens started before come first.
        assertNotNull("the scan action opened no scan screen", DeployJobSupport.startedScreen(main, ScanActivity.class));
    }
}
