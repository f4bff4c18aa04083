/*
 * Presenter for searching deploy records page by page and opening the detail screen of a tapped
 * record. fetchData resets or advances the page counter according to the fetch type and requests
 * that page with the lowercased search text. The observer then either hands the list to dealData,
 * which replaces or appends the view's data, or steps the counter back. Taps send camera records
 * to one detail route and all other records to another. initData must run before doItemClick,
 * because it sets the context that doItemClick uses.
 */
package com.midarel.lins_deploy.ui.presenter

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BasePresenter
import com.midarel.common.model.FetchDataType
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.DeployRecordItem
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.utils.toStringValue
import com.midarel.lins_deploy.R
import com.midarel.lins_deploy.ui.iview.IDeployRecordSearchView

import java.util.Locale

class DeployRecordSearchPresenter : BasePresenter<IDeployRecordSearchView>() {

    lateinit var mContext: AppCompatActivity
    /**
     * One-based number of the last requested page; it is decremented when a load fails or returns
     * nothing, so the next load-more asks for the same page.
     */
    internal var page = 0

    private val pageSize = 20
    private var mSystemDomain: String? = null

    override fun initData(activity: AppCompatActivity?) {
        mContext = activity!!
    }

    override fun onDestroy() {
    }

    fun fetchData(text: String, fetchDataType: FetchDataType) {
        getCityDeviceList(text, null, null, null, fetchDataType)
    }

    private fun getCityDeviceList(search: String,
                                  type: List<String>?,
                                  status: List<String>?,
                                  networkStatus: ArrayList<String>?,
                                  fetchDataType: FetchDataType) {
        when (fetchDataType) {
            // DEFAULT and REFRESH restart at page 1; any other type advances the page, for example
            // from 3 to 4.
            FetchDataType.DEFAULT, FetchDataType.REFRESH -> page = 1
            else -> page++
        }
        // Only the first load shows the progress dialog, though every callback dismisses it.
        if (fetchDataType == FetchDataType.DEFAULT) {
            getView().showProgressDialog()
        }

        // The search text is lowercased with the device locale, and each request asks for 15
        // items.
        RetrofitServiceHelper.getInstance().getDeployRecordList(null, null, null, search.toLowerCase(Locale.getDefault()), page, 15)
                .subscribe(object : CityObserver<HttpResult<ResponseListBase<DeployRecordItem>>>(this) {
                    override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                        // The increment is undone only for load-more, so a retry requests the same
                        // page; DEFAULT and REFRESH stay at 1.
                        if (fetchDataType == FetchDataType.LOADMORE) {
                            page--
                        }
                        getView().dismissProgressDialog()
                        getView().onRefreshLoadComplete()
                        // A network-error code shows the error page; any other error hides it and
                        // shows the message as a toast.
                        if (errorCode == CityObserver.ERR_CODE_NET) {
                            getView().showNetErrorPage(true)
                        } else {
                            getView().showNetErrorPage(false)
                            getView().toastShort(errorMsg)
                        }
                    }

                    override fun onCompleted(t: HttpResult<ResponseListBase<DeployRecordItem>>?) {
                        getView().showNetErrorPage(false)
                        val listBaseHttpResult = t
                        val data = listBaseHttpResult?.data
                        val list = data?.list
                        // A null result, body or list counts as no more data and steps the page
                        // back for every fetch type, so a failed first load leaves page at 0.
                        if (t == null || data == null || list == null) {
                            getView().toastShort(R.string.no_more_data.toStringValue())
                            page--
                        } else {
                            dealData(fetchDataType, list)
                        }
                        getView().dismissProgressDialog()
                        getView().onRefreshLoadComplete()
                    }
                })
    }

    /**
     * Load-more appends to the shown list; every other type replaces it.
     */
    internal fun dealData(fetchDataType: FetchDataType, it: List<Any>) {
        if (fetchDataType == FetchDataType.LOADMORE) {
            getView().addData(it)
            // An empty page is still passed to addData and then treated as the end: the page steps
            // back, so the next load-more repeats the same request.
            if (it.isEmpty()) {
                getView().toastShort(R.string.no_more_data.toStringValue())
                page--
            }
        } else {
            getView().updateData(it)
        }
    }

    fun initDomain(it: String) {
        mSystemDomain = it
    }

    fun doItemClick(position: Int, item: DeployRecordItem) {
        // Taps are ignored while no view is attached.
        if (isAttachedView()) {
            val bundle = Bundle()
            // Camera records open the camera detail route with both the source id and the serial;
            // every other subsystem opens the generic device detail route with the serial only.
            if (item.subsystemName == "CAMERA") {
                bundle.putString("extra_device_id", item.sourceId)
                bundle.putString("extra_device_sn", item.sn)
                startActivity("/app/activity/CameraDetailActivity", bundle, mContext)
            } else {
                bundle.putString("extra_device_sn", item.sn)
                startActivity("/app/lingsi/ui/activity/DeviceDetailActivity", bundle, mContext)
            }
        }
    }

}
