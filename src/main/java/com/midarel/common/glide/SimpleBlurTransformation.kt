package com.midarel.common.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Glide transformation that blurs the whole picture, for blurred backdrops behind a photo.
 * radius is the blur radius in pixels of the source picture. The blur runs on a quarter-size copy
 * (the result is soft anyway), so the returned bitmap is a quarter of the source size and the
 * ImageView scales it up.
 */
class SimpleBlurTransformation(context: Context, private val radius: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The size ignores outWidth and outHeight. For example, 1080×720 gives a 270×180 result,
        // and max(1, …) stops a tiny source from reaching zero.
        val width = max(1, toTransform.width / SAMPLING)
        val height = max(1, toTransform.height / SAMPLING)
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.scale(width / toTransform.width.toFloat(), height / toTransform.height.toFloat())
        canvas.drawBitmap(toTransform, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
        // Releases the result from the canvas before it is blurred and returned.
        canvas.setBitmap(null)
        // For example, a radius of 10 becomes 2.5, which roundToInt turns into 3 on the small
        // copy. Radii under 2 still blur by 1.
        blurBitmapInPlace(result, max(1, (radius / SAMPLING.toFloat()).roundToInt()))
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // A radius of 25 gives the key "…SimpleBlurTransformation.25", so each radius is cached
        // separately.
        messageDigest.update((ID + radius).toByteArray(Key.CHARSET))
    }

    override fun equals(other: Any?): Boolean = other is SimpleBlurTransformation && other.radius == radius

    override fun hashCode(): Int = ID.hashCode() + radius * 1000

    companion object {
        private const val ID = "com.midarel.common.glide.SimpleBlurTransformation."
        private const val SAMPLING = 4
    }
}

/**
 * Blurs bitmap in place with three passes of a box blur of the given radius (horizontal, then
 * vertical), which comes close to a Gaussian blur. Edges repeat their outermost pixel.
 */
internal fun blurBitmapInPlace(bitmap: Bitmap, radius: Int) {
    val width = bitmap.width
    val height = bitmap.height
    // Radius 0 or an empty bitmap leaves the pixels as they are.
    if (radius < 1 || width < 1 || height < 1) {
        return
    }
    // This is a full copy of the pixels, 4 bytes each: a 270×180 bitmap takes about 194 KB.
    val pixels = IntArray(width * height)
    bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
    // One buffer serves both directions, so it must fit the longer of a row or a column.
    val buffer = IntArray(max(width, height))
    repeat(3) {
        for (y in 0 until height) {
            // Rows start at y * width and step by 1. Columns below start at x and step by width.
            boxBlurLine(pixels, y * width, 1, width, radius, buffer)
        }
        for (x in 0 until width) {
            boxBlurLine(pixels, x, width, height, radius, buffer)
        }
    }
    bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
}

/**
 * One box-blur pass over count pixels starting at start, step apart, with a running sum per
 * channel.
 */
private fun boxBlurLine(pixels: IntArray, start: Int, step: Int, count: Int, radius: Int, buffer: IntArray) {
    // For example, radius 2 gives a window of 5 pixels.
    val window = radius * 2 + 1
    var a = 0
    var r = 0
    var g = 0
    var b = 0
    // Clamped indexes make the window before the first pixel repeat pixel 0. With radius 2, it
    // counts pixel 0 three times.
    for (i in -radius..radius) {
        val p = pixels[start + i.coerceIn(0, count - 1) * step]
        // ushr keeps the alpha byte from being sign-extended, since opaque pixels are negative
        // ints.
        a += p ushr 24
        r += (p shr 16) and 0xFF
        g += (p shr 8) and 0xFF
        b += p and 0xFF
    }
    for (i in 0 until count) {
        // Integer division truncates toward zero. A channel sum is at most 255 × window, which
        // fits in an Int for any usable radius.
        buffer[i] = ((a / window) shl 24) or ((r / window) shl 16) or ((g / window) shl 8) or (b / window)
        // This slides the window for the next i: the pixel at i - radius leaves and the pixel at i
        // + radius + 1 enters. Both are clamped to the line, so edges repeat.
        val outPixel = pixels[start + (i - radius).coerceIn(0, count - 1) * step]
        val inPixel = pixels[start + (i + radius + 1).coerceIn(0, count - 1) * step]
        a += (inPixel ushr 24) - (outPixel ushr 24)
        r += ((inPixel shr 16) and 0xFF) - ((outPixel shr 16) and 0xFF)
        g += ((inPixel shr 8) and 0xFF) - ((outPixel shr 8) and 0xFF)
        b += (inPixel and 0xFF) - (outPixel and 0xFF)
    }
    // Results are written only after the whole line is summed, so that the window always reads
    // unblurred pixels.
    for (i in 0 until count) {
        pixels[start + i * step] = buffer[i]
    }
}
