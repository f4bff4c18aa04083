/*
 * Loads smart-lock approval items page by page, filtered by a status, and hands the growing list
 * to the view. initStatus should run before requestData so the filter goes out with the first
 * request. The page counter and mData are shared between requestData and dealData. A refresh
 * resets both of them, while a load-more appends to the list and rolls the counter back when
 * nothing new arrives. goApprovalDetail opens the detail screen for one item by its id.
 */
package com.midarel.lingsi.ui.presenter

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BasePresenter
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.SmartLockApprovalListBean
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.utils.fillIntentArguments
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.activity.AccessControlPersonApproveDetailActivity
import com.midarel.lingsi.ui.imainviews.ISmartLockApprovalFragmentListView

class SmartLockApprovalListFragmentPresenter : BasePresenter<ISmartLockApprovalFragmentListView>() {
    private var mActivity: AppCompatActivity? = null
    /**
     * The filter sent to the server. When it is null, mStatus?.toString() also yields null, so the
     * request carries no status.
     */
    private var mStatus: Int? = null
    /**
     * The number of the next page to ask for. A refresh sets it to 1, sends 1 and leaves 2. If a
     * later load-more for page 2 fails or comes back empty, it drops back to 2 so the same page is
     * tried again.
     */
    internal var page = 1
    /**
     * Every page received since the last refresh, in order. This same list object is what
     * updateDataList receives.
     */
    internal val mData = ArrayList<SmartLockApprovalListBean>()
    override fun initData(activity: AppCompatActivity?) {
        mActivity = activity

    }

    fun initStatus(status: Int?) {
        mStatus = status
    }

    fun requestData(isLoadMore: Boolean, needShowLoading: Boolean) {
        if (!isLoadMore) {
            page = 1
        }
        if (needShowLoading) {
            view.showProgressDialog()
        }
        // The post-increment sends the current page and advances the counter before the response
        // arrives. Each failure path must therefore undo it.
        RetrofitServiceHelper.getInstance().getSmartLockApprovalList(mStatus?.toString(), null, page++, 15)
                .subscribe(object : CityObserver<HttpResult<ResponseListBase<SmartLockApprovalListBean>>>(this) {
                    override fun onCompleted(t: HttpResult<ResponseListBase<SmartLockApprovalListBean>>?) {

                        // A null list on refresh keeps whatever mData already holds. Only a
                        // load-more rolls the page back and shows the no-more-data toast.
                        val list = t?.data?.list
                        if (list != null) {
                            dealData(isLoadMore, list)
                        } else {
                            if (isLoadMore) {
                                page--
                                view.toastShort(R.string.no_more_data.toStringValue())
                            }
                        }
                        view.dismissProgressDialog()
                        view.onRefreshLoadComplete()
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                        if (isLoadMore) {
                            page--
                        }
                        view.dismissProgressDialog()
                        view.onRefreshLoadComplete()
                        // The full-screen fail or network error appears only on a refresh with
                        // nothing yet shown. Every other error, including load-more failures,
                        // becomes a toast.
                        if (errorCode == CityObserver.ERR_CODE_FAIL && !isLoadMore && mData.isEmpty()) {
                            view.showFailError()
                        } else if (errorCode == CityObserver.ERR_CODE_NET && !isLoadMore && mData.isEmpty()) {
                            view.showNetError()
                        } else {
                            view.toastShort(errorMsg)
                        }
                    }
                })
    }

    internal fun dealData(isLoadMore: Boolean, list: List<SmartLockApprovalListBean>) {
        // Results that arrive after the view has detached are dropped, and neither mData nor page
        // changes.
        if (isAttachedView()) {
            if (isLoadMore) {
                mData.addAll(list)
                // An empty page means the end was reached, so the counter goes back to the last
                // page that had items.
                if (list.isEmpty()) {
                    page--
                    view.toastShort(R.string.no_more_data.toStringValue())
                } else {
                    view.updateDataList(mData)
                }
            } else {
                // A refresh replaces the list instead of appending, so old pages never mix with
                // the new first page.
                mData.clear()
                mData.addAll(list)
                view.updateDataList(mData)
            }
        }


    }

    override fun onDestroy() {
    }

    fun goApprovalDetail(smartLockApprovalListBean: SmartLockApprovalListBean) {

        // If no activity was set, the intent stays null and startAC receives null for both
        // arguments.
        val intent = mActivity?.let {
            Intent(it, AccessControlPersonApproveDetailActivity::class.java).also { intent ->
                fillIntentArguments(intent, arrayOf<Pair<String, Any?>>("extra_access_register_id" to smartLockApprovalListBean.id))
            }
        }
        startAC(mActivity, intent)
    }
}
