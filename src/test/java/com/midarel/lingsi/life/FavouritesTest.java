/*
 * Opens the collection screen for the "shot" kind and checks its title. It waits for the two
 * favourites from the server and the favoriteType 2 sent for them. It then taps the toolbar icon
 * and builds the search screen from the intent that was started.
 */
package com.midarel.lingsi.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.midarel.lingsi.R;
import com.midarel.lingsi.ui.activity.CollectionActivity;
import com.midarel.lingsi.ui.activity.CollectionImageSearchActivity;
import com.midarel.lins_deploy.LinsDeployApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.PlatformServer;

/** J65: the favourite video shots from the server, and their search screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class, qualifiers = "w360dp-h640dp-xhdpi")
public class FavouritesTest {

    /**
     * Set before each test and stopped after it, so requests from one test never show up in
     * another.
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
    public void listsTheShotsAndOpensTheirSearch() throws Exception {
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), CollectionActivity.class)
                .putExtra("extra_collection_type", "shot");
        CollectionActivity screen = Robolectric.buildActivity(CollectionActivity.class, open).setup().get();
        assertEquals("视频截图", screen.getMBind().toolbar.toolbarTitle.getText().toString());
        RecyclerView list = screen.getFragment().requireView().findViewById(R.id.rv_list);
        LifeTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        // The latest favourites request must carry favoriteType 2, which is how the shot list asks
        // the server for its rows.
        assertEquals("2", LifeTestSupport.last(server, "GET profile/v1/myFavorite/list").query.get("favoriteType"));
        LifeTestSupport.advance(50);
        // Each row is checked through its device name view, so a row whose name view is not shown
        // fails even if the row itself is.
        LifeTestSupport.assertShown(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_device_name));
        LifeTestSupport.assertShown(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_device_name));

        LifeTestSupport.tap(screen.getMBind().toolbar.toolbarRightIv);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull("search opened nothing", next);
        assertEquals(CollectionImageSearchActivity.class.getName(), next.getComponent().getClassName());
        // The started intent is built into a real activity, so the search screen's own layout is
        // checked and not just the intent's class.
        CollectionImageSearchActivity search = Robolectric.buildActivity(CollectionImageSearchActivity.class, next).setup().get();
        LifeTestSupport.assertShown(search.findViewById(R.id.searchEt));
    }
}
