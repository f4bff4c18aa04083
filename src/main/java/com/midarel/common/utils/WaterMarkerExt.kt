package com.midarel.common.utils

import android.content.Context
import android.graphics.Bitmap

/**
 * Bitmap.getWaterMarkerBitmap with the default text size and spacings, for a listener given as
 * the last (trailing) argument.
 */
fun Bitmap.getWaterMarkerBitmap(context: Context, waterMarkerString: String, listener: (bitmap: Bitmap) -> Unit) {
    // The defaults are text size 17sp, text spacing 30dp and line spacing 32dp, in the order the
    // full form takes them.
    getWaterMarkerBitmap(context, waterMarkerString, listener, 17f, 30f, 32f)
}

/**
 * Bitmap.getWaterMarkerBitmap called with the bitmap as the first argument.
 */
@JvmName("getWaterMarkerBitmapOf")
fun getWaterMarkerBitmap(bitmap: Bitmap, context: Context, waterMarkerString: String, listener: (bitmap: Bitmap) -> Unit) {
    // The JVM name differs because the extension above compiles to a static method with this same
    // parameter list.
    bitmap.getWaterMarkerBitmap(context, waterMarkerString, listener)
}

/**
 * Full form for Java callers; the listener may be null.
 */
fun getWaterMarkerBitmap(
    bitmap: Bitmap,
    context: Context,
    waterMarkerString: String,
    listener: ((bitmap: Bitmap) -> Unit)?,
    textSizeSp: Float,
    textSpacingDp: Float,
    lineSpacingDp: Float,
) {
    bitmap.getWaterMarkerBitmap(context, waterMarkerString, listener, textSizeSp, textSpacingDp, lineSpacingDp)
}
