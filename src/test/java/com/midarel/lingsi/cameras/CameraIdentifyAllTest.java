/*
 * Tests the all-captures screen through its face, vehicle and human pages against a local server.
 * Each test opens the activity, waits with CameraTestSupport until the expected requests are
 * logged and the page's list fills, then checks the count header and the grid of captures inside
 * each day row. For the filters it also checks the popup a tap opens. The sex filter test counts
 * the capture-list requests before choosing, so the new request is the last one logged. The
 * vehicle test first runs the splash with a saved token, because the vehicle classes the filter
 * offers come from the config it stores.
 */
package com.midarel.lingsi.cameras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.midarel.common.helper.PreferenceManager;
import com.midarel.common.utils.AppUtils;
import com.midarel.lingsi.databinding.ItemAdapterIdentifyAllImageListBinding;
import com.midarel.lingsi.ui.activity.CameraIdentifyAllActivity;
import com.midarel.lingsi.ui.activity.SplashActivity;
import com.midarel.lingsi.ui.fragment.CameraFaceAllIdentifyFragment;
import com.midarel.lingsi.ui.fragment.CameraHumanAllIdentifyFragment;
import com.midarel.lingsi.ui.fragment.CameraVehicleAllIdentifyFragment;
import com.midarel.lins_deploy.LinsDeployApp;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.PlatformServer;

/**
 * J40: all captures of one type, opened as the perception page opens the face captures: the title,
 * the count and the captures the server has stand one under another; the sex filter opens its
 * choices and the list is asked for again with the one chosen. The vehicle tab's category filter
 * offers the vehicle classes the splash stored, and the human captures show their count and pictures.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraIdentifyAllTest {

    private PlatformServer server;

    @Before
    public void startServer() throws Exception {
        // A new server per test keeps request counts and logs from leaking between tests.
        server = CameraTestSupport.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theFaceTabListsTheCaptures() throws Exception {
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), CameraIdentifyAllActivity.class)
                .putExtra("extra_enter_type", "extra_enter_type_real_time_data")
                .putExtra("extra_type", "record_type_identity");
        CameraIdentifyAllActivity screen = Robolectric.buildActivity(CameraIdentifyAllActivity.class, open).setup().get();
        CameraTestSupport.assertShown(screen.getMBind().toolbarTitle);
        assertEquals("人脸", screen.getMBind().toolbarTitle.getText().toString());

        // Both the list and the statistics requests must be logged before the page's views are
        // worth reading.
        CameraTestSupport.idleUntil(() -> CameraTestSupport.received(server, "GET mobile/v1/mobile/cameraCaptures")
                && CameraTestSupport.received(server, "GET mobile/v1/mobile/cameraCaptures/statistics"));
        CameraFaceAllIdentifyFragment faceTab = fragment(screen, CameraFaceAllIdentifyFragment.class);
        // Waits for day rows and for the header total of 3, the count expected from the server's
        // data.
        CameraTestSupport.idleUntil(() -> faceTab.mBind.rvContent.getChildCount() > 0
                && "3".contentEquals(faceTab.mBind.headerCl.deviceTotalTv.getText()));
        CameraTestSupport.assertShown(faceTab.mBind.headerCl.deviceTotalTv);
        assertEquals("3", faceTab.mBind.headerCl.deviceTotalTv.getText().toString());
        // The day's captures stand in a grid inside the day's row, below the count.
        RecyclerView day = ItemAdapterIdentifyAllImageListBinding.bind(faceTab.mBind.rvContent.getChildAt(0)).rvList;
        // The first day row's inner grid must show 2 captures.
        CameraTestSupport.assertRowsShown(day, 2);
        // Order is checked in pairs: grid below the count, count below the toolbar title.
        assertTrue(CameraTestSupport.below(day, faceTab.mBind.headerCl.deviceTotalTv) && CameraTestSupport.below(faceTab.mBind.headerCl.deviceTotalTv, screen.getMBind().toolbarTitle));

        // The sex filter folds the counts away, opens its choices below the filter row, and the
        // list is asked for again with the sex chosen.
        CameraTestSupport.tap(faceTab.mBind.llSex);
        // runUntil keeps running tasks until a popup exists; none has been shown earlier in this
        // test.
        CameraTestSupport.runUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("the sex filter did not open", popup);
        View content = popup.getContentView();
        // The popup lists groups in rv_content; the first group's chip list holds the sex choices.
        RecyclerView groups = content.findViewById(com.midarel.common.R.id.rv_content);
        RecyclerView chips = groups.getChildAt(0).findViewById(com.midarel.common.R.id.item_pop_rv_basestation_list_filter);
        CameraTestSupport.assertRowsShown(chips, 2);
        // The count is taken before choosing so the wait below can tell a new list request from
        // the ones already made.
        int asked = server.requests("GET", "mobile/v1/mobile/cameraCaptures").size();
        // The first chip is the choice expected to send male.
        CameraTestSupport.tap(chips.getChildAt(0));
        CameraTestSupport.tap(content.findViewById(com.midarel.common.R.id.tv_confirm));
        // The wait needs both a new list request and the popup closed after confirm.
        CameraTestSupport.idleUntil(() -> server.requests("GET", "mobile/v1/mobile/cameraCaptures").size() > asked && !popup.isShowing());
        List<PlatformServer.Request> lists = server.requests("GET", "mobile/v1/mobile/cameraCaptures");
        // The newest list request must carry genders=male in its query.
        assertEquals("male", lists.get(lists.size() - 1).query.get("genders"));
    }

    @Test
    public void theVehicleAndHumanTabsShowWhatTheServerHas() throws Exception {
        // A signed-in user: the splash stores the capture config the vehicle filters offer (the
        // alarm config comes last).
        PreferenceManager.INSTANCE.saveToken("session-token-m1");
        PreferenceManager.INSTANCE.saveCurrentVersionCode(AppUtils.getVersionCode(ApplicationProvider.getApplicationContext()));
        // The splash is only set up; the config requests it starts run during the wait that
        // follows.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The wait ends on the alarm config, which is stored last, so the capture config is in
        // place by then.
        CameraTestSupport.idleUntil(() -> PreferenceManager.INSTANCE.getAlarmConfig() != null);
        // Opened with no extras; the test taps a tab label rather than relying on which page shows
        // first.
        CameraIdentifyAllActivity tabs = Robolectric.buildActivity(CameraIdentifyAllActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), CameraIdentifyAllActivity.class)).setup().get();
        // findText finds the tab view by its label text inside the indicator.
        CameraTestSupport.tap(CameraTestSupport.findText(tabs.getMBind().indicatorView, "车辆"));
        CameraVehicleAllIdentifyFragment vehicle = fragment(tabs, CameraVehicleAllIdentifyFragment.class);
        // The pager slides to the vehicle page in its draw passes (computeScroll), which Robolectric
        // does not run by itself: the wait draws the window as the display would.
        Canvas frame = new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888));
        // Each turn draws the whole window into the 720 by 1280 bitmap, the xhdpi pixel size of
        // 360 by 640 dp, and stops once the vehicle list has rows and the category row is on
        // screen.
        CameraTestSupport.runUntil(() -> {
            tabs.getWindow().getDecorView().draw(frame);
            return vehicle.mBind.rvContent.getChildCount() > 0 && vehicle.mBind.llCategory.getGlobalVisibleRect(new Rect());
        });
        // The popup seen before the tap is kept because an earlier popup may exist, so waiting for
        // non-null would end at once; the wait instead looks for a different window.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        CameraTestSupport.tap(vehicle.mBind.llCategory);
        CameraTestSupport.runUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView groups = content.findViewById(com.midarel.common.R.id.rv_content);
        RecyclerView chips = groups.getChildAt(0).findViewById(com.midarel.common.R.id.item_pop_rv_basestation_list_filter);
        CameraTestSupport.assertRowsShown(chips, 2);
        // The chips must list the vehicle classes the splash stored.
        assertNotNull(CameraTestSupport.findText(chips, "Car"));
        assertNotNull(CameraTestSupport.findText(chips, "Truck"));

        Intent human = new Intent(ApplicationProvider.getApplicationContext(), CameraIdentifyAllActivity.class)
                .putExtra("extra_enter_type", "extra_enter_type_real_time_data")
                .putExtra("extra_type", "record_type_human");
        // A separate screen opened with record_type_human shows the human page.
        CameraIdentifyAllActivity humans = Robolectric.buildActivity(CameraIdentifyAllActivity.class, human).setup().get();
        CameraHumanAllIdentifyFragment humanTab = fragment(humans, CameraHumanAllIdentifyFragment.class);
        // Waits for day rows and a header total of 2.
        CameraTestSupport.idleUntil(() -> humanTab.mBind.rvContent.getChildCount() > 0
                && "2".contentEquals(humanTab.mBind.headerCl.deviceTotalTv.getText()));
        CameraTestSupport.assertShown(humanTab.mBind.headerCl.deviceTotalTv);
        assertEquals("2", humanTab.mBind.headerCl.deviceTotalTv.getText().toString());
        CameraTestSupport.assertRowsShown(ItemAdapterIdentifyAllImageListBinding.bind(humanTab.mBind.rvContent.getChildAt(0)).rvList, 2);
    }

    /** The screen's page of the class [type]. */
    private static <T> T fragment(CameraIdentifyAllActivity screen, Class<T> type) {
        // A missing page becomes an AssertionError naming the class instead of a
        // NullPointerException later.
        T found = CameraTestSupport.fragment(screen, type);
        if (found == null) throw new AssertionError("no " + type.getSimpleName());
        return found;
    }
}
