package com.midarel.common.imagepicker

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.midarel.common.imagepicker.view.CropImageView
import com.midarel.common.model.ImageItem
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The app-wide picture picker: the settings the applications make at start (loader, camera cell,
 * crop frame and output size, how many pictures may be chosen) and the current selection.
 *
 * Screens open ImageGridActivity with startActivityForResult: with extra "TAKE" = true it goes
 * straight to the camera, otherwise it shows the device's pictures, pre-selecting the list passed
 * as "IMAGES". It answers with result code RESULT_CODE_ITEMS (1004) and the chosen pictures as an
 * ArrayList<ImageItem> under EXTRA_RESULT_ITEMS ("extra_result_items").
 */
class ImagePicker private constructor() {

    /**
     * When this is null, the screens create a GlideImageLoader of their own.
     */
    var imageLoader: GlideImageLoader? = null
    /** Whether the picture grid starts with a "take photo" cell. */
    var isShowCamera = true
    /** Whether a single chosen picture goes through the crop frame. */
    var isCrop = false
    /** Whether a crop is saved as the rectangle around the frame (true) or in the frame's shape. */
    var isSaveRectangle = false
    /** How many pictures may be chosen; screens set it before each pick. */
    var selectLimit = 9
    /** Shape of the crop frame. */
    var style: CropImageView.Style = CropImageView.Style.RECTANGLE
    /** Crop frame size in pixels. */
    var focusWidth = 280
    var focusHeight = 280
    /** Size in pixels of a saved crop. */
    var outPutX = 800
    var outPutY = 800

    /** The pictures chosen so far in the running pick. */
    val selectedImages = ArrayList<ImageItem>()

    /** The file the camera writes the last photo into. */
    var takeImageFile: File? = null
        private set

    /**
     * Pictures are told apart by path alone: two items with the same path count as one.
     */
    fun isSelect(item: ImageItem): Boolean = selectedImages.any { it.path == item.path }

    /**
     * Adds or removes item; adding past selectLimit is refused (returns false).
     */
    fun setSelect(item: ImageItem, select: Boolean): Boolean {
        if (select) {
            // An already chosen picture returns true before the limit check, so re-selecting at
            // the limit is not refused.
            if (isSelect(item)) return true
            // A selectLimit of 0 or less refuses every addition.
            if (selectedImages.size >= selectLimit) return false
            selectedImages.add(item)
        } else {
            // This removes every entry with that path.
            selectedImages.removeAll { it.path == item.path }
        }
        return true
    }

    fun clearSelectedImages() {
        selectedImages.clear()
    }

    /**
     * Opens the camera, which writes the photo into a new file (takeImageFile) in the app's
     * picture folder. Returns false when there is no camera app.
     */
    fun takePicture(activity: Activity, requestCode: Int): Boolean {
        // getExternalFilesDir gives null when shared storage is unavailable. The folder used must
        // lie within the FileProvider's declared paths, or getUriForFile throws
        // IllegalArgumentException.
        val dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                ?: File(activity.filesDir, "Pictures")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // The name has one-second resolution, so two photos taken in the same second get the same
        // file name.
        val name = "IMG_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ROOT).format(Date()) + ".jpg"
        val file = File(dir, name)
        // This is set before launching so that onActivityResult can find the file. It stays set
        // even when no camera app opens.
        takeImageFile = file
        val uri = FileProvider.getUriForFile(activity, activity.packageName + PROVIDER_SUFFIX, file)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        // The camera app gets access to the content uri only through these grants.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        return try {
            activity.startActivityForResult(intent, requestCode)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    companion object {
        const val RESULT_CODE_ITEMS = 1004
        const val RESULT_CODE_BACK = 1005
        const val EXTRA_RESULT_ITEMS = "extra_result_items"
        const val EXTRA_SELECTED_IMAGE_POSITION = "selected_image_position"
        const val EXTRA_IMAGE_ITEMS = "extra_image_items"
        const val EXTRA_FROM_ITEMS = "extra_from_items"
        const val EXTRA_TAKE_PHOTO = "TAKE"
        const val EXTRA_IMAGES = "IMAGES"
        /** FileProvider authority suffix; the manifest declares <package> + this. */
        const val PROVIDER_SUFFIX = ".imagepicker.provider"

        /**
         * lazy is synchronized by default. The one instance and its selection last as long as the
         * process.
         */
        private val sInstance by lazy { ImagePicker() }

        @JvmStatic
        fun getInstance(): ImagePicker = sInstance
    }
}
