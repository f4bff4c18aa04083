/*
 * Shows a full-screen popup that lists CollectionTypeModel titles over a translucent backdrop.
 * Tapping a row dismisses the popup and then passes the row's position and model to the optional
 * callback. Tapping the backdrop only dismisses. After each layout pass, the list is capped at 80%
 * of the screen height. showAsDropDown slides the content down from above its final position and
 * places it just below the anchor.
 */
package com.midarel.lingsi.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.midarel.common.base.BaseAdapter
import androidx.viewbinding.ViewBinding
import com.midarel.common.base.BaseHolder
import com.midarel.common.utils.ScreenUtils
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.visibleOrGone
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ItemDialogCollectionTypeItemBinding
import com.midarel.lingsi.model.CollectionTypeModel

class CollectionSelectDialog(
    private val context: Context,
    private val dataList: List<CollectionTypeModel>,
    mListener: ((Int, CollectionTypeModel) -> Unit)?
) : PopupWindow() {

    /**
     * Lazy, so the screen height is read once, on the first layout pass. Multiplying before
     * dividing keeps integer precision: a 2000 px screen gives 2000*80/100 = 1600.
     */
    private val mMaxHeight: Int by lazy { ScreenUtils.getScreenHeight(context) * 80 / 100 }

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_my_collection, null)
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.system_list_rv)
        recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = object : BaseAdapter<CollectionTypeModel, ViewBinding>() {
            override fun createViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
                attachToRoot: Boolean
            ): ItemDialogCollectionTypeItemBinding {
                return ItemDialogCollectionTypeItemBinding.inflate(
                    inflater,
                    parent,
                    attachToRoot
                )
            }

            override fun convert(context: Context, holder: BaseHolder<ViewBinding>, position: Int, mData: List<CollectionTypeModel>) {
                val model: CollectionTypeModel = mData[position] as CollectionTypeModel
                val tvTitle = ((holder.mBind) as ItemDialogCollectionTypeItemBinding).tvTitle
                tvTitle.text = model.title
                // Hides the divider on the last row only, so no line trails the list. With 3
                // items, position 2 hides it and positions 0 and 1 show it. The else branch is
                // needed because holders are recycled: a holder last used for the final row would
                // otherwise keep its divider gone.
                if (position == mData.size - 1) {
                    ((holder.mBind) as ItemDialogCollectionTypeItemBinding).viewLine.visibleOrGone(false)
                } else {
                    ((holder.mBind) as ItemDialogCollectionTypeItemBinding).viewLine.visibleOrGone(true)
                }
            }
        }
        adapter.setAdapterDataList(dataList)
        adapter.notifyDataSetChanged()
        // Dismisses before invoking the callback, and still dismisses when no callback was given.
        adapter.setOnItemClickListener { position, systemInfo ->
            dismiss()
            mListener?.invoke(position, systemInfo)
        }
        recyclerView.adapter = adapter
        // Both dimensions are MATCH_PARENT so the translucent background fills the area under the
        // list, where a tap reaches the contentView click listener.
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(R.color.c_B3000000.toColorInt()))
        animationStyle = R.style.DialogFragmentDropDownAnim
        contentView.setOnClickListener { view ->
            dismiss()
        }
        // Runs after every layout pass and is never removed. Once the height has been set to
        // mMaxHeight, the condition is false, so it acts only once per overflow. Example: with a
        // 1600 px cap, a list laid out at 1800 px is shrunk to 1600.
        contentView.viewTreeObserver.addOnGlobalLayoutListener {
            //设置高度
            if (recyclerView.height > mMaxHeight) {
                recyclerView.layoutParams.height = mMaxHeight
                recyclerView.requestLayout()
                recyclerView.adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Returns early while showing, so the slide animation is not restarted and the window is not
     * shown twice.
     */
    override fun showAsDropDown(anchor: View?) {
        if (isShowing) {
            return
        }
        // RELATIVE_TO_SELF with -1.0 starts the content one full height of its own above its
        // resting place and slides it down to 0.
        contentView.startAnimation(createVerticalAnimation(-1.0f, 0.0f))
        // Below API N, the platform's own drop-down positioning is used. From N on, the popup is
        // placed manually at the anchor's bottom-left screen coordinate.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            super.showAsDropDown(anchor)
        } else {
            val location = IntArray(2)
            anchor?.getLocationOnScreen(location)
            // Turns off clipping so the window's size and position are not adjusted to fit the
            // screen bounds.
            isClippingEnabled = false
            // Example: an anchor at screen (0, 200) with height 120 puts the popup's top-left at
            // (0, 320).
            showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] + anchor!!.height)
        }
    }

    /**
     * X stays at 0 throughout, so only vertical movement happens. The 300 ms decelerating
     * interpolation makes the slide slow down as it lands.
     */
    private fun createVerticalAnimation(fromY: Float, toY: Float): Animation {
        val translateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            fromY,
            Animation.RELATIVE_TO_SELF,
            toY
        )
        translateAnimation.interpolator = DecelerateInterpolator()
        translateAnimation.duration = 300
        return translateAnimation
    }
}
