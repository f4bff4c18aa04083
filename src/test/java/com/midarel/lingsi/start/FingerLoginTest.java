/*
 * Logs a stored account in again by fingerprint under Robolectric. The test seeds a user name and
 * a merchant, makes the shadow FingerprintManager report hardware and one enrolled print, and taps
 * the finger icon to open the dialog. It then reports a successful scan and lets time pass.
 * Finally it checks the calls the PlatformServer received and that the screen closed toward the
 * deploy app's MainActivity.
 */
package com.midarel.lingsi.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;

import androidx.test.core.app.ApplicationProvider;

import com.midarel.common.helper.PreferenceManager;
import com.midarel.common.server.GsonFactory;
import com.midarel.common.server.bean.MerchantInfo;
import com.midarel.lingsi.R;
import com.midarel.lingsi.ui.activity.FingerIdentificationActivity;
import com.midarel.lins_deploy.ui.activity.MainActivity;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import standin.PlatformServer;

/** J4: a stored account logs in again with a fingerprint (loginByBio and the start calls). */
@RunWith(RobolectricTestRunner.class)
@Config(application = RoutedLinsDeployApp.class)
public class FingerLoginTest {

    private PlatformServer server;

    @After
    public void stopServer() {
        // The guard skips stop if startServer failed, keeping the original error visible.
        if (server != null) server.stop();
    }

    @Test
    public void fingerprintLogsIn() throws Exception {
        server = StartFlowSupport.startServer();
        // This saved name is what the loginByBio request must carry as its mobile query parameter,
        // checked further down.
        PreferenceManager.INSTANCE.saveLoginUserName("13800000001");
        // What the last login left: its account and merchant.
        PreferenceManager.INSTANCE.saveMerchantInfo(GsonFactory.getGson().fromJson("{\"id\":\"m1\",\"name\":\"Demo\"}", MerchantInfo.class));
        // Shadow.extract returns the Robolectric shadow of the real system service, which lets the
        // test set the sensor's state and later report a scan result.
        ShadowFingerprintManager sensor = Shadow.extract(ApplicationProvider.getApplicationContext()
                .getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);

        FingerIdentificationActivity finger = Robolectric.buildActivity(FingerIdentificationActivity.class).setup().get();
        StartFlowSupport.tap(finger.findViewById(R.id.iv_finger_point));
        // The fingerprint dialog asks for a finger and offers to cancel.
        androidx.fragment.app.DialogFragment dialog = null;
        // The loop keeps the last DialogFragment in the manager's list; it stays null when none
        // was added.
        for (androidx.fragment.app.Fragment f : finger.getSupportFragmentManager().getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment) dialog = (androidx.fragment.app.DialogFragment) f;
        }
        assertNotNull("no fingerprint dialog", dialog);
        StartFlowSupport.assertShown(dialog.getDialog().findViewById(R.id.tv_title));
        StartFlowSupport.assertShown(dialog.getDialog().findViewById(R.id.tv_cancel));
        // This reports success to the authentication that the dialog started; nothing happens
        // before this call.
        sensor.authenticationSucceeds();
        // The login starts 800 ms after the sensor's answer.
        StartFlowSupport.advance(900);
        // Five requests means loginByBio plus the four start calls checked below; the screen must
        // also be finishing.
        StartFlowSupport.idleUntil(() -> server.requests().size() >= 5 && finger.isFinishing());

        List<String> calls = server.requests().stream().map(r -> r.method + " " + r.path).collect(Collectors.toList());
        // The loginByBio path carries a value after its last slash, so only the prefix is
        // compared.
        assertTrue(calls.toString(), calls.get(0).startsWith("GET auth/v1/app/loginByBio/"));
        // Only the last four calls are compared, so extra calls between loginByBio and them would
        // still pass.
        assertEquals(List.of("GET admin/v1/profile/me", "GET device/v1/deviceConfig",
                "GET mobile/v1/mobile/cameraCaptures/config", "GET alarm/v1/alarms/config"), calls.subList(calls.size() - 4, calls.size()));
        assertEquals("13800000001", server.requests().get(0).query.get("mobile"));
        assertTrue("finger screen did not move on", finger.isFinishing());
        // The deploy app's main screen, through ARouter's linsDeploy route.
        Intent toMain = StartFlowSupport.nextAppActivity(finger);
        assertNotNull("fingerprint login opened nothing", toMain);
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
    }
}
