package com.midarel.common.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog

/**
 * Centered dialog around a ready-made content view. The window itself is transparent so the
 * content's own rounded background gives the corners. The width is widthScale of the screen width
 * (0.8 unless given); the height is heightScale of the screen height when given, else it wraps the
 * content. CustomCornerDialog(activity, style, view, 1f, 1f) fills the screen.
 */
class CustomCornerDialog @JvmOverloads constructor(
        context: Context,
        themeResId: Int,
        private val mContentView: View,
        private val mWidthScale: Float = 0.8f,
        private val mHeightScale: Float = 0f
) : AppCompatDialog(context, themeResId) {

    init {
        // The content is set at once, so callers can fill the views and listeners before show().
        setContentView(mContentView)
        window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val metrics = context.resources.displayMetrics
            // For example, 0.8 of a 1080 px wide screen gives 864 px. The size is taken once, from
            // the display metrics at construction.
            val width = (metrics.widthPixels * mWidthScale).toInt()
            // A heightScale of 0 or below wraps the content instead of scaling.
            val height = if (mHeightScale > 0) {
                (metrics.heightPixels * mHeightScale).toInt()
            } else {
                ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // The layout is set after the content view, on the window that now holds it.
            window.setLayout(width, height)
        }
    }
}
