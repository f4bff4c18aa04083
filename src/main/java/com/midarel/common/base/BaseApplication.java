package com.midarel.common.base;

import android.app.Application;
import android.graphics.Typeface;
import android.os.Message;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocationClient;
import com.midarel.common.utils.AppFrontBackHelper;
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

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ContextUtils.init(this);
        // The stored token, base URL and flags live in MMKV; it must know the context before the
        // first screen reads them.
        MMKV.initialize(this);
        ARouter.init(this);
        AppFrontBackHelper.register(this);
        AppFrontBackHelper.INSTANCE.addOnAppStatusListener(new AppFrontBackHelper.OnAppStatusListener() {
            @Override
            public void onFront() {
                onMyApplicationResumed();
            }

            @Override
            public void onBack() {
                onMyApplicationPaused();
            }
        });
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
     * The last visible screen of the app stopped: the app went to the background.
     */
    protected abstract void onMyApplicationPaused();

    /**
     * The first screen of the app became visible: the app came to the foreground.
     */
    protected abstract void onMyApplicationResumed();

    /**
     * A push service hands a message to the app: what 0 is a command payload, what 1 a payload to
     * pass on, obj the payload text. The base only records it in the log; an app that shows
     * pushes overrides this and hands the message on.
     */
    public void sendMessage(Message message) {
        Log.i(TAG, "push message what=" + message.what + " payload=" + message.obj);
    }

    public Typeface getTypeface() {
        if (typeface == null) {
            typeface = Typeface.create("sans-serif-medium", Typeface.BOLD);
        }
        return typeface;
    }
}
