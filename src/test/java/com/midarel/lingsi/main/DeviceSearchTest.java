/*
 * Searches the fire-safety domain's devices by name in Robolectric against a local PlatformServer.
 * The domain arrives as a string extra. Typing Hall B and sending the IME search action must
 * produce exactly one sensorDevices GET that carries both the search text and the domain. The
 * result list must show two rows, the first with the Hall B smoke detector name and the serial
 * SN-CITY-0001.
 */
package com.midarel.lingsi.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.midarel.lingsi.R;
import com.midarel.lingsi.ui.activity.DeviceSearchActivity;
import com.midarel.lins_deploy.LinsDeployApp;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.PlatformServer;

/** J59: devices of a domain are searched by name and the matches are listed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceSearchTest {

    /**
     * Started inside the test, so stopServer skips it when it is null.
     */
    private PlatformServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    @Test
    public void listsTheDevicesFound() throws Exception {
        server = MainSupport.startServer();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), DeviceSearchActivity.class)
                .putExtra("extra_system_domain", "FIRE_DOMAIN");
        DeviceSearchActivity activity = Robolectric.buildActivity(DeviceSearchActivity.class, intent).setup().get();

        EditText search = activity.findViewById(R.id.searchEt);
        MainSupport.assertShown(search);
        // onEditorAction plays the keyboard's search key; the single request asserted below shows
        // that typing the text did not send a query of its own.
        search.setText("Hall B");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = activity.findViewById(R.id.device_list_rv);
        MainSupport.idleUntil(() -> list.getAdapter().getItemCount() > 0);

        List<PlatformServer.Request> requests = server.requests("GET", "mobile/v1/mobile/sensorDevices");
        // Exactly one request, sent by the search action and carrying both the search and domain
        // parameters.
        assertEquals(1, requests.size());
        assertEquals("Hall B", requests.get(0).query.get("search"));
        assertEquals("FIRE_DOMAIN", requests.get(0).query.get("domain"));
        assertEquals(2, list.getAdapter().getItemCount());
        MainSupport.assertShown(list);
        MainSupport.assertShown(list.findViewHolderForAdapterPosition(1).itemView);
        // Reads the on-screen holder's views directly instead of using boundText, so the asserted
        // name and serial are what row 0 actually shows.
        TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.device_name_tv);
        MainSupport.assertShown(name);
        assertEquals("Hall B smoke detector", name.getText().toString());
        assertEquals("SN-CITY-0001", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.device_sn_tv)).getText().toString());
    }
}
