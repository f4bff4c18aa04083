/*
 * Shows a full-screen drop-down popup listing DeviceCountDomainBean entries with name, logo and
 * count. Tapping a row dismisses the popup and then passes the position and item to the optional
 * listener. Tapping the backdrop only dismisses. A layout listener keeps the list at most 80% of
 * the screen height. showAsDropDown slides the content down from above and places it under the
 * anchor.
 */
package com.midarel.lingsi.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.midarel.common.base.BaseAdapter
import androidx.viewbinding.ViewBinding
import com.midarel.common.base.BaseHolder
import com.midarel.common.server.bean.DeviceCountDomainBean
import com.midarel.common.utils.ScreenUtils
import com.midarel.common.utils.loadImage
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ChangeSystemListItemLayoutBinding

@SuppressLint("InflateParams")
class ChangeSystemDialog(context: Context, private val dataList: List<DeviceCountDomainBean>,
                         mListener: ((position: Int, systemInfo: DeviceCountDomainBean) -> Unit)?) : PopupWindow() {

    // The list is capped at 80% of the screen height
    private val mMaxHeight: Int by lazy { ScreenUtils.getScreenHeight(context) * 80 / 100 }

    init {
        // Inflated without a parent; width and height are set on the popup below.
        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_change_system, null)
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.system_list_rv)
        recyclerView.layoutManager = LinearLayoutManager(context)

        val adapter = object : BaseAdapter<Any, ViewBinding>() {

            override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean) = ChangeSystemListItemLayoutBinding.inflate(inflater, parent, attachToRoot)

            override fun convert(context: Context, holder: BaseHolder<ViewBinding>, position: Int, mData: List<Any>) {
                val item = mData[position] as DeviceCountDomainBean
                (holder.mBind as ChangeSystemListItemLayoutBinding).systemNameTv.text = item.name
                (holder.mBind as ChangeSystemListItemLayoutBinding).systemIconIv.loadImage(item.logo)
                (holder.mBind as ChangeSystemListItemLayoutBinding).systemNumTv.text = item.count.toString()
            }
        }
        // The data is set before the adapter is attached, and notifyDataSetChanged makes it bind
        // rows from this list.
        adapter.setAdapterDataList(dataList)
        adapter.notifyDataSetChanged()
        adapter.setOnItemClickListener { position, systemInfo ->
            dismiss()
            mListener?.invoke(position, systemInfo as DeviceCountDomainBean)
        }

        recyclerView.adapter = adapter
        this.contentView = contentView
        // Both sizes fill the window, so the area around the list works as a backdrop that catches
        // outside taps.
        this.width = WindowManager.LayoutParams.MATCH_PARENT
        this.height = WindowManager.LayoutParams.MATCH_PARENT
        this.isOutsideTouchable = true
        this.isFocusable = true
        this.setBackgroundDrawable(null)
        this.animationStyle = R.style.DialogFragmentDropDownAnim
        // Clicks on the root view (the backdrop) dismiss. Row clicks go through the adapter's
        // listener.
        contentView.setOnClickListener {
            dismiss()
        }

        // Runs on every layout pass. After clamping, the height equals mMaxHeight, so the check
        // fails and no further relayout is forced. Example: on a 2000 px screen mMaxHeight is
        // 1600, so an 1800 px list is cut to 1600.
        contentView.viewTreeObserver.addOnGlobalLayoutListener {
            if (recyclerView.height > mMaxHeight) {
                recyclerView.layoutParams.height = mMaxHeight
                recyclerView.requestLayout()
                recyclerView.adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun showAsDropDown(anchor: View?) {
        // Repeated calls while the popup is open are ignored.
        if (isShowing) {
            return
        }
        // Offsets are relative to the content's own height: it starts one full height above and
        // slides into place.
        val animation = createVerticalAnimation(-1.0f, 0.0f)
        contentView.startAnimation(animation)
        // Below API 24 the framework's own drop-down placement is used.
        if (Build.VERSION.SDK_INT < 24) {
            super.showAsDropDown(anchor)
        } else {
            // Place the popup directly below the anchor using its on-screen position
            val rect = IntArray(2)
            anchor?.getLocationOnScreen(rect)
            // Lets the popup extend past the screen edges instead of being pushed back inside.
            setClippingEnabled(false)
            // Example: an anchor at screen (0, 200) with height 100 places the popup's top-left at
            // (0, 300).
            showAtLocation(anchor, Gravity.NO_GRAVITY, rect[0], rect[1] + anchor!!.height)
        }
    }

    private fun createVerticalAnimation(fromY: Float, toY: Float): Animation {
        // The X offsets are 0 so only vertical motion happens; it lasts 300 ms and slows down
        // toward the end.
        val translateAnimation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY)
        translateAnimation.duration = 300
        translateAnimation.interpolator = DecelerateInterpolator()
        return translateAnimation
    }
}
