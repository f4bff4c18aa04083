/*
 * Bottom sheet that lists device operations in a horizontal row and sends the tapped one as a
 * command for a single sensor serial. A tap locks the sheet, spins the item's background and calls
 * requestCMDOperation. The HTTP reply supplies an operation id, stored in mScheduleNo, and a
 * main-thread timeout is armed. The outcome then comes from an OperationMqttResult event on
 * EventBus with the same id, or from the timeout. Success dismisses the sheet, while failure or an
 * error unlocks it. show() must run before events can arrive, and onDestroy() cancels the dialog
 * and unregisters.
 */
package com.midarel.lingsi.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.midarel.common.base.BaseAdapter
import androidx.viewbinding.ViewBinding
import com.midarel.common.base.BaseHolder
import com.midarel.common.base.BasePresenter
import com.midarel.common.analyzer.ConfigStatusAnalyzer
import com.midarel.common.constant.CodeConst
import com.midarel.common.model.Data
import com.midarel.common.model.OperationMqttResult
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.Operation
import com.midarel.common.server.bean.OptionsCMDResult
import com.midarel.common.server.response.HttpResult
import com.midarel.common.utils.AppAnimationUtils
import com.midarel.common.utils.ToastHelper
import com.midarel.common.utils.toStringValue
import com.midarel.common.utils.visibleOrInvisible
import com.midarel.common.widgets.pop.FixHeightBottomSheetDialog
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ItemAdapterAlarmCmdDealBinding
import com.midarel.lingsi.databinding.PopAlarmCmdDealBinding

import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * mPresenter gates every UI update on isAttachedView() and is handed to CityObserver for the
 * request.
 */
class AlarmCMDDealPopUtils(private val mActivity: Context, val mPresenter: BasePresenter<*>) {
    private var bottomSheetDialog: FixHeightBottomSheetDialog
    /**
     * The only sensor id the command targets. It is set by show().
     */
    private var sn: String? = null
    private var list: List<Operation>? = null
    private var curOperation: Operation? = null
    /**
     * Null when idle or after a timeout, "" while a request is in flight, and the server's
     * operation id once accepted. MQTT results are matched against it.
     */
    private var mScheduleNo: String? = null
    var onClickListener: OnItemClickListener? = null
    private lateinit var mBind: PopAlarmCmdDealBinding
    /**
     * Items are cast to Operation, so the data list must hold only Operation objects.
     */
    internal val cmdAdapter: BaseAdapter<Any, ViewBinding> = object : BaseAdapter<Any, ViewBinding>() {
        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): ItemAdapterAlarmCmdDealBinding {
            return ItemAdapterAlarmCmdDealBinding.inflate(inflater)
        }
        override fun convert(context: Context, holder: BaseHolder<ViewBinding>, position: Int, mData: List<Any>) {
            val operation = mData[position] as Operation
            (holder.mBind as ItemAdapterAlarmCmdDealBinding).tvCmd.text = operation.name
            // The icon is looked up by operation type, and any type missing from the map falls
            // back to the reset icon.
            val integer = ConfigStatusAnalyzer.alarmOperationMap[operation.type]
            if (integer != null) {
                (holder.mBind as ItemAdapterAlarmCmdDealBinding).ivCmd.setImageResource(integer)
            } else {
                (holder.mBind as ItemAdapterAlarmCmdDealBinding).ivCmd.setImageResource(R.drawable.icon_alarm_operation_reset)
            }
            (holder.mBind as ItemAdapterAlarmCmdDealBinding).ivCmdBg.visibleOrInvisible(false)
            (holder.mBind as ItemAdapterAlarmCmdDealBinding).root.setOnClickListener {
                // isEnabled is false while a command is pending, so further taps are ignored until
                // resetPageAction runs.
                if (isEnabled) {
                    stopPageAction()
                    (holder.mBind as ItemAdapterAlarmCmdDealBinding).ivCmdBg.visibleOrInvisible(true)
                    (holder.mBind as ItemAdapterAlarmCmdDealBinding).tvCmd.text = operation.name + "中..."
                    AppAnimationUtils.getAnimationRoateBySelf((holder.mBind as ItemAdapterAlarmCmdDealBinding).ivCmdBg, 2000)
                    requestCMDOperation(operation, "")
                }
            }
        }
    }
    /**
     * Shared lock flag. stopPageAction clears it and resetPageAction sets it again.
     */
    internal var isEnabled = true
    private val mHandler = Handler(Looper.getMainLooper())
    // 指令下发后 30 秒内未收到 MQTT 结果时执行
    private val deviceTaskOvertime = object : Runnable {
        override fun run() {
            mHandler.removeCallbacks(this)
            // Clearing the id means a late MQTT result for this operation no longer matches and is
            // ignored.
            mScheduleNo = null
            // Skips all UI work if the presenter's view is gone. Otherwise it unlocks the sheet
            // and shows the success text.
            if (mPresenter.isAttachedView()) {
                resetPageAction()
                cmdAdapter.notifyDataSetChanged()
                if (curOperation != null) {
                    ToastHelper.shortMsg(curOperation!!.name + R.string.success.toStringValue())
                } else {
                    ToastHelper.shortMsg(R.string.success.toStringValue())
                }
            }
        }
    }

    fun isShowing(): Boolean {
        return bottomSheetDialog.isShowing
    }

    /**
     * Cancels the dialog and unregisters from EventBus, so nothing more is delivered to this
     * object.
     */
    fun onDestroy() {
        bottomSheetDialog.cancel()
        EventBus.getDefault().unregister(this)
    }

    fun show(sn: String, list: List<Operation>) {
        this.sn = sn
        this.list = list
        // Unlocks the sheet in case a previous session left it locked.
        resetPageAction()
        // Replaces the show listener set in init, so the list loads on show while registration
        // happens directly below.
        bottomSheetDialog.setOnShowListener { cmdAdapter.updateAdapterDataList(list) }
        bottomSheetDialog.show()
        EventBus.getDefault().register(this)
    }

    private fun dismissPopUtils() {
        bottomSheetDialog.dismiss()
    }

    /**
     * Rebinds all items as well as making the sheet cancelable and the close button usable again.
     */
    private fun resetPageAction() {
        isEnabled = true
        cmdAdapter.notifyDataSetChanged()
        bottomSheetDialog.setCancelable(isEnabled)
        bottomSheetDialog.setCanceledOnTouchOutside(isEnabled)
        mBind.root.isEnabled = isEnabled
        mBind.ivPullClose.isEnabled = isEnabled
    }

    /**
     * Unlike resetPageAction, this does not rebind, so the tapped item's spinner and "中..." label
     * stay visible.
     */
    internal fun stopPageAction() {
        isEnabled = false
        bottomSheetDialog.setCancelable(isEnabled)
        bottomSheetDialog.setCanceledOnTouchOutside(isEnabled)
        mBind.root.isEnabled = isEnabled
        mBind.ivPullClose.isEnabled = isEnabled
    }

    init {
        val view = View.inflate(mActivity, R.layout.pop_alarm_cmd_deal, null)
        mBind = PopAlarmCmdDealBinding.bind(view)
        bottomSheetDialog = FixHeightBottomSheetDialog(mActivity, R.style.BottomSheetStyle)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.setOnBottomSheetDialogBackPressedListener { }
        bottomSheetDialog.setContentView(mBind.root)
        mBind.rvCmd.adapter = cmdAdapter
        // Lays the operations out in a single horizontal row.
        mBind.rvCmd.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
        mBind.ivPullClose.setOnClickListener { dismissPopUtils() }
        // Any dismissal, whether from the close button, a successful result or a cancel, stops
        // event delivery.
        bottomSheetDialog.setOnDismissListener { EventBus.getDefault().unregister(this@AlarmCMDDealPopUtils) }
        bottomSheetDialog.setOnShowListener { EventBus.getDefault().register(this@AlarmCMDDealPopUtils) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(operation: OperationMqttResult?) {
        if (mPresenter.isAttachedView() && operation != null) {
            // Events without data, or with an empty operationId, are dropped. A non-empty id can
            // never equal a null or "" mScheduleNo, so results arriving before the server id is
            // known are ignored.
            val data: Data = operation.data?:return
            if (data.operationId.isNullOrEmpty()) return
            if (TextUtils.equals(data.operationId, mScheduleNo)) {
                // A matching result cancels the pending timeout so it cannot fire afterwards.
                mHandler.removeCallbacks(deviceTaskOvertime)
                // Only the exact status "success" counts as success. Any other value takes the
                // failure branch, which keeps the sheet open and unlocked.
                if (TextUtils.equals(data.status, "success")) {
                    if (curOperation != null) {
                        ToastHelper.shortMsg(curOperation!!.name + R.string.success.toStringValue())
                    } else {
                        ToastHelper.shortMsg(R.string.text_operation_successed.toStringValue())
                    }
                    dismissPopUtils()
                } else {
                    if (curOperation != null) {
                        ToastHelper.shortMsg(curOperation!!.name + R.string.failed.toStringValue())
                    } else {
                        ToastHelper.shortMsg(R.string.text_operation_failed_online.toStringValue())
                    }
                    resetPageAction()
                }
                // Rebinding clears the spinner of the item that was sent.
                cmdAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * param is only used for "mute_time", where it becomes beepMuteTime. Item taps always pass "".
     */
    internal fun requestCMDOperation(operation: Operation, param: String) {
        val sensorIdList = ArrayList<String>()
        val hashMap = HashMap<String, Any>()
        when (operation.type) {
            "mute_time" -> hashMap["beepMuteTime"] = param
        }
        // With a null sn the request is sent with an empty sensor list.
        if (null != sn) {
            sensorIdList.add(sn!!)
        }
        // "" marks the request as in flight, and curOperation supplies the name used in later
        // toasts.
        mScheduleNo = ""
        curOperation = operation
        RetrofitServiceHelper.getInstance().doSensorOperationCMD(sensorIdList, operation.type, hashMap).compose(applySchedulers<HttpResult<OptionsCMDResult>>()).subscribe(object : CityObserver<HttpResult<OptionsCMDResult>>(mPresenter) {
            override fun onCompleted(optionsCMDResultHttpResult: HttpResult<OptionsCMDResult>) {
                optionsCMDResultHttpResult.data?.id?.let {
                    mScheduleNo = it
                }
                // If the reply has no id, mScheduleNo stays "", so the sheet is unlocked and an
                // error toast is shown instead of waiting.
                if (TextUtils.isEmpty(mScheduleNo)) {
                    resetPageAction()
                    val msg = mActivity.getString(R.string.monitor_point_operation_schedule_no_error)
                    ToastHelper.shortMsg(msg)
                } else {
                    // Any earlier timeout is removed first, so only one is ever pending. It fires
                    // after CodeConst.OPERATION_TIME_OUT milliseconds.
                    mHandler.removeCallbacks(deviceTaskOvertime)
                    mHandler.postDelayed(deviceTaskOvertime, CodeConst.OPERATION_TIME_OUT)
                }
            }

            // A failed request unlocks the sheet and shows the server or network message.
            override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                resetPageAction()
                ToastHelper.shortMsg(errorMsg)
            }
        })
    }

    /**
     * Runs the request on the IO scheduler and delivers results on the main thread, where the
     * callbacks touch views.
     */
    fun <T> applySchedulers(): ObservableTransformer<T, T> {
        return ObservableTransformer { upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, operation: Operation?)
        fun onDismissIt()
    }

}
