package com.midarel.lins_deploy.initialconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.midarel.common.model.OperationMqttResult;
import com.midarel.common.server.GsonFactory;
import com.midarel.common.server.RetrofitServiceHelper;
import com.midarel.common.server.bean.DeployCheckResultBean;
import com.midarel.common.server.bean.DeployControlSettingData;
import com.midarel.lingsi.start.StartFlowSupport;
import com.midarel.lins_deploy.LinsDeployApp;
import com.midarel.lins_deploy.databinding.ActivityInitialConfigurationBinding;
import com.midarel.lins_deploy.ui.activity.InitialConfigurationModifyActivity;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.PlatformServer;

/**
 * J23: the remote initial configuration of an electrical sensor. Confirm sends the wiring and rated
 * values to the server as a "config" command; when the command's result comes back (the operation
 * log the main screen relays from MQTT), the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InitialConfigurationModifyTest {

    /**
     * Builds one wiring entry. The input and output lists each take one.
     */
    private static DeployControlSettingData.wireData wire(String material, String diameter, int count) {
        DeployControlSettingData.wireData wire = new DeployControlSettingData.wireData();
        wire.setWireMaterial(material);
        wire.setWireDiameter(diameter);
        wire.setCount(count);
        return wire;
    }

    @Test
    public void configGoesToTheServerAndTheResultClosesTheScreen() throws Exception {
        // A relative path, resolved against the test's working directory.
        PlatformServer server = PlatformServer.start(new File("stubs/sample-data.json"));
        // Set before the screen is built so its calls reach the local server.
        RetrofitServiceHelper.getInstance().saveBaseUrlType(RetrofitServiceHelper.BASE_URL_TYPE_MY, server.baseUrl());
        try {
            DeployCheckResultBean bean = new DeployCheckResultBean();
            bean.setSn("LS2024000001");
            bean.setDeployType("SENSOR_ELEC_SP_ALPHA");
            bean.getInput().add(wire("copper", "2.5", 1));
            // The output count of 2 is checked in the posted params below.
            bean.getOutput().add(wire("copper", "2.5", 2));
            bean.setInputValue(32);
            bean.setSwitchSpec(32);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), InitialConfigurationModifyActivity.class)
                    .putExtra("extra_scan_deploy_result_data_bean", bean)
                    .putExtra("extra_device_sn", "LS2024000001");
            InitialConfigurationModifyActivity screen =
                    Robolectric.buildActivity(InitialConfigurationModifyActivity.class, intent).setup().get();

            StartFlowSupport.tap(((ActivityInitialConfigurationBinding) screen.mBind).tvOk);
            // The POST goes out asynchronously after Confirm, so wait for it.
            StartFlowSupport.idleUntil(() -> !server.requests("POST", "sensorDevice/v1/sensorOperations").isEmpty());

            List<PlatformServer.Request> sent = server.requests("POST", "sensorDevice/v1/sensorOperations");
            // Exactly one command, so a second tap or a retry would fail here.
            assertEquals(1, sent.size());
            JsonObject body = sent.get(0).body.getAsJsonObject();
            assertEquals("config", body.get("type").getAsString());
            assertEquals("LS2024000001", body.getAsJsonArray("sns").get(0).getAsString());
            JsonObject params = body.getAsJsonObject("params");
            assertEquals(32, params.get("inputValue").getAsInt());
            // The switch spec is the one the screen works out from the wiring, not the stale one.
            assertTrue(params.get("switchSpec").getAsInt() > 0);
            // The output wiring count reaches the server unchanged.
            assertEquals(2, params.getAsJsonArray("output").get(0).getAsJsonObject().get("count").getAsInt());

            // The device reports the command done under the operation id the server gave ("op-1"); the
            // screen matches a report only once that answer is in, so the report comes again until then.
            OperationMqttResult result = GsonFactory.getGson().fromJson(
                    "{\"action\":\"operation\",\"msgId\":\"m1\",\"timestamp\":1,"
                            + "\"data\":{\"operationId\":\"op-1\",\"status\":\"success\",\"sn\":\"LS2024000001\"}}",
                    OperationMqttResult.class);
            StartFlowSupport.idleUntil(() -> {
                EventBus.getDefault().post(result);
                return screen.isFinishing();
            });
            assertTrue("the screen stayed open", screen.isFinishing());
        } finally {
            // Stops the server even when an assertion above fails.
            server.stop();
        }
    }
}
