package com.midarel.lingsi.cameras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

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

/** J40: all captures of a camera -- the face tab counts and lists the captures the server has. */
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
                .putExtra("extra_device_sn", "CAMGATE0002")
                .putExtra("extra_type", "face");
        CameraIdentifyAllActivity screen = Robolectric.buildActivity(CameraIdentifyAllActivity.class, open).setup().get();
        assertEquals(2, screen.getMBind().viewPager.getAdapter().getCount());

        CameraTestSupport.idleUntil(() -> CameraTestSupport.received(server, "GET mobile/v1/mobile/cameraCaptures")
                && CameraTestSupport.received(server, "GET mobile/v1/mobile/cameraCaptures/statistics"));
        CameraFaceAllIdentifyFragment face = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof CameraFaceAllIdentifyFragment) face = (CameraFaceAllIdentifyFragment) f;
        }
        CameraFaceAllIdentifyFragment faceTab = face;
        CameraTestSupport.idleUntil(() -> faceTab.mBind.rvContent.getVisibility() == View.VISIBLE);
        CameraTestSupport.assertShown(faceTab.mBind.headerCl.deviceTotalTv);
        assertEquals("3", faceTab.mBind.headerCl.deviceTotalTv.getText().toString());
        assertEquals(View.VISIBLE, faceTab.mBind.rvContent.getVisibility());
        assertTrue(faceTab.mBind.rvContent.getAdapter().getItemCount() > 0);
    }
}
