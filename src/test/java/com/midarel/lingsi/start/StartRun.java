package com.midarel.lingsi.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midarel.common.helper.PreferenceManager;
import com.midarel.lingsi.databinding.ActivityLoginBinding;
import com.midarel.lingsi.ui.activity.LoginActivity;
import com.midarel.lingsi.ui.activity.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import standin.PlatformServer;

/**
 * The start of an app as a user sees it on a fresh install: the server stand-in runs on
 * stubs/sample-data.json (reached through the app's stored base URL), the MQTT broker stand-in at
 * the app's MQTT setting; SplashActivity is launched and every screen it leads to is opened in
 * turn, as the system would. On the login screen the run agrees to the privacy terms and logs in
 * with a phone number and the SMS code, as a user does. The visible text of each screen (and of a
 * dialog on it) is printed; the last screen is written to target/start-[name].png.
 */
public final class StartRun {

    static final String PHONE = "13800000001";
    static final String SMS_CODE = "123456";
    /**
     * Caps the screens opened, so a flow that keeps moving between screens still ends.
     */
    private static final int MAX_SCREENS = 8;

    private final PrintStream out = System.out;
    private final List<Activity> screens = new ArrayList<>();

    private StartRun() {
    }

    /** Runs the start; returns the screens reached, the first being SplashActivity. */
    static List<Activity> run(String name) throws Exception {
        return new StartRun().start(name);
    }

    private List<Activity> start(String name) throws Exception {
        PlatformServer server = StartFlowSupport.startServer();
        try {
            StartFlowSupport.serveMqtt();
            out.println("== " + name + ": server stand-in at " + server.baseUrl() + " on stubs/sample-data.json");
            Activity current = Robolectric.buildActivity(SplashActivity.class).setup().get();
            show(current);
            boolean loggedIn = false;
            while (screens.size() < MAX_SCREENS) {
                Intent next = waitForNext(current);
                // When login starts nothing, the run logs in once and then waits again. A second
                // stall on login ends the run.
                if (next == null && current instanceof LoginActivity && !loggedIn) {
                    logIn((LoginActivity) current, server);
                    loggedIn = true;
                    next = waitForNext(current);
                }
                // An implicit intent (no component) also ends the run.
                if (next == null || next.getComponent() == null) break;
                @SuppressWarnings("unchecked")
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                // Built with the started intent, so the screen receives its extras.
                current = Robolectric.buildActivity(type, next).setup().get();
                show(current);
            }
            // Let the last screen load what it asks the server for before it is drawn.
            StartFlowSupport.idleUntil(() -> false);
            StartFlowSupport.advance(500);
            out.println("== " + current.getClass().getSimpleName() + " once loaded:");
            show(current);
            File png = new File("target/start-" + name + ".png");
            writePng(current, png);
            out.println("== last screen " + current.getClass().getSimpleName() + " written to " + png.getAbsolutePath());
            // Prints "none" when the server saw no request.
            out.println("== requests: " + server.requests().stream().map(r -> r.method + " " + r.path).reduce((a, b) -> a + ", " + b).orElse("none"));
            return screens;
        } finally {
            // The server is stopped even when the flow throws.
            server.stop();
        }
    }

    /**
     * Runs the looper (and its clock, past the splash's wait) until the screen starts another of
     * the app's screens; the system's own (the permission request) are passed over.
     */
    private Intent waitForNext(Activity current) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // 100 ms per turn, so the splash's 500 ms wait passes in 5 turns.
            StartFlowSupport.advance(100);
            Intent next = shadowOf(current).getNextStartedActivity();
            // Some starts are recorded on the application rather than on the activity, so both are
            // checked.
            if (next == null) next = shadowOf(current.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null && !next.getComponent().getClassName().startsWith("com.midarel.")) {
                out.println("-- (system screen " + next.getComponent().getShortClassName() + " passed over)");
                // continue skips the sleep and looks again at once.
                continue;
            }
            if (next != null) return next;
            Thread.sleep(20);
        }
        // null after 10 s of real time with no start.
        return null;
    }

    private void logIn(LoginActivity login, PlatformServer server) throws InterruptedException {
        Dialog privacy = ShadowDialog.getLatestDialog();
        // Agrees only while the dialog is showing and the terms have not been agreed yet.
        if (privacy != null && privacy.isShowing() && !PreferenceManager.INSTANCE.isAgreePrivacyAgreement()) {
            out.println("-- agree to the privacy terms");
            privacy.findViewById(com.midarel.common.R.id.tv_confirm).performClick();
        }
        ActivityLoginBinding bind = login.getMBind();
        out.println("-- phone " + PHONE + ", ask for the SMS code");
        bind.phoneEt.setText(PHONE);
        bind.verifyCodeTv.performClick();
        // The count is taken after the tap. If the code request already reached the server by
        // then, this wait runs its full 10 s.
        int before = server.requests().size();
        StartFlowSupport.idleUntil(() -> server.requests().size() > before);
        out.println("-- code " + SMS_CODE + ", agree to the terms, log in");
        bind.codeEt.setText(SMS_CODE);
        bind.protocolCl.performClick();
        bind.loginTv.performClick();
    }

    private void show(Activity activity) {
        // The same activity shown twice, as after loading, counts as one screen.
        if (!screens.contains(activity)) screens.add(activity);
        out.println("== screen " + screens.size() + ": " + activity.getClass().getName());
        List<String> lines = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), lines);
        for (String line : lines) out.println("   " + line);
        // Only the latest dialog is printed, and only while it is showing; it may belong to an
        // earlier screen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            List<String> dialogLines = new ArrayList<>();
            texts(dialog.getWindow().getDecorView(), dialogLines);
            if (!dialogLines.isEmpty()) {
                out.println("   [dialog]");
                for (String line : dialogLines) out.println("   " + line);
            }
        }
    }

    private static void texts(View view, List<String> lines) {
        // INVISIBLE and GONE views are skipped, together with all their children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty text falls back to the hint in brackets. Newlines are flattened so each view
            // prints on one line.
            if (text != null && text.toString().trim().length() > 0) lines.add(text.toString().trim().replace('\n', ' '));
            else if (((TextView) view).getHint() != null) lines.add("(" + ((TextView) view).getHint() + ")");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), lines);
        }
    }

    public static void writePng(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // 1080x1920 is used only when the window has no size yet. At xhdpi, 360x640 dp lays out as
        // 720x1280.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        // A layout pass first, so what came in since the last frame (a list's rows) is placed.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The result of mkdirs is ignored; an existing target directory is fine.
        file.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
