/*
 * Opens the capture collection screen and picks out its first list page among the hosted
 * fragments. It waits for the two collected rows the server returns and checks that both are
 * shown. It also checks that the server saw a favourites request with favoriteType 1.
 */
package com.midarel.lingsi.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.midarel.lingsi.R;
import com.midarel.lingsi.ui.activity.CaptureCollectActivity;
import com.midarel.lingsi.ui.fragment.CaptureCollectListFragment;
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

/** J66: the collected captures of the first tab, from the favourites the server keeps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CapturesCollectedTest {

    /**
     * Set before each test and stopped after it, so each test sees only its own requests.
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
    public void listsTheCollectedCaptures() throws Exception {
        CaptureCollectActivity screen = Robolectric.buildActivity(CaptureCollectActivity.class).setup().get();
        // The screen hosts more than one fragment; the first of the capture list type is taken as
        // the first tab's page, and null means none was added.
        Fragment first = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CaptureCollectListFragment).findFirst().orElse(null);
        assertNotNull("no capture list page", first);
        RecyclerView list = first.requireView().findViewById(R.id.collectListRv);
        LifeTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        // Rows can be counted before they exist as laid-out children, so the clock is advanced
        // before getChildAt is read.
        LifeTestSupport.advance(100);
        LifeTestSupport.assertShown(list.getChildAt(0));
        LifeTestSupport.assertShown(list.getChildAt(1));
        // The pager also loads the page beside it (type 4), so the first page's request is looked for.
        assertTrue(server.requests("GET", "profile/v1/myFavorite/list").stream()
                .anyMatch(r -> "1".equals(r.query.get("favoriteType"))));
    }
}
