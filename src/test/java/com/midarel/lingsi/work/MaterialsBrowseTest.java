/*
 * Opens the fire-material list screen, waits for its two rows, taps the first and checks that the
 * captured intent targets the material detail screen. Robolectric records that intent rather than
 * launching it, so the test builds the detail screen from it. It then waits for the material's
 * name to arrive before checking the name, code, place and amount shown.
 */
package com.midarel.lingsi.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midarel.lingsi.R;
import com.midarel.lingsi.ui.activity.MaterialManagementActivity;
import com.midarel.lingsi.ui.activity.MaterialManagerMaterialDetailActivity;
import com.midarel.lins_deploy.LinsDeployApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.PlatformServer;

/** J69: the fire materials of the project, and one material's detail opened from the list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MaterialsBrowseTest {

    private PlatformServer server;

    @After
    public void stopServer() {
        // The field is null when startServer threw before assignment.
        if (server != null) server.stop();
    }

    @Test
    public void listThenDetail() throws Exception {
        server = WorkSupport.startServer();
        MaterialManagementActivity list = Robolectric.buildActivity(MaterialManagementActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_content);
        // Waits for both materials from the server, then lets 100 ms of scheduled time pass before
        // the rows are checked.
        WorkSupport.idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        WorkSupport.advance(100);

        assertEquals(2, rows.getAdapter().getItemCount());
        WorkSupport.advance(100);
        WorkSupport.assertShown(rows.getChildAt(0));
        WorkSupport.assertShown(rows.getChildAt(1));
        WorkSupport.tap(WorkSupport.row(rows, 0).itemView);
        // getNextStartedActivity returns the intent the tap recorded, or null if the tap started
        // nothing.
        Intent open = shadowOf(list).getNextStartedActivity();
        assertNotNull("the row opened nothing", open);
        assertEquals(MaterialManagerMaterialDetailActivity.class.getName(), open.getComponent().getClassName());

        MaterialManagerMaterialDetailActivity detail = Robolectric.buildActivity(MaterialManagerMaterialDetailActivity.class, open).setup().get();
        // The server's answer reaches the screen after setup, so the wait is on the name text
        // itself rather than on the request.
        WorkSupport.idleUntil(() -> "Extinguisher B1".contentEquals(((TextView) detail.findViewById(R.id.tv_name)).getText()));
        WorkSupport.advance(100);
        WorkSupport.assertShown(((TextView) detail.findViewById(R.id.tv_name)));
        assertEquals("Extinguisher B1", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        WorkSupport.assertShown(((TextView) detail.findViewById(R.id.tv_code)));
        assertEquals("FE-0001", ((TextView) detail.findViewById(R.id.tv_code)).getText().toString());
        WorkSupport.assertShown(((TextView) detail.findViewById(R.id.tv_place)));
        assertEquals("Building B", ((TextView) detail.findViewById(R.id.tv_place)).getText().toString());
        WorkSupport.assertShown(((TextView) detail.findViewById(R.id.tv_amount)));
        // The amount is compared as the whole displayed string.
        assertEquals("4个", ((TextView) detail.findViewById(R.id.tv_amount)).getText().toString());
    }
}
