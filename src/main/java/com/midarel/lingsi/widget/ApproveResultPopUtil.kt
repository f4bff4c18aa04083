/*
 * Shows an approval-result bottom sheet and reports the user's choice to the server. The
 * constructor inflates the layout into a FixHeightBottomSheetDialog. show() stores the query info
 * and, once the sheet is on screen, fills in the approver and switches between the approved and
 * refused layouts, wiring both buttons. Each button ends in useMyApprove, either directly or, for
 * giving up, through a lazily built confirm dialog, and the request's outcome is passed to
 * onAfterApproveUsed.
 */
package com.midarel.lingsi.widget

import android.view.View
import com.midarel.common.base.BaseActivity
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.AuthDataQueryInfo
import com.midarel.common.server.response.HttpResult
import com.midarel.common.utils.RegexUtils
import com.midarel.common.utils.gone
import com.midarel.common.utils.shortMsg
import com.midarel.common.utils.toStringValue
import com.midarel.common.utils.visible
import com.midarel.common.widgets.ConfirmDialogUtils
import com.midarel.common.widgets.pop.FixHeightBottomSheetDialog
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.PopApproveResultLayoutBinding

class ApproveResultPopUtil(private val mActivity: BaseActivity<*, *, *>) {
    private var bottomSheetDialog: FixHeightBottomSheetDialog
    private var mBind: PopApproveResultLayoutBinding
    private var mAuthDataQueryInfo: AuthDataQueryInfo? = null
    /**
     * Built on first access; its cancel handler can refer to the dialog itself because handlers
     * only run after initialization finishes. The confirm handler reads the approver id at click
     * time, so it uses whatever show() last stored.
     */
    private val confirmDialogUtils: ConfirmDialogUtils by lazy {
        ConfirmDialogUtils(mActivity)
                .setConfirmText("确定")
                .setCancelable(true)
                .setCancelText("取消")
                .setTitleTextSize(20f)
                .setTitle("操作提醒")
                .setMessage("确定放弃隐私数据权限吗？放弃后如再想查看需重新提交申请")
                .setMessageVisible(true)
                .setClickListener(object : ConfirmDialogUtils.DialogClickListener {
                    override fun onCancelClick() {
                        confirmDialogUtils.dismiss()
                    }

                    override fun onConfirmClick() {
                        val authApproverId = mAuthDataQueryInfo?.latestRecord?.authApproverId
                        useMyApprove(3, authApproverId)
                    }
                })
    }

    /**
     * Called with true after the server accepts a useMyApprove request and with false on an error;
     * by the time it gets true, the sheet has already been dismissed.
     */
    var onAfterApproveUsed: ((Boolean) -> Unit)? = null
    /**
     * Called by the refused layout's resend button; the sheet is left open, so closing it is up to
     * the listener.
     */
    var onApproveResultResendClickListener: (() -> Unit)? = null

    init {
        val view = View.inflate(mActivity, R.layout.pop_approve_result_layout, null)
        mBind = PopApproveResultLayoutBinding.bind(view)
        bottomSheetDialog = FixHeightBottomSheetDialog(mActivity, R.style.BottomSheetStyle)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.setContentView(mBind.root)
        mBind.ivPullClose.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
    }

    fun show(isAgree: Boolean, authDataQueryInfo: AuthDataQueryInfo?) {
        mAuthDataQueryInfo = authDataQueryInfo
        // Binding runs when the sheet becomes visible, and each call replaces the previous show
        // listener and both button handlers, so the last call's mode and data are what the buttons
        // act on.
        bottomSheetDialog.setOnShowListener {
            // With no latest record, the name and phone keep whatever text they last had.
            authDataQueryInfo?.latestRecord?.let {
                mBind.tvName.text = R.string.approve_result_approver_name.toStringValue(it.approverNickname)
                mBind.tvPhone.text = RegexUtils.handleMobilePhoneStyle(it.approverMobile)
            }
            if (isAgree) {
                mBind.tvTitle.text = "解锁申请已通过"
                mBind.llAgree.visible()
                mBind.llRefuse.gone()
                mBind.tvLeft.text = "放弃查看权限"
                mBind.tvRight.text = "同意,开始查看"
                // The duration falls back to 10 when the record or its duration is null.
                mBind.tvApproveTime.text = R.string.approve_result_agree_time_desc.toStringValue(authDataQueryInfo?.latestRecord?.duration
                        ?: 10)
                mBind.tvLeft.setOnClickListener {
                    confirmDialogUtils.show()
                }
                mBind.tvRight.setOnClickListener {

                    val authApproverId = mAuthDataQueryInfo?.latestRecord?.authApproverId
                    useMyApprove(2, authApproverId)
                }
            } else {
                mBind.tvTitle.text = "解锁申请未通过"
                mBind.llAgree.gone()
                mBind.llRefuse.visible()
                mBind.tvLeft.text = "重新申请"
                mBind.tvRight.text = "确定"
                mBind.tvLeft.setOnClickListener {
                    onApproveResultResendClickListener?.invoke()
                }
                mBind.tvRight.setOnClickListener {
                    val authApproverId = mAuthDataQueryInfo?.latestRecord?.authApproverId
                    useMyApprove(4, authApproverId)
                }
            }
        }
        bottomSheetDialog.show()
    }

    fun disimss() {
        bottomSheetDialog.dismiss()
    }

    /**
     * Unlike disimss, cancel also fires the dialog's cancel listener before dismissing.
     */
    fun cancel() {
        bottomSheetDialog.cancel()
    }

    // Reports how the approval is used (2 start viewing, 3 give up, 4 acknowledge refusal)
    private fun useMyApprove(isUsed: Int, authApproverId: String?) {
        mActivity.showLoadingProgress()
        RetrofitServiceHelper.getInstance().useMyApprove(authApproverId, isUsed)
                .subscribe(object : CityObserver<HttpResult<Any>>(mActivity.mPresenter) {
                    // On success the loading indicator, the sheet and the confirm dialog are
                    // closed before the caller is notified; on error the sheet stays open, the
                    // loading indicator is hidden and a non-null message is shown as a toast.
                    override fun onCompleted(t: HttpResult<Any>) {
                        mActivity.dismissLoadingProgress()
                        disimss()
                        // If the give-up path was never taken, this access builds the confirm
                        // dialog just to dismiss it.
                        confirmDialogUtils.dismiss()
                        onAfterApproveUsed?.invoke(true)
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                        mActivity.dismissLoadingProgress()
                        onAfterApproveUsed?.invoke(false)
                        errorMsg?.let { shortMsg(it) }
                    }
                })
    }
}
