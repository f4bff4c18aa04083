/*
 * Shows a bottom-sheet dialog that lists DisconnectDevice entries. Each unfinished row has a close
 * button that reports its position and item to the registered listener. Rows whose isSuccess flag
 * is set show a success area on a tinted background instead. The caller can refresh one row with
 * updateCurrentItem. Every dismissal calls onDismissIt.
 */
package com.midarel.lingsi.widget

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.midarel.common.base.BaseAdapter
import androidx.viewbinding.ViewBinding
import com.midarel.common.base.BaseHolder
import com.midarel.common.model.DisconnectDevice
import com.midarel.common.utils.gone
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.visible
import com.midarel.common.widgets.pop.FixHeightBottomSheetDialog
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ItemAdapterProtectionBleListBinding
import com.midarel.lingsi.databinding.PopProtectionBleDeviceListBinding

class ProtectionBleDeviceListPopUtils(private val mActivity: Activity) {
    private val mBind: PopProtectionBleDeviceListBinding
    private val bottomSheetDialog: FixHeightBottomSheetDialog
    private var mListener: OnBleDeviceListAdapterClickListener? = null
    private val deviceListAdapter by lazy {
        BleDeviceListAdapter()
    }

    interface OnBleDeviceListAdapterClickListener {
        fun onCloseDevice(position: Int, disconnectDevice: DisconnectDevice)
        fun onDismissIt()
    }

    fun setOnBleDeviceListAdapterClickListener(listener: OnBleDeviceListAdapterClickListener): ProtectionBleDeviceListPopUtils {
        mListener = listener
        return this
    }

    /**
     * The item and position go straight to the adapter's changeDataItemNow. Returning this allows
     * chaining.
     */
    fun updateCurrentItem(position: Int, item: DisconnectDevice): ProtectionBleDeviceListPopUtils {
        deviceListAdapter.changeDataItemNow(
            item, position
        )
        return this
    }

    init {
        val inflate = View.inflate(mActivity, R.layout.pop_protection_ble_device_list, null)
        mBind = PopProtectionBleDeviceListBinding.bind(inflate)
        bottomSheetDialog =
            FixHeightBottomSheetDialog(
                mActivity,
                R.style.BottomSheetStyle
            )
        bottomSheetDialog.setContentView(mBind.root)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        bottomSheetDialog.setCancelable(true)
        // This fires for every dismissal path: an outside touch, back, the pull-close icon,
        // dismissPopUtils and the cancel in onDestroy.
        bottomSheetDialog.setOnDismissListener {
            mListener?.onDismissIt()
        }
        bottomSheetDialog.setOnCancelListener {

        }
        mBind.ivPullClose.setOnClickListener { dismissPopUtils() }

        mBind.rvList.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
        mBind.rvList.adapter = deviceListAdapter
    }

    /**
     * Cancelling here keeps the dialog from outliving the activity. Cancel also dismisses, so
     * onDismissIt is called as well.
     */
    fun onDestroy() {
        bottomSheetDialog.cancel()
    }

    fun show(
        list: List<DisconnectDevice>?
    ) {
        // Only null is ignored, so an empty list still opens an empty sheet.
        if (list == null) {
            return
        }
        // Each call replaces the show listener, so the list passed most recently is loaded once
        // the sheet appears.
        bottomSheetDialog.setOnShowListener {
            deviceListAdapter.updateAdapterDataList(list)
        }
        bottomSheetDialog.show()
    }

    fun dismissPopUtils() {
        bottomSheetDialog.dismiss()
    }

    fun isShowing(): Boolean {
        return bottomSheetDialog.isShowing
    }

    inner class BleDeviceListAdapter :
        BaseAdapter<Any, ViewBinding>() {
        override fun convert(
            context: Context,
            holder: BaseHolder<ViewBinding>,
            position: Int,
            mData: List<Any>
        ) {
            // Every item must be a DisconnectDevice, or this cast throws.
            val item = mData[position] as DisconnectDevice
            val binding = holder.mBind as ItemAdapterProtectionBleListBinding
            binding.tvName.text = item.name
            if (item.isSuccess) {
                // A recycled row may keep an earlier click listener, but the hidden button cannot
                // be tapped.
                binding.tvClose.gone()
                binding.llSuccess.visible()
                binding.llRoot.setBackgroundColor(R.color.f7f8fa.toColorInt())
            } else {
                binding.tvClose.visible()
                binding.llSuccess.gone()
                binding.llRoot.setBackgroundColor(R.color.white.toColorInt())
                // The listener is set again on every bind, so it always carries the position and
                // item of the current binding.
                binding.tvClose.setOnClickListener {
                    mListener?.onCloseDevice(position, item)
                }
            }
        }

        /**
         * This inflates the row binding type that convert casts holder.mBind to.
         */
        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup,
            attachToRoot: Boolean,
        ): ItemAdapterProtectionBleListBinding {
            return ItemAdapterProtectionBleListBinding.inflate(inflater, parent, attachToRoot)
        }
    }
}
