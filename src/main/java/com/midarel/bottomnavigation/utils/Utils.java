/*
 * Provides static helpers for screen width, theme color lookup and dp-to-pixel conversion, each
 * reading from the given Context.
 */
package com.midarel.bottomnavigation.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.WindowManager;

public class Utils {
  public static final int NO_COLOR = 0;

  private Utils() {
    // Prevent instantiation
  }

  public static int getScreenWidth(Context context) {
    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    Point size = new Point();
    // The default display's size is reported in pixels, so the width returned is in pixels.
    windowManager.getDefaultDisplay().getSize(size);
    return size.x;
  }

  public static int fetchContextColor(Context context, int attr) {
    TypedValue typedValue = new TypedValue();
    // The attribute is read from a one-entry styled array; if it holds no color, NO_COLOR (0) is
    // returned, and the TypedArray is recycled because it is a pooled object.
    TypedArray a = context.obtainStyledAttributes(typedValue.data, new int[] { attr });
    int color = a.getColor(0, NO_COLOR);
    a.recycle();
    return color;
  }

  /**
   * 将dip或dp值转换为px值，保证尺寸大小不变
   */
  public static int dp2px(Context context, float dpValue) {
    // The dp value is scaled by the display density and rounded to the nearest pixel, e.g. 8.25dp
    // at density 2.0 gives 16.5, which rounds to 17.
    int value = Math.round(TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP,dpValue, context.getResources().getDisplayMetrics()));
    return value;
  }
}
