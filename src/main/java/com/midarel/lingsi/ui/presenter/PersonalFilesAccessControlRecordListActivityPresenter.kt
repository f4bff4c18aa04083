/*
 * Presents one person's access-control records for a chosen date range, with presets for today,
 * the last week, the last month, or a custom range. initData must run first: it fills the lateinit
 * activity and picker fields, reads the person id, image url and title from the activity's bundle,
 * then loads page one. Choosing a condition or confirming a custom range rewrites the shared
 * startTime and endTime and reloads. requestData resets page and replaces mDataList, while
 * requestDataMore advances page and appends to the same list, which is handed to the view after
 * each load.
 */
package com.midarel.lingsi.ui.presenter

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BasePresenter
import com.midarel.common.model.BaseCheckModel
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.AccessControlRecordListBean
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.utils.fillIntentArguments
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.toStringArray
import com.midarel.common.utils.TimePickerRangDialogUtils
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.activity.AccessControlRecordDetailActivity
import com.midarel.lingsi.ui.activity.PersonalFilesActivity
import com.midarel.lingsi.ui.imainviews.IPersonalFilesAccessControlRecordListActivityView

import java.util.ArrayList

class PersonalFilesAccessControlRecordListActivityPresenter :
    BasePresenter<IPersonalFilesAccessControlRecordListActivityView>() {
    private lateinit var mActivity: AppCompatActivity
    private lateinit var timePickerRangDialogUtils: TimePickerRangDialogUtils
    /**
     * Index of the selected preset (0 today, 1 week, 2 month), or -1 once a custom range has been
     * confirmed.
     */
    private var currentTimeType = 0
    /**
     * Epoch milliseconds sent with every request; together with endTime they start out as today's
     * bounds, set in init.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0
    private var personId: String? = null
    private var imageUrl: String? = null
    /**
     * One-based page number, 15 records per page; requestData resets it and requestDataMore moves
     * it forward.
     */
    private var page = 1
    private lateinit var customerModel: BaseCheckModel
    /**
     * Holds every loaded record across pages; the same instance is passed to the view on each
     * update.
     */
    private val mDataList = ArrayList<AccessControlRecordListBean>()
    /**
     * Order matters: positions 0 to 2 match the branches in doConditionSelected, and labels come
     * from indices 0 to 3 of date_rang_array. "today" starts checked to agree with the range set
     * in init.
     */
    private val conditionList = arrayListOf<BaseCheckModel>().apply {
        add(BaseCheckModel("today", R.array.date_rang_array.toStringArray()[0]).also {
            it.isChecked = true
        })
        add(BaseCheckModel("week", R.array.date_rang_array.toStringArray()[1]))
        add(BaseCheckModel("month", R.array.date_rang_array.toStringArray()[2]))
        // Kept in a field and flagged isCustomerDefined, so selecting it opens the range picker
        // instead of applying a preset.
        customerModel = BaseCheckModel("custormer", R.array.date_rang_array.toStringArray()[3])
        customerModel.isCustomerDefined = true
        add(customerModel)
    }


    /**
     * The !! calls throw if DateUtil returns null.
     */
    init {
        val dayBegin = DateUtil.getDayBegin()
        startTime = dayBegin!!.time
        val dayEnd = DateUtil.getDayEnd()
        endTime = dayEnd!!.time
    }

    override fun onDestroy() {}
    /**
     * A null activity throws at the !!. Each extra is taken only if it is a String; otherwise
     * personId and imageUrl stay null, and a null personId is sent as is in every request.
     */
    override fun initData(activity: AppCompatActivity?) {
        mActivity = activity!!
        val value1 = activity.getBundleValue("extra_person_id")
        if (value1 is String) personId = value1
        val value2 = mActivity.getBundleValue("extra_camera_face_url")
        if (value2 is String) imageUrl = value2
        val value3 = mActivity.getBundleValue("extra_title")
        if (value3 is String) view.updateTitle(value3)
        initView()
        requestData(true)
    }

    private fun initView() {
        timePickerRangDialogUtils = TimePickerRangDialogUtils(mActivity)
        timePickerRangDialogUtils.onPopClickListener = (object : TimePickerRangDialogUtils.OnPopClickListener {
            // A start of zero or less counts as no choice: the range is kept and nothing reloads.
            // Otherwise only the custom item is checked and page one is loaded for the new range.
            override fun onConfirm(startTimeTemp: Long, endTimeTemp: Long) {
                timePickerRangDialogUtils.dismiss()
                if (startTimeTemp > 0) {
                    startTime = startTimeTemp
                    endTime = endTimeTemp
                }
                if (isAttachedView) {
                    if (startTimeTemp > 0) {
                        for (customerControlBean in conditionList) {
                            customerControlBean.isChecked =
                                customerControlBean.isCustomerDefined
                        }
                        view.updateConditionList(conditionList)
                        requestData(true)
                        currentTimeType = -1
                    }
                }
            }

            override fun onCancel() {}
        })
        view.updateConditionList(conditionList)
    }

    /**
     * Does nothing while no view is attached.
     */
    fun requestData(showProgress: Boolean) {
        if (isAttachedView) {
            if (showProgress) view.showProgressDialog()
            page = 1
            RetrofitServiceHelper.getInstance().getPersonalFilesAccessControlRecord(
                page,
                15,
                startTime,
                endTime,
                null,
                null,
                personId,
                null
            )
                .compose(applySchedulers())
                .subscribe(object :
                    CityObserver<HttpResult<ResponseListBase<AccessControlRecordListBean>>>(
                        this
                    ) {
                    // Replaces rather than appends, so a refresh drops earlier pages; a null
                    // result, data or list leaves the list empty.
                    override fun onCompleted(personListBeanHttpResult: HttpResult<ResponseListBase<AccessControlRecordListBean>>?) {
                        view.dismissProgressDialog()
                        view.finishFresh()
                        view.showPageNormal()
                        mDataList.clear()
                        personListBeanHttpResult?.data?.list?.let {
                            mDataList.addAll(it)
                        }
                        view.updateContentList(mDataList)
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                        if (isAttachedView) {
                            view.dismissProgressDialog()
                            view.finishFresh()
                            // When records are already shown, only a toast appears so the list
                            // stays visible. With an empty list, a network error or a failure code
                            // switches to its error page, and any other code falls through to a
                            // toast.
                            if (!mDataList.isEmpty()) {
                                view.toastShort(errorMsg)
                            } else {
                                when (errorCode) {
                                    CityObserver.ERR_CODE_NET -> {
                                        view.showNetError()
                                        return
                                    }
                                    CityObserver.ERR_CODE_FAIL -> {
                                        view.showFailError()
                                        return
                                    }
                                }
                                view.toastShort(errorMsg)
                            }
                        }
                    }
                })
        }
    }

    /**
     * Unlike requestData, this skips the attachment check and any progress dialog, and reuses the
     * current range. Example: after the first load page goes from 1 to 2, and the second page of
     * 15 is appended to mDataList.
     */
    fun requestDataMore() {
        page += 1
        RetrofitServiceHelper.getInstance().getPersonalFilesAccessControlRecord(
            page,
            15,
            startTime,
            endTime,
            null,
            null,
            personId,
            null
        )
            .compose(applySchedulers())
            .subscribe(object :
                CityObserver<HttpResult<ResponseListBase<AccessControlRecordListBean>>>(
                    this
                ) {
                override fun onCompleted(personListBeanHttpResult: HttpResult<ResponseListBase<AccessControlRecordListBean>>?) {
                    view.dismissProgressDialog()
                    view.finishFresh()
                    personListBeanHttpResult?.data?.list?.let {
                        mDataList.addAll(it)
                    }
                    view.updateContentList(mDataList)
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    // Rolls the increment back so the next call asks for the same page again: a
                    // failed request for page 3 leaves page at 2, and the retry requests 3.
                    page--
                    if (isAttachedView) {
                        view.dismissProgressDialog()
                        view.finishFresh()
                        view.toastShort(errorMsg)
                    }
                }
            })
    }

    /**
     * The custom item only opens the picker, seeded with the current range; nothing changes until
     * onConfirm. A preset unchecks every item, checks the chosen one and reloads. A position
     * outside 0 to 2 that is not custom keeps the old range but still reloads.
     */
    fun doConditionSelected(position: Int, item: BaseCheckModel) {
        if (item.isCustomerDefined) {
            timePickerRangDialogUtils.show(startTime, endTime)
        } else {
            for (layoutModelSafetyDutyBoardConditionBean in conditionList) {
                layoutModelSafetyDutyBoardConditionBean.isChecked = false
            }
            item.isChecked = true
            view.updateConditionList(conditionList)
            currentTimeType = position
            when (currentTimeType) {
                0 -> {
                    val dayBegin = DateUtil.getDayBegin()
                    startTime = dayBegin!!.time
                    val dayEnd = DateUtil.getDayEnd()
                    endTime = dayEnd!!.time
                }
                1 -> {
                    // The week and month presets run from DateUtil.getPastDate(6) and
                    // getPastDate(29) through the end of today.
                    val weekStart = DateUtil.getPastDate(6)
                    startTime = weekStart!!.time
                    val dayEnd = DateUtil.getDayEnd()
                    endTime = dayEnd!!.time
                }
                2 -> {
                    val monthStart = DateUtil.getPastDate(29)
                    startTime = monthStart!!.time
                    val dayEnd = DateUtil.getDayEnd()
                    endTime = dayEnd!!.time
                }
            }
            requestData(true)
        }
    }

    /**
     * Opens the detail screen and passes the whole record under "extra_access_control_info";
     * nothing happens when no view is attached.
     */
    fun doAccessControlRecordDetail(item: AccessControlRecordListBean) {
        if (isAttachedView) {
            val intent = Intent(mActivity, AccessControlRecordDetailActivity::class.java)
            fillIntentArguments(intent, arrayOf<Pair<String, Any?>>("extra_access_control_info" to item))
            startActivityNewTask(mActivity, intent)
        }
    }

    /**
     * A record with a person id opens that person's file as a registered person, on the
     * access-control page. Without one, it falls back to the same detail screen as
     * doAccessControlRecordDetail. The local personId hides the field of the same name.
     */
    fun doPersonFile(item: AccessControlRecordListBean) {
        if (isAttachedView) {
            val personId = item.personId
            if (personId != null) {
                val intent = Intent(mActivity, PersonalFilesActivity::class.java)
                fillIntentArguments(
                    intent,
                    arrayOf<Pair<String, Any?>>(
                        "extra_person_id_type" to "register",
                        "extra_person_id" to personId,
                        "extra_person_file_page_type" to "enum_person_file_page_type_access_control"
                    )
                )
                startActivityNewTask(mActivity, intent)
            } else {
                val intent = Intent(mActivity, AccessControlRecordDetailActivity::class.java)
                fillIntentArguments(intent, arrayOf<Pair<String, Any?>>("extra_access_control_info" to item))
                startActivityNewTask(mActivity, intent)
            }
        }
    }

}
