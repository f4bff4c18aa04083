/*
 * A grid picker driven by the shared ImagePicker instance, which holds the selection, limit,
 * camera flag and image loader. onCreate seeds the selection from the extras only on a fresh
 * start. It then either launches the camera (take mode) or reads the media store on a worker
 * thread into folders, which are handed back to the UI thread. The grid adapter shows the current
 * folder, with an optional camera cell first. Taps toggle the selection through ImagePicker and
 * refresh the count labels. A folder popup switches folders, and a finished photo or Done returns
 * the result.
 */
package com.midarel.common.imagepicker.ui

import android.app.Activity
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.PopupWindow
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.midarel.common.R
import com.midarel.common.databinding.ActivityImageGridBinding
import com.midarel.common.databinding.AdapterCameraItemBinding
import com.midarel.common.databinding.AdapterFolderListItemBinding
import com.midarel.common.databinding.AdapterImageListItemBinding
import com.midarel.common.databinding.PopFolderBinding
import com.midarel.common.imagepicker.GlideImageLoader
import com.midarel.common.imagepicker.ImagePicker
import com.midarel.common.imagepicker.view.GridSpacingItemDecoration
import com.midarel.common.model.ImageItem
import java.io.File
import java.io.Serializable
import kotlin.concurrent.thread

/**
 * Picks pictures from the device's media store, up to ImagePicker's selectLimit, grouped by folder
 * ("All pictures" first). With extra "TAKE" = true it opens the camera at once instead and returns
 * the photo. Pictures passed as "IMAGES" start out chosen. "Done" returns the chosen pictures with
 * ImagePicker.RESULT_CODE_ITEMS under "extra_result_items"; back returns nothing.
 */
class ImageGridActivity : AppCompatActivity() {

    private lateinit var mBind: ActivityImageGridBinding
    /**
     * The selection lives in this shared instance, not in the activity, so it outlasts a
     * recreation; that is why onCreate only resets it on a fresh start.
     */
    private val mPicker = ImagePicker.getInstance()
    /**
     * Index 0 is always "All pictures". The rest follow in the order their first picture appears
     * in the newest-first query, so the folder holding the newest picture comes second.
     */
    private val mFolders = ArrayList<ImageFolder>()
    /**
     * Index into mFolders of the folder shown; FolderAdapter ticks this row.
     */
    private var mCurrentFolder = 0
    private val mAdapter = ImageGridAdapter()
    private var mTakeMode = false
    /**
     * Kept so onDestroy can close a popup that is still showing.
     */
    private var mFolderPopup: PopupWindow? = null

    /**
     * The same ImageItem objects sit both in "All pictures" and in their own folder.
     */
    private class ImageFolder(val name: String) {
        val images = ArrayList<ImageItem>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBind = ActivityImageGridBinding.inflate(layoutInflater)
        setContentView(mBind.root)
        mTakeMode = intent.getBooleanExtra(ImagePicker.EXTRA_TAKE_PHOTO, false)
        // Only a fresh start clears the selection and seeds it from EXTRA_IMAGES; after a
        // recreation the shared selection is kept as it was.
        if (savedInstanceState == null) {
            mPicker.clearSelectedImages()
            @Suppress("UNCHECKED_CAST")
            (intent.getSerializableExtra(ImagePicker.EXTRA_IMAGES) as? ArrayList<ImageItem>)?.forEach {
                mPicker.setSelect(it, true)
            }
        }
        initView()
        if (mTakeMode) {
            // In take mode the grid and footer stay hidden; the screen only waits for the camera.
            mBind.recycler.visibility = View.GONE
            mBind.footerBar.visibility = View.GONE
            // The camera is launched only on a fresh start; after a recreation the photo arrives
            // through onActivityResult instead.
            if (savedInstanceState == null) {
                takePicture()
            }
        } else {
            // The folders are not saved, so they are read again after every recreation.
            loadImages()
        }
    }

    private fun initView() {
        mBind.topBar.btnDel.visibility = View.GONE
        mBind.topBar.tvDes.text = getString(R.string.image_picker_all_images)
        mBind.topBar.btnBack.setOnClickListener { finish() }
        mBind.topBar.btnOk.setOnClickListener { returnSelection() }
        mBind.btnPreview.setOnClickListener {
            if (mPicker.selectedImages.isNotEmpty()) {
                val intent = Intent(this, ImagePreviewDelActivity::class.java)
                intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, ArrayList(mPicker.selectedImages) as Serializable)
                intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0)
                intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true)
                intent.putExtra("extra_just_display_pic", true)
                startActivity(intent)
            }
        }
        mBind.llDir.setOnClickListener { showFolderPopup() }
        mBind.tvDir.text = getString(R.string.image_picker_all_images)
        // Two dp in pixels, the same gap cellSize uses; for example density 3 gives 6 px.
        val spacing = (2 * resources.displayMetrics.density).toInt()
        mBind.recycler.layoutManager = GridLayoutManager(this, SPAN_COUNT)
        mBind.recycler.addItemDecoration(GridSpacingItemDecoration(SPAN_COUNT, spacing, false))
        mBind.recycler.adapter = mAdapter
        // Sets the labels for pictures that were chosen in advance.
        updateSelectState()
    }

    /**
     * Reads the pictures of the media store, newest first, on a worker thread.
     */
    private fun loadImages() {
        thread(name = "image-picker-load") {
            val all = ImageFolder(getString(R.string.image_picker_all_images))
            val folders = LinkedHashMap<String, ImageFolder>()
            // DATA gives the file path shown and returned; DATE_ADDED serves only for the sort
            // order.
            val projection = arrayOf(
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media.DATE_ADDED)
            try {
                // No selection clause, so every image row is read. A null cursor skips the loop,
                // and use() closes the cursor however the loop ends.
                contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                        null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")?.use { cursor ->
                    val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                    val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
                    val bucketColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
                    while (cursor.moveToNext()) {
                        // Rows with no path, or whose file no longer exists on disk, are skipped.
                        val path = cursor.getString(dataColumn) ?: continue
                        if (!File(path).exists()) continue
                        val item = ImageItem()
                        item.path = path
                        // The display name falls back to the file's own name.
                        item.name = cursor.getString(nameColumn) ?: File(path).name
                        all.images.add(item)
                        // The bucket falls back to the parent directory's name, and then to an
                        // empty string; all such pictures share one folder named "".
                        val bucket = cursor.getString(bucketColumn) ?: File(path).parentFile?.name ?: ""
                        // getOrPut creates a folder the first time its bucket is seen, which fixes
                        // the folder order.
                        folders.getOrPut(bucket) { ImageFolder(bucket) }.images.add(item)
                    }
                }
            } catch (e: Exception) {
                // No access to the media store (permission refused): the grid stays empty.
                e.printStackTrace()
            }
            // mFolders is changed only on the UI thread. After a failed query the pictures read so
            // far are still shown, and nothing is shown if the screen is already finishing.
            runOnUiThread {
                if (!isFinishing) {
                    mFolders.clear()
                    mFolders.add(all)
                    mFolders.addAll(folders.values)
                    selectFolder(0)
                }
            }
        }
    }

    private fun selectFolder(index: Int) {
        mCurrentFolder = index
        // An index outside mFolders leaves the grid and title unchanged.
        val folder = mFolders.getOrNull(index) ?: return
        mBind.tvDir.text = folder.name
        // The adapter copies the list rather than keeping the folder's own.
        mAdapter.setImages(folder.images)
    }

    private fun showFolderPopup() {
        // Does nothing until the first load has filled mFolders.
        if (mFolders.isEmpty()) return
        val popBind = PopFolderBinding.inflate(LayoutInflater.from(this))
        // The popup is as tall as the grid is now and opens below the top bar; being focusable, it
        // takes touches and back presses while open.
        val popup = PopupWindow(popBind.root, ViewGroup.LayoutParams.MATCH_PARENT, mBind.recycler.height, true)
        popBind.masker.setOnClickListener { popup.dismiss() }
        popBind.listView.adapter = FolderAdapter()
        // List positions equal mFolders indexes, because FolderAdapter reads mFolders directly.
        popBind.listView.setOnItemClickListener { _, _, position, _ ->
            popup.dismiss()
            selectFolder(position)
        }
        popup.isOutsideTouchable = true
        popup.showAsDropDown(mBind.topBar.root)
        mFolderPopup = popup
    }

    private fun takePicture() {
        // When ImagePicker cannot start the camera, a toast is shown; in take mode the screen then
        // closes, as it has nothing else to offer.
        if (!mPicker.takePicture(this, REQUEST_CODE_TAKE)) {
            Toast.makeText(this, R.string.image_picker_no_camera, Toast.LENGTH_SHORT).show()
            if (mTakeMode) {
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the camera request is handled here.
        if (requestCode != REQUEST_CODE_TAKE) return
        // The file ImagePicker had the camera write to.
        val file = mPicker.takeImageFile
        if (resultCode == Activity.RESULT_OK && file != null && file.exists()) {
            // Registered with the media store so the photo also shows up in the gallery.
            MediaScannerConnection.scanFile(applicationContext, arrayOf(file.absolutePath), null, null)
            val item = ImageItem()
            item.path = file.absolutePath
            item.name = file.name
            // Take mode returns just the new photo, ignoring any pictures chosen in advance.
            if (mTakeMode) {
                val result = Intent()
                result.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, arrayListOf(item) as Serializable)
                setResult(ImagePicker.RESULT_CODE_ITEMS, result)
                finish()
            } else {
                // In grid mode the photo joins the selection and the whole selection is returned
                // at once. If setSelect refuses it, for example 9 already chosen with a limit of
                // 9, a toast is shown and the screen stays.
                if (mPicker.setSelect(item, true)) {
                    returnSelection()
                } else {
                    Toast.makeText(this, getString(R.string.image_picker_select_limit, mPicker.selectLimit),
                            Toast.LENGTH_SHORT).show()
                }
            }
        } else if (mTakeMode) {
            finish()
        }
    }

    private fun returnSelection() {
        // With nothing chosen, Done does nothing; updateSelectState also keeps the button disabled
        // then.
        if (mPicker.selectedImages.isEmpty()) return
        val result = Intent()
        result.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, ArrayList(mPicker.selectedImages) as Serializable)
        setResult(ImagePicker.RESULT_CODE_ITEMS, result)
        finish()
    }

    private fun updateSelectState() {
        val count = mPicker.selectedImages.size
        mBind.topBar.btnOk.isEnabled = count > 0
        // For example, 3 chosen with a limit of 9 formats the string with 3 and 9; with none
        // chosen the plain label is used.
        mBind.topBar.btnOk.text = if (count > 0) {
            getString(R.string.image_picker_select_complete, count, mPicker.selectLimit)
        } else {
            getString(R.string.image_picker_complete)
        }
        mBind.btnPreview.isEnabled = count > 0
        mBind.btnPreview.text = if (count > 0) {
            getString(R.string.image_picker_preview_count, count)
        } else {
            getString(R.string.image_picker_preview)
        }
    }

    override fun onDestroy() {
        // Closes the folder popup if it is still open as the screen goes.
        mFolderPopup?.dismiss()
        super.onDestroy()
    }

    private inner class ImageGridAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val mImages = ArrayList<ImageItem>()
        /**
         * Uses the picker's loader if one is set, else a GlideImageLoader.
         */
        private val mLoader = mPicker.imageLoader ?: GlideImageLoader()

        fun setImages(images: List<ImageItem>) {
            mImages.clear()
            mImages.addAll(images)
            notifyDataSetChanged()
        }

        /**
         * 1 while the picker shows a camera cell, which then occupies position 0 and shifts every
         * picture by one.
         */
        private val cameraOffset: Int
            get() = if (mPicker.isShowCamera) 1 else 0

        /**
         * For example, 20 pictures with the camera cell give 21 items, and position 5 shows
         * mImages[4].
         */
        override fun getItemCount(): Int = mImages.size + cameraOffset

        override fun getItemViewType(position: Int): Int =
                if (position < cameraOffset) TYPE_CAMERA else TYPE_IMAGE

        /**
         * Four columns share the width less three gaps. For example, 1080 px at density 3 gives
         * (1080 - 3 × 6) / 4 = 265 px. Before the parent is measured, the screen width stands in
         * for it.
         */
        private fun cellSize(parent: View): Int {
            val spacing = (2 * resources.displayMetrics.density).toInt()
            val width = if (parent.width > 0) parent.width else resources.displayMetrics.widthPixels
            return (width - spacing * (SPAN_COUNT - 1)) / SPAN_COUNT
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val size = cellSize(parent)
            return if (viewType == TYPE_CAMERA) {
                val bind = AdapterCameraItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // Height equals the column width, so each cell is square.
                bind.root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size)
                object : RecyclerView.ViewHolder(bind.root) {}
            } else {
                val bind = AdapterImageListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                bind.root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size)
                // The holder keeps the cell size so thumbnails are loaded at that size.
                ImageHolder(bind, size)
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder !is ImageHolder) {
                // The only holder that is not an ImageHolder is the camera cell; tapping it starts
                // the camera.
                holder.itemView.setOnClickListener { takePicture() }
                return
            }
            // Subtracting cameraOffset maps the grid position back to the folder's list.
            val item = mImages[position - cameraOffset]
            val bind = holder.bind
            mLoader.displayImage(this@ImageGridActivity, item.path, bind.ivThumb, holder.size, holder.size)
            // The state is read from the shared selection on each bind, so cells reused by
            // recycling show the right tick.
            val selected = mPicker.isSelect(item)
            bind.cbCheck.isChecked = selected
            bind.mask.visibility = if (selected) View.VISIBLE else View.GONE
            val toggle = View.OnClickListener {
                // The state is read again at click time, not taken from the bind.
                val select = !mPicker.isSelect(item)
                // A false result means the change was refused, for example because the limit is
                // reached; nothing on screen changes then.
                if (!mPicker.setSelect(item, select)) {
                    Toast.makeText(this@ImageGridActivity,
                            getString(R.string.image_picker_select_limit, mPicker.selectLimit),
                            Toast.LENGTH_SHORT).show()
                    return@OnClickListener
                }
                // bindingAdapterPosition is this holder's current position, so only this cell is
                // rebound with its new state.
                notifyItemChanged(holder.bindingAdapterPosition)
                updateSelectState()
            }
            bind.checkView.setOnClickListener(toggle)
            bind.root.setOnClickListener(toggle)
        }
    }

    private class ImageHolder(val bind: AdapterImageListItemBinding, val size: Int) : RecyclerView.ViewHolder(bind.root)

    private inner class FolderAdapter : BaseAdapter() {
        private val mLoader = mPicker.imageLoader ?: GlideImageLoader()
        /**
         * Cover size is 56 dp in pixels, for example 168 px at density 3.
         */
        private val mCoverSize = (56 * resources.displayMetrics.density).toInt()

        override fun getCount(): Int = mFolders.size

        override fun getItem(position: Int): ImageFolder = mFolders[position]

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A new row stores its binding in the view's tag; a recycled row takes it back from
            // there.
            val bind = if (convertView == null) {
                AdapterFolderListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).also {
                    it.root.tag = it
                }
            } else {
                convertView.tag as AdapterFolderListItemBinding
            }
            val folder = getItem(position)
            bind.tvFolderName.text = folder.name
            bind.tvImageCount.text = getString(R.string.image_picker_folder_count, folder.images.size)
            // INVISIBLE rather than GONE, so rows keep the same layout whether ticked or not.
            bind.ivFolderCheck.visibility = if (position == mCurrentFolder) View.VISIBLE else View.INVISIBLE
            // The cover is the folder's first picture, which is its newest because of the sort
            // order; an empty folder shows no cover.
            folder.images.firstOrNull()?.let {
                mLoader.displayImage(this@ImageGridActivity, it.path, bind.ivCover, mCoverSize, mCoverSize)
            }
            return bind.root
        }
    }

    companion object {
        private const val SPAN_COUNT = 4
        private const val REQUEST_CODE_TAKE = 1001
        private const val TYPE_CAMERA = 0
        private const val TYPE_IMAGE = 1
    }
}
