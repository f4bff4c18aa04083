/*
 * Shows a bottom sheet that lays out where a space sits in a room, floor, unit, building and area
 * hierarchy, along with a map image of a point. The sheet and its view binding are built once in
 * init and reused. Each show call registers an on-show listener that walks the SpaceDetailBean
 * list, hides or fills each section, and picks map coordinates before the sheet appears. The sheet
 * reports back through OnWarnPositionPopUtilsClickListener when it is dismissed and when the map
 * is tapped.
 */
package com.midarel.lingsi.widget

import android.content.Context
import android.content.DialogInterface
import android.view.View
import com.midarel.common.base.BaseApplication
import com.midarel.common.constant.ConfigConstants
import com.midarel.common.server.bean.AlarmDetailInfo
import com.midarel.common.server.bean.SpaceDetailBean
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.utils.DpUtils
import com.midarel.common.utils.MapUtil
import com.midarel.common.utils.ScreenUtils
import com.midarel.common.utils.gone
import com.midarel.common.utils.loadCornerImage
import com.midarel.common.utils.visible
import com.midarel.common.widgets.pop.FixHeightBottomSheetDialog
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.PopWarnPositionInfoBinding
import java.util.ArrayList

/**
 * mActivity is used only as the Context for inflating the layout, building the dialog and
 * measuring the screen.
 */
class WarnPositionPopUtils(private var mActivity: Context) {

    /**
     * Read when each event fires rather than when it is wired up, so a listener set after
     * construction, even after show, still gets later callbacks.
     */
    private var onClickListener: OnWarnPositionPopUtilsClickListener? = null

    /**
     * Both the dialog and the binding are created once in init, so every show call rewrites the
     * same views.
     */
    private var bottomSheetDialog: FixHeightBottomSheetDialog
    private var mBind: PopWarnPositionInfoBinding

    init {
        val mBottomSheetDialogView = View.inflate(mActivity, R.layout.pop_warn_position_info, null)
        mBind = PopWarnPositionInfoBinding.bind(mBottomSheetDialogView)
        bottomSheetDialog = FixHeightBottomSheetDialog(mActivity)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        bottomSheetDialog.setCancelable(true)
        // Runs on every dismissal path: the pull handle, touching outside, back, and cancel via
        // onDestroy. Each of these reaches onDismissIt.
        bottomSheetDialog.setOnDismissListener {
            clearData()
            onClickListener?.onDismissIt()
        }
        // Cancelling also dismisses the dialog, so the dismiss listener above runs after this one.
        bottomSheetDialog.setOnCancelListener {
            clearData()
        }
        bottomSheetDialog.setContentView(mBind.root)
        // The pull handle goes through the same dismiss path as any other close.
        mBind.ivPullClose.setOnClickListener {
            dismissScanResultPopUtils()
        }

        // Gives the map a fixed 343:168 aspect ratio across the screen width minus 32dp. For
        // example, a 1080px screen at density 3 gives 984px of width, and 984 * 168 / 343 = 481
        // after integer division.
        mBind.ivMap.layoutParams.height = (ScreenUtils.getScreenWidth(mActivity) - DpUtils.dp2px(mActivity, 32)) * 168 / 343
    }

    /**
     * Dialog.cancel also dismisses a showing sheet, so onDismissIt can fire from here.
     */
    fun onDestroy() {
        bottomSheetDialog.cancel()

    }

    /**
     * Views are filled inside the on-show listener, not directly, using the t and alarmDetailInfo
     * captured here. Each call replaces the previous on-show listener, so only the latest
     * arguments are drawn.
     */
    fun show(t: HttpResult<ResponseListBase<SpaceDetailBean>>?, alarmDetailInfo: AlarmDetailInfo?) {
        bottomSheetDialog.setOnShowListener {
            var roomName: String? = null

            var floorName: String? = null
            var floorRoomCount: String? = null

            var unitName: String? = null
            var unitFloorCount: String? = null

            var buildingName: String? = null
            var buildingPerson: String? = null
            var buildingType: String? = null
            var buildingUnitCount: String? = null

            var areaName: String? = null
            var areaPerson: String? = null
            var areaBuildingCount: String? = null

            // A null result, data or list gives an empty loop, leaving every variable null, which
            // hides all four space sections below. If two entries share a type, the later one
            // overwrites the earlier.
            for (spaceDetailBean in t?.data?.list ?: emptyList<SpaceDetailBean>()) {
                when (spaceDetailBean.type) {
                    "room" -> {//房間
                        roomName = spaceDetailBean.name
                    }
                    "floor" -> {//楼层
                        floorName = spaceDetailBean.name
                        // The count strings are set whenever an entry of this type appears, so the
                        // section title can show even when the name is empty.
                        floorRoomCount = spaceDetailBean.roomCount.toString()

                    }
                    "unit" -> {//单元
                        unitName = spaceDetailBean.name
                        unitFloorCount = spaceDetailBean.floorCount.toString()
                    }
                    "building" -> {//楼宇
                        buildingName = spaceDetailBean.name
                        // Builds "name(contact)". A name X with contact 555 gives "X(555)", a
                        // contact alone gives "(555)", and neither gives an empty string, which
                        // hides the person row.
                        spaceDetailBean.principal?.run {
                            val stringBuilder = StringBuilder()
                            if (name.isNullOrEmpty().not()) {
                                stringBuilder.append(name)
                            }
                            if (contact.isNullOrEmpty().not()) {
                                stringBuilder.append("(").append(contact).append(")")
                            }
                            buildingPerson = stringBuilder.toString()
                        }
                        // The raw type is translated through ConfigConstants.buildingConfig, and a
                        // null lookup leaves buildingType null, so the type row stays hidden.
                        spaceDetailBean.buildingType?.let {
                            ConfigConstants.buildingConfig[it]
                        }?.let {
                            buildingType = it
                        }
                        buildingUnitCount = spaceDetailBean.unitCount.toString()
                    }
                    "area" -> {//区域
                        areaName = spaceDetailBean.name
                        spaceDetailBean.principal?.run {
                            val stringBuilder = StringBuilder()
                            if (name.isNullOrEmpty().not()) {
                                stringBuilder.append(name)
                            }
                            if (contact.isNullOrEmpty().not()) {
                                stringBuilder.append("(").append(contact).append(")")
                            }
                            areaPerson = stringBuilder.toString()
                        }
                        areaBuildingCount = spaceDetailBean.buildingCount.toString()
                    }
                }
            }

            // The room section has one row, so its title and row are shown or hidden together.
            if (roomName.isNullOrEmpty()) {
                mBind.tvTitleRoom.gone()
                mBind.llTitleRoom.gone()
            } else {
                mBind.tvTitleRoom.visible()
                mBind.llTitleRoom.visible()

                mBind.tvRoomName.text = roomName

            }


            when {
                // A section title shows when any of its values is present, and each row inside is
                // then shown or hidden on its own value. The same rule is used for the unit,
                // building and area sections below.
                floorName.isNullOrEmpty() && floorRoomCount.isNullOrEmpty() -> {
                    mBind.tvTitleFloor.gone()
                    mBind.llFloor.gone()
                    mBind.llFloorRoom.gone()
                }
                else -> {
                    mBind.tvTitleFloor.visible()

                    if (floorName.isNullOrEmpty()) {
                        mBind.llFloor.gone()
                    } else {
                        mBind.llFloor.visible()
                        mBind.tvFloorName.text = floorName
                    }
                    if (floorRoomCount.isNullOrEmpty()) {
                        mBind.llFloorRoom.gone()
                    } else {
                        mBind.llFloorRoom.visible()
                        mBind.tvRoomCount.text = floorRoomCount
                    }
                }
            }

            when {
                unitName.isNullOrEmpty() && unitFloorCount.isNullOrEmpty() -> {
                    mBind.tvTitleUnit.gone()

                    mBind.llUnit.gone()
                    mBind.llUnitFloor.gone()

                }
                else -> {
                    mBind.tvTitleUnit.visible()

                    if (unitName.isNullOrEmpty()) {
                        mBind.llUnit.gone()
                    } else {
                        mBind.llUnit.visible()
                        mBind.tvUnitName.text = unitName
                    }
                    if (unitFloorCount.isNullOrEmpty()) {
                        mBind.llUnitFloor.gone()
                    } else {
                        mBind.llUnitFloor.visible()
                        mBind.tvUnitFloorCount.text = unitFloorCount
                    }
                }
            }

            when {
                // The building section has four rows, and its title hides only when all four
                // values are null or empty.
                buildingName.isNullOrEmpty() && buildingPerson.isNullOrEmpty() && buildingType.isNullOrEmpty() && buildingUnitCount.isNullOrEmpty() -> {
                    mBind.tvTitleBuilding.gone()

                    mBind.llBuildingUnitCount.gone()
                    mBind.llBuildingName.gone()
                    mBind.llBuildingPerson.gone()
                    mBind.llBuildingType.gone()

                }
                else -> {
                    mBind.tvTitleBuilding.visible()

                    if (buildingName.isNullOrEmpty()) {
                        mBind.llBuildingName.gone()
                    } else {
                        mBind.llBuildingName.visible()
                        mBind.tvBuildingName.text = buildingName
                    }
                    if (buildingPerson.isNullOrEmpty()) {
                        mBind.llBuildingPerson.gone()
                    } else {
                        mBind.llBuildingPerson.visible()
                        mBind.tvBuildingPerson.text = buildingPerson
                    }
                    if (buildingType.isNullOrEmpty()) {
                        mBind.llBuildingType.gone()
                    } else {
                        mBind.llBuildingType.visible()
                        mBind.tvBuildingType.text = buildingType
                    }

                    if (buildingUnitCount.isNullOrEmpty()) {
                        mBind.llBuildingUnitCount.gone()
                    } else {
                        mBind.llBuildingUnitCount.visible()
                        mBind.tvBuildingUnitCount.text = buildingUnitCount
                    }



                }
            }

            when {
                // The area section has three rows, with the same rule as the building section.
                areaName.isNullOrEmpty() && areaPerson.isNullOrEmpty() && areaBuildingCount.isNullOrEmpty() -> {
                    mBind.tvTitleArea.gone()

                    mBind.llAreaName.gone()
                    mBind.llAreaPerson.gone()
                    mBind.llAreaBuildingCount.gone()
                }
                else -> {
                    mBind.tvTitleArea.visible()

                    if (areaName.isNullOrEmpty()) {
                        mBind.llAreaName.gone()
                    } else {
                        mBind.llAreaName.visible()
                        mBind.tvAreaName.text = areaName
                    }
                    if (areaPerson.isNullOrEmpty()) {
                        mBind.llAreaPerson.gone()
                    } else {
                        mBind.llAreaPerson.visible()
                        mBind.tvAreaPerson.text = areaPerson
                    }
                    if (areaBuildingCount.isNullOrEmpty()) {
                        mBind.llAreaBuildingCount.gone()
                    } else {
                        mBind.llAreaBuildingCount.visible()
                        mBind.tvAreaBuildingCount.text = areaBuildingCount
                    }
                }
            }
            //设置MAP
            var longitude = 0.0
            var latitude = 0.0

            var res: String? = null
            // res keeps the location text so the map click can pass it on. It stays null when
            // there is no location.
            alarmDetailInfo?.location?.let {
                res = it
                mBind.tvDevicePosition.text = it
            }
            // Same formula as the ivMap height in init, so the requested image matches the view's
            // pixel size.
            val imageWidth = ScreenUtils.getScreenWidth(mActivity) - DpUtils.dp2px(mActivity, 32)
            val imageHeight = imageWidth * 168 / 343
            val lnglat = alarmDetailInfo?.lnglat
            // Only a list of exactly two values is used, read as longitude at index 0 and latitude
            // at index 1. Any other size falls through to the device position.
            if (lnglat != null && lnglat.isEmpty().not() && lnglat.size == 2) {
                longitude = lnglat[0]
                latitude = lnglat[1]
            } else {
                // Fall back to the device's last known position
                BaseApplication.getInstance().run {
                    // If there is no location client or no last known location, both coordinates
                    // stay at 0.0 and the map is requested for that point.
                    if (mLocationClient != null && mLocationClient!!.lastKnownLocation != null) {
                        val lastKnownLocation = mLocationClient!!.lastKnownLocation
                        longitude = lastKnownLocation.longitude
                        latitude = lastKnownLocation.latitude
                    }
                }
            }

            // The map image is requested for the chosen point at the view's pixel size.
            val mapImage = MapUtil.getMapImage(longitude, latitude, imageWidth, imageHeight, MapUtil.warningImageUrl)
            mBind.ivMap.loadCornerImage(mapImage)
            // The click handler reads longitude and latitude when it runs, which is after they
            // have been set above, and sends them as a two-element list.
            mBind.ivMap.setOnClickListener {
                val lnglatList = arrayListOf<Double>().apply {
                    add(longitude)
                    add(latitude)
                }
                onClickListener?.onViewClick(res, lnglatList)
            }
        }
        bottomSheetDialog.show()
    }

    /**
     * Returns this so the call can be chained right after the constructor.
     */
    fun setOnClickListener(onClickListener: OnWarnPositionPopUtilsClickListener): WarnPositionPopUtils {
        this.onClickListener = onClickListener
        return this
    }

    private fun clearData() {
    }

    /**
     * Goes through the dialog's dismiss listener, so onDismissIt is called.
     */
    fun dismissScanResultPopUtils() {
        bottomSheetDialog.dismiss()
    }

    /**
     * Callbacks the owner supplies through setOnClickListener. Both are optional at runtime, since
     * every call is made with a null-safe call.
     */
    interface OnWarnPositionPopUtilsClickListener {


        fun onDismissIt()
        /**
         * location is the shown location text or null. lnglat always holds longitude then
         * latitude, possibly 0.0 and 0.0 when no position was found.
         */
        fun onViewClick(location: String?, lnglat: ArrayList<Double>)
    }
}
