/*
 * Drives the About screen under Robolectric with a PlatformServer running, checks the version
 * label, then taps each agreement link. Each tap's captured intent is used to build
 * CommonH5Activity, and the test checks which URL that activity's WebView last loaded. The webView
 * helper finds that WebView by walking the decor view tree.
 */
package com.midarel.lingsi.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.midarel.common.ui_common.ui_h5.CommonH5Activity;
import com.midarel.lingsi.R;
import com.midarel.lingsi.ui.activity.MyAboutActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.PlatformServer;

/** J7: the About screen shows the version and opens both agreements, served by the server, in the H5 screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RoutedLinsDeployApp.class)
public class AboutAgreementsTest {

    private PlatformServer server;

    @After
    public void stopServer() {
        // The guard keeps the cleanup from throwing a NullPointerException when startServer failed
        // before the field was assigned.
        if (server != null) server.stop();
    }

    @Test
    public void aboutOpensTheAgreements() throws Exception {
        server = StartFlowSupport.startServer();
        MyAboutActivity about = Robolectric.buildActivity(MyAboutActivity.class).setup().get();
        StartFlowSupport.assertShown(about.findViewById(R.id.tv_version));
        // The label must read exactly "V1.0"; any other version text fails here.
        assertEquals("V1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());

        StartFlowSupport.tap(about.findViewById(R.id.tv_protocol));
        // getNextStartedActivity removes and returns the oldest recorded start intent; null means
        // the tap started no activity.
        Intent privacy = shadowOf(about).getNextStartedActivity();
        assertNotNull("privacy agreement not opened", privacy);
        assertEquals(CommonH5Activity.class.getName(), privacy.getComponent().getClassName());
        // Robolectric does not launch the recorded intent itself, so building the H5 activity with
        // it is what runs onCreate with the intent's extras.
        CommonH5Activity page = Robolectric.buildActivity(CommonH5Activity.class, privacy).setup().get();
        // The expected URL is the server's base URL plus the agreement path, so the page must be
        // loaded from the same server the test started.
        assertEquals(server.baseUrl() + "launcher/agreement-privacy.html", shadowOf(webView(page.getWindow().getDecorView())).getLastLoadedUrl());
        // The toolbar title must equal the extra_title the About screen put into the intent.
        assertEquals(privacy.getStringExtra("extra_title"), ((TextView) page.findViewById(com.midarel.common.R.id.toolbar_title)).getText().toString());

        StartFlowSupport.tap(about.findViewById(R.id.tv_service));
        Intent service = shadowOf(about).getNextStartedActivity();
        CommonH5Activity servicePage = Robolectric.buildActivity(CommonH5Activity.class, service).setup().get();
        assertEquals(server.baseUrl() + "launcher/agreement-service.html", shadowOf(webView(servicePage.getWindow().getDecorView())).getLastLoadedUrl());
    }

    /**
     * Searches depth-first and returns the first WebView found, so a nested one is found at any
     * depth; returns null when the tree holds none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
