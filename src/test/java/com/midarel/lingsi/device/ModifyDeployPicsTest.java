/*
 * Drives the deploy-photo editing screen through three flows against a local PlatformServer that
 * each test starts and stops in a finally block. Each test builds a DeployPicInfoBean for sensor
 * SD1000000001 and passes it in the intent extra. It then works the screen through its binding
 * views and checks what the server recorded: the uploadImg posts, and the PUT of deployInfo whose
 * images object and otherImages array carry the saved photo URLs. Camera and album screens are
 * never run. Their start intents are taken from the ShadowActivity record and answered with
 * receiveResult, carrying a list of ImageItem paths.
 */
package com.midarel.lingsi.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.midarel.common.imagepicker.ui.ImageGridActivity;
import com.midarel.common.model.ImageItem;
import com.midarel.common.server.bean.DeployInfoOrigin;
import com.midarel.lingsi.databinding.ActivityModifyDeployPicsBinding;
import com.midarel.lingsi.model.DeployPicInfoBean;
import com.midarel.lingsi.ui.activity.ModifyDeployPicsActivity;
import com.midarel.lins_deploy.LinsDeployApp;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import standin.PlatformServer;

/**
 * J24: editing a sensor's deploy photos. A photo taken for an empty slot (after its example) is
 * uploaded and saved with the others, and the screen closes; with the required photos in place,
 * removing one of the other photos enables Save, and Save sends the photos that are left; a gif
 * picked from the album is uploaded as it is, not recompressed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class, qualifiers = "w360dp-h640dp-xhdpi")
public class ModifyDeployPicsTest {

    /**
     * Only deviceImg is set, so the installation-site slot starts empty. A photo returned for it
     * must make Save upload once, send both image URLs and close the screen.
     */
    @Test
    public void takenPhotoIsSaved() throws Exception {
        // Stopped in the finally block, so the server does not outlive a failed assertion.
        PlatformServer server = DeviceJobSupport.startServer();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Camera and both storage permissions are granted up front, so the permission checks
            // the take-photo path runs find them already granted.
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
            // The photos go to the phone's storage, which the permission check writes to.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            // Creates the external storage directory, so files written under it have a parent to
            // go into.
            Environment.getExternalStorageDirectory().mkdirs();
            DeployPicInfoBean bean = new DeployPicInfoBean();
            bean.setSn("SD1000000001");
            bean.setCategory("smoke");
            bean.setOriginPath(DeployInfoOrigin.SensorDetail);
            // envImg is left out on purpose. That keeps the second slot empty, and Save is only
            // awaited as enabled after a photo fills it.
            bean.getRequestMap().put("deviceImg", server.baseUrl() + "files/logo.png");
            Intent intent = new Intent(app, ModifyDeployPicsActivity.class).putExtra("extra_deploy_picInfo_bean", bean);
            ModifyDeployPicsActivity screen = Robolectric.buildActivity(ModifyDeployPicsActivity.class, intent).setup().get();
            ActivityModifyDeployPicsBinding bind = (ActivityModifyDeployPicsBinding) screen.mBind;
            ShadowActivity shadow = shadowOf(screen);
            // Drains every start-for-result recorded during setup, so the later peek can only see
            // the start that take photo makes.
            while (shadow.getNextStartedActivityForResult() != null) { }

            // The empty installation-site slot shows its example first; "take photo" opens the camera.
            RecyclerView.ViewHolder slot = bind.rvPics.findViewHolderForAdapterPosition(1);
            // Adapter position 1 is the installation-site slot. findViewHolderForAdapterPosition
            // returns null when that row is not laid out, hence the message.
            assertNotNull("no installation-site slot", slot);
            DeviceJobSupport.tap(slot.itemView.findViewById(com.midarel.common.R.id.ll_pic_add));
            // getLatestDialog gives the most recently created dialog, which must be the example
            // that the slot tap opened.
            Dialog example = ShadowDialog.getLatestDialog();
            assertNotNull("no example shown", example);
            DeviceJobSupport.tap(example.findViewById(com.midarel.common.R.id.item_dialog_deploy_pic_tv_take_photo));
            // The start may come after further queued work rather than during the tap, so the test
            // waits until a start-for-result is recorded before popping it.
            DeviceJobSupport.runUntil(() -> shadow.peekNextStartedActivityForResult() != null);
            ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
            assertNotNull("the camera did not open", camera);
            assertEquals(ImageGridActivity.class.getName(), camera.intent.getComponent().getClassName());
            // ImageGridActivity serves both album and camera; the test requires TAKE set to true
            // on this take-photo path.
            assertTrue(camera.intent.getBooleanExtra("TAKE", false));
            ArrayList<ImageItem> taken = new ArrayList<>();
            ImageItem photo = new ImageItem();
            // Only the written file's absolute path goes back to the screen, wrapped in an
            // ImageItem.
            photo.path = DeviceJobSupport.photo(app, "site").getAbsolutePath();
            taken.add(photo);
            // receiveResult finds the request code recorded for this intent and delivers result
            // code 1004, with the list under extra_result_items, to the screen's result handling.
            shadow.receiveResult(camera.intent, 1004, new Intent().putExtra("extra_result_items", taken));
            // Save turns enabled once the new photo has been placed, which may take queued work,
            // hence the wait.
            DeviceJobSupport.idleUntil(() -> bind.tvConfirm.isEnabled());

            DeviceJobSupport.tap(bind.tvConfirm);
            // The screen finishes only after its save has gone through, so isFinishing is the
            // signal that the PUT has been sent.
            DeviceJobSupport.idleUntil(() -> screen.isFinishing());
            // Exactly one upload: deviceImg already holds a URL, so only the new site photo is
            // sent to uploadImg.
            assertEquals(1, server.requests("POST", "oss/v1/public/uploadImg").size());
            JsonObject body = server.requests("PUT", "mobile/v1/mobile/devices/SD1000000001/deployInfo").get(0).body.getAsJsonObject();
            // deviceImg keeps the URL the bean brought.
            assertEquals(server.baseUrl() + "files/logo.png", body.getAsJsonObject("images").get("deviceImg").getAsString());
            // The test expects the new site photo to be saved under the URL the upload answered
            // with, which here is the same files/logo.png address.
            assertEquals(server.baseUrl() + "files/logo.png", body.getAsJsonObject("images").get("envImg").getAsString());
            assertTrue("the screen stayed open", screen.isFinishing());
        } finally {
            server.stop();
        }
    }


    /**
     * Both required images are present and two other photos are listed, so nothing needs
     * uploading. Deleting the first other photo is the only change, and Save must then send only
     * the second one.
     */
    @Test
    public void removingAnOtherPhotoSavesTheRest() throws Exception {
        PlatformServer server = DeviceJobSupport.startServer();
        try {
            DeployPicInfoBean bean = new DeployPicInfoBean();
            bean.setSn("SD1000000001");
            bean.setCategory("smoke");
            bean.setOriginPath(DeployInfoOrigin.SensorDetail);
            bean.getRequestMap().put("deviceImg", server.baseUrl() + "files/logo.png");
            bean.getRequestMap().put("envImg", server.baseUrl() + "files/banner.png");
            // The query strings make the two other URLs differ even though they point at the same
            // files, so the final assertion can tell which one was kept.
            bean.getOtherList().add(server.baseUrl() + "files/logo.png?other=1");
            bean.getOtherList().add(server.baseUrl() + "files/banner.png?other=2");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyDeployPicsActivity.class)
                    .putExtra("extra_deploy_picInfo_bean", bean);
            ModifyDeployPicsActivity screen = Robolectric.buildActivity(ModifyDeployPicsActivity.class, intent).setup().get();
            ActivityModifyDeployPicsBinding bind = (ActivityModifyDeployPicsBinding) screen.mBind;
            // Save starts disabled because the photos shown still match what the bean brought.
            assertFalse("nothing changed yet", bind.tvConfirm.isEnabled());

            // The other-photos list is measured and laid out by hand at 1080 by 400 pixels.
            // Without this, its rows have no view holders and position 0 would come back null.
            bind.rvOtherPic.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
            bind.rvOtherPic.layout(0, 0, 1080, 400);
            RecyclerView.ViewHolder first = bind.rvOtherPic.findViewHolderForAdapterPosition(0);
            assertNotNull(first);
            DeviceJobSupport.assertShown(first.itemView);
            // iv_device_del is the delete control inside an other-photo row; tapping it on row 0
            // removes the ?other=1 photo.
            DeviceJobSupport.tap(first.itemView.findViewById(com.midarel.common.R.id.iv_device_del));
            // Removing a photo counts as a change, so Save turns enabled without any upload.
            assertTrue(bind.tvConfirm.isEnabled());

            DeviceJobSupport.tap(bind.tvConfirm);
            // Waits for the PUT itself rather than for the screen to finish.
            DeviceJobSupport.idleUntil(() -> !server.requests("PUT", "mobile/v1/mobile/devices/SD1000000001/deployInfo").isEmpty());
            List<PlatformServer.Request> sent = server.requests("PUT", "mobile/v1/mobile/devices/SD1000000001/deployInfo");
            // One PUT only: a single tap on Save sends a single save.
            assertEquals(1, sent.size());
            JsonObject body = sent.get(0).body.getAsJsonObject();
            assertEquals(server.baseUrl() + "files/logo.png", body.getAsJsonObject("images").get("deviceImg").getAsString());
            assertEquals(server.baseUrl() + "files/banner.png", body.getAsJsonObject("images").get("envImg").getAsString());
            // Worked through: two other photos, with the first removed, leave one entry, and it
            // must be the ?other=2 URL.
            assertEquals(1, body.getAsJsonArray("otherImages").size());
            assertEquals(server.baseUrl() + "files/banner.png?other=2", body.getAsJsonArray("otherImages").get(0).getAsString());
        } finally {
            server.stop();
        }
    }

    /**
     * A gif larger than 200 KB is picked from the album as an other photo. The test compares the
     * size reported by the upload with the file's own length on disk.
     */
    @Test
    public void gifFromAlbumIsUploadedUnchanged() throws Exception {
        PlatformServer server = DeviceJobSupport.startServer();
        try {
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            Environment.getExternalStorageDirectory().mkdirs();
            // A gif on the phone, larger than the 200 KB under which nothing is compressed anyway.
            BufferedImage image = new BufferedImage(600, 600, BufferedImage.TYPE_BYTE_INDEXED);
            // Seed 1 fills every pixel byte with noise that gif encoding cannot shrink much. The
            // fixed seed makes the file the same size on every run.
            new Random(1).nextBytes(((DataBufferByte) image.getRaster().getDataBuffer()).getData());
            File gif = new File(Environment.getExternalStorageDirectory(), "door.gif");
            ImageIO.write(image, "gif", gif);
            // 200 * 1024 is 204800 bytes. The assertion guards the premise that the file is above
            // the no-compression limit.
            assertTrue(gif.length() > 200 * 1024);
            DeployPicInfoBean bean = new DeployPicInfoBean();
            bean.setSn("SD1000000001");
            bean.setCategory("smoke");
            bean.setOriginPath(DeployInfoOrigin.SensorDetail);
            bean.getRequestMap().put("deviceImg", server.baseUrl() + "files/logo.png");
            bean.getRequestMap().put("envImg", server.baseUrl() + "files/banner.png");
            Intent intent = new Intent(app, ModifyDeployPicsActivity.class).putExtra("extra_deploy_picInfo_bean", bean);
            ModifyDeployPicsActivity screen = Robolectric.buildActivity(ModifyDeployPicsActivity.class, intent).setup().get();
            ActivityModifyDeployPicsBinding bind = (ActivityModifyDeployPicsBinding) screen.mBind;
            ShadowActivity shadow = shadowOf(screen);
            // Drains starts recorded during setup, so the later peek only sees the album start.
            while (shadow.getNextStartedActivityForResult() != null) { }

            // Other photos: the add cell offers the album, and the gif is picked there.
            bind.rvOtherPic.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
            bind.rvOtherPic.layout(0, 0, 1080, 400);
            // With no other photos yet, position 0 of the other-photos list is the add cell.
            RecyclerView.ViewHolder add = bind.rvOtherPic.findViewHolderForAdapterPosition(0);
            assertNotNull(add);
            DeviceJobSupport.tap(add.itemView.findViewById(com.midarel.common.R.id.ll_pic_add));
            ListView choices = ShadowDialog.getLatestDialog().findViewById(com.midarel.common.R.id.dialog_list);
            // assertShown checks that list row 1 is really on screen before it is clicked.
            DeviceJobSupport.assertShown(choices.getChildAt(1));
            // performItemClick is given position 1 and id 1, the same row whose view is passed.
            choices.performItemClick(choices.getChildAt(1), 1, 1);
            DeviceJobSupport.runUntil(() -> shadow.peekNextStartedActivityForResult() != null);
            ShadowActivity.IntentForResult album = shadow.getNextStartedActivityForResult();
            assertNotNull("the album did not open", album);
            assertEquals(ImageGridActivity.class.getName(), album.intent.getComponent().getClassName());
            ArrayList<ImageItem> picked = new ArrayList<>();
            ImageItem item = new ImageItem();
            item.path = gif.getAbsolutePath();
            picked.add(item);
            // The picked list carries only the gif's path; the screen reads the file from there.
            shadow.receiveResult(album.intent, 1004, new Intent().putExtra("extra_result_items", picked));
            DeviceJobSupport.idleUntil(() -> bind.tvConfirm.isEnabled());

            DeviceJobSupport.tap(bind.tvConfirm);
            DeviceJobSupport.idleUntil(() -> screen.isFinishing());
            // Exactly one upload is expected for the single picked gif.
            List<PlatformServer.Request> uploads = server.requests("POST", "oss/v1/public/uploadImg");
            assertEquals(1, uploads.size());
            // size is read from the upload body the server recorded. The test requires it to be
            // larger than the gif's length, and the message prints both numbers when it is not.
            long sent = uploads.get(0).body.getAsJsonObject().get("size").getAsLong();
            assertTrue("the gif was sent as a " + sent + "-byte upload, not as it is (" + gif.length() + " bytes)",
                    sent > gif.length());
        } finally {
            server.stop();
        }
    }
}
