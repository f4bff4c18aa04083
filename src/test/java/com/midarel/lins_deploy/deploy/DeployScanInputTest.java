/*
 * One Robolectric test that walks from ScanActivity through DeployScanInputActivity to the sensor
 * install guide, on a fixed 360x640dp xhdpi screen. It first hands the scan screen a picked image
 * that holds no code and dismisses the no-device sheet. It then opens the code input, fills in
 * serial and code, and confirms. Finally it checks the single deployCheck POST, where the serial
 * arrives uppercased. It also checks the started guide intent, which carries the check result
 * under extra_scan_deploy_result_data_bean. Robolectric records started activities without
 * launching them, so each next screen is built by hand from the recorded intent.
 */
package com.midarel.lins_deploy.deploy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.midarel.common.server.bean.DeployCheckResultBean;
import com.midarel.lingsi.start.RoutedLinsDeployApp;
import com.midarel.lingsi.ui.activity.ScanActivity;
import com.midarel.lins_deploy.databinding.ActivityDeployScanInputBinding;
import com.midarel.lins_deploy.ui.activity.DeployScanInputActivity;
import com.midarel.lins_deploy.ui.activity.DeploySensorInstallGuideActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.PlatformServer;

/**
 * J13: from the scan screen, a picked picture without a code shows the no-device result; a device
 * code typed in by hand is checked with the server, and an undeployed sensor goes on to its install
 * guide (through ARouter's linsDeploy routes).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RoutedLinsDeployApp.class, qualifiers = "w360dp-h640dp-xhdpi")
public class DeployScanInputTest {

    @Test
    public void typedCodeIsCheckedAndOpensTheInstallGuide() throws Exception {
        PlatformServer server = DeployJobSupport.startServer();
        try {
            // Granted before ScanActivity is built, so the screen's setup already finds the camera
            // permission held.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();

            // A picture with no code in it: the result sheet says no device matches, and its View details (no device to open) closes it.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // The storage permissions granted just above are held before this tap. The wait that
            // follows ends once the tap has started an activity whose result the scan screen
            // expects.
            DeployJobSupport.tap(scan.findViewById(com.midarel.lingsi.R.id.iv_scan_photo));
            DeployJobSupport.idleUntil(() -> shadowOf(scan).peekNextStartedActivity() != null);
            // getNextStartedActivity takes the pick intent off Robolectric's queue. That leaves
            // the code-input intent as the next one read after the "Enter code" tap. receiveResult
            // then returns a file URI for the "no-code" photo, as a picker would.
            Intent pick = shadowOf(scan).getNextStartedActivity();
            shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(DeployJobSupport.photo(RuntimeEnvironment.getApplication(), "no-code"))));
            // The wait also requires tv_view_detail, so it ends on the result sheet itself and not
            // on some other dialog.
            DeployJobSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(com.midarel.lingsi.R.id.tv_view_detail) != null);
            Dialog result = ShadowDialog.getLatestDialog();
            DeployJobSupport.assertShown(DeployJobSupport.findText(result.getWindow().getDecorView(), "No device found for this code"));
            // With no device to open, View details only closes the sheet, and the next line checks
            // that it closed.
            DeployJobSupport.tap(result.findViewById(com.midarel.lingsi.R.id.tv_view_detail));
            assertFalse(result.isShowing());

            // The scan screen's "Enter code" opens the code input.
            DeployJobSupport.tap(scan.findViewById(com.midarel.lingsi.R.id.iv_scan_input_sn));
            // Robolectric records the started intent without opening it. The screen is built from
            // this same intent below, so any extras the scan screen set reach the input screen.
            Intent input = shadowOf(scan).getNextStartedActivity();
            assertEquals(DeployScanInputActivity.class.getName(), input.getComponent().getClassName());

            DeployScanInputActivity screen = Robolectric.buildActivity(DeployScanInputActivity.class, input).setup().get();
            ActivityDeployScanInputBinding bind = (ActivityDeployScanInputBinding) screen.mBind;
            DeployJobSupport.assertShown(bind.etSn);
            // The serial is typed in lowercase; the check request below shows it sent as
            // "SD1000000009".
            bind.etSn.setText("sd1000000009");
            DeployJobSupport.assertShown(bind.etCode);
            bind.etCode.setText("123456");
            // With both fields filled, the confirm button must be enabled before it is tapped.
            assertTrue("confirm stays off with both fields filled", bind.tvConfirm.isEnabled());
            DeployJobSupport.tap(bind.tvConfirm);
            DeployJobSupport.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);

            // One confirm tap must send exactly one check.
            List<PlatformServer.Request> checks = server.requests("POST", "device/v1/deployment/deployCheck");
            assertEquals(1, checks.size());
            JsonObject body = checks.get(0).body.getAsJsonObject();
            // "sd1000000009" becomes "SD1000000009", while the code "123456" is sent exactly as
            // typed.
            assertEquals("SD1000000009", body.get("sn").getAsString());
            assertEquals("123456", body.get("code").getAsString());

            Intent next = shadowOf(screen).getNextStartedActivity();
            assertNotNull("the check opened nothing", next);
            assertEquals(DeploySensorInstallGuideActivity.class.getName(), next.getComponent().getClassName());
            // The check result travels as a Serializable extra, and its sn is the uppercased
            // serial.
            DeployCheckResultBean bean = (DeployCheckResultBean) next.getSerializableExtra("extra_scan_deploy_result_data_bean");
            assertEquals("SD1000000009", bean.getSn());
            // The input screen finishes after starting the guide, so it does not stay underneath
            // the guide.
            assertTrue(screen.isFinishing());
        } finally {
            server.stop();
        }
    }
}
