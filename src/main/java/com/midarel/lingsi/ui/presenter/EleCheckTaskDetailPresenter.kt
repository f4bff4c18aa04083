/*
 * Drives an inspection task detail screen by loading the task detail for one ID from the server,
 * filtering its points into a shared list by tab and result, and pushing the title, progress,
 * counts, dates, status and contact info into the view. initData must run first: it sets the
 * activity, task ID and dialog helper, registers with EventBus and starts the first load. Tab or
 * result changes filter the cached detail again without a network call, while a posted
 * EleCheckTaskPoint event reloads everything. Tapping a point either fetches its stored result or
 * opens the execution screen, and other actions start NFC scanning, dial the contact or open a
 * photo preview.
 */
package com.midarel.lingsi.ui.presenter

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BasePresenter
import com.midarel.common.model.ImageItem
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.EleCheckPointResult
import com.midarel.common.server.bean.EleCheckTaskDetail
import com.midarel.common.server.bean.EleCheckTaskPoint
import com.midarel.common.server.response.HttpResult
import com.midarel.common.utils.AppUtils
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.RegexUtils
import com.midarel.common.widgets.ConfirmDialogUtils
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.activity.EleCheckExeDetailActivity
import com.midarel.lingsi.ui.activity.PhotoPreviewActivity
import com.midarel.lingsi.ui.activity.ScanNfcActivity
import com.midarel.lingsi.ui.imainviews.IEleCheckTaskDetailView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EleCheckTaskDetailPresenter : BasePresenter<IEleCheckTaskDetailView>() {

    private lateinit var mActivity: AppCompatActivity
    /**
     * Set in initData only when the bundle extra is a String, and read by every detail request.
     */
    private lateinit var taskID: String

    /**
     * 0 selects the to-do points; any other value selects the done points.
     */
    private var tabIndex = 0
    /**
     * 0 keeps all done points; any other value keeps only done points whose result equals it.
     */
    private var result = 0
    /**
     * One list instance reused for the view: getList clears and refills it, so the view receives
     * the same object after every filter change.
     */
    private val pointList = ArrayList<EleCheckTaskPoint>()
    /**
     * Null until the first successful load; the filter and inspect calls do nothing while it is
     * null.
     */
    private var taskDetail: EleCheckTaskDetail? = null
    private lateinit var confirmDialogUtils: ConfirmDialogUtils

    override fun initData(activity: AppCompatActivity?) {
        mActivity = activity!!
        // Pairs with unregister in onDestroy; it lets onMessageEvent reload the detail whenever a
        // point event is posted.
        EventBus.getDefault().register(this)
        val extraTaskID = getBundleValue(mActivity, "extra_ele_check_task_id")
        if (extraTaskID is String) {
            taskID = extraTaskID
        }
        confirmDialogUtils = ConfirmDialogUtils(mActivity)
        requestData(true)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
    }

    fun requestData(showProgressDialog: Boolean) {
        // With no attached view the request is not sent at all, so neither the progress dialog nor
        // finishFresh is touched.
        if (isAttachedView()) {
            if (showProgressDialog) {
                getView().showProgressDialog()
            }
            RetrofitServiceHelper.getInstance().getEleCheckTaskDetail(taskID)
                    .subscribe(object : CityObserver<HttpResult<EleCheckTaskDetail>>(this) {
                        override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                            getView().dismissProgressDialog()
                            getView().finishFresh()
                            // FAIL shows the failure page, NET shows the network page, and any
                            // other code toasts the server message.
                            when (errorCode) {
                                CityObserver.ERR_CODE_FAIL -> {
                                    getView().showFailError()
                                }
                                CityObserver.ERR_CODE_NET -> {
                                    getView().showNetError()
                                }
                                else -> {
                                    getView().toastShort(errorMsg)
                                }
                            }
                        }

                        override fun onCompleted(t: HttpResult<EleCheckTaskDetail>?) {
                            getView().dismissProgressDialog()
                            getView().finishFresh()
                            // The page returns to its normal state even when data is null, but
                            // then taskDetail and the UI keep their previous values.
                            getView().showPageNormal()
                            val data = t?.data
                            if (data != null) {
                                taskDetail = data
                                buildUI()
                            }
                        }
                    })
        }
    }

    fun getListByStatus(index: Int) {
        // Stored before the attached check, so the choice survives and is applied by the next
        // buildUI.
        this.tabIndex = index
        if (isAttachedView()) {
            val taskDetailTmp = taskDetail
            if (taskDetailTmp != null) {
                getList()
                getView().updatePointList(pointList)
            }
        }
    }

    fun getListByResult(result: Int) {
        this.result = result
        if (isAttachedView()) {
            val taskDetailTmp = taskDetail
            if (taskDetailTmp != null) {
                getList()
                getView().updatePointList(pointList)
            }
        }
    }

    /**
     * Example: on tab 1 with result 2 and done results [1, 2, 2], pointList ends with two points;
     * with result 0 it holds all three; a null source list leaves it empty.
     */
    private fun getList() {
        if (isAttachedView()) {
            val taskDetailTmp = taskDetail
            if (taskDetailTmp != null) {
                pointList.clear()
                if (tabIndex == 0) {
                    val todoList = taskDetailTmp.todoList
                    if (todoList != null) {
                        pointList.addAll(todoList)
                    }
                } else {
                    // The result filter applies only on the done tab; tab 0 ignores it.
                    if (result == 0) {
                        val doneList = taskDetailTmp.doneList
                        if (doneList != null) {
                            pointList.addAll(doneList)
                        }
                    } else {
                        val doneList = taskDetailTmp.doneList
                        if (doneList != null) {
                            val list = ArrayList<EleCheckTaskPoint>()
                            for (point in doneList) {
                                if (point.result == result) {
                                    list.add(point)
                                }
                            }
                            pointList.addAll(list)
                        }
                    }
                }
            }
        }
    }

    private fun buildUI() {
        if (isAttachedView()) {
            val taskDetailTmp = taskDetail
            if (taskDetailTmp != null) {
                getList()
                //标题
                getView().setTitle(taskDetailTmp.name)
                getView().updatePointList(pointList)
                //进度
                val finished = taskDetailTmp.allSum - taskDetailTmp.todoSum
                getView().updateProgressView(finished, taskDetailTmp.allSum)
                //统计
                getView().updateCountView(taskDetailTmp.normalSum, taskDetailTmp.abnormalSum)
                // The start button shows only while to-do points remain.
                getView().setBtnVisible(taskDetailTmp.todoSum > 0)
                //日期
                if (taskDetailTmp.createdTime > 0) {
                    getView().updateCreateDateView(DateUtil.getDate(taskDetailTmp.createdTime))
                }
                //日期&状态
                var date = ""
                // Status 3 shows the actual completion time in full format, or an empty string
                // when it is missing; every other status shows the target date.
                if (taskDetailTmp.status == 3) {
                    val realCompleteTime = taskDetailTmp.realCompleteTime
                    date = if (realCompleteTime != null) DateUtil.getFullDate(realCompleteTime) else ""
                } else {
                    date = DateUtil.getDate(taskDetailTmp.targetCompleteTime)
                }
                getView().updateTaskStatusView(taskDetailTmp.status, date)
                //负责人
                val sb = StringBuffer()
                val person = taskDetailTmp.person
                if (person != null) {
                    sb.append(person)
                }
                val personMobile = taskDetailTmp.personMobile
                // The separator is added only when both name and mobile are non-empty, so a name
                // with no mobile is shown alone.
                if (!person.isNullOrEmpty() && !personMobile.isNullOrEmpty()) {
                    sb.append("｜")
                }
                val personMobile1 = taskDetailTmp.personMobile
                if (personMobile1 != null) {
                    // The formatted number goes to its own view; the people text carries only the
                    // name and the separator.
                    val mobile = RegexUtils.handleMobilePhoneStyle(personMobile1)
                    getView().upatePeopleMobile(mobile)
                }
                getView().upatePeopleView(sb.toString())
            }
        }
    }

    fun doStartInspect() {
        if (isAttachedView()) {
            val taskDetailTmp = taskDetail
            if (taskDetailTmp != null) {
                val intent = Intent(mActivity, ScanNfcActivity::class.java)
                // Uses the id from the loaded detail, so nothing starts before the first
                // successful load.
                intent.putExtra("extra_ele_check_task_id", taskDetailTmp.id)
                intent.putExtra("extra_come_from", "ele")
                startAC(mActivity, intent)
            }
        }
    }

    fun doStartInspect(model: EleCheckTaskPoint) {
        if (isAttachedView()) {
            // status 1: point already inspected, show its result
            if (model.status == 1) {
                getView().showProgressDialog()
                // Result is fetched by the point's own id; the view only shows the dialog when
                // data is non-null.
                RetrofitServiceHelper.getInstance().getEleCheckPointResult(model.id)
                        .subscribe(object : CityObserver<HttpResult<EleCheckPointResult>>(this) {
                            override fun onCompleted(t: HttpResult<EleCheckPointResult>?) {
                                getView().dismissProgressDialog()
                                val data = t?.data
                                if (data != null) {
                                    getView().showResultDetail(data)
                                }
                            }

                            override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                                getView().dismissProgressDialog()
                                // A null message shows no toast here, unlike the fallback branch
                                // in requestData.
                                if (errorMsg != null) {
                                    getView().toastShort(errorMsg)
                                }
                            }
                        })
            } else {
                val intent = Intent(mActivity, EleCheckExeDetailActivity::class.java)
                // The whole point object travels in the intent to the execution screen.
                intent.putExtra("extra_ele_check_point_data", model)
                startAC(mActivity, intent)
            }
        }
    }

    fun doCallContact(phone: String) {
        if (isAttachedView()) {
            // A blank number opens no dialog.
            if (phone.isNotBlank()) {
                // The dialog helper is shared across calls, so every setting and the listener are
                // applied again each time; confirm dismisses first and then dials.
                confirmDialogUtils.setLogoImageResource(R.drawable.icon_vector_service_call)
                confirmDialogUtils.setTitleTextSize(24f)
                confirmDialogUtils.setCancelText(mActivity.getString(R.string.cancel))
                confirmDialogUtils.setConfirmText(mActivity.getString(R.string.text_call_now))
                confirmDialogUtils.setTitle(phone)
                confirmDialogUtils.setMessageVisible(false)
                confirmDialogUtils.show()
                confirmDialogUtils.setClickListener(object : ConfirmDialogUtils.DialogClickListener {
                    override fun onConfirmClick() {
                        confirmDialogUtils.dismiss()
                        AppUtils.diallPhoneNow(phone, mActivity)
                    }

                    override fun onCancelClick() {
                        confirmDialogUtils.dismiss()
                    }

                })
            }
        }
    }

    fun previewDetail(position: Int, list: ArrayList<ImageItem>) {
        // An empty list shows a toast instead of opening the preview.
        if (list.isNotEmpty()) {
            val intent = Intent(mActivity, PhotoPreviewActivity::class.java)
            intent.putExtra("extra_image_list", list)
            intent.putExtra("extra_image_position", position)
            intent.putExtra("extra_image_download_enabled", true)
            startAC(mActivity, intent)
        } else {
            getView().toastShort(mActivity.getString(R.string.no_photos_added))
        }
    }

    /**
     * Any posted EleCheckTaskPoint reloads the whole detail with the progress dialog; the event's
     * content is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eleCheckTaskPoint: EleCheckTaskPoint) {
        requestData(true)
    }
}
