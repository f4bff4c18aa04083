/*
 * Shows a dialog with a list of admin users, lets the user pick one, and submits an applyAuthDada
 * request for the chosen admin's id. show seeds the list and records the admin passed in as both
 * the current and the original choice. Each item click changes the current choice, redraws the
 * check marks and re-evaluates the confirm button. Confirm sends the request under the activity's
 * loading progress. On success it closes the dialog, shows a toast and calls the result listener;
 * on error it only shows the message. Builder-style setters return the instance for chaining.
 */
package com.midarel.common.widgets

import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.midarel.common.R
import com.midarel.common.base.BaseActivity
import com.midarel.common.base.BaseAdapter
import androidx.viewbinding.ViewBinding
import com.midarel.common.base.BaseHolder
import com.midarel.common.callback.IOnTaskSuccessListener
import com.midarel.common.databinding.DialogAdminChoseAlertBinding
import com.midarel.common.databinding.ItemAdapterAdminPhoneBinding
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.AdminUserInfo
import com.midarel.common.server.response.HttpResult
import com.midarel.common.utils.RegexUtils
import com.midarel.common.utils.ToastHelper
import com.midarel.common.utils.visibleOrGone

class AdminChoseDialogUtils(val activity: BaseActivity<*, *, *>) {

    private val mBind: DialogAdminChoseAlertBinding
    private val mDialog: CustomCornerDialog
    /**
     * Lazy, but forced in init when attached to the RecyclerView. Each row shows a check mark only
     * when its item equals currentAdmin, so equality follows AdminUserInfo's equals.
     */
    private val mAdapter by lazy {
        object : BaseAdapter<AdminUserInfo, ViewBinding>() {
            override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean):
                    ItemAdapterAdminPhoneBinding {
                return ItemAdapterAdminPhoneBinding.inflate(inflater, parent, attachToRoot)
            }

            override fun convert(context: Context, holder: BaseHolder<ViewBinding>, position: Int, mData: List<AdminUserInfo>) {
                val info = mData[position]
                val bind = holder.mBind as ItemAdapterAdminPhoneBinding
                bind.tvName.text = info.nickname
                bind.tvPhone.text = RegexUtils.handleMobilePhoneStyle(info.mobile)
                bind.ivCheck.visibleOrGone(currentAdmin == info)
            }
        }
    }

    /**
     * currentAdmin is the row picked now; originAdmin is the admin given to show, used only to
     * compare against.
     */
    internal var currentAdmin: AdminUserInfo? = null
    private var originAdmin: AdminUserInfo? = null
    internal var mListener: IOnTaskSuccessListener? = null


    init {
        val root = View.inflate(activity, R.layout.dialog_admin_chose_alert, null)
        mBind = DialogAdminChoseAlertBinding.bind(root)
        mDialog = CustomCornerDialog(activity, R.style.CustomCornerDialogStyle, root).apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }

        mBind.rvContent.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        mBind.rvContent.adapter = mAdapter


        mAdapter.setOnItemClickListener { _, `object` ->
            currentAdmin = `object`
            // Redraws every row so the old selection's check mark is hidden and the new one is
            // shown.
            mAdapter.notifyDataSetChanged()

            updateConfirmStatus()
        }

        mBind.apply {
            tvCancel.setOnClickListener {
                mDialog.dismiss()
            }

            tvConfirm.setOnClickListener {
                // Does nothing when no admin is selected or the selected admin has no id.
                currentAdmin?.id?.let { adminId ->
                    activity.showLoadingProgress()
                    RetrofitServiceHelper.getInstance().applyAuthDada(adminId)
                            .subscribe(object : CityObserver<HttpResult<Any>>(activity.mPresenter) {
                                override fun onCompleted(t: HttpResult<Any>) {
                                    activity.dismissLoadingProgress()
                                    // Calls this class's dismiss, which closes the dialog.
                                    dismiss()
                                    toastShort("\u7533\u8bf7\u63d0\u4ea4\u6210\u529f\uff0c\u8bf7\u7b49\u5f85\u7ba1\u7406\u5458\u5ba1\u6279")
                                    mListener?.onSuccess()
                                }

                                // On failure the dialog stays open so another admin can be picked
                                // or the submit can be retried.
                                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                                    activity.dismissLoadingProgress()
                                    toastShort(errorMsg)
                                }
                            })
                }

            }
        }

    }

    private fun updateConfirmStatus() {
        // Disabled only when both are set and equal: original A with A picked gives disabled,
        // picking B enables it, and a null original enables it on any pick.
        mBind.tvConfirm.isEnabled = !(currentAdmin != null && originAdmin != null && currentAdmin == originAdmin)
    }

    fun setOnCancelListener(onCancelListener: DialogInterface.OnCancelListener): AdminChoseDialogUtils {
        mDialog.setOnCancelListener(onCancelListener)
        return this
    }

    fun setOnDismissListener(onDismissListener: DialogInterface.OnDismissListener): AdminChoseDialogUtils {
        mDialog.setOnDismissListener(onDismissListener)
        return this
    }

    fun isShowing(): Boolean {
        return mDialog.isShowing
    }

    fun show(adminInfo: AdminUserInfo?, dataList: List<AdminUserInfo>?) {
        // The show listener is replaced on each call. Confirm starts disabled until a row is
        // clicked. When dataList is null, the list and both selections keep their previous values.
        mDialog.setOnShowListener {
            mBind.tvConfirm.isEnabled = false
            dataList?.let {
                currentAdmin = adminInfo
                originAdmin = adminInfo
                mAdapter.updateAdapterDataList(it)
            }
        }

        mDialog.show()

    }


    fun dismiss() {
        mDialog.dismiss()
    }

    fun destroy() {
        // Unlike dismiss, cancel also triggers the cancel listener before closing.
        mDialog.cancel()
    }

    fun setCanceledOnTouchOutside(enable: Boolean): AdminChoseDialogUtils {
        mDialog.setCanceledOnTouchOutside(enable)
        return this
    }

    fun setCancelable(enable: Boolean): AdminChoseDialogUtils {
        mDialog.setCancelable(enable)
        return this
    }

    fun setOnAdminChoseDialogUtilsResultListener(listener: IOnTaskSuccessListener?): AdminChoseDialogUtils {
        mListener = listener
        return this
    }

    fun toastShort(msg: String?) {
        // Null or empty messages produce no toast.
        msg?.let { if (!TextUtils.isEmpty(it)) ToastHelper.shortMsg(it, Gravity.CENTER) }
    }


}
