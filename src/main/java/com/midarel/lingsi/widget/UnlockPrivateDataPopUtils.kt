/*
 * Shows a bottom sheet where the user picks a security administrator and sends a request to unlock
 * private data. show() first loads the auth settings. If no administrators are returned it only
 * shows a toast. Otherwise it opens the dialog and fills the list when the dialog appears. Tapping
 * a row stores it in currentContact, and confirm sends that id through applyAuthDada, then
 * dismisses and notifies mListener. Dismissing, cancelling and onDestroy each cancel the
 * activity's progress indicator.
 */
package com.midarel.lingsi.widget

import android.text.TextUtils
import android.view.Gravity
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.midarel.common.base.BaseActivity
import com.midarel.common.callback.IOnTaskSuccessListener
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.AdminUserInfo
import com.midarel.common.server.bean.AuthDataQueryInfo
import com.midarel.common.server.response.HttpResult
import com.midarel.common.utils.ToastHelper
import com.midarel.common.widgets.pop.FixHeightBottomSheetDialog
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.AdapterUnlockAdminChose
import com.midarel.lingsi.databinding.PopUnlockPrivateDataBinding

class UnlockPrivateDataPopUtils(internal val mActivity: BaseActivity<*, *, *>) {
    /**
     * Inflated once with no parent, so the same view is reused every time the dialog is shown.
     */
    private val mBind = PopUnlockPrivateDataBinding.bind(
        View.inflate(mActivity, R.layout.pop_unlock_private_data, null)
    )
    internal val bottomSheetDialog: FixHeightBottomSheetDialog
    /**
     * The administrator whose id is sent on confirm. It is not cleared on dismiss; show()
     * reassigns it when the list arrives.
     */
    internal var currentContact: AdminUserInfo? = null
    private val mAdapter by lazy { AdapterUnlockAdminChose() }

    internal var mListener: IOnTaskSuccessListener? = null

    /**
     * Returns this so it can be chained with the listener setter before show().
     */
    fun setTitle(title: String): UnlockPrivateDataPopUtils {
        mBind.tvTitle.text = title
        return this
    }


    init {
        bottomSheetDialog =
            FixHeightBottomSheetDialog(mActivity, R.style.BottomSheetStyle)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        bottomSheetDialog.setCancelable(true)
        // Both the dismiss and cancel paths cancel the progress indicator, so a spinner from a
        // pending request is not left on screen.
        bottomSheetDialog.setOnDismissListener { clearData() }
        bottomSheetDialog.setOnCancelListener { clearData() }
        bottomSheetDialog.setContentView(mBind.root)
        val manager = LinearLayoutManager(mActivity)
        manager.orientation = RecyclerView.VERTICAL
        mBind.rvContent.layoutManager = manager
        mBind.rvContent.adapter = mAdapter
        mAdapter.setOnItemClickListener { position, item ->
            currentContact = item
            mAdapter.updateCurrentPos(position)
        }
        mBind.tvConfirm.setOnClickListener {
            // With no selected administrator, confirm does nothing.
            currentContact?.let { it1 ->

                mActivity.showLoadingProgress()

                RetrofitServiceHelper.getInstance().applyAuthDada(it1.id)
                    .subscribe(object :
                        CityObserver<HttpResult<Any?>>(mActivity.mPresenter) {
                        override fun onCompleted(entity: HttpResult<Any?>) {
                            mActivity.dismissLoadingProgress()
                            toastShort("申请提交成功，请等待管理员审批")
                            // Only success closes the popup before the listener runs; on error the
                            // sheet stays open so the user can try again.
                            dismissPopUtils()
                            mListener?.onSuccess()
                        }

                        override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                            mActivity.dismissLoadingProgress()
                            toastShort(errorMsg)
                        }
                    })
            }
        }
        mBind.ivPullClose.setOnClickListener { dismissPopUtils() }
    }

    fun onDestroy() {
        mActivity.cancelProgress()
        // Empties the list before cancelling the dialog, which also triggers clearData through the
        // cancel listener.
        mAdapter.updateAdapterDataList(emptyList())
        bottomSheetDialog.cancel()
    }

    fun show() {
        mActivity.showLoadingProgress()
        RetrofitServiceHelper.getInstance().getAuthDataDetailInfo(null)
            .subscribe(object : CityObserver<HttpResult<AuthDataQueryInfo>>(mActivity.mPresenter) {
                override fun onCompleted(entity: HttpResult<AuthDataQueryInfo>) {
                    mActivity.dismissLoadingProgress()
                    // Null data, null setting, or a null or empty users list all end here, and no
                    // dialog is shown.
                    if (entity.data?.setting?.users.isNullOrEmpty()) {
                        toastShort("当前商户未设置安全管理员，请联系商户管理者进行配置。")
                        return
                    }
                    // Each call to show() replaces this listener, so the selection is rebuilt from
                    // the latest response every time the dialog appears.
                    bottomSheetDialog.setOnShowListener {
                        var selectPos = 0
                        // The default is index 0. Example: with user ids [3, 7, 9] and approverId
                        // 7, the loop sets selectPos to 1. It also builds currentContact from the
                        // latest record's nickname and mobile, falling back to empty strings. If
                        // several rows match, the last one wins.
                        currentContact = entity.data?.setting?.users?.firstOrNull()
                        // Preselect the approver of the latest request, if it is still in the list
                        entity.data?.setting?.users?.forEachIndexed { i, managerInfo ->
                            if (managerInfo.id == entity.data?.latestRecord?.approverId) {
                                currentContact = AdminUserInfo(
                                    id = entity.data?.latestRecord?.approverId!!,
                                    nickname = entity.data?.latestRecord?.approverNickname ?: "",
                                    mobile = entity.data?.latestRecord?.approverMobile ?: ""
                                )
                                selectPos = i
                            }
                        }
                        // The fallback to an empty list only guards the types, since the check
                        // above already returned when users was null or empty.
                        mAdapter.setAdapterDataList(entity.data?.setting?.users ?: mutableListOf())
                        mAdapter.updateCurrentPos(selectPos)
                    }
                    bottomSheetDialog.show()
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    mActivity.dismissLoadingProgress()
                    toastShort(errorMsg)

                }
            })
    }


    private fun clearData() {
        mActivity.cancelProgress()
    }

    fun dismissPopUtils() {
        bottomSheetDialog.dismiss()
    }

    fun toastShort(msg: String?) {
        // A null or empty message shows nothing, so an error with no text is silent.
        if (msg != null && !TextUtils.isEmpty(msg)) {
            ToastHelper.shortMsg(msg, Gravity.CENTER)
        }
    }

    /**
     * Reads the dialog's live state rather than any cached flag.
     */
    val isShowing: Boolean
        get() {
            return bottomSheetDialog.isShowing
        }

    fun setOnUnlockPrivateDataPopUtilsResultListener(listener: IOnTaskSuccessListener?): UnlockPrivateDataPopUtils {
        mListener = listener
        return this
    }
}
