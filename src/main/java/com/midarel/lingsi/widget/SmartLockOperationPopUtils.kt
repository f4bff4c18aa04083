/*
 * Shows one smart lock's details in a bottom sheet and lets the user switch always-open mode on or
 * off, or reboot the lock, each after a confirmation dialog. The sheet and its view binding are
 * built once in the constructor. show(data) stores the bean, registers an on-show listener that
 * fills the views and wires the action buttons, then opens the sheet. Each confirmed action shows
 * a loading dialog and sends doSmartLockOperation with the lock id and an operation string; a
 * successful toggle also updates the stored bean and the switch icon. When the sheet is dismissed,
 * the stored bean, possibly changed, is handed to the listener set through setOnDismissListener.
 */
package com.midarel.lingsi.widget

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.midarel.common.analyzer.ConfigStatusAnalyzer
import com.midarel.common.base.BasePresenter
import com.midarel.common.constant.ConfigConstants
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.SmartLockListBean
import com.midarel.common.server.response.HttpResult
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.ToastHelper
import com.midarel.common.utils.gone
import com.midarel.common.utils.visible
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.widgets.ConfirmDialogUtils
import com.midarel.common.widgets.LoadingDialog
import com.midarel.common.widgets.pop.FixHeightBottomSheetDialog
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.PopSmartLockOperationBinding

/**
 * mPresenter is not used directly here; it is passed to every CityObserver that handles an
 * operation request.
 */
class SmartLockOperationPopUtils(internal val mActivity: AppCompatActivity, val mPresenter: BasePresenter<*>) {

    /**
     * Created once in init and reused by every show call, so listeners set on it stay in place
     * until they are replaced.
     */
    private val bottomSheetDialog: FixHeightBottomSheetDialog
    /**
     * Called on dismissal with the current bean; when it is null, dismissal notifies no one.
     */
    private var mListener: ((SmartLockListBean) -> Unit)? = null
    /**
     * It cannot be cancelled by the user, so it stays up until onCompleted or onErrorMsg dismisses
     * it.
     */
    internal val loadingDialog by lazy {
        LoadingDialog.Builder(mActivity).setCancelable(false).setCancelOutside(false).create()
    }
    internal lateinit var mBind: PopSmartLockOperationBinding
    /**
     * Null until the first show call. It holds the caller's own object, so the isAlwaysOpening
     * change made after a successful toggle is also seen through the caller's reference.
     */
    internal var mSmartLockListBean: SmartLockListBean? = null
    /**
     * One dialog is shared by all three actions. Each click sets a new title and click listener
     * before showing it, so the most recently clicked action decides what a confirm does.
     */
    internal val confirmDialogUtils by lazy {
        ConfirmDialogUtils(mActivity).setConfirmText("确认").setCancelText("取消").setMessageVisible(false)
    }

    init {
        val rootView = View.inflate(mActivity, R.layout.pop_smart_lock_operation, null)
        mBind = PopSmartLockOperationBinding.bind(rootView)
        bottomSheetDialog = FixHeightBottomSheetDialog(mActivity, R.style.BottomSheetStyle).apply {
            setCanceledOnTouchOutside(true)
            setCancelable(true)
            // Android's cancel also ends in dismiss, so this runs for back presses, outside taps,
            // dismissPopUtils and onDestroy alike.
            setOnDismissListener {
                mSmartLockListBean?.let { this@SmartLockOperationPopUtils.mListener?.let { it1 -> it1(it) } }
            }
            setOnBottomSheetDialogBackPressedListener {

            }
            setContentView(mBind.root)
        }
        mBind.apply {
            // Closes the sheet through dismiss, which triggers the dismiss listener above.
            ivPullClose.setOnClickListener {
                dismissPopUtils()
            }
            deviceNameTv.setOnClickListener {

            }
        }


    }

    fun isShowing(): Boolean {
        return bottomSheetDialog.isShowing
    }


    /**
     * Because cancel leads to dismiss, the dismiss listener still fires here with the last bean.
     */
    fun onDestroy() {
        bottomSheetDialog.cancel()
    }

    /**
     * The on-show listener is replaced on every call, so the views always describe the bean passed
     * most recently.
     */
    fun show(data: SmartLockListBean) {
        mSmartLockListBean = data
        bottomSheetDialog.setOnShowListener {
            mBind.deviceNameTv.text = mSmartLockListBean?.name
            val value = ConfigStatusAnalyzer.getDeviceStatus(mSmartLockListBean?.status)
            mBind.flagTv.apply {
                text = value.name
                // mutate() keeps this tint from reaching other views that share the same
                // background drawable.
                background.mutate().setTint(value.backgroundColorResId)
                // The flag is hidden only when the status is exactly "NORMAL"; a null or any other
                // status keeps it visible.
                visibleOrGone(mSmartLockListBean?.status != "NORMAL")
            }
            // The text is looked up by networkStatus in the table that ConfigConstants returns.
            mBind.deviceStatusTv.text = ConfigConstants.getSmartLockListItemNetworkStatus()[mSmartLockListBean?.networkStatus]
            // The text is only set when a quality is found, so otherwise the text already in the
            // view is kept.
            ConfigStatusAnalyzer.getSignalQuality(mSmartLockListBean?.signalQuality)?.let {
                mBind.deviceNetTv.text = it.name
            }
            // The time row and its divider appear only for a positive updatedTime. For example, 0
            // or null hides both.
            if (mSmartLockListBean?.updatedTime != null && mSmartLockListBean?.updatedTime!! > 0) {
                mBind.divider3.visible()
                mBind.deviceTimeTv.visible()
                mBind.deviceTimeTv.text = DateUtil.getStrTimeTodayYesBefore(mActivity, mSmartLockListBean?.updatedTime!!)
            } else {
                mBind.divider3.gone()
                mBind.deviceTimeTv.gone()
            }
            // Only the value 1 counts as always-open; any other value shows the closed icon.
            if (mSmartLockListBean?.isAlwaysOpening == 1) {
                mBind.ivSwitch.setImageResource(R.drawable.ic_switch_open)
            } else {
                mBind.ivSwitch.setImageResource(R.drawable.ic_switch_close)
            }
            // The branch is chosen when the switch is clicked, from the bean's current value, so
            // after a successful toggle the next click offers the opposite action.
            mBind.ivSwitch.setOnClickListener {
                if (mSmartLockListBean?.isAlwaysOpening == 1) { //关闭常开
                    confirmDialogUtils.setTitle("取消常开状态，门禁将恢复正常通行，确认取消吗？")
                        .setClickListener(object : ConfirmDialogUtils.DialogClickListener {
                            override fun onCancelClick() {
                                confirmDialogUtils.dismiss()
                            }

                            override fun onConfirmClick() {
                                loadingDialog.show()
                                // On success the local state is set to 0 directly, without
                                // reloading the lock from the server.
                                RetrofitServiceHelper.getInstance().doSmartLockOperation(mSmartLockListBean?.id, "ALWAYS_OPEN_CANCEL")
                                        .subscribe(object : CityObserver<HttpResult<Any>>(mPresenter) {

                                            override fun onCompleted(t: HttpResult<Any>?) {
                                                loadingDialog.dismiss()
                                                mSmartLockListBean?.isAlwaysOpening = 0
                                                mBind.ivSwitch.setImageResource(R.drawable.ic_switch_close)
                                                confirmDialogUtils.dismiss()
                                                ToastHelper.shortMsg("操作成功")
                                            }

                                            // On failure the confirm dialog stays open and the
                                            // bean is unchanged, so the user can confirm again or
                                            // cancel.
                                            override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                                                loadingDialog.dismiss()
                                                errorMsg?.let { it1 -> ToastHelper.shortMsg(it1) }
                                            }
                                        })
                            }
                        })
                        .show()

                } else { //开启常开
                    confirmDialogUtils.setTitle("确认将门禁设置为常开吗？设置后，任何人均可通行")
                        .setClickListener(object : ConfirmDialogUtils.DialogClickListener {
                            override fun onCancelClick() {
                                confirmDialogUtils.dismiss()
                            }

                            override fun onConfirmClick() {
                                loadingDialog.show()
                                RetrofitServiceHelper.getInstance().doSmartLockOperation(mSmartLockListBean?.id, "ALWAYS_OPEN")
                                        .subscribe(object : CityObserver<HttpResult<Any>>(mPresenter) {
                                            override fun onCompleted(t: HttpResult<Any>?) {
                                                loadingDialog.dismiss()
                                                // This mirrors the cancel path: the bean and the
                                                // icon are updated only after the server reports
                                                // success.
                                                mSmartLockListBean?.isAlwaysOpening = 1
                                                mBind.ivSwitch.setImageResource(R.drawable.ic_switch_open)
                                                confirmDialogUtils.dismiss()
                                                ToastHelper.shortMsg("操作成功")
                                            }

                                            override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                                                loadingDialog.dismiss()
                                                errorMsg?.let { it1 -> ToastHelper.shortMsg(it1) }
                                            }
                                        })
                            }
                        })
                        .show()
                }
            }
            // A reboot changes nothing in the bean, so the dismiss listener receives the lock
            // state unchanged.
            mBind.llReboot.setOnClickListener {

                confirmDialogUtils.setTitle("确认重启该门禁设备吗？")
                        .setClickListener(object : ConfirmDialogUtils.DialogClickListener {
                            override fun onCancelClick() {
                                confirmDialogUtils.dismiss()
                            }

                            override fun onConfirmClick() {
                                loadingDialog.show()
                                RetrofitServiceHelper.getInstance().doSmartLockOperation(mSmartLockListBean?.id, "REBOOT")
                                        .subscribe(object : CityObserver<HttpResult<Any>>(mPresenter) {
                                            override fun onCompleted(t: HttpResult<Any>?) {
                                                loadingDialog.dismiss()
                                                ToastHelper.shortMsg("重启指令已下发")
                                                confirmDialogUtils.dismiss()
                                                ToastHelper.shortMsg("操作成功")
                                            }

                                            override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                                                loadingDialog.dismiss()
                                                errorMsg?.let { it1 -> ToastHelper.shortMsg(it1) }
                                            }
                                        })
                            }
                        })
                        .show()
            }
        }
        // The views are filled in by the on-show listener registered above, after this call opens
        // the sheet.
        bottomSheetDialog.show()
    }

    /**
     * Replaces any earlier listener and returns this instance, so the call can be chained before
     * show.
     */
    fun setOnDismissListener(mListener: ((SmartLockListBean) -> Unit)?): SmartLockOperationPopUtils {
        this.mListener = mListener
        return this
    }

    /**
     * Closing the sheet this way still passes the stored bean to the dismiss listener.
     */
    fun dismissPopUtils() {
        bottomSheetDialog.dismiss()
    }
}
