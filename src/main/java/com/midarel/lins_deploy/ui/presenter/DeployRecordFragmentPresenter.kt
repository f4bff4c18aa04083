/*
 * Loads deploy records page by page for the fragment view, keeps the active filters, and opens
 * detail or tool screens from user actions. initData must run first: it stores the activity,
 * registers with EventBus (undone in onDestroy), shows the merchant name and makes the first
 * request. Filter changes land in startTime, endTime and selectMap, then requestData reloads page
 * 1 into dataList while requestLoadMoreData appends later pages. Whether any filter is active
 * decides if results go to updateContentList or updateSearchContentList.
 */
package com.midarel.lins_deploy.ui.presenter

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.midarel.common.base.BasePresenter
import com.midarel.common.helper.DevicePermissionHelper
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.model.DeviceTypeChoseModel
import com.midarel.common.model.EventData
import com.midarel.common.model.FilterListModelBean
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.DeployRecordItem
import com.midarel.common.server.bean.MerchantInfo
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.toStringValue
import com.midarel.common.widgets.DefaultTypeFilterPopWindow
import com.midarel.common.widgets.DefaultTypeFilterPopWindow.DeployRecordFilterPopType
import com.midarel.common.widgets.DefaultTypeFilterPopWindow.DeployRecordFilterPopType.DEVICE_TYPE
import com.midarel.lins_deploy.R
import com.midarel.lins_deploy.ui.activity.DeployRecordSearchActivity
import com.midarel.lins_deploy.ui.iview.IDeployRecordFragmentView
import com.yanzhenjie.permission.runtime.Permission
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DeployRecordFragmentPresenter : BasePresenter<IDeployRecordFragmentView>() {
    /**
     * Set only in initData; the scan page, the filter popup and navigation throw if used before
     * it.
     */
    internal lateinit var mContext: AppCompatActivity
    /**
     * Both loaders share this list: a refresh clears and refills it, a load-more appends, and the
     * same instance is handed to the view each time.
     */
    private val dataList by lazy {
        ArrayList<DeployRecordItem>()
    }
    /**
     * Zero until the first refresh, which sets 1; each load-more raises it first and lowers it
     * again when a page is empty or fails.
     */
    private var page = 0

    //筛选条件
    private val selectMap by lazy {
        // The outer key is the popup type; the inner map holds category key to display name.
        // Insertion order keeps the comma-joined query keys and the slash-joined label in the same
        // order.
        HashMap<DeployRecordFilterPopType, LinkedHashMap<String, String>>()
    }
    /**
     * Zero means no bound. Only setDateRange changes these, and they are sent as timestamp
     * strings.
     */
    private var startTime = 0L
    private var endTime = 0L

    override fun initData(activity: AppCompatActivity?) {
        // A null activity throws here.
        mContext = activity!!
        // Paired with unregister in onDestroy; registering the same instance twice makes EventBus
        // throw.
        EventBus.getDefault().register(this)
        PreferenceManager.merchantInfo?.name?.let {
            view.setMerchantName(it)
        }
        requestData(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventData: EventData) {
        // Other event codes are ignored. A deploy success reloads quietly, without the progress
        // dialog.
        when (eventData.code) {
            "event_data_switch_merchant" -> {   //切换商户
                // Data of another type becomes null; the name is then left as is, but the list is
                // still reloaded.
                val merchantInfo = eventData.data as? MerchantInfo
                switchMerchant(merchantInfo)

            }
            "event_data_deploy_success" -> {    //部署成功
                requestData(false)
            }
        }
    }

    private fun switchMerchant(merchantInfo: MerchantInfo?) {
        if (isAttachedView) {
            merchantInfo?.name?.let {
                view.setMerchantName(it)
            }
            //重新请求数据
            requestData(true)
        }
    }

    fun doMerchantPage() {
        // Opens only when a merchant is stored; the bundle passed is empty.
        if (isAttachedView && PreferenceManager.merchantInfo != null) {
            val bundle = Bundle()
            startActivity("/app/lingsi/ui/activity/SwitchMerchantActivity", bundle, mContext)
        }
    }

    fun doDeployRecordSearchPage() {
        if (isAttachedView) {
            val intent = Intent(mContext, DeployRecordSearchActivity::class.java)
            startAC(mContext, intent)
        }
    }

    fun doScanPage() {
        // Not guarded by isAttachedView; the scan screen starts only from the permission-granted
        // callback.
        val devicePermissionHelper = DevicePermissionHelper(mContext)
        devicePermissionHelper.requestPermissions(Permission.Group.CAMERA, {
            startActivity("/app/lingsi/ui/activity/ScanActivity", Bundle(), mContext)
        })
    }

    fun doCalendarPopWindow() {
        if (isAttachedView) {
            view.showCalendarPopWindow(startTime, endTime)
        }
    }

    //设备类型筛选pop
    private val deviceFilterPopWindow by lazy {
        // Built lazily on first use, which needs mContext. The first use can also be the dismiss
        // after a successful refresh.
        DefaultTypeFilterPopWindow<DeployRecordFilterPopType>(mContext, DEVICE_TYPE).setOnClickListener(object : DefaultTypeFilterPopWindow.OnDeviceFilterPopUtilsClickListener<DeployRecordFilterPopType> {
            override fun onSave(type: DeployRecordFilterPopType, listData: List<DeviceTypeChoseModel>) {
                // Rebuilds the entry for this type: it is created or cleared, then refilled with
                // only the ticked items of the first model. Saving with nothing ticked leaves an
                // empty map rather than removing the key.
                if (selectMap[type] == null) {
                    selectMap[type] = LinkedHashMap()
                } else {
                    selectMap[type]?.clear()
                }
                val deviceTypeChoseModel = listData.firstOrNull()
                deviceTypeChoseModel?.itemBean?.forEach {
                    if (it.isSelect == true) {
                        selectMap[type]?.put(it.type, it.name)
                    }
                }
                requestData(true)
            }

            // Chooses the button label. A missing or empty selection shows the default text
            // unselected. One name shows that name, and names A and B show "A/B".
            override fun onDismiss(type: DeployRecordFilterPopType) {
                if (selectMap[type] == null) {
                    view.setFilterPopupSelectState(type, "设备类型", false)
                } else {
                    if (selectMap[type]?.values.isNullOrEmpty()) {
                        view.setFilterPopupSelectState(type, "设备类型", false)
                    } else {
                        if (selectMap[type]?.values?.size == 1) {
                            view.setFilterPopupSelectState(type, selectMap[type]?.values?.first(), true)
                        } else {
                            view.setFilterPopupSelectState(type, handleFilterStr(selectMap[type]?.values?.toMutableList(), "/"), true)
                        }

                    }
                }
            }

            override fun onReset(type: DeployRecordFilterPopType) {
                // Removing the key makes the next request send a null device type.
                selectMap.remove(type)
                requestData(true)
            }
        })
    }

    fun doDeviceFilterPopWindow() {
        if (isAttachedView) {
            // Multi-select. The model is rebuilt on every open from sensorDeviceConfig, and
            // categories already in selectMap are pre-ticked by key. With no config the popup gets
            // an empty list.
            val deviceTypeChoseModel = DeviceTypeChoseModel().apply {
                this.multi = true
            }
            PreferenceManager.sensorDeviceConfig?.let {
                it.deviceCategory.forEach { deviceType ->
                    val bean = FilterListModelBean()
                    bean.type = deviceType.value.category
                    bean.name = deviceType.value.name
                    if (selectMap[DeployRecordFilterPopType.DEVICE_TYPE]?.get(bean.type) != null) {
                        bean.isSelect = true
                    }
                    deviceTypeChoseModel.itemBean.add(bean)
                }
            }

            // The view supplies the anchor through this callback.
            view.showDeviceFilterPopWindow {
                deviceFilterPopWindow.show(it, DEVICE_TYPE, arrayListOf(deviceTypeChoseModel))
            }
        }
    }

    /**
     * Only stores the range; the next requestData applies it.
     */
    fun setDateRange(startTime: Long, endTime: Long) {
        this.startTime = startTime
        this.endTime = endTime
    }

    fun requestData(showProgressDialog: Boolean) {
        if (showProgressDialog) {
            view.showProgressDialog()
        }
        // Zero or negative bounds are sent as null.
        val startDate = if (startTime > 0) startTime.toString() else null
        val endDate = if (endTime > 0) endTime.toString() else null
        // Selected category keys joined by commas, e.g. "a" and "b" give "a,b"; null when nothing
        // is selected.
        val deviceType = handleFilterStr(selectMap[DeployRecordFilterPopType.DEVICE_TYPE]?.keys?.toMutableList())
        // Kept so a failed refresh can put the page back.
        val previousPage = page
        page = 1
        // Always asks for page 1 with 15 items; the fourth argument is left null.
        RetrofitServiceHelper.getInstance().getDeployRecordList(deviceType, startDate, endDate, null, page, 15)
                .subscribe(object : CityObserver<HttpResult<ResponseListBase<DeployRecordItem>>>(this) {
                    override fun onCompleted(t: HttpResult<ResponseListBase<DeployRecordItem>>?) {
                        view.dismissProgressDialog()
                        view.showNetErrorPage(false)
                        view.finishRefresh()
                        dataList.clear()
                        // With no filter active, a null list lowers page from 1 to 0 and the plain
                        // list is updated. With a filter, the search list is updated and page
                        // stays 1.
                        if (startTime == 0L
                                && endTime == 0L
                                && deviceType.isNullOrBlank()) {
                            if (t?.data?.list != null) {
                                dataList.addAll(t.data.list)
                            } else {
                                page--
                            }
                            view.updateContentList(dataList)
                        } else {
                            t?.data?.list?.let {
                                dataList.addAll(it)
                            }
                            view.updateSearchContentList(dataList)
                        }

                        //筛选条件设置
                        val dateStr = StringBuffer()
                        // Shows the start date alone, or "start-end" only when the end formats to
                        // a different string under TIME_PATTERN_22. A range within one day
                        // therefore shows one date.
                        if (startTime > 0) {
                            dateStr.append(DateUtil.formatDateFromPattern(DateUtil.TIME_PATTERN_22, startTime))
                        }
                        if (endTime > 0 && DateUtil.formatDateFromPattern(DateUtil.TIME_PATTERN_22, startTime) != DateUtil.formatDateFromPattern(DateUtil.TIME_PATTERN_22, endTime)) {
                            dateStr.append("-")
                            dateStr.append(DateUtil.formatDateFromPattern(DateUtil.TIME_PATTERN_22, endTime))
                        }
                        if (dateStr.isEmpty()) {
                            view.setFilterCalendarPopSelectState(false, "部署时间")
                        } else {
                            view.setFilterCalendarPopSelectState(true, dateStr.toString())
                        }
                        // The label is built from the stored display names joined with "/".
                        if (selectMap.isNullOrEmpty()) {
                            view.setFilterPopupSelectState(DEVICE_TYPE, "设备类型", false)
                        } else {
                            view.setFilterPopupSelectState(DEVICE_TYPE, handleFilterStr(selectMap[DeployRecordFilterPopType.DEVICE_TYPE]?.values?.toMutableList(), "/"), true)
                        }
                        // Both filter popups close only after a successful load.
                        deviceFilterPopWindow.dismiss()
                        view.dismissCalendarPop()
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                        view.dismissProgressDialog()
                        view.finishRefresh()
                        // Restores the page from before the request, matching the list still
                        // shown after a failed refresh.
                        page = previousPage
                        // A network error shows the full error page; other codes show their
                        // message as a toast instead.
                        if (errorCode == CityObserver.ERR_CODE_NET) {
                            view.showNetErrorPage(true)
                        } else {
                            view.showNetErrorPage(false)
                            view.toastShort(errorMsg)
                        }
                    }
                })
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * Joins the items with split and no trailing separator, e.g. ["x","y","z"] with "/" gives
     * "x/y/z". A null or empty list returns null.
     */
    internal fun handleFilterStr(mutableList: MutableList<String>?, split: String = ","): String? {
        var result: String? = null
        if (!mutableList.isNullOrEmpty()) {
            val stringBuffer = StringBuilder()
            mutableList.forEachIndexed { index, s ->
                if (index == mutableList.size - 1) {
                    stringBuffer.append(s)
                } else {
                    stringBuffer.append(s).append(split)
                }
            }
            result = stringBuffer.toString()
        }
        return result
    }

    fun requestLoadMoreData() {
        val startDate = if (startTime > 0) startTime.toString() else null
        val endDate = if (endTime > 0) endTime.toString() else null
        val deviceType = handleFilterStr(selectMap[DeployRecordFilterPopType.DEVICE_TYPE]?.keys?.toMutableList())
        // Raised before the call so this request asks for the next page. It uses the same filters
        // as the refresh so pages stay consistent.
        page++
        RetrofitServiceHelper.getInstance().getDeployRecordList(deviceType, startDate, endDate, null, page, 15)
                .subscribe(object : CityObserver<HttpResult<ResponseListBase<DeployRecordItem>>>(this) {
                    override fun onCompleted(t: HttpResult<ResponseListBase<DeployRecordItem>>?) {
                        view.dismissProgressDialog()
                        view.showNetErrorPage(false)
                        view.finishLoadmore()
                        // A null or empty page undoes the increment and shows a no-more-data
                        // toast. The view is still updated, with the unchanged list.
                        if (t?.data?.list != null && t.data.list.isNotEmpty()) {
                            dataList.addAll(t.data.list)
                        } else {
                            page--
                            view.toastShort(R.string.no_more_data.toStringValue())
                        }
                        // Load-more updates the same list view that the refresh filled.
                        if (startTime == 0L
                                && endTime == 0L
                                && deviceType.isNullOrBlank()) {
                            view.updateContentList(dataList)
                        } else {
                            view.updateSearchContentList(dataList)
                        }
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                        view.dismissProgressDialog()
                        view.toastShort(errorMsg)
                        view.finishLoadmore()
                        // page is 1 here only if load-more ran while page was 0, that is, with no
                        // first page loaded; only then does a network error show the full error
                        // page.
                        if (page == 1 && errorCode == CityObserver.ERR_CODE_NET) {
                            view.showNetErrorPage(true)
                        } else {
                            view.showNetErrorPage(false)
                        }
                        // Undoes the increment so the next load-more asks for the same page again.
                        page--
                    }
                })
    }

    fun doItemClick(position: Int, item: DeployRecordItem) {
        if (isAttachedView) {
            val bundle = Bundle()
            // CAMERA passes sourceId and sn to the camera detail screen. ENTER and AIBOX only show
            // a toast and open nothing. Any other name opens device detail with sn alone.
            when (item.subsystemName) {
                "CAMERA" -> {
                    bundle.putString("extra_device_id", item.sourceId)
                    bundle.putString("extra_device_sn", item.sn)
                    startActivity("/app/activity/CameraDetailActivity", bundle, mContext)
                }
                "ENTER" -> {
                    view.toastShort("暂无设备详情，请在web端门禁管理应用查看")
                }
                "AIBOX" -> {
                    view.toastShort("暂未支持设备详情，请前往ivms平台查看")
                }
                else -> {
                    bundle.putString("extra_device_sn", item.sn)
                    startActivity("/app/lingsi/ui/activity/DeviceDetailActivity", bundle, mContext)
                }
            }
        }
    }
}
