package com.midarel.lingsi.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.midarel.lingsi.databinding.ActivityAccessControlRecordDetailBinding;
import com.midarel.lingsi.databinding.ActivityAccessControlRecordMainBinding;
import com.midarel.lingsi.ui.activity.AccessControlRecordDetailActivity;
import com.midarel.lingsi.ui.activity.AccessControlRecordMainActivity;
import com.midarel.lins_deploy.LinsDeployApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.PlatformServer;

/** J77: today's door passes with their totals, one pass opened in its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class)
public class DoorPassRecordsTest {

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
    public void listsPassesAndOpensOne() throws Exception {
        AccessControlRecordMainActivity screen = Robolectric.buildActivity(AccessControlRecordMainActivity.class).setup().get();
        ActivityAccessControlRecordMainBinding bind = screen.getMBind();
        RecyclerView list = bind.rvContent;
        LifeTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("12", bind.tvPassTimes.getText().toString());
        assertEquals("5", bind.tvPassPersonCount.getText().toString());

        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull("the pass opened nothing", next);
        assertEquals(AccessControlRecordDetailActivity.class.getName(), next.getComponent().getClassName());
        AccessControlRecordDetailActivity detail = Robolectric.buildActivity(AccessControlRecordDetailActivity.class, next).setup().get();
        ActivityAccessControlRecordDetailBinding shown = detail.getMBind();
        assertEquals("North Gate Lock", shown.tvDeviceName.getText().toString());
    }
}
