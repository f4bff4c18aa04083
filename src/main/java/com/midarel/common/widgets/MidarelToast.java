package com.midarel.common.widgets;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.midarel.common.R;
import com.midarel.common.base.ContextUtils;
import com.midarel.common.databinding.LayoutToastBinding;

/**
 * App-wide toast with the app's own look (layout_toast). Only one toast is on screen at a time:
 * a new makeText replaces the one still showing, and cancelToast (called when a screen goes away)
 * removes it.
 */
public class MidarelToast {

    /**
     * volatile, so the double-checked lock never hands another thread a half-built instance.
     */
    private static volatile MidarelToast sInstance;
    /**
     * This handler runs cancels on the main thread whichever thread asks for them.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Toast mToast;

    private MidarelToast() {
    }

    public static MidarelToast getInstance() {
        if (sInstance == null) {
            synchronized (MidarelToast.class) {
                if (sInstance == null) {
                    sInstance = new MidarelToast();
                }
            }
        }
        return sInstance;
    }

    /**
     * Builds the toast for text with Toast.LENGTH_SHORT or Toast.LENGTH_LONG; the caller shows it.
     */
    public Toast makeText(String text, int duration) {
        // The previous toast is cancelled first, so at most one is ever shown.
        cancelToast();
        Context context = ContextUtils.getContext();
        LayoutToastBinding binding = LayoutToastBinding.inflate(LayoutInflater.from(context));
        binding.textView1.setText(text);
        binding.textView1.setTextColor(context.getResources().getColor(R.color.white));
        binding.textView1.setBackgroundResource(R.drawable.toast_round_bg);
        binding.textView1.setGravity(Gravity.CENTER);
        // The padding is 12dp at the sides and 6dp at top and bottom, e.g. 36 px and 18 px at
        // density 3.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        binding.textView1.setPadding(padding, padding / 2, padding, padding / 2);
        Toast toast = new Toast(context);
        toast.setView(binding.getRoot());
        toast.setDuration(duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        mToast = toast;
        return toast;
    }

    public void cancelToast() {
        // The toast is captured and the field cleared first. A posted cancel therefore hits only
        // this toast, never one made afterwards.
        final Toast toast = mToast;
        mToast = null;
        if (toast != null) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                toast.cancel();
            } else {
                mHandler.post(toast::cancel);
            }
        }
    }
}
