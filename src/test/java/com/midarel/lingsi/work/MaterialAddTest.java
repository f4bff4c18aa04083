/*
 * Walks the material add flow through the screens it starts, building each one from the intent
 * recorded by the one before. The PlatformServer lives in a field, so the After method can stop it
 * even when a test fails early. addAMaterial picks a type, fills the form, then adds a tag, an NFC
 * card number, an uploaded album photo and a place posted on the EventBus. It then checks the POST
 * to fire/v1/material field by field. The second test checks that deleting the only uploaded photo
 * brings back the add cell as an insert at position 0.
 */
package com.midarel.lingsi.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.midarel.common.imagepicker.ui.ImageGridActivity;
import com.midarel.common.model.ImageItem;
import com.midarel.common.model.MapInfoModel;
import com.midarel.lingsi.R;
import com.midarel.lingsi.ui.activity.MaterialManagerTagSelectActivity;
import com.midarel.lingsi.ui.activity.MaterialManagerTypeSelectActivity;
import com.midarel.lingsi.ui.activity.MaterialsAddEditDetailActivity;
import com.midarel.lingsi.ui.activity.ScanNfcActivity;
import com.midarel.lins_deploy.LinsDeployApp;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.PlatformServer;

/**
 * J70: a fire material is added: its type picked, the form filled, a tag chosen on the tag
 * screen, its inspection card read on the NFC screen, a photo taken from the album and uploaded,
 * and the place handed back as the map screen does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MaterialAddTest {

    /**
     * Started inside each test rather than in a Before method. It is null until then, hence the
     * null check on stop.
     */
    private PlatformServer server;

    @After
    public void stopServer() {
        // Skipped when the test failed before starting the server.
        if (server != null) server.stop();
    }

    @Test
    public void addAMaterial() throws Exception {
        server = WorkSupport.startServer();
        Application app = ApplicationProvider.getApplicationContext();
        LocationManager locations = app.getSystemService(LocationManager.class);
        // Both location providers are switched on and the location permissions granted, so
        // location checks the flow runs find them available.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);

        // Declares the NFC system feature present, for code that asks the package manager before
        // offering NFC.
        shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_NFC, true);
        MaterialManagerTypeSelectActivity types = Robolectric.buildActivity(MaterialManagerTypeSelectActivity.class).setup().get();
        RecyclerView typeList = types.findViewById(R.id.rv_list);
        // The type list is filled from the server, which answers with two types.
        WorkSupport.idleUntil(() -> typeList.getAdapter().getItemCount() == 2);
        WorkSupport.advance(100);
        assertEquals(2, typeList.getAdapter().getItemCount());
        WorkSupport.advance(100);
        WorkSupport.assertShown(typeList.getChildAt(0));
        WorkSupport.assertShown(typeList.getChildAt(1));
        // Row 0's type is selected, and confirm then starts the form with it.
        WorkSupport.tap(WorkSupport.row(typeList, 0).itemView);
        WorkSupport.tap(types.findViewById(R.id.tv_confirm));
        // null here means confirm started no form.
        Intent add = shadowOf(types).getNextStartedActivity();
        assertNotNull("the type opened nothing", add);

        ActivityController<MaterialsAddEditDetailActivity> controller = Robolectric.buildActivity(MaterialsAddEditDetailActivity.class, add).setup();
        MaterialsAddEditDetailActivity form = controller.get();
        // The type's answer fills the form (this type has no custom fields: the divider above them goes).
        WorkSupport.idleUntil(() -> form.findViewById(R.id.divider2).getVisibility() == View.GONE);
        WorkSupport.advance(100);
        ((EditText) form.findViewById(R.id.materialNameEt)).setText("Extinguisher C4");
        ((EditText) form.findViewById(R.id.materialCountEt)).setText("2");
        ((EditText) form.findViewById(R.id.materialNumEt)).setText("FE-0044");

        // A tag from the tag screen.
        WorkSupport.tap(form.findViewById(R.id.tagTouchView));
        // The tag screen is built from the intent the tag touch area started.
        Intent tagsIntent = shadowOf(form).getNextStartedActivity();
        MaterialManagerTagSelectActivity tags = Robolectric.buildActivity(MaterialManagerTagSelectActivity.class, tagsIntent).setup().get();
        RecyclerView allTags = tags.findViewById(R.id.rv_tags_all);
        // Three tags come from the server.
        WorkSupport.idleUntil(() -> allTags.getAdapter().getItemCount() == 3);
        WorkSupport.advance(100);
        assertEquals(3, allTags.getAdapter().getItemCount());
        WorkSupport.advance(100);
        WorkSupport.assertShown(allTags.getChildAt(0));
        WorkSupport.assertShown(allTags.getChildAt(1));
        // The tag in row 2 is tapped; the later body check expects tags[0] to be co2.
        WorkSupport.tap(WorkSupport.row(allTags, 2).itemView.findViewById(R.id.tv_tag));
        WorkSupport.tap(tags.findViewById(R.id.tv_confirm));
        // Confirm closes the tag screen, and the tag reaches the form, as the tags field of the
        // POST later shows.
        assertTrue(tags.isFinishing());

        // The inspection card, read on the NFC screen (the tag reaches it as the system hands it on).
        WorkSupport.scrollTo(form.findViewById(R.id.checkSwitcher));
        // Turning on checkSwitcher is what later makes isInspectionPoint 1 in the body.
        WorkSupport.tap(form.findViewById(R.id.checkSwitcher));
        WorkSupport.scrollTo(form.findViewById(R.id.nfcIv));
        WorkSupport.tap(form.findViewById(R.id.nfcIv));
        Intent scanIntent = shadowOf(form).getNextStartedActivity();
        // The NFC screen is resumed first, and newIntent then delivers an NDEF_DISCOVERED intent
        // carrying one text record. This is the way a tag arrives at a resumed activity.
        ActivityController<ScanNfcActivity> scan = Robolectric.buildActivity(ScanNfcActivity.class, scanIntent).setup();
        scan.newIntent(new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED).putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES,
                new Parcelable[]{new NdefMessage(NdefRecord.createTextRecord("en", "NFC0044"))}));
        // The NFC screen finishes once it has read the card, and its text NFC0044 lands in
        // checkNumEt.
        WorkSupport.idleUntil(() -> scan.get().isFinishing());
        WorkSupport.assertShown(((EditText) form.findViewById(R.id.checkNumEt)));
        assertEquals("NFC0044", ((EditText) form.findViewById(R.id.checkNumEt)).getText().toString());

        // A photo from the album, uploaded at once.
        RecyclerView media = form.findViewById(R.id.mediaRv);
        WorkSupport.scrollTo(WorkSupport.row(media, 0).itemView.findViewById(R.id.addIv));
        WorkSupport.tap(WorkSupport.row(media, 0).itemView.findViewById(R.id.addIv));
        // find searches the dialog's view tree for its ListView, and item 1 is the one clicked.
        ListView choices = WorkSupport.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        choices.performItemClick(choices.getChildAt(1), 1, 1);
        // The screens started before (tags, NFC) are on the same record, last start first: wait
        // for the album itself, which opens once the storage permission check has answered.
        WorkSupport.idleUntil(() -> shadowOf(form).peekNextStartedActivityForResult() != null
                && ImageGridActivity.class.getName().equals(shadowOf(form).peekNextStartedActivityForResult().intent.getComponent().getClassName()));
        Intent album = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals("the album did not open", ImageGridActivity.class.getName(), album.getComponent().getClassName());
        // The file only needs to exist at a readable path for the upload, so four bytes under a
        // .png name are enough.
        File photo = File.createTempFile("extinguisher", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        ImageItem picked = new ImageItem();
        picked.path = photo.getAbsolutePath();
        // Result code 1004 with the one-item list under extra_result_items; the photo's upload
        // starts from this.
        shadowOf(form).receiveResult(album, 1004, new Intent().putExtra("extra_result_items", new ArrayList<>(Arrays.asList(picked))));
        // Waits until the upload request reaches the server.
        WorkSupport.idleUntil(() -> !server.requests("POST", "oss/v1/public/uploadFile").isEmpty());
        WorkSupport.advance(100);

        // The place, as the map screen hands it back.
        // The album was opened for a result before: its start is dropped first.
        while (shadowOf(form).getNextStartedActivity() != null) {
        }
        // Scrolled into view first, so the tap lands on a shown view.
        WorkSupport.scrollTo(form.findViewById(R.id.materialLocationTv));
        WorkSupport.tap(form.findViewById(R.id.materialLocationTv));
        // The map start may come after queued work, so the test waits for it to be recorded.
        WorkSupport.idleUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent mapIntent = shadowOf(form).getNextStartedActivity();
        assertNotNull("the place opened no map", mapIntent);
        // The map intent carries a MapInfoModel under extra_map_modify. The test edits it and
        // posts it on the default EventBus instead of running a map screen.
        MapInfoModel place = (MapInfoModel) mapIntent.getSerializableExtra("extra_map_modify");
        place.setLocation("Hall C, floor 4");
        place.setLngLat(new ArrayList<>(Arrays.asList(120.16, 30.29)));
        EventBus.getDefault().post(place);
        // The condition is true at once, so this call only lets the work already queued run,
        // including handling of the posted place.
        WorkSupport.idleUntil(() -> true);

        // The upload's answer may still be on its way.
        WorkSupport.idleUntil(() -> form.findViewById(R.id.submit).isEnabled());
        // Submit turns enabled only once every required part of the form is filled and the upload
        // has answered.
        assertTrue("submit stays disabled with the form filled", form.findViewById(R.id.submit).isEnabled());
        WorkSupport.tap(form.findViewById(R.id.submit));
        WorkSupport.idleUntil(() -> !server.requests("POST", "fire/v1/material").isEmpty());
        JsonObject body = server.requests("POST", "fire/v1/material").get(0).body.getAsJsonObject();
        assertEquals("Extinguisher C4", body.get("name").getAsString());
        // The count field's text 2 is sent as the number 2.
        assertEquals(2, body.get("amount").getAsInt());
        assertEquals("FE-0044", body.get("serialNo").getAsString());
        assertEquals("NFC0044", body.get("inspectionCardNo").getAsString());
        // 1 because checkSwitcher was turned on.
        assertEquals(1, body.get("isInspectionPoint").getAsInt());
        assertEquals("co2", body.getAsJsonArray("tags").get(0).getAsString());
        assertEquals("Hall C, floor 4", body.get("location").getAsString());
        // Compared with endsWith because the URL starts with the server's own address. The test
        // expects the upload's answer to point at files/logo.png.
        assertTrue(body.get("image").getAsString().endsWith("files/logo.png"));
        // The form closes after the POST has been answered.
        WorkSupport.idleUntil(form::isFinishing);
        assertTrue(form.isFinishing());
    }

    /**
     * Same start as addAMaterial, down to one album photo, then that photo is deleted.
     */
    @Test
    public void deletingTheOnlyPhotoBringsBackTheAddCell() throws Exception {
        server = WorkSupport.startServer();
        Application app = ApplicationProvider.getApplicationContext();
        // Only the storage permissions are needed here, since this test uses no camera, location
        // or NFC.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MaterialManagerTypeSelectActivity types = Robolectric.buildActivity(MaterialManagerTypeSelectActivity.class).setup().get();
        RecyclerView typeList = types.findViewById(R.id.rv_list);
        WorkSupport.idleUntil(() -> typeList.getAdapter().getItemCount() == 2);
        WorkSupport.advance(100);
        WorkSupport.tap(WorkSupport.row(typeList, 0).itemView);
        WorkSupport.tap(types.findViewById(R.id.tv_confirm));
        MaterialsAddEditDetailActivity form = Robolectric.buildActivity(MaterialsAddEditDetailActivity.class, shadowOf(types).getNextStartedActivity()).setup().get();
        WorkSupport.idleUntil(() -> form.findViewById(R.id.divider2).getVisibility() == View.GONE);
        WorkSupport.advance(100);

        // One photo from the album fills the form's only media cell.
        RecyclerView media = form.findViewById(R.id.mediaRv);
        WorkSupport.scrollTo(WorkSupport.row(media, 0).itemView.findViewById(R.id.addIv));
        WorkSupport.tap(WorkSupport.row(media, 0).itemView.findViewById(R.id.addIv));
        ListView choices = WorkSupport.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        choices.performItemClick(choices.getChildAt(1), 1, 1);
        // Waits until the latest start-for-result is the album, which only opens after the storage
        // permission check has answered.
        WorkSupport.idleUntil(() -> shadowOf(form).peekNextStartedActivityForResult() != null
                && ImageGridActivity.class.getName().equals(shadowOf(form).peekNextStartedActivityForResult().intent.getComponent().getClassName()));
        Intent album = shadowOf(form).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("extinguisher", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        ImageItem picked = new ImageItem();
        picked.path = photo.getAbsolutePath();
        shadowOf(form).receiveResult(album, 1004, new Intent().putExtra("extra_result_items", new ArrayList<>(Arrays.asList(picked))));
        // The photo shows once its upload has ended.
        WorkSupport.runUntil(() -> !server.requests("POST", "oss/v1/public/uploadFile").isEmpty()
                && WorkSupport.row(media, 0).itemView.findViewById(R.id.imageIv).getVisibility() == View.VISIBLE
                && WorkSupport.row(media, 0).itemView.findViewById(R.id.loadingPb).getVisibility() == View.GONE);
        // One photo leaves a single cell, since the photo has taken the add cell's place.
        assertEquals(1, media.getAdapter().getItemCount());

        // Deleting it brings the add cell back in its place.
        List<String> inserted = new ArrayList<>();
        // Registered only now, so only the changes caused by the delete are recorded.
        media.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart + "+" + itemCount);
            }
        });
        WorkSupport.scrollTo(WorkSupport.row(media, 0).itemView.findViewById(R.id.delIv));
        WorkSupport.tap(WorkSupport.row(media, 0).itemView.findViewById(R.id.delIv));
        // Lets 500 ms of delayed work run, so the removal and re-insert have finished before the
        // checks.
        WorkSupport.advance(500);
        assertEquals(1, media.getAdapter().getItemCount());
        // Worked through: one cell before the delete and one after, with a single entry 0+1. That
        // shows the add cell came back as a new row at position 0, not through a whole-list
        // refresh.
        assertEquals("the add cell came back without being added to the list", Arrays.asList("0+1"), inserted);
        WorkSupport.assertShown(WorkSupport.row(media, 0).itemView.findViewById(R.id.addIv));
    }
}
