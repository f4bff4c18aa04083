/*
 * Drives the approval list screen: it loads pages of approval items filtered by state codes and a
 * date range, and starts an approval through fingerprint or SMS identification. queryData is the
 * single entry point for loads. The state and calendar popups update mSelectList, mStartTime and
 * mEndTime, then call queryData with DEFAULT, which restarts at page 1. An SMS identification
 * success is posted as event_auth_identify_success, which this presenter also receives, so the
 * list reloads. initData registers with EventBus and onDestroy unregisters, so the two calls must
 * come in pairs.
 */
package com.midarel.lingsi.ui.presenter

import android.content.Intent
import android.hardware.fingerprint.FingerprintManager
import androidx.appcompat.app.AppCompatActivity
import com.codersun.fingerprintcompat.FingerManager
import com.midarel.common.base.BasePresenter
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.model.DeviceTypeChoseModel
import com.midarel.common.model.EventData
import com.midarel.common.model.FetchDataType
import com.midarel.common.model.FilterListModelBean
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.ApproveListInfo
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.utils.fillIntentArguments
import com.midarel.common.utils.toStringValue
import com.midarel.common.widgets.DefaultTypeFilterPopWindow.ApproveFilterPopTyp
import com.midarel.common.widgets.DefaultTypeFilterPopWindow.OnDeviceFilterPopUtilsClickListener
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.activity.AuthApproveDetailActivity
import com.midarel.lingsi.ui.activity.AuthApproveFingerIdentifyActivity
import com.midarel.lingsi.ui.imainviews.IMyApproveView
import com.midarel.lingsi.widget.SmsIdentifyDialogUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyApprovePresenter : BasePresenter<IMyApproveView>(), OnDeviceFilterPopUtilsClickListener<ApproveFilterPopTyp> {
    var mActivity: AppCompatActivity? = null
    /**
     * Zero means no bound; confirming the calendar sets both values and resetting it clears both.
     */
    private var mEndTime: Long = 0
    private var mStartTime: Long = 0
    /**
     * Number of the last requested page, starting at 1; a failed or empty load-more rolls it back
     * so the next attempt asks for the same page again.
     */
    var mPage = 1
    /**
     * Selected state codes as strings such as "0" to "3"; an empty list means no state filter.
     */
    private val mSelectList: MutableList<String> = mutableListOf()

    override fun onDestroy() {
        mSelectList.clear()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Keeps the activity for intents and dialogs, subscribes to events, then runs the first load
     * with a progress dialog.
     */
    override fun initData(activity: AppCompatActivity?) {
        mActivity = activity
        EventBus.getDefault().register(this)
        queryData(FetchDataType.DEFAULT)
    }

    /**
     * Delivered on the main thread because it reaches the view through queryData; only the
     * identify-success code reloads, and other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventData: EventData) {
        when {
            eventData.code == "event_auth_identify_success" -> {
                queryData(FetchDataType.DEFAULT)
            }
        }
    }

    /**
     * Does nothing while the view is detached. DEFAULT and REFRESH restart at page 1, and only
     * DEFAULT shows the progress dialog; LOADMORE advances the page before the request; other
     * types keep the page.
     */
    fun queryData(fetchDataType: FetchDataType) {
        if (isAttachedView()){
            when (fetchDataType) {
                FetchDataType.DEFAULT -> {
                    mPage = 1
                    view.showProgressDialog()
                }
                FetchDataType.REFRESH -> {
                    mPage = 1
                }
                FetchDataType.LOADMORE -> {
                    mPage++
                }
                else -> {
                }
            }

            // A copy, so the extra code sent along with 3 never enters mSelectList or the count in
            // the filter title; for example, the selection ["3"] is sent as ["3","4"].
            val approveStateList = mSelectList.toMutableList()
            // Selecting state 3 also queries state 4; both are shown as closed
            if(mSelectList.contains(3.toString())){
                approveStateList.add(4.toString())
            }

            // Requests page mPage with 20 items per page; zero time bounds are sent as they are.
            RetrofitServiceHelper.getInstance().getMyApproveList(approveStateList,mStartTime,mEndTime,mPage,20)
                .subscribe(object : CityObserver<HttpResult<ResponseListBase<ApproveListInfo>>>(
                    this@MyApprovePresenter
                ) {
                    // Every popup and loading indicator is closed whatever the content. A null
                    // list on load-more rolls back the page and reports no more data; a null list
                    // on other loads leaves the rows unchanged.
                    override fun onCompleted(t: HttpResult<ResponseListBase<ApproveListInfo>>?) {
                        view.showPageNormal()
                        view.dismissApproveStateFilterPop()
                        view.dismissCalendarPop()
                        view.dismissProgressDialog()
                        view.onRefreshLoadComplete()
                        val list = t?.data?.list
                        if (list != null) {
                            dealData(fetchDataType, list)
                        } else if (fetchDataType == FetchDataType.LOADMORE) {
                            mPage--
                            view.toastShort(R.string.no_more_data.toStringValue())
                        }
                    }

                    // Load-more rolls back the page so a retry asks for the same page again.
                    override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                        if (fetchDataType == FetchDataType.LOADMORE) {
                            mPage--
                        }
                        view.dismissProgressDialog()
                        view.onRefreshLoadComplete()
                        // Full-page fail or network states appear only for non-load-more loads
                        // while the list is empty; otherwise the existing rows stay and the
                        // message is toasted.
                        if (errorCode == CityObserver.ERR_CODE_FAIL && fetchDataType != FetchDataType.LOADMORE && view.isNoData()) {
                            view.showFailError()
                        } else if (errorCode == CityObserver.ERR_CODE_NET && fetchDataType != FetchDataType.LOADMORE && view.isNoData()) {
                            view.showNetError()
                        } else {
                            view.toastShort(errorMsg)
                        }
                    }

                })
        }
    }

    /**
     * Load-more appends, and an empty page undoes the increment: if page 3 comes back empty, mPage
     * drops back to 2. Other loads replace the list.
     */
    private fun dealData(fetchDataType: FetchDataType, list: MutableList<ApproveListInfo>) {
        if (fetchDataType == FetchDataType.LOADMORE) {
            view.addData(list)
            if (list.isEmpty()) {
                mPage--
                view.toastShort(R.string.no_more_data.toStringValue())
            }
        } else {
            // The second argument is true only when no state is selected and neither date bound is
            // set.
            view.updateData(list, (mSelectList.isEmpty()&&mStartTime<=0&&mEndTime<=0))
        }
    }

    /**
     * Opens the detail screen keyed by the item's authApproverId.
     */
    fun toApproveDetail(approveListInfo: ApproveListInfo){
        val intent = mActivity?.let { Intent(it, AuthApproveDetailActivity::class.java).apply { fillIntentArguments("extra_auth_approve_id" to approveListInfo.authApproverId) } }
        startAC(mActivity,intent)
    }

    /**
     * Uses the fingerprint screen only when fingerprint is enabled in preferences, the system
     * returns a FingerprintManager and FingerManager reports support; otherwise it falls back to
     * the SMS dialog. Both paths receive the approver id and the requested status.
     */
    fun doApprove(approveListInfo: ApproveListInfo, status: Int) {
        // If mActivity is null, the safe call yields null and the && stops before mActivity!! is
        // reached.
        if (PreferenceManager.isFingerEnable() && mActivity?.getSystemService(FingerprintManager::class.java) != null && FingerManager.checkSupport(mActivity!!) == FingerManager.SupportResult.SUPPORT) {
            val intent = mActivity?.let { Intent(it, AuthApproveFingerIdentifyActivity::class.java).apply { fillIntentArguments("extra_auth_approve_status" to status,"extra_auth_approve_id" to approveListInfo.authApproverId) } }
            startAC(mActivity,intent)
        }else{
            smsIdentifyDialogUtils.show(approveListInfo.authApproverId,status)
        }
    }

    /**
     * Created on first SMS use and reused afterwards; mActivity must already be set by initData,
     * or the !! throws.
     */
    private val smsIdentifyDialogUtils: SmsIdentifyDialogUtils by lazy {
        SmsIdentifyDialogUtils(mActivity!!, this).apply {
            setClickListener(object : SmsIdentifyDialogUtils.DialogClickListener {
                // Dismisses the dialog and posts the success event, which onMessageEvent receives
                // to reload from page 1.
                override fun onCompleted() {
                    smsIdentifyDialogUtils.dismiss()
                    val eventData = EventData()
                    eventData.code = "event_auth_identify_success"
                    EventBus.getDefault().post(eventData)
                }
            })
        }
    }

    /**
     * Builds a multi-select list of states 0 to 3, each marked selected when its code is in
     * mSelectList; state 4 is never offered because it is only sent together with 3.
     */
    fun showStateSelectDialog() {
        val deviceTypeChoseModel = DeviceTypeChoseModel()
        deviceTypeChoseModel.multi = true

        var filterListModelBean: FilterListModelBean? = FilterListModelBean()
        filterListModelBean?.type = 0.toString()
        filterListModelBean?.name = "待审批"
        filterListModelBean?.isSelect = mSelectList.contains(filterListModelBean?.type)
        deviceTypeChoseModel.itemBean.add(filterListModelBean!!)

        filterListModelBean = FilterListModelBean()
        filterListModelBean.type = 1.toString()
        filterListModelBean.name = "已通过"
        filterListModelBean.isSelect = mSelectList.contains(filterListModelBean.type)
        deviceTypeChoseModel.itemBean.add(filterListModelBean)

        filterListModelBean = FilterListModelBean()
        filterListModelBean.type = 2.toString()
        filterListModelBean.name = "已拒绝"
        filterListModelBean.isSelect = mSelectList.contains(filterListModelBean.type)
        deviceTypeChoseModel.itemBean.add(filterListModelBean)

        filterListModelBean = FilterListModelBean()
        filterListModelBean.type = 3.toString()
        filterListModelBean.name = "已关闭"
        filterListModelBean.isSelect = mSelectList.contains(filterListModelBean.type)
        deviceTypeChoseModel.itemBean.add(filterListModelBean)
        
        // The choice comes back through onSave, onReset or onDismiss below.
        view.showStateSelectPopwindow(deviceTypeChoseModel)
    }

    fun showCalendarDialog() {
        if (isAttachedView()){
            view.showCalendarPopWindow(mStartTime, mEndTime)
        }
    }

    fun onCalendarPopDismiss() {
        // The calendar filter shows as active only when both bounds are nonzero.
        view.setFilterCalendarPopSelectState(mStartTime != 0L && mEndTime != 0L)
    }

    /**
     * Clearing both bounds to zero removes the date filter before the reload.
     */
    fun onCalendarPopClickReset() {
        mStartTime = 0
        mEndTime = 0
        queryData(FetchDataType.DEFAULT)
    }

    fun onCalendarPopClickConfirm(startTime: Long, endTime: Long) {
        mStartTime = startTime
        mEndTime = endTime
        queryData(FetchDataType.DEFAULT)
    }

    /**
     * Replaces the selection with the codes checked in the first model only; any later models are
     * ignored. Then it reloads from page 1.
     */
    override fun onSave(type: ApproveFilterPopTyp, list: List<DeviceTypeChoseModel>) {
        mSelectList.clear()
        val itemBean = list.firstOrNull()?.itemBean
        itemBean?.forEach {
            if (it.isSelect) {
                mSelectList.add(it.type.toString())
            }
        }
        queryData(FetchDataType.DEFAULT)
    }

    /**
     * Sets the state filter title. One selected state shows its label, several show the count
     * (selecting "0" and "2" gives the label with (2)), and none shows the plain label as
     * inactive.
     */
    override fun onDismiss(type: ApproveFilterPopTyp) {
        when {
            mSelectList.size == 1 -> {
                view.setApproveStateFilterState(
                    getFilterTitle(mSelectList.first().toInt()),
                    true
                )
            }
            mSelectList.size > 1 -> {
                view.setApproveStateFilterState("状态(${mSelectList.size})", true)
            }
            else -> {
                view.setApproveStateFilterState("状态", false)
            }
        }
    }

    /**
     * Clears every state and reloads; the title itself is updated in onDismiss.
     */
    override fun onReset(type: ApproveFilterPopTyp) {
        mSelectList.clear()
        queryData(FetchDataType.DEFAULT)
    }

    /**
     * Maps a state code to its label; 3 and 4 share one label, and any other code gives an empty
     * string.
     */
    private fun getFilterTitle(filter: Int): String {
        return when {
            filter == 0 -> {
                "待审批"
            }
            filter == 1 -> {
                "已通过"
            }
            filter == 2 -> {
                "已拒绝"
            }
            filter == 3 -> {
                "已关闭"
            }
            filter == 4 -> {
                "已关闭"
            }
            else -> {
                ""
            }
        }
    }

}
