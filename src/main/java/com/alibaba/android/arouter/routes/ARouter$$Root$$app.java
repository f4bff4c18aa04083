package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The app module's route root, the counterpart of ARouter$$Root$$lins_deploy: it names the "app"
 * group (ARouter$$Group$$app), whose "/app/..." paths LoginActivity, SplashActivity, the
 * fingerprint screen, logout and the device screens navigate by.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // The key is the group name, the first segment of every "/app/..." path; it must match for
    // those routes to resolve.
    routes.put("app", ARouter$$Group$$app.class);
  }
}
