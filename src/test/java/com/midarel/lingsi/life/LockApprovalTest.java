/*
 * Opens the lock approval list, finds its approval page and waits for two registrations. Tapping
 * the first one builds the detail screen from the started intent. The detail must show the pending
 * state and the name before its pass action is tapped. The verify request body is then checked for
 * id reg1 and state 1.
 */
package com.midarel.lingsi.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.midarel.lingsi.R;
import com.midarel.lingsi.databinding.AccessControlPersonApproveDetailBinding;
import com.midarel.lingsi.ui.activity.AccessControlPersonApproveDetailActivity;
import com.midarel.lingsi.ui.activity.SmartLockApprovalListActivityActivity;
import com.midarel.lingsi.ui.fragment.SmartLockApprovalListFragment;
import com.midarel.lins_deploy.LinsDeployApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.PlatformServer;

/** J78: the lock registrations to approve, one opened and approved. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LockApprovalTest {

    /**
     * Set before each test and stopped after it, so the verify request looked up below can only
     * come from this test.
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
    public void listsOpensAndApprovesARegistration() throws Exception {
        SmartLockApprovalListActivityActivity screen =
                Robolectric.buildActivity(SmartLockApprovalListActivityActivity.class).setup().get();
        // The screen keeps its list in a fragment; the first fragment of that type is the page
        // tested, and a null result fails with a message.
        Fragment all = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SmartLockApprovalListFragment).findFirst().orElse(null);
        assertNotNull("no approval list page", all);
        RecyclerView list = all.requireView().findViewById(R.id.rv_content);
        // The rows arrive with the server's response, so the wait is on the count of two before
        // any row is read.
        LifeTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        // Rows can be counted before they are laid out as children; advancing the clock first
        // gives getChildAt laid-out views.
        LifeTestSupport.advance(100);
        LifeTestSupport.assertShown(list.getChildAt(0));
        LifeTestSupport.assertShown(list.getChildAt(1));
        LifeTestSupport.tap(list.getChildAt(0));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull("the row opened nothing", next);
        assertEquals(AccessControlPersonApproveDetailActivity.class.getName(), next.getComponent().getClassName());

        // The intent started by the row is built into the detail activity, so whatever the row put
        // in it decides what the detail loads.
        AccessControlPersonApproveDetailActivity detail =
                Robolectric.buildActivity(AccessControlPersonApproveDetailActivity.class, next).setup().get();
        AccessControlPersonApproveDetailBinding bind = detail.getMBind();
        // The state text is filled only after the detail's own request returns, so the test waits
        // on that text. Asserting straight after setup could see it empty.
        LifeTestSupport.idleUntil(() -> "待审核".contentEquals(bind.tvApproveState.getText()));
        LifeTestSupport.assertShown(bind.tvApproveState);
        assertEquals("待审核", bind.tvApproveState.getText().toString());
        LifeTestSupport.assertShown(bind.tvName);
        assertEquals("Liu Yang", bind.tvName.getText().toString());

        // The approval is sent asynchronously, so the wait is on the server having received the
        // verify POST before its body is read.
        LifeTestSupport.tap(bind.tvPassed);
        LifeTestSupport.idleUntil(() -> LifeTestSupport.received(server, "POST clientapp/v1/clientweb/register/verify"));
        JsonObject sent = LifeTestSupport.last(server, "POST clientapp/v1/clientweb/register/verify").body.getAsJsonObject();
        assertEquals("reg1", sent.get("id").getAsString());
        // The body must name reg1 and carry state 1 for the pass action; a different state or id
        // fails here.
        assertEquals(1, sent.get("state").getAsInt());
    }
}
