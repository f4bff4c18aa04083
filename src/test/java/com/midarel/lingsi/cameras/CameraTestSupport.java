package com.midarel.lingsi.cameras;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.midarel.lingsi.start.StartFlowSupport;
import com.midarel.lingsi.ui.activity.PersonalFilesIdentifyRecordListActivity;

import com.google.gson.Gson;
import com.midarel.common.server.bean.CameraConfigDetailInfo;

import org.robolectric.Robolectric;

/**
 * What the camera tests share (the few lines of start.StartFlowSupport they need): the server
 * stand-in on the sample data, reached through the app's own base-URL setting, and a main looper
 * run until a condition holds while the requests run on RxJava's io threads.
 */
final class CameraTestSupport extends StartFlowSupport {

    /**
     * Static helpers only; never instantiated.
     */
    private CameraTestSupport() {
    }

    /** The camera's settings as the server's config answer carries them (what CameraSettingPresenter passes on). */
    static CameraConfigDetailInfo config(String json) {
        // Fields missing from the JSON keep Gson's defaults, so a test passes only the keys its
        // screen reads.
        return new Gson().fromJson(json, CameraConfigDetailInfo.class);
    }

    /** Taps a record screen's "more captures" [more], scrolled into sight, and opens the capture history it starts. */
    static PersonalFilesIdentifyRecordListActivity openHistory(Activity screen, TextView more) throws InterruptedException {
        // Scrolled first so [more] is on screen before the tap.
        scrollTo(more);
        tap(more);
        // This removes the recorded Intent. A second call without a new start returns null.
        Intent next = shadowOf(screen).getNextStartedActivity();
        // Fails if "more" started any screen other than the capture history.
        assertEquals(PersonalFilesIdentifyRecordListActivity.class.getName(), next.getComponent().getClassName());
        // The history screen only exists once it is built from the recorded Intent.
        return Robolectric.buildActivity(PersonalFilesIdentifyRecordListActivity.class, next).setup().get();
    }

    /** Whether [lower] starts on screen at or below the bottom of [upper]. */
    static boolean below(View lower, View upper) {
        int[] a = new int[2];
        int[] b = new int[2];
        // Window coordinates, so both views are measured from the same origin whatever their
        // parents.
        lower.getLocationInWindow(a);
        upper.getLocationInWindow(b);
        // Example: upper at y 100 with height 50 ends at 150. Lower at 150 counts as below; lower
        // at 149 overlaps and does not.
        return a[1] >= b[1] + upper.getHeight();
    }
}
