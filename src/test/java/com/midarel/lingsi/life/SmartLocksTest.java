/*
 * Opens the smart lock home list and waits until the two locks, the pending-approval text and the
 * first total are all filled, then checks them shown. It taps the first lock's icon to send an
 * open command for lock1. It then taps the approvals entry and checks that the approval list is
 * started.
 */
package com.midarel.lingsi.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.midarel.lingsi.R;
import com.midarel.lingsi.databinding.ActivitySmartLockListBinding;
import com.midarel.lingsi.ui.activity.SmartLockApprovalListActivityActivity;
import com.midarel.lingsi.ui.activity.SmartLockHomeListActivity;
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

/** J76: the smart locks with today's pass totals and pending approvals, one lock opened. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SmartLocksTest {

    /**
     * Set before each test and stopped after it, so the command request found below is this test's
     * own.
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
    public void listsLocksAndOpensOne() throws Exception {
        SmartLockHomeListActivity screen = Robolectric.buildActivity(SmartLockHomeListActivity.class).setup().get();
        ActivitySmartLockListBinding bind = screen.getMBind();
        RecyclerView list = bind.rvContent;
        // The list and the header texts can be filled at different times, so the wait covers all
        // three. Waiting on the list alone could leave the header texts unset.
        LifeTestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2
                && "1 个待审核".contentEquals(bind.tvApproval.getText()) && "12".contentEquals(bind.tvCount1.getText()));
        assertEquals(2, list.getAdapter().getItemCount());
        LifeTestSupport.advance(100);
        LifeTestSupport.assertShown(list.getChildAt(0));
        LifeTestSupport.assertShown(list.getChildAt(1));
        LifeTestSupport.assertShown(bind.tvApproval);
        assertEquals("1 个待审核", bind.tvApproval.getText().toString());
        LifeTestSupport.assertShown(bind.tvCount1);
        assertEquals("12", bind.tvCount1.getText().toString());
        // tvCount2 is left out of the wait and read once the other header values are in, so it
        // must arrive with them.
        LifeTestSupport.assertShown(bind.tvCount2);
        assertEquals("5", bind.tvCount2.getText().toString());
        // The open command comes from the lock icon inside the row, not from the row; the test
        // waits until the server receives it.
        LifeTestSupport.tap(list.getChildAt(0).findViewById(R.id.iv_lock));
        LifeTestSupport.idleUntil(() -> LifeTestSupport.received(server, "GET enter/v1/enter/lf/lock1/cmd"));
        // The command request must carry action OPEN in its query.
        assertEquals("OPEN", LifeTestSupport.last(server, "GET enter/v1/enter/lf/lock1/cmd").query.get("action"));

        LifeTestSupport.tap(bind.llApproval);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull("the approvals entry opened nothing", next);
        assertEquals(SmartLockApprovalListActivityActivity.class.getName(), next.getComponent().getClassName());
    }
}
