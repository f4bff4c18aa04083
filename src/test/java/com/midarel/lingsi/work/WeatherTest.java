/*
 * Walks the main app from its home tab's weather tile to the weather screen, then on through an
 * alert tip, the station list and the recorded-video list. It runs under Robolectric with
 * PlatformServer started and WorkSupport.serveMqtt called first. Each screen is built by hand from
 * the intent the previous one recorded. The station picked on the list comes back to the weather
 * screen, which then asks for that station's detail and album. The station serial numbers in the
 * recorded paths and query strings show which station each request was for.
 */
package com.midarel.lingsi.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midarel.common.helper.PreferenceManager;
import com.midarel.lingsi.LingSiApplication;
import com.midarel.lingsi.R;
import com.midarel.lingsi.ui.activity.MainActivity;
import com.midarel.lingsi.ui.activity.WeatherHomeActivity;
import com.midarel.lingsi.ui.activity.WeatherRecordHistoryActivity;
import com.midarel.lingsi.ui.activity.WeatherStationSelectionActivity;
import com.midarel.lingsi.ui.fragment.HomeFragment;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.PlatformServer;

/** J50: from the main app's home weather tile, the weather of a station, an alert's tip, another station picked from the list, and its recorded videos. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LingSiApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class WeatherTest {

    private PlatformServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    @Test
    public void weatherPickStationAndRecords() throws Exception {
        server = WorkSupport.startServer();
        WorkSupport.serveMqtt();
        // The token is saved before MainActivity is built, so it is already in preferences when
        // the home tab makes its first requests.
        PreferenceManager.INSTANCE.saveToken("session-token-m1");
        // The main app's home shows the fetched weather in its tile; tapping the tile opens the weather screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both the fragment and its view must exist before mBind is read, since the binding fields
        // are reached directly.
        WorkSupport.idleUntil(() -> WorkSupport.fragment(main, HomeFragment.class) != null && WorkSupport.fragment(main, HomeFragment.class).getView() != null);
        HomeFragment homeTab = WorkSupport.fragment(main, HomeFragment.class);
        TextView tileTemp = homeTab.mBind.layoutHomeWeather.tvTemp;
        // 17 is the temperature in the served weather; contentEquals compares the CharSequence as
        // it stands on the label.
        WorkSupport.idleUntil(() -> "17".contentEquals(tileTemp.getText()));
        WorkSupport.assertShown(tileTemp);
        // The home alert strip is GONE here, while the weather screen later lists one alert; the
        // test pins both.
        assertEquals(View.GONE, homeTab.mBind.llWeatherAlert.getVisibility());
        WorkSupport.tap(homeTab.mBind.layoutHomeWeather.getRoot());
        // The intent is looked up by target class, and the weather screen is built from it so it
        // gets the extras the tile sent.
        Intent weather = WorkSupport.startedScreen(main, WeatherHomeActivity.class);
        assertNotNull("the weather tile opened nothing", weather);
        WeatherHomeActivity home = Robolectric.buildActivity(WeatherHomeActivity.class, weather).setup().get();
        RecyclerView alarms = home.findViewById(R.id.rv_alarms_list);
        WorkSupport.idleUntil(() -> alarms.getAdapter().getItemCount() == 1);
        // The first detail request is for WS0000000001, the station the tile was showing; a later
        // one will be for the station picked.
        assertEquals("WS0000000001", server.requests("GET", "mobile/v1/mobile/weather/detail").get(0).query.get("sn"));
        assertEquals("17", ((TextView) home.findViewById(R.id.tv_temp)).getText().toString());
        WorkSupport.assertShown(home.findViewById(R.id.tv_temp));

        // An alert of the station opens its tip, closed by its close control only.
        WorkSupport.advance(100);
        // This row opens a dialog rather than a screen, so the dialog is read from ShadowDialog
        // instead of the started-activity queue.
        WorkSupport.tap(WorkSupport.row(alarms, 0).itemView);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue("the alert opened no tip", tip != null && tip.isShowing());
        // Title, issue line and advice are each searched as exact text anywhere in the dialog's
        // decor view, then checked as visible.
        for (String text : new String[]{"Gale warning (blue)", "The city weather office issued a blue gale warning at 14:00",
                "Winds of force 8 are expected from 20:00 tonight. Secure loose objects on the roof and stay away from billboards."}) {
            TextView shown = WorkSupport.findText(tip.getWindow().getDecorView(), text);
            assertNotNull("the tip lacks " + text, shown);
            WorkSupport.assertShown(shown);
        }
        // isShowing is false right after the tap with no idle wait, so the close through iv_cancel
        // takes effect at once.
        WorkSupport.tap(tip.findViewById(R.id.iv_cancel));
        assertFalse(tip.isShowing());

        // The station list, opened from the station's name.
        WorkSupport.tap(home.findViewById(R.id.tv_station_name));
        Intent pick = shadowOf(home).getNextStartedActivity();
        assertNotNull("the station name opened nothing", pick);
        // Two stations are served, and row 1 is Gate station.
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
        // Waiting for at least two, not exactly two, tolerates extra refreshes; the last request
        // is the one checked for WS0000000002.
        WorkSupport.idleUntil(() -> server.requests("GET", "mobile/v1/mobile/weather/detail").size() >= 2);
        List<PlatformServer.Request> details = server.requests("GET", "mobile/v1/mobile/weather/detail");
        assertEquals("WS0000000002", details.get(details.size() - 1).query.get("sn"));
        // The name label is awaited too, so the history opened next is for the new station.
        WorkSupport.idleUntil(() -> "Gate station".contentEquals(((TextView) home.findViewById(R.id.tv_station_name)).getText()));

        // The recorded videos of the station now shown.
        WorkSupport.tap(home.findViewById(R.id.tv_history_record));
        Intent history = shadowOf(home).getNextStartedActivity();
        assertNotNull("the history opened nothing", history);
        assertEquals(WeatherRecordHistoryActivity.class.getName(), history.getComponent().getClassName());
        WeatherRecordHistoryActivity records = Robolectric.buildActivity(WeatherRecordHistoryActivity.class, history).setup().get();
        WorkSupport.idleUntil(() -> !server.requests("GET", "mobile/v1/mobile/weather/WS0000000002/album").isEmpty());
        WorkSupport.advance(100);
        // The album path carries serial WS0000000002, and the query asks for mediaType VIDEO.
        assertEquals("VIDEO", server.requests("GET", "mobile/v1/mobile/weather/WS0000000002/album").get(0).query.get("mediaType"));
        // The list has no id lookup here; it is the first RecyclerView found depth first under the
        // decor view.
        RecyclerView videos = WorkSupport.find(records.getWindow().getDecorView(), RecyclerView.class);
        // The album's answer reaches the list on the main looper after the server has seen the call.
        WorkSupport.idleUntil(() -> videos.getAdapter().getItemCount() == 3);
        assertEquals(3, videos.getAdapter().getItemCount());
        WorkSupport.assertShown(WorkSupport.row(videos, 0).itemView);
        WorkSupport.assertShown(WorkSupport.row(videos, 1).itemView);
    }
}
