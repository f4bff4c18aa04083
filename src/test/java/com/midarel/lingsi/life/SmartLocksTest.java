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

import standin.PlatformServer;

/** J76: the smart locks with today's pass totals and pending approvals, one lock opened. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class)
public class SmartLocksTest {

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
        LifeTestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2
                && "1 个待审核".contentEquals(bind.tvApproval.getText()));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("1 个待审核", bind.tvApproval.getText().toString());
        assertEquals("12", bind.tvCount1.getText().toString());
        assertEquals("5", bind.tvCount2.getText().toString());

        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.iv_lock).performClick();
        LifeTestSupport.idleUntil(() -> LifeTestSupport.received(server, "GET enter/v1/enter/lf/lock1/cmd"));
        assertEquals("OPEN", LifeTestSupport.last(server, "GET enter/v1/enter/lf/lock1/cmd").query.get("action"));

        bind.llApproval.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull("the approvals entry opened nothing", next);
        assertEquals(SmartLockApprovalListActivityActivity.class.getName(), next.getComponent().getClassName());
    }
}
