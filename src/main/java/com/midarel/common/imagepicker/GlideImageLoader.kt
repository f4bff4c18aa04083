package com.midarel.common.imagepicker

import android.app.Activity
import android.widget.ImageView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.midarel.common.glide.GlideApp

/**
 * Loads the picker's pictures with Glide: grid thumbnails cropped to the cell, previews whole.
 * path is a local file path or a url.
 */
class GlideImageLoader {

    /**
     * override decodes at cell size so the grid holds small bitmaps. ALL caches both the source
     * and the resized result.
     */
    fun displayImage(activity: Activity, path: String?, imageView: ImageView, width: Int, height: Int) {
        GlideApp.with(activity)
                .load(path)
                .override(width, height)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView)
    }

    /**
     * There is no override, so Glide sizes the load to the target view.
     */
    fun displayImagePreview(activity: Activity, path: String?, imageView: ImageView) {
        GlideApp.with(activity)
                .load(path)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView)
    }
}
