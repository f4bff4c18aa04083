/*
 * Shows a bottom-sheet dialog that lists alarm limits, one row per sensor, each with the sensor
 * name and up to two rule values. The rows come from an anonymous BaseAdapter. It casts each item
 * to AlarmRulePopItem and looks up the sensor's name and unit in the stored sensor device config.
 * The init block builds the dialog and the RecyclerView, and it relies on valuesAdapter being
 * declared above it so that the adapter already exists when it is attached. show hands the data to
 * the adapter only once the dialog is visible.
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
import com.midarel.common.constant.ConfigConstants
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.server.bean.AlarmRulePopItem
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.DividerItemDecoration
import com.midarel.common.utils.gone
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.visible
import com.midarel.common.widgets.pop.FixHeightBottomSheetDialog
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ItemAdapterDeviceLimitValuesListBinding
import com.midarel.lingsi.databinding.PopDeviceLimitValuesListBinding

class DeviceLimitValuesPopUtils(mActivity: Activity) {

    /**
     * Typed on Any and ViewBinding, so convert has to cast both the item and the holder binding.
     */
    private val valuesAdapter = object : BaseAdapter<Any, ViewBinding>() {
        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): ItemAdapterDeviceLimitValuesListBinding {
            return ItemAdapterDeviceLimitValuesListBinding.inflate(inflater, parent, false)
        }

        override fun convert(context: Context, holder: BaseHolder<ViewBinding>, position: Int, mData: List<Any>) {
            val alarmRulePopItem = mData[position] as AlarmRulePopItem
            // When the config, the sensor entry or its unit is missing, the unit becomes empty and
            // thresholds appear with no suffix.
            val unit = PreferenceManager.getSensorDeviceConfig()?.sensors?.get(alarmRulePopItem.sensorType)?.unit ?: ""
            (holder.mBind as ItemAdapterDeviceLimitValuesListBinding).tvName.text = PreferenceManager.getSensorDeviceConfig()?.sensors?.get(alarmRulePopItem.sensorType)?.name
            (holder.mBind as ItemAdapterDeviceLimitValuesListBinding).tvValue1.gone()
            (holder.mBind as ItemAdapterDeviceLimitValuesListBinding).tvValue2.gone()
            (holder.mBind as ItemAdapterDeviceLimitValuesListBinding).viewSplit.gone()
            // All value views were hidden just above, because holders are recycled and would
            // otherwise keep a previous row's values.
            val ruleList = alarmRulePopItem.ruleList
            // With no rules, the row shows only the sensor name.
            if (ruleList == null || ruleList.isEmpty()) return
            // Only the first two rules are shown, even when there are more, and the split view
            // appears between them.
            if (ruleList.size >= 2) {
                (holder.mBind as ItemAdapterDeviceLimitValuesListBinding).viewSplit.visible()
                (holder.mBind as ItemAdapterDeviceLimitValuesListBinding).tvValue1.visible()
                (holder.mBind as ItemAdapterDeviceLimitValuesListBinding).tvValue2.visible()
                (holder.mBind as ItemAdapterDeviceLimitValuesListBinding).tvValue1.text = StringBuffer().apply {
                    // The condition label is prepended only when alarmRuleMap has an entry for it;
                    // a label L, threshold 30 and unit "°C" give "L30°C", and with no entry the
                    // text is "30°C".
                    ConfigConstants.alarmRuleMap[ruleList[0].condition]?.let {
                        append("$it")
                    }
                    append("${ruleList[0].threshold}$unit")
                }.toString()
                (holder.mBind as ItemAdapterDeviceLimitValuesListBinding).tvValue2.text = StringBuffer().apply {
                    ConfigConstants.alarmRuleMap[ruleList[1].condition]?.let {
                        append("$it")
                    }
                    append("${ruleList[1].threshold}$unit")
                }.toString()
            } else {
                (holder.mBind as ItemAdapterDeviceLimitValuesListBinding).tvValue1.visible()
                // Boolean rules show presence/absence instead of a threshold value
                if ("BOOL".equals(ruleList[0].ruleType, true)) {
                    // Any threshold other than 1, including 0, shows the second text.
                    if (ruleList[0].threshold == 1)
                        (holder.mBind as ItemAdapterDeviceLimitValuesListBinding).tvValue1.text = "有"
                    else
                        (holder.mBind as ItemAdapterDeviceLimitValuesListBinding).tvValue1.text = "无"
                } else {
                    (holder.mBind as ItemAdapterDeviceLimitValuesListBinding).tvValue1.text = StringBuffer().apply {
                        ConfigConstants.alarmRuleMap[ruleList[0].condition]?.let {
                            append("$it")
                        }
                        append("${ruleList[0].threshold}$unit")
                    }.toString()
                }
            }
        }

    }

    private val mBind: PopDeviceLimitValuesListBinding
    private val bottomSheetDialog: FixHeightBottomSheetDialog

    init {
        // Inflated without a parent; setContentView below attaches it to the dialog.
        mBind = PopDeviceLimitValuesListBinding.bind(View.inflate(mActivity, R.layout.pop_device_limit_values_list, null))
        bottomSheetDialog = FixHeightBottomSheetDialog(mActivity, R.style.BottomSheetInputHiddenStyle)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.setOnDismissListener {

        }
        bottomSheetDialog.setOnCancelListener {

        }
        bottomSheetDialog.setContentView(mBind.root)
        // The close icon dismisses the dialog; touching outside or pressing back cancels it, since
        // both are enabled above.
        mBind.ivPullClose.setOnClickListener { dismissPopUtils() }
        mBind.rvList.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
        // Adds a transparent decoration sized from 8dp converted to pixels, so rows are spaced
        // apart with no visible line.
        mBind.rvList.addItemDecoration(DividerItemDecoration(1, R.color.transparent.toColorInt(), DensityUtil.dp2px(8f)))
        mBind.rvList.adapter = valuesAdapter
    }


    /**
     * Cancels the dialog, which also dismisses it if it is showing.
     */
    fun onDestroy() {
        bottomSheetDialog.cancel()
    }

    /**
     * A null list leaves the dialog closed; an empty list still opens it, with no rows.
     */
    fun show(data: List<AlarmRulePopItem>?) {
        if (null == data) return
        // Each call replaces the previous show listener, so the adapter receives the data from the
        // latest call once the dialog appears.
        bottomSheetDialog.setOnShowListener {
            valuesAdapter.updateAdapterDataList(data)
        }
        bottomSheetDialog.show()
    }

    fun dismissPopUtils() {
        bottomSheetDialog.dismiss()
    }

    fun isShowing(): Boolean {
        return bottomSheetDialog.isShowing
    }
}
