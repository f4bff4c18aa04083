package com.midarel.lingsi.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.midarel.common.helper.PreferenceManager;
import com.midarel.lingsi.LingSiApplication;
import com.midarel.lingsi.R;
import com.midarel.lingsi.ui.activity.MainActivity;
import com.midarel.lingsi.ui.fragment.HomeFragment;
import com.midarel.lingsi.ui.fragment.MessageFragment;
import com.midarel.lingsi.ui.fragment.MyFragment;
import com.midarel.lingsi.ui.fragment.PerceptionFragment;
import com.midarel.lingsi.ui.fragment.WarnFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.PlatformServer;

/**
 * LM, the main screen of the main app: each of its five tabs shows the stand-in's records
 * (J49 home, J53 alarms, J57 perception, J60 messages, J63 my profile).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LingSiApplication.class)
public class MainScreenTabsTest {

    private PlatformServer server;
    /**
     * The main screen is built anew before each test.
     */
    private MainActivity main;

    @Before
    public void openMainScreen() throws Exception {
        server = MainSupport.startServer();
        // MQTT is served before the activity is built, as the server is, so whatever the main
        // screen reaches at start is already up.
        MainSupport.serveMqtt();
        // The token is saved before the build, so the main screen opens signed in.
        PreferenceManager.INSTANCE.saveToken("session-token-m1");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stopServer() {
        // The null check covers a startServer failure in setup.
        if (server != null) server.stop();
    }

    /** J49: the home tab lists the latest alarms. */
    @Test
    public void homeShowsTheLatestAlarms() throws Exception {
        HomeFragment home = fragment(HomeFragment.class);
        // The alarm list sits inside the home layout's included warn-list block.
        RecyclerView warnList = home.mBind.includeHomeContentWarnList.rlList;
        MainSupport.idleUntil(() -> warnList.getAdapter().getItemCount() > 0);
        assertEquals("Smoke alarm in hall B", MainSupport.boundText(warnList, 0, R.id.tv_name));
        MainSupport.assertShown(MainSupport.row(warnList, 0).findViewById(R.id.tv_name));
        // The list lies below the weather tile: the user scrolls down to its second row.
        android.view.View second = MainSupport.row(warnList, 1);
        MainSupport.scrollTo(second);
        MainSupport.assertShown(second.findViewById(R.id.tv_name));
    }

    /** J49: the home tab's system overview shows each domain with its device count. */
    @Test
    public void homeShowsTheSystemOverview() throws Exception {
        HomeFragment home = fragment(HomeFragment.class);
        RecyclerView systems = home.mBind.includeHomeContentSystemList.rlList;
        MainSupport.idleUntil(() -> systems.getAdapter().getItemCount() > 0);
        // Three domains are listed, but only the first two are scrolled to and checked on screen.
        assertEquals(3, systems.getAdapter().getItemCount());
        assertEquals("Fire safety", MainSupport.boundText(systems, 0, R.id.tv_name));
        assertEquals("12", MainSupport.boundText(systems, 0, R.id.tv_count));
        assertEquals("Video surveillance", MainSupport.boundText(systems, 1, R.id.tv_name));
        for (int i = 0; i < 2; i++) {
            // findViewByPosition returns null for a row that has not been laid out; the assertion
            // names which index it was.
            android.view.View row = systems.getLayoutManager().findViewByPosition(i);
            assertNotNull("row " + i + " is not laid out", row);
            // The overview lies below the alarms: the user scrolls down to it.
            MainSupport.scrollTo(row);
            MainSupport.assertShown(row.findViewById(R.id.tv_name));
            MainSupport.assertShown(row.findViewById(R.id.tv_count));
        }
    }

    /** J53: tapping the alarm tab lists the alarms of the default window. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void alarmTabListsTheAlarms() throws Exception {
        // The tab's fragment already has a view before its tab is tapped; the tap is what makes it
        // visible for assertShown.
        WarnFragment warn = fragment(WarnFragment.class);
        MainSupport.tap(main.findViewById(R.id.tab_warn));
        RecyclerView list = warn.mBind.rvContent;
        MainSupport.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Smoke alarm in hall B", MainSupport.boundText(list, 0, R.id.tv_title));
        MainSupport.assertShown(MainSupport.row(list, 0).findViewById(R.id.tv_title));
        MainSupport.assertShown(MainSupport.row(list, 1).findViewById(R.id.tv_title));
        // Tapping the status filter must open a popup, which is looked up through the
        // application's shadow.
        MainSupport.tap(warn.mBind.llStatus);
        MainSupport.idleUntil(() -> shadowOf(main.getApplication()).getLatestPopupWindow() != null
                && shadowOf(main.getApplication()).getLatestPopupWindow().isShowing());
    }

    /** J57: tapping the perception tab lists the device domains with their counts. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void perceptionListsTheDomains() throws Exception {
        PerceptionFragment perception = fragment(PerceptionFragment.class);
        MainSupport.tap(main.findViewById(R.id.tab_perception));
        RecyclerView list = perception.mBind.rvPerceptionContent;
        MainSupport.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        MainSupport.assertShown(MainSupport.row(list, 0).findViewById(R.id.tv_item_name));
        MainSupport.assertShown(MainSupport.row(list, 1).findViewById(R.id.tv_item_count));
        // The face count is checked for visibility only, not for its value.
        MainSupport.assertShown(perception.mBind.tvDataFaceCount);
        assertEquals("Fire safety", MainSupport.boundText(list, 0, R.id.tv_item_name));
        assertEquals("12", MainSupport.boundText(list, 0, R.id.tv_item_count));
    }

    /** J60: tapping the message tab lists the messages. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void messagesAreListed() throws Exception {
        MessageFragment messages = fragment(MessageFragment.class);
        MainSupport.tap(main.findViewById(R.id.tab_message));
        RecyclerView list = messages.mBind.rvMessageContent;
        MainSupport.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        MainSupport.assertShown(MainSupport.row(list, 0).findViewById(R.id.tv_item_name));
        MainSupport.assertShown(MainSupport.row(list, 1).findViewById(R.id.tv_item_name));
        assertEquals("Data access approved", MainSupport.boundText(list, 0, R.id.tv_item_name));
    }

    /** J63: tapping the profile tab shows the signed-in user from the server's profile, and the count of collected captures; the user changes the name. */
    @Test
    public void profileShowsTheUser() throws Exception {
        MyFragment my = fragment(MyFragment.class);
        MainSupport.tap(main.findViewById(R.id.tab_my));
        MainSupport.idleUntil(() -> my.mBind.tvName.getText().length() > 0);
        assertEquals("Wang Installer", my.mBind.tvName.getText().toString());
        // The capture count is waited for on its own, since the name being bound says nothing
        // about it.
        MainSupport.idleUntil(() -> "2".contentEquals(my.mBind.tvCollectFace.getText()));
        MainSupport.assertShown(my.mBind.tvCollectFace);

        // The pencil opens the name sheet with the name in it; a new name goes to the server and shows.
        MainSupport.tap(my.mBind.ivEdit);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The name field carries the id et_scan_input_sn.
        EditText field = sheet.findViewById(R.id.et_scan_input_sn);
        MainSupport.assertShown(sheet.findViewById(R.id.tv_title));
        assertEquals("Wang Installer", field.getText().toString());
        // The clear button must empty the field before the new name is typed.
        MainSupport.tap(sheet.findViewById(R.id.iv_clear));
        assertEquals("", field.getText().toString());
        field.setText("Li Installer");
        MainSupport.tap(sheet.findViewById(R.id.tv_scan_input_confirm));
        // The new name must show on the profile, and the first PUT to the profile must carry it as
        // nickname.
        MainSupport.idleUntil(() -> "Li Installer".contentEquals(my.mBind.tvName.getText()));
        assertEquals("Li Installer", server.requests("PUT", "admin/v1/appProfile").get(0).body.getAsJsonObject().get("nickname").getAsString());
        // The sheet must close once the name is saved.
        MainSupport.idleUntil(() -> !sheet.isShowing());
    }

    /**
     * The wait covers both finding the fragment and its view, because callers read mBind right
     * away.
     */
    private <T extends Fragment> T fragment(Class<T> type) throws InterruptedException {
        MainSupport.idleUntil(() -> MainSupport.fragment(main, type) != null && MainSupport.fragment(main, type).getView() != null);
        return MainSupport.fragment(main, type);
    }
}
