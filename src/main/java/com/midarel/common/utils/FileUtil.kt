package com.midarel.common.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

object FileUtil {

    /**
     * Copies the file at oldPath to newPath, replacing what is there. False when the source is
     * missing or the copy fails.
     */
    @JvmStatic
    fun copyFile(oldPath: String?, newPath: String?): Boolean {
        if (oldPath.isNullOrEmpty() || newPath.isNullOrEmpty()) {
            return false
        }
        val oldFile = File(oldPath)
        if (!oldFile.exists() || !oldFile.isFile) {
            return false
        }
        return try {
            // Creates any missing parent folders. If that fails, opening the output throws and the
            // copy returns false.
            File(newPath).parentFile?.mkdirs()
            // The use blocks close both streams even when copyTo throws. The output is truncated
            // on opening, so an existing file is replaced.
            FileInputStream(oldFile).use { input ->
                FileOutputStream(newPath).use { output ->
                    input.copyTo(output)
                }
            }
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Writes the bitmap to path as a JPEG (PNG when the path ends in .png) and returns the file,
     * or null when writing fails.
     */
    @JvmStatic
    fun savePathBitmap(path: String, bitmap: Bitmap): File? {
        val file = File(path)
        return try {
            file.parentFile?.mkdirs()
            // PNG is lossless and ignores the quality of 100.
            val format = if (path.endsWith(".png", true)) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
            FileOutputStream(file).use {
                bitmap.compress(format, 100, it)
                it.flush()
            }
            file
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The file path of a picked image (see UriUtils.getPathForUri).
     */
    @JvmStatic
    fun getImagePathFromURI(context: Context, uri: Uri?): String? = UriUtils.getPathForUri(context, uri)
}
