package com.midarel.common.base;

import android.app.Application;
import android.graphics.Typeface;
import android.os.Message;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocationClient;
import com.midarel.common.callback.BleObserver;
import com.midarel.common.utils.AppFrontBackHelper;
import com.midarel.common.utils.DensityUtil;
import com.midarel.common.utils.KeyboardManager;
import com.midarel.common.utils.RePauseHelper;
import com.midarel.common.utils.ToastHelper;
import com.midarel.libbleserver.ble.scanner.BLEDeviceManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mmkv.MMKV;

/**
 * Base of both apps' Application (LingSiApplication, LinsDeployApp). It sets up what every screen
 * relies on: the shared context, the key-value store, the router and the location client; each
 * app supplies its own location client, WeChat API and front/back handling.
 */
public abstract class BaseApplication extends Application {

    private static final String TAG = "BaseApplication";

    /**
     * The running application, set first thing in onCreate.
     */
    public static BaseApplication instance;

    /**
     * The app's location client, made by createMyAMapLocationClient in onCreate; callers start it
     * and read its last known location. May be null if making it failed.
     */
    public AMapLocationClient mLocationClient;

    /**
     * Font of the large figures (totals, counts), made on first use.
     */
    private Typeface typeface;

    private BLEDeviceManager bleDeviceManager;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is set first, so code started by the steps below can already call
        // getInstance.
        instance = this;
        // This is set before any step below that may reach ContextUtils.getContext, which throws
        // until then.
        ContextUtils.init(this);
        // Toasts, the soft keyboard and dp/sp sizes all work from the application context.
        ToastHelper.init(this);
        KeyboardManager.init(this);
        DensityUtil.init(this);
        // The stored token, base URL and flags live in MMKV; it must know the context before the
        // first screen reads them.
        MMKV.initialize(this);
        ARouter.init(this);
        // Tracks the top activity (floating views) and whether the whole app is paused (pushes
        // become notifications only then).
        AppFrontBackHelper.register(this);
        RePauseHelper.init(this);
        // The hooks run only on a switch between background and foreground, not on every screen
        // change.
        RePauseHelper.addLifecycleListener(new RePauseHelper.Listener() {
            @Override
            public void onApplicationResumed() {
                onMyApplicationResumed();
            }

            @Override
            public void onApplicationPaused() {
                onMyApplicationPaused();
            }
        });
        // The client is made last, with everything above set up, and stored here again although
        // the implementations also store it.
        mLocationClient = createMyAMapLocationClient();
    }

    /**
     * Makes the app's location client; the implementations also store it in mLocationClient.
     */
    public abstract AMapLocationClient createMyAMapLocationClient();

    /**
     * The app's WeChat API, or null when the app does not use WeChat.
     */
    public abstract IWXAPI createMyIWXAPI();

    /**
     * No screen of the app is resumed any more: the app went to the background.
     */
    protected abstract void onMyApplicationPaused();

    /**
     * A screen of the app was resumed after the app had been in the background.
     */
    protected abstract void onMyApplicationResumed();

    /**
     * A push service hands a message to the app: what 0 is a command payload, what 1 a payload to
     * pass on, obj the payload text. The base only records it in the log; an app that shows
     * pushes overrides this and hands the message on.
     */
    public void sendMessage(Message message) {
        // The base only logs; a pushed message is acted on only where an app overrides this.
        Log.i(TAG, "push message what=" + message.what + " payload=" + message.obj);
    }

    /**
     * The app's one Bluetooth device manager, made on first use; what it finds is handed to
     * BleObserver, where the screens register for it.
     */
    public synchronized BLEDeviceManager getBleDeviceManager() {
        // The method is synchronized, so concurrent first calls get one manager and set its
        // listener once.
        if (bleDeviceManager == null) {
            bleDeviceManager = BLEDeviceManager.getInstance(this);
            // BleObserver stays the only listener; screens register with it, not here.
            bleDeviceManager.setBLEDeviceListener(BleObserver.getInstance());
        }
        return bleDeviceManager;
    }

    public Typeface getTypeface() {
        if (typeface == null) {
            // Typeface.create falls back to the default family where "sans-serif-medium" is
            // unknown.
            typeface = Typeface.create("sans-serif-medium", Typeface.BOLD);
        }
        return typeface;
    }
}
