/*
 * Two Robolectric tests of DeployRecordSearchActivity, driven through the view binding cast from
 * mBind. Each test sets text on searchEt and fires the IME search action, as the keyboard's search
 * key would. The first test checks for exactly one deployRecord request, sent with the typed
 * "Lobby" lowercased to "lobby" and with page "1", and for three listed rows. The second test
 * starts with an unreachable server to bring up the network error page. It then starts a server on
 * the same port so the page's retry reaches it. Each test owns its servers and stops them in
 * finally.
 */
package com.midarel.lins_deploy.deploy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.inputmethod.EditorInfo;

import com.midarel.lins_deploy.LinsDeployApp;
import com.midarel.lins_deploy.databinding.ActivityDeployRecordSearchBinding;
import com.midarel.lins_deploy.ui.activity.DeployRecordSearchActivity;

import java.io.File;
import java.net.URI;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.PlatformServer;

/** J10: a search typed on the deploy records search screen asks the server and lists the answer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class)
public class DeployRecordSearchTest {

    @Test
    public void searchActionListsTheRecordsFound() throws Exception {
        PlatformServer server = DeployJobSupport.startServer();
        try {
            DeployRecordSearchActivity screen = Robolectric.buildActivity(DeployRecordSearchActivity.class).setup().get();
            ActivityDeployRecordSearchBinding bind = (ActivityDeployRecordSearchBinding) screen.mBind;
            DeployJobSupport.tap(bind.searchEt);
            bind.searchEt.setText("Lobby");
            bind.searchEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            DeployJobSupport.idleUntil(() -> bind.deviceListRv.getAdapter().getItemCount() == 3);
            DeployJobSupport.advance(300);

            List<PlatformServer.Request> asked = server.requests("GET", "device/v1/deployment/deployRecord");
            // Exactly one request means opening the screen fetches nothing; only the search action
            // calls the server.
            assertEquals(1, asked.size());
            assertEquals("lobby", asked.get(0).query.get("search"));
            assertEquals("1", asked.get(0).query.get("page"));
            assertEquals(3, bind.deviceListRv.getAdapter().getItemCount());
            DeployJobSupport.assertRowsShown(bind.deviceListRv, 2);
        } finally {
            server.stop();
        }
    }

    /** J10: with the server out of reach the network error page shows; its retry lists the records once it answers. */
    @Test
    public void networkErrorPageRetries() throws Exception {
        // Starting and at once stopping a server leaves an address with nothing listening on it.
        // The search therefore fails with a network error.
        PlatformServer gone = DeployJobSupport.startServer();
        gone.stop();
        // Stays null until the second server starts, so the finally block skips stop() if the test
        // fails before that point.
        PlatformServer server = null;
        try {
            DeployRecordSearchActivity screen = Robolectric.buildActivity(DeployRecordSearchActivity.class).setup().get();
            ActivityDeployRecordSearchBinding bind = (ActivityDeployRecordSearchBinding) screen.mBind;
            bind.searchEt.setText("Lobby");
            bind.searchEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            DeployJobSupport.idleUntil(() -> bind.netErrorPage.getRoot().isShown());
            DeployJobSupport.assertShown(DeployJobSupport.findText(bind.netErrorPage.getRoot(), "The network is unavailable. Check your connection."));

            // Reusing gone's port means the address the app already uses now reaches this server,
            // with no base URL change. The new server answers from the same sample stubs.
            server = PlatformServer.start(new File("stubs/sample-data.json"), URI.create(gone.baseUrl()).getPort());
            DeployJobSupport.tap(DeployJobSupport.findText(bind.netErrorPage.getRoot(), "Try again"));
            DeployJobSupport.idleUntil(() -> bind.deviceListRv.getAdapter().getItemCount() == 3);
            DeployJobSupport.advance(300);
            assertFalse(bind.netErrorPage.getRoot().isShown());
            DeployJobSupport.assertRowsShown(bind.deviceListRv, 2);
        } finally {
            if (server != null) server.stop();
        }
    }
}
