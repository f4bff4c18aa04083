/*
 * Binds vehicle search results into list rows. Each row loads primaryImage twice: once as a plain
 * corner image, and once through Glide with a blur transformation into plateIv. It also shows
 * brand and class text with fallbacks, a capture time, and a licence plate drawn as text over a
 * layered drawable. convert sets the plate text and colour first, then setPlateBackground posts
 * the drawable work so that it runs once the TextView has a measured size. The yellowGreen layout
 * depends on that size. The single mTextPaint is shared by all rows and only measures text for
 * that case.
 */
package com.midarel.lingsi.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.midarel.common.base.BaseAdapter
import androidx.viewbinding.ViewBinding
import com.midarel.common.base.BaseHolder
import com.midarel.common.glide.RoundCornerCenterCropBlurTransformation
import com.midarel.common.server.bean.VehicleSearchListInfo
import com.midarel.common.utils.DateUtil_K
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.gone
import com.midarel.common.utils.insertString
import com.midarel.common.utils.loadCornerImage
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.visible
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.VehicleSearchListItemLayoutBinding

class VehicleSearchListAdapter : BaseAdapter<VehicleSearchListInfo, VehicleSearchListItemLayoutBinding>() {

    /**
     * Scratch paint reused for measuring. Its text size is set from the plate view just before
     * each measurement.
     */
    private val mTextPaint = TextPaint()
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): VehicleSearchListItemLayoutBinding {
        return VehicleSearchListItemLayoutBinding.inflate(inflater, parent, attachToRoot)
    }

    override fun convert(context: Context, holder: BaseHolder<VehicleSearchListItemLayoutBinding>, position: Int, mData: List<VehicleSearchListInfo>) {
        val info = mData[position] as VehicleSearchListInfo
        holder.mBind.carIv.loadCornerImage(info.primaryImage, 2f)
        // Glide loads the same image again and applies RoundCornerCenterCropBlurTransformation,
        // passing 2 dp and 20 dp converted to pixels. DiskCacheStrategy.ALL caches both the source
        // and the transformed results.
        Glide.with(context)
            .load(info.primaryImage)
            .apply(
                RequestOptions()
                    .diskCacheStrategy(
                        DiskCacheStrategy.ALL
                    ).skipMemoryCache(false)
                    .dontAnimate()
            )
            .transform(
                RoundCornerCenterCropBlurTransformation(
                    context,
                    DensityUtil.dp2px(2f), DensityUtil.dp2px(20f)
                )
            )
            .into(holder.mBind.plateIv)
        holder.mBind.deviceNameTv.text = info.lastCapturedDeviceName
        // Each branch sets visibility explicitly, so a recycled row never keeps the divider or
        // second label from a previous item. Both values present gives two labels with a divider.
        // Only one present shows it alone in carInfoTv1. Neither present shows "-". carInfoTv1 is
        // never hidden.
        if (!info.brand.isNullOrEmpty() && !info.vehicleClass.isNullOrEmpty()) {
            holder.mBind.carInfoTv1.text = info.brand.toString()
            holder.mBind.carInfoTv2.text = info.vehicleClass.toString()
            holder.mBind.divider.visible()
            holder.mBind.carInfoTv2.visible()
        } else if (!info.brand.isNullOrEmpty()) {
            holder.mBind.carInfoTv1.text = info.brand
            holder.mBind.carInfoTv2.gone()
            holder.mBind.divider.gone()
        } else if (!info.vehicleClass.isNullOrEmpty()) {
            holder.mBind.carInfoTv1.text = info.vehicleClass
            holder.mBind.carInfoTv2.gone()
            holder.mBind.divider.gone()
        } else {
            holder.mBind.carInfoTv1.text = "-"
            holder.mBind.carInfoTv2.gone()
            holder.mBind.divider.gone()
        }
        // lastCapturedTime is used when present; otherwise updatedTime is formatted instead.
        holder.mBind.timeTv.text = DateUtil_K.formatDateFromPattern(
            DateUtil_K.TIME_PATTERN_7,
            info.lastCapturedTime ?: info.updatedTime
        )
        // Black and blue plates get white text. Every other value, including null and unrecognised
        // colours, gets the dark c_0d1014. This matches the white stroke and points set for those
        // two cases in setPlateBackground.
        val colorText = if (info.plateColor == "black" || info.plateColor == "blue") {
            R.color.white.toColorInt()
        } else {
            R.color.c_0d1014.toColorInt()
        }
        holder.mBind.plateTv.setTextColor(colorText)
        // When plateText is null, the fixed fallback label is shown. Otherwise "·" is inserted at
        // index 2 via insertString. That separator is part of the text measured later in the
        // yellowGreen case.
        holder.mBind.plateTv.text = info.plateText?.insertString(2, "·") ?: "未知车牌"
        // Must run after the text is set, because the yellowGreen branch measures plateTv.text.
        setPlateBackground(context, holder.mBind.plateTv, info)
    }

    private fun setPlateBackground(context: Context, plateTv: TextView, info: VehicleSearchListInfo) {
        // Posting defers the work until after layout, so plateTv.width and plateTv.height are
        // known. Each call inflates plate_bg afresh and mutates it, so tints and colours set here
        // do not change the shared drawable state seen by other rows. If getDrawable returns null,
        // the cast to LayerDrawable throws.
        plateTv.post {
            val plateDrawable =
                (context.getDrawable(R.drawable.plate_bg))?.mutate() as LayerDrawable
            // Baseline for every plate: the four point layers are dark, the rightBg layer is
            // transparent, and the stroke is 1 dp dark. The cases below override only what
            // differs.
            plateDrawable.findDrawableByLayerId(R.id.point1)
                .setTint(R.color.c_0d1014.toColorInt())
            plateDrawable.findDrawableByLayerId(R.id.point2)
                .setTint(R.color.c_0d1014.toColorInt())
            plateDrawable.findDrawableByLayerId(R.id.point3)
                .setTint(R.color.c_0d1014.toColorInt())
            plateDrawable.findDrawableByLayerId(R.id.point4)
                .setTint(R.color.c_0d1014.toColorInt())
            val rightDrawable =
                plateDrawable.findDrawableByLayerId(R.id.rightBg) as GradientDrawable
            // rightBg stays transparent for every colour except yellowGreen, which paints and
            // resizes it.
            rightDrawable.setColors(intArrayOf(Color.TRANSPARENT, Color.TRANSPARENT))

            val strokeDrawable = plateDrawable.findDrawableByLayerId(R.id.stroke) as GradientDrawable
            strokeDrawable.setStroke(
                DensityUtil.dp2px(1f),
                R.color.c_0d1014.toColorInt()
            )

            // Only the bg layer changes for yellow, green and white. Green gets a white to
            // c_52cc7a gradient. Black and blue also switch the stroke and points to white. Null
            // or unmatched values fall to else, which uses c_eaebee.
            when (info.plateColor) {
                "black" -> {
                    (plateDrawable.findDrawableByLayerId(R.id.bg) as GradientDrawable).setColors(
                        intArrayOf(
                            R.color.c_0d1014.toColorInt(),
                            R.color.c_0d1014.toColorInt()
                        )
                    )
                    (plateDrawable.findDrawableByLayerId(R.id.stroke) as GradientDrawable).setStroke(
                        DensityUtil.dp2px(1f),
                        Color.WHITE
                    )
                    plateDrawable.findDrawableByLayerId(R.id.point1).setTint(Color.WHITE)
                    plateDrawable.findDrawableByLayerId(R.id.point2).setTint(Color.WHITE)
                    plateDrawable.findDrawableByLayerId(R.id.point3).setTint(Color.WHITE)
                    plateDrawable.findDrawableByLayerId(R.id.point4).setTint(Color.WHITE)
                }

                "yellow" -> {
                    (plateDrawable.findDrawableByLayerId(R.id.bg) as GradientDrawable).setColors(
                        intArrayOf(
                            R.color.c_ffc000.toColorInt(),
                            R.color.c_ffc000.toColorInt()
                        )
                    )
                }

                "blue" -> {
                    (plateDrawable.findDrawableByLayerId(R.id.bg) as GradientDrawable).setColors(
                        intArrayOf(
                            R.color.c_2b6de5.toColorInt(),
                            R.color.c_2b6de5.toColorInt()
                        )
                    )
                    (plateDrawable.findDrawableByLayerId(R.id.stroke) as GradientDrawable).setStroke(
                        DensityUtil.dp2px(1f),
                        Color.WHITE
                    )
                    plateDrawable.findDrawableByLayerId(R.id.point1).setTint(Color.WHITE)
                    plateDrawable.findDrawableByLayerId(R.id.point2).setTint(Color.WHITE)
                    plateDrawable.findDrawableByLayerId(R.id.point3).setTint(Color.WHITE)
                    plateDrawable.findDrawableByLayerId(R.id.point4).setTint(Color.WHITE)
                }

                "green" -> {
                    (plateDrawable.findDrawableByLayerId(R.id.bg) as GradientDrawable).setColors(
                        intArrayOf(
                            R.color.white.toColorInt(),
                            R.color.c_52cc7a.toColorInt()
                        )
                    )
                }

                "white" -> {
                    (plateDrawable.findDrawableByLayerId(R.id.bg) as GradientDrawable).setColors(
                        intArrayOf(
                            R.color.white.toColorInt(), R.color.white.toColorInt()
                        )
                    )
                }

                "yellowGreen" -> {
                    val bgDrawable = plateDrawable.findDrawableByLayerId(R.id.bg) as GradientDrawable
                    val rBgDrawable = plateDrawable.findDrawableByLayerId(R.id.rightBg) as GradientDrawable
                    bgDrawable.setColors(
                        intArrayOf(
                            R.color.c_ffc000.toColorInt(),
                            R.color.c_ffc000.toColorInt()
                        )
                    )
                    // Full width of the displayed plate text, including the inserted separator,
                    // measured at the view's text size.
                    mTextPaint.textSize = plateTv.textSize
                    val plateTvWidth = mTextPaint.measureText(plateTv.text.toString())
                    mTextPaint.textSize = plateTv.textSize
                    // Width of a fixed three-character sample standing for the two leading
                    // characters plus separator. Its width, not the actual prefix, is used.
                    val plateThzTextWidth = mTextPaint.measureText("京Q·")
                    // If the text is centred, it starts at width/2 − textWidth/2, so adding the
                    // prefix width gives the x where the remaining characters begin. Example:
                    // width 200, text 120, prefix 40 gives offsetW = 100 − (60 − 40) = 80. width/2
                    // uses integer division.
                    val offsetW = plateTv.width / 2 - (plateTvWidth / 2f - plateThzTextWidth)
                    // rightBg spans from offsetW to the right edge plus 1 dp at full view height.
                    // In the example above, that is 120 px plus 1 dp wide.
                    rBgDrawable.setSize(
                        plateTv.width - offsetW.toInt() + DensityUtil.dp2px(1f),
                        plateTv.height
                    )
                    rBgDrawable.setColors(
                        intArrayOf(
                            R.color.c_69de99.toColorInt(),
                            R.color.c_69de99.toColorInt()
                        )
                    )
                }

                else -> {
                    (plateDrawable.findDrawableByLayerId(R.id.bg) as GradientDrawable).setColors(
                        intArrayOf(
                            R.color.c_eaebee.toColorInt(),
                            R.color.c_eaebee.toColorInt()
                        )
                    )
                }
            }
            // The freshly built drawable replaces whatever background a recycled row had before.
            plateTv.background = plateDrawable
        }
    }

}
