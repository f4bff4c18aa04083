/*
 * Builds a batch of image compressions. launch() snapshots the loaded paths and starts one thread
 * per path. Each thread runs compress() and posts onStart, onSuccess or onError to the listener
 * through a main-looper Handler. compress() first decides whether to skip, then decodes with a
 * power-of-two sample size, rotates by EXIF, optionally adds a watermark, and writes a JPEG into a
 * cache subfolder.
 */
package com.midarel.common.widgets.uploadPhotoUtil.luban

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.os.Handler
import android.os.Looper
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.utils.joinWaterImage
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlin.concurrent.thread

/**
 * Image compression before upload:
 * Luban.with(context).ignoreBy(kb).load(path).filter { ... }.setCompressListener(l).launch().
 * Each loaded picture is compressed on a worker thread into a JPEG in the app's cache (longest
 * side at most 1920px, quality 60, turned upright by its EXIF orientation); with setHasWater(true)
 * the user's nickname is stamped over it as a watermark first. Pictures no larger than ignoreBy
 * kilobytes, and pictures the filter turns down, are handed back as they are (a watermark request
 * still compresses them). The listener is called on the main thread.
 */
class Luban private constructor() {

    companion object {
        private const val MAX_SIDE = 1920
        private const val QUALITY = 60
        private const val CACHE_DIR = "luban_disk_cache"

        @JvmStatic
        fun with(context: Context): Builder = Builder(context)
    }

    class Builder internal constructor(context: Context) {
        /**
         * The application context is kept here because compress() uses it on worker threads after
         * launch() has returned.
         */
        private val mContext: Context = context.applicationContext ?: context
        private val mHandler = Handler(Looper.getMainLooper())
        private val mPaths = ArrayList<String>()
        /**
         * The limit is compared in bytes: the default of 100 means files of up to 102400 bytes are
         * returned unchanged.
         */
        private var mIgnoreSizeKb = 100
        private var mHasWater = false
        private var mPredicate: ((String) -> Boolean)? = null
        private var mListener: OnCompressListener? = null

        /** Pictures of at most this many kilobytes are not compressed. */
        fun ignoreBy(sizeKb: Int): Builder {
            mIgnoreSizeKb = sizeKb
            return this
        }

        fun setHasWater(hasWater: Boolean): Builder {
            mHasWater = hasWater
            return this
        }

        fun load(path: String?): Builder {
            if (path != null) {
                mPaths.add(path)
            }
            return this
        }

        /** Decides per path whether the picture is compressed (true) or handed back as it is. */
        fun filter(predicate: (String) -> Boolean): Builder {
            mPredicate = predicate
            return this
        }

        fun setCompressListener(listener: OnCompressListener?): Builder {
            mListener = listener
            return this
        }

        fun launch() {
            // The loop works on a copy, so paths loaded after launch() are not seen by it.
            val paths = ArrayList(mPaths)
            for (path in paths) {
                mHandler.post { mListener?.onStart() }
                // The threads run in parallel, so with several paths the onSuccess calls can
                // arrive in any order.
                thread(name = "luban-compress") {
                    try {
                        val result = compress(path)
                        mHandler.post { mListener?.onSuccess(result) }
                    } catch (e: Throwable) {
                        mHandler.post { mListener?.onError(e) }
                    }
                }
            }
        }

        private fun compress(path: String): File {
            val source = File(path)
            // A missing path or a directory throws here and reaches the listener as onError.
            if (!source.isFile) {
                throw FileNotFoundException(path)
            }
            // A null predicate counts as permission to compress. A watermark request skips both
            // this check and the size check.
            if (!mHasWater && mPredicate?.invoke(path) == false) {
                return source
            }
            if (!mHasWater && source.length() <= mIgnoreSizeKb * 1024L) {
                return source
            }
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(path, bounds)
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                throw IOException("not a picture: $path")
            }
            var sampleSize = 1
            // The sample size doubles until the longest side fits. A 4000x3000 picture stops at
            // sampleSize 4 and decodes to about 1000x750.
            while (maxOf(bounds.outWidth, bounds.outHeight) / sampleSize > MAX_SIDE) {
                sampleSize *= 2
            }
            var bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sampleSize })
                    ?: throw IOException("cannot decode $path")
            bitmap = rotateUpright(path, bitmap)
            if (mHasWater) {
                // With no stored user info, the watermark text is empty.
                val text = PreferenceManager.getUserInfo()?.nickname ?: ""
                val marked = joinWaterImage(mContext, bitmap.width, bitmap.height, text, bitmap)
                // joinWaterImage may hand back the same bitmap, so the original is recycled only
                // when a distinct bitmap replaces it.
                if (marked !== bitmap) {
                    bitmap.recycle()
                    bitmap = marked
                }
            }
            val dir = File(mContext.cacheDir, CACHE_DIR)
            if (!dir.exists() && !dir.mkdirs()) {
                throw IOException("cannot create $dir")
            }
            // Current milliseconds plus a random 0–999 suffix make it unlikely that names from
            // parallel threads collide.
            val target = File(dir, "${System.currentTimeMillis()}_${(Math.random() * 1000).toInt()}.jpg")
            FileOutputStream(target).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out)
            }
            bitmap.recycle()
            return target
        }

        private fun rotateUpright(path: String, bitmap: Bitmap): Bitmap {
            val degrees = try {
                // Only the three pure rotations are handled; mirrored and transverse orientations
                // are left as decoded.
                when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270
                    else -> 0
                }
            } catch (e: IOException) {
                // An unreadable EXIF block means no rotation.
                0
            }
            if (degrees == 0) return bitmap
            val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height,
                    Matrix().apply { postRotate(degrees.toFloat()) }, true)
            // createBitmap can return its source bitmap, which must not be recycled in that case.
            if (rotated !== bitmap) {
                bitmap.recycle()
            }
            return rotated
        }
    }
}
