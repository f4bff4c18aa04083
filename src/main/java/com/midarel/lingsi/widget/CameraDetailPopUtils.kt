/*
 * Builds a bottom-sheet dialog that shows one camera's details and sends the user's taps back to a
 * host listener. The constructor inflates the layout once, sets up the tag flow, the contact list,
 * the image strip and the map height, and wires the fixed buttons. The host attaches a listener
 * with setOnClickListener, then calls show, which binds the CameraPopModel through updateData only
 * once the sheet is on screen. Handlers that depend on the model (copy, contact expand and
 * collapse, map and position) are rebound on every updateData call. Contact rows open a reused
 * confirm dialog that dials the number, and onDestroy detaches the listener and cancels the sheet.
 */
package com.midarel.lingsi.widget

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.midarel.common.analyzer.SpaceNamesAnalyzer
import com.midarel.common.base.BaseApplication
import com.midarel.common.helper.PermissionHelper
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.model.DeviceTypeChoseModel
import com.midarel.common.server.bean.MediaData
import com.midarel.common.utils.AppUtils
import com.midarel.common.utils.DpUtils
import com.midarel.common.utils.MapUtil
import com.midarel.common.utils.ScreenUtils
import com.midarel.common.utils.ToastHelper
import com.midarel.common.utils.increaseClickArea
import com.midarel.common.utils.loadCornerImage
import com.midarel.common.utils.gone
import com.midarel.common.utils.visible
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.utils.setTagUiStyle
import com.midarel.common.utils.toDrawable
import com.midarel.common.widgets.ConfirmDialogUtils
import com.midarel.common.widgets.pop.FixHeightBottomSheetDialog
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.DeviceContactListAdapter
import com.midarel.lingsi.adapter.ImageListAdapter
import com.midarel.lingsi.databinding.PopCameraDetailBinding
import com.midarel.lingsi.model.CameraPopModel

class CameraDetailPopUtils(private val mActivity: Activity) {
    /**
     * Callbacks the host implements. Every call goes through the nullable onClickListener, so taps
     * made before setOnClickListener or after onDestroy are ignored.
     */
    interface OnPopUtilsClickListener {
        fun onClickDeployInfoSetting()
        fun onClickDeployPicsModify()
        fun onClickPosition(location: String?, lnglat: ArrayList<Double>)
        fun onClickSetting()
        fun onDismiss()
        fun onClickImage(position: Int, dataList: ArrayList<MediaData>)
    }

    private lateinit var bottomSheetDialog: FixHeightBottomSheetDialog
    private lateinit var mBind: PopCameraDetailBinding
    private val mList = ArrayList<DeviceTypeChoseModel>()
    private lateinit var confirmDialogUtils: ConfirmDialogUtils
    private lateinit var deviceContactListAdapter: DeviceContactListAdapter
    private lateinit var imageListAdapter: ImageListAdapter
    private var onClickListener: OnPopUtilsClickListener? = null

    init {
        val inflate = View.inflate(mActivity, R.layout.pop_camera_detail, null)
        mBind = PopCameraDetailBinding.bind(inflate)
        bottomSheetDialog = FixHeightBottomSheetDialog(mActivity)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        bottomSheetDialog.setCancelable(true)
        // Both dismiss and cancel report onDismiss. A Dialog cancel, from the back key or an
        // outside touch, also dismisses the dialog, so a host may get onDismiss twice for one
        // close.
        bottomSheetDialog.setOnDismissListener {
            onClickListener?.onDismiss()
        }
        bottomSheetDialog.setOnCancelListener {
            onClickListener?.onDismiss()
        }
        bottomSheetDialog.setContentView(mBind.root)
        confirmDialogUtils = ConfirmDialogUtils(mActivity)
        mBind.tvCameraSetting.setOnClickListener {
            onClickListener?.onClickSetting()
        }
        mBind.llEdit.setOnClickListener {
            onClickListener?.onClickDeployInfoSetting()
        }

        mBind.llEditPics.setOnClickListener {
            onClickListener?.onClickDeployPicsModify()
        }
        mBind.ivPullClose.setOnClickListener {
            dismissPopUtils()
        }
        // Only the copy icon's touch area is set here. Its click action is set per model in
        // updateData, because it copies that model's serial number.
        mBind.ivCopy.increaseClickArea(50, 50, 50, 50)
        // The tag layout is set up once as read-only, wrapping to new rows, with a divider between
        // tags. updateData then only swaps its data.
        mBind.flvDeviceTags.Builder().setTagUiStyle().setEditable(false).build().also {
            it.setFlexWrap(FlexWrap.WRAP)
            it.setShowDivider(FlexboxLayout.SHOW_DIVIDER_MIDDLE)
            it.setDividerDrawable(R.drawable.divider_6.toDrawable())
        }
        deviceContactListAdapter = DeviceContactListAdapter()
        mBind.rvDeviceContacts.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
        mBind.rvDeviceContacts.adapter = deviceContactListAdapter

        // A contact row tap never dials directly; doCallContact first asks for confirmation.
        deviceContactListAdapter.setOnItemClickListener { _, contactModel ->
            doCallContact(contactModel.contact)
        }
        mBind.tvContactMore.increaseClickArea(50, 50, 50, 50)
        mBind.tvContactMoreClose.increaseClickArea(50, 50, 50, 50)

        imageListAdapter = ImageListAdapter()
        mBind.rvDeployImage.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
        mBind.rvDeployImage.adapter = imageListAdapter
        // The host gets the adapter's current list together with the tapped index, so the index
        // matches that list.
        imageListAdapter.setOnItemClickListener { index, _ ->
            onClickListener?.onClickImage(index, imageListAdapter.getData())
        }
        mBind.ivMap.run {
            // The map height keeps a 343:168 ratio to the screen width minus 32dp of margin. With
            // a 1080px screen at density 3, the margin is 96px, so the width is 984 and the height
            // is 984*168/343 = 481 in integer math.
            layoutParams.height = (ScreenUtils.getScreenWidth(mActivity) - DpUtils.dp2px(mActivity, 32)) * 168 / 343
        }
    }

    /**
     * After this call the listener is null, so a later onDismiss from the cancel has nowhere to
     * go.
     */
    fun onDestroy() {
        onClickListener = null
        mList.clear()
        bottomSheetDialog.cancel()
    }

    fun show(cameraPopModel: CameraPopModel) {
        // The show listener is replaced on each call, so only the latest model is bound. Binding
        // starts once the dialog has been displayed, not before show returns.
        bottomSheetDialog.setOnShowListener {
            updateData(cameraPopModel)
        }
        bottomSheetDialog.show()
    }

    /**
     * Returns this so it can be chained with the constructor before show.
     */
    fun setOnClickListener(onClickListener: OnPopUtilsClickListener): CameraDetailPopUtils {
        this.onClickListener = onClickListener
        return this
    }

    val isShowing: Boolean
        get() = bottomSheetDialog.isShowing

    fun dismissPopUtils() {
        bottomSheetDialog.dismiss()
    }

    /**
     * A null model skips all binding, and the views keep whatever the previous model set.
     */
    fun updateData(cameraPopModel: CameraPopModel?) {
        cameraPopModel?.run {
//            设置按钮显隐
            val showSetting =
                PermissionHelper.getPermission().deviceModify && !PreferenceManager.isMultiLevelView
            mBind.tvCameraSetting.visibleOrGone(showSetting)
            mBind.llEdit.visibleOrGone(showSetting)
            mBind.llEditPics.visibleOrGone(showSetting)
//            设备编号
            val sn = sn
            // The copy handler captures this local sn. When sn is null the handler is removed, so
            // an earlier device's serial can't be copied.
            if (sn != null) {
                mBind.tvDeviceSn.text = sn
                mBind.ivCopy.setOnClickListener {
                    val clipboard = mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("Label", sn)
                    clipboard.setPrimaryClip(clip)
                    ToastHelper.shortMsg(mActivity.getString(R.string.text_copy_success))
                }
            } else {
                mBind.tvDeviceSn.text = ""
                mBind.ivCopy.setOnClickListener(null)
            }
//            设备标签
            mBind.groupTags.visibleOrGone(!tagList.isNullOrEmpty())
            // An empty list is passed on purpose, so tags from a previously shown device are
            // cleared.
            if (tagList.isNullOrEmpty()) {
                mBind.flvDeviceTags.updateData(ArrayList())
            } else {
                mBind.flvDeviceTags.updateData(tagList)
            }

//            设备所属项目
            mBind.groupProject.visibleOrGone(if (PreferenceManager.isMultiLevelView) {
                !merchant?.name.isNullOrBlank()
            } else {
                false
            })
            mBind.groupProjectOwner.visibleOrGone(if (PreferenceManager.isMultiLevelView) {
                !merchant?.belongTo.isNullOrBlank()
            } else {
                false
            })
            // The text is set even when the row is hidden, so a null merchant clears it.
            mBind.tvProject.text = merchant?.name
            mBind.tvProjectOwner.text = merchant?.belongTo

//            设备所属地点
            mBind.groupPlace.visibleOrGone(!spaces.isNullOrEmpty())
            val spaceNameStr = SpaceNamesAnalyzer.getInstance().getSpaceNameStr(spaces)
            mBind.tvDevicePlace.text = spaceNameStr
//            设备联系人
            mBind.groupContacts.visibleOrGone(!contacts.isNullOrEmpty())
            // At most two contacts are listed at first. With 5 contacts, the first two show and
            // the "more" control appears. With an empty list, the adapter keeps its old rows but
            // the whole group is hidden.
            if (!contacts.isNullOrEmpty()) {
                if (contacts.size > 2) {
                    deviceContactListAdapter.updateAdapterDataList(contacts.subList(0, 2))
                    mBind.tvContactMore.visible()
                    mBind.tvContactMoreClose.gone()
                } else {
                    deviceContactListAdapter.updateAdapterDataList(contacts)
                    mBind.tvContactMore.gone()
                    mBind.tvContactMoreClose.gone()
                }
            }
            // Expand and collapse are rebound on every call to capture this model's contacts.
            // Expand lists them all and swaps the control to "close", and collapse goes back to
            // the first two.
            mBind.tvContactMore.setOnClickListener {
                deviceContactListAdapter.updateAdapterDataList(contacts)
                mBind.tvContactMore.gone()
                mBind.tvContactMoreClose.visible()
            }
            mBind.tvContactMoreClose.setOnClickListener {
                deviceContactListAdapter.updateAdapterDataList(contacts!!.subList(0, 2))
                mBind.tvContactMore.visible()
                mBind.tvContactMoreClose.gone()
            }
//            Ip地址
            mBind.groupIp.visibleOrGone(!ip.isNullOrEmpty())
            // A null IP clears the text. An empty IP also hides the row because of the check
            // above.
            ip?.let {
                mBind.tvDeviceIp.text = it
            } ?: let {
                mBind.tvDeviceIp.text = ""
            }
            mBind.groupSdcard.visibleOrGone(!sdState.isNullOrEmpty())
//            SD状态
            sdState?.let {
                mBind.tvSdState.text = it
            } ?: let {
                mBind.tvSdState.text = ""
            }
            mBind.groupFirmwareVersion.visibleOrGone(!firmwareVersion.isNullOrEmpty())
//            固件版本
            firmwareVersion?.let {
                mBind.tvFirmwareVersion.text = it
            } ?: let {
                mBind.tvFirmwareVersion.text = ""
            }
//            网络类型
            netType?.let {
                mBind.tvNetType.text = it
            } ?: let {
                mBind.tvNetType.text = ""
            }

//            设备部署图片
            if (!deployImageList.isNullOrEmpty()) {
                imageListAdapter.updateAdapterDataList(deployImageList)
            } else {
                imageListAdapter.updateAdapterDataList(ArrayList())
            }
//            设备部署位置
            val screenWidth = ScreenUtils.getScreenWidth(mActivity) - DpUtils.dp2px(mActivity, 32)
            val imageHeight = screenWidth * 168 / 343
            var lng = 0.0
            var lat = 0.0
            // lnglat is read as [longitude, latitude]. When it is not exactly two values, the
            // application's last known location is used. If there is none, both coordinates stay
            // 0.0.
            if (!lnglat.isNullOrEmpty() && lnglat.size == 2) {
                lng = lnglat[0]
                lat = lnglat[1]
            } else {
                val baseApplication = mActivity.application as BaseApplication
                baseApplication.mLocationClient?.run {
                    lastKnownLocation?.run {
                        lat = latitude
                        lng = longitude
                    }
                }
            }
            // Any fallback coordinates are used only for this image.
            val mapImage = MapUtil.getMapImage(lng, lat, screenWidth, imageHeight, MapUtil.normalImageUrl)
            mBind.ivMap.loadCornerImage(
                mapImage
            )


            location?.let {
                mBind.tvDeviceDepoloyPosition.text = it
            } ?: let {
                mBind.tvDeviceDepoloyPosition.text = ""
            }

            // The text and the map both send the model's own location and lnglat, not the fallback
            // coordinates used for the image.
            mBind.tvDeviceDepoloyPosition.setOnClickListener {
                onClickListener?.onClickPosition(location, lnglat)
            }
            mBind.ivMap.setOnClickListener {
                onClickListener?.onClickPosition(location, lnglat)
            }
        }
    }


    /**
     * An empty phone does nothing. The shared confirm dialog is set up again on every call, so the
     * title and listener always match the tapped number.
     */
    private fun doCallContact(phone: String) {
        if (!TextUtils.isEmpty(phone)) {
            confirmDialogUtils.setLogoImageResource(R.drawable.icon_vector_service_call)
                .setTitleTextSize(24f)
                .setCancelText(mActivity.getString(R.string.cancel))
                .setConfirmText(mActivity.getString(R.string.text_call_now))
                .setTitle(phone)
                .setMessageVisible(false)
                .setClickListener(object : ConfirmDialogUtils.DialogClickListener {
                    // The dialog is closed before the call starts.
                    override fun onConfirmClick() {
                        confirmDialogUtils.dismiss()
                        AppUtils.diallPhoneNow(phone, mActivity)
                    }

                    override fun onCancelClick() {
                        confirmDialogUtils.dismiss()
                    }
                })
                .show()
        }
    }
}
