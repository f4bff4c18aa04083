package com.midarel.lingsi.cameras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.midarel.lingsi.databinding.ItemAdapterIdentifyAllImageListBinding;
import com.midarel.lingsi.ui.activity.CameraIdentifyAllActivity;
import com.midarel.lingsi.ui.fragment.CameraFaceAllIdentifyFragment;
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
 * J40: all captures of one type, opened as the perception page opens the face captures: the title,
 * the count and the captures the server has stand one under another.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraIdentifyAllTest {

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
    public void theFaceTabListsTheCaptures() throws Exception {
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), CameraIdentifyAllActivity.class)
                .putExtra("extra_enter_type", "extra_enter_type_real_time_data")
                .putExtra("extra_type", "record_type_identity");
        CameraIdentifyAllActivity screen = Robolectric.buildActivity(CameraIdentifyAllActivity.class, open).setup().get();
        CameraTestSupport.assertShown(screen.getMBind().toolbarTitle);
        assertEquals("人脸", screen.getMBind().toolbarTitle.getText().toString());

        CameraTestSupport.idleUntil(() -> CameraTestSupport.received(server, "GET mobile/v1/mobile/cameraCaptures")
                && CameraTestSupport.received(server, "GET mobile/v1/mobile/cameraCaptures/statistics"));
        CameraFaceAllIdentifyFragment face = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof CameraFaceAllIdentifyFragment) face = (CameraFaceAllIdentifyFragment) f;
        }
        CameraFaceAllIdentifyFragment faceTab = face;
        CameraTestSupport.idleUntil(() -> faceTab.mBind.rvContent.getChildCount() > 0
                && "3".contentEquals(faceTab.mBind.headerCl.deviceTotalTv.getText()));
        CameraTestSupport.assertShown(faceTab.mBind.headerCl.deviceTotalTv);
        assertEquals("3", faceTab.mBind.headerCl.deviceTotalTv.getText().toString());
        // The day's captures stand in a grid inside the day's row, below the count.
        RecyclerView day = ItemAdapterIdentifyAllImageListBinding.bind(faceTab.mBind.rvContent.getChildAt(0)).rvList;
        CameraTestSupport.assertRowsShown(day, 2);
        assertTrue(below(day, faceTab.mBind.headerCl.deviceTotalTv) && below(faceTab.mBind.headerCl.deviceTotalTv, screen.getMBind().toolbarTitle));
    }

    /** Whether [lower] starts on screen at or below the bottom of [upper]. */
    private static boolean below(View lower, View upper) {
        int[] a = new int[2];
        int[] b = new int[2];
        lower.getLocationInWindow(a);
        upper.getLocationInWindow(b);
        return a[1] >= b[1] + upper.getHeight();
    }
}
