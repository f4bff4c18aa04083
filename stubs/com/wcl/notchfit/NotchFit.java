/*
 * Stand-in for notchfit (com.wcl.notchfit.NotchFit), which no registry here serves: fits an
 * activity's window to a notched screen through the platform's display cutout API. FULL_SCREEN
 * makes the window full screen and lets it use the short edges of the cutout; once the window is
 * laid out the callback hears whether there is a cutout and its height at the top.
 */
package com.wcl.notchfit;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.wcl.notchfit.args.NotchProperty;
import com.wcl.notchfit.args.NotchScreenType;
import com.wcl.notchfit.core.OnNotchCallBack;

public final class NotchFit {

    private NotchFit() {
    }

    public static void fit(Activity activity, NotchScreenType type, final OnNotchCallBack callBack) {
        Window window = activity.getWindow();
        if (type == NotchScreenType.FULL_SCREEN) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                window.setAttributes(params);
            }
        }
        final View decor = window.getDecorView();
        decor.post(new Runnable() {
            @Override
            public void run() {
                int top = 0;
                boolean notch = false;
                // Below Android P this always reports no notch and a top height of 0, while
                // notchfit also asks vendor notch APIs on older phones.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    WindowInsets insets = decor.getRootWindowInsets();
                    DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
                    if (cutout != null) {
                        notch = true;
                        top = cutout.getSafeInsetTop();
                    }
                }
                if (callBack != null) {
                    callBack.onNotchReady(new NotchProperty(notch, top));
                }
            }
        });
    }
}
