/*
 * Walks the login screen's hidden domain switch: seven logo taps open a password dialog, and
 * confirming it opens a domain dialog. The PlatformServer's base URL is typed into that dialog,
 * and the test checks that PreferenceManager then holds type MY and that URL. It then asks for an
 * SMS code and checks that the request reached the new server. Dialogs are told apart by identity
 * through ShadowDialog.getLatestDialog.
 */
package com.midarel.lingsi.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.widget.EditText;
import android.widget.TextView;

import com.midarel.common.helper.PreferenceManager;
import com.midarel.common.server.RetrofitServiceHelper;
import com.midarel.lingsi.R;
import com.midarel.lingsi.databinding.ActivityLoginBinding;
import com.midarel.lingsi.ui.activity.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.PlatformServer;

/**
 * J3: the login screen's hidden domain switch (logo tapped 7 times, password, domain dialog) points
 * the app at another server: here the stand-in, which then gets the SMS-code request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RoutedLinsDeployApp.class)
public class DomainSwitchTest {

    private PlatformServer server;

    @After
    public void stopServer() {
        // The guard skips stop when the server never started, so cleanup does not hide the real
        // failure.
        if (server != null) server.stop();
    }

    @Test
    public void logoSevenTimesSwitchesTheServer() throws Exception {
        // The server is built from the JSON file directly rather than through StartFlowSupport.
        // The relative path is resolved against the test's working directory.
        server = PlatformServer.start(new java.io.File("stubs/sample-data.json"));
        // A fresh install talks to the platform's own servers.
        RetrofitServiceHelper.getInstance().saveBaseUrlType(RetrofitServiceHelper.BASE_URL_TYPE_MASTER, null);
        // With the agreement already accepted, the login screen opens without the first-run
        // privacy dialog, so the next dialog to appear comes from the logo taps.
        PreferenceManager.INSTANCE.setAgreePrivacyAgreement(true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding bind = login.getMBind();
        StartFlowSupport.advance(2000);

        // Whatever dialog was latest before the taps, possibly none, becomes the reference; later
        // checks compare against it by identity.
        Dialog before = ShadowDialog.getLatestDialog();
        // Six taps must leave the latest dialog unchanged, so the threshold is exactly the seventh
        // tap.
        for (int i = 0; i < 6; i++) StartFlowSupport.tap(bind.logoIv);
        assertSame("six taps opened a dialog", before, ShadowDialog.getLatestDialog());
        StartFlowSupport.tap(bind.logoIv);
        Dialog password = ShadowDialog.getLatestDialog();
        assertNotSame("seven taps opened nothing", before, password);
        StartFlowSupport.assertShown(password.findViewById(R.id.title));
        StartFlowSupport.assertShown(password.findViewById(R.id.dialog_edit));
        ((EditText) password.findViewById(R.id.dialog_edit)).setText("PASSWORD_PLACEHOLDER");
        StartFlowSupport.tap(password.findViewById(R.id.btn_confirm));

        Dialog domain = ShadowDialog.getLatestDialog();
        assertNotSame(password, domain);
        assertTrue(domain.isShowing());
        // It shows the domain stored from an earlier switch, if any.
        String stored = PreferenceManager.INSTANCE.getMyBaseUrl();
        // When no domain has been stored, the dialog's label is expected to be empty rather than
        // the text "null".
        assertEquals(stored == null ? "" : stored, ((TextView) domain.findViewById(R.id.tv_my_base_url)).getText().toString());
        StartFlowSupport.assertShown(domain.findViewById(R.id.dialog_add_tag_et_input));
        ((EditText) domain.findViewById(R.id.dialog_add_tag_et_input)).setText(server.baseUrl());
        // Confirming must both switch the URL type to MY and store the typed URL, as the next
        // asserts check.
        StartFlowSupport.tap(domain.findViewById(R.id.dialog_add_tag_tv_confirm));

        assertEquals(RetrofitServiceHelper.BASE_URL_TYPE_MY, PreferenceManager.INSTANCE.getBaseUrlType());
        assertEquals(server.baseUrl(), PreferenceManager.INSTANCE.getMyBaseUrl());
        assertTrue(!domain.isShowing());

        bind.phoneEt.setText("13800000001");
        StartFlowSupport.tap(bind.verifyCodeTv);
        // The server only sees this request if the app now uses the new base URL.
        StartFlowSupport.idleUntil(() -> !server.requests().isEmpty());
        assertNotNull(server.requests("GET", "auth/v1/sendSms"));
        // The first request the server recorded must be the sendSms call.
        assertEquals("GET auth/v1/sendSms", server.requests().get(0).method + " " + server.requests().get(0).path);
    }
}
