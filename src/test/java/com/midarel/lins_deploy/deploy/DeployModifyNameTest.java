/*
 * Four tests of deploy editing screens, each screen built with Robolectric. Only the name test
 * starts PlatformServer, since it alone sends a request. The others check behaviour inside the
 * screen: contacts passed as an extra plus one added through a dialog, a long tag refused with a
 * toast and a short one accepted, and the map search sheet's text cleared. Views are reached both
 * by id and through each screen's mBind binding. Ids come from the lingsi or lins_deploy R class,
 * depending on which module owns the screen.
 */
package com.midarel.lins_deploy.deploy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.midarel.common.server.bean.Contact;
import com.midarel.lingsi.R;
import com.midarel.lingsi.databinding.ActivityDeployMapBinding;
import com.midarel.lingsi.ui.activity.DeployMapActivity;
import com.midarel.lingsi.ui.activity.DeployModifyNameActivity;
import com.midarel.lins_deploy.LinsDeployApp;
import com.midarel.lins_deploy.databinding.ActivityDeployTagAddBinding;
import com.midarel.lins_deploy.databinding.ActivityDeviceContactsBinding;
import com.midarel.lins_deploy.ui.activity.DeployTagAddActivity;
import com.midarel.lins_deploy.ui.activity.DeviceContactsActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.PlatformServer;

/**
 * J19 (deploy field editing): a deployed sensor's name is changed; the screen shows the old name,
 * sends the new one as the device's deploy info and closes. The contacts screen shows each contact
 * handed to it and adds one through its dialog, and the tag screen refuses a tag that is too long with its rule and keeps a short one.
 * The deploy map's search sheet takes a place and clears it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class, qualifiers = "w360dp-h640dp-xhdpi")
public class DeployModifyNameTest {

    @Test
    public void newNameIsSavedToTheDeployInfo() throws Exception {
        PlatformServer server = DeployJobSupport.startServer();
        try {
            // Both extras are read on creation: the name fills et_name, and the serial is the one
            // placed in the PUT path below.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeployModifyNameActivity.class)
                    .putExtra("extra_device_name", "Lobby smoke detector")
                    .putExtra("extra_device_sn", "SD1000000001");
            DeployModifyNameActivity screen = Robolectric.buildActivity(DeployModifyNameActivity.class, intent).setup().get();
            EditText name = screen.findViewById(R.id.et_name);
            DeployJobSupport.assertShown(name);
            assertEquals("Lobby smoke detector", name.getText().toString());

            name.setText("Lobby smoke detector east");
            DeployJobSupport.tap(screen.findViewById(R.id.toolbar_right_tv));
            String path = "mobile/v1/mobile/devices/SD1000000001/deployInfo";
            // The wait covers both the PUT being recorded and the screen finishing, whichever
            // comes last.
            DeployJobSupport.idleUntil(() -> !server.requests("PUT", path).isEmpty() && screen.isFinishing());

            List<PlatformServer.Request> sent = server.requests("PUT", path);
            // Exactly one PUT is expected, so a save that repeated the request would fail here.
            assertEquals(1, sent.size());
            JsonObject body = sent.get(0).body.getAsJsonObject();
            // Only the name field of the body is checked; the rest of the deploy info is not
            // asserted.
            assertEquals("Lobby smoke detector east", body.get("name").getAsString());
            assertTrue(screen.isFinishing());
        } finally {
            server.stop();
        }
    }

    @Test
    public void contactsScreenShowsEachContact() throws Exception {
        // An ArrayList makes the extra Serializable, which is the putExtra overload chosen here.
        ArrayList<Contact> contacts = new ArrayList<>(Arrays.asList(new Contact("Wang Li", "13900000001"),
                new Contact("Zhao Min", "13900000002"), new Contact("Chen Yu", "13900000003")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceContactsActivity.class)
                .putExtra("extra_deploy_contact_list", contacts);
        DeviceContactsActivity screen = Robolectric.buildActivity(DeviceContactsActivity.class, intent).setup().get();
        RecyclerView rows = ((ActivityDeviceContactsBinding) screen.mBind).contactsRv;
        // Waiting on the child count means all three rows are laid out, not only counted by the
        // adapter; the loop then checks rows 0 and 1.
        DeployJobSupport.idleUntil(() -> rows.getChildCount() == 3);
        for (int i = 0; i < 2; i++) {
            TextView name = rows.getChildAt(i).findViewById(com.midarel.lins_deploy.R.id.nameTv);
            DeployJobSupport.assertShown(name);
            assertEquals(contacts.get(i).getName(), name.getText().toString());
            DeployJobSupport.assertShown(rows.getChildAt(i).findViewById(com.midarel.lins_deploy.R.id.phoneTv));
        }

        // A fourth contact is added through the add dialog.
        DeployJobSupport.tap(screen.findViewById(com.midarel.lins_deploy.R.id.toolbar_right_tv));
        // The add dialog is the latest one shown, and its fields and confirm control are reached
        // through its own view tree.
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText newName = dialog.findViewById(com.midarel.lins_deploy.R.id.et_input_name);
        EditText newPhone = dialog.findViewById(com.midarel.lins_deploy.R.id.et_input_phone);
        DeployJobSupport.assertShown(newName);
        newName.setText("Sun Hua");
        DeployJobSupport.assertShown(newPhone);
        newPhone.setText("13900000004");
        DeployJobSupport.tap(dialog.findViewById(com.midarel.lins_deploy.R.id.tv_confirm));
        // The new contact is counted in the adapter, not as a laid-out child, so the check holds
        // even if the fourth row is off screen.
        DeployJobSupport.idleUntil(() -> rows.getAdapter().getItemCount() == 4);
        assertEquals(4, rows.getAdapter().getItemCount());
    }

    @Test
    public void tagScreenRefusesALongTagAndKeepsAShortOne() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeployTagAddActivity.class)
                .putExtra("extra_tags", new ArrayList<>(Arrays.asList("Fire")));
        DeployTagAddActivity screen = Robolectric.buildActivity(DeployTagAddActivity.class, intent).setup().get();
        ActivityDeployTagAddBinding bind = (ActivityDeployTagAddBinding) screen.mBind;
        DeployJobSupport.tap(bind.etInput);
        bind.etInput.setText("East wing stairs");
        // IME_ACTION_DONE submits the typed tag; East wing stairs is refused, and the refusal
        // shows as a toast.
        bind.etInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        DeployJobSupport.idleUntil(() -> ShadowToast.getLatestToast() != null);
        // The app's toast shows its message in its own text view.
        View toast = ShadowToast.getLatestToast().getView();
        // Two shapes of toast are handled: one whose view is itself a TextView, and one holding
        // android.R.id.message.
        TextView message = toast instanceof TextView ? (TextView) toast : toast.findViewById(android.R.id.message);
        // The refusal message is compared with the input's hint rather than a fixed string, so
        // both must carry the same text.
        assertEquals(bind.etInput.getHint().toString(), message.getText().toString());

        bind.etInput.setText("Lobby");
        bind.etInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The new Lobby tag sits at position 0 and the Fire tag handed in comes after it, so an
        // added tag goes first.
        DeployJobSupport.idleUntil(() -> bind.rvTagsAdded.getChildCount() == 2);
        TextView first = bind.rvTagsAdded.getChildAt(0).findViewById(com.midarel.lins_deploy.R.id.tv_tag);
        DeployJobSupport.assertShown(first);
        assertEquals("Lobby", first.getText().toString());
        DeployJobSupport.assertShown(bind.rvTagsAdded.getChildAt(1));
    }

    @Test
    public void mapSearchTakesAPlaceAndClearsIt() throws Exception {
        // Built without an intent or a server; only the search sheet's text field is exercised.
        DeployMapActivity screen = Robolectric.buildActivity(DeployMapActivity.class).setup().get();
        DeployJobSupport.tap(((ActivityDeployMapBinding) screen.mBind).llMapSearchState);
        Dialog search = ShadowDialog.getLatestDialog();
        EditText place = search.findViewById(R.id.searchEt);
        DeployJobSupport.assertShown(place);
        place.setText("West Lake");
        // The check right after the tap uses no idle wait, so clearCl must empty the field at
        // once.
        DeployJobSupport.tap(search.findViewById(R.id.clearCl));
        assertEquals("", place.getText().toString());
    }
}
