/*
 * Builds a bottom sheet for handing a work order to another worker: the user opens a paged
 * single-choice list of workers fetched 15 at a time, picks one, then confirms. Tapping the choice
 * row reloads page 1 and resets choiceList, while the choice dialog's load-more callback appends
 * later pages, taking the page number from choiceList's size. The pick is held in checkedPerson,
 * shown in tvChose, and enables tvConfirm, which passes it to OnConfirmResultListener.onSuccess.
 * Dismissing or cancelling the sheet runs clearData, so each showing starts with no list and no
 * pick.
 */
package com.midarel.lingsi.widget

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.midarel.common.base.BasePresenter
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.OrderWorkerListInfo
import com.midarel.common.server.bean.SingleChoiceItem
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.utils.RegexUtils
import com.midarel.common.utils.ToastHelper
import com.midarel.common.widgets.LoadingDialog
import com.midarel.common.widgets.SingleChoiceDialogFragment
import com.midarel.common.widgets.pop.FixHeightBottomSheetDialog
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.PopWorkOrderTransferBinding

/**
 * mPresenter both gates the first fetch through isAttachedView and is handed to every CityObserver
 * created here.
 */
class WorkOrderTransferPopUtils(
    internal val mActivity: AppCompatActivity,
    internal val mPresenter: BasePresenter<*>
) {
    private val mBind: PopWorkOrderTransferBinding
    private val bottomSheetDialog: FixHeightBottomSheetDialog
    /**
     * Told on confirm and whenever the sheet is dismissed; while null, both events are ignored.
     */
    var onClickListener: OnConfirmResultListener? = null
    /**
     * Every worker loaded so far, across pages; its size decides the next page, so it is cleared
     * when page 1 is reloaded and otherwise only appended to.
     */
    internal val choiceList: ArrayList<OrderWorkerListInfo> = arrayListOf()

    /**
     * Shown on confirm and before the page-1 fetch; confirm leaves it up, and clearData closes it
     * once the sheet is dismissed.
     */
    internal val loadingDialog by lazy {
        LoadingDialog.Builder(mActivity).create()
    }
    internal val choseDialogUtils: SingleChoiceDialogFragment by lazy {
        SingleChoiceDialogFragment().apply {

            enableLoadMore = true
            enableRefresh = false
            // With 30 workers already loaded the request asks for page 30 / 15 + 1 = 3.
            setLoadDataListener { isLoadMore ->
                // Next page index derived from the number of workers already loaded, 15 per page
                RetrofitServiceHelper.getInstance()
                    .getOrderWorkerList(choiceList.size / 15 + 1, 15)
                    .subscribe(object :
                        CityObserver<HttpResult<ResponseListBase<OrderWorkerListInfo>>>(mPresenter) {
                        override fun onCompleted(t: HttpResult<ResponseListBase<OrderWorkerListInfo>>?) {
                            loadingDialog.dismiss()
                            val workerList = arrayListOf<SingleChoiceItem>()
                            // A null result, data or list leaves workerList empty, but update
                            // below is still called.
                            t?.data?.list?.let {
                                choiceList.addAll(it)
                                it.forEach { worker ->
                                    SingleChoiceItem(
                                        worker.id,
                                        "${worker.nickname} | ${
                                            RegexUtils.handleMobilePhoneStyle(
                                                worker.mobile
                                            )
                                        }"
                                    ).apply {
                                        extra = worker
                                        workerList.add(this)
                                    }
                                }
                            }
                            // Passes the current pick's id so it can stay marked across pages.
                            choseDialogUtils.update(isLoadMore, workerList, checkedPerson?.id)
                        }

                        // choiceList is untouched on failure, so the next load-more asks for the
                        // same page again.
                        override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                            loadingDialog.dismiss()
                            errorMsg?.let(ToastHelper::shortMsg)
                        }

                    })
            }
        }
    }

    /**
     * mBind and bottomSheetDialog are vals assigned here; checkedPerson is declared below, so its
     * null initializer runs after this block and init must not set it.
     */
    init {
        val contentView =
            View.inflate(mActivity, R.layout.pop_work_order_transfer, null)
        mBind = PopWorkOrderTransferBinding.bind(contentView)
        bottomSheetDialog = FixHeightBottomSheetDialog(mActivity, R.style.BottomSheetStyle)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        bottomSheetDialog.setCancelable(true)
        // clearData only resets state, so running it from both the cancel and the dismiss listener
        // does no harm.
        bottomSheetDialog.setOnDismissListener {
            clearData()
            onClickListener?.onDismissIt()
        }
        bottomSheetDialog.setOnCancelListener {
            clearData()
        }
        bottomSheetDialog.setContentView(mBind.root)
        mBind.tvConfirm.setOnClickListener {
            loadingDialog.show()
            // tvConfirm is enabled only in the item click listener after checkedPerson is set, and
            // clearData disables it while clearing checkedPerson.
            onClickListener?.onSuccess(checkedPerson!!)
        }
        mBind.ivPullClose.setOnClickListener {
            dismissPopUtils()
        }
        mBind.llChoice.setOnClickListener {
            // Does nothing when the presenter's view is not attached.
            if (mPresenter.isAttachedView) {
                loadingDialog.show()
                RetrofitServiceHelper.getInstance().getOrderWorkerList(1, 15)
                    .subscribe(object :
                        CityObserver<HttpResult<ResponseListBase<OrderWorkerListInfo>>>(
                            mPresenter
                        ) {
                        override fun onCompleted(t: HttpResult<ResponseListBase<OrderWorkerListInfo>>?) {
                            loadingDialog.dismiss()
                            // Clearing first makes the page count restart, so a later load-more
                            // asks for page 2.
                            choiceList.clear()
                            t?.data?.list?.let {
                                choiceList.addAll(it)
                            }
                            val workerList = arrayListOf<SingleChoiceItem>()
                            choiceList.forEach { worker ->
                                SingleChoiceItem(
                                    worker.id,
                                    "${worker.nickname} | ${
                                        RegexUtils.handleMobilePhoneStyle(
                                            worker.mobile
                                        )
                                    }"
                                ).apply {
                                    extra = worker
                                    workerList.add(this)
                                }
                            }
                            // With no workers the dialog is not opened and a toast is shown
                            // instead.
                            if (workerList.isNotEmpty()) {
                                choseDialogUtils.show(
                                    mActivity.supportFragmentManager,
                                    "选择处理人",
                                    workerList,
                                    checkedPerson?.id
                                )
                            } else {
                                ToastHelper.shortMsg("无可选择的处理人")
                            }
                        }

                        override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                            loadingDialog.dismiss()
                            errorMsg?.let(ToastHelper::shortMsg)
                        }

                    })
            }
        }
        // Both list builders store the OrderWorkerListInfo in extra, so the cast holds for items
        // built here.
        choseDialogUtils.setItemClickListener { _, t ->
            val item = t.extra as OrderWorkerListInfo
            checkedPerson = item
            mBind.tvChose.text = "${item.nickname} | ${
                RegexUtils.handleMobilePhoneStyle(
                    item.mobile
                )
            }"
            choseDialogUtils.dismiss()
            mBind.tvConfirm.isEnabled = true
        }
    }

    /**
     * Set by picking a worker and reset to null by clearData.
     */
    private var checkedPerson: OrderWorkerListInfo? = null

    fun show() {
        bottomSheetDialog.show()
    }

    /**
     * Closes the loading dialog, empties the list, forgets the pick and disables confirm.
     */
    private fun clearData() {
        loadingDialog.dismiss()
        choiceList.clear()
        checkedPerson = null
        mBind.tvChose.text = null
        mBind.tvConfirm.isEnabled = false
    }

    /**
     * Also triggers the dismiss listener, which clears state and calls onDismissIt.
     */
    fun dismissPopUtils() {
        bottomSheetDialog.dismiss()
    }

    interface OnConfirmResultListener {
        fun onSuccess(checkedPerson: OrderWorkerListInfo)
        fun onDismissIt()
    }
}
