package com.midarel.lins_deploy.deploy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.midarel.lingsi.R;
import com.midarel.lingsi.ui.activity.DeployModifyNameActivity;
import com.midarel.lins_deploy.LinsDeployApp;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.PlatformServer;

/**
 * J19 (deploy field editing): a deployed sensor's name is changed; the screen shows the old name,
 * sends the new one as the device's deploy info and closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class)
public class DeployModifyNameTest {

    @Test
    public void newNameIsSavedToTheDeployInfo() throws Exception {
        PlatformServer server = DeployJobSupport.startServer();
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeployModifyNameActivity.class)
                    .putExtra("extra_device_name", "Lobby smoke detector")
                    .putExtra("extra_device_sn", "SD1000000001");
            DeployModifyNameActivity screen = Robolectric.buildActivity(DeployModifyNameActivity.class, intent).setup().get();
            EditText name = screen.findViewById(R.id.et_name);
            assertEquals("Lobby smoke detector", name.getText().toString());

            name.setText("Lobby smoke detector east");
            screen.findViewById(R.id.toolbar_right_tv).performClick();
            String path = "mobile/v1/mobile/devices/SD1000000001/deployInfo";
            DeployJobSupport.idleUntil(() -> !server.requests("PUT", path).isEmpty() && screen.isFinishing());

            List<PlatformServer.Request> sent = server.requests("PUT", path);
            assertEquals(1, sent.size());
            JsonObject body = sent.get(0).body.getAsJsonObject();
            assertEquals("Lobby smoke detector east", body.get("name").getAsString());
            assertTrue(screen.isFinishing());
        } finally {
            server.stop();
        }
    }
}
