/*
 * Opens a person's capture record from the intent that record builds and checks the camera name,
 * which comes straight from the extras. It then waits until the server has seen both the profile
 * request for face f1 and the capture query. Next it follows more captures into the capture
 * history and checks that history's layout: four date chips with the first one selected, and a
 * first day holding two captures placed below the chips. record is static because the unlock tests
 * open the same screen with it.
 */
package com.midarel.lingsi.cameras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.midarel.lingsi.databinding.ItemAdapterDateConditionListBinding;
import com.midarel.lingsi.databinding.ItemAdapterPersonalFilesListBinding;
import com.midarel.lingsi.ui.activity.IdentificationRecordNewActivity;
import com.midarel.lingsi.ui.activity.PersonalFilesIdentifyRecordListActivity;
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

/**
 * J41: a person's capture record shows the camera and asks the server for the person's profile and
 * captures; "More captures" opens the person's capture history, its date-range chips (today chosen)
 * above the day's captures.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IdentificationRecordNewTest {

    private PlatformServer server;

    @Before
    public void startServer() throws Exception {
        server = CameraTestSupport.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void loadsThePersonsRecord() throws Exception {
        IdentificationRecordNewActivity screen = Robolectric.buildActivity(IdentificationRecordNewActivity.class, record("person-1")).setup().get();

        // The device name needs no server reply because it comes from the extra_device_name extra,
        // so it can be checked right after setup.
        CameraTestSupport.assertShown(screen.getMBind().tvDeviceName);

        assertEquals("Gate 2 camera", screen.getMBind().tvDeviceName.getText().toString());
        // The f1 in the path is the face id the intent carries in extra_face_id.
        String profile = "GET mobile/v2/mobile/cameraDevices/f1/identification";
        CameraTestSupport.idleUntil(() -> CameraTestSupport.received(server, profile)
                && CameraTestSupport.received(server, "POST camera/api/daas/v1/face/queryFaces"));
        assertTrue(CameraTestSupport.received(server, profile));
        assertTrue(CameraTestSupport.received(server, "POST camera/api/daas/v1/face/queryFaces"));

        TextView more = screen.getMBind().tvMoreIdentifyRecord;
        PersonalFilesIdentifyRecordListActivity history = CameraTestSupport.openHistory(screen, more);
        RecyclerView chips = history.getMBind().rvCondition;
        RecyclerView days = history.getMBind().rvContent;
        // Both lists fill asynchronously. Four children means all date chips are bound, and at
        // least one day row must exist before its first child can be read.
        CameraTestSupport.idleUntil(() -> chips.getChildCount() == 4 && days.getChildCount() > 0);
        // The first chip is the selected one: it shows tvTitleCheck and hides slTitle, while the
        // second, unselected chip shows its plain tvTitle.
        ItemAdapterDateConditionListBinding today = ItemAdapterDateConditionListBinding.bind(chips.getChildAt(0));
        CameraTestSupport.assertShown(today.tvTitleCheck);
        assertEquals(View.GONE, today.slTitle.getVisibility());
        CameraTestSupport.assertShown(ItemAdapterDateConditionListBinding.bind(chips.getChildAt(1)).tvTitle);
        RecyclerView captures = ItemAdapterPersonalFilesListBinding.bind(days.getChildAt(0)).rvList;
        CameraTestSupport.assertRowsShown(captures, 2);
        // below compares window positions, so the captures list must start at or under the bottom
        // edge of the chip row.
        assertTrue(CameraTestSupport.below(captures, chips));
    }

    /** What a capture row hands the person record screen: the person seen at the gate camera. */
    static Intent record(String personId) {
        // Only personId varies between callers. The camera sn, face id, capture time and device
        // name are fixed, so the profile request path always ends in f1.
        return new Intent(ApplicationProvider.getApplicationContext(), IdentificationRecordNewActivity.class)
                .putExtra("extra_person_id", personId)
                .putExtra("extra_device_sn", "CAMGATE0002")
                .putExtra("extra_face_id", "f1")
                .putExtra("extra_capture_time", 1765533720000L)
                .putExtra("extra_device_name", "Gate 2 camera")
                .putExtra("extra_image_url", "");
    }
}
