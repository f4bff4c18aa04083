/*
 * Uses Robolectric, the deploy application and a fixed 360x640dp screen to check that the settings
 * screen shows its version text to the user and that tapping the About row starts MyAboutActivity.
 * StartFlowSupport checks that views are on screen, taps them, and reads the started intents.
 */
package com.midarel.lingsi.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.midarel.lingsi.ui.activity.MyAboutActivity;
import com.midarel.lingsi.ui.activity.MySettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J64: the settings screen shows the app's version and leads, through ARouter, to About (logout is
 * J6's test, the fingerprint switch J5's).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RoutedLinsDeployApp.class, qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsTest {

    @Test
    public void settingsShowTheVersionAndOpenAbout() {
        // setup() runs create, start and resume and makes the window visible, so the views have a
        // size before assertShown checks them.
        MySettingActivity settings = Robolectric.buildActivity(MySettingActivity.class).setup().get();
        assertEquals("V1.0", settings.getMBind().tvVersion.getText().toString());
        StartFlowSupport.assertShown(settings.getMBind().tvVersion);

        StartFlowSupport.tap(settings.getMBind().llAbout);
        // Intents for screens outside com.midarel., such as a system permission request, are
        // skipped, so the first app screen started after the tap is tested.
        Intent about = StartFlowSupport.nextAppActivity(settings);
        assertNotNull("About not opened", about);
        assertEquals(MyAboutActivity.class.getName(), about.getComponent().getClassName());
    }
}
