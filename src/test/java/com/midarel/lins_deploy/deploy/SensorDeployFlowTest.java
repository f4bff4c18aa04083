/*
 * Drives three sensor deploy screens under Robolectric against a local PlatformServer that
 * DeployJobSupport starts. The server records each request by method and path and answers routes
 * registered with put. Each test builds an activity from an Intent carrying the checked-sensor
 * bean, taps its views through DeployJobSupport helpers, then reads the Intent the shadow recorded
 * to build the next screen, so the screens chain through their start intents and not a real back
 * stack. The asserts then read the recorded JSON bodies and what the last screen or dialog shows,
 * and every test stops the server in a finally block.
 */
package com.midarel.lins_deploy.deploy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.midarel.common.helper.PreferenceManager;
import com.midarel.common.model.ImageItem;
import com.midarel.common.server.bean.DeployCheckResultBean;
import com.midarel.lingsi.start.RoutedLinsDeployApp;
import com.midarel.lins_deploy.LinsDeployApp;
import com.midarel.lins_deploy.databinding.ActivityDeployPerfectInfoBinding;
import com.midarel.lins_deploy.databinding.ActivityDeploySensorDetailBinding;
import com.midarel.lins_deploy.databinding.ActivityDeploySensorInstallGuideBinding;
import com.midarel.lins_deploy.databinding.ActivityDeploySensorInstallGuideSignalBinding;
import com.midarel.lins_deploy.databinding.ActivityDeploySuccessBinding;
import com.midarel.lins_deploy.ui.activity.DeployPerfectInfoActivity;
import com.midarel.lins_deploy.ui.activity.DeploySensorDetailActivity;
import com.midarel.lins_deploy.ui.activity.DeploySensorInstallGuideActivity;
import com.midarel.lins_deploy.ui.activity.DeploySensorInstallGuideSignalActivity;
import com.midarel.lins_deploy.ui.activity.DeploySuccessActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.PlatformServer;

/**
 * J14: a sensor that the scan found undeployed goes through the install guide, the detail form
 * (name and contact from the check) and the photo step; its two required photos are uploaded and
 * the deploy is posted, and the success screen follows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class, qualifiers = "w360dp-h640dp-xhdpi")
public class SensorDeployFlowTest {

    @Test
    public void installGuideToDeployPosted() throws Exception {
        // The server is started before any activity is built because the screens send their calls
        // to it; the finally block below stops it even when an assert fails.
        PlatformServer server = DeployJobSupport.startServer();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // All location, camera and storage permissions are granted up front so no runtime
            // permission prompt stops the taps on the guide and photo screens.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            // The photos go to the phone's storage, which the permission check writes to.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            // The directory is created on the shadowed, mounted storage so the photo files made
            // later in the loop have a place to go.
            Environment.getExternalStorageDirectory().mkdirs();
            // The later asserts on name, location and contact rely on the values this helper puts
            // into the bean for serial SD1000000009.
            DeployCheckResultBean checked = DeployJobSupport.checkedSensor("SD1000000009", "123456");

            // Install guide: Next goes on to the detail form (this type needs no signal check).
            Intent guideIntent = new Intent(app, DeploySensorInstallGuideActivity.class)
                    .putExtra("extra_scan_deploy_result_data_bean", checked);
            // setup() runs create, start and resume, so mBind is bound and the views are laid out
            // before the tap.
            DeploySensorInstallGuideActivity guide = Robolectric.buildActivity(DeploySensorInstallGuideActivity.class, guideIntent).setup().get();
            DeployJobSupport.tap(((ActivityDeploySensorInstallGuideBinding) guide.mBind).tvNext);
            // peekNextStartedActivity does not consume the recorded start, so the
            // getNextStartedActivity on the next line still returns it.
            DeployJobSupport.idleUntil(() -> shadowOf(guide).peekNextStartedActivity() != null);
            Intent detailIntent = shadowOf(guide).getNextStartedActivity();
            assertNotNull("install guide opened nothing", detailIntent);
            // The class name shows that this bean's type routed Next to the detail form and not to
            // the signal screen.
            assertEquals(DeploySensorDetailActivity.class.getName(), detailIntent.getComponent().getClassName());

            // Detail form: the checked name and contact are filled in, so Next is on.
            DeploySensorDetailActivity detail = Robolectric.buildActivity(DeploySensorDetailActivity.class, detailIntent).setup().get();
            ActivityDeploySensorDetailBinding detailBind = (ActivityDeploySensorDetailBinding) detail.mBind;
            DeployJobSupport.assertShown(detailBind.etName);
            assertEquals("New smoke detector", detailBind.etName.getText().toString());
            assertTrue(detailBind.tvNext.isEnabled());
            DeployJobSupport.tap(detailBind.tvNext);
            // The start is read with no wait, so this test expects the detail screen to start the
            // next one within the tap itself.
            Intent perfectIntent = shadowOf(detail).getNextStartedActivity();
            assertEquals(DeployPerfectInfoActivity.class.getName(), perfectIntent.getComponent().getClassName());

            // Photo step: each required slot gets a photo from the picker.
            DeployPerfectInfoActivity perfect = Robolectric.buildActivity(DeployPerfectInfoActivity.class, perfectIntent).setup().get();
            ActivityDeployPerfectInfoBinding bind = (ActivityDeployPerfectInfoBinding) perfect.mBind;
            ShadowActivity perfectShadow = shadowOf(perfect);
            // Robolectric keeps one record of started screens for the whole app: drop the earlier
            // starts so the next one seen is the camera's.
            while (perfectShadow.getNextStartedActivityForResult() != null) { }
            while (perfectShadow.getNextStartedActivity() != null) { }
            List<String> required = new ArrayList<>();
            // Every slot is visited by index, but optional ones are skipped, so `required` ends up
            // holding only the types that must be uploaded.
            for (int i = 0; i < perfect.getDeployPicData().size(); i++) {
                if (!perfect.getDeployPicItem(i).isRequired) continue;
                required.add(perfect.getDeployPicItem(i).type);
                // The example pictures were looked at today already, so a tap opens the camera.
                PreferenceManager.INSTANCE.saveDeployExamplePicTimestamp("smoke" + perfect.getDeployPicItem(i).title);
                // A row that is not laid out gives null here, which the assert turns into a
                // failure naming the slot.
                RecyclerView.ViewHolder row = bind.rvPics.findViewHolderForAdapterPosition(i);
                assertNotNull("no photo slot " + i, row);
                // The add view's id comes from the common module's R, where the slot layout's ids
                // are defined.
                View add = row.itemView.findViewById(com.midarel.common.R.id.ll_pic_add);
                // The slot sits below the screen's fold: the user scrolls to it first.
                bind.nsvContent.scrollTo(0, row.itemView.getTop());
                DeployJobSupport.tap(add);
                // The camera is opened for a result, so the wait looks at the result-start record
                // and not the plain one.
                DeployJobSupport.idleUntil(() -> perfectShadow.peekNextStartedActivityForResult() != null);
                ShadowActivity.IntentForResult picker = perfectShadow.getNextStartedActivityForResult();
                assertNotNull("slot " + i + " opened no camera", picker);
                // One plain start, if any, is dropped as well, so the later wait for the success
                // screen cannot be met early by a leftover camera intent.
                perfectShadow.getNextStartedActivity();
                ArrayList<ImageItem> taken = new ArrayList<>();
                ImageItem photo = new ImageItem();
                // Each slot gets its own file from DeployJobSupport.photo, named "slot0", "slot1"
                // and so on, and the item carries its absolute path.
                photo.path = DeployJobSupport.photo(app, "slot" + i).getAbsolutePath();
                taken.add(photo);
                // The picker hands its items back with its result code 1004.
                perfectShadow.receiveResult(picker.intent, 1004, new Intent().putExtra("extra_result_items", taken));
                // With a condition that is already true, this only lets the work queued by the
                // result run before photoItem is read.
                DeployJobSupport.idleUntil(() -> true);
                assertNotNull("slot " + i + " kept no photo", perfect.getDeployPicItem(i).photoItem);
            }

            // The OK tap starts the uploads and, after them, the deploy post; the success screen
            // is expected only after that post.
            DeployJobSupport.tap(bind.tvOk);
            // Both conditions are needed: the post can be recorded before the answer comes back
            // and the success screen is started.
            DeployJobSupport.idleUntil(() -> !server.requests("POST", "device/v1/deployment/deploy").isEmpty()
                    && perfectShadow.peekNextStartedActivity() != null);

            // The check comes after the loop, so a layout with fewer than two required slots fails
            // here and not in the upload count.
            assertTrue("no required photo slot", required.size() >= 2);
            // One upload is expected per required photo; the latest toast text goes in the message
            // so a failed upload shows its reason.
            assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), required.size(), server.requests("POST", "oss/v1/public/uploadImg").size());
            List<PlatformServer.Request> deploys = server.requests("POST", "device/v1/deployment/deploy");
            assertEquals(1, deploys.size());
            JsonObject body = deploys.get(0).body.getAsJsonObject();
            assertEquals("SD1000000009", body.get("sn").getAsString());
            assertEquals("New smoke detector", body.get("name").getAsString());
            assertEquals("Lobby ceiling, west side", body.get("location").getAsString());
            assertEquals("13900000001", body.getAsJsonArray("contacts").get(0).getAsJsonObject().get("contact").getAsString());
            // The server answers every upload with the same file URL, so each required type must
            // map to baseUrl + "files/logo.png".
            String uploaded = server.baseUrl() + "files/logo.png";
            for (String type : required) {
                // The images object is keyed by slot type, the same strings that were gathered
                // into `required`.
                assertEquals(uploaded, body.getAsJsonObject("images").get(type).getAsString());
            }
            Intent successIntent = perfectShadow.getNextStartedActivity();
            assertEquals(DeploySuccessActivity.class.getName(), successIntent.getComponent().getClassName());
            // The success screen is built from the intent the photo screen started, so it shows
            // what that screen passed on.
            DeploySuccessActivity success = Robolectric.buildActivity(DeploySuccessActivity.class, successIntent).setup().get();
            ActivityDeploySuccessBinding successBind = (ActivityDeploySuccessBinding) success.mBind;
            DeployJobSupport.assertShown(successBind.tvResultTitle);
            DeployJobSupport.assertShown(successBind.tvDeviceName);
            assertEquals("New smoke detector", successBind.tvDeviceName.getText().toString());
            DeployJobSupport.assertShown(successBind.tvDeploy);
        } finally {
            server.stop();
        }
    }

    /**
     * The device check after Next on the signal screen counts only a status the device sent since
     * the tap: a NORMAL from a minute before passes nothing, and the check says no update came.
     */
    @Test
    @Config(application = RoutedLinsDeployApp.class)
    public void staleStatusDoesNotPassTheDeviceCheck() throws Exception {
        PlatformServer server = DeployJobSupport.startServer();
        try {
            DeployCheckResultBean checked = DeployJobSupport.checkedSensor("SD1000000009", "123456");
            // A type that checks the device, whose last uplink (good signal) came just now.
            checked.setDeployType("SENSOR_CHECK");
            checked.setSignalQuality("GOOD");
            checked.setLastUplinkTime(System.currentTimeMillis());
            JsonObject status = new JsonObject();
            status.addProperty("sn", "SD1000000009");
            status.addProperty("category", "smoke");
            status.addProperty("status", "NORMAL");
            status.addProperty("networkStatus", true);
            // The status is 60 000 ms older than now, so it is a minute older than the tap made
            // below.
            status.addProperty("updatedTime", System.currentTimeMillis() - 60_000);
            JsonObject route = new JsonObject();
            route.add("data", status);
            // The route key is the method and the path, and the status is wrapped in a "data"
            // object.
            server.put("GET device/v1/deployment/sensorStatus/SD1000000009", route);

            Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeploySensorInstallGuideSignalActivity.class)
                    .putExtra("extra_scan_deploy_result_data_bean", checked);
            DeploySensorInstallGuideSignalActivity signal = Robolectric.buildActivity(DeploySensorInstallGuideSignalActivity.class, intent).setup().get();
            DeployJobSupport.tap(((ActivityDeploySensorInstallGuideSignalBinding) signal.mBind).tvNext);
            String noUpdate = "配置后，未收到设备更新数据，请按设备自检后重试";
            // The check polls five rounds, 3 s apart, then decides.
            DeployJobSupport.runUntil(() -> shadowOf(signal).peekNextStartedActivity() != null
                    || (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && DeployJobSupport.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), noUpdate) != null));

            // get consumes the record; null means the check started no screen.
            assertNull("the stale status passed the check", shadowOf(signal).getNextStartedActivity());
            // At least one status request shows the check read the stale status and did not fail
            // before asking.
            assertTrue(server.requests("GET", "device/v1/deployment/sensorStatus/SD1000000009").size() >= 1);
            Dialog failed = ShadowDialog.getLatestDialog();
            assertNotNull("no check result shown", failed);
            DeployJobSupport.assertShown(DeployJobSupport.findText(failed.getWindow().getDecorView(), noUpdate));
        } finally {
            server.stop();
        }
    }

    /**
     * During a lock deploy the system back key, like the toolbar's back arrow, reports the
     * "CANCEL" step first; the screen closes on the answer.
     */
    @Test
    public void systemBackDuringLockDeploySendsCancelFirst() throws Exception {
        PlatformServer server = DeployJobSupport.startServer();
        try {
            JsonObject route = new JsonObject();
            route.add("data", new JsonObject());
            // The step route answers with an empty "data" object, which is all the screen needs
            // before it closes.
            server.put("POST enter/v1/enter/lf/deployment/step", route);
            DeployCheckResultBean lock = DeployJobSupport.checkedSensor("SD1000000009", "123456");
            // Subsystem "ENTER" marks the bean as a lock deploy, which makes back send the step
            // first.
            lock.setSubsystemName("ENTER");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeploySensorInstallGuideActivity.class)
                    .putExtra("extra_scan_deploy_result_data_bean", lock);
            DeploySensorInstallGuideActivity guide = Robolectric.buildActivity(DeploySensorInstallGuideActivity.class, intent).setup().get();

            // onBackPressed is called directly, as the system back key would.
            guide.onBackPressed();
            // The screen must still be open right after back, since it closes only on the server's
            // answer to the step.
            assertFalse("back closed the screen before the cancel step was sent", guide.isFinishing());
            DeployJobSupport.idleUntil(guide::isFinishing);

            List<PlatformServer.Request> steps = server.requests("POST", "enter/v1/enter/lf/deployment/step");
            // Exactly one step request means back sent CANCEL once and nothing more.
            assertEquals(1, steps.size());
            assertEquals("CANCEL", steps.get(0).body.getAsJsonObject().get("step").getAsString());
            assertTrue("the screen stayed open", guide.isFinishing());
        } finally {
            server.stop();
        }
    }

}
