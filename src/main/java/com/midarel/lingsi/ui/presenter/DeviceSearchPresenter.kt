/*
 * Runs a paged device search. It picks one of three list endpoints from the system domain,
 * requests pages of 15 matching the search text, and passes the results to the view. It also opens
 * detail screens for tapped items. initData must run first, because it sets the lateinit activity
 * and reads the merchant ids sent with every request. initDomain chooses the endpoint, and without
 * it the city device list is used. One shared page counter is reset on default or refresh,
 * advanced as each request is built, and stepped back when a load-more fails or returns nothing,
 * so the next load-more asks for that same page again.
 */
package com.midarel.lingsi.ui.presenter

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BaseApplication
import com.midarel.common.base.BasePresenter
import com.midarel.common.model.FetchDataType
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.CameraListInfo
import com.midarel.common.server.bean.CityDeviceListInfo
import com.midarel.common.server.bean.CityDeviceListReq
import com.midarel.common.server.bean.NationalCameraListInfo
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.activity.DeviceDetailActivity
import com.midarel.lingsi.ui.imainviews.IDeviceSearchView

class DeviceSearchPresenter : BasePresenter<IDeviceSearchView>() {

    /**
     * Holds the next page number to request, not the last one loaded. For example, a DEFAULT fetch
     * sets it to 1 and sends page 1, leaving 2. A LOADMORE then sends 2, leaving 3, and if that
     * load-more fails it drops back to 2.
     */
    internal var page = 1
    private var mSystemDomain: String? = null
    /**
     * Stays null when the launching intent has no such extra. It is forwarded unchanged to all
     * three list requests.
     */
    private var merchantIds: List<String>? = null
    private lateinit var mActivity: AppCompatActivity
    override fun initData(activity: AppCompatActivity) {
        mActivity = activity
        val intent = activity.intent
        merchantIds = intent?.getStringArrayListExtra("extra_merchant_ids")
    }

    override fun onDestroy() {}

    fun fetchData(text: String, fetchDataType: FetchDataType) {
        // A null domain falls through to the run block, so it behaves exactly like an unrecognised
        // domain. The camera request is always sent with status -1 and sort 0.
        mSystemDomain?.let {
            when (it) {
                "CAMERA_DOMAIN" -> {
                    getCameraList(text, -1, 0, fetchDataType)
                }
                "TRADITION_CAMERA_DOMAIN" -> {
                    getNationalCameraList(text, fetchDataType)
                }
                else -> {
                    getCityDeviceList(text, null, null, null, fetchDataType)
                }
            }
        } ?: run {
            getCityDeviceList(text, null, null, null, fetchDataType)
        }
    }

    private fun getCityDeviceList(
        str: String,
        type: List<String>?,
        status: List<String>?,
        networkStatus: ArrayList<String>?,
        fetchDataType: FetchDataType
    ) {
        // Default and refresh both start again from the first page, while load-more keeps counting
        // from wherever the counter stands.
        if (fetchDataType == FetchDataType.DEFAULT || fetchDataType == FetchDataType.REFRESH) {
            page = 1
        }
        // Only the first default load shows the blocking dialog; refresh and load-more do not.
        if (fetchDataType == FetchDataType.DEFAULT) {
            view.showProgressDialog()
        }
        // The post-increment sends the current page and advances the counter before the response
        // arrives. A second fetch started before this one returns would therefore request the
        // following page.
        RetrofitServiceHelper.getInstance()
            .getCityDeviceList(
                CityDeviceListReq(
                    page++, 15, str, type, status, null, networkStatus, mSystemDomain,
                    merchantIds
                )
            )
            .subscribe(object :
                CityObserver<HttpResult<ResponseListBase<CityDeviceListInfo>>>(this@DeviceSearchPresenter) {
                override fun onCompleted(t: HttpResult<ResponseListBase<CityDeviceListInfo>>?) {
                    val list = t?.data?.list
                    // A null result, null data or null list counts as nothing loaded. On load-more
                    // the page is rolled back. On default or refresh the view is left as it was
                    // and no toast is shown, unlike the two camera lists.
                    if (t != null && t.data != null && list != null) {
                        dealData(fetchDataType, list)
                    } else {
                        if (fetchDataType == FetchDataType.LOADMORE) {
                            page--
                        }
                    }
                    // Dismiss and completion run on both branches, so the dialog and any refresh
                    // or load-more indicator always stop.
                    view.dismissProgressDialog()
                    view.onRefreshLoadComplete()
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                    if (fetchDataType == FetchDataType.LOADMORE) {
                        page--
                    }
                    view.dismissProgressDialog()
                    view.onRefreshLoadComplete()
                    // The full-screen fail or network error appears only for a non-load-more fetch
                    // into an empty view. In every other case, such as a refresh failing while
                    // rows are already shown, the server message is shown as a toast instead.
                    if (errorCode == CityObserver.ERR_CODE_FAIL && fetchDataType != FetchDataType.LOADMORE && view.isNoData()) {
                        view.showFailError()
                    } else if (
                        errorCode == CityObserver.ERR_CODE_NET && fetchDataType != FetchDataType.LOADMORE && view.isNoData()
                    ) {
                        view.showNetError()
                    } else {
                        view.toastShort(errorMsg)
                    }
                }
            })
    }

    private fun getCameraList(str: String, status: Int, sort: Int, fetchDataType: FetchDataType) {
        if (fetchDataType == FetchDataType.DEFAULT || fetchDataType == FetchDataType.REFRESH) {
            page = 1
        }
        if (fetchDataType == FetchDataType.DEFAULT) {
            view.showProgressDialog()
        }
        var latitude: Double? = null
        var longitude: Double? = null
        // Uses the last known location without waiting for a fix. If there is none, both
        // coordinates stay null and are sent as null.
        val mLocationClient = BaseApplication.instance.mLocationClient
        mLocationClient.lastKnownLocation?.let {
            longitude = it.longitude
            latitude = it.latitude
        }
        RetrofitServiceHelper.getInstance().getCameraList(
            page++,
            15,
            str,
            status,
            sort,
            longitude,
            latitude,
            merchantIds
        ).subscribe(object :
            CityObserver<HttpResult<ResponseListBase<CameraListInfo>>>(this@DeviceSearchPresenter) {
            override fun onCompleted(t: HttpResult<ResponseListBase<CameraListInfo>>?) {
                val list = t?.data?.list
                if (t != null && t.data != null && list != null) {
                    dealData(fetchDataType, list)
                } else {
                    // For camera lists, an unusable response during load-more also tells the user
                    // there is no more data.
                    if (fetchDataType == FetchDataType.LOADMORE) {
                        page--
                        view.toastShort(R.string.no_more_data.toStringValue())
                    }
                }
                view.dismissProgressDialog()
                view.onRefreshLoadComplete()
            }

            override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                if (fetchDataType == FetchDataType.LOADMORE) {
                    page--
                }
                view.dismissProgressDialog()
                view.onRefreshLoadComplete()
                if (errorCode == CityObserver.ERR_CODE_FAIL && fetchDataType != FetchDataType.LOADMORE && view.isNoData()) {
                    view.showFailError()
                } else if (errorCode == CityObserver.ERR_CODE_NET && fetchDataType != FetchDataType.LOADMORE && view.isNoData()) {

                    view.showNetError()
                } else {
                    view.toastShort(errorMsg)
                }
            }
        })
    }

    private fun getNationalCameraList(
        str: String,
        fetchDataType: FetchDataType
    ) {
        if (fetchDataType == FetchDataType.DEFAULT || fetchDataType == FetchDataType.REFRESH) {
            page = 1
        }
        if (fetchDataType == FetchDataType.DEFAULT) {
            view.showProgressDialog()
        }
        // The first two arguments and the sixth are always null here; only the page, page size of
        // 15, search text and merchant ids vary.
        RetrofitServiceHelper.getInstance().getNationalCameraList(
            null,
            null,
            page++,
            15,
            str,
            null,
            merchantIds
        ).subscribe(object :
            CityObserver<HttpResult<ResponseListBase<NationalCameraListInfo>>>(this@DeviceSearchPresenter) {
            override fun onCompleted(t: HttpResult<ResponseListBase<NationalCameraListInfo>>?) {
                val list = t?.data?.list
                // Unlike getCameraList, this list request sends no location.
                if (t != null && t.data != null && list != null) {
                    dealData(fetchDataType, list)
                } else {
                    if (fetchDataType == FetchDataType.LOADMORE) {
                        page--
                        view.toastShort(R.string.no_more_data.toStringValue())
                    }
                }
                view.dismissProgressDialog()
                view.onRefreshLoadComplete()
            }

            override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                if (fetchDataType == FetchDataType.LOADMORE) {
                    page--
                }
                view.dismissProgressDialog()
                view.onRefreshLoadComplete()
                if (errorCode == CityObserver.ERR_CODE_FAIL && fetchDataType != FetchDataType.LOADMORE && view.isNoData()) {
                    view.showFailError()
                } else if (errorCode == CityObserver.ERR_CODE_NET && fetchDataType != FetchDataType.LOADMORE && view.isNoData()) {

                    view.showNetError()
                } else {
                    view.toastShort(errorMsg)
                }
            }
        })
    }

    /**
     * Shared by all three endpoints, so the list is typed as Any and the view must handle each
     * item type. On load-more an empty list is still passed to addData before the page is rolled
     * back. For example, page 4 is sent, the counter becomes 5, and it returns to 4 when the list
     * is empty. Default and refresh replace the content even with an empty list.
     */
    internal fun dealData(fetchDataType: FetchDataType, it: List<Any>) {
        if (fetchDataType == FetchDataType.LOADMORE) {
            view.addData(it)
            if (it.isEmpty()) {
                page--
                view.toastShort(R.string.no_more_data.toStringValue())
            }
        } else {
            view.updateData(it)
        }
    }

    /**
     * Only affects fetches made after this call; it does not reload anything itself.
     */
    fun initDomain(it: String) {
        mSystemDomain = it
    }

    fun goSensorDetail(deviceListInfo: CityDeviceListInfo) {
        // Needs initData to have run already, otherwise reading the lateinit activity throws. The
        // sensor detail screen is opened with an explicit intent carrying only the serial number.
        val intent = Intent(this@DeviceSearchPresenter.mActivity, DeviceDetailActivity::class.java)
        intent.putExtra("extra_device_sn", deviceListInfo.sn)
        startAC(mActivity, intent)
    }

    fun goCameraDetail(cameraListInfo: CameraListInfo) {
        val bundle = Bundle()
        bundle.putString("extra_device_id", cameraListInfo.id)
        bundle.putString("extra_device_sn", cameraListInfo.sn)
        // Opens the screen by route path rather than by class, passing both the id and the serial
        // number in the bundle.
        startActivity("/app/activity/CameraDetailActivity", bundle, mActivity)
    }

    fun goNationalCameraDetail(nationalCameraInfo: NationalCameraListInfo) {
        val bundle = Bundle()
        bundle.putString("extra_device_id", nationalCameraInfo.id)
        bundle.putString("extra_device_sn", nationalCameraInfo.sn)
        // Same as goCameraDetail, but it goes to the route for national camera detail.
        startActivity("/app/activity/CameraNationalDetailActivity", bundle, mActivity)
    }

    /**
     * Performs a full default fetch, which resets the page to 1 and shows the progress dialog,
     * using the domain chosen earlier.
     */
    fun reloadData(text: String) {
        fetchData(text, FetchDataType.DEFAULT)
    }

}
