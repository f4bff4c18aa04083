/*
 * Applies the vehicle record detail response to the presenter's state and to its view. On
 * completion it first settles the shared progress counter and the page and refresh states. When
 * data is present, it copies ids, cover image, favorite id, plate and video url into the presenter
 * and pushes formatted text to the view. Attribute codes become labelled rows through
 * PreferenceManager lookup tables. handleResult is called only after all of that, while errors
 * skip the data path and pick a message by error code.
 */
package com.midarel.lingsi.ui.presenter

import android.text.TextUtils
import com.midarel.common.base.BasePresenter
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.model.TemplateModel
import com.midarel.common.server.CityObserver
import com.midarel.common.server.bean.VehicleIdentifyRecordDetailInfo
import com.midarel.common.server.response.HttpResult
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.notNull

class VehicleIdentificationRecordRequestObserver(
    private val presenter: VehicleIdentificationRecordPresenter,
    basePresenter: BasePresenter<*>
) : CityObserver<HttpResult<VehicleIdentifyRecordDetailInfo>>(basePresenter) {
    override fun onCompleted(t: HttpResult<VehicleIdentifyRecordDetailInfo>?) {
        // mRequestCount is shared by requests in flight. With two pending, the first completion
        // drops it to 1 and keeps the dialog, and the second drops it to 0 and dismisses it.
        presenter.mRequestCount -= 1
        if (presenter.mRequestCount <= 0) {
            presenter.view.dismissProgressDialog()
        }
        // The page and refresh states are reset even when the response carries no data.
        presenter.view.showPageNormal()
        presenter.view.finishFresh()
        val data = t?.data
        if (data != null) {
            presenter.mVehicleIdentificationDetailInfo = data
            // Each of these fields overwrites a presenter value only when present, so a missing
            // id, sceneUrl or favoriteId leaves the earlier value in place.
            data.id.notNull {
                presenter.vehicleFilesId = it
            }
            data.sceneUrl?.let {
                presenter.coverImage = it
            }
            data.favoriteId?.let {
                presenter.myFavoriteId = it
            }
            // The collected status comes from the presenter's stored favorite id, so it still
            // reflects a previous id when this response has none.
            presenter.view.setCollectStatus(!TextUtils.isEmpty(presenter.myFavoriteId))
            //IMG
            presenter.view.loadHeadPhoto(data.primaryImage)
            // Car Plate Color
            presenter.view.setCarPlateColor(PreferenceManager.vehiclePlateColorConfig[data.plateColor] as String?)
            //CarNumber
            data.plateText?.apply {
                // Only the first plate seen is stored, and that first assignment also calls
                // getMoreRecord, so later refreshes with a plate do not request more records
                // again.
                if (TextUtils.isEmpty(presenter.vehicleCarNo)) {
                    presenter.vehicleCarNo = this
                    presenter.getMoreRecord()
                }
                presenter.view.setCarNumberName(this)
            }
            //BrandType
            val sb = StringBuilder()
            // Builds the type line from the body color label, brand and class joined by " | ",
            // skipping blank parts. A color label and class with no brand gives "label | class",
            // and nothing at all gives "-".
            if (!(PreferenceManager.vehicleColorConfig[data.vehicleColor] as String?).isNullOrBlank()) sb.append(
                PreferenceManager.vehicleColorConfig[data.vehicleColor]!!
            )
            if (!data.brand.isNullOrBlank()) {
                if (sb.isNotEmpty()) sb.append(" | ")
                sb.append(data.brand)
            }
            if (!data.vehicleClass.isNullOrBlank()) {
                if (sb.isNotEmpty()) sb.append(" | ")
                sb.append(data.vehicleClass)
            }
            if (sb.isEmpty()) sb.append("-")
            presenter.view.setCarType(sb.toString())
            //UpdateDate
            presenter.view.setCarUpdateDate(DateUtil.getFullDate(data.updatedTime))
            //Info
            data.registeredVehicleInfo?.apply {
                // Owner name, contact and id number each reach the view only when non-null, and no
                // setter is called for absent ones.
                this.principal?.apply {
                    this.name.notNull {
                        presenter.view.setCarPersonName(it)
                    }
                    this.contact.notNull {
                        presenter.view.setCarPersonPhone(it)
                    }
                    this.identityNumber.notNull {
                        presenter.view.setCarPersonID(it)
                    }
                }
            }
            //Tags
            val tags = data.tags
            // Null tags still send an empty list, so the view always receives a list.
            if (tags != null) {
                presenter.view.updateVehicleTagList(tags)
            } else {
                presenter.view.updateVehicleTagList(ArrayList())
            }
            //VideoPlay
            data.captureVideoInfo?.list?.firstOrNull()?.apply {
                val url = objectSignUrl
                if (url != null) {
                    presenter.playUrl = url
                }
            }

            //抓拍详情Data
            val mRecordDetailsDates: MutableList<TemplateModel> = java.util.ArrayList()
            // Each attribute code is looked up in its own PreferenceManager table. It is added as
            // a labelled row only if the code is present, the lookup finds text, and that text is
            // neither 其他 nor 未知. Rows keep this fixed order.
            if (data?.attribute != null) {
                if (data.attribute?.vehicleHead != null) {
                    val vehicleHead = PreferenceManager.cameraCapturesConfigVehicleVehicleHead[data.attribute!!
                        .vehicleHead!!] as String?
                    if (null != vehicleHead) {
                        if (!TextUtils.equals("其他", vehicleHead) && !TextUtils.equals("未知", vehicleHead)) mRecordDetailsDates.add(
                            TemplateModel(
                                "车辆朝向", vehicleHead
                            )
                        )
                    }
                }
                if (!TextUtils.isEmpty(data.attribute?.vehicleClass)) {
                    // vehicleClass is used as text directly, without a table lookup, unlike the
                    // other attributes.
                    val vehicleClass: String = data.attribute?.vehicleClass!!
                    if (!TextUtils.equals("其他", vehicleClass) && !TextUtils.equals("未知", vehicleClass)) mRecordDetailsDates.add(
                        TemplateModel("机动车类型", vehicleClass)
                    )
                }
                // This uses the same color table as the type line above, so the body color can
                // appear in both places.
                if (data.attribute?.vehicleColor != null) {
                    val vehicleColor: String? =
                        PreferenceManager.vehicleColorConfig[data.attribute!!
                            .vehicleColor!!] as String?
                    if (null != vehicleColor) {
                        if (!TextUtils.equals("其他", vehicleColor) && !TextUtils.equals("未知", vehicleColor)) mRecordDetailsDates.add(
                            TemplateModel("车身颜色", vehicleColor)
                        )
                    }
                }
                if (data.attribute?.specialVehicle != null) {
                    val specialVehicle: String? =
                        PreferenceManager.cameraCapturesConfigVehicleSpecialVehicle[data.attribute!!
                            .specialVehicle!!] as String?
                    if (null != specialVehicle) {
                        if (!TextUtils.equals("其他", specialVehicle) && !TextUtils.equals(
                                "未知",
                                specialVehicle
                            )
                        ) mRecordDetailsDates.add(
                            TemplateModel("特殊车辆", specialVehicle)
                        )
                    }
                }
                if (data.attribute?.hitMarkInfo != null) {
                    val hitMarkInfo: String? =
                        PreferenceManager.cameraCapturesConfigVehicleHitMarkInfo[data.attribute!!
                            .hitMarkInfo!!] as String?
                    if (null != hitMarkInfo) {
                        if (!TextUtils.equals("其他", hitMarkInfo) && !TextUtils.equals("未知", hitMarkInfo)) mRecordDetailsDates.add(
                            TemplateModel("撞痕信息", hitMarkInfo)
                        )
                    }
                }
                if (data.attribute?.plateClass != null) {
                    val plateClass: String? =
                        PreferenceManager.cameraCapturesConfigVehiclePlateClass[data.attribute!!
                            .plateClass!!] as String?
                    if (null != plateClass) {
                        if (!TextUtils.equals("其他", plateClass) && !TextUtils.equals("未知", plateClass)) mRecordDetailsDates.add(
                            TemplateModel("车牌类型", plateClass)
                        )
                    }

                }
                if (data.attribute?.plateColor != null) {
                    val plateColor: String? =
                        PreferenceManager.vehiclePlateColorConfig[data.attribute!!
                            .plateColor!!] as String?
                    if (null != plateColor) {
                        if (!TextUtils.equals("其他", plateColor) && !TextUtils.equals("未知", plateColor)) mRecordDetailsDates.add(
                            TemplateModel("车牌颜色", plateColor)
                        )
                    }
                }
            }
            // The row list is sent even when it is empty, including when attribute is null.
            presenter.view.updateTemplateContentAdapter(mRecordDetailsDates)

            // handleResult runs last, after every presenter field above has been set.
            presenter.handleResult()
        }
    }

    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
        presenter.view.dismissProgressDialog()
        presenter.view.finishFresh()
        // Failure and network codes get their own error states, and any other code shows the
        // server message as a toast.
        when (errorCode) {
            CityObserver.ERR_CODE_FAIL -> presenter.view.showFailError()
            CityObserver.ERR_CODE_NET -> presenter.view.showNetError()
            else -> presenter.view.toastShort(errorMsg)
        }
    }
}
