/*
 * Lists saved collection records in pages of 15 and opens the detail screen for a chosen item. The
 * collect type, set through initCollectType before initData, filters the server query and picks
 * the detail activity in toCollectionDetail. fetchData keeps the page counter: load-more advances
 * it, any other fetch resets it to 1, and a failed or empty load-more steps it back. Results pass
 * through dealData, which appends to or replaces the view's list.
 */
package com.midarel.lingsi.ui.presenter

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BasePresenter
import com.midarel.common.model.FetchDataType
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.CameraDeviceInfo
import com.midarel.common.server.bean.CameraFaceListBean
import com.midarel.common.server.bean.CollectionBean
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.activity.IdentificationRecordNewActivity
import com.midarel.lingsi.ui.activity.IdentificationRecordSimpleActivity
import com.midarel.lingsi.ui.activity.VehicleIdentificationRecordActivity
import com.midarel.lingsi.ui.imainviews.ICaptureCollectListView

import java.io.Serializable

class CaptureCollectListPresenter : BasePresenter<ICaptureCollectListView>() {

    private var mActivity: AppCompatActivity? = null
    /**
     * Page last requested. It starts at 1 and is stepped back after a failed or empty load-more.
     */
    internal var page = 1
    /**
     * Collect type sent to the server and switched on in toCollectionDetail. It must be non-null
     * when fetchData runs, because it is read with !!.
     */
    private var mCollectType: Int? = 1

    fun initCollectType(collectType: Int?) {
        mCollectType = collectType
    }

    override fun initData(activity: AppCompatActivity?) {
        mActivity = activity
        fetchData(null, FetchDataType.DEFAULT)
    }

    fun fetchData(search: String?, fetchDataType: FetchDataType) {
        if (fetchDataType == FetchDataType.LOADMORE) {
            page++
        } else {
            page = 1
        }

        // Only the first load shows the progress dialog. Every outcome dismisses it and calls
        // onRefreshLoadComplete.
        if (fetchDataType == FetchDataType.DEFAULT) {
            view.showProgressDialog()
        }
        RetrofitServiceHelper.getInstance().getCollectionList(page, 15, mCollectType!!, search).subscribe(object : CityObserver<HttpResult<ResponseListBase<CollectionBean>>>(this) {
            override fun onCompleted(t: HttpResult<ResponseListBase<CollectionBean>>?) {
                view.showPageNormal()
                // A response without a list counts as no more data, and the page is stepped back.
                // For example, a load-more from page 2 asks for 3, gets no list and returns to 2,
                // so the next load-more asks for 3 again.
                val list = t?.data?.list
                if (list != null) {
                    dealData(fetchDataType, list)
                } else {
                    view.toastShort(R.string.no_more_data.toStringValue())
                    page--
                }
                view.dismissProgressDialog()
                view.onRefreshLoadComplete()
            }

            override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                view.dismissProgressDialog()
                view.onRefreshLoadComplete()
                // A load-more error only shows a toast and undoes the page step. For a first load
                // or a refresh, the error code picks the network or failure state, and any other
                // code falls back to a toast.
                if (fetchDataType !== FetchDataType.DEFAULT && fetchDataType !== FetchDataType.REFRESH) {
                    page--
                    view.toastShort(errorMsg)
                } else {
                    when (errorCode) {
                        CityObserver.ERR_CODE_NET -> {
                            view.showNetError()
                        }
                        CityObserver.ERR_CODE_FAIL -> {
                            view.showFailError()
                        }
                        else -> {
                            view.toastShort(errorMsg)
                        }
                    }

                }
            }
        })
    }

    /**
     * Works only while a view is attached, so responses that arrive after detach are dropped.
     * Load-more appends even an empty list, then steps the page back and shows the no-more-data
     * toast. Default and refresh replace the whole list.
     */
    internal fun dealData(fetchDataType: FetchDataType, list: MutableList<CollectionBean>) {
        if (isAttachedView) {
            if (fetchDataType === FetchDataType.LOADMORE) {
                view.addData(list)
                if (list.isEmpty()) {
                    page--
                    view.toastShort(R.string.no_more_data.toStringValue())
                }
            } else {
                view.updateData(list)
            }
        }
    }

    override fun onDestroy() {
    }

    /**
     * Opens a detail screen by collect type. Type 1 and recognised type-4 faces open
     * IdentificationRecordNewActivity. Type-4 strangers and type 6 build a CameraFaceListBean for
     * IdentificationRecordSimpleActivity. Type 5 opens the vehicle record, and any other type does
     * nothing.
     */
    fun toCollectionDetail(model: CollectionBean) {
        when (mCollectType) {
            4 -> {
                val collectionPersonId = model.personId
                if (collectionPersonId.isNullOrBlank()) {//陌生人
                    // Fields the collection item lacks are filled with empty strings, zeros and
                    // nulls. Here sourceId is the seventh argument and id the eleventh, while the
                    // type-6 branch puts sourceId twelfth.
                    val cameraFaceListBean = CameraFaceListBean("", model.captureTime, CameraDeviceInfo("", "", 0, 0.0, 0.0, model.favoriteName, model.sn), model.faceId, model.accessUrl, model.personId, model.sourceId, "", null, null, model.id, null, null, null, model.favoriteName, null)
                    val intent = Intent(mActivity, IdentificationRecordSimpleActivity::class.java)
                    intent.putExtra("extra_record_data", cameraFaceListBean as Serializable)
                    intent.putExtra("extra_identification_record_type", "record_type_human")
                    startActivityNewTask(mActivity, intent)
                } else {//识别到的
                    val intent = Intent(mActivity, IdentificationRecordNewActivity::class.java)
                    intent.putExtra("extra_person_id", model.personId)
                    intent.putExtra("extra_device_sn", model.sn ?: "")
                    intent.putExtra("extra_face_id", model.faceId)
                    intent.putExtra("extra_capture_time", model.captureTime)
                    intent.putExtra("extra_device_name", model.favoriteName ?: "")
                    intent.putExtra("extra_image_url", model.accessUrl ?: "")
                    startActivityNewTask(mActivity, intent)
                }
            }
            5 -> {
                val intent = Intent(mActivity, VehicleIdentificationRecordActivity::class.java)
                intent.putExtra("extra_device_sn", model.sn ?: "")
                intent.putExtra("extra_capture_time", model.captureTime)
                intent.putExtra("extra_device_name", model.favoriteName ?: "")
                intent.putExtra("extra_image_url", model.accessUrl ?: "")
                intent.putExtra("extra_motor_vehicle_id", model.sourceId)
                intent.putExtra("extra_vehicle_car_no", "")
                // Unlike the other branches, this one starts the activity with startAC rather than
                // startActivityNewTask and passes an empty car number.
                startAC(mActivity, intent)
            }
            6 -> {
                val cameraFaceListBean = CameraFaceListBean("", model.captureTime, CameraDeviceInfo("", "", 0, 0.0, 0.0, model.favoriteName, model.sn), model.faceId, model.accessUrl, model.personId, "", "", null, "", model.id, model.sourceId, null, null, model.favoriteName, null)
                val intent = Intent(mActivity, IdentificationRecordSimpleActivity::class.java)
                intent.putExtra("extra_record_data", cameraFaceListBean as Serializable)
                intent.putExtra("extra_identification_record_type", "record_type_non_vehicle")
                startActivityNewTask(mActivity, intent)
            }
            1 -> {
                val intent = Intent(mActivity, IdentificationRecordNewActivity::class.java)
                intent.putExtra("extra_person_id", model.personId)
                intent.putExtra("extra_device_sn", model.sn ?: "")
                intent.putExtra("extra_face_id", model.faceId)
                intent.putExtra("extra_capture_time", model.captureTime)
                intent.putExtra("extra_device_name", model.favoriteName ?: "")
                intent.putExtra("extra_image_url", model.accessUrl ?: "")
                startActivityNewTask(mActivity, intent)
            }
        }
    }


}
