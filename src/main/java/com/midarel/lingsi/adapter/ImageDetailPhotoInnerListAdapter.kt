/*
 * Binds camera capture items to cards whose look depends on the item's type: face, vehicle, or any
 * other value. Face cards show the name when there is one. Vehicle cards show a plate label whose
 * layered background setPlateBackground builds after the label is laid out. Every branch resets
 * the visibility of both labels and the card background, so a recycled card keeps nothing from its
 * previous item. The single mTextPaint is shared by all bindings and is only touched inside posted
 * blocks on the UI thread.
 */
package com.midarel.lingsi.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.midarel.common.base.BaseAdapter
import androidx.viewbinding.ViewBinding
import com.midarel.common.base.BaseHolder
import com.midarel.common.server.bean.CameraFaceListBean
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.gone
import com.midarel.common.utils.insertString
import com.midarel.common.utils.loadCornerImage
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.visible
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ItemAdapterCameraDetailImageListItemBinding

class ImageDetailPhotoInnerListAdapter : BaseAdapter<Any, ViewBinding>() {
    /**
     * Reused to measure plate text. Its text size is copied from the label before each
     * measurement.
     */
    private val mTextPaint = TextPaint()

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ItemAdapterCameraDetailImageListItemBinding {
        return ItemAdapterCameraDetailImageListItemBinding.inflate(inflater, parent, attachToRoot)
    }

    override fun convert(context: Context, holder: BaseHolder<ViewBinding>, position: Int, mData: List<Any>) {
        // The list is typed Any, but every item must be a CameraFaceListBean, otherwise this cast
        // throws.
        val bean = mData[position] as CameraFaceListBean
        val binding = holder.mBind as ItemAdapterCameraDetailImageListItemBinding
        binding.ivPic.loadCornerImage(bean.imageUrl)
        when (bean.type) {
            "face" -> {
                binding.tvPlate.gone()
                // A blank or null name hides the label and uses the plain white card. A named face
                // gets the shadowed card instead.
                if (bean.name.isNullOrBlank()) {
                    binding.tvName.gone()
                    binding.root.setBackgroundResource(R.drawable.shape_white_conner_4dp)
                } else {
                    binding.tvName.visible()
                    binding.tvName.text = bean.name
                    binding.root.setBackgroundResource(R.drawable.shape_bg_corner_f7f8fa_4dp_shadow)
                }
            }

            "vehicle" -> {
                binding.root.setBackgroundResource(R.drawable.shape_bg_corner_f7f8fa_4dp_shadow)
                binding.tvPlate.visible()
                binding.tvName.gone()
                // Black and blue plates get white text. Every other plate color, including null,
                // gets the c_0d1014 color.
                val textColor = if ("black" == bean.plateColor || "blue" == bean.plateColor) {
                    R.color.white.toColorInt()
                } else {
                    R.color.c_0d1014.toColorInt()
                }
                binding.tvPlate.text = bean.plateText
                binding.tvPlate.setTextColor(textColor)
                // tvName is hidden in this branch, but its text is still set: the plate with "·"
                // inserted at index 2, or a fixed fallback string when plateText is null.
                binding.tvName.text = bean.plateText?.insertString(2, "·") ?: "未知车牌"
                setPlateBackground(context, binding.tvPlate, bean)
            }

            else -> {
                // Any type other than "face" or "vehicle" gets a plain card with no labels.
                binding.root.setBackgroundResource(R.drawable.shape_white_conner_4dp)
                binding.tvPlate.gone()
                binding.tvName.gone()
            }
        }
    }

    private fun setPlateBackground(context: Context, plateTv: TextView, bean: CameraFaceListBean) {
        // Posting defers the work until after layout, so plateTv.width and height are measured
        // values; the yellowGreen sizing depends on them.
        plateTv.post {
            // mutate() keeps the tint and color changes from affecting other users of plate_bg.
            // The cast throws if the resource is not a LayerDrawable.
            val drawable = context.getDrawable(R.drawable.plate_bg)?.mutate() as LayerDrawable
            (drawable.findDrawableByLayerId(R.id.point1)).setTint(R.color.c_0d1014.toColorInt())
            (drawable.findDrawableByLayerId(R.id.point2)).setTint(R.color.c_0d1014.toColorInt())
            (drawable.findDrawableByLayerId(R.id.point3)).setTint(R.color.c_0d1014.toColorInt())
            (drawable.findDrawableByLayerId(R.id.point4)).setTint(R.color.c_0d1014.toColorInt())
            // The right overlay is cleared to transparent (color int 0). Only yellowGreen gives it
            // a color and a size.
            val rightBg = drawable.findDrawableByLayerId(R.id.rightBg) as GradientDrawable
            rightBg.colors = intArrayOf(0, 0)
            val strokeDrawable = drawable.findDrawableByLayerId(R.id.stroke) as GradientDrawable
            // The default is a 1dp c_0d1014 stroke with dark corner points. The blue and black
            // cases switch both to white.
            strokeDrawable.setStroke(DensityUtil.dp2px(1f), R.color.c_0d1014.toColorInt())

            // Each case only changes layers that differ from the defaults set above. An
            // unrecognized or null color falls back to c_eaebee.
            when (bean.plateColor) {
                "blue" -> {
                    (drawable.findDrawableByLayerId(R.id.bg) as GradientDrawable).colors =
                        intArrayOf(R.color.c_2b6de5.toColorInt(), R.color.c_2b6de5.toColorInt())
                    (drawable.findDrawableByLayerId(R.id.stroke) as GradientDrawable).setStroke(DensityUtil.dp2px(1f), Color.WHITE)
                    drawable.findDrawableByLayerId(R.id.point1).setTint(Color.WHITE)
                    drawable.findDrawableByLayerId(R.id.point2).setTint(Color.WHITE)
                    drawable.findDrawableByLayerId(R.id.point3).setTint(Color.WHITE)
                    drawable.findDrawableByLayerId(R.id.point4).setTint(Color.WHITE)
                }

                "yellow" -> (drawable.findDrawableByLayerId(R.id.bg) as GradientDrawable).colors =
                    intArrayOf(R.color.c_ffc000.toColorInt(), R.color.c_ffc000.toColorInt())

                "yellowGreen" -> {
                    (drawable.findDrawableByLayerId(R.id.bg) as GradientDrawable).colors = intArrayOf(
                        R.color.c_ffc000.toColorInt(),
                        R.color.c_ffc000.toColorInt()
                    )
                    mTextPaint.textSize = plateTv.textSize
                    val plateTvWidth = mTextPaint.measureText(plateTv.text.toString())
                    mTextPaint.textSize = plateTv.textSize
                    val newEnergyWidth = mTextPaint.measureText("京Q·")
                    // This treats the text as centered in the label. Example: width 200, text 120,
                    // prefix 40 gives 100 - (60 - 40) = 80, the x-position where the prefix ends.
                    val newEnergyShowWidth = plateTv.width / 2 - (plateTvWidth / 2 - newEnergyWidth)
                    // The overlay spans from the end of the prefix to the right edge, plus 1dp.
                    // With the example above that is 200 - 80 + 1dp, so the colored part starts
                    // right after the prefix.
                    drawable.findDrawableByLayerId(R.id.rightBg).run {
                        (this as GradientDrawable).setSize(
                            plateTv.width - newEnergyShowWidth.toInt() + DensityUtil.dp2px(1f),
                            plateTv.height
                        )
                        colors = intArrayOf(
                            R.color.c_69de99.toColorInt(),
                            R.color.c_69de99.toColorInt()
                        )
                    }
                }

                "white" -> (drawable.findDrawableByLayerId(R.id.bg) as GradientDrawable).colors =
                    intArrayOf(R.color.white.toColorInt(), R.color.white.toColorInt())

                "green" -> (drawable.findDrawableByLayerId(R.id.bg) as GradientDrawable).colors =
                    intArrayOf(R.color.white.toColorInt(), R.color.c_52cc7a.toColorInt())

                "black" -> {
                    (drawable.findDrawableByLayerId(R.id.bg) as GradientDrawable).colors =
                        intArrayOf(R.color.c_0d1014.toColorInt(), R.color.c_0d1014.toColorInt())
                    (drawable.findDrawableByLayerId(R.id.stroke) as GradientDrawable).setStroke(DensityUtil.dp2px(1f), Color.WHITE)
                    drawable.findDrawableByLayerId(R.id.point1).setTint(Color.WHITE)
                    drawable.findDrawableByLayerId(R.id.point2).setTint(Color.WHITE)
                    drawable.findDrawableByLayerId(R.id.point3).setTint(Color.WHITE)
                    drawable.findDrawableByLayerId(R.id.point4).setTint(Color.WHITE)
                }

                else -> (drawable.findDrawableByLayerId(R.id.bg) as GradientDrawable).colors =
                    intArrayOf(R.color.c_eaebee.toColorInt(), R.color.c_eaebee.toColorInt())
            }
            // The background is assigned only after every layer has been configured.
            plateTv.background = drawable as Drawable
        }
    }
}
