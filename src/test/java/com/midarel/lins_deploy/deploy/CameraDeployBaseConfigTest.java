/*
 * Runs the camera base config screen with a deploy-check result fetched from PlatformServer and
 * marked as a camera. It answers the screen's three option rows through the option list screen,
 * then taps Next. pickSecond drives each round trip. It takes the intent the screen started for a
 * result, builds the list screen from it, and taps the second option. It then feeds that screen's
 * result code and intent back with receiveResult, since Robolectric does not pass results between
 * activities itself. Finally the test reads the bean handed to the photo step, checking that the
 * name and all three choices arrived.
 */
package com.midarel.lins_deploy.deploy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midarel.common.server.bean.DeployCheckResultBean;
import com.midarel.common.server.bean.DeployInfoOrigin;
import com.midarel.lins_deploy.LinsDeployApp;
import com.midarel.lins_deploy.R;
import com.midarel.lins_deploy.databinding.ActivityCameraDeployBaseConfigBinding;
import com.midarel.lins_deploy.databinding.ActivityCameraDeployConfigSelectBinding;
import com.midarel.lins_deploy.ui.activity.CameraDeployBaseConfigActivity;
import com.midarel.lins_deploy.ui.activity.CameraDeployConfigSelectActivity;
import com.midarel.lins_deploy.ui.activity.DeployPerfectInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import standin.PlatformServer;

/**
 * J18: the camera base deploy config: install method, lens orientation and access direction are
 * each picked on the option list screen, and Next hands the choices and name on to the photo step.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class, qualifiers = "w360dp-h640dp-xhdpi")
public class CameraDeployBaseConfigTest {

    @Test
    public void optionsPickedOnTheListGoOnToThePhotoStep() throws Exception {
        // The server is a local here and is stopped in finally, so this class needs no @After.
        PlatformServer server = DeployJobSupport.startServer();
        try {
            Application app = RuntimeEnvironment.getApplication();
            DeployCheckResultBean checked = DeployJobSupport.checkedSensor("SD1000000009", "123456");
            // As the scan marks a camera that is not deployed yet.
            checked.setSubsystemName("CAMERA");
            checked.setOriginPath(DeployInfoOrigin.DeployCamera);
            Intent intent = new Intent(app, CameraDeployBaseConfigActivity.class).putExtra("extra_scan_deploy_result_data_bean", checked);
            CameraDeployBaseConfigActivity screen = Robolectric.buildActivity(CameraDeployBaseConfigActivity.class, intent).setup().get();
            // mBind is cast to this screen's binding to reach the rows, labels and fields.
            ActivityCameraDeployBaseConfigBinding bind = (ActivityCameraDeployBaseConfigBinding) screen.mBind;

            // Each row is paired with the label that should show its choice and the resource array
            // behind its list, so expected texts are read from resources rather than written out.
            pickSecond(screen, bind.installCl, bind.installMethodTv, app.getResources().getStringArray(R.array.install_method));
            pickSecond(screen, bind.lenOrientationCl, bind.lenOrientationTv, app.getResources().getStringArray(R.array.len_orientation));
            pickSecond(screen, bind.accessDirectionCl, bind.accessDirectionTv, app.getResources().getStringArray(R.array.access_direction));

            DeployJobSupport.assertShown(bind.deviceNameEt);
            bind.deviceNameEt.setText("Gate camera");
            DeployJobSupport.tap(bind.nextStepTv);
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertNotNull("Next opened nothing", next);
            assertEquals(DeployPerfectInfoActivity.class.getName(), next.getComponent().getClassName());
            DeployCheckResultBean passed = (DeployCheckResultBean) next.getSerializableExtra("extra_perfect_info");
            assertEquals("Gate camera", passed.getDeviceName());
            // The second item of each list becomes 2 in the bean, so each stored value is one more
            // than the picked item's position here.
            assertEquals(Integer.valueOf(2), passed.getInstallationMethod());
            assertEquals(Integer.valueOf(2), passed.getInstallationOrientation());
            assertEquals(Integer.valueOf(2), passed.getInstallationDirection());
        } finally {
            server.stop();
        }
    }

    /** Opens the option list from [row], taps its second option of [items] and brings the choice back. */
    private static void pickSecond(CameraDeployBaseConfigActivity screen, View row, TextView label, String[] items) throws Exception {
        DeployJobSupport.tap(row);
        // The recorded entry holds the intent with its request code; the same intent is given back
        // to receiveResult below to match the answer to this request.
        ShadowActivity.IntentForResult opened = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("no option list opened", opened);
        assertEquals(CameraDeployConfigSelectActivity.class.getName(), opened.intent.getComponent().getClassName());

        CameraDeployConfigSelectActivity select = Robolectric.buildActivity(CameraDeployConfigSelectActivity.class, opened.intent).setup().get();
        RecyclerView options = ((ActivityCameraDeployConfigSelectBinding) select.mBind).installMethodRv;
        // An always-true condition that lets the list's binding work run before its rows are
        // counted and tapped.
        DeployJobSupport.idleUntil(() -> true);
        // The option count must equal the resource array's length, so the list shows every item of
        // the array and nothing more.
        assertEquals(items.length, options.getAdapter().getItemCount());
        DeployJobSupport.assertShown(options.getChildAt(0));
        // getChildAt(1) is the laid-out second row, which matches adapter position 1 only while
        // the list is unscrolled, as it is right after setup.
        DeployJobSupport.tap(options.getChildAt(1));
        DeployJobSupport.idleUntil(select::isFinishing);
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());

        // The list screen's code and data are delivered to the opener by hand; without this the
        // label would never change.
        shadowOf(screen).receiveResult(opened.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        DeployJobSupport.idleUntil(() -> true);
        DeployJobSupport.assertShown(label);
        // items[1] is the text the label must show once the result arrives.
        assertEquals(items[1], label.getText().toString());
    }
}
