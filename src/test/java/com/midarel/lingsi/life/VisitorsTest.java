/*
 * Drives the visitor flow from end to end in Robolectric against a local PlatformServer, which is
 * started before each test and stopped after it. The manage screen's list fragment must load two
 * visitors from the visitor list GET. The add button's started intent is then replayed to build
 * the add form, whose device row leads to the multi-select picker. Picking the first lock and
 * confirming puts its name on the form, and submitting posts the visitor with isAllDevice 0 and
 * that lock's id. The last intent the form starts is replayed to open the pass screen, where the
 * merchant and expiry text are checked.
 */
package com.midarel.lingsi.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.midarel.lingsi.R;
import com.midarel.lingsi.databinding.ActivityAddVisitorDeviceMultiSelectBinding;
import com.midarel.lingsi.databinding.AddVisitorActivityBinding;
import com.midarel.lingsi.ui.activity.AddVisitorActivity;
import com.midarel.lingsi.ui.activity.AddVisitorDeviceMultiSelectActivity;
import com.midarel.lingsi.ui.activity.VisitorManageActivity;
import com.midarel.lingsi.ui.activity.VisitorPassQrCodeActivity;
import com.midarel.lingsi.ui.fragment.VisitorManageListFragment;
import com.midarel.lins_deploy.LinsDeployApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.PlatformServer;

/**
 * J79: the visitor list from the server, a new visitor for one chosen lock, and the pass code
 * screen the new visitor opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VisitorsTest {

    /**
     * Set in startServer and stopped in stopServer, so each test gets a fresh server and its own
     * request log.
     */
    private PlatformServer server;

    @Before
    public void startServer() throws Exception {
        // A new server per test keeps received and last from seeing requests left over from an
        // earlier test.
        server = LifeTestSupport.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void listsAddsAVisitorForOneLockAndShowsThePass() throws Exception {
        // setup() moves the activity through create, start and resume, so its fragments are
        // attached by the time the next line searches them.
        VisitorManageActivity manage = Robolectric.buildActivity(VisitorManageActivity.class).setup().get();
        Fragment all = manage.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof VisitorManageListFragment).findFirst().orElse(null);
        assertNotNull("no visitor list page", all);
        RecyclerView list = all.requireView().findViewById(R.id.rv_content);
        // The adapter fills from the server reply rather than at once, so the count is waited for
        // before the assertion states the expected 2.
        LifeTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        // Lets scheduled work run for a short span so the two rows exist as laid-out children
        // before getChildAt reads them.
        LifeTestSupport.advance(100);
        LifeTestSupport.assertShown(list.getChildAt(0));
        LifeTestSupport.assertShown(list.getChildAt(1));
        assertTrue(LifeTestSupport.received(server, "GET enter/v1/enter/visitor/list"));

        // Robolectric records a started activity but does not launch it, so the intent is taken
        // from the shadow and replayed with buildActivity.
        LifeTestSupport.tap(manage.getMBind().slAdd);
        Intent toAdd = shadowOf(manage).getNextStartedActivity();
        assertNotNull("the add button opened nothing", toAdd);
        assertEquals(AddVisitorActivity.class.getName(), toAdd.getComponent().getClassName());
        AddVisitorActivity add = Robolectric.buildActivity(AddVisitorActivity.class, toAdd).setup().get();
        AddVisitorActivityBinding form = add.getMBind();
        LifeTestSupport.tap(form.someDevice);
        LifeTestSupport.tap(form.tvSomeDevice);

        // getNextStartedActivity consumes the recorded intent, so this is the one produced by the
        // device-row taps above.
        Intent toPick = shadowOf(add).getNextStartedActivity();
        assertNotNull("the device row opened nothing", toPick);
        assertEquals(AddVisitorDeviceMultiSelectActivity.class.getName(), toPick.getComponent().getClassName());
        AddVisitorDeviceMultiSelectActivity pick =
                Robolectric.buildActivity(AddVisitorDeviceMultiSelectActivity.class, toPick).setup().get();
        ActivityAddVisitorDeviceMultiSelectBinding picker = pick.getMBind();
        // The picker loads its two locks from the server before any row can be tapped.
        LifeTestSupport.idleUntil(() -> picker.rvContent.getAdapter().getItemCount() == 2);
        // No window layout pass happens here, so child rows exist only after an explicit measure
        // and a layout into a 1080 by 1920 box.
        picker.rvContent.measure(0, 0);
        picker.rvContent.layout(0, 0, 1080, 1920);
        // Tapping the first row selects that lock, and the toolbar's right text, which serves as
        // confirm, must then be enabled.
        LifeTestSupport.tap(picker.rvContent.getChildAt(0));
        assertTrue("confirm stays off after a pick", picker.toolBar.toolbarRightTv.isEnabled());
        LifeTestSupport.tap(picker.toolBar.toolbarRightTv);
        // Confirming finishes the picker; the form's device text shows afterwards whether the pick
        // reached it.
        assertTrue(pick.isFinishing());

        LifeTestSupport.assertShown(form.tvSomeDevice);

        assertEquals("North Gate Lock", form.tvSomeDevice.getText().toString());
        // The form re-checks itself as the name and phone are typed, so they come after the pick.
        form.nameEt.setText("Wang Fang");
        form.phoneEt.setText("13900000022");
        form.reasonEt.setText("Maintenance");
        // With the name, phone, reason and one device all set, the submit button must be enabled.
        assertTrue("submit stays off for a complete form", form.submit.isEnabled());
        LifeTestSupport.tap(form.submit);
        // The form finishes only after submitting, so waiting on isFinishing ensures the POST is
        // in the log before it is read.
        LifeTestSupport.idleUntil(() -> add.isFinishing());

        // last returns the latest POST to the visitor admin path. Its body must carry the typed
        // name and phone, isAllDevice 0 because only some devices were chosen, and lock1 as the
        // first device id, which is the id of the picked first row.
        JsonObject sent = LifeTestSupport.last(server, "POST enter/v1/enter/visitor/admin").body.getAsJsonObject();
        assertEquals("Wang Fang", sent.get("name").getAsString());
        assertEquals("13900000022", sent.get("mobile").getAsString());
        assertEquals(0, sent.get("isAllDevice").getAsInt());
        assertEquals("lock1", sent.get("deviceIdList").getAsJsonArray().get(0).getAsString());

        // The form started the pass screen as it finished; that intent is replayed to check the
        // merchant name and the expiry label's prefix.
        Intent toPass = shadowOf(add).getNextStartedActivity();
        assertNotNull("the new visitor opened no pass", toPass);
        assertEquals(VisitorPassQrCodeActivity.class.getName(), toPass.getComponent().getClassName());
        VisitorPassQrCodeActivity pass = Robolectric.buildActivity(VisitorPassQrCodeActivity.class, toPass).setup().get();
        LifeTestSupport.assertShown(pass.getMBind().tvMerchant);
        assertEquals("West Lake Property", pass.getMBind().tvMerchant.getText().toString());
        assertTrue(pass.getMBind().tvExpireTime.getText().toString().startsWith("有效期："));
    }
}
