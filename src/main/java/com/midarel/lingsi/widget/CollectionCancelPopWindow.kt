/*
 * Shows a transparent drop-down popup for cancelling a collection. A tap anywhere on its content
 * calls onClickConfirm, and every dismissal calls onDissmiss. On API 24 and later, the popup is
 * placed at computed screen coordinates under the anchor instead of through the default drop-down.
 */
package com.midarel.lingsi.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.midarel.common.utils.DpUtils
import com.midarel.common.utils.toColorInt
import com.midarel.lingsi.R

class CollectionCancelPopWindow(val context: Context) : PopupWindow() {
    var onPopEventListener: OnPopEventListener? = null


    init {
        val view = LayoutInflater.from(context).inflate(R.layout.pop_collection_cancel, null)
        // 设置弹出窗体的View
        contentView = view
        // 设置弹出窗体的宽
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        // 设置弹出窗体的高
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Combined with focusability, a touch outside closes the popup, which also fires
        // onDissmiss.
        isOutsideTouchable = true
        //是否有焦点
        isFocusable = true
        // 实例化一个ColorDrawable颜色为透明
        val dw = ColorDrawable(R.color.transparent.toColorInt())
        // 设置弹出窗体的背景
        setBackgroundDrawable(dw)
        // 设置弹出窗体动画效果
        animationStyle = R.style.DialogFragmentDropDownAnim
        view.setOnClickListener {
            onPopEventListener?.onClickConfirm()
        }
        setOnDismissListener {
            onPopEventListener?.onDissmiss()
        }
    }


    override fun showAsDropDown(anchor: View?) {
        if (isShowing) {
            // Re-showing first closes the open popup, which calls onDissmiss before the new
            // display.
            dismiss()
        }
        if (Build.VERSION.SDK_INT < 24) {
            super.showAsDropDown(anchor)
        } else {
            //适配 android 7.0
            val loc_int = IntArray(2)
            anchor?.getLocationOnScreen(loc_int) //获取view在整个屏幕中的位置
            // With clipping off, the window may be placed partly off-screen at the given
            // coordinates.
            isClippingEnabled = false
            // x is the anchor width minus 126 dp; y is the anchor's bottom on screen. For a 300
            // px-wide anchor at density 2, with its top at 400 px and a height of 80 px, the popup
            // goes to x=48 and y=480.
            showAtLocation(anchor, Gravity.NO_GRAVITY, anchor?.width!! - DpUtils.dp2px(context, 126), loc_int[1] + anchor?.height!!)
        }
    }


    interface OnPopEventListener {
        //监听
        fun onClickConfirm()

        fun onDissmiss()
    }
}
