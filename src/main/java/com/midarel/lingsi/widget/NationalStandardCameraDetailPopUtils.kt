/*
 * Shows a camera's details in a bottom-sheet dialog, filled from a CameraPopModel: the national
 * standard ID and serial number with copy buttons, the manufacturer, cloud support, period,
 * detector area, project rows and a static map image. The constructor inflates the layout once and
 * routes close and setting taps to an optional listener. show() registers a show listener, so the
 * views are bound from the model as the sheet appears. updateData can also refresh a sheet that is
 * already open. onDestroy drops the listener and then cancels the dialog.
 */
package com.midarel.lingsi.widget

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.midarel.common.base.BaseApplication
import com.midarel.common.helper.PermissionHelper
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.utils.DpUtils
import com.midarel.common.utils.MapUtil
import com.midarel.common.utils.ScreenUtils
import com.midarel.common.utils.ToastHelper
import com.midarel.common.utils.gone
import com.midarel.common.utils.increaseClickArea
import com.midarel.common.utils.loadCornerImage
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.widgets.pop.FixHeightBottomSheetDialog
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.PopNationalStandardCameraDetailBinding
import com.midarel.lingsi.model.CameraPopModel

/**
 * Holds the Activity for inflating the layout, reaching the clipboard service, loading strings and
 * measuring the screen.
 */
class NationalStandardCameraDetailPopUtils(private val mActivity: Activity) {
    private val bottomSheetDialog: FixHeightBottomSheetDialog
    private val mBind: PopNationalStandardCameraDetailBinding

    init {
        val contentView = View.inflate(mActivity, R.layout.pop_national_standard_camera_detail, null)
        mBind = PopNationalStandardCameraDetailBinding.bind(contentView)
        bottomSheetDialog = FixHeightBottomSheetDialog(mActivity)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        bottomSheetDialog.setCancelable(true)
        // Android's cancel also dismisses the dialog, so one cancel can reach onDismiss through
        // both of these listeners.
        bottomSheetDialog.setOnDismissListener {
            onClickListener?.onDismiss()
        }
        bottomSheetDialog.setOnCancelListener {
            onClickListener?.onDismiss()
        }
        bottomSheetDialog.setContentView(mBind.root)
        mBind.ivPullClose.setOnClickListener {
            dismissPopUtils()
        }
        mBind.tvCameraSetting.setOnClickListener {
            onClickListener?.onClickDeployInfoSetting()
        }
        // Widens the touch area around the small copy icons so they are easier to tap.
        mBind.ivCopyNationalStandardId.increaseClickArea(50, 50, 50, 50)
        mBind.ivCopySn.increaseClickArea(50, 50, 50, 50)

        // Keeps the map at a 343:168 ratio to the screen width minus 32dp; at 1080px wide with
        // 32dp = 96px, that gives 984 * 168 / 343 = 481px after integer division.
        mBind.ivMap.layoutParams.height = (ScreenUtils.getScreenWidth(mActivity) - DpUtils.dp2px(mActivity, 32)) * 168 / 343
    }


    /**
     * The lambdas set up in init read this field only when they run, so a listener set later
     * through setOnClickListener still receives their callbacks.
     */
    private var onClickListener: OnPopUtilsClickListener? = null

    /**
     * The listener is cleared first, so the dismiss and cancel callbacks fired by cancel() do not
     * reach it.
     */
    fun onDestroy() {
        onClickListener = null
        bottomSheetDialog.cancel()
    }

    fun show(cameraPopModel: CameraPopModel) {
        // Each call replaces the previous show listener, so the sheet is bound from the model of
        // the latest call.
        bottomSheetDialog.setOnShowListener {
            updateData(cameraPopModel)
        }
        bottomSheetDialog.show()
    }

    fun updateData(cameraPopModel: CameraPopModel?) {
        // A null model leaves whatever the views already show.
        if (cameraPopModel == null) return
        // The settings entry appears only with device-modify permission and outside the
        // multi-level view.
        visibleOrGone(mBind.tvCameraSetting, PermissionHelper.getPermission().deviceModify && !PreferenceManager.isMultiLevelView())
        visibleOrGone(mBind.groupNationalStandardId,!cameraPopModel.deviceID.isNullOrBlank())
        visibleOrGone(mBind.groupDeviceSn,!cameraPopModel.sn.isNullOrBlank())
        visibleOrGone(mBind.groupManufacturer,!cameraPopModel.manufacturerName.isNullOrBlank())
        visibleOrGone(mBind.groupOrderPeroid,cameraPopModel.period > 0)
        visibleOrGone(mBind.groupDectorArea,cameraPopModel.dectorArea > 0)
        // The device-type row stays hidden even though its text is set below.
        gone(mBind.groupDeviceType)
        mBind.tvDeviceType.text = cameraPopModel.nationDeviceType
        cameraPopModel.deviceID?.let { deviceID->
            mBind.tvNationalStandardId.text = deviceID
            // The click lambda keeps the deviceID it was given and copies it as plain text.
            mBind.ivCopyNationalStandardId.setOnClickListener {
                val manager = mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData: ClipData = ClipData.newPlainText("Label", deviceID)
                manager.setPrimaryClip(clipData)
                ToastHelper.shortMsg(mActivity.getString(R.string.text_copy_success))
            }
        }

        if (!cameraPopModel.sn.isNullOrBlank()) {
            mBind.tvDeviceSn.text = cameraPopModel.sn
            mBind.ivCopySn.setOnClickListener {
                val manager = mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData: ClipData = ClipData.newPlainText("Label", cameraPopModel.sn)
                manager.setPrimaryClip(clipData)
                ToastHelper.shortMsg(mActivity.getString(R.string.text_copy_success))
            }
        }
        // The project rows appear only in the multi-level view, and only when the merchant field
        // is not blank.
        visibleOrGone(mBind.groupProject, PreferenceManager.isMultiLevelView() && !cameraPopModel.merchant?.name.isNullOrBlank())
        visibleOrGone(mBind.groupProjectOwner, PreferenceManager.isMultiLevelView() && !cameraPopModel.merchant?.belongTo.isNullOrBlank())
        mBind.tvProject.text = cameraPopModel.merchant?.name
        mBind.tvProjectOwner.text = cameraPopModel.merchant?.belongTo

        mBind.tvManufacturer.text = cameraPopModel.manufacturerName
        mBind.tvCloudName.text = if (cameraPopModel.cloudSupport) "支持" else "不支持"
        // The numbers get a unit suffix, so a period of 30 shows as "30秒".
        mBind.tvOrderPeroid.text = String.format("%s秒",cameraPopModel.period.toString())
        mBind.tvDectorArea.text = String.format("%s米",cameraPopModel.dectorArea.toString())

        //load map img
        var deviceLat = 0.0
        var deviceLon = 0.0
        val width: Int = ScreenUtils.getScreenWidth(mActivity) - DpUtils.dp2px(mActivity, 32)
        val height = width * 168 / 343

        // The coordinates are used only when exactly two values are present, read as longitude
        // first and latitude second.
        if ( cameraPopModel.lnglat!=null && cameraPopModel.lnglat?.isNotEmpty() == true && cameraPopModel.lnglat?.size == 2) {
            deviceLon = cameraPopModel.lnglat?.get(0) ?: 0.0
            deviceLat = cameraPopModel.lnglat?.get(1) ?: 0.0
        } else {
            // fall back to the last known location of the app's location client
            val application = mActivity.application as BaseApplication
            // With no location client or no last fix, both coordinates stay at 0.0.
            if ((application.mLocationClient != null &&
                            application.mLocationClient.lastKnownLocation != null )) {
                val lastKnownLocation = application.mLocationClient.lastKnownLocation
                //经度
                deviceLon = lastKnownLocation.longitude
                //纬度
                deviceLat = lastKnownLocation.latitude
            }
        }

        // The image is requested at the same pixel size the map view is given.
        val imgUrl = MapUtil.getMapImage(deviceLon, deviceLat, width, height, MapUtil.normalImageUrl)
        mBind.ivMap.layoutParams.height = (ScreenUtils.getScreenWidth(mActivity) - DpUtils.dp2px(mActivity, 32)) * 168 / 343
        mBind.ivMap.loadCornerImage(imgUrl)

        // A null location shows as empty text.
        if (cameraPopModel.location != null) {
            mBind.tvDeviceDepoloyPosition.text = cameraPopModel.location
        } else {
            mBind.tvDeviceDepoloyPosition.text = ""
        }
        // Both taps pass on the model's own location and lnglat, not the fallback coordinates used
        // for the map.
        mBind.tvDeviceDepoloyPosition.setOnClickListener {
            onClickListener?.onClickPosition(cameraPopModel.location, cameraPopModel.lnglat)
        }
        mBind.ivMap.setOnClickListener {
            onClickListener?.onClickPosition(cameraPopModel.location, cameraPopModel.lnglat)
        }
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    fun setOnClickListener(onClickListener: OnPopUtilsClickListener): NationalStandardCameraDetailPopUtils {
        this.onClickListener = onClickListener
        return this
    }


    val isShowing: Boolean
        get() = bottomSheetDialog.isShowing

    fun dismissPopUtils() {
        bottomSheetDialog.dismiss()
    }

    /**
     * Callbacks for the settings tap, the sheet closing and a tap on the position or the map.
     */
    interface OnPopUtilsClickListener {
        fun onClickDeployInfoSetting()
        fun onDismiss()
        fun onClickPosition(location: String?, lnglat: ArrayList<Double>?)
    }

}
