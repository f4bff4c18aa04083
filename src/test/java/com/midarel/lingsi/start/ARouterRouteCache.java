package com.midarel.lingsi.start;

import android.app.Application;
import android.content.pm.PackageInfo;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * ARouter finds its generated route tables (com.alibaba.android.arouter.routes.*) on a first or
 * debug launch by scanning the APK's dex files, which a JVM run does not have; on a later
 * non-debug launch it reads the list it cached then: SharedPreferences "SP_AROUTER_CACHE", key
 * ROUTER_MAP (the class names), with LAST_VERSION_NAME / LAST_VERSION_CODE telling it the cache
 * belongs to the installed version. {@link #seed} writes that cache as such a second launch finds
 * it, listing the route classes of this class path, so BaseApplication's own ARouter.init loads
 * them. Call it from the Application's onCreate before super.onCreate (see the Routed* apps).
 */
final class ARouterRouteCache {

    /**
     * This is the package whose classes the dex scan lists and seed puts in ROUTER_MAP.
     */
    private static final String ROUTES_PACKAGE = "com.alibaba.android.arouter.routes";

    private ARouterRouteCache() {
    }

    static void seed(Application app) {
        PackageInfo info;
        try {
            // ARouter compares the cached version name and code with the installed ones, so these
            // must come from the same PackageManager.
            info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (Exception e) {
            throw new IllegalStateException("no package info for " + app.getPackageName(), e);
        }
        // Mode 0 is MODE_PRIVATE. commit writes synchronously, so the cache is complete before the
        // Application's init reads it.
        app.getSharedPreferences("SP_AROUTER_CACHE", 0).edit()
                .putStringSet("ROUTER_MAP", routeClasses())
                .putString("LAST_VERSION_NAME", info.versionName)
                .putInt("LAST_VERSION_CODE", info.versionCode)
                .commit();
        // Each Robolectric test is a new launch with a new Application, but ARouter's statics live
        // on in the test JVM: let the coming init run as it does in a new process.
        try {
            // hasInit is a private static of ARouter; if it is renamed, this throws and the test
            // fails at start.
            Field hasInit = ARouter.class.getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            // The target is null because the field is static.
            hasInit.setBoolean(null, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The classes of the routes package on this class path (directories and jars), as the dex
     * scan lists them.
     */
    static Set<String> routeClasses() {
        // A TreeSet keeps the names sorted and drops a class found under more than one class path
        // root.
        Set<String> names = new TreeSet<>();
        String dir = ROUTES_PACKAGE.replace('.', '/');
        try {
            // getResources returns every root holding the package, so routes split over
            // directories and jars are all found.
            Enumeration<URL> urls = ARouterRouteCache.class.getClassLoader().getResources(dir);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    // URL paths are percent-encoded, for example a space as %20; decoding gives
                    // the file system path.
                    File[] files = new File(URLDecoder.decode(url.getPath(), StandardCharsets.UTF_8)).listFiles();
                    // listFiles returns null when the path is not a readable directory.
                    if (files == null) continue;
                    for (File f : files) {
                        String n = f.getName();
                        // 6 is the length of ".class", so "Foo.class" becomes
                        // "com.alibaba.android.arouter.routes.Foo". Only direct children are
                        // listed.
                        if (n.endsWith(".class")) names.add(ROUTES_PACKAGE + "." + n.substring(0, n.length() - 6));
                    }
                } else if ("jar".equals(url.getProtocol())) {
                    JarURLConnection connection = (JarURLConnection) url.openConnection();
                    // Without caches the connection gives its own JarFile, which
                    // try-with-resources can close without closing one the class loader shares.
                    connection.setUseCaches(false);
                    try (JarFile jar = connection.getJarFile()) {
                        for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                            String n = e.nextElement().getName();
                            // The indexOf check rejects entries in subpackages, matching the
                            // one-level listing of the directory branch.
                            if (n.startsWith(dir + "/") && n.endsWith(".class") && n.indexOf('/', dir.length() + 1) < 0) {
                                names.add(n.substring(0, n.length() - 6).replace('/', '.'));
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return names;
    }
}
