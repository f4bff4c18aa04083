/*
 * Shows a bottom-sheet popup where the user picks an order merchant from a list loaded from the
 * server, types a remark, and passes both to an OnConfirmResultListener. The constructor inflates
 * the layout and wires every listener once, so one instance can be shown repeatedly. Tapping the
 * chooser row fetches the list through a presenter-bound observer and opens a single-choice
 * dialog, with each merchant carried inside its item. Picking an item stores the merchant and
 * enables confirm. Dismissing or cancelling the sheet runs clearData, which resets the choice, the
 * remark and the focus state.
 */
package com.midarel.lingsi.widget

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.midarel.common.base.BasePresenter
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.OrderMerchantInfo
import com.midarel.common.server.bean.OrderMerchantListInfo
import com.midarel.common.server.bean.SingleChoiceItem
import com.midarel.common.server.response.HttpResult
import com.midarel.common.utils.ToastHelper
import com.midarel.common.widgets.LoadingDialog
import com.midarel.common.widgets.SingleChoiceDialogFragment
import com.midarel.common.widgets.pop.FixHeightBottomSheetDialog
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.PopWorkOrderAssignBinding

class WorkOrderAssignPopUtils(
    private val mActivity: AppCompatActivity,
    private val mPresenter: BasePresenter<*>
) {
    /**
     * Callbacks to the host: onDismissIt fires on every dismissal of the sheet, and onSuccess
     * fires on each confirm tap. This class does not close the sheet after a confirm.
     */
    interface OnConfirmResultListener {
        fun onDismissIt()

        fun onSuccess(orderMerchantInfo: OrderMerchantInfo, remark: String)
    }

    private val bottomSheetDialog: FixHeightBottomSheetDialog
    private val mBind: PopWorkOrderAssignBinding
    private val choiceList = ArrayList<OrderMerchantInfo>()
    var onClickListener: OnConfirmResultListener? = null
    /**
     * The merchant picked in the choice dialog. It is null until a pick and again after clearData.
     * The confirm handler force-unwraps it, so confirm must only be reachable once a merchant is
     * set.
     */
    private var checkedMerchant: OrderMerchantInfo? = null

    /**
     * Although created lazily, it is first used in init, where the item listener is registered, so
     * in practice it exists from construction.
     */
    private val choseDialogUtils by lazy {
        SingleChoiceDialogFragment()
    }

    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog.Builder(mActivity).create()
    }

    init {
        val inflate = View.inflate(mActivity, R.layout.pop_work_order_assign, null)
        mBind = PopWorkOrderAssignBinding.bind(inflate)
        bottomSheetDialog =
            FixHeightBottomSheetDialog(mActivity, R.style.BottomSheetStyle).setHideAble(false)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        bottomSheetDialog.setCancelable(true)
        // Both the dismiss and cancel listeners reset state, so the next show starts with no
        // merchant, an empty remark and confirm disabled.
        bottomSheetDialog.setOnDismissListener {
            clearData()
            onClickListener?.onDismissIt()
        }
        bottomSheetDialog.setOnCancelListener {
            clearData()
        }
        bottomSheetDialog.setContentView(mBind.root)
        mBind.tvConfirm.setOnClickListener {
            // The remark is trimmed here, while the counter below counts the untrimmed length.
            onClickListener?.onSuccess(checkedMerchant!!, mBind.etRemark.text.toString().trim())
        }
        mBind.ivPullClose.setOnClickListener {
            dismissPopUtils()
        }
        mBind.etRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val trim = s.toString()
                // Shows the raw character count, so "ab " displays 3.
                mBind.tvRemarkCount.text = "${trim.length}"
            }

        })
        mBind.llChoice.setOnClickListener {
            // When the presenter's view is detached, the tap does nothing: no loading dialog and
            // no request.
            if (mPresenter.isAttachedView) {
                loadingDialog.show()
                RetrofitServiceHelper.getInstance().orderMerchantList
                    .subscribe(object : CityObserver<HttpResult<OrderMerchantListInfo>>(mPresenter) {
                        override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                            loadingDialog.dismiss()
                            errorMsg?.apply {
                                ToastHelper.shortMsg(this)
                            }
                        }

                        override fun onCompleted(t: HttpResult<OrderMerchantListInfo>?) {
                            loadingDialog.dismiss()
                            // The list is replaced rather than appended to. A null body or a null
                            // list leaves it empty, which leads to the toast below.
                            choiceList.clear()
                            t?.data?.apply {
                                this.list?.apply {
                                    choiceList.addAll(this)
                                }
                            }
                            val arrayList: ArrayList<SingleChoiceItem> = arrayListOf()

                            choiceList.forEach {
                                val singleChoiceItem = SingleChoiceItem(it.id, it.name)
                                // The merchant travels in extra so the item listener can cast it
                                // back without looking it up again.
                                singleChoiceItem.extra = it
                                arrayList.add(singleChoiceItem)
                            }
                            if (arrayList.isNotEmpty()) {
                                // Passing the current id lets the dialog preselect the earlier
                                // choice; null means nothing is preselected.
                                choseDialogUtils.show(
                                    mActivity.supportFragmentManager,
                                    "选择经办单位",
                                    arrayList,
                                    checkedMerchant?.id
                                )
                            } else {
                                ToastHelper.shortMsg("无可选择的经办单位")
                            }
                        }
                    })
            }
        }
        choseDialogUtils.setItemClickListener { i, singleChoiceItem ->
            val orderMerchantInfo = singleChoiceItem.extra as OrderMerchantInfo
            checkedMerchant = orderMerchantInfo
            mBind.tvChose.text = orderMerchantInfo.name
            choseDialogUtils.dismiss()
            mBind.tvConfirm.isEnabled=true
        }
    }

    fun show() {
        // Focus is restored on each show because clearData turns it off on dismissal.
        bottomSheetDialog.setOnShowListener {
            mBind.etRemark.isFocusable  = true
            mBind.etRemark.isFocusableInTouchMode  = true
        }
        bottomSheetDialog.show()
    }

    private fun clearData() {
        loadingDialog.dismiss()
        choiceList.clear()
        checkedMerchant = null
        mBind.tvChose.text = null
        mBind.etRemark.editableText.clear()
        mBind.etRemark.isFocusable = false
        mBind.etRemark.isFocusableInTouchMode = false
        // After this reset, confirm is re-enabled only by a new pick in the choice dialog.
        mBind.tvConfirm.isEnabled=false
    }

    fun dismissPopUtils() {
        bottomSheetDialog.dismiss()
    }


}
