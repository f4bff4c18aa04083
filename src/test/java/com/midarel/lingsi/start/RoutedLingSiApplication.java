package com.midarel.lingsi.start;

import com.midarel.lingsi.LingSiApplication;

/** The main app as a second launch starts it: ARouter finds its route cache (ARouterRouteCache). */
public class RoutedLingSiApplication extends LingSiApplication {
    @Override
    public void onCreate() {
        ARouterRouteCache.seed(this);
        super.onCreate();
    }
}
