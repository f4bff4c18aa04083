package com.midarel.lins_deploy.deploy;

import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;

import com.midarel.lins_deploy.LinsDeployApp;
import com.midarel.lins_deploy.databinding.ActivityDeployRecordSearchBinding;
import com.midarel.lins_deploy.ui.activity.DeployRecordSearchActivity;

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
            assertEquals(1, asked.size());
            assertEquals("lobby", asked.get(0).query.get("search"));
            assertEquals("1", asked.get(0).query.get("page"));
            assertEquals(3, bind.deviceListRv.getAdapter().getItemCount());
            DeployJobSupport.assertRowsShown(bind.deviceListRv, 2);
        } finally {
            server.stop();
        }
    }
}
