/*
 * Stand-in for fingerprintcompat's FingerManager (com.codersun.fingerprintcompat, served only from
 * JitPack). The sensor is the platform's FingerprintManager: support is what it reports (so on a
 * host with no sensor, DEVICE_UNSUPPORTED), a check shows the app's AFingerDialog and runs
 * FingerprintManager.authenticate, and a change of the enrolled fingerprints since
 * updateFingerData is reported to the AonFingerChangeCallback instead of checking.
 */
package com.codersun.fingerprintcompat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.fingerprint.Fingerprint;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.CancellationSignal;

import androidx.fragment.app.FragmentActivity;

import java.util.List;
import java.util.TreeSet;

public class FingerManager {

    public enum SupportResult {
        DEVICE_UNSUPPORTED,
        SUPPORT_WITHOUT_DATA,
        SUPPORT
    }

    private static final String ARG_TITLE = "finger_title";
    private static final String ARG_DES = "finger_des";
    private static final String ARG_NEGATIVE_TEXT = "finger_negative_text";

    private static final String PREFS = "fingerprintcompat";
    private static final String KEY_FINGERS = "enrolled_fingers";
    private static final String DIALOG_TAG = "finger_dialog";

    private final Builder config;
    private CancellationSignal cancellationSignal;

    private FingerManager(Builder config) {
        this.config = config;
    }

    public static SupportResult checkSupport(Context context) {
        FingerprintManager manager = fingerprintManager(context);
        if (manager == null || !manager.isHardwareDetected()) {
            return SupportResult.DEVICE_UNSUPPORTED;
        }
        if (!manager.hasEnrolledFingerprints()) {
            return SupportResult.SUPPORT_WITHOUT_DATA;
        }
        return SupportResult.SUPPORT;
    }

    /**
     * Records the fingerprints enrolled now; later checks compare against this record.
     */
    public static void updateFingerData(Context context) {
        prefs(context).edit().putString(KEY_FINGERS, enrolledFingers(context)).apply();
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * Starts one check with the dialog over activity, replacing a check still running.
     */
    public void startListener(Activity activity) {
        Context context = config.application != null ? config.application : activity.getApplicationContext();
        FingerprintManager manager = fingerprintManager(context);
        if (manager == null) {
            if (config.checkCallback != null) {
                config.checkCallback.onError("no fingerprint hardware");
            }
            return;
        }
        String enrolled = enrolledFingers(context);
        String recorded = prefs(context).getString(KEY_FINGERS, null);
        if (recorded == null) {
            updateFingerData(context);
        } else if (!recorded.equals(enrolled)) {
            if (config.changeCallback != null) {
                config.changeCallback.onFingerDataChange();
            }
            return;
        }
        cancel();
        final CancellationSignal signal = new CancellationSignal();
        cancellationSignal = signal;
        final AFingerDialog dialog = config.dialog;
        if (dialog != null && activity instanceof FragmentActivity && !dialog.isAdded()) {
            Bundle args = new Bundle();
            args.putString(ARG_TITLE, config.title);
            args.putString(ARG_DES, config.des);
            args.putString(ARG_NEGATIVE_TEXT, config.negativeText);
            dialog.setArguments(args);
            dialog.onDismissWhileChecking = new Runnable() {
                @Override
                public void run() {
                    if (cancellationSignal == signal) {
                        cancel();
                        dialog.onCancelAuth();
                        if (config.checkCallback != null) {
                            config.checkCallback.onCancel();
                        }
                    }
                }
            };
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), DIALOG_TAG);
        }
        manager.authenticate(null, signal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                if (cancellationSignal != signal) {
                    return;
                }
                cancellationSignal = null;
                if (dialog != null) {
                    dialog.onDismissWhileChecking = null;
                    dialog.onSucceed();
                }
                if (config.checkCallback != null) {
                    config.checkCallback.onSucceed();
                }
            }

            @Override
            public void onAuthenticationFailed() {
                if (cancellationSignal == signal && dialog != null) {
                    dialog.onFailed();
                }
            }

            @Override
            public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                if (cancellationSignal == signal && dialog != null) {
                    dialog.onHelp(String.valueOf(helpString));
                }
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                if (cancellationSignal != signal) {
                    return;
                }
                cancellationSignal = null;
                if (dialog != null) {
                    dialog.onDismissWhileChecking = null;
                    dialog.onError(String.valueOf(errString));
                }
                if (config.checkCallback != null) {
                    config.checkCallback.onError(String.valueOf(errString));
                }
            }
        }, null);
    }

    private void cancel() {
        CancellationSignal signal = cancellationSignal;
        cancellationSignal = null;
        if (signal != null) {
            signal.cancel();
        }
    }

    private static FingerprintManager fingerprintManager(Context context) {
        return context.getSystemService(FingerprintManager.class);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The enrolled fingerprints' ids, sorted, as one string; empty with no sensor or none. */
    private static String enrolledFingers(Context context) {
        FingerprintManager manager = fingerprintManager(context);
        TreeSet<Integer> ids = new TreeSet<>();
        if (manager != null && manager.isHardwareDetected()) {
            List<Fingerprint> fingers = manager.getEnrolledFingerprints();
            if (fingers != null) {
                for (Fingerprint finger : fingers) {
                    ids.add(finger.getBiometricId());
                }
            }
        }
        return ids.toString();
    }

    public static class Builder {
        private Application application;
        private String title;
        private String des;
        private String negativeText;
        private AFingerDialog dialog;
        private SimpleFingerCheckCallback checkCallback;
        private AonFingerChangeCallback changeCallback;

        public Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDes(String des) {
            this.des = des;
            return this;
        }

        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setFingerDialogApi23(AFingerDialog dialog) {
            this.dialog = dialog;
            return this;
        }

        public Builder setFingerCheckCallback(SimpleFingerCheckCallback callback) {
            this.checkCallback = callback;
            return this;
        }

        public Builder setFingerChangeCallback(AonFingerChangeCallback callback) {
            this.changeCallback = callback;
            return this;
        }

        public FingerManager create() {
            return new FingerManager(this);
        }
    }
}
