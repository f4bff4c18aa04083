package com.midarel.lingsi.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.midarel.lingsi.R;
import com.midarel.lingsi.ui.activity.WeatherHomeActivity;
import com.midarel.lingsi.ui.activity.WeatherRecordHistoryActivity;
import com.midarel.lingsi.ui.activity.WeatherStationSelectionActivity;
import com.midarel.lins_deploy.LinsDeployApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.PlatformServer;

/** J50: the weather of a station, another station picked from the list, and its recorded videos. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class, qualifiers = "w360dp-h640dp-xhdpi")
public class WeatherTest {

    private PlatformServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    @Test
    public void weatherPickStationAndRecords() throws Exception {
        server = WorkSupport.startServer();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), WeatherHomeActivity.class)
                .putExtra("extra_device_sn", "WS0000000001")
                .putExtra("extra_device_name", "Roof station, Building B")
                .putExtra("extra_device_lnglat", new ArrayList<>(Arrays.asList(120.14, 30.27)));
        WeatherHomeActivity home = Robolectric.buildActivity(WeatherHomeActivity.class, intent).setup().get();
        WorkSupport.idleUntil(() -> "17".contentEquals(((TextView) home.findViewById(R.id.tv_temp)).getText()));
        assertEquals("WS0000000001", server.requests("GET", "mobile/v1/mobile/weather/detail").get(0).query.get("sn"));
        assertEquals("17", ((TextView) home.findViewById(R.id.tv_temp)).getText().toString());
        WorkSupport.assertShown(home.findViewById(R.id.tv_temp));

        // The station list, opened from the station's name.
        WorkSupport.tap(home.findViewById(R.id.tv_station_name));
        Intent pick = shadowOf(home).getNextStartedActivity();
        assertNotNull("the station name opened nothing", pick);
        WeatherStationSelectionActivity stations = Robolectric.buildActivity(WeatherStationSelectionActivity.class, pick).setup().get();
        RecyclerView list = stations.findViewById(R.id.rv_content);
        WorkSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        WorkSupport.advance(100);
        WorkSupport.assertShown(WorkSupport.row(list, 0).itemView);
        RecyclerView.ViewHolder gate = WorkSupport.row(list, 1);
        WorkSupport.assertShown(gate.itemView.findViewById(R.id.tv_name));
        assertEquals("Gate station", ((TextView) gate.itemView.findViewById(R.id.tv_name)).getText().toString());
        // Picking a station hands it back to the weather screen, which loads that station's weather.
        WorkSupport.tap(gate.itemView);
        assertTrue(stations.isFinishing());
        WorkSupport.idleUntil(() -> server.requests("GET", "mobile/v1/mobile/weather/detail").size() >= 2);
        List<PlatformServer.Request> details = server.requests("GET", "mobile/v1/mobile/weather/detail");
        assertEquals("WS0000000002", details.get(details.size() - 1).query.get("sn"));
        WorkSupport.idleUntil(() -> "Gate station".contentEquals(((TextView) home.findViewById(R.id.tv_station_name)).getText()));

        // The recorded videos of the station now shown.
        WorkSupport.tap(home.findViewById(R.id.tv_history_record));
        Intent history = shadowOf(home).getNextStartedActivity();
        assertNotNull("the history opened nothing", history);
        assertEquals(WeatherRecordHistoryActivity.class.getName(), history.getComponent().getClassName());
        WeatherRecordHistoryActivity records = Robolectric.buildActivity(WeatherRecordHistoryActivity.class, history).setup().get();
        WorkSupport.idleUntil(() -> !server.requests("GET", "mobile/v1/mobile/weather/WS0000000002/album").isEmpty());
        WorkSupport.advance(100);
        assertEquals("VIDEO", server.requests("GET", "mobile/v1/mobile/weather/WS0000000002/album").get(0).query.get("mediaType"));
        RecyclerView videos = WorkSupport.find(records.getWindow().getDecorView(), RecyclerView.class);
        // The album's answer reaches the list on the main looper after the server has seen the call.
        WorkSupport.idleUntil(() -> videos.getAdapter().getItemCount() == 3);
        assertEquals(3, videos.getAdapter().getItemCount());
        WorkSupport.assertShown(WorkSupport.row(videos, 0).itemView);
        WorkSupport.assertShown(WorkSupport.row(videos, 1).itemView);
    }
}
