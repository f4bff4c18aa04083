/*
 * Shows the pictures as swipeable pages with an optional delete. onCreate fills mImages once;
 * after that the adapter's pages and the title both read that list, and deleteCurrent is the only
 * code that shrinks it. The page listener, deleteCurrent and updateTitle all share
 * mCurrentPosition, so it must be set before updateTitle runs. mDeleted decides whether
 * onBackPressed sets a result at all, so a caller gets no result when nothing was removed.
 */
package com.midarel.common.imagepicker.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.midarel.common.R
import com.midarel.common.databinding.ActivityImagePreviewBinding
import com.midarel.common.imagepicker.GlideImageLoader
import com.midarel.common.imagepicker.ImagePicker
import com.midarel.common.model.ImageItem
import java.io.Serializable

/**
 * Full-screen preview of a list of pictures, swiped through one by one, with "n/total" at the
 * top. The list is the "extra_image_items" extra when "extra_from_items" is true, else the
 * picker's current selection; "selected_image_position" is the first one shown. Unless
 * "extra_just_display_pic" is true, the delete button removes the shown picture, and on leaving
 * the remaining list is handed back with ImagePicker.RESULT_CODE_BACK under "extra_image_items".
 */
class ImagePreviewDelActivity : AppCompatActivity() {

    private lateinit var mBind: ActivityImagePreviewBinding
    /**
     * The activity's own copy of the list. The adapter counts and loads pages from it directly, so
     * any removal must be followed by notifyDataSetChanged before the pager lays out again.
     */
    private val mImages = ArrayList<ImageItem>()
    private var mCurrentPosition = 0
    private var mJustDisplay = false
    /**
     * Set by the first deletion and never cleared.
     */
    private var mDeleted = false
    private val mAdapter = PreviewAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBind = ActivityImagePreviewBinding.inflate(layoutInflater)
        setContentView(mBind.root)
        val fromItems = intent.getBooleanExtra(ImagePicker.EXTRA_FROM_ITEMS, false)
        if (fromItems) {
            @Suppress("UNCHECKED_CAST")
            (intent.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS) as? List<ImageItem>)?.let {
                mImages.addAll(it)
            }
        } else {
            mImages.addAll(ImagePicker.getInstance().selectedImages)
        }
        mJustDisplay = intent.getBooleanExtra("extra_just_display_pic", false)
        // The start position is clamped to the list. With 3 pictures, a position of 7 becomes 2.
        // With an empty list the range is 0..0, so the position becomes 0.
        mCurrentPosition = intent.getIntExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0)
                .coerceIn(0, (mImages.size - 1).coerceAtLeast(0))

        mBind.bottomBar.visibility = View.GONE
        mBind.topBar.btnOk.visibility = View.GONE
        mBind.topBar.btnDel.visibility = if (mJustDisplay) View.GONE else View.VISIBLE
        mBind.topBar.btnBack.setOnClickListener { onBackPressed() }
        mBind.topBar.btnDel.setOnClickListener { deleteCurrent() }
        mBind.viewpager.adapter = mAdapter
        mBind.viewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                mCurrentPosition = position
                updateTitle()
            }
        })
        // The title is set separately on the next line because moving to the page already current,
        // such as 0, may not call onPageSelected.
        mBind.viewpager.setCurrentItem(mCurrentPosition, false)
        updateTitle()
    }

    private fun updateTitle() {
        mBind.topBar.tvDes.text = if (mImages.isEmpty()) "" else
            getString(R.string.image_picker_preview_index, mCurrentPosition + 1, mImages.size)
    }

    private fun deleteCurrent() {
        // Guards against an empty list, which has no indices.
        if (mCurrentPosition !in mImages.indices) return
        mImages.removeAt(mCurrentPosition)
        // The flag is set before the empty-list exit, so leaving after the last deletion still
        // hands back an empty list.
        mDeleted = true
        if (mImages.isEmpty()) {
            onBackPressed()
            return
        }
        // Keeps the index in range: deleting index 2 of 3 moves to 1. Deleting index 0 keeps 0,
        // which now shows the former second picture.
        mCurrentPosition = mCurrentPosition.coerceAtMost(mImages.size - 1)
        // Because getItemPosition returns POSITION_NONE, this call rebuilds every page from the
        // shortened list.
        mAdapter.notifyDataSetChanged()
        mBind.viewpager.setCurrentItem(mCurrentPosition, false)
        updateTitle()
    }

    override fun onBackPressed() {
        if (mDeleted) {
            val data = Intent()
            // A new ArrayList is passed, so the result is a copy of what remains.
            data.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, ArrayList(mImages) as Serializable)
            setResult(ImagePicker.RESULT_CODE_BACK, data)
        }
        super.onBackPressed()
    }

    private inner class PreviewAdapter : PagerAdapter() {
        /**
         * Uses the picker's configured loader, or Glide when none is set.
         */
        private val mLoader = ImagePicker.getInstance().imageLoader ?: GlideImageLoader()

        override fun getCount(): Int = mImages.size

        /**
         * Each page's key object is its ImageView itself, so pages match by identity.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imageView = ImageView(container.context)
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            mLoader.displayImagePreview(this@ImagePreviewDelActivity, mImages[position].path, imageView)
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return imageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        // Pages are rebuilt after a deletion, so none shows a removed picture.
        override fun getItemPosition(`object`: Any): Int = POSITION_NONE
    }
}
