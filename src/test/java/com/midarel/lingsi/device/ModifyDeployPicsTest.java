package com.midarel.lingsi.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.midarel.common.server.bean.DeployInfoOrigin;
import com.midarel.lingsi.databinding.ActivityModifyDeployPicsBinding;
import com.midarel.lingsi.model.DeployPicInfoBean;
import com.midarel.lingsi.ui.activity.ModifyDeployPicsActivity;
import com.midarel.lins_deploy.LinsDeployApp;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.PlatformServer;

/**
 * J24: editing a sensor's deploy photos. With the required photos in place, removing one of the
 * other photos enables Save, and Save sends the photos that are left as the deploy's images.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class)
public class ModifyDeployPicsTest {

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
            bean.getOtherList().add(server.baseUrl() + "files/logo.png?other=1");
            bean.getOtherList().add(server.baseUrl() + "files/banner.png?other=2");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyDeployPicsActivity.class)
                    .putExtra("extra_deploy_picInfo_bean", bean);
            ModifyDeployPicsActivity screen = Robolectric.buildActivity(ModifyDeployPicsActivity.class, intent).setup().get();
            ActivityModifyDeployPicsBinding bind = (ActivityModifyDeployPicsBinding) screen.mBind;
            assertFalse("nothing changed yet", bind.tvConfirm.isEnabled());

            bind.rvOtherPic.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
            bind.rvOtherPic.layout(0, 0, 1080, 400);
            RecyclerView.ViewHolder first = bind.rvOtherPic.findViewHolderForAdapterPosition(0);
            assertNotNull(first);
            DeviceJobSupport.assertShown(first.itemView);
            DeviceJobSupport.tap(first.itemView.findViewById(com.midarel.common.R.id.iv_device_del));
            assertTrue(bind.tvConfirm.isEnabled());

            DeviceJobSupport.tap(bind.tvConfirm);
            DeviceJobSupport.idleUntil(() -> !server.requests("PUT", "mobile/v1/mobile/devices/SD1000000001/deployInfo").isEmpty());
            List<PlatformServer.Request> sent = server.requests("PUT", "mobile/v1/mobile/devices/SD1000000001/deployInfo");
            assertEquals(1, sent.size());
            JsonObject body = sent.get(0).body.getAsJsonObject();
            assertEquals(server.baseUrl() + "files/logo.png", body.getAsJsonObject("images").get("deviceImg").getAsString());
            assertEquals(server.baseUrl() + "files/banner.png", body.getAsJsonObject("images").get("envImg").getAsString());
            assertEquals(1, body.getAsJsonArray("otherImages").size());
            assertEquals(server.baseUrl() + "files/banner.png?other=2", body.getAsJsonArray("otherImages").get(0).getAsString());
        } finally {
            server.stop();
        }
    }
}
