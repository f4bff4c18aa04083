/*
 * Draws a highlight mask over an ImageView. A fixed 1920 by 1080 bitmap is filled with a
 * background tint. Then either a rectangle is cut out of it and framed with corner brackets, or
 * one or more polygons are filled and outlined. A Builder collects one kind of position through
 * its setters, and setMask picks the matching drawing method and wraps the bitmap in a
 * BitmapDrawable. From API 23 the drawable becomes the view's foreground; on older versions it
 * goes into a sibling ImageView in the parent. The four paints live on the object, so all builders
 * share them, and each is created on first use.
 */
package com.midarel.common.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Path
import android.graphics.Point
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.midarel.common.R

object HighLightUtil {

    /**
     * Edge length of each corner bracket square, in pixels from dp2px. The squares stick out past
     * the highlighted rectangle by offset.
     */
    private val size = DensityUtil.dp2px(8f)
    private val offset = DensityUtil.dp2px(2f)
    /**
     * Radius given to RoundedCorners, used only for the sibling mask view on older API levels.
     */
    private val corner = DensityUtil.dp2px(4f)

    private val lightPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isDither = true
            style = Paint.Style.FILL
            // DST_OUT erases the destination wherever this paint draws, scaled by the paint's
            // alpha. With the default opaque color, a shape drawn with it becomes a fully
            // see-through hole in the tinted mask.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        }
    }
    private val cornerPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isDither = true
            style = Paint.Style.FILL
            color = R.color.c_f5222d.toColorInt()
        }
    }

    private val polygonPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isDither = true
            style = Paint.Style.STROKE
            color = R.color.c_f5222d.toColorInt()
            // Stroke 2dp wide, drawn after fillPaint so the outline sits on top of the fill.
            strokeWidth = DensityUtil.dp2px(2f).toFloat()
        }
    }
    private val fillPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isDither = true
            style = Paint.Style.FILL
            color = R.color.c_54ffa39e.toColorInt()
        }
    }

    class Builder {

        /**
         * setMask uses only one position kind. If several are set, rectF wins, then points, then
         * pointsList.
         */
        private var rectF: RectF? = null
        private var points: List<Point>? = null
        private var pointsList: List<List<Point>>? = null

        fun setPosition(rectF: RectF): Builder {
            this.rectF = rectF
            return this
        }

        fun setPosition(points: List<Point>): Builder {
            this.points = points
            return this
        }

        fun setPositionList(points: List<List<Point>>): Builder {
            this.pointsList = points
            return this
        }

        fun setMask(imageView: ImageView) {
            val rectF = rectF
            val points = points
            val pointsList = pointsList
            // With no position set, the view is left unchanged.
            if (rectF == null && points == null && pointsList == null) return
            val mask = if (rectF != null) {
                getMask(rectF)
            } else if (points != null) {
                getMask(points)
            } else if (pointsList != null) {
                getPointMask(pointsList)
            } else {
                Bitmap.createBitmap(1920, 1080, Bitmap.Config.ARGB_4444)
            }
            val bitmapDrawable = BitmapDrawable(null, mask)
            // View.foreground exists only from API 23 (M).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                imageView.foreground = bitmapDrawable
            } else {
                // No foreground support here, so the mask is shown by a sibling ImageView
                val parent = imageView.parent
                if (parent is ViewGroup) {
                    // Reuses a mask view added by an earlier call, so repeated calls don't stack
                    // extra views in the parent.
                    val viewByName = parent.findViewById<ImageView>(R.id.highLightId)
                    if (viewByName != null) {
                        Glide.with(viewByName).load(bitmapDrawable)
                            .transform(
                                MultiTransformation(
                                    CenterCrop(),
                                    RoundedCorners(corner)
                                )
                            ).into(viewByName)
                        viewByName.setImageDrawable(bitmapDrawable)
                    } else {
                        val maskView = ImageView(imageView.context)
                        // Copies the target's layout params so the mask takes the same slot;
                        // addView then adds it as the parent's last child.
                        maskView.layoutParams = imageView.layoutParams
                        maskView.id = R.id.highLightId
                        Glide.with(maskView).load(bitmapDrawable)
                            .transform(
                                MultiTransformation(
                                    CenterCrop(),
                                    RoundedCorners(corner)
                                )
                            ).into(maskView)
                        parent.addView(maskView)
                    }
                }
            }
        }


        private fun getMask(rectF: RectF): Bitmap {
            val maskBmp = Bitmap.createBitmap(1920, 1080, Bitmap.Config.ARGB_4444)
            Canvas(maskBmp).run {
                drawColor(Color.parseColor("#4D0C1014"))
                // Each corner square is size wide and starts offset outside the rectangle's edge.
                // For example, with size 16 px, offset 4 px and left = top = 100, leftTop spans 96
                // to 112 on both axes.
                val leftTop = RectF(
                    rectF.left - offset, rectF.top - offset, rectF.left + size - offset,
                    rectF.top + size - offset
                )
                val leftBottom = RectF(
                    rectF.left - offset, rectF.bottom - size + offset,
                    rectF.left + size - offset, rectF.bottom + offset
                )
                val rightTop = RectF(
                    rectF.right - size + offset, rectF.top - offset, rectF.right + offset,
                    rectF.top - offset + size
                )
                val rightBottom = RectF(
                    rectF.right - size + offset, rectF.bottom - size + offset,
                    rectF.right + offset, rectF.bottom + offset
                )
                drawRect(leftTop, cornerPaint)
                drawRect(leftBottom, cornerPaint)
                drawRect(rightTop, cornerPaint)
                drawRect(rightBottom, cornerPaint)
                // This must be drawn last. Clearing the rectangle also erases the inner part of
                // each corner square (100 to 112 in the example), which leaves an L-shaped bracket
                // offset thick at each corner around a see-through window. Drawn before the
                // squares, the window would be partly covered by them.
                drawRect(rectF, lightPaint)
            }
            return maskBmp
        }

        private fun getMask(points: List<Point>): Bitmap {
            val maskBmp = Bitmap.createBitmap(1920, 1080, Bitmap.Config.ARGB_4444)
            Canvas(maskBmp).run {
                drawColor(Color.parseColor("#4D0C1014"))
                val path = Path()
                // The first point starts the path and each later point adds a straight edge; close
                // joins the last point back to the first. An empty list leaves only the tint.
                points.forEach {
                    if (path.isEmpty) {
                        path.moveTo(it.x.toFloat(), it.y.toFloat())
                    } else {
                        path.lineTo(it.x.toFloat(), it.y.toFloat())
                    }
                }
                path.close()
                // The fill is drawn before the stroke so the outline stays fully visible.
                drawPath(path, fillPaint)
                drawPath(path, polygonPaint)
            }
            return maskBmp
        }

        private fun getPointMask(pointsList: List<List<Point>>): Bitmap {
            val maskBmp = Bitmap.createBitmap(1920, 1080, Bitmap.Config.ARGB_4444)
            Canvas(maskBmp).run {
                drawColor(Color.parseColor("#4D0C1014"))
                pointsList.forEach {
                    // A fresh path for each inner list keeps the polygons separate, so no edge
                    // links one shape to the next. Where shapes overlap, the fill is drawn twice.
                    val path = Path()
                    it.forEach {
                        if (path.isEmpty) {
                            path.moveTo(it.x.toFloat(), it.y.toFloat())
                        } else {
                            path.lineTo(it.x.toFloat(), it.y.toFloat())
                        }
                    }
                    path.close()
                    drawPath(path, fillPaint)
                    drawPath(path, polygonPaint)
                }
            }
            return maskBmp
        }
    }
}
