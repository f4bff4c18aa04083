package com.midarel.lins_deploy.deploy;

import android.app.Application;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.midarel.common.helper.PreferenceManager;
import com.midarel.common.server.RetrofitServiceHelper;
import com.midarel.common.server.bean.DeployCheckResultBean;
import com.midarel.common.server.bean.DeployInfoOrigin;

import java.util.concurrent.atomic.AtomicReference;

import org.robolectric.Robolectric;

import com.midarel.common.utils.AppUtils;
import com.midarel.lingsi.start.StartFlowSupport;
import com.midarel.lingsi.ui.activity.SplashActivity;
import com.midarel.lins_deploy.ui.activity.MainActivity;

import standin.PlatformServer;

/**
 * What the deploy-job tests share beside start.StartFlowSupport: a signed-in start, a checked
 * sensor and a laid-out view.
 */
final class DeployJobSupport extends StartFlowSupport {

    private DeployJobSupport() {
    }

    /**
     * A user with a stored session starts the deploy app: the splash loads profile and configs
     * from the stand-in, then the deploy app's main screen (DM) opens, as the splash leads there.
     */
    static MainActivity signedInMain(PlatformServer server) throws Exception {
        serveMqtt();
        Application app = ApplicationProvider.getApplicationContext();
        PreferenceManager.INSTANCE.saveToken("session-token-m1");
        PreferenceManager.INSTANCE.saveCurrentVersionCode(AppUtils.getVersionCode(app));
        Robolectric.buildActivity(SplashActivity.class).setup();
        idleUntil(() -> server.requests().size() >= 4 && PreferenceManager.INSTANCE.getAlarmConfig() != null);
        advance(600);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The server's answer to the deploy check of a scanned code, through the app's own call, marked
     * as the scan screen marks a sensor that is not deployed yet.
     */
    static DeployCheckResultBean checkedSensor(String sn, String code) throws InterruptedException {
        AtomicReference<DeployCheckResultBean> bean = new AtomicReference<>();
        RetrofitServiceHelper.getInstance().doDeployCheck(sn, code).subscribe(r -> bean.set(r.getData()), e -> { });
        idleUntil(() -> bean.get() != null);
        bean.get().setOriginPath(DeployInfoOrigin.DeploySensor);
        return bean.get();
    }

    /** Lays a view out at phone size so a RecyclerView binds its rows. */
    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
