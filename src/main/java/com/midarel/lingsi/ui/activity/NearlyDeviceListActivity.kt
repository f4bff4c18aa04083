/*
 * Lists the nearby devices found by a scan. Each row shows the device's status flag, category,
 * online state, signal quality and last update time, plus a horizontal strip of operation chips.
 * The base activity creates the presenter, and onCreateInit starts it with initData. The presenter
 * hands rows back through updateList, or reports failures through the error callbacks, which
 * switch the blank view between hidden, empty, fail and network-error modes. Clicking a row asks
 * the presenter for device details, and clicking a chip sends that operation together with the
 * row's device.
 */
package com.midarel.lingsi.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.midarel.common.analyzer.ConfigStatusAnalyzer
import com.midarel.common.base.BaseActivity
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseHolder
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.server.bean.DeviceScanResult
import com.midarel.common.server.bean.Operation
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.gone
import com.midarel.common.utils.loadImage
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.toStringValue
import com.midarel.common.utils.visible
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.widgets.BlankLayout
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ActivityNearlyDeviceListBinding
import com.midarel.lingsi.databinding.ItemNearlyDeviceListBinding
import com.midarel.lingsi.databinding.ItemNearlyDeviceOperationListBinding
import com.midarel.lingsi.ui.imainviews.INearlyDeviceListActivityView
import com.midarel.lingsi.ui.presenter.NearlyDeviceListActivityPresenter

class NearlyDeviceListActivity :
    BaseActivity<INearlyDeviceListActivityView, NearlyDeviceListActivityPresenter, ActivityNearlyDeviceListBinding>(),
    INearlyDeviceListActivityView {
    /**
     * Kept as a field so that init can attach the row click listener during construction, before
     * onCreateInit runs.
     */
    private val deviceScanResultAdapter = object : BaseAdapter<DeviceScanResult, ItemNearlyDeviceListBinding>() {
        // The attachToRoot argument is ignored and false is always passed, so the RecyclerView
        // attaches the inflated row itself.
        override fun createViewBinding(
            inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean
        ): ItemNearlyDeviceListBinding = ItemNearlyDeviceListBinding.inflate(inflater, parent, false)

        override fun convert(
            context: Context,
            holder: BaseHolder<ItemNearlyDeviceListBinding>,
            position: Int,
            mData: List<DeviceScanResult>
        ) {
            val result = mData[position]
            holder.mBind.deviceNameTv.text = result.deployment?.name
            // ConfigStatusAnalyzer turns the raw status string into the label text and tint shown
            // on the flag.
            val deviceStatus = ConfigStatusAnalyzer.getDeviceStatus(result.status)
            holder.mBind.flagTv.text = deviceStatus.name
            // mutate() gives this view its own copy of the background, so the tint does not spread
            // to other rows inflated from the same drawable.
            holder.mBind.flagTv.background.mutate().setTint(deviceStatus.backgroundColorResId)
            // The flag is hidden only when the status equals "NORMAL" exactly; any other value,
            // null included, shows it.
            holder.mBind.flagTv.visibleOrGone (result.status != "NORMAL")
            if (!result.subsystem?.category.isNullOrBlank()) {
                // The category is looked up in the sensor device config held by PreferenceManager;
                // when no entry matches, the type name and icon are not set.
                val get = PreferenceManager.getSensorDeviceConfig()?.deviceCategory?.get(result.subsystem?.category)
                get?.let { sensorDeviceCategoryInfo ->
                    holder.mBind.deviceTypeNameTv.text = sensorDeviceCategoryInfo.name
                    holder.mBind.deviceIconIv.loadImage(sensorDeviceCategoryInfo.logo)
                }
            }
            holder.mBind.deviceStatusTv.text =
                if (result.networkStatus) R.string.online.toStringValue() else R.string.offline.toStringValue()
            // The signal text is written only when the analyzer finds a match for signalQuality.
            ConfigStatusAnalyzer.getSignalQuality(result.signalQuality)?.let { it ->
                holder.mBind.deviceNetTv.text = it.name
            }
            // The time and its divider appear only for a positive subsystem timestamp; a null or 0
            // timestamp hides both.
            if (result.subsystem != null && result.subsystem?.updatedTime != null && result.subsystem?.updatedTime!! > 0) {
                holder.mBind.divider3.visible()
                holder.mBind.deviceTimeTv.visible()
                holder.mBind.deviceTimeTv.text = DateUtil.getStrTimeTodayYesBefore(context, result.subsystem?.updatedTime!!)
            } else {
                holder.mBind.divider3.gone()
                holder.mBind.deviceTimeTv.gone()
            }
            // Each bind creates a new layout manager and OperationAdapter, so the click lambda
            // captures this row's result, and a command always targets the device shown in that
            // row.
            holder.mBind.rvOperations.layoutManager =
                LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
            val adapter = OperationAdapter()
            adapter.setOnItemClickListener { _, data ->
                mPresenter.doCmdRequest(data, result)
            }
            holder.mBind.rvOperations.adapter = adapter

            // Operations whose type has no entry in nearlyDeviceOperationMap are dropped; for
            // example, three operations with one unmapped type yield two chips. A null or empty
            // list clears the strip.
            if (result.operations.isNullOrEmpty().not()) {
                // Only operations known for nearby devices are shown
                val mutableList = result.operations!!.filter {
                    ConfigStatusAnalyzer.nearlyDeviceOperationMap[it.type] != null
                }
                adapter.updateAdapterDataList(mutableList)
            } else {
                adapter.updateAdapterDataList(mutableListOf())
            }
        }
    }

    override fun initViewBinding(): ActivityNearlyDeviceListBinding {
        return ActivityNearlyDeviceListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): NearlyDeviceListActivityPresenter {
        return NearlyDeviceListActivityPresenter()
    }

    /**
     * initData is called last, so the toolbar, list and blank view are all set up before any data
     * or error callback can arrive.
     */
    override fun onCreateInit(savedInstanceState: Bundle?) {
        mBind.toolbarCommon.toolbarTitle.text = "附近全部设备"
        mBind.toolbarCommon.toolbarBack.setImageResource(R.drawable.arrows_left)
        mBind.toolbarCommon.toolbarBack.setOnClickListener {
            finish()
        }
        val recyclerview = mBind.recyclerview
        recyclerview.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        recyclerview.adapter = deviceScanResultAdapter
        // The blank view is tied to the list, and its action button retries the load through
        // requestData.
        mBind.blankView.setRelationView(recyclerview)
        mBind.blankView.setOnActionClickListener {
            mPresenter.requestData()
        }
        mPresenter.initData(this)
    }

    /**
     * The rows are always replaced first; an empty list then switches the blank view to BLANK, and
     * any other list hides it.
     */
    override fun updateList(list: List<DeviceScanResult>) {
        deviceScanResultAdapter.updateAdapterDataList(list)
        if (list.isEmpty()) {
            mBind.blankView.showWithMode(BlankLayout.ShowMode.BLANK)
        } else {
            mBind.blankView.showWithMode(BlankLayout.ShowMode.GONE)
        }
    }

    /**
     * This runs at construction time; the lambda reads mPresenter only when a row is clicked, by
     * which point the presenter exists.
     */
    init {
        deviceScanResultAdapter.setOnItemClickListener { _, deviceScanResult ->
            mPresenter.doDeviceDetail(deviceScanResult)
        }
    }

    /**
     * Configures the status bar colour, dark font and system-window fitting on immersionBar, then
     * returns true.
     */
    override fun setMyCurrentStatusBar(): Boolean {
        immersionBar.reset().fitsSystemWindows(true, R.color.f7f8fa)
            .statusBarColor(R.color.f7f8fa).statusBarDarkFont(true).init()
        return true
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    /**
     * Both error callbacks show their state in the blank view, whose action button calls
     * requestData again.
     */
    override fun showFailError() {
        mBind.blankView.showWithMode(BlankLayout.ShowMode.FAIL)
    }

    override fun showNetError() {
        mBind.blankView.showWithMode(BlankLayout.ShowMode.NET_ERROR)
    }


    /**
     * Declared inner so it can use the activity's layoutInflater; each row's bind creates its own
     * instance.
     */
    inner class OperationAdapter : BaseAdapter<Operation, ItemNearlyDeviceOperationListBinding>() {
        /**
         * Inflates with the activity's inflater and no parent, ignoring the inflater and parent
         * passed in.
         */
        override fun createViewBinding(
            inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean
        ): ItemNearlyDeviceOperationListBinding =
            ItemNearlyDeviceOperationListBinding.inflate(layoutInflater)

        override fun convert(
            context: Context,
            holder: BaseHolder<ItemNearlyDeviceOperationListBinding>,
            position: Int,
            mData: List<Operation>
        ) {
            val operation = mData[position]
            holder.mBind.operationName.text = operation.name
            // Only the status "ALLOW" gets the first colour and stroked background; every other
            // status, null included, gets the second pair.
            if (operation.status == "ALLOW") {
                holder.mBind.operationName.setTextColor(R.color.c_2b6de5.toColorInt())
                holder.mBind.operationName.setBackgroundResource(R.drawable.shape_bg_stroke_2b6de5_corner_4)
            } else {
                holder.mBind.operationName.setTextColor(R.color.c_82868C.toColorInt())
                holder.mBind.operationName.setBackgroundResource(R.drawable.shape_stroke_b4b8bf_4dp)
            }

        }
    }
}
