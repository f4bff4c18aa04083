/*
 * Opens the device list for the fire-safety domain in Robolectric against a local PlatformServer
 * and checks its two devices. The domain arrives as a DeviceCountDomainBean intent extra. The
 * screen must query sensorDevices with that bean's domain code, FIRE_DOMAIN, and bind two rows,
 * the first named Hall B smoke detector.
 */
package com.midarel.lingsi.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.midarel.common.server.bean.DeviceCountDomainBean;
import com.midarel.lingsi.LingSiApplication;
import com.midarel.lingsi.R;
import com.midarel.lingsi.ui.activity.DeviceListActivity;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.PlatformServer;

/** J58: the device list of a domain, against the stand-in's records (mobile/v1/mobile/sensorDevices). */
@RunWith(RobolectricTestRunner.class)
@Config(application = LingSiApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceListTest {

    /**
     * Started inside the test, so stopServer skips it when it is null.
     */
    private PlatformServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    /** J58: the device list of a domain shows that domain's devices. */
    @Test
    public void listsTheDevicesOfTheDomain() throws Exception {
        server = MainSupport.startServer();
        // Only the domain code FIRE_DOMAIN is later checked against the request; the other
        // arguments just fill in the bean.
        DeviceCountDomainBean fire = new DeviceCountDomainBean(new ArrayList<>(Collections.singletonList("smoke")),
                12L, "", "Fire safety", "FIRE_DOMAIN", null);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), DeviceListActivity.class)
                .putExtra("extra_system_domain_bean", fire);
        DeviceListActivity activity = Robolectric.buildActivity(DeviceListActivity.class, intent).setup().get();
        MainSupport.idleUntil(() -> !server.requests("GET", "mobile/v1/mobile/sensorDevices").isEmpty());
        // The first sensorDevices request must carry the bean's domain as its domain query
        // parameter.
        assertEquals("FIRE_DOMAIN", server.requests("GET", "mobile/v1/mobile/sensorDevices").get(0).query.get("domain"));
        RecyclerView list = activity.findViewById(R.id.device_rv);
        MainSupport.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount());
        MainSupport.assertShown(list);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so these
        // lines also require both rows to be on screen.
        MainSupport.assertShown(list.findViewHolderForAdapterPosition(0).itemView);
        MainSupport.assertShown(list.findViewHolderForAdapterPosition(1).itemView);
        // boundText binds a fresh holder through the adapter, so it reads the bound text without
        // depending on the on-screen row.
        assertEquals("Hall B smoke detector", MainSupport.boundText(list, 0, R.id.device_name_tv));
    }
}
