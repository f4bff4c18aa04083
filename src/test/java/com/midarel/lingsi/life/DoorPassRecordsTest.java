/*
 * Checks the door-pass record list and its detail screen against a PlatformServer that is started
 * before and stopped after each test. One test waits for the first page's two rows and the pass
 * totals, then taps the first row and builds the detail screen from the intent that tap started.
 * The other test drags the refresh layout upward to load the next page. It records the adapter's
 * insert notifications to check that the new rows arrive as an insert at the end.
 */
package com.midarel.lingsi.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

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
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.PlatformServer;

/** J77: today's door passes with their totals, one pass opened in its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DoorPassRecordsTest {

    /**
     * Shared by the Before and After methods, so each test gets a fresh server that is stopped
     * even when the test fails.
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
    public void listsPassesAndOpensOne() throws Exception {
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // list can lay out its rows.
        AccessControlRecordMainActivity screen = Robolectric.buildActivity(AccessControlRecordMainActivity.class).setup().get();
        ActivityAccessControlRecordMainBinding bind = screen.getMBind();
        RecyclerView list = bind.rvContent;
        // Waits for the first page, two rows, to come back from the server.
        LifeTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        // Lets 100 ms of delayed work run, so both rows are laid out before they are checked as
        // shown.
        LifeTestSupport.advance(100);
        LifeTestSupport.assertShown(list.getChildAt(0));
        LifeTestSupport.assertShown(list.getChildAt(1));
        LifeTestSupport.assertShown(bind.tvPassTimes);
        // The totals come from the server's answer: 12 passes by 5 people.
        assertEquals("12", bind.tvPassTimes.getText().toString());
        LifeTestSupport.assertShown(bind.tvPassPersonCount);
        assertEquals("5", bind.tvPassPersonCount.getText().toString());
        LifeTestSupport.tap(list.getChildAt(0));
        // getNextStartedActivity pops the intent the tap started; null means the row tap started
        // nothing.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull("the pass opened nothing", next);
        assertEquals(AccessControlRecordDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen is built from that same intent, so it sees exactly the extras the list
        // put in.
        AccessControlRecordDetailActivity detail = Robolectric.buildActivity(AccessControlRecordDetailActivity.class, next).setup().get();
        ActivityAccessControlRecordDetailBinding shown = detail.getMBind();
        LifeTestSupport.assertShown(shown.tvDeviceName);
        assertEquals("North Gate Lock", shown.tvDeviceName.getText().toString());
    }

    @Test
    public void pullingUpAddsTheNextPageAsNewRows() throws Exception {
        AccessControlRecordMainActivity screen = Robolectric.buildActivity(AccessControlRecordMainActivity.class).setup().get();
        ActivityAccessControlRecordMainBinding bind = screen.getMBind();
        RecyclerView list = bind.rvContent;
        LifeTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        LifeTestSupport.advance(100);
        List<String> inserted = new ArrayList<>();
        // Registered only after the first page is in, so it records only the next page's inserts,
        // as start+count strings.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart + "+" + itemCount);
            }
        });
        // The user pulls the list up past its footer and lets go: the next page loads.
        long now = SystemClock.uptimeMillis();
        // The finger goes down at y 0, moves to -40 and then to -1500 within 40 ms, and lifts at
        // 60 ms. The long upward drag pulls past the footer, so letting go triggers the next-page
        // load.
        bind.smartRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 0, 0));
        bind.smartRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 100, -40, 0));
        bind.smartRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_MOVE, 100, -1500, 0));
        bind.smartRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, 100, -1500, 0));
        LifeTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 4);
        assertEquals(4, list.getAdapter().getItemCount());
        // Worked through: two rows present and two new rows inserted from position 2 give the
        // single entry 2+2. A whole-list refresh calls onChanged instead, so it would leave the
        // record empty.
        assertEquals("the next page's rows were not added to the list as new rows", Arrays.asList("2+2"), inserted);
    }
}
