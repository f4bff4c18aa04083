/*
 * One test that builds ScanErrorResultActivity from an intent holding an ErrorInfoModel under
 * extra_scan_has_deploy_error. The title and description views must show the model's two strings,
 * and the toolbar must show its own title. shownText also asserts that each view is visible, so a
 * filled but hidden view fails the test. Tapping toolbar_back must finish the screen.
 */
package com.midarel.lins_deploy.deploy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.midarel.common.model.ErrorInfoModel;
import com.midarel.lins_deploy.LinsDeployApp;
import com.midarel.lins_deploy.R;
import com.midarel.lins_deploy.ui.activity.ScanErrorResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J20: a device that is not in the project: the result screen shows what the camera screen hands
 * it when the server answers 40000002, and its back arrow closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class, qualifiers = "w360dp-h640dp-xhdpi")
public class ScanErrorResultTest {

    @Test
    public void showsWhyTheDeviceIsNotFound() {
        // The model CameraDetailActivityPresenter builds for error 40000002.
        ErrorInfoModel model = new ErrorInfoModel(R.drawable.icon_page_search_empty, "项目下未找到该设备", "设备已从该项目下移除");
        // Robolectric builds the activity with this intent, so the screen reads the model from the
        // extra key it uses.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanErrorResultActivity.class)
                .putExtra("extra_scan_has_deploy_error", model);
        ScanErrorResultActivity screen = Robolectric.buildActivity(ScanErrorResultActivity.class, intent).setup().get();

        assertEquals("项目下未找到该设备", shownText(screen, R.id.tv_scan_error_result_title));
        assertEquals("设备已从该项目下移除", shownText(screen, R.id.tv_scan_error_result_desc));
        // The model holds no toolbar text, so this title comes from the screen itself.
        assertEquals("未找到该设备", shownText(screen, R.id.toolbar_title));
        DeployJobSupport.tap(screen.findViewById(R.id.toolbar_back));
        assertTrue(screen.isFinishing());
    }

    /**
     * Asserts the view is shown before returning its text, so the text checks also cover
     * visibility.
     */
    private static String shownText(ScanErrorResultActivity screen, int id) {
        TextView view = screen.findViewById(id);
        DeployJobSupport.assertShown(view);
        return view.getText().toString();
    }
}
