package com.midarel.lingsi.start;

import com.midarel.lins_deploy.LinsDeployApp;

/** The deploy app as a second launch starts it: ARouter finds its route cache (ARouterRouteCache). */
public class RoutedLinsDeployApp extends LinsDeployApp {
    @Override
    public void onCreate() {
        ARouterRouteCache.seed(this);
        super.onCreate();
    }
}
