/*
 * Opens the protection home list and taps its one area into the sub-area screen. That screen's
 * heading, summary and two rows are checked, and the row texts must fit unclipped. The first row's
 * switch raises a confirmation, and confirming must send a PUT to arm area11. The second row opens
 * the area detail for area12, whose toolbar title comes from its own request.
 */
package com.midarel.lingsi.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.midarel.lingsi.databinding.ActivitySubProtectionPlaceBinding;
import com.midarel.lingsi.ui.activity.ProtectionAreaDetailActivity;
import com.midarel.lingsi.ui.activity.ProtectionHomeActivity;
import com.midarel.lingsi.ui.activity.SubProtectionPlaceActivity;
import com.midarel.lins_deploy.LinsDeployApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.PlatformServer;

/**
 * J75: the protection tasks and their areas, an area's sub-areas from the server, one sub-area armed
 * after the confirmation, another opened in the area detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProtectionAreasTest {

    /**
     * Set before each test and stopped after it, so the arm and detail requests looked up below
     * belong to this test.
     */
    private PlatformServer server;

    @Before
    public void startServer() throws Exception {
        server = LifeTestSupport.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void listsSubAreasArmsOneAndOpensAnother() throws Exception {
        ProtectionHomeActivity home = Robolectric.buildActivity(ProtectionHomeActivity.class).setup().get();
        RecyclerView areas = home.getMBind().rvList;
        // The home list must hold exactly one area before it is tapped.
        LifeTestSupport.idleUntil(() -> areas.getAdapter().getItemCount() == 1);
        assertEquals(1, areas.getAdapter().getItemCount());
        LifeTestSupport.tap(areas.getChildAt(0));
        Intent open = shadowOf(home).getNextStartedActivity();
        assertNotNull("the area opened nothing", open);
        assertEquals(SubProtectionPlaceActivity.class.getName(), open.getComponent().getClassName());
        // The area id travels in extra_area_id, and the same extra later carries area12 to the
        // detail.
        assertEquals("area1", open.getStringExtra("extra_area_id"));

        SubProtectionPlaceActivity screen = Robolectric.buildActivity(SubProtectionPlaceActivity.class, open).setup().get();
        ActivitySubProtectionPlaceBinding bind = screen.getMBind();
        RecyclerView list = bind.rvContent;
        // The adapter can still be null before the response arrives, so null is checked first;
        // calling getItemCount on a null adapter would throw.
        LifeTestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        LifeTestSupport.advance(100);
        LifeTestSupport.assertShown(list.getChildAt(0));
        LifeTestSupport.assertShown(list.getChildAt(1));
        // Each row's title and status are checked for whole words, since text cut at a 360dp width
        // can still count as shown.
        for (int i = 0; i < 2; i++) {
            assertWhole(list.getChildAt(i).findViewById(com.midarel.lingsi.R.id.tv_title));
            assertWhole(list.getChildAt(i).findViewById(com.midarel.lingsi.R.id.tv_status));
        }
        LifeTestSupport.assertShown(bind.tvTitle);
        assertEquals("North Campus", bind.tvTitle.getText().toString());
        LifeTestSupport.assertShown(bind.tvDesc);
        // The summary text is compared whole, including the count and the separator.
        assertEquals("2个子防区 | 部分设防中", bind.tvDesc.getText().toString());
        // Tapping the switch asks for confirmation first, so no arm request is expected until the
        // dialog's confirm is tapped.
        LifeTestSupport.tap(list.getChildAt(0).findViewById(com.midarel.lingsi.R.id.iv_switch));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull("arming asked no confirmation", confirm);
        // The confirm id is taken from the common module's R class, the one this dialog's view ids
        // are read from.
        LifeTestSupport.tap(confirm.findViewById(com.midarel.common.R.id.tv_confirm));
        LifeTestSupport.idleUntil(() -> LifeTestSupport.received(server, "PUT securityapp/v1/app/arm/area11"));
        JsonObject sent = LifeTestSupport.last(server, "PUT securityapp/v1/app/arm/area11").body.getAsJsonObject();
        assertEquals(1, sent.get("armedState").getAsInt());
        // The body must carry armedState 1 and armedArea 0 for this single sub-area switch.
        assertEquals(0, sent.get("armedArea").getAsInt());

        LifeTestSupport.tap(list.getChildAt(1));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull("the sub-area opened nothing", next);
        assertEquals(ProtectionAreaDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("area12", next.getStringExtra("extra_area_id"));

        ProtectionAreaDetailActivity detail = Robolectric.buildActivity(ProtectionAreaDetailActivity.class, next).setup().get();
        // The detail's title depends on its request, so the wait is on the server receiving the
        // GET for area12.
        LifeTestSupport.idleUntil(() -> LifeTestSupport.received(server, "GET securityapp/v1/app/detail/area12"));
        LifeTestSupport.assertShown(((TextView) detail.findViewById(com.midarel.lingsi.R.id.toolbar_title)));
        assertEquals("Building 2", ((TextView) detail.findViewById(com.midarel.lingsi.R.id.toolbar_title)).getText().toString());
    }

    /** Fails unless [text] is shown with its words whole: as wide as they are, within its padding. */
    private static void assertWhole(TextView text) {
        LifeTestSupport.assertShown(text);
        // The text's drawn width in the view's paint is compared with the width minus both total
        // paddings. For example, 120 px of words in a 130 px view with 8 px padding on each side
        // leaves 114 px, so the check fails.
        float words = text.getPaint().measureText(text.getText().toString());
        assertTrue(text.getText() + " is cut to " + text.getWidth() + "px",
                words <= text.getWidth() - text.getTotalPaddingLeft() - text.getTotalPaddingRight());
    }
}
