/*
 * Bitmap helpers for rotating around a pivot, turning a photo's EXIF orientation into degrees and
 * encoding to JPEG. A bitmap is shrunk by binary-searching the JPEG quality until the encoded
 * bytes come close to a kilobyte limit, then decoding the result.
 */
package com.midarel.common.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import java.io.ByteArrayOutputStream
import java.io.IOException

object ImageUtils {
    fun rotate(
        src: Bitmap?, degrees: Int, px: Float, py: Float,
        recycle: Boolean
    ): Bitmap? {
        if (isEmptyBitmap(src)) return null
        if (degrees == 0) return src
        val m = Matrix()
        m.setRotate(degrees.toFloat(), px, py)
        // Filtering is on for smoother rotated pixels. The output is sized to hold the rotated
        // image, so 90 degrees swaps width and height.
        val ret = Bitmap.createBitmap(src!!, 0, 0, src.width, src.height, m, true)
        // The source is recycled only when asked, and only if createBitmap returned a different
        // instance.
        if (recycle && !src.isRecycled && ret !== src) src.recycle()
        return ret
    }


    private fun isEmptyBitmap(src: Bitmap?): Boolean {
        return src == null || src.width == 0 || src.height == 0
    }

    /**
     * filePath must not be null. Orientations other than the three plain rotations, flips
     * included, give 0; a read error gives -1.
     */
    fun getRotateDegree(filePath: String?): Int {
        try {
            val exif = ExifInterface(filePath!!)
            val orientation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            return when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> {
                    90
                }
                ExifInterface.ORIENTATION_ROTATE_180 -> {
                    180
                }
                ExifInterface.ORIENTATION_ROTATE_270 -> {
                    270
                }
                else -> {
                    0
                }
            }
        } catch (ioe: IOException) {
            ioe.printStackTrace()
        }
        return -1
    }

    //将bitmap转化为ByteArray
    fun bitmapToByteArray(bitmap: Bitmap): ByteArray? {
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        return baos.toByteArray()
    }

    fun compressBitmap(bitmap: Bitmap, maxSize: Int): Bitmap {
        // This early check uses the in-memory size from getBitmapSize, not the encoded JPEG size.
        if (getBitmapSize(bitmap) <= maxSize) {
            return bitmap
        }
        val baos = ByteArrayOutputStream()
        var options = 100
        var left = 0
        var right = 100
        // Binary search over quality 0 to 100 toward maxSize KB of output. For example, maxSize
        // 200 targets 204800 bytes: if quality 50 gives 300000 bytes, right becomes 49, and if the
        // next try at quality 24 gives 150000, left becomes 25.
        while (left < right) {
            options = (left + right) / 2
            baos.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos)
            if (baos.size() == maxSize * 1024) {
                break
            } else if (baos.size() > maxSize * 1024) {
                right = options - 1
            } else {
                left = options + 1
            }
        }
        // When the last try was too large, the buffer is re-encoded at quality left before
        // decoding.
        if (right == options - 1) {
            baos.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, left, baos)
        }
        val decodeByteArray = baos.toByteArray()
        // Returns a new bitmap decoded from the JPEG bytes, so any alpha channel is lost.
        return BitmapFactory.decodeByteArray(decodeByteArray, 0, decodeByteArray.size)
    }

    fun getBitmapSize(bitmap: Bitmap): Long {
        // Kilobytes of the pixel buffer, using integer division. A 1920 by 1080 ARGB_8888 bitmap
        // is 8294400 bytes, so this gives 8100.
        return bitmap.byteCount.toLong() / 1024
    }
}
