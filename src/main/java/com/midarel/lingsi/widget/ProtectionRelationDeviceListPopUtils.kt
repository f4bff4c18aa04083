/*
 * Shows a bottom sheet that lists the devices linked to a protection area, one page at a time. The
 * constructor builds the dialog, the list adapter and the refresh layout. It then forwards row
 * clicks, dismissal and load-more requests to onClickListener. A caller passes the first page to
 * show, and answers each onLoadMore by passing the next page to updateMoreData. After a load it
 * calls onRefreshLoadComplete to stop the footer spinner. Paging stays switched on only while the
 * latest page holds at least 15 items.
 */
package com.midarel.lingsi.widget

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.midarel.common.analyzer.ConfigStatusAnalyzer
import com.midarel.common.base.BaseAdapter
import androidx.viewbinding.ViewBinding
import com.midarel.common.base.BaseHolder
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.server.bean.ProtectionAreaRelationDevice
import com.midarel.common.utils.loadImage
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.widgets.BlankLayout
import com.midarel.common.widgets.pop.FixHeightBottomSheetDialog
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ItemAdapterAlarmDeviceListBinding
import com.midarel.lingsi.databinding.ProtectionRelationDeviceListBinding

class ProtectionRelationDeviceListPopUtils(private val mActivity: Activity) {

    private lateinit var mBind: ProtectionRelationDeviceListBinding
    private lateinit var bottomSheetDialog: FixHeightBottomSheetDialog
    private lateinit var deviceListAdapter: DeviceListAdapter
    /**
     * Set this after construction; while it is null, clicks, dismissal and load-more events are
     * dropped.
     */
    var onClickListener: OnItemClickListener? = null

    init {
        val view = View.inflate(mActivity, R.layout.protection_relation_device_list, null)
        mBind = ProtectionRelationDeviceListBinding.bind(view)
        bottomSheetDialog = FixHeightBottomSheetDialog(mActivity, R.style.BottomSheetStyle)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        bottomSheetDialog.setCancelable(true)
        // Dialog cancel also ends in dismiss, so onDismissIt runs for the close button, an outside
        // touch, back and onDestroy alike.
        bottomSheetDialog.setOnDismissListener {
            onClickListener?.let {
                it.onDismissIt()
            }
        }
        bottomSheetDialog.setOnCancelListener {
        }
        bottomSheetDialog.setContentView(mBind.root)
        mBind.ivPullClose.setOnClickListener {
            dismissPopUtils()
        }
        deviceListAdapter = DeviceListAdapter()
        mBind.rvList.layoutManager = LinearLayoutManager(mActivity)
        mBind.rvList.adapter = deviceListAdapter
        // The adapter is typed as Any, so each item is cast here; an item of any other type would
        // throw ClassCastException.
        deviceListAdapter.setOnItemClickListener { position, alarmDevice ->
            onClickListener?.onItemClick(position, alarmDevice as ProtectionAreaRelationDevice)
        }
        // Pull-to-refresh stays off for good; load-more starts off and is switched on by show or
        // updateMoreData only when a full page arrives.
        mBind.smartRefreshLayout.setEnableRefresh(false)
            .setEnableLoadMore(false)
            .setOnLoadMoreListener {
                onClickListener?.onLoadMore()
            }
        mBind.blankView.setRelationView(mBind.nsvContent)
    }

    /**
     * Cancelling closes the sheet if it is showing, which also fires the dismiss listener.
     */
    fun onDestroy() {
        bottomSheetDialog.cancel()
    }

    fun show(list: List<ProtectionAreaRelationDevice>) {
        // The list is applied only once the dialog is actually on screen. Each call replaces the
        // previous show listener, so the latest list wins. finishLoadMore first clears any spinner
        // left from an earlier session.
        bottomSheetDialog.setOnShowListener {
            mBind.smartRefreshLayout.finishLoadMore()
            deviceListAdapter.updateAdapterDataList(list)
            if (list.isEmpty()) {
                mBind.blankView.showWithMode(BlankLayout.ShowMode.BLANK, 1)
                // 数据为0 不能加载下一页
                mBind.smartRefreshLayout.setEnableLoadMore(false)
            } else {
                mBind.blankView.showWithMode(BlankLayout.ShowMode.GONE, 1)
                // 15 is the page-size threshold: 15 items enable load-more, while 14 are treated
                // as the last page.
                if (list.size < 15) {
                    mBind.smartRefreshLayout.setEnableLoadMore(false)
                } else {
                    mBind.smartRefreshLayout.setEnableLoadMore(true)
                }
            }
        }
        bottomSheetDialog.show()
    }

    /**
     * Appends rather than replaces, under the same rule as show: a page of 0 to 14 items ends
     * paging, and 15 or more keeps it on.
     */
    fun updateMoreData(list: List<ProtectionAreaRelationDevice>) {
        deviceListAdapter.addListData(list, false)
        if (list.isEmpty() || list.size < 15) {
            mBind.smartRefreshLayout.setEnableLoadMore(false)
        } else {
            mBind.smartRefreshLayout.setEnableLoadMore(true)
        }
    }

    fun dismissPopUtils() {
        bottomSheetDialog.dismiss()
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, alarmDevice: ProtectionAreaRelationDevice)

        fun onDismissIt()

        fun onLoadMore()
    }

    fun isShowing(): Boolean {
        return bottomSheetDialog.isShowing
    }

    /**
     * updateMoreData does not stop the load-more indicator, so call this after each load attempt,
     * whether it succeeds or fails.
     */
    fun onRefreshLoadComplete() {
        mBind.smartRefreshLayout.finishLoadMore()
    }

    /**
     * Binds one ProtectionAreaRelationDevice per row; createViewBinding ignores parent and
     * attachToRoot and inflates without a parent.
     */
    inner class DeviceListAdapter : BaseAdapter<Any, ViewBinding>() {
        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup,
            attachToRoot: Boolean
        ): ItemAdapterAlarmDeviceListBinding {
            return ItemAdapterAlarmDeviceListBinding.inflate(inflater)
        }


        override fun convert(context: Context, holder: BaseHolder<ViewBinding>, position: Int, mData: List<Any>) {
            val mBean = mData[position] as ProtectionAreaRelationDevice
            val mBind = holder.mBind as ItemAdapterAlarmDeviceListBinding
            mBind.tvName.text = mBean.deployment.name
            mBind.tvSn.text = mBean.subsystem.sn
            // The type label and icon come from the cached sensor config, looked up by the
            // subsystem category. If the config, the category map or the entry is missing, both
            // views are left untouched. A missing name or logo becomes an empty string.
            val sensorDeviceConfig = PreferenceManager.sensorDeviceConfig
            val category = sensorDeviceConfig?.deviceCategory
            if (category != null) {
                val deviceInfoConfig = category[mBean.subsystem.category]
                if (deviceInfoConfig != null) {
                    val deviceName = deviceInfoConfig.name
                    val deviceCover = deviceInfoConfig.logo
                    val name = if (deviceName.isNullOrEmpty()) "" else deviceName
                    val logo = if (deviceCover.isNullOrEmpty()) "" else deviceCover
                    mBind.tvDeviceType.text = name
                    mBind.ivDeviceType.loadImage(logo)
                }
            }
            // The status text and colours are always set, but the pill is hidden when the status
            // equals "NORMAL".
            val deviceStatusInfo = ConfigStatusAnalyzer.getDeviceStatus(mBean.status)
            if (mBean.status == "NORMAL") {
                mBind.tvStatus.visibleOrGone(false)
            } else {
                mBind.tvStatus.visibleOrGone(true)
            }
            mBind.tvStatus.text = "• ${deviceStatusInfo.name}"
            mBind.tvStatus.setTextColor(deviceStatusInfo.textColor)
            mBind.tvStatus.background.mutate().setTint(deviceStatusInfo.backgroundColorResId)
        }

    }
}
