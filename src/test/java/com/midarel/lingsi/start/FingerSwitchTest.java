/*
 * Toggles fingerprint login from the settings screen and checks both the stored flag and the
 * switch icon after each tap. After each toggle a fresh SplashActivity is started to see which
 * screen it chooses: the fingerprint screen when the flag is on, the login screen when it is off.
 * The setup leaves no session but keeps a merchant, the current version code and an accepted
 * agreement, so the splash has to pick one of these two screens.
 */
package com.midarel.lingsi.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.midarel.common.helper.PreferenceManager;
import com.midarel.common.server.GsonFactory;
import com.midarel.common.server.bean.MerchantInfo;
import com.midarel.common.utils.AppUtils;
import com.midarel.lingsi.R;
import com.midarel.lingsi.databinding.ActivityMySettingBinding;
import com.midarel.lingsi.ui.activity.FingerIdentificationActivity;
import com.midarel.lingsi.ui.activity.LoginActivity;
import com.midarel.lingsi.ui.activity.MySettingActivity;
import com.midarel.lingsi.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

/**
 * J5: the settings switch turns fingerprint login on and off; with it on, the next start without a
 * session offers the fingerprint screen, with it off the login screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RoutedLinsDeployApp.class)
public class FingerSwitchTest {

    @Test
    public void settingsSwitchChoosesTheLoginScreen() throws Exception {
        // The shadowed sensor reports hardware and one enrolled fingerprint, the state in which
        // the settings row is expected to be visible.
        ShadowFingerprintManager sensor = Shadow.extract(ApplicationProvider.getApplicationContext()
                .getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        // A logged-out user of this version: merchant remembered, no session.
        PreferenceManager.INSTANCE.saveMerchantInfo(GsonFactory.getGson().fromJson("{\"id\":\"m1\",\"name\":\"Demo\"}", MerchantInfo.class));
        // The stored version code matches the installed one, so the splash sees a start of the
        // same version.
        PreferenceManager.INSTANCE.saveCurrentVersionCode(AppUtils.getVersionCode(ApplicationProvider.getApplicationContext()));
        PreferenceManager.INSTANCE.setAgreePrivacyAgreement(true);

        MySettingActivity settings = Robolectric.buildActivity(MySettingActivity.class).setup().get();
        ActivityMySettingBinding bind = settings.getMBind();
        assertEquals(View.VISIBLE, bind.llFinger.getVisibility());
        assertFalse(PreferenceManager.INSTANCE.isFingerEnable());
        // getCreatedFromResId tells which drawable resource the icon was built from, so the switch
        // state is read from the picture shown.
        assertEquals(R.drawable.ic_switch_close, shadowOf(bind.ivFingerStatus.getDrawable()).getCreatedFromResId());

        StartFlowSupport.tap(bind.llFinger);
        assertTrue(PreferenceManager.INSTANCE.isFingerEnable());
        assertEquals(R.drawable.ic_switch_open, shadowOf(bind.ivFingerStatus.getDrawable()).getCreatedFromResId());
        // With the flag on, the splash must route to the fingerprint screen.
        assertEquals(FingerIdentificationActivity.class.getName(), nextAfterSplash());

        // A second tap on the same row turns the flag back off.
        StartFlowSupport.tap(bind.llFinger);
        assertFalse(PreferenceManager.INSTANCE.isFingerEnable());
        assertEquals(LoginActivity.class.getName(), nextAfterSplash());
    }

    /**
     * Builds a new splash each call and advances the clock by 600 ms so its delayed navigation can
     * run. Returns the class name of the activity it started, or null if it started none.
     */
    private static String nextAfterSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StartFlowSupport.advance(600);
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }
}
