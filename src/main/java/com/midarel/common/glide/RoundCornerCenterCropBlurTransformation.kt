/*
 * Center-crops the picture with Glide's TransformationUtils and shrinks it SAMPLING times into a
 * pooled bitmap. It blurs that copy in place with blurBitmapInPlace, scales it back to the crop
 * size, then rounds the corners. Each intermediate bitmap goes back to the pool once it is used.
 * equals, hashCode and the disk-cache key are built from both radii.
 */
package com.midarel.common.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Glide transformation for blurred list thumbnails: the picture is center-cropped to the target
 * size, blurred with blurRadius (pixels) and given rounded corners of roundingRadius (pixels).
 */
class RoundCornerCenterCropBlurTransformation(
        context: Context,
        private val roundingRadius: Int,
        private val blurRadius: Int
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        // Blurring a quarter-size copy and scaling it back gives the same softness for less work.
        val smallWidth = max(1, cropped.width / SAMPLING)
        // max(1, …) keeps at least one pixel: a 3-pixel-wide crop gives 3 / 4 = 0, raised to 1.
        val smallHeight = max(1, cropped.height / SAMPLING)
        val small = pool.get(smallWidth, smallHeight, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.FILTER_BITMAP_FLAG)
        Canvas(small).apply {
            // For a 402×300 crop the copy is 100×75, so the scale is 100/402 ≈ 0.249 by 0.25.
            scale(smallWidth / cropped.width.toFloat(), smallHeight / cropped.height.toFloat())
            drawBitmap(cropped, 0f, 0f, paint)
            // Detaches the canvas so the bitmap can later go back to the pool.
            setBitmap(null)
        }
        // The radius shrinks with the copy: blurRadius 10 gives 2.5, which rounds to 3; blurRadius
        // 1 gives 0, which is raised to 1.
        blurBitmapInPlace(small, max(1, (blurRadius / SAMPLING.toFloat()).roundToInt()))
        val blurred = pool.get(cropped.width, cropped.height, Bitmap.Config.ARGB_8888)
        Canvas(blurred).apply {
            scale(cropped.width / smallWidth.toFloat(), cropped.height / smallHeight.toFloat())
            drawBitmap(small, 0f, 0f, paint)
            setBitmap(null)
        }
        pool.put(small)
        // centerCrop may hand back the input unchanged; only a bitmap it made is pooled, never the
        // caller's.
        if (cropped !== toTransform) {
            pool.put(cropped)
        }
        val rounded = TransformationUtils.roundedCorners(pool, blurred, roundingRadius)
        // roundedCorners may also return its input; blurred is pooled only when a new bitmap
        // replaced it.
        if (rounded !== blurred) {
            pool.put(blurred)
        }
        return rounded
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // For roundingRadius 8 and blurRadius 10 the key ends in "8.10". The dot keeps pairs such
        // as 1,23 and 12,3 apart.
        messageDigest.update("$ID$roundingRadius.$blurRadius".toByteArray(Key.CHARSET))
    }

    override fun equals(other: Any?): Boolean = other is RoundCornerCenterCropBlurTransformation &&
            other.roundingRadius == roundingRadius && other.blurRadius == blurRadius

    /**
     * Equal instances share both radii, so their hash codes match.
     */
    override fun hashCode(): Int = ID.hashCode() + roundingRadius * 1000 + blurRadius

    companion object {
        private const val ID = "com.midarel.common.glide.RoundCornerCenterCropBlurTransformation."
        private const val SAMPLING = 4
    }
}
