/*
 * Binds protection areas (AreaListItem) to rows with a title, a status text and a switch icon, and
 * turns taps on the switch into open or close requests. The host registers one
 * OnSubProtectionPlaceListAdapterListener through the chainable setter. The click handlers read
 * mListener when the tap happens, so a listener set after binding is still used, and taps are
 * ignored while it is null. Areas without devices show a no-device icon and have no click action.
 */
package com.midarel.lingsi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.midarel.common.base.BaseAdapter
import androidx.viewbinding.ViewBinding
import com.midarel.common.base.BaseHolder
import com.midarel.common.server.bean.AreaListItem
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ItemSubProtectionPlachListBinding

class SubProtectionPlaceListAdapter : BaseAdapter<AreaListItem, ViewBinding>() {

    /**
     * This is a single listener slot, and each call to the setter replaces it.
     */
    private var mListener: OnSubProtectionPlaceListAdapterListener? = null
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ItemSubProtectionPlachListBinding {
        return ItemSubProtectionPlachListBinding.inflate(inflater)
    }

    override fun convert(context: Context, holder: BaseHolder<ViewBinding>, position: Int, mData: List<AreaListItem>) {
        val areaListItem = mData[position] as AreaListItem
        holder.mBind as ItemSubProtectionPlachListBinding
        holder.mBind.tvTitle.text = areaListItem.name
        // When haveDevice is 0, the status text is hidden and the click listener is cleared, so a
        // reused row does not keep the previous item's action.
        if (areaListItem.haveDevice == 0) {
            holder.mBind.tvStatus.visibility = View.GONE
            holder.mBind.ivSwitch.setImageResource(R.drawable.icon_vector_protection_no_device)
            holder.mBind.ivSwitch.setOnClickListener(null)
        } else {
            holder.mBind.tvStatus.visibility = View.VISIBLE
            // stateCount chooses the icon, the status text and the tap action. State 1 sends taps
            // to onClosePlace, while states 0 and 2 both use the gray off icon and send taps to
            // onOpenPlace. Any other value sets nothing in this branch.
            when (areaListItem.stateCount) {
                0 -> {
                    holder.mBind.ivSwitch.setImageResource(R.drawable.ic_vector_protection_adapter_switch_off_gray)
                    holder.mBind.tvStatus.text = "全部未设防"
                    holder.mBind.ivSwitch.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            // The position and item are captured when the row is bound, so the
                            // callback receives those values even if the list changes before the
                            // tap.
                            if (mListener != null) mListener!!.onOpenPlace(position, areaListItem)
                        }
                    })
                }
                1 -> {
                    holder.mBind.ivSwitch.setImageResource(R.drawable.ic_vector_protection_adapter_switch_on)
                    holder.mBind.tvStatus.text = "全部设防中"
                    holder.mBind.ivSwitch.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            if (mListener != null) mListener!!.onClosePlace(position, areaListItem)
                        }
                    })
                }
                2 -> {
                    holder.mBind.ivSwitch.setImageResource(R.drawable.ic_vector_protection_adapter_switch_off_gray)
                    holder.mBind.tvStatus.text = "部分设防中"
                    holder.mBind.ivSwitch.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            if (mListener != null) mListener!!.onOpenPlace(position, areaListItem)
                        }
                    })
                }
            }
        }
    }


    /**
     * Returns the adapter itself so this call can be chained right after construction.
     */
    fun setOnSubProtectionPlaceListAdapterListener(listener: OnSubProtectionPlaceListAdapterListener): SubProtectionPlaceListAdapter {
        mListener = listener
        return this
    }

    /**
     * onClosePlace is sent from state 1 rows, and onOpenPlace from state 0 and state 2 rows.
     */
    interface OnSubProtectionPlaceListAdapterListener {
        fun onClosePlace(position: Int, areaListItem: AreaListItem)
        fun onOpenPlace(position: Int, areaListItem: AreaListItem)
    }
}
