/*
 * Drives the merchant-switch screen end to end against a local PlatformServer. It seeds a
 * signed-in, non-admin session on merchant m1 and waits for the merchant list to load. It then
 * taps the second row and confirms the dialog. Finally it checks the order of the server calls,
 * the merchant id sent, the token stored afterwards and that the screen finished.
 */
package com.midarel.lingsi.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midarel.common.helper.PreferenceManager;
import com.midarel.common.server.GsonFactory;
import com.midarel.common.server.bean.MerchantInfo;
import com.midarel.lingsi.R;
import com.midarel.lingsi.ui.activity.SwitchMerchantActivity;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.PlatformServer;

/** J8: a user lists the merchants they belong to and switches to another one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RoutedLinsDeployApp.class)
public class SwitchMerchantTest {

    private PlatformServer server;

    @After
    public void stopServer() {
        // The field is null when startServer threw before it was assigned, and then there is
        // nothing to stop.
        if (server != null) server.stop();
    }

    @Test
    public void switchesToAnotherMerchant() throws Exception {
        server = StartFlowSupport.startServer();
        // A main screen still open reconnects to the broker on a merchant switch.
        StartFlowSupport.serveMqtt();
        // The screen reads this session state at start: a token, the non-admin flag and current
        // merchant m1. The token is expected to be replaced by session-token-switched, as asserted
        // at the end.
        PreferenceManager.INSTANCE.saveToken("session-token-m1");
        PreferenceManager.INSTANCE.saveAdminIdentity(false);
        PreferenceManager.INSTANCE.saveMerchantInfo(GsonFactory.getGson().fromJson("{\"id\":\"m1\",\"name\":\"West Lake Property\"}", MerchantInfo.class));

        SwitchMerchantActivity activity = Robolectric.buildActivity(SwitchMerchantActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.merchantListRv);
        // Waits until both merchants from the list request are bound, then lets 300 ms of
        // scheduled time pass before the rows are inspected.
        StartFlowSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        StartFlowSupport.advance(300);
        assertEquals(2, list.getAdapter().getItemCount());
        // The second row (Riverside Mall), as the user sees and taps it.
        StartFlowSupport.assertRowsShown(list, 2);
        TextView name = list.getChildAt(1).findViewById(R.id.merchantNameTv);
        StartFlowSupport.assertShown(name);
        assertEquals("Riverside Mall", name.getText().toString());
        StartFlowSupport.tap(list.getChildAt(1));
        // The tap on the row must have opened a dialog; getLatestDialog returns the most recently
        // created one.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue("no confirmation asked", confirm.isShowing());
        StartFlowSupport.tap(confirm.findViewById(com.midarel.common.R.id.tv_confirm));
        // Four calls are the list, changeMerchant, profile and deviceConfig requests, matching the
        // prefix compared below.
        StartFlowSupport.idleUntil(() -> server.requests().size() >= 4 && PreferenceManager.INSTANCE.getMerchantInfo() != null);
        // The success message stays 1.5 s, then the screen closes.
        StartFlowSupport.advance(1600);

        // (A deploy main screen still open then reloads its records for the new merchant.)
        List<String> calls = server.requests().stream().map(r -> r.method + " " + r.path).collect(Collectors.toList());
        // Only the first four calls are compared, because a main screen still open may reconnect
        // or reload afterwards and add more requests.
        assertEquals(List.of("GET auth/v1/account/merchants", "GET admin/v1/changeMerchant", "GET admin/v1/profile/me",
                "GET device/v1/deviceConfig"), calls.subList(0, 4));
        // The tapped row's merchant goes out as the merchantId query parameter of the switch call.
        assertEquals("m2", server.requests("GET", "admin/v1/changeMerchant").get(0).query.get("merchantId"));
        assertEquals("session-token-switched", PreferenceManager.INSTANCE.getToken());
        assertTrue("switch screen stayed open", activity.isFinishing());
    }
}
