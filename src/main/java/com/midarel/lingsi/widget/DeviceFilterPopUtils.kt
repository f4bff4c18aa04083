/*
 * Shows a bottom-sheet dialog that lists device types to filter by, and reports what the user does
 * through OnDeviceFilterPopUtilsClickListener. The init block inflates the layout, wires the three
 * buttons to onViewClick and attaches the list adapter. The properties it uses are declared above
 * it, so they already exist when it runs. show fills both mList and the adapter once the dialog is
 * visible, and saving hands mList back to the listener.
 */
package com.midarel.lingsi.widget

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.midarel.common.adapter.DeviceChosePopAdapter
import com.midarel.common.databinding.PopDeviceFilterBinding
import com.midarel.common.model.DeviceTypeChoseModel
import com.midarel.common.widgets.pop.FixHeightBottomSheetDialog
import com.midarel.lingsi.R

class DeviceFilterPopUtils(private val mActivity: Context) {


    /**
     * Inflated without a parent, because the dialog becomes its parent through setContentView in
     * init.
     */
    private val mBind = PopDeviceFilterBinding.bind(View.inflate(mActivity, R.layout.pop_device_filter, null))
    private val bottomSheetDialog = FixHeightBottomSheetDialog(mActivity)


    private var onClickListener: OnDeviceFilterPopUtilsClickListener? = null

    /**
     * Lazy, so the adapter is only built when init first assigns it to the RecyclerView.
     */
    private val deviceChoseListPopAdapter: DeviceChosePopAdapter by lazy {
        DeviceChosePopAdapter(mActivity)
    }

    /**
     * Holds the same element objects as the last list passed to updateSelectDeviceStatusList,
     * because addAll copies references, not items; onSave returns this list.
     */
    private val mList = ArrayList<DeviceTypeChoseModel>()

    /**
     * The listener is cleared before cancel, so the dismiss and cancel callbacks that cancel
     * triggers no longer reach the caller.
     */
    fun onDestroy() {
        onClickListener = null
        mList.clear()
        bottomSheetDialog.cancel()
    }

    init {
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        bottomSheetDialog.setCancelable(true)
        // Both closing routes report onDismiss, so the caller learns of any close, whether from
        // the close icon, the back key or a touch outside.
        bottomSheetDialog.setOnDismissListener {
            onClickListener?.onDismiss()
        }
        bottomSheetDialog.setOnCancelListener {
            onClickListener?.onDismiss()
        }
        bottomSheetDialog.setContentView(mBind.root)
        mBind.tvResetFilter.setOnClickListener(::onViewClick)
        mBind.tvSaveFilter.setOnClickListener(::onViewClick)
        mBind.ivPullClose.setOnClickListener(::onViewClick)
        val manager = LinearLayoutManager(mActivity)
        mBind.rvFilterList.layoutManager = manager
        mBind.rvFilterList.adapter = deviceChoseListPopAdapter
        // Turning off change animations keeps rows from cross-fading when the adapter reports an
        // item change.
        if (mBind.rvFilterList.itemAnimator is DefaultItemAnimator) (mBind.rvFilterList.itemAnimator as DefaultItemAnimator).supportsChangeAnimations =
            false
    }


    /**
     * Each call replaces the previous show listener, so the list from the latest call is loaded
     * once the dialog appears.
     */
    fun show(list: ArrayList<DeviceTypeChoseModel>) {
        bottomSheetDialog.setOnShowListener {
            updateSelectDeviceStatusList(list)
        }
        bottomSheetDialog.show()
    }


    /**
     * A null list empties mList, but null is still passed to the adapter as is.
     */
    fun updateSelectDeviceStatusList(list: ArrayList<DeviceTypeChoseModel>?) {
        mList.clear()
        if (list != null) {
            mList.addAll(list)
        }
        deviceChoseListPopAdapter.updateDeviceTypList(list)
    }


    private fun onViewClick(view: View) {
        when (view.id) {
            R.id.tv_reset_filter -> {
                onClickListener?.onReset()
            }
            R.id.tv_save_filter -> {
                // Save does not dismiss the dialog; closing is left to the caller or the close
                // icon.
                onClickListener?.onSave(mList)
            }
            R.id.iv_pull_close -> {
                dismissDeviceFilterPopUtils()
            }
        }
    }


    /**
     * Returns this, so the call can be chained after the constructor.
     */
    fun setOnClickListener(onClickListener: OnDeviceFilterPopUtilsClickListener): DeviceFilterPopUtils {
        this.onClickListener = onClickListener
        return this
    }

    fun isShowing(): Boolean {
        return bottomSheetDialog.isShowing
    }

    fun dismissDeviceFilterPopUtils() {
        bottomSheetDialog.dismiss()
    }

    interface OnDeviceFilterPopUtilsClickListener {

        fun onSave(list: List<DeviceTypeChoseModel>)

        fun onReset()

        fun onDismiss()

    }

}
