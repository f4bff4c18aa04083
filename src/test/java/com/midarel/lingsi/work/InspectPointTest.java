package com.midarel.lingsi.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.amap.api.location.AMapLocationClient;
import com.google.gson.JsonObject;
import com.midarel.common.base.BaseApplication;
import com.midarel.common.base.CaptureActivity;
import com.midarel.common.base.ImageVideoBean;
import com.midarel.lingsi.R;
import com.midarel.lingsi.start.RoutedLinsDeployApp;
import com.midarel.lingsi.ui.activity.EleCheckExeDetailActivity;
import com.midarel.lingsi.ui.activity.EleCheckIntroduceActivity;
import com.midarel.lingsi.ui.activity.ScanNfcActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.PlatformServer;

/**
 * J72: with location allowed and GPS on, the user signs in to the deploy app's main screen, which
 * starts the app's location client; the point's NFC card is read on the scan screen (the tag
 * reaches the screen as the system hands it on), which opens the point to inspect and its check
 * instructions; the point is submitted with where the phone is, and the server gets its result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RoutedLinsDeployApp.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InspectPointTest {

    private PlatformServer server;

    @After
    public void stopServer() {
        // The server stays null if startServer throws, so only a started one is stopped.
        if (server != null) server.stop();
    }

    @Test
    public void cardOpensThePointAndItsInstructions() throws Exception {
        server = WorkSupport.startServer();
        Context app = ApplicationProvider.getApplicationContext();
        // Location permission and GPS are set before the main screen opens, since it starts the
        // location client that gives the fix at submit.
        shadowOf((android.app.Application) app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        WorkSupport.signedInMain(server);
        Intent start = new Intent(ApplicationProvider.getApplicationContext(), ScanNfcActivity.class)
                .putExtra("extra_ele_check_task_id", "task1")
                .putExtra("extra_come_from", "ele")
                .putExtra("extra_default_tab", 1);
        ActivityController<ScanNfcActivity> scan = Robolectric.buildActivity(ScanNfcActivity.class, start).setup();
        WorkSupport.assertShown(((TextView) scan.get().findViewById(R.id.titleTv)));
        assertEquals("开始巡检", ((TextView) scan.get().findViewById(R.id.titleTv)).getText().toString());

        NdefMessage card = new NdefMessage(NdefRecord.createTextRecord("en", "NFC0001"));
        // newIntent hands the tag to the scan screen that is already running, as a system NFC
        // dispatch does.
        scan.newIntent(new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED)
                .putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new Parcelable[]{card}));
        WorkSupport.idleUntil(() -> !server.requests("GET", "fire/v1/inspectionAppTask/taskDetail/task1").isEmpty());
        // The task detail call goes out before the point screen is started, so the two waits come
        // in this order.
        WorkSupport.idleUntil(() -> shadowOf(scan.get()).peekNextStartedActivity() != null);
        // The text of the card is sent as nfcCode to the detail of task1.
        assertEquals("NFC0001", server.requests("GET", "fire/v1/inspectionAppTask/taskDetail/task1").get(0).query.get("nfcCode"));
        // The peek above only waited for the start; this consumes it.
        Intent point = shadowOf(scan.get()).getNextStartedActivity();
        assertNotNull("the card opened nothing", point);
        assertEquals(EleCheckExeDetailActivity.class.getName(), point.getComponent().getClassName());

        EleCheckExeDetailActivity exe = Robolectric.buildActivity(EleCheckExeDetailActivity.class, point).setup().get();
        WorkSupport.assertShown(((TextView) exe.findViewById(R.id.tvName)));
        assertEquals("Extinguisher B1", ((TextView) exe.findViewById(R.id.tvName)).getText().toString());
        WorkSupport.assertShown(((TextView) exe.findViewById(R.id.tvArea)));
        assertEquals("Building B / Floor 1", ((TextView) exe.findViewById(R.id.tvArea)).getText().toString());
        // Marking the point abnormal must show its reason field. Normal is picked again before
        // submit.
        WorkSupport.tap(exe.findViewById(R.id.unnormalRb));
        WorkSupport.assertShown(exe.findViewById(R.id.unnormalEt));

        WorkSupport.tap(exe.findViewById(R.id.checkDesTv));
        // This consumes the instructions start, so the capture screen is the next one looked for.
        Intent how = shadowOf(exe).getNextStartedActivity();
        assertNotNull("the instructions opened nothing", how);
        assertEquals(EleCheckIntroduceActivity.class.getName(), how.getComponent().getClassName());
        EleCheckIntroduceActivity introduce = Robolectric.buildActivity(EleCheckIntroduceActivity.class, how).setup().get();
        WorkSupport.idleUntil(() -> !server.requests("GET", "fire/v1/inspectionType/detail/1").isEmpty());
        WorkSupport.advance(100);
        // The server has the call; its answer may still be on its way to the screen.
        WorkSupport.idleUntil(() -> ((TextView) introduce.findViewById(R.id.tv_description)).length() > 0);
        assertEquals("Check the pressure gauge is in the green band and the seal is intact.",
                ((TextView) introduce.findViewById(R.id.tv_description)).getText().toString());

        // A photo of the point from the capture screen fills the first slot (submit needs one).
        shadowOf((android.app.Application) app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        WorkSupport.tap(exe.findViewById(R.id.normalRb));
        RecyclerView media = exe.findViewById(R.id.imageVideoRv);
        WorkSupport.tap(WorkSupport.row(media, 0).itemView.findViewById(R.id.addIv));
        // It opens once the camera permission check has answered; the screens started before come first.
        Intent capture = WorkSupport.startedScreen(exe, CaptureActivity.class);
        assertNotNull("the add slot opened no capture screen", capture);
        ImageVideoBean photo = new ImageVideoBean(WorkSupport.photo((android.app.Application) app, "point").getAbsolutePath(), false);
        // The photo comes back under result_data and fills one slot, so files holds one entry.
        shadowOf(exe).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("result_data", photo));

        // The phone's GPS gives the app's location client (started by the deploy app's main
        // screen) a fix; submitting the point as found normal sends it with the result.
        AMapLocationClient client = givePhoneFix(locationManager);
        // The fix is in the client before submit, because the submit sends the client's location.
        WorkSupport.tap(exe.findViewById(R.id.submit));
        WorkSupport.idleUntil(() -> !server.requests("PUT", "fire/v1/inspectionAppTask/pt1").isEmpty());
        // The client is stopped only after the request is seen, so no later fix arrives after the
        // test.
        client.stopLocation();
        JsonObject sent = server.requests("PUT", "fire/v1/inspectionAppTask/pt1").get(0).body.getAsJsonObject();
        // Result 1 follows from the normal button, tapped last.
        assertEquals(1, sent.get("result").getAsInt());
        // lnglat lists longitude first: 120.14, then 30.27, each within 0.01.
        assertEquals(120.14, sent.getAsJsonArray("lnglat").get(0).getAsDouble(), 0.01);
        assertEquals(30.27, sent.getAsJsonArray("lnglat").get(1).getAsDouble(), 0.01);
        assertEquals(1, sent.getAsJsonArray("files").size());
    }

    /** A GPS fix as a phone's receiver reports it (satellites, altitude, speed), until the client has it. */
    private static AMapLocationClient givePhoneFix(LocationManager locationManager) throws InterruptedException {
        // This is the client the main screen started in signedInMain.
        AMapLocationClient client = BaseApplication.getInstance().mLocationClient;
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.27);
        fix.setLongitude(120.14);
        fix.setAltitude(12);
        fix.setSpeed(0.4f);
        fix.setBearing(90);
        fix.setAccuracy(5);
        Bundle extras = new Bundle();
        extras.putInt("satellites", 9);
        fix.setExtras(extras);
        // Each try stamps the fix with the current wall and elapsed time, and sends it again until
        // the client reports a last location.
        WorkSupport.runUntil(() -> {
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(locationManager).simulateLocation(fix);
            return client.getLastKnownLocation() != null;
        });
        // The test fails here, not at submit, if no fix got through.
        assertNotNull("the location client took no fix", client.getLastKnownLocation());
        return client;
    }
}
