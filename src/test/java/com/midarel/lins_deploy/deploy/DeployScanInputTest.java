package com.midarel.lins_deploy.deploy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.midarel.common.server.bean.DeployCheckResultBean;
import com.midarel.lingsi.start.RoutedLinsDeployApp;
import com.midarel.lins_deploy.databinding.ActivityDeployScanInputBinding;
import com.midarel.lins_deploy.ui.activity.DeployScanInputActivity;
import com.midarel.lins_deploy.ui.activity.DeploySensorInstallGuideActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.PlatformServer;

/**
 * J13: a device code typed in by hand is checked with the server, and an undeployed sensor goes on
 * to its install guide (through ARouter's linsDeploy routes).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RoutedLinsDeployApp.class)
public class DeployScanInputTest {

    @Test
    public void typedCodeIsCheckedAndOpensTheInstallGuide() throws Exception {
        PlatformServer server = DeployJobSupport.startServer();
        try {
            DeployScanInputActivity screen = Robolectric.buildActivity(DeployScanInputActivity.class).setup().get();
            ActivityDeployScanInputBinding bind = (ActivityDeployScanInputBinding) screen.mBind;
            bind.etSn.setText("sd1000000009");
            bind.etCode.setText("123456");
            assertTrue("confirm stays off with both fields filled", bind.tvConfirm.isEnabled());
            bind.tvConfirm.performClick();
            DeployJobSupport.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);

            List<PlatformServer.Request> checks = server.requests("POST", "device/v1/deployment/deployCheck");
            assertEquals(1, checks.size());
            JsonObject body = checks.get(0).body.getAsJsonObject();
            assertEquals("SD1000000009", body.get("sn").getAsString());
            assertEquals("123456", body.get("code").getAsString());

            Intent next = shadowOf(screen).getNextStartedActivity();
            assertNotNull("the check opened nothing", next);
            assertEquals(DeploySensorInstallGuideActivity.class.getName(), next.getComponent().getClassName());
            DeployCheckResultBean bean = (DeployCheckResultBean) next.getSerializableExtra("extra_scan_deploy_result_data_bean");
            assertEquals("SD1000000009", bean.getSn());
            assertTrue(screen.isFinishing());
        } finally {
            server.stop();
        }
    }
}
