/*
 * Shows alarm-associated devices in a bottom sheet dialog and reports row taps and dismissal to a
 * caller-supplied listener. The constructor inflates the layout, builds the dialog and wires a
 * vertical RecyclerView to the inner adapter. show passes the list to the adapter only once the
 * dialog is actually shown. Each row shows a name, a serial, a device type looked up by category
 * in stored sensor config, and a status badge. The callback lambdas read the listener when they
 * fire, so it can be set after construction.
 */
package com.midarel.lingsi.widget

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.midarel.common.analyzer.ConfigStatusAnalyzer
import com.midarel.common.base.BaseAdapter
import androidx.viewbinding.ViewBinding
import com.midarel.common.base.BaseHolder
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.server.bean.AlarmAssoDevice
import com.midarel.common.utils.loadImage
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.widgets.pop.FixHeightBottomSheetDialog
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ItemAdapterAlarmDeviceListBinding
import com.midarel.lingsi.databinding.PopAlarmDeviceListBinding

class AlarmDeviceListPopUtils(private val mActivity: Activity) {

    private val mBind: PopAlarmDeviceListBinding
    private val bottomSheetDialog: FixHeightBottomSheetDialog
    private lateinit var deviceListAdapter: DeviceListAdapter
    /**
     * Read at event time by the dismiss and item-click lambdas; while it is null those events are
     * simply dropped.
     */
    var onClickListener: OnItemClickListener? = null

    init {
        val view = View.inflate(mActivity, R.layout.pop_alarm_device_list, null)
        mBind = PopAlarmDeviceListBinding.bind(view)
        bottomSheetDialog =
            FixHeightBottomSheetDialog(mActivity, R.style.BottomSheetStyle)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        bottomSheetDialog.setCancelable(true)
        // Runs on every dismissal path: the close icon, a back press, an outside touch, or the
        // cancel in onDestroy, since cancelling a Dialog also dismisses it.
        bottomSheetDialog.setOnDismissListener {
            onClickListener?.onDismissIt()
        }
        bottomSheetDialog.setOnCancelListener {

        }
        bottomSheetDialog.setContentView(mBind.root)
        mBind.ivPullClose.setOnClickListener {
            dismissPopUtils()
        }
        deviceListAdapter = DeviceListAdapter()
        mBind.rvList.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        mBind.rvList.adapter = deviceListAdapter
        // The adapter hands items back as Any, so this cast depends on show only ever supplying
        // AlarmAssoDevice lists.
        deviceListAdapter.setOnItemClickListener { position, alarmDevice ->
            onClickListener?.onItemClick(position, alarmDevice as AlarmAssoDevice)
        }
    }

    fun onDestroy() {
        // Uses cancel rather than dismiss, but the dismiss listener still fires, so onDismissIt is
        // reported here too.
        bottomSheetDialog.cancel()
    }

    /**
     * A null list is ignored and the dialog stays hidden. Each call replaces the previous show
     * listener, so the rows are filled with the latest list when the dialog appears.
     */
    fun show(list: List<AlarmAssoDevice>?) {
        if (list != null) {
            bottomSheetDialog.setOnShowListener {
                deviceListAdapter.updateAdapterDataList(list)
            }
            bottomSheetDialog.show()
        }

    }

    fun dismissPopUtils() {
        bottomSheetDialog.dismiss()
    }

    fun isShowing(): Boolean {
        return bottomSheetDialog.isShowing
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, alarmDevice: AlarmAssoDevice)
        fun onDismissIt()
    }

    inner class DeviceListAdapter() :
        BaseAdapter<Any, ViewBinding>() {
        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup,
            attachToRoot: Boolean
        ): ItemAdapterAlarmDeviceListBinding {
            return ItemAdapterAlarmDeviceListBinding.inflate(inflater)
        }

        override fun convert(context: Context, holder: BaseHolder<ViewBinding>, position: Int, mData: List<Any>) {
            val alarmAssoDevice = mData[position] as AlarmAssoDevice
            (holder.mBind as ItemAdapterAlarmDeviceListBinding).tvName.text =
                alarmAssoDevice.deployment.name
            (holder.mBind as ItemAdapterAlarmDeviceListBinding).tvSn.text = alarmAssoDevice.subsystem.sn
            // Fetched for every bound row. If the config, its category map or the entry for this
            // category is absent, the type text and icon are left as they were.
            val sensorDeviceConfig = PreferenceManager.getSensorDeviceConfig()
            sensorDeviceConfig?.deviceCategory?.let {
                val sensorDeviceType = it[alarmAssoDevice.subsystem.category]
                sensorDeviceType?.let {
                    var name = it.name
                    var logo = it.logo
                    // A null or empty logo or name becomes an empty string, so the text view and
                    // loadImage never receive null.
                    if (logo.isNullOrEmpty()) {
                        logo = ""
                    }
                    if (name.isNullOrEmpty()) {
                        name = ""
                    }
                    (holder.mBind as ItemAdapterAlarmDeviceListBinding).tvDeviceType.text = name
                    (holder.mBind as ItemAdapterAlarmDeviceListBinding).ivDeviceType.loadImage(logo)
                }
            }

            // Supplies the badge label, text color and tint. The tint is applied to a mutated
            // background, so the drawable state is not shared with other rows.
            val deviceStatus = ConfigStatusAnalyzer.getDeviceStatus(alarmAssoDevice.status)
            // Only the exact value "NORMAL" hides the badge; any other status value shows it.
            if (alarmAssoDevice.status == "NORMAL") {
                (holder.mBind as ItemAdapterAlarmDeviceListBinding).tvStatus.visibleOrGone(false)
            } else {
                (holder.mBind as ItemAdapterAlarmDeviceListBinding).tvStatus.visibleOrGone(true)
            }
            (holder.mBind as ItemAdapterAlarmDeviceListBinding).tvStatus.text = "• ${deviceStatus.name}"
            (holder.mBind as ItemAdapterAlarmDeviceListBinding).tvStatus.setTextColor(deviceStatus.textColor)
            (holder.mBind as ItemAdapterAlarmDeviceListBinding).tvStatus.background.mutate()
                .setTint(deviceStatus.backgroundColorResId)
        }
    }
}
