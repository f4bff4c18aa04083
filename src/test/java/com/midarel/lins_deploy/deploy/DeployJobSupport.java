package com.midarel.lins_deploy.deploy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.midarel.common.helper.PreferenceManager;
import com.midarel.common.server.RetrofitServiceHelper;
import com.midarel.common.server.bean.DeployCheckResultBean;
import com.midarel.common.server.bean.DeployInfoOrigin;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.eclipse.paho.android.service.MqttService;
import org.robolectric.Robolectric;

import com.midarel.common.utils.AppUtils;
import com.midarel.lingsi.ui.activity.SplashActivity;
import com.midarel.lins_deploy.ui.activity.MainActivity;
import com.tencent.mmkv.MMKV;

import standin.MqttBroker;
import standin.PlatformServer;

/**
 * What the deploy-job tests share: the server stand-in on the sample data, reached through the
 * app's own base-URL setting, and a main looper run until a condition holds while the requests
 * run on RxJava's io threads.
 */
final class DeployJobSupport {

    private DeployJobSupport() {
    }

    static PlatformServer startServer() throws Exception {
        PlatformServer server = PlatformServer.start(new File("stubs/sample-data.json"));
        RetrofitServiceHelper.getInstance().saveBaseUrlType(RetrofitServiceHelper.BASE_URL_TYPE_MY, server.baseUrl());
        return server;
    }

    /**
     * A user with a stored session starts the deploy app: the splash loads profile and configs
     * from the stand-in, then the deploy app's main screen (DM) opens, as the splash leads there.
     */
    static MainActivity signedInMain(PlatformServer server) throws Exception {
        MMKV.defaultMMKV().encode(RetrofitServiceHelper.PREFERENCE_KEY_MY_MQTT_URL, MqttBroker.start());
        Application app = ApplicationProvider.getApplicationContext();
        MqttService service = Robolectric.setupService(MqttService.class);
        IBinder binder = service.onBind(new Intent(app, MqttService.class));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class), binder);
        PreferenceManager.INSTANCE.saveToken("session-token-m1");
        PreferenceManager.INSTANCE.saveCurrentVersionCode(AppUtils.getVersionCode(app));
        Robolectric.buildActivity(SplashActivity.class).setup();
        idleUntil(() -> server.requests().size() >= 4);
        advance(600);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs the main looper (not its clock) until [done] holds, for at most 10 s of real time. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the main looper's clock on, running what was posted with a delay up to then. */
    static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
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
