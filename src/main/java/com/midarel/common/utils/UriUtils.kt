/*
 * Turns a Uri into a readable file path. File uris and uris with no scheme give their path
 * directly. Content uris first try the media store's data column, and if that is absent or names a
 * missing file, their bytes are copied into the app cache under the name from queryDisplayName.
 * Every query swallows exceptions and yields null.
 */
package com.midarel.common.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import java.io.File

object UriUtils {

    /**
     * A file path for the uri: the path itself for file uris, the media store's file path for
     * content uris that have one, and otherwise a copy of the content in the cache directory.
     * Null when the content cannot be read.
     */
    @JvmStatic
    fun getPathForUri(context: Context, uri: Uri?): String? {
        if (uri == null) {
            return null
        }
        if (uri.scheme == null || ContentResolver.SCHEME_FILE == uri.scheme) {
            return uri.path
        }
        if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            // The data column can be absent or point at a file that no longer exists, so the path
            // is returned only after File.exists(). In any other case the content is copied.
            queryDataColumn(context, uri)?.let { path ->
                if (File(path).exists()) {
                    return path
                }
            }
            return copyToCache(context, uri)
        }
        return null
    }

    @Suppress("DEPRECATION")
    private fun queryDataColumn(context: Context, uri: Uri): String? {
        return try {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
                val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                // getColumnIndex returns -1 when the provider lacks the column, and moveToFirst is
                // false on an empty cursor; both give null.
                if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
            }
        } catch (e: Exception) {
            null
        }
    }

    private fun copyToCache(context: Context, uri: Uri): String? {
        return try {
            // File(it).name keeps only the last path segment, so the copy stays inside cacheDir.
            // An empty, "." or ".." name falls back to the current time in milliseconds, and a
            // later copy with the same name overwrites the earlier one.
            val name = queryDisplayName(context, uri)?.let { File(it).name }
                ?.takeIf { it.isNotEmpty() && it != "." && it != ".." } ?: "${System.currentTimeMillis()}"
            val file = File(context.cacheDir, name)
            // A provider that returns no stream makes the whole lookup return null.
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { stream ->
                file.outputStream().use { stream.copyTo(it) }
            }
            file.absolutePath
        } catch (e: Exception) {
            null
        }
    }

    private fun queryDisplayName(context: Context, uri: Uri): String? {
        return try {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
            }
        } catch (e: Exception) {
            null
        }
    }
}
