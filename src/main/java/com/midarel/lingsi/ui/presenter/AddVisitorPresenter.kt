/*
 * Collects the fields of a new-visitor request from form callbacks and dialogs, then submits it to
 * the server. Each change that affects the form's validity calls onDataChange, so the view can
 * recompute the submit button state. Devices are chosen on a separate screen: the current picks
 * and a tag go out in the intent, and the result comes back as an EventData with that tag as its
 * code. For this reason, initData registers with EventBus and onDestroy unregisters. On a
 * successful submit, other screens are told to refresh, the visitor's QR pass screen opens, and
 * this screen closes.
 */
package com.midarel.lingsi.ui.presenter

import android.content.Intent
import android.view.View
import android.widget.AdapterView

import androidx.appcompat.app.AppCompatActivity

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.midarel.common.base.BasePresenter
import com.midarel.common.model.EventData
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.AccessControlListInfo
import com.midarel.common.server.bean.AddVisitorReq
import com.midarel.common.server.bean.VisitorListInfo
import com.midarel.common.server.response.HttpResult
import com.midarel.common.utils.SLog
import com.midarel.common.utils.fillIntentArguments
import com.midarel.common.utils.toColorInt
import com.midarel.common.widgets.SelectDialog
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.activity.AddVisitorDeviceMultiSelectActivity
import com.midarel.lingsi.ui.activity.VisitorPassQrCodeActivity
import com.midarel.lingsi.ui.imainviews.IAddVisitorView

import java.util.Calendar
import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AddVisitorPresenter : BasePresenter<IAddVisitorView>() {

    var mActivity: AppCompatActivity? = null

    /**
     * The single request object that every setter and dialog writes into, and that addVisitor
     * sends as is.
     */
    private val mAddVisitorReq: AddVisitorReq = AddVisitorReq()

    private var mSelectDialog: SelectDialog? = null

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * Built lazily so it uses mActivity set by initData; it shows only year, month and day, and
     * allows no date before the moment the picker is built.
     */
    private val mDateSelectDialog by lazy {
        TimePickerBuilder(mActivity) { date, v ->
            view.updateVisitTime(date.time)
            mAddVisitorReq.visitTime = date.time
            SLog.D(mAddVisitorReq.visitTime.toString())
            onDataChange()
        }
                .setCancelColor(R.color.c_b4b8bf.toColorInt())
                .setRangDate(Calendar.getInstance(), null)
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setLabel("年", "月", "日", "", "", "")
                .setLineSpacingMultiplier(3F)
                .build()
    }


    /**
     * Allowed valid lengths in days; a dialog row position indexes straight into this array.
     */
    private val mEffectiveArray = arrayOf(1, 2, 3)

    override fun initData(activity: AppCompatActivity?) {
        // Must run before the device screen is opened, or its result event is missed.
        EventBus.getDefault().register(this)
        mActivity = activity
        view.updateVisitTime(mAddVisitorReq.visitTime)
        view.updateEffectiveTime(mAddVisitorReq.validLength)
    }

    fun setVisitorName(name: String) {
        mAddVisitorReq.name = name
        onDataChange()
    }

    fun setVisitorPhone(phone: String) {
        mAddVisitorReq.mobile = phone
        onDataChange()
    }

    /**
     * Unlike name and phone, this does not refresh the submit state.
     */
    fun setReason(reason: String) {
        mAddVisitorReq.reason = reason
    }

    fun onDataChange() {
        view.updateSubmitState()
    }

    fun setAllDevice(isAllDevice: Int) {
        mAddVisitorReq.isAllDevice = isAllDevice
        onDataChange()
    }

    /**
     * Opens the picker on the currently stored visit time instead of today.
     */
    fun showDateSelectDialog() {
        val instance = Calendar.getInstance()
        instance.time = Date(mAddVisitorReq.visitTime)
        mDateSelectDialog.setDate(instance)
        mDateSelectDialog.show()
    }

    fun showEffectiveTimeSelectDialog() {
        showSingleSelectDialog()
    }

    /**
     * Kept only to pre-tick the picks when the device screen is opened again.
     */
    private val mSelectedDeviceList = mutableListOf<AccessControlListInfo>()

    fun toSelectDeviceActivity() {
        mActivity?.let { activity ->
            val intent = Intent(activity, AddVisitorDeviceMultiSelectActivity::class.java)
            // The tag value sent here comes back as the event code matched in onMessageEvent.
            fillIntentArguments(intent, arrayOf(
                    "extra_access_control_selected" to mSelectedDeviceList,
                    "extra_access_control_multi_select_tag" to "extra_access_control_multi_select_tag"))
            startAC(activity, intent)
        }
    }

    fun addVisitor() {
        view.showProgressDialog()
        RetrofitServiceHelper.getInstance().addVisitor(mAddVisitorReq)
                .subscribe(object : CityObserver<HttpResult<VisitorListInfo>>(this) {
                    override fun onCompleted(visitorListInfoHttpResult: HttpResult<VisitorListInfo>?) {
                        view.dismissProgressDialog()
                        // Lets other screens know a visitor was added, even when the reply carries
                        // no data.
                        EventBus.getDefault().post(EventData("extra_code_refresh_add_visitor"))
                        visitorListInfoHttpResult?.data?.let {
                            toPassQrCodeActivity(it)
                        }
                        // Closes this screen on every successful reply, after the QR screen has
                        // been started.
                        finishAc(mActivity)
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                        view.dismissProgressDialog()
                        view.toastShort(errorMsg)
                    }
                })

    }

    private fun toPassQrCodeActivity(it: VisitorListInfo) {
        mActivity?.let { activity ->
            val intent = Intent(activity, VisitorPassQrCodeActivity::class.java)
            fillIntentArguments(intent, arrayOf("extra_visitor_info" to it))
            startAC(activity, intent)
        }
    }


    private fun showSingleSelectDialog() {
        val mActivity = mActivity
        // Gives -1 when validLength is not one of 1, 2 or 3, so no row starts checked.
        val checkIndex = mEffectiveArray.indexOf(mAddVisitorReq.validLength)
        val resId = R.style.transparentFrameWindowStyle
        val selectDialogListener = object : SelectDialog.SelectDialogListener {
            override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                // Row 1 stores 2 days; the labels below are built from the same array, so position
                // and value stay aligned.
                mAddVisitorReq.validLength = mEffectiveArray[position]
                // The qualified view is needed here because the listener's own view parameter
                // hides the presenter's view.
                this@AddVisitorPresenter.view.updateEffectiveTime(mAddVisitorReq.validLength)
                mSelectDialog?.dismiss()
            }
        }
        val stringArray = mEffectiveArray.map {
            "$it 天"
        }
        mSelectDialog = SelectDialog(mActivity, checkIndex, resId, selectDialogListener, stringArray, "请选择有效时长")
        // Avoids showing a dialog on an activity that is already finishing.
        if (!mActivity!!.isFinishing) {
            mSelectDialog?.show()
        }
    }


    @Subscribe
    fun onMessageEvent(eventData: EventData) {
        when (eventData.code) {
            "extra_access_control_multi_select_tag" -> {
                (eventData.data as? List<AccessControlListInfo>)?.apply {
                    // The list is replaced rather than added to, since the device screen returns
                    // the full selection.
                    mSelectedDeviceList.clear()
                    mSelectedDeviceList.addAll(this)
                    val idList = this.map { it.id }
                    // Only the ids go to the server; the full objects stay in mSelectedDeviceList.
                    mAddVisitorReq.deviceIdList = idList
                    if (isAttachedView) {
                        // Any count but one, including zero, shows a count label such as
                        // "已选择3台设备".
                        if (this.size != 1) {
                            this@AddVisitorPresenter.view.updateSelectDevicesView("已选择${this.size}台设备")
                        } else {
                            // Exactly one device is selected here, so this[0] is present.
                            this@AddVisitorPresenter.view.updateSelectDevicesView(this[0].name)
                        }
                    }
                }
            }
        }
    }
}
