/*
 * Supplies the pages of a StackLayout header that shows device statistics. Its data list is read
 * by position: index 0 is expected to hold network counts and index 1 event counts. Every page
 * inflates the same layout, which contains both a network sub-layout and an event sub-layout.
 * onBindView shows the one that matches the index, hides the other, and fills it only when the
 * item has the expected type. updateDataList replaces the list contents.
 */
package com.midarel.lingsi.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.midarel.common.base.BaseApplication
import com.midarel.common.server.bean.CityDeviceEventStatisticsInfo
import com.midarel.common.server.bean.CityDeviceNetStatisticsInfo
import com.midarel.common.utils.StringUtils
import com.midarel.common.utils.invisible
import com.midarel.common.utils.visible
import com.midarel.common.widgets.RoundProgressBar
import com.midarel.lingsi.R
import com.quasato.stackview.StackLayout

class CityHeaderStackAdapter : StackLayout.StackAdapter() {
    //分为2个界面 网络和事件
    private val data = ArrayList<Any>()

    override fun getItemCount() = data.size

    override fun onBindView(view: View, index: Int) {
        // Throws if index is at or beyond data.size. The stack must not ask for more pages than
        // getItemCount reports.
        val dto = data[index]

        val netLayout = view.findViewById<View>(R.id.net_layout)
        val eventLayout = view.findViewById<View>(R.id.event_layout)
        // Indexes above 1 match no branch, so neither sub-layout's visibility is changed. If an
        // item has the wrong type, its layout is shown but left unfilled.
        when (index) {
            0 -> {
                netLayout.visible()
                eventLayout.invisible()
                if (dto is CityDeviceNetStatisticsInfo) {
                    fillNetStateInfo(netLayout, dto)
                }
            }
            1 -> {
                netLayout.invisible()
                eventLayout.visible()
                if (dto is CityDeviceEventStatisticsInfo) {
                    fillDeviceEventInfo(eventLayout, dto)
                }
            }
        }
    }

    /**
     * Inflates with attachToRoot false so the view comes back unattached and the StackLayout can
     * add it itself.
     */
    override fun onCreateView(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.city_device_header_stack_item_layout, parent, false)
    }

    private fun fillNetStateInfo(view: View, deviceNetStatistics: CityDeviceNetStatisticsInfo) {
        // The total is the sum of online and offline, so it is derived rather than taken from the
        // server.
        val total = deviceNetStatistics.online + deviceNetStatistics.offline
        val deviceTotalTv = view.findViewById<TextView>(R.id.device_total_tv)
        // Every counter in both pages uses the application-wide typeface.
        deviceTotalTv.typeface = BaseApplication.getInstance().typeface
        deviceTotalTv.text = StringUtils.getCountStringValue(total.toLong())

        val onlineTv = view.findViewById<TextView>(R.id.online_tv)
        onlineTv.typeface = BaseApplication.getInstance().typeface
        onlineTv.text = StringUtils.getCountStringValue(deviceNetStatistics.online.toLong())
        val offlineTv = view.findViewById<TextView>(R.id.offline_tv)
        offlineTv.typeface = BaseApplication.getInstance().typeface
        offlineTv.text = StringUtils.getCountStringValue(deviceNetStatistics.offline.toLong())
        // The online share as a percentage, for example online 30 and offline 10 gives total 40
        // and progress 75f. The total != 0 guard keeps the float division from producing NaN when
        // both counts are 0.
        var progress = 0f
        if (total != 0) {
            progress = 100f * (deviceNetStatistics.online) / total
        }
        val progressBar = view.findViewById<RoundProgressBar>(R.id.progressbar)
        // The safe call skips the update when the layout has no progress bar.
        progressBar?.setProgress(progress)
    }


    /**
     * Fills six counters, each mapped field to field: danger goes to the hide-danger view, fault
     * to the error view, and disconnect to the lose view.
     */
    private fun fillDeviceEventInfo(view: View, deviceEvent: CityDeviceEventStatisticsInfo) {

        val alarmNumTv = view.findViewById<TextView>(R.id.alarm_num_tv)
        alarmNumTv.typeface = BaseApplication.getInstance().typeface
        alarmNumTv.text = StringUtils.getCountStringValue(deviceEvent.alarm.toLong())

        val hideDangerNumTv = view.findViewById<TextView>(R.id.hide_danger_num_tv)
        hideDangerNumTv.typeface = BaseApplication.getInstance().typeface
        hideDangerNumTv.text = StringUtils.getCountStringValue(deviceEvent.danger.toLong())

        val errorNumTv = view.findViewById<TextView>(R.id.error_num_tv)
        errorNumTv.typeface = BaseApplication.getInstance().typeface
        errorNumTv.text = StringUtils.getCountStringValue(deviceEvent.fault.toLong())

        val normalNumTv = view.findViewById<TextView>(R.id.normal_num_tv)
        normalNumTv.typeface = BaseApplication.getInstance().typeface
        normalNumTv.text = StringUtils.getCountStringValue(deviceEvent.normal.toLong())

        val isolationNumTv = view.findViewById<TextView>(R.id.isolation_num_tv)
        isolationNumTv.typeface = BaseApplication.getInstance().typeface
        isolationNumTv.text = StringUtils.getCountStringValue(deviceEvent.isolation.toLong())

        val loseNumTv = view.findViewById<TextView>(R.id.lose_num_tv)
        loseNumTv.typeface = BaseApplication.getInstance().typeface
        loseNumTv.text = StringUtils.getCountStringValue(deviceEvent.disconnect.toLong())
    }

    /**
     * Copies the caller's items into the adapter's own list. Later changes to the caller's list do
     * not alter the pages.
     */
    fun updateDataList(data: List<Any>) {
        this.data.clear()
        this.data.addAll(data)
    }
}
