package com.midarel.common.widgets.toast;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Toast;

import com.midarel.common.databinding.ItemToastMonitorPointOperationSuccessBinding;

/**
 * Toast telling that an operation on a device succeeded (e.g. "升级成功" after a firmware upgrade),
 * centered on the screen. One at a time: showing a new one or cancelToast removes the previous.
 */
public class MidarelSuccessToast {

    private static volatile MidarelSuccessToast sInstance;
    private Toast mToast;

    private MidarelSuccessToast() {
    }

    public static MidarelSuccessToast getInstance() {
        // Double-checked locking relies on sInstance being volatile, so no thread sees a
        // half-built instance.
        if (sInstance == null) {
            synchronized (MidarelSuccessToast.class) {
                if (sInstance == null) {
                    sInstance = new MidarelSuccessToast();
                }
            }
        }
        return sInstance;
    }

    /**
     * duration is Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1).
     */
    public void showToast(Activity activity, int duration, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The previous toast is cancelled so toasts replace each other instead of queueing.
        cancelToast();
        ItemToastMonitorPointOperationSuccessBinding binding =
                ItemToastMonitorPointOperationSuccessBinding.inflate(activity.getLayoutInflater());
        binding.toastMessage.setText(message);
        binding.toastMessage.setGravity(Gravity.CENTER);
        Toast toast = new Toast(activity.getApplicationContext());
        // setView is deprecated since API 30; for apps targeting it, a custom-view toast posted
        // from the background is not shown.
        toast.setView(binding.getRoot());
        toast.setDuration(duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        mToast = toast;
        toast.show();
    }

    public void cancelToast() {
        if (mToast != null) {
            // cancel also hides a toast already on screen, not only a queued one.
            mToast.cancel();
            mToast = null;
        }
    }
}
