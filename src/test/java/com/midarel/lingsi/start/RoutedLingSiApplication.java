package com.midarel.lingsi.start;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;

import com.amap.api.location.APSService;
import com.midarel.lingsi.LingSiApplication;

/** The main app as a second launch starts it: ARouter finds its route cache (ARouterRouteCache),
 * and, as on a device, the location client cannot bind the APSService that the manifest does not
 * declare (Robolectric binds any service; a bound client counts as started, so the main screen's
 * check would never start it). */
public class RoutedLingSiApplication extends LingSiApplication {
    @Override
    public void onCreate() {
        // Both steps run before super.onCreate, so the app's own start-up already sees the route
        // cache and the unbindable service.
        ARouterRouteCache.seed(this);
        shadowOf(this).declareComponentUnbindable(new ComponentName(this, APSService.class));
        super.onCreate();
    }
}
