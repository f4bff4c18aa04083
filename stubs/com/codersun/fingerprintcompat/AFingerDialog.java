/*
 * Stand-in for fingerprintcompat's AFingerDialog: the app's own dialog shown while a fingerprint
 * check runs. FingerManager reports each step of the check to it; dismissing it before the check
 * ends cancels the check.
 */
package com.codersun.fingerprintcompat;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

public abstract class AFingerDialog extends DialogFragment {

    /** Set by FingerManager while this dialog belongs to a running check. */
    Runnable onDismissWhileChecking;

    public abstract void onSucceed();

    public abstract void onFailed();

    public abstract void onHelp(String help);

    public abstract void onError(String error);

    public abstract void onCancelAuth();

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        Runnable dismissed = onDismissWhileChecking;
        onDismissWhileChecking = null;
        if (dismissed != null) {
            dismissed.run();
        }
    }
}
