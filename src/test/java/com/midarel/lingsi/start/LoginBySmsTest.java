/*
 * Runs a first login by phone number and SMS code under Robolectric. A fresh install is simulated
 * before each test by clearing the token, the merchant and the agreement, and a PlatformServer is
 * started. The test accepts the privacy dialog, requests a code, enters a code, ticks the
 * agreement and logs in. It then checks the exact calls the server received, what
 * PreferenceManager stored, and that the screen moved to the deploy app's MainActivity.
 */
package com.midarel.lingsi.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.midarel.common.helper.PreferenceManager;
import com.midarel.lingsi.R;
import com.midarel.lingsi.databinding.ActivityLoginBinding;
import com.midarel.lingsi.ui.activity.LoginActivity;
import com.midarel.lins_deploy.ui.activity.MainActivity;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.PlatformServer;

/** J2: a first login with phone number and SMS code, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RoutedLinsDeployApp.class)
public class LoginBySmsTest {

    private PlatformServer server;

    /**
     * Clearing the token and merchant, and resetting the agreement to false, makes LoginActivity
     * behave as on a first start, with the privacy dialog shown.
     */
    @Before
    public void freshInstall() throws Exception {
        PreferenceManager.INSTANCE.clearToken();
        PreferenceManager.INSTANCE.clearMerchantInfo();
        PreferenceManager.INSTANCE.setAgreePrivacyAgreement(false);
        server = StartFlowSupport.startServer();
    }

    @After
    public void stopServer() {
        // No null guard here: the server is always assigned in the @Before method unless
        // startServer threw.
        server.stop();
    }

    @Test
    public void logsInWithPhoneAndCode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // First run: the privacy agreement comes first.
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertNotNull("no privacy dialog", privacy);
        // Confirming the dialog is what sets the stored agreement flag, which the next line
        // checks.
        StartFlowSupport.tap(privacy.findViewById(com.midarel.common.R.id.tv_confirm));
        assertTrue(PreferenceManager.INSTANCE.isAgreePrivacyAgreement());

        ActivityLoginBinding bind = login.getMBind();
        // The screen as the user sees it: its title, both fields and both agreement links.
        StartFlowSupport.assertShown(bind.tv);
        StartFlowSupport.assertShown(bind.tvServer);
        StartFlowSupport.assertShown(bind.protocolTv);
        StartFlowSupport.assertShown(bind.phoneEt);
        bind.phoneEt.setText("13800000001");
        // The code request must reach the server before the code field is filled in; the test
        // waits for at least one recorded request.
        StartFlowSupport.tap(bind.verifyCodeTv);
        StartFlowSupport.idleUntil(() -> server.requests().size() >= 1);

        StartFlowSupport.assertShown(bind.codeEt);
        bind.codeEt.setText("123456");
        // Tapping the agreement row is expected to enable the login button; the assert message is
        // shown if it is still disabled.
        StartFlowSupport.tap(bind.protocolCl);
        assertTrue("login stays disabled", bind.loginTv.isEnabled());
        StartFlowSupport.tap(bind.loginTv);
        StartFlowSupport.idleUntil(login::isFinishing);

        List<String> calls = server.requests().stream().map(r -> r.method + " " + r.path).collect(Collectors.toList());
        // The whole list is compared in order, so any extra, missing or reordered call fails:
        // seven requests, from sendSms to the alarm config.
        assertEquals(List.of("GET auth/v1/sendSms", "POST auth/v1/app/loginByMobile", "GET auth/v1/selectMerchant",
                "GET admin/v1/profile/me", "GET device/v1/deviceConfig",
                "GET mobile/v1/mobile/cameraCaptures/config", "GET alarm/v1/alarms/config"), calls);
        assertEquals("13800000001", server.requests().get(0).query.get("mobile"));
        // The token and merchant id come from the server's answers, so these checks show that the
        // responses were stored.
        assertEquals("session-token-m1", PreferenceManager.INSTANCE.getToken());
        assertEquals("13800000001", PreferenceManager.INSTANCE.getLoginUserName());
        assertEquals("m1", PreferenceManager.INSTANCE.getMerchantInfo().getId());
        assertTrue("login screen did not close", login.isFinishing());
        // The deploy app's main screen, through ARouter's linsDeploy route.
        Intent toMain = StartFlowSupport.nextAppActivity(login);
        assertNotNull("login opened nothing", toMain);
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
    }
}
