/*
 * Walks a plate search from the start screen to one vehicle's file. The start screen's tags and
 * field are checked, then a plate is typed and submitted from the keyboard. Each started intent is
 * built into the next screen. The list request must carry the typed plate, and the first row opens
 * a detail loaded by id veh1.
 */
package com.midarel.lingsi.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.midarel.lingsi.databinding.ActivityMainVehicleSearchBinding;
import com.midarel.lingsi.ui.activity.MainVehicleSearchActivity;
import com.midarel.lingsi.ui.activity.VehicleSearchDetailActivity;
import com.midarel.lingsi.ui.activity.VehicleSearchListActivity;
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

/** J73: the vehicle tags, a plate searched, one vehicle's file opened. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VehicleSearchTest {

    /**
     * Set before each test and stopped after it, so the list and detail requests checked below
     * come only from this test.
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
    public void searchesAPlateAndOpensTheVehicle() throws Exception {
        MainVehicleSearchActivity main = Robolectric.buildActivity(MainVehicleSearchActivity.class).setup().get();
        ActivityMainVehicleSearchBinding bind = main.getMBind();
        // The tags come from the server, so the wait is on two of them before the start screen is
        // checked.
        LifeTestSupport.idleUntil(() -> bind.rvTags.getAdapter().getItemCount() == 2);
        assertEquals(2, bind.rvTags.getAdapter().getItemCount());
        // The shared search start checks run here with the hint "Plate number" and the Cancel view
        // as the exit.
        LifeTestSupport.assertSearchStartShown(bind.getRoot(), bind.rvTags, bind.ivPhoto, bind.etSearch, "Plate number", bind.tvExit);

        bind.etSearch.setText("ZA12345");
        // The clear icon must show right after the field gets text.
        LifeTestSupport.assertShown(bind.ivClear);
        // IME_ACTION_SEARCH plays the keyboard's search key, which submits the plate.
        bind.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent toList = shadowOf(main).getNextStartedActivity();
        assertNotNull("the search opened nothing", toList);
        assertEquals(VehicleSearchListActivity.class.getName(), toList.getComponent().getClassName());
        // Cancel is tapped after the list intent is taken and must finish the start screen.
        LifeTestSupport.tap(bind.tvExit);
        assertTrue("Cancel left the search open", main.isFinishing());

        VehicleSearchListActivity listScreen = Robolectric.buildActivity(VehicleSearchListActivity.class, toList).setup().get();
        RecyclerView list = listScreen.getMBind().vehicleFilesRv;
        // The rows arrive with the list response, so the test waits for two before reading
        // children.
        LifeTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        LifeTestSupport.advance(100);
        LifeTestSupport.assertShown(list.getChildAt(0));
        LifeTestSupport.assertShown(list.getChildAt(1));
        // The plate typed on the start screen must arrive as the list request's search parameter.
        assertEquals("ZA12345", LifeTestSupport.last(server, "GET digitalProperty/v1/vehicleFiles").query.get("search"));
        LifeTestSupport.tap(list.getChildAt(0));
        Intent toDetail = shadowOf(listScreen).getNextStartedActivity();
        assertNotNull("the vehicle opened nothing", toDetail);
        assertEquals(VehicleSearchDetailActivity.class.getName(), toDetail.getComponent().getClassName());

        VehicleSearchDetailActivity detail = Robolectric.buildActivity(VehicleSearchDetailActivity.class, toDetail).setup().get();
        // The detail's name shows the plate only after its request returns, so the test waits on
        // that text. The request must name veh1, the first row's id.
        LifeTestSupport.idleUntil(() -> "ZA12345".contentEquals(detail.getMBind().tvName.getText()));
        assertTrue(LifeTestSupport.received(server, "GET digitalProperty/v1/vehicleFiles/veh1"));
        LifeTestSupport.assertShown(detail.getMBind().tvName);
        assertEquals("ZA12345", detail.getMBind().tvName.getText().toString());
    }
}
