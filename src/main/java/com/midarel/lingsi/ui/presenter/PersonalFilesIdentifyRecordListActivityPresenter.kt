/*
 * Loads one subject's capture records for a chosen time range, groups them by calendar day, and
 * hands the grouped list to the attached view. initData reads the intent extras, sets up the
 * date-range picker and condition list, then makes the first request. The preset options and the
 * picker's confirm callback both rewrite startTime and endTime before calling requestData, which
 * rebuilds the per-day map from scratch. requestDataMore pages forward from searchAfter and merges
 * into the same map through buildData. The navigation methods pass the current id, range and
 * record type on to the detail and tracking screens.
 */
package com.midarel.lingsi.ui.presenter

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BasePresenter
import com.midarel.common.model.BaseCheckModel
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.CameraFaceListBean
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.TimePickerRangDialogUtils
import com.midarel.common.utils.toStringArray
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R
import com.midarel.lingsi.model.CameraFaceListViewModel
import com.midarel.lingsi.ui.activity.IdentificationRecordSimpleActivity
import com.midarel.lingsi.ui.activity.MovementTrackingActivity
import com.midarel.lingsi.ui.imainviews.IPersonalFilesIdentifyRecordListActivityView

import java.io.Serializable
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap

class PersonalFilesIdentifyRecordListActivityPresenter : BasePresenter<IPersonalFilesIdentifyRecordListActivityView>() {
    /**
     * lateinit and assigned only when the "extra_person_id" extra is a String; requestData,
     * requestDataMore and goTracker all read it, so initData must have set it before any of them
     * runs.
     */
    private lateinit var id: String
    /**
     * Keys are the millisecond start of a capture day. Insertion order is kept, and mDataList is
     * rebuilt in that order. Records from later pages that fall on a day already present join that
     * day's bucket instead of forming a second group.
     */
    private val mDataListHashMap: LinkedHashMap<Long, ArrayList<CameraFaceListBean>> = LinkedHashMap()
    /**
     * The same instance is passed to the view on every update; buildData clears and refills it
     * from mDataListHashMap.
     */
    private val mDataList: ArrayList<CameraFaceListViewModel> = ArrayList()
    /**
     * Paging cursor: the capture time of the last record in the latest page, or null before the
     * first page or after an empty reload.
     */
    private var searchAfter: Long? = null
    /**
     * Defaults to today, matching the "today" entry that conditionList marks as checked.
     */
    private var startTime = DateUtil.getDayBegin().time
    private var endTime = DateUtil.getDayEnd().time
    /**
     * Selects the endpoint in requestData and requestDataMore; a value matching neither branch
     * issues no request.
     */
    private var recordType: String = "record_type_identity"
    private lateinit var timePickerRangDialogUtils: TimePickerRangDialogUtils
    private var customerModel: BaseCheckModel? = null
    /**
     * Entry positions match the indices handled in doConditionSelected: 0 today (checked at
     * start), 1 week, 2 month, 3 custom. Labels are read by index from date_rang_array, so that
     * array needs at least four items. customerModel is declared above this property, so its null
     * initializer runs first and the assignment in this init block is kept.
     */
    private val conditionList = object : ArrayList<BaseCheckModel>() {
        init {
            val model = BaseCheckModel("today", R.array.date_rang_array.toStringArray()[0])
            model.isChecked = true
            add(model)
            add(BaseCheckModel("week", R.array.date_rang_array.toStringArray()[1]))
            add(BaseCheckModel("month", R.array.date_rang_array.toStringArray()[2]))
            customerModel = BaseCheckModel("custormer", R.array.date_rang_array.toStringArray()[3])
            customerModel!!.isCustomerDefined = true
            add(customerModel!!)
        }
    }
    private lateinit var mActivity: AppCompatActivity
    /**
     * 0, 1 or 2 for a preset range, -1 after a custom range is confirmed; goTracker forwards it as
     * "extra_time_desc".
     */
    private var currentTimeType = 0
    private var imageUrl: String? = null
    /**
     * activity must be non-null, and view is dereferenced here, so the view has to be attached
     * before this runs. Each extra is applied only when it is a String; otherwise the defaults
     * above stay in place.
     */
    override fun initData(activity: AppCompatActivity?) {
        mActivity = activity!!
        val extraIdValue = getBundleValue(mActivity, "extra_person_id")
        if (extraIdValue is String) {
            id = extraIdValue
        }
        val recordTypeValue = getBundleValue(mActivity, "extra_identification_record_type")
        if (recordTypeValue is String) {
            recordType = recordTypeValue
            if ("record_type_vehicle" == recordTypeValue) {
                // Only vehicle records replace the trace label; the identity type keeps whatever
                // text the view already shows.
                view!!.setTraceText("\u884c\u9a76\u8f68\u8ff9")
            }
        }
        val imageValue = getBundleValue(mActivity, "extra_camera_face_url")
        if (imageValue is String) {
            imageUrl = imageValue
        }
        val titleValue = getBundleValue(mActivity, "extra_title")
        if (titleValue is String) {
            view!!.updateTitle(titleValue)
        }
        initView()
        requestData(true)
    }

    private fun initView() {
        // doConditionSelected calls show() on this picker, so initData must run before any
        // condition is tapped.
        timePickerRangDialogUtils = TimePickerRangDialogUtils(mActivity)
        timePickerRangDialogUtils.onPopClickListener = (object : TimePickerRangDialogUtils.OnPopClickListener {
            // The picker is dismissed before the values are checked. A positive start replaces the
            // range even when the view is detached, but the selection update and reload happen
            // only while it is attached.
            override fun onConfirm(startTimeTemp: Long, endTimeTemp: Long) {
                timePickerRangDialogUtils.dismiss()
                if (startTimeTemp > 0) {
                    startTime = startTimeTemp
                    endTime = endTimeTemp
                }
                if (isAttachedView) {
                    // A non-positive start time leaves the range, the selection, the list and
                    // currentTimeType unchanged.
                    if (startTimeTemp > 0) {
                        for (baseCheckModel in conditionList) {
                            // isChecked is set to isCustomerDefined for every entry, so only the
                            // custom entry ends up checked.
                            baseCheckModel.isChecked = baseCheckModel.isCustomerDefined
                        }
                        view!!.updateConditionList(conditionList)
                        requestData(true)
                        // Set after the reload starts; requestData only subscribes, so goTracker
                        // will still see -1 for this range.
                        currentTimeType = -1
                    }
                }
            }

            override fun onCancel() {}
        })
        view!!.updateConditionList(conditionList)
    }

    /**
     * Full reload of the first page for the current range. It does nothing while the view is
     * detached. The progress dialog is optional, so a refresh gesture can reuse this method.
     */
    fun requestData(isShowPorgress: Boolean) {
        if (isAttachedView) {
            if (isShowPorgress) {
                view!!.showProgressDialog()
            }
            when (recordType) {
                "record_type_identity" -> {
                    RetrofitServiceHelper.getInstance().getCameraFaceList(id, null, 16, null, startTime, endTime, null, null, null).subscribe(object : CityObserver<HttpResult<ResponseListBase<CameraFaceListBean>>>(this) {
                        override fun onCompleted(resToBeCloseWindowEntity: HttpResult<ResponseListBase<CameraFaceListBean>>?) {
                            view!!.dismissProgressDialog()
                            view!!.finishFresh()
                            view!!.showPageNormal()
                            if (resToBeCloseWindowEntity != null) {
                                val data = resToBeCloseWindowEntity.data
                                if (data != null) {
                                    val list = data.list
                                    if (list != null) {
                                        // lastOrNull returns null for an empty page, which resets
                                        // the cursor. The map is cleared before buildData so the
                                        // reload replaces the old days instead of merging with
                                        // them.
                                        searchAfter = (list as List<CameraFaceListBean?>).lastOrNull()?.captureTime
                                        mDataListHashMap.clear()
                                        buildData(list)
                                    }
                                }
                            }
                            // Runs even when the response, its data or its list is null. In that
                            // case mDataList still holds the previous contents and is shown again.
                            view!!.setTraceVisible(true)
                            view!!.updateContentList(mDataList)
                        }

                        override fun onErrorMsg(errorMsgStrResId: Int, errorMsg: String) {
                            view!!.dismissProgressDialog()
                            view!!.finishFresh()
                            // If records are already loaded, the error is only toasted so the list
                            // stays visible. With nothing loaded, ERR_CODE_FAIL shows the failure
                            // page, ERR_CODE_NET shows the network page, and any other code falls
                            // back to a toast.
                            if (!mDataListHashMap.isEmpty()) {
                                view!!.toastShort(errorMsg)
                            } else {
                                if (errorMsgStrResId == CityObserver.ERR_CODE_FAIL) {
                                    view!!.showFailError()
                                } else if (errorMsgStrResId == CityObserver.ERR_CODE_NET) {
                                    view!!.showNetError()
                                } else {
                                    view!!.toastShort(errorMsg)
                                }
                            }
                        }
                    })
                }
                "record_type_vehicle" -> {
                    // Same flow as the identity branch, using getCameraVehicleList, which takes no
                    // trailing filter arguments.
                    RetrofitServiceHelper.getInstance().getCameraVehicleList(id, null, 15, null, startTime, endTime).subscribe(object : CityObserver<HttpResult<ResponseListBase<CameraFaceListBean>>>(this) {
                        override fun onCompleted(resToBeCloseWindowEntity: HttpResult<ResponseListBase<CameraFaceListBean>>?) {
                            view!!.dismissProgressDialog()
                            view!!.finishFresh()
                            view!!.showPageNormal()
                            if (resToBeCloseWindowEntity != null) {
                                val data = resToBeCloseWindowEntity.data
                                if (data != null) {
                                    val list = data.list
                                    if (list != null) {
                                        searchAfter = (list as List<CameraFaceListBean?>).lastOrNull()?.captureTime
                                        mDataListHashMap.clear()
                                        buildData(list)
                                    }
                                }
                            }
                            view!!.setTraceVisible(true)
                            view!!.updateContentList(mDataList)
                        }

                        override fun onErrorMsg(errorMsgStrResId: Int, errorMsg: String) {
                            view!!.dismissProgressDialog()
                            view!!.finishFresh()
                            if (!mDataListHashMap.isEmpty()) {
                                view!!.toastShort(errorMsg)
                            } else {
                                if (errorMsgStrResId == CityObserver.ERR_CODE_FAIL) {
                                    view!!.showFailError()
                                } else if (errorMsgStrResId == CityObserver.ERR_CODE_NET) {
                                    view!!.showNetError()
                                } else {
                                    view!!.toastShort(errorMsg)
                                }
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * Appends the page after searchAfter within the same startTime and endTime. The map is not
     * cleared here, so buildData merges the new records into the existing day groups.
     */
    fun requestDataMore() {
        when (recordType) {
            "record_type_identity" -> {
                RetrofitServiceHelper.getInstance().getCameraFaceList(id, searchAfter, 15, null, startTime, endTime, null, null, null).subscribe(object : CityObserver<HttpResult<ResponseListBase<CameraFaceListBean>>>(this) {
                    override fun onCompleted(t: HttpResult<ResponseListBase<CameraFaceListBean>>?) {
                        view!!.dismissProgressDialog()
                        view!!.finishFresh()
                        if (t != null) {
                            val data = t.data
                            if (data != null) {
                                val list = data.list
                                if (list != null) {
                                    // A non-empty page is merged, moves the cursor to its last
                                    // capture time, and refreshes the view. An empty or missing
                                    // list only shows the "no more data" toast and leaves the
                                    // cursor as it was.
                                    if (!list.isEmpty()) {
                                        buildData(list)
                                        searchAfter = list.lastOrNull()?.captureTime
                                        view!!.updateContentList(mDataList)
                                        return
                                    } else {
                                        view!!.toastShort(R.string.no_more_data.toStringValue())
                                        return
                                    }
                                }
                            }
                        }
                        view!!.toastShort(R.string.no_more_data.toStringValue())
                    }

                    // Failures only dismiss the progress indicators and toast the message. The
                    // list and cursor are untouched, so the next load-more asks for the same page
                    // again.
                    override fun onErrorMsg(errorMsgStrResId: Int, errorMsg: String) {
                        if (isAttachedView) {
                            view!!.dismissProgressDialog()
                            view!!.finishFresh()
                            view!!.toastShort(errorMsg)
                        }
                    }
                })
            }
            "record_type_vehicle" -> {
                // Vehicle counterpart of the branch above, with the same merge, cursor and "no
                // more data" handling.
                RetrofitServiceHelper.getInstance().getCameraVehicleList(id, searchAfter, 16, null, startTime, endTime).subscribe(object : CityObserver<HttpResult<ResponseListBase<CameraFaceListBean>>>(this) {
                    override fun onCompleted(t: HttpResult<ResponseListBase<CameraFaceListBean>>?) {
                        view!!.dismissProgressDialog()
                        view!!.finishFresh()
                        if (t != null) {
                            val data = t.data
                            if (data != null) {
                                val list = data.list
                                if (list != null) {
                                    if (!list.isEmpty()) {
                                        buildData(list)
                                        searchAfter = list.lastOrNull()?.captureTime
                                        view!!.updateContentList(mDataList)
                                        return
                                    } else {
                                        view!!.toastShort(R.string.no_more_data.toStringValue())
                                        return
                                    }
                                }
                            }
                        }
                        view!!.toastShort(R.string.no_more_data.toStringValue())
                    }

                    override fun onErrorMsg(errorMsgStrResId: Int, errorMsg: String) {
                        if (isAttachedView) {
                            view!!.dismissProgressDialog()
                            view!!.finishFresh()
                            view!!.toastShort(errorMsg)
                        }
                    }
                })
            }
        }
    }

    /**
     * The custom entry opens the picker preset to the current range and changes nothing until
     * onConfirm. Every other entry becomes the only checked one and resets the range by position.
     * A position outside 0 to 2 keeps the previous range but still reloads and is stored in
     * currentTimeType.
     */
    fun doConditionSelected(position: Int, item: BaseCheckModel) {
        if (item.isCustomerDefined) {
            timePickerRangDialogUtils.show(startTime, endTime)
        } else {
            for (baseCheckModel in conditionList) {
                baseCheckModel.isChecked = false
            }
            item.isChecked = true
            view!!.updateConditionList(conditionList)
            currentTimeType = position
            when (position) {
                0 -> {
                    startTime = DateUtil.getDayBegin().time
                    endTime = DateUtil.getDayEnd().time
                }
                1 -> {
                    startTime = DateUtil.getPastDate(6).time
                    endTime = DateUtil.getDayEnd().time
                }
                2 -> {
                    startTime = DateUtil.getPastDate(29).time
                    endTime = DateUtil.getDayEnd().time
                }
            }
            requestData(true)
        }
    }

    // Groups records by the start of their capture day and rebuilds the display list
    private fun buildData(newList: List<CameraFaceListBean>) {
        // Example: records captured at 09:00 and 18:00 on the same day both map to that day's
        // start and share one list, while a record from the previous day opens a new key.
        for (cameraFaceListBean in newList) {
            val captureTime = cameraFaceListBean.captureTime
            val dayStartTime = DateUtil.getDayStartTime(Date(captureTime))
            val keyTemp = dayStartTime.time
            var dataList = mDataListHashMap[keyTemp]
            if (dataList == null) {
                dataList = ArrayList()
                mDataListHashMap[keyTemp] = dataList
            }
            dataList.add(cameraFaceListBean)
        }
        // The display list is rebuilt from every key, not only the new records. A day that gained
        // records from a later page therefore appears once, with its combined list, in its
        // original position.
        mDataList.clear()
        val keySet = mDataListHashMap.keys
        for (starTime in keySet) {
            val value = mDataListHashMap[starTime]
            if (value != null) {
                val identifyRecordListModel = CameraFaceListViewModel(starTime, value)
                mDataList.add(identifyRecordListModel)
            } else {
                val identifyRecordListModel = CameraFaceListViewModel(starTime, ArrayList())
                mDataList.add(identifyRecordListModel)
            }
        }
    }

    override fun onDestroy() {}
    /**
     * Opens the single-record screen with the tapped record and the record type. It does nothing
     * while the view is detached.
     */
    fun doSimplePersonalFile(item: CameraFaceListBean) {
        if (isAttachedView) {
            val intent = Intent(mActivity, IdentificationRecordSimpleActivity::class.java)
            intent.putExtra("extra_record_data", item as Serializable)
            intent.putExtra("extra_identification_record_type", recordType)
            startActivityNewTask(mActivity, intent)
        }
    }

    /**
     * Hands the current id, range, currentTimeType and record type to the tracking screen, so it
     * shows the same window as this list. Unlike doSimplePersonalFile, it does not check
     * isAttachedView, but it needs mActivity and id from initData.
     */
    fun goTracker() {
        val intent = Intent(mActivity, MovementTrackingActivity::class.java)
        intent.putExtra("extra_person_id", id)
        intent.putExtra("extra_start_time", startTime)
        intent.putExtra("extra_end_time", endTime)
        intent.putExtra("extra_time_desc", currentTimeType)
        intent.putExtra("extra_identification_record_type", recordType)
        startActivityNewTask(mActivity, intent)
    }
}
