/*
 * Drives the hidden-danger report flow end to end under Robolectric. The report screen is started
 * with a danger type and reads its form once the type detail call reaches PlatformServer. A text
 * field is filled, and a multiple-choice field is answered on the separate selection screen. The
 * report is then submitted through a confirm dialog. The assertions check both the laid-out views
 * and the JSON body of the recorded POST. The server is started inside the test but held in a
 * field, so the @After method can stop it even when an assertion fails first.
 */
package com.midarel.lingsi.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.midarel.common.server.bean.HiddenDangerTypeListBean;
import com.midarel.lingsi.R;
import com.midarel.lingsi.ui.activity.HiddenDangerMultiSelectActivity;
import com.midarel.lingsi.ui.activity.HiddenDangerReportDetailActivity;
import com.midarel.lins_deploy.LinsDeployApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.PlatformServer;

/** J68: a hidden danger of one type is reported on its form, with a multiple choice made on its own screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReportHiddenDangerTest {

    /**
     * Kept in a field rather than a local so stopServer can reach it; it stays null if startServer
     * throws, which the null check in stopServer allows for.
     */
    private PlatformServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    @Test
    public void fillTheFormAndReport() throws Exception {
        server = WorkSupport.startServer();
        // The type bean under extra_hidden_item tells the screen which template to load; its id
        // rt1 is the one the detail GET path and the POST's riskTypeId are checked against.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), HiddenDangerReportDetailActivity.class)
                .putExtra("extra_hidden_item", new HiddenDangerTypeListBean("rt1", "Fire exits", 1));
        HiddenDangerReportDetailActivity report = Robolectric.buildActivity(HiddenDangerReportDetailActivity.class, intent).setup().get();
        // The recorded request only proves the call left; the 100 ms advance and the wait on the
        // child count below cover the answer reaching the views.
        WorkSupport.idleUntil(() -> !server.requests("GET", "risk/v1/riskType/detail/rt1").isEmpty());
        WorkSupport.advance(100);

        ViewGroup form = report.findViewById(R.id.contentLL);
        // The server has the call; its answer may still be on its way to the screen.
        WorkSupport.idleUntil(() -> form.getChildCount() > 0);
        // Two rows come from the template served for rt1: index 0 holds an EditText and index 1 a
        // value field that opens the choice screen, and every later step addresses them by these
        // positions.
        assertEquals(2, form.getChildCount());
        // The form's items stand whole, one under another.
        WorkSupport.assertShown(form.getChildAt(0));
        WorkSupport.assertShown(form.getChildAt(1));
        // Equal widths plus the top-versus-bottom check pin a vertical stack: each row spans the
        // form, and row 1 starts at or below the end of row 0.
        assertEquals(form.getWidth(), form.getChildAt(0).getWidth());
        assertEquals(form.getWidth(), form.getChildAt(1).getWidth());
        assertTrue("the form's items stand side by side", form.getChildAt(1).getTop() >= form.getChildAt(0).getBottom());
        // This text is what the POST must carry as the first commonTemplate value.
        WorkSupport.find(form.getChildAt(0), EditText.class).setText("Exit 3 is blocked by boxes.");

        // The multiple choice opens its own screen, which hands the choice back to the form.
        WorkSupport.tap(form.getChildAt(1).findViewById(R.id.valueTv));
        // The intent is taken from the shadow and the selection screen is built by hand from it,
        // so that screen receives the same extras the form sent.
        Intent choose = shadowOf(report).getNextStartedActivity();
        assertNotNull("the choice opened nothing", choose);
        assertEquals(HiddenDangerMultiSelectActivity.class.getName(), choose.getComponent().getClassName());
        HiddenDangerMultiSelectActivity select = Robolectric.buildActivity(HiddenDangerMultiSelectActivity.class, choose).setup().get();
        RecyclerView options = select.findViewById(R.id.contentRv);
        // Three options are served; rows 0 and 2 are picked below, so the answer should hold o1
        // and o3 in that order, with o2 left out.
        assertEquals(3, options.getAdapter().getItemCount());
        WorkSupport.advance(100);
        WorkSupport.assertShown(options.getChildAt(0));
        WorkSupport.assertShown(options.getChildAt(1));
        WorkSupport.tap(WorkSupport.row(options, 0).itemView);
        WorkSupport.tap(WorkSupport.row(options, 2).itemView);
        // The condition is always true, so this call only lets pending main-looper work from the
        // two taps run before the toolbar's confirm is tapped.
        WorkSupport.idleUntil(() -> true);
        WorkSupport.tap(select.findViewById(R.id.toolbar_right_tv));
        assertTrue(select.isFinishing());
        // The picked labels come back joined by the 、 separator, in row order.
        assertEquals("Blocked exit、Locked door",
                ((TextView) form.getChildAt(1).findViewById(R.id.valueTv)).getText().toString());
        // Submit must be enabled once both fields are filled, since the tap that follows depends
        // on it.
        assertTrue("submit stays disabled with the form filled", report.findViewById(R.id.submit).isEnabled());

        WorkSupport.tap(report.findViewById(R.id.submit));
        // Submitting asks for confirmation first; the POST is awaited only after tv_confirm on
        // that dialog is tapped.
        WorkSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        WorkSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        WorkSupport.idleUntil(() -> !server.requests("POST", "risk/v1/risk").isEmpty());
        WorkSupport.idleUntil(report::isFinishing);

        // get(0) takes the first POST; the earlier wait guarantees at least one is recorded.
        JsonObject body = server.requests("POST", "risk/v1/risk").get(0).body.getAsJsonObject();
        assertEquals("rt1", body.get("riskTypeId").getAsString());
        JsonArray fields = body.getAsJsonArray("commonTemplate");
        assertEquals("Exit 3 is blocked by boxes.", fields.get(0).getAsJsonObject().get("value").getAsString());
        // The multiple-choice value is sent as an array of option ids rather than the labels
        // shown: Blocked exit and Locked door go out as o1 and o3.
        JsonArray kinds = fields.get(1).getAsJsonObject().getAsJsonArray("value");
        assertEquals(2, kinds.size());
        assertEquals("o1", kinds.get(0).getAsString());
        assertEquals("o3", kinds.get(1).getAsString());
        assertTrue(report.isFinishing());
    }
}
