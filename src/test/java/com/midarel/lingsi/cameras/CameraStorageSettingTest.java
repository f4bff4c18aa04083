package com.midarel.lingsi.cameras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.midarel.lingsi.R;
import com.midarel.lingsi.databinding.ActivityCameraStorageSettingBinding;
import com.midarel.lingsi.model.StorageMode;
import com.midarel.lingsi.ui.activity.CameraStorageModeSettingActivity;
import com.midarel.lingsi.ui.activity.CameraStorageSettingActivity;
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

/** J35: storage -- the card state from the server, and a new storage mode through its sub-screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraStorageSettingTest {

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
    public void showsTheCardStateAndChangesTheMode() throws Exception {
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), CameraStorageSettingActivity.class)
                .putExtra("extra_device_id", "cam-1")
                .putExtra("extra_camera_config_detail_info", CameraTestSupport.config("{\"others\":{\"iVideoRecType\":0}}"));
        CameraStorageSettingActivity screen = Robolectric.buildActivity(CameraStorageSettingActivity.class, open).setup().get();
        ActivityCameraStorageSettingBinding bind = screen.getMBind();

        String normal = screen.getString(R.string.normal);
        // Waiting on the state label covers the server's card-state reply, which arrives after
        // setup has returned.
        CameraTestSupport.idleUntil(() -> normal.equals(bind.storageStateLabel.getValueView().getText().toString()));
        CameraTestSupport.assertShown(bind.storageStateLabel.getValueView());
        CameraTestSupport.assertShown(bind.storageModeLabel.getValueView());
        assertEquals(normal, bind.storageStateLabel.getValueView().getText().toString());
        assertEquals(screen.getString(StorageMode.NORMAL.getStringResId()), bind.storageModeLabel.getValueView().getText().toString());

        CameraTestSupport.tap(bind.storageModeLabel);
        // getNextStartedActivity only hands back the recorded intent; nothing runs until the next
        // statement builds the activity from it.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull("the mode row opened nothing", next);
        assertEquals(CameraStorageModeSettingActivity.class.getName(), next.getComponent().getClassName());
        CameraStorageModeSettingActivity modeScreen =
                Robolectric.buildActivity(CameraStorageModeSettingActivity.class, next).setup().get();

        CameraTestSupport.tap(modeScreen.getMBind().alarmLabel);
        String alarm = screen.getString(StorageMode.ALARM.getStringResId());
        // The storage screen's own binding is polled, so the wait ends only once the choice made
        // on the other screen has reached it.
        CameraTestSupport.idleUntil(() -> alarm.equals(bind.storageModeLabel.getValueView().getText().toString()));
        // The posted value is compared with StorageMode.ALARM's type, not a literal, so the check
        // follows that mapping wherever it is defined.
        assertEquals(StorageMode.ALARM.getType(), CameraTestSupport.last(server,
                "POST camera/common/device/v1/devices/cam-1/cmd/others").body.getAsJsonObject().get("iVideoRecType").getAsInt());
        assertEquals(alarm, bind.storageModeLabel.getValueView().getText().toString());
    }
}
