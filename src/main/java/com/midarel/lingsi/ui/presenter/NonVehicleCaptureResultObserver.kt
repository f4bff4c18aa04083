/*
 * Turns a server response holding non-vehicle capture records into label/value rows and passes
 * them to the presenter's view. onCompleted reads only the first record and writes its favourite
 * id and scene image into the presenter. It then translates each attribute key through the
 * nonVehicleConfig maps in PreferenceManager and appends the results to the list it shares with
 * the caller. Finally it gives the view the presenter's cover image, play URL, the rows and the
 * favourite state. onErrorMsg clears the same loading state and chooses an error display from the
 * error code.
 */
package com.midarel.lingsi.ui.presenter

import android.text.TextUtils
import com.midarel.common.base.BasePresenter
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.model.TemplateModel
import com.midarel.common.server.CityObserver
import com.midarel.common.server.bean.CameraFaceListBean
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase

/**
 * Fills one detail page from a non-vehicle capture record: the first list item sets the favourite
 * id and cover image, and each mapped attribute becomes one label/value row in dataList.
 */
class NonVehicleCaptureResultObserver internal constructor(
    private val presenter: IdentificationRecordSimpleActivityPresenter,
    private val dataList: ArrayList<TemplateModel>,
    basePresenter: BasePresenter<*>
) : CityObserver<HttpResult<ResponseListBase<CameraFaceListBean>>>(basePresenter) {
    /**
     * The presenter fields set here are read again at the end of the method, so fields this record
     * leaves unset keep their earlier values. dataList is only ever appended to here, never
     * cleared, so the caller decides what it holds before the request.
     */
    override fun onCompleted(t: HttpResult<ResponseListBase<CameraFaceListBean>>?) {
        // Only the first record is used. An empty or null list adds no rows but still refreshes
        // the view below with whatever the presenter already holds.
        t?.data?.list?.firstOrNull()?.let {
            // Unlike sceneUrl, favoriteId is assigned even when null, and a null or empty id later
            // shows the record as not collected.
            presenter.myFavoriteId = it.favoriteId
            // A null sceneUrl keeps the previous coverImage instead of clearing it.
            it.sceneUrl?.let { url ->
                presenter.coverImage = url
            }
            // A null attribute block adds no rows. Otherwise each attribute is handled on its own,
            // so one missing key drops only its row. Rows keep a fixed order: head, gender,
            // headwear, upper style, upper colour, vehicle type, vehicle colour, illegal
            // passenger.
            it.attribute?.let { attributesBean ->
                attributesBean.vehicleHead?.let { headKey ->
                    val head = PreferenceManager.nonVehicleConfigVehicleHead.get(headKey)
                    // A key missing from the config map gives null and is skipped, as are the
                    // placeholder values "其他" and "未知", so no row shows an uninformative value.
                    if (head != null && head != "其他" && head != "未知") {
                        dataList.add(TemplateModel("车辆朝向", head))
                    }
                }
                attributesBean.gender?.let { genderKey ->
                    val gender = PreferenceManager.nonVehicleConfigGender.get(genderKey)
                    if (gender != null && gender != "其他" && gender != "未知") {
                        dataList.add(TemplateModel("性别", gender))
                    }
                }
                // All mapped headwear names are joined into one comma-separated row, for example
                // ["a", "b"] mapping to "帽子", "头盔" gives "帽子,头盔".
                if (!attributesBean.headwear.isNullOrEmpty()) {
                    val size = attributesBean.headwear?.size!!
                    val stringBuilder = StringBuilder()
                    // Only the last index omits the comma. If the last item is filtered out, the
                    // text keeps a trailing comma, e.g. "帽子,".
                    attributesBean.headwear?.forEachIndexed { index, s ->
                        if (index == size - 1) {
                            // Each item is looked up and filtered like the single-value
                            // attributes, and duplicates are kept: ["a", "a"] with "a" mapping to
                            // "帽子" gives "帽子,帽子".
                            val headWear = PreferenceManager.nonVehicleConfigHeadWear.get(s)
                            if (headWear != null && headWear != "其他" && headWear != "未知") {
                                stringBuilder.append(headWear)
                            }
                        } else {
                            val headWear = PreferenceManager.nonVehicleConfigHeadWear.get(s)
                            if (headWear != null && headWear != "其他" && headWear != "未知") {
                                // A filtered-out middle item appends nothing, not even its comma,
                                // so no empty slot appears between two names.
                                stringBuilder.append(headWear).append(",")
                            }
                        }
                    }
                    val string = stringBuilder.toString()
                    // If every headwear item is filtered out, the builder is empty and no row is
                    // added.
                    if (string.isNotBlank()) {
                        dataList.add(TemplateModel("头部标志物", string))
                    }
                }
                attributesBean.upperStyle?.let { upperStyleKey ->
                    val upperStyle = PreferenceManager.nonVehicleConfigUpperStyle.get(upperStyleKey)
                    if (upperStyle != null && upperStyle != "其他" && upperStyle != "未知") {
                        dataList.add(TemplateModel("上身款式", upperStyle))
                    }
                }
                attributesBean.upperColor?.let { upperColorKey ->
                    val upperColor = PreferenceManager.nonVehicleConfigUpperColor.get(upperColorKey)
                    if (upperColor != null && upperColor != "其他" && upperColor != "未知") {
                        dataList.add(TemplateModel("上身颜色", upperColor))
                    }
                }
                attributesBean.vehicleType?.let { vehicleTypeKey ->
                    val vehicleType = PreferenceManager.nonVehicleConfigVehicleType.get(vehicleTypeKey)
                    if (vehicleType != null && vehicleType != "其他" && vehicleType != "未知") {
                        dataList.add(TemplateModel("非机动车类型", vehicleType))
                    }
                }
                attributesBean.vehicleColor?.let { vehicleColorKey ->
                    val vehicleColor = PreferenceManager.nonVehicleConfigVehicleColor.get(vehicleColorKey)
                    if (vehicleColor != null && vehicleColor != "其他" && vehicleColor != "未知") {
                        dataList.add(TemplateModel("车身颜色", vehicleColor))
                    }
                }
                attributesBean.illegalPassenger?.let { illegalPassengerKey ->
                    val illegalPassenger = PreferenceManager.nonVehicleConfigIllegalPassenger.get(illegalPassengerKey)
                    if (illegalPassenger != null && illegalPassenger != "其他" && illegalPassenger != "未知") {
                        dataList.add(TemplateModel("违法行为", illegalPassenger))
                    }
                }
            }
        }
        // Runs on every successful response, including an empty one, so the loading dialog and
        // refresh state are always cleared.
        presenter.view.run {
            // 场景图
            updateScenePhoto(presenter.coverImage, presenter.playUrl)
            // The adapter receives the same list object that was appended to above, including any
            // rows it already held.
            updateTemplateContentAdapter(dataList)
            // 收藏状态
            setCollectStatus(!TextUtils.isEmpty(presenter.myFavoriteId))
            // Loading state is cleared only after the photo, rows and collect status are set, so
            // the page is already filled when it is shown as normal.
            dismissProgressDialog()
            finishFresh()
            showPageNormal()
        }
    }

    /**
     * Both error paths stop the progress dialog and the pull-to-refresh before choosing how to
     * show the error.
     */
    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
        presenter.view.run {
            dismissProgressDialog()
            finishFresh()
            // Network and request failures get their own error displays. Any other code shows a
            // short toast of the server message, which may be null.
            when (errorCode) {
                // 网络错误
                CityObserver.ERR_CODE_NET -> {
                    showNetError()
                }
                // 请求失败
                CityObserver.ERR_CODE_FAIL -> {
                    showFailError()
                }
                else -> {
                    toastShort(errorMsg)
                }
            }
        }
    }
}
