/*
 * Notification float view that fills an icon, a title and a subtitle from the bundle keys
 * imageUrl, title and deviceName, and passes a tap to the optional listener.
 */
package com.midarel.common.widgets.floatview

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.midarel.common.R
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.loadCornerImage

class NotificationView(context: Context, root: ViewGroup, bundle: Bundle, private val onFloatViewClickListener: (() -> Unit)?) : AbsFloatView(context, root, bundle) {


    override val layoutRes: Int
        get() = R.layout.float_window_layout

    override fun onViewCreated(rootView: View, bundle: Bundle) {
        val type = bundle.getInt("type")
        rootView.findViewById<ImageView>(R.id.iconIv).apply {
            // The icon width depends on the type key. Type 1 gives 60dp converted to pixels. Any
            // other value, including a missing key read as 0, gives 106 pixels.
            layoutParams = layoutParams.also { lp -> lp.width = if (type == 1) DensityUtil.dp2px(60f) else 106 }
            loadCornerImage(bundle.getString("imageUrl"))
        }
        rootView.findViewById<TextView>(R.id.titleTv).apply {
            text = bundle.getString("title")
        }
        rootView.findViewById<TextView>(R.id.subTitleTv).apply {
            text = bundle.getString("deviceName")
        }
    }

    override fun onFloatViewClick() {
        onFloatViewClickListener?.invoke()
    }
}
