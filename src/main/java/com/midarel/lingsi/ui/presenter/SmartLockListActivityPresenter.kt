/*
 * Drives the smart-lock overview screen. It shows an access-log summary, a pending-approval count
 * and a paged list of locks, and it starts the screens and lock actions reached from there.
 * initData stores the activity and immediately starts a full refresh, because navigation, the
 * popup and the open-lock action all rely on that activity. A refresh fires the two summary
 * requests and the first list page side by side, with no chaining. A load-more fetches only the
 * next list page, using the same page counter and rollback rules.
 */
package com.midarel.lingsi.ui.presenter

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BasePresenter
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.CameraListInfo
import com.midarel.common.server.bean.SmartLockAccessLog
import com.midarel.common.server.bean.SmartLockListBean
import com.midarel.common.server.bean.SmartLockVerifyCountData
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.fillIntentArguments
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.activity.AccessControlRecordMainActivity
import com.midarel.lingsi.ui.activity.SmartLockApprovalListActivityActivity
import com.midarel.lingsi.ui.activity.VisitorManageActivity
import com.midarel.lingsi.ui.imainviews.ISmartLockListActivityView
import com.midarel.lingsi.widget.SmartLockOperationPopUtils

class SmartLockListActivityPresenter : BasePresenter<ISmartLockListActivityView>() {
    /**
     * This is lateinit, so any navigation method or the popup used before initData throws.
     */
    private lateinit var mActivity: AppCompatActivity
    internal var page = 1
    /**
     * startTime and endTime are fixed once, when the presenter is built, and are not recomputed on
     * later refreshes.
     */
    private val startTime: Long
    private val endTime: Long
    internal var mData: ArrayList<SmartLockListBean>

    init {
        val dayBegin = DateUtil.getDayBegin()
        // 18 × 1000 × 60 × 60 × 8 is 518,400,000 ms, or 144 hours. Together with endTime, the
        // window runs from six days before today's start to today's end. The product fits in Int,
        // so it does not overflow.
        startTime = dayBegin.time - 18 * 1000 * 60 * 60 * 8
        val dayEnd = DateUtil.getDayEnd()
        endTime = dayEnd.time
        mData = ArrayList()
    }

    override fun initData(activity: AppCompatActivity?) {
        // A null activity makes this throw a NullPointerException before any request starts.
        mActivity = activity!!
        request(false, true)
    }

    /**
     * Only a refresh reloads the summary figures. A load-more touches just the lock list.
     */
    fun request(isLoadMore: Boolean, needShowProgress: Boolean) {
        if (!isLoadMore) {
            getLockAccessLogInfo(needShowProgress)
        }
        getSmartLockList(isLoadMore, needShowProgress)
    }

    private fun getLockAccessLogInfo(needShowProgress: Boolean) {
        if (needShowProgress) {
            view.showProgressDialog()
        }
        // Both summary calls are sent back to back, and each one handles its own success and
        // failure independently.
        RetrofitServiceHelper.getInstance().getSmartLockAccessLog(null, null, startTime, endTime)
                .subscribe(object : CityObserver<HttpResult<SmartLockAccessLog>>(this) {
                    override fun onCompleted(t: HttpResult<SmartLockAccessLog>?) {
                        t?.data?.let {
                            val personSum = it.personSum.toString()
                            val timesSum = it.timesSum.toString()
                            view.setAccessLogInfo(personSum, timesSum)
                        }
                        if (needShowProgress) {
                            view.dismissProgressDialog()
                        }
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                        if (needShowProgress) {
                            view.dismissProgressDialog()
                        }
                        view.toastShort(errorMsg)
                    }
                })
        RetrofitServiceHelper.getInstance().getSmartLockVerifyCount()
                .subscribe(object : CityObserver<HttpResult<SmartLockVerifyCountData>>(this) {
                    override fun onCompleted(t: HttpResult<SmartLockVerifyCountData>?) {
                        // This default label stays when the data is null or the count is zero or
                        // less. A count of 3, for example, gives "3 个待审核".
                        var verifyCountStr = "查看详情"
                        t?.data?.let {
                            if (it.count > 0) {
                                verifyCountStr = "${it.count} 个待审核"
                            }
                        }
                        view.setAccessVerifyCount(verifyCountStr)
                        if (needShowProgress) {
                            view.dismissProgressDialog()
                        }
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                        if (needShowProgress) {
                            view.dismissProgressDialog()
                        }
                        view.toastShort(errorMsg)
                    }
                })
    }

    private fun getSmartLockList(isLoadMore: Boolean, needShowProgress: Boolean) {
        if (!isLoadMore) {
            page = 1
        }
        if (needShowProgress) {
            view.showProgressDialog()
        }
        // The same scheme as a paged list: send the current page, advance it at once, and undo
        // that on failure or on an empty load-more. Pages hold 15 items.
        RetrofitServiceHelper.getInstance().getSmartLockList(page++, 15)
                .subscribe(object : CityObserver<HttpResult<ResponseListBase<SmartLockListBean>>>(this) {
                    override fun onCompleted(t: HttpResult<ResponseListBase<SmartLockListBean>>?) {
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
                        // The full-screen error shows only on a refresh while no locks are shown.
                        // Other errors become a toast.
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

    /**
     * Unlike the approval fragment presenter, this method does not check whether a view is
     * attached before using it.
     */
    internal fun dealData(isLoadMore: Boolean, list: List<SmartLockListBean>) {
        if (isLoadMore) {
            mData.addAll(list)
            // An empty load-more moves the counter back to the last page that had items and leaves
            // the adapter unchanged.
            if (list.isEmpty()) {
                page--
                view.toastShort(R.string.no_more_data.toStringValue())
            } else {
                view.updateAdapterData(mData)
            }
        } else {
            // A refresh clears the old pages first, so the list holds only the new first page.
            mData.clear()
            mData.addAll(list)
            view.updateAdapterData(mData)
        }
    }

    override fun onDestroy() {

    }

    fun goCameraDetail(cameraListInfo: CameraListInfo) {
        // The camera id and serial number travel in a bundle, and the target screen is chosen by
        // its route path, not by its class.
        val bundle = Bundle()
        bundle.putString("extra_device_id", cameraListInfo.id)
        bundle.putString("extra_device_sn", cameraListInfo.sn)
        startActivity("/app/activity/CameraDetailActivity", bundle, mActivity)
    }

    fun goPassRecord() {
        // These three navigation methods pass empty argument arrays, so the target screens get no
        // extras.
        val intent = Intent(mActivity, AccessControlRecordMainActivity::class.java)
        fillIntentArguments(intent, emptyArray<Pair<String, Any?>>())
        startAC(mActivity, intent)
    }

    fun goApproval() {
        val intent = Intent(mActivity, SmartLockApprovalListActivityActivity::class.java)
        fillIntentArguments(intent, emptyArray<Pair<String, Any?>>())
        startAC(mActivity, intent)
    }

    fun goVisitor() {
        val intent = Intent(mActivity, VisitorManageActivity::class.java)
        fillIntentArguments(intent, emptyArray<Pair<String, Any?>>())
        startAC(mActivity, intent)
    }

    /**
     * The helper is created on the first showOperationPop call and then reused. It needs mActivity
     * to be set by then.
     */
    private val smartLockOperationPopUtils: SmartLockOperationPopUtils by lazy {
        SmartLockOperationPopUtils(mActivity, this@SmartLockListActivityPresenter)
    }

    fun doOpenLock(smartLockListBean: SmartLockListBean) {
        view.showProgressDialog()
        // Sends the "OPEN" operation for the lock's id. The success toast appears whenever
        // onCompleted runs, whatever the response contains.
        RetrofitServiceHelper.getInstance().doSmartLockOperation(smartLockListBean.id, "OPEN")
                .subscribe(object : CityObserver<HttpResult<Any>>(this) {
                    override fun onCompleted(t: HttpResult<Any>?) {
                        view.toastShort("开门成功")
                        view.dismissProgressDialog()
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                        view.toastShort("开门失败")
                        view.dismissProgressDialog()
                    }
                })
    }

    fun showOperationPop(position: Int, smartLockListBean: SmartLockListBean) {
        // Opens the operation popup for the chosen lock through the shared, lazily built helper.
        smartLockOperationPopUtils.setOnDismissListener {

        }.show(smartLockListBean)
    }


}
