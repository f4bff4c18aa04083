/*
 * Extension helpers for Android views: visibility and margin setters, compound-drawable and
 * bold-text setters, click throttling, hit-area expansion and Glide-based image loading into
 * ImageView. Most receivers are nullable, so calling these on a null view does nothing instead of
 * throwing. Each image loader builds a GlideApp request with disk caching of all variants and no
 * animation; they differ in crop and transformation. The watermark loader decodes a bitmap first,
 * passes it to getWaterMarkerBitmap, and loads the result back through loadCornerImage.
 */
package com.midarel.common.utils

import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.midarel.common.glide.GlideApp

fun View?.invisible() {
    this?.visibility = View.INVISIBLE
}

fun View?.gone() {
    this?.visibility = View.GONE
}

fun View?.visible() {
    this?.visibility = View.VISIBLE
}

/**
 * On a null receiver this compares null with VISIBLE, so it returns false for a missing view.
 */
fun View?.isVisible() = this?.visibility == View.VISIBLE

/**
 * visible or invisible
 */
fun View?.visibleOrInvisible(isVisible: Boolean) {
    if (isVisible) visible() else invisible()
}

/**
 * visible or gone
 */
infix fun View?.visibleOrGone(isVisible: Boolean) {
    // The infix form allows writing view visibleOrGone flag; false removes the view from layout,
    // whereas visibleOrInvisible keeps its space.
    if (isVisible) visible() else gone()
}

fun ViewPager?.addOnPageSelected(position: ((Int) -> Unit)) {
    // Only onPageSelected forwards to the callback; each call adds another listener, and none is
    // removed here.
    this?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageSelected(pos: Int) {
            position(pos)
        }
    })
}

/**
 * setMarginTop
 */
fun View?.setMarginTop(topMargin: Int) {
    this?.run {
        val layoutParams = this.layoutParams
        // Only margin-aware layout params are changed; a view with other params, or with none yet,
        // is left untouched. requestLayout is needed so the parent measures again with the new
        // value.
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.topMargin = topMargin
            this.requestLayout()
        }
    }
}

/**
 * setMarginBottom
 */
fun View?.setMarginBottom(bottomMargin: Int) {
    this?.run {
        val layoutParams = this.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.bottomMargin = bottomMargin
            this.requestLayout()
        }
    }
}

/**
 * setMarginStart
 */
fun View?.setMarginStart(startMargin: Int) {
    this?.run {
        val layoutParams = this.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            // marginStart follows layout direction: it is the left side in LTR and the right side
            // in RTL.
            layoutParams.marginStart = startMargin
            this.requestLayout()
        }
    }
}

/**
 * setDrawableStart
 */
fun TextView?.setDrawableStart(drawable: Drawable?) {
    this?.run {
        // compoundDrawables is ordered left, top, right, bottom; only the left slot is replaced,
        // and the other three are passed back so they stay in place.
        this.setCompoundDrawablesWithIntrinsicBounds(drawable, compoundDrawables[1], compoundDrawables[2], compoundDrawables[3])
        // The four drawables just set are applied again, each sized to its intrinsic bounds.
        this.setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], compoundDrawables[1], compoundDrawables[2], compoundDrawables[3])
    }
}

/**
 * setDrawableEnd
 */
fun TextView?.setDrawableEnd(drawable: Drawable?) {
    this?.run {
        // This uses the same pattern as setDrawableStart but replaces only the right slot, index
        // 2.
        this.setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], compoundDrawables[1], drawable, compoundDrawables[3])
        this.setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], compoundDrawables[1], compoundDrawables[2], compoundDrawables[3])
    }
}

fun TextView?.setBoldText(isBoldText: Boolean) {
    this?.run {
        this.paint.apply {
            // Fake bold thickens glyph strokes in the paint, so it works with any typeface without
            // a bold variant.
            this.isFakeBoldText = isBoldText
        }
    }
}

fun View?.bindViewEnableWithEditTextStateListener(vararg editTexts: EditText) {
    this?.run {
        for (editText in editTexts) {
            // Every field gets its own watcher, each built with this view and the full editTexts
            // array; if no fields are passed, nothing is attached.
            editText.addTextChangedListener(EditTextWatcher(this, editTexts))
        }
    }
}

fun View.singleClick(action: () -> Unit) {
    setOnClickListener {
        // Clickability is turned off before the action runs, so further taps are dropped until the
        // delayed post turns it back on 300 ms later; a rapid double tap therefore runs the action
        // once.
        it.isClickable = false
        action.invoke()
        it.postDelayed({ it.isClickable = true }, 300)
    }
}

fun View.canScrollUp(): Boolean {
    // The positive direction returns true while content can still scroll toward its bottom.
    return this.canScrollVertically(1)
}

fun View.canScrollDown(): Boolean {
    // The negative direction returns true while content can still scroll back toward its top.
    return this.canScrollVertically(-1)
}


fun ImageView.loadSimpleImage(url: Any?) {
    // This is a plain load with no crop; skipMemoryCache(false) keeps the memory cache on
    // alongside the full disk cache.
    GlideApp.with(this)
            .load(url)
            .apply(RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false)
                    .dontAnimate()).into(this)
}

fun ImageView.loadImage(url: Any?) {
    GlideApp.with(this)
            .load(url)
            .centerCrop()
            .apply(RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false).dontAnimate())
            .into(this)
}

fun ImageView.loadCornerImage(url: Any?, corner: Float = 4f, errorResId: Int? = null, placeResId: Int? = null) {
    GlideApp.with(this)
            .load(url)
            .apply(RequestOptions().apply {
                // Placeholder and error are set only when their ids are non-null.
                placeResId?.let { this.placeholder(it) }
                errorResId?.let { this.error(it) }
            }.diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false)
                    .dontAnimate()).apply {
                // When corner is greater than 0, the image is center-cropped and its corners are
                // rounded by DensityUtil.dp2px(corner) pixels; a corner of 0 or less gives a plain
                // center crop.
                if (corner > 0) {
                    transform(
                            MultiTransformation(
                                    CenterCrop(),
                                    RoundedCorners(DensityUtil.dp2px(corner))
                            )
                    )
                } else {
                    this.centerCrop()
                }
            }.into(this)
}


/**
 * This is the same as loadImage(url), with optional placeholder and error resources.
 */
fun ImageView.loadImage(url: Any?, errorResId: Int?, placeResId: Int?) {
    GlideApp.with(this)
            .load(url)
            .centerCrop()
            .apply(RequestOptions().apply {
                placeResId?.let { this.placeholder(it) }
                errorResId?.let { this.error(it) }
            }.diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false)
                    .dontAnimate())
            .into(this)
}

fun ImageView.loadCircleImage(url: Any?) {
    // circleCrop in the options and transform(CircleCrop()) both crop to a circle.
    GlideApp.with(this)
            .load(url)
            .apply(RequestOptions().circleCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false).dontAnimate()).transform(CircleCrop())
            .into(this)
}

fun ImageView.loadCornerVideoImage(url: Any?, corner: Float = 4f) {
    GlideApp.with(this)
            .load(url)
            .apply(RequestOptions
                    .frameOf(1)
                    .set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false)
                    .circleCrop().dontAnimate()).transform(CircleCrop())
            .transform(
                    MultiTransformation(
                            CenterCrop(),
                            RoundedCorners(DensityUtil.dp2px(corner))
                    )
            )
            .into(this)
}

fun View.increaseClickArea(left: Int = 20, top: Int = 20, right: Int = 20, bottom: Int = 20) {
    val parentView = parent as? View
    // Posting to the parent defers the work until after the pending layout pass, so getHitRect
    // reads laid-out bounds; if the parent is not a View, nothing happens.
    parentView?.post {
        val rect = Rect()
        //得到当前子View的坐标
        getHitRect(rect)
        //扩大rect的坐标
        rect.left -= left
        // The amounts are raw pixels: a 100x40 view at (0,0) with the defaults gets a hit rect of
        // (-20,-20,120,60).
        rect.top -= top
        rect.right += right
        rect.bottom += bottom

        //设置TouchDelegate
        parentView.touchDelegate = TouchDelegate(rect, this)
    }
}

fun ImageView.loadCornerImageViewWaterMarker(url: String?, waterMarkerString: String, corner: Float = 0f, errorResId: Int? = null, placeResId: Int? = null, textSizeSp: Float = 17f, textSpacingDp: Float = 30f, lineSpacingDp: Float = 32f) {
    GlideApp.with(this)
            .asBitmap()
            .load(url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // The decoded bitmap and text sizing go to getWaterMarkerBitmap, and the
                    // lambda it receives loads its argument into this view through
                    // loadCornerImage; corner, placeholder and error therefore apply only to that
                    // second load.
                    getWaterMarkerBitmap(resource, context, waterMarkerString, {
                        this@loadCornerImageViewWaterMarker.loadCornerImage(it, corner, errorResId, placeResId)
                    }, textSizeSp, textSpacingDp, lineSpacingDp)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
}

/**
 * 根据id获取控件
 */
fun <T : View> View.getView(id: Int): T {
    // T is taken from the caller's expected type and is not checked here.
    return this.findViewById<T>(id)
}
