package com.midarel.lins_deploy.deploy;

import android.view.View;

import com.midarel.common.server.RetrofitServiceHelper;
import com.midarel.common.server.bean.DeployCheckResultBean;
import com.midarel.common.server.bean.DeployInfoOrigin;

import java.util.concurrent.atomic.AtomicReference;

import com.midarel.lingsi.start.StartFlowSupport;

/**
 * What the deploy-job tests share beside start.StartFlowSupport (its signed-in start among
 * them): a checked sensor and a laid-out view.
 */
final class DeployJobSupport extends StartFlowSupport {

    private DeployJobSupport() {
    }

    /**
     * The server's answer to the deploy check of a scanned code, through the app's own call, marked
     * as the scan screen marks a sensor that is not deployed yet.
     */
    static DeployCheckResultBean checkedSensor(String sn, String code) throws InterruptedException {
        // The answer arrives on a callback, so it is held here until the wait below sees it.
        AtomicReference<DeployCheckResultBean> bean = new AtomicReference<>();
        // Errors are dropped. A failed check leaves the reference empty, and the wait below never
        // sees its condition met.
        RetrofitServiceHelper.getInstance().doDeployCheck(sn, code).subscribe(r -> bean.set(r.getData()), e -> { });
        idleUntil(() -> bean.get() != null);
        // DeploySensor is set here. A caller that needs another origin, such as a camera, sets it
        // again afterwards.
        bean.get().setOriginPath(DeployInfoOrigin.DeploySensor);
        return bean.get();
    }

    /** Lays a view out at phone size so a RecyclerView binds its rows. */
    static void layOut(View view) {
        // The view gets a fixed size of 1080 by 1920, whatever size it had before.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // The view is placed at the origin, so any earlier position is replaced.
        view.layout(0, 0, 1080, 1920);
    }
}
