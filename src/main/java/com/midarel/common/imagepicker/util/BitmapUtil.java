package com.midarel.common.imagepicker.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Bitmap size helpers for pictures shown full width (splash banner, video covers).
 */
public final class BitmapUtil {

    private BitmapUtil() {
    }

    /**
     * Scales bitmap by factor in both directions (1.5 makes 480x360 into 720x540). Unless
     * saveReference is true, the source is recycled once a new bitmap has been made.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float factor, boolean saveReference) {
        // A factor of 0 or less returns the source unchanged and does not recycle it.
        if (bitmap == null || factor <= 0) {
            return bitmap;
        }
        // Sizes are rounded and kept at least 1 px: 0.01 × 50 px gives 1.
        int width = Math.max(1, Math.round(bitmap.getWidth() * factor));
        int height = Math.max(1, Math.round(bitmap.getHeight() * factor));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        // createScaledBitmap can hand back the source itself when the size is unchanged, and
        // recycling it then would destroy the result.
        if (!saveReference && scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    /**
     * Widens bitmap to width by adding black bars left and right, keeping its height; a bitmap that
     * is already at least that wide is returned as it is. The source is left untouched.
     */
    public static Bitmap expandBitmapFull(Bitmap bitmap, int width) {
        if (bitmap == null || bitmap.getWidth() >= width) {
            return bitmap;
        }
        // The result is always ARGB_8888, whatever the source's config.
        Bitmap result = Bitmap.createBitmap(width, bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.BLACK);
        // The bitmap is centred: 720 px wide in 1080 gives 180 px bars on each side.
        canvas.drawBitmap(bitmap, (width - bitmap.getWidth()) / 2f, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    /**
     * Scales bitmap, keeping its proportions, to the largest size that fits in maxWidth x maxHeight
     * (smaller pictures are enlarged). A 540x960 banner with bounds 1080x2700 becomes 1080x1920.
     * A null bitmap gives null.
     */
    public static Bitmap getScaleBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
        // Null, zero-sized bitmaps and non-positive bounds return the source as it is.
        if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0
                || maxWidth <= 0 || maxHeight <= 0) {
            return bitmap;
        }
        // The smaller ratio wins: 540x960 in 1080x2700 gives min(2.0, 2.8125) = 2.0.
        float scale = Math.min(maxWidth / (float) bitmap.getWidth(), maxHeight / (float) bitmap.getHeight());
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        // When no resize is needed the source is returned, so callers may not get a new bitmap.
        if (width == bitmap.getWidth() && height == bitmap.getHeight()) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
