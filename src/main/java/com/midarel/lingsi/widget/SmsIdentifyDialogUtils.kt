/*
 * Shows a rounded dialog where the user requests an SMS code for an approval id, types the code
 * and submits the approval. show() stores the id and status, opens the dialog and calls reset().
 * The send view calls sendSms(), which on success posts this Runnable to a main-looper Handler.
 * run() then ticks timerLong down once a second, keeping the send view disabled until it reaches
 * zero. The confirm view only gets a click listener while the trimmed input is non-empty, and it
 * calls doIdentify(), which reports success to the listener. Closing the dialog in any way runs
 * reset(), which stops the countdown.
 */
package com.midarel.lingsi.widget

import android.app.Activity
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.view.View
import com.midarel.common.base.BasePresenter
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.response.HttpResult
import com.midarel.common.utils.addAfterTextChangedListener
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.ToastHelper
import com.midarel.common.widgets.CustomCornerDialog
import com.midarel.common.widgets.LoadingDialog
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.DialogSmsIdentifyBinding

/**
 * Implements Runnable so the instance itself is the countdown step that mHandler posts and
 * re-posts.
 */
class SmsIdentifyDialogUtils(val activity: Activity, val mPresenter: BasePresenter<*>) : Runnable {
    private var listener: DialogClickListener? = null
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Seconds left in the countdown; run() decrements before it displays, so starting from 60 the
     * first tick shows 59.
     */
    private var timerLong: Int = 60

    private var authApproveId: String? = null
    private var approveStatus: Int? = null

    private lateinit var loadingDialog : LoadingDialog
    private lateinit var mDialog : CustomCornerDialog
    internal lateinit var mBind : DialogSmsIdentifyBinding

    /**
     * Must run at construction because every other method reads the lateinit dialog and binding
     * fields.
     */
    init {
        initDialog()
    }

    interface DialogClickListener {

        /**
         * 完成审核
         */
        fun onCompleted()
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    fun setClickListener(listener: DialogClickListener?) : SmsIdentifyDialogUtils{
        this.listener = listener
        return this
    }

    fun isShowing() : Boolean{
        return mDialog.isShowing
    }

    /**
     * The id and status are stored for sendSms() and doIdentify() to read; reset() clears input
     * and any countdown left over from an earlier showing.
     */
    fun show(authApproveId: String?, approveStatus: Int?) {
        this.authApproveId = authApproveId
        this.approveStatus = approveStatus
        mDialog.show()
        reset()
    }

    fun dismiss(){
        mDialog.dismiss()
    }

    fun destroy(){
        mDialog.cancel()
    }

    /**
     * Removing all handler callbacks stops a running countdown, and confirm stays unwired until
     * text is typed again.
     */
    private fun reset(){
        mBind.etInput.setText(null)
        mHandler.removeCallbacksAndMessages(null)
        mBind.tvConfirm.setOnClickListener(null)
        mBind.tvConfirm.setTextColor(R.color.c_b4b8bf.toColorInt())
        mBind.tvSendSms.text = null
        mBind.tvSendSms.isEnabled = true
        timerLong = 60
    }

    private fun initDialog() {
        loadingDialog = LoadingDialog.Builder(activity).create()

        val inflate = View.inflate(activity, R.layout.dialog_sms_identify, null)
        mBind = DialogSmsIdentifyBinding.bind(inflate)
        mDialog = CustomCornerDialog(activity, R.style.CustomCornerDialogStyle, inflate)
        mDialog.setCancelable(true)
        mDialog.setCanceledOnTouchOutside(true)
        // Both dismiss and cancel run reset(), so no countdown keeps ticking on a closed dialog.
        mDialog.setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(di: DialogInterface) {
                reset()
            }
        })
        mDialog.setOnCancelListener(object : DialogInterface.OnCancelListener {
            override fun onCancel(di: DialogInterface) {
                reset()
            }
        })
        // Runs on every edit, so the confirm listener is added or removed each time; for example
        // input "  " trims to empty, which leaves confirm grey and not clickable.
        mBind.etInput.addAfterTextChangedListener {
            val text = it.text.trim().toString()
            if (text.isNotEmpty()) {
                mBind.tvConfirm.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        doIdentify()
                    }
                })
                mBind.tvConfirm.setTextColor(R.color.c_2b6de5.toColorInt())
            } else {
                mBind.tvConfirm.setOnClickListener(null)
                mBind.tvConfirm.setTextColor(R.color.c_b4b8bf.toColorInt())
            }
        }

        mBind.tvCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dismiss()
            }
        })

        mBind.tvSendSms.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                sendSms()
            }
        })
    }

    /**
     * Does nothing unless the presenter reports an attached view.
     */
    private fun sendSms() {
        if (mPresenter.isAttachedView()) {
            // Pending ticks are dropped and the counter is restored to 60 so that a resend never
            // leaves two countdowns running at once.
            mHandler.removeCallbacksAndMessages(null)
            timerLong = 60
            loadingDialog.show()
            RetrofitServiceHelper.getInstance().sendAuthApproveSms(authApproveId)
                .subscribe(object : CityObserver<HttpResult<Any>>(mPresenter) {
                    override fun onCompleted(t: HttpResult<Any>?) {
                        loadingDialog.dismiss()
                        ToastHelper.shortMsg("发送成功")
                        // Posting without delay runs run() straight away, so the send view shows
                        // 59 at once.
                        mHandler.post(this@SmsIdentifyDialogUtils)
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                        loadingDialog.dismiss()
                        errorMsg?.let {
                            ToastHelper.shortMsg(it)
                        }
                        // On failure no countdown starts, so the send view is left enabled for a
                        // retry.
                        mBind.tvSendSms.text = "重新获取"
                        mBind.tvSendSms.setTextColor(R.color.c_2b6de5.toColorInt())
                        mBind.tvSendSms.isEnabled = true
                    }
                })
        }
    }

    /**
     * Submits the trimmed code together with the fixed value 3 and the stored id and status. The
     * dialog is not dismissed here, so closing it on success is up to the listener.
     */
    internal fun doIdentify() {
        if (mPresenter.isAttachedView()) {
            loadingDialog.show()
            RetrofitServiceHelper.getInstance()
                .submitAuthApprove(
                    authApproveId,
                    3,
                    mBind.etInput.text.trim().toString(),
                    approveStatus
                )
                .subscribe(object : CityObserver<HttpResult<Any>>(mPresenter) {
                    override fun onCompleted(t: HttpResult<Any>?) {
                        loadingDialog.dismiss()
                        ToastHelper.shortMsg("审批完成")
                        listener?.onCompleted()
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                        loadingDialog.dismiss()
                        errorMsg?.let {
                            ToastHelper.shortMsg(it)
                        }
                    }

                })
        }
    }

    /**
     * While the decremented count is positive, it shows the count, disables the send view and
     * re-posts itself after 1000 ms. Starting from 60, it shows 59 down to 1, and the tick that
     * reaches 0 re-enables the view, so the view stays disabled for about 59 seconds.
     */
    override fun run() {
        if (--timerLong > 0) {
            mBind.tvSendSms.text = "(" + timerLong + ")重新获取"
            mBind.tvSendSms.isEnabled = false
            mBind.tvSendSms.setTextColor(R.color.c_82868C.toColorInt())
            mHandler.postDelayed(this, 1000)
        } else {
            mBind.tvSendSms.text = "重新获取"
            mBind.tvSendSms.setTextColor(R.color.c_2b6de5.toColorInt())
            mBind.tvSendSms.isEnabled = true
        }
    }


}
