/*
 * Opens the movement-tracking screen for person-1, waits until the capture count reads 4, and
 * checks that the capture query carried the person id. It then taps the map where the lobby
 * camera's coordinates project on screen. Last, it waits for the trace list dialog titled with
 * that camera, which must list two captures. title returns null for any other dialog or one not
 * showing, so the wait simply keeps polling.
 */
package com.midarel.lingsi.cameras;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.midarel.lingsi.R;
import com.midarel.lingsi.ui.activity.MovementTrackingActivity;
import com.midarel.lins_deploy.LinsDeployApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.PlatformServer;

/**
 * J44: a person's track over the last 30 days: the screen asks the server for the person's
 * captures, counts them, and a tap on the lobby camera's point on the map lists the two captures
 * taken there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MovementTrackingTest {

    private PlatformServer server;

    @Before
    public void startServer() throws Exception {
        server = CameraTestSupport.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void drawsThePersonsTrack() throws Exception {
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), MovementTrackingActivity.class)
                .putExtra("extra_person_id", "person-1")
                .putExtra("extra_time_desc", 2);
        MovementTrackingActivity screen = Robolectric.buildActivity(MovementTrackingActivity.class, open).setup().get();
        TextView count = screen.getMBind().tvCount;
        // The count appears only after the capture query returns, so it is waited on.
        // contentEquals compares the label's CharSequence as it stands.
        CameraTestSupport.idleUntil(() -> "4".contentEquals(count.getText()));

        assertEquals("person-1", CameraTestSupport.last(server, "POST camera/api/daas/v1/face/queryFaces")
                .body.getAsJsonObject().get("personId").getAsString());
        // The prefix and the number are separate views, so the shown total is checked as their
        // concatenation.
        assertEquals("共 4", screen.getMBind().tvFirstByte.getText().toString() + count.getText());

        MapView map = screen.getMBind().mvContent;
        // The map's projection turns the lobby camera's coordinates into screen pixels, so the tap
        // lands on that point wherever the map is positioned. This needs the map to have been laid
        // out during setup.
        Point lobby = map.getMap().getProjection().toScreenLocation(new LatLng(22.5431, 113.9345));
        long now = SystemClock.uptimeMillis();
        // A down and then an up at the same point, 50 ms apart, form a tap rather than a drag.
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, lobby.x, lobby.y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, lobby.x, lobby.y, 0));
        CameraTestSupport.idleUntil(() -> "Lobby camera".equals(title(ShadowDialog.getLatestDialog())));

        Dialog list = ShadowDialog.getLatestDialog();
        assertEquals("Lobby camera", title(list));
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.rv_content)).getAdapter().getItemCount());
    }

    /** The title of the trace list dialog, or null for any other dialog. */
    private static String title(Dialog dialog) {
        // A null, hidden, or title-less dialog all yield null, so the caller's comparison stays
        // false until the right dialog is up.
        TextView title = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.tv_title);
        return title == null ? null : title.getText().toString();
    }
}
