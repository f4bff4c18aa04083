/*
 * Drives a paged work-order search screen: fetchData picks a page number from the fetch type,
 * requests 20 items matching the search text, and hands the result to the view. The page counter
 * is shared across calls. A load-more advances it, and failures or empty pages step it back so the
 * next load-more asks for the same page. A returned list replaces the view's data on a default or
 * refresh fetch and is appended on load-more. initData must run before detail, which needs the
 * stored activity to open the detail screen.
 */
package com.midarel.lins_deploy.ui.presenter

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf

import com.midarel.common.base.BasePresenter
import com.midarel.common.model.FetchDataType
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.WorkOrderListBean
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.utils.toStringValue
import com.midarel.lins_deploy.R
import com.midarel.lins_deploy.ui.iview.IWorkOrderSearchView

class WorkOrderSearchPresenter : BasePresenter<IWorkOrderSearchView>() {


    lateinit var mContext: AppCompatActivity
    /**
     * Next page to request; starts at 1, and default and refresh fetches reset it to 1.
     */
    private var page = 1
    override fun initData(context: AppCompatActivity?) {
        mContext = context!!
    }

    fun fetchData(text: String, fetchDataType: FetchDataType) {
        queryData(text, fetchDataType)
    }

    private fun queryData(searchValue: String, fetchDataType: FetchDataType) {
        when (fetchDataType) {
            FetchDataType.DEFAULT -> {
                page = 1
                // Only the default fetch shows a progress dialog; refresh and load-more rely on
                // the view's own indicator, which onRefreshLoadComplete ends.
                view.showProgressDialog()
            }
            FetchDataType.REFRESH -> page = 1
            FetchDataType.LOADMORE -> page++
            else -> {}
        }
        RetrofitServiceHelper.getInstance()
            .getDeployWorkOrderList(page, 20, searchValue, "total", null, null, null)
            .subscribe(object :
                CityObserver<HttpResult<ResponseListBase<WorkOrderListBean>>>(this) {
                override fun onCompleted(t: HttpResult<ResponseListBase<WorkOrderListBean>>?) {
                    view.showNetErrorPage(false)
                    // With no list in the response, the view toasts that there is no more data and
                    // page drops by one. A load-more that moved page from 2 to 3 therefore
                    // requests page 3 again next time.
                    t?.data?.list?.let {
                        dealData(fetchDataType, it)
                    } ?: let {
                        view.toastShort(R.string.no_more_data.toStringValue())
                        page--
                    }
                    view.dismissProgressDialog()
                    view.onRefreshLoadComplete()
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    // Only load-more moved the counter forward, so only it is rolled back.
                    if (fetchDataType == FetchDataType.LOADMORE) {
                        page--
                    }
                    view.dismissProgressDialog()
                    view.onRefreshLoadComplete()
                    // A network-level failure shows the error page instead of a toast; any other
                    // error hides that page and shows the server's message.
                    if (errorCode == CityObserver.ERR_CODE_NET) {
                        view.showNetErrorPage(true)
                    } else {
                        view.showNetErrorPage(false)
                        view.toastShort(errorMsg)
                    }
                }
            })
    }

    private fun dealData(
        fetchDataType: FetchDataType,
        list: List<WorkOrderListBean>
    ) {
        if (fetchDataType == FetchDataType.LOADMORE) {
            view.addData(list)
            // An empty appended page marks the end, and the counter goes back so a later load-more
            // retries the same page.
            if (list.isEmpty()) {
                page--
                view.toastShort(R.string.no_more_data.toStringValue())
            }
        } else {
            view.updateData(list)
        }
    }

    fun detail(workOrderListBean: WorkOrderListBean) {
        startActivity(
            "/app/lingsi/ui/activity/WorkOrderDetailActivity", bundleOf(
                "extra_work_order_id" to workOrderListBean.id
            ), mContext
        )
    }

    override fun onDestroy() {
    }
}
