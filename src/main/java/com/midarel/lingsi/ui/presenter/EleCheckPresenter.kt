/*
 * Loads the paged inspection list 15 items at a time and passes it to the view, replacing the list
 * on first load or refresh and appending on load more. page holds the next page to fetch:
 * requestData sends page++ and each failed or empty load-more sets it back by one. initData
 * registers on EventBus and onDestroy unregisters, so while the screen lives, any posted
 * EleCheckTaskPoint, such as the one a successful execution posts, triggers a refresh.
 */
package com.midarel.lingsi.ui.presenter

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BasePresenter
import com.midarel.common.model.FetchDataType
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.EleCheckListItem
import com.midarel.common.server.bean.EleCheckTaskPoint
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.activity.EleCheckTaskDetailActivity
import com.midarel.lingsi.ui.imainviews.IEleCheckView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EleCheckPresenter : BasePresenter<IEleCheckView>() {
    /**
     * Next page to fetch, starting at 1; for example, after the first load it is 2, a load more
     * requests 2 and leaves 3, and if that returns nothing it goes back to 2.
     */
    var page = 1
    private lateinit var mActivity: AppCompatActivity

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
    }

    override fun initData(activity: AppCompatActivity?) {
        mActivity = activity!!
        EventBus.getDefault().register(this)
        requestData(FetchDataType.DEFAULT)
    }

    fun requestData(fetchDataType: FetchDataType) {
        // Default and refresh restart at page 1; only the first load shows the progress dialog.
        if (fetchDataType == FetchDataType.DEFAULT || fetchDataType == FetchDataType.REFRESH) {
            page = 1
        }
        if (fetchDataType == FetchDataType.DEFAULT) {
            view.showProgressDialog()
        }
        RetrofitServiceHelper.getInstance()
            .getEleCheckList(page++, 15)
            .subscribe(object : CityObserver<HttpResult<ResponseListBase<EleCheckListItem>?>?>(this) {
                override fun onCompleted(eleCheckResultBeanHttpResult: HttpResult<ResponseListBase<EleCheckListItem>?>?) {
                    val listBaseDataResponseListBase = eleCheckResultBeanHttpResult?.data
                    val items = listBaseDataResponseListBase?.list
                    if (items != null) {
                        dealData(fetchDataType, items)
                    } else {
                        // A null list on load more undoes the increment and shows the no-more-data
                        // toast; on default or refresh the view is left unchanged.
                        if (fetchDataType == FetchDataType.LOADMORE) {
                            page--
                            view.toastShort(R.string.no_more_data.toStringValue())
                        }
                    }

                    view.dismissProgressDialog()
                    view.onRefreshLoadComplete()
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    if (fetchDataType == FetchDataType.LOADMORE) {
                        page--
                    }
                    view.dismissProgressDialog()
                    view.onRefreshLoadComplete()
                    when {
                        (errorCode == -0x1002) && fetchDataType != FetchDataType.LOADMORE && view.isNoData() -> {
                            view.showFailError()
                        }
                        (errorCode == -0x1001) && fetchDataType != FetchDataType.LOADMORE && view.isNoData() -> {
                            view.showNetError()
                        }
                        else -> {
                            view.toastShort(errorMsg)
                        }
                    }
                }
            })
    }

    private fun dealData(fetchDataType: FetchDataType?, items: List<EleCheckListItem>?) {
        if (isAttachedView) {
            // Load more appends even an empty list, then steps page back so the same page is
            // requested next time.
            if (fetchDataType == FetchDataType.LOADMORE) {
                view.addData(items!!)
                if (items!!.isEmpty()) {
                    page--
                    view.toastShort(R.string.no_more_data.toStringValue())
                }
            } else {
                // Default and refresh replace the whole list.
                view.updateData(items.orEmpty())
            }
        }
    }

    fun doTaskDetail(id: String) {
        val intent = Intent(mActivity, EleCheckTaskDetailActivity::class.java)
        intent.putExtra("extra_ele_check_task_id",id)
        startAC(mActivity,intent)
    }

    /**
     * Runs on the main thread for any posted EleCheckTaskPoint and reloads the list from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eleCheckTaskPoint: EleCheckTaskPoint) {
        requestData(FetchDataType.REFRESH)
    }
}
