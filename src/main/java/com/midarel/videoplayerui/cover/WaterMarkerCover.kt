/*
 * Overlays a repeated text watermark and a still cover image on the video, showing and hiding each
 * on player events. The watermark text is fixed at construction and applied in
 * invalidateWaterMarker, which also sizes the watermark for landscape or portrait whenever the
 * "isLandscape" group value updates. The cover image is supplied from outside through showCover.
 * The group listener is registered in onReceiverBind and removed in onReceiverUnBind; error and
 * receiver events are ignored.
 */
package com.midarel.videoplayerui.cover

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.gone
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.visible
import com.midarel.videoplayer.receiver.IReceiverGroup
import com.midarel.videoplayerui.R
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.video_player_watermarker_cover.view.*

class WaterMarkerCover(context: Context, private val waterMarkerText: String)
    : BaseAnimMenuCover(context), LayoutContainer, IReceiverGroup.OnGroupValueUpdateListener {
    override val containerView: View = view

    override fun onPlayerEvent(eventCode: Int, bundle: Bundle?) {
        when (eventCode) {
            -99031 -> {
                // An "int_data" of 1 shows the cover image and 3 hides it; other values and a null
                // bundle change nothing.
                bundle?.run {
                    if (getInt("int_data") == 1) {
                        containerView.coverIv.visible()
                    }
                    if (getInt("int_data") == 3) {
                        containerView.coverIv.gone()
                    }
                }
            }
            -99021 -> {
                containerView.coverIv.gone()
            }
            -99015 -> {
                // -99015 shows the watermark and hides the cover image, while -99008 hides only
                // the watermark.
                containerView.waterMarkerView.visible()
                containerView.coverIv.gone()
            }
            -99008 -> {
                containerView.waterMarkerView.gone()
            }
            else -> {

            }
        }
    }

    override fun filterKeys(): Array<String>? {
        return arrayOf("isLandscape", "noPlayback")
    }

    override fun onValueUpdate(key: String?, value: Any?) {
        when (key) {
            "isLandscape" -> {
                // Null or non-Boolean values are ignored; until a Boolean arrives, the watermark
                // keeps its layout defaults and has no text, since setWaterMarkerText is called
                // only in invalidateWaterMarker.
                if (value != null && value is Boolean) {
                    invalidateWaterMarker(value)
                }
            }
            "noPlayback" -> {
                // Any update of this key hides the watermark whatever its value, unlike the status
                // cover, which reacts only to true.
                containerView.waterMarkerView.gone()
            }
        }

    }

    override fun onCreateCoverView(context: Context): View {
        return View.inflate(context, R.layout.video_player_watermarker_cover, null)
    }

    override fun onReceiverBind() {
        super.onReceiverBind()
        groupValue.registerOnGroupValueUpdateListener(this)
    }

    private fun invalidateWaterMarker(isLandscape: Boolean) {
        val water = containerView.waterMarkerView
        if (isLandscape) {
            water.setTextSize(DensityUtil.sp2px(17f))
            water.setLineSpacing(DensityUtil.dp2px(32f))
            // The cast requires the watermark's parent to be a RelativeLayout. The width is the
            // device width scaled by 1920/1080, so 1080 becomes 1920; multiplying before the
            // integer division keeps precision.
            water.layoutParams = (water.layoutParams as RelativeLayout.LayoutParams).apply {
                width = DensityUtil.getMDeviceWith() * 1920 / 1080
                height = RelativeLayout.LayoutParams.MATCH_PARENT
                addRule(RelativeLayout.CENTER_IN_PARENT)
            }

            containerView.coverIv.apply {
                layoutParams = layoutParams.also {
                    water.layoutParams
                }
            }
        } else {
            water.setTextSize(DensityUtil.sp2px(11f))
            water.setLineSpacing(DensityUtil.dp2px(21f))
            water.layoutParams = (water.layoutParams as RelativeLayout.LayoutParams).apply {
                width = RelativeLayout.LayoutParams.MATCH_PARENT
                // The height is the screen height scaled by 1080/1920, so 1920 becomes 1080.
                height = DensityUtil.getScreenHeight() * 1080 / 1920
            }
            containerView.coverIv.apply {
                layoutParams = layoutParams.also {
                    water.layoutParams
                }
            }
        }
        // This styling runs for both orientations after sizing, and invalidate() then redraws the
        // view.
        water.setBold(true)
        water.setTextSpacing(DensityUtil.dp2px(30f))
        water.setTextColor(R.color.white30.toColorInt())
        water.setWaterMarkerText(waterMarkerText)
        water.invalidate()
    }

    override fun onReceiverUnBind() {
        super.onReceiverUnBind()
        groupValue.unregisterOnGroupValueUpdateListener(this)
    }

    fun showCover(bitmap: Bitmap?) {
        bitmap?.run {
            // A null or recycled bitmap is skipped, so the earlier image stays in place.
            if (!isRecycled) {
                containerView.coverIv.setImageBitmap(bitmap)
            }
        }
    }

    override fun onErrorEvent(eventCode: Int, bundle: Bundle?) {

    }

    override fun onReceiverEvent(eventCode: Int, bundle: Bundle?) {

    }
}
