/*
 * Backs the personal profile screen: it loads collection counts, user and merchant info and the
 * admin data-authority flag from the server and pushes them into the view, lets the user rename
 * themselves through an input popup, replaces the avatar by camera or gallery upload, and opens
 * the related screens. initData must run before any other call, because the popup and every Intent
 * use mActivity. Server profile data is written to PreferenceManager first and the view is then
 * filled from that cache. This makes the stored user info the state shared by requestData, the
 * rename flow and the avatar flow.
 */
package com.midarel.lingsi.ui.presenter

import android.Manifest
import android.content.Intent
import android.net.Uri

import androidx.appcompat.app.AppCompatActivity

import com.qingmei2.rximagepicker.core.RxImagePicker
import com.qingmei2.rximagepicker.entity.Result
import com.midarel.common.base.BasePresenter
import com.midarel.common.constant.PathConst
import com.midarel.common.helper.DevicePermissionHelper
import com.midarel.common.helper.PermissionHelper
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.imagepicker.ui.ImagePreviewDelActivity
import com.midarel.common.model.ImageItem
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.AdminDataAuthData
import com.midarel.common.server.bean.CollectStatisticInfo
import com.midarel.common.server.bean.UserMerchantRsp
import com.midarel.common.server.response.HttpResult
import com.midarel.common.ui_common.ui_h5.CommonH5Activity
import com.midarel.common.utils.FileUtil
import com.midarel.common.utils.RegexUtils
import com.midarel.common.utils.StringUtils
import com.midarel.common.utils.fillIntentArguments
import com.midarel.lingsi.ui.activity.CaptureCollectActivity
import com.midarel.lingsi.ui.activity.CollectionActivity
import com.midarel.lingsi.ui.activity.MyApproveActivity
import com.midarel.lingsi.ui.activity.MySettingActivity
import com.midarel.lingsi.ui.activity.WorkOrderSearchListActivity
import com.midarel.lingsi.ui.imainviews.IMyFragmentView
import com.midarel.lingsi.widget.DefaultInputSnPopUtils
import com.yanzhenjie.permission.runtime.Permission

import java.io.File
import java.io.Serializable

class MyFragmentPresenter : BasePresenter<IMyFragmentView>() {
    /**
     * Set only in initData. Reading it before that throws, so every navigation method and the
     * popup depend on initData having run.
     */
    private lateinit var mActivity: AppCompatActivity
    /**
     * The popup is built on first access, which can be the first doChangeName or onDestroy. Its
     * confirm listener sends the entered text to the server as the new nickname.
     */
    val defaultInputSnPopUtils: DefaultInputSnPopUtils by lazy {
        DefaultInputSnPopUtils(mActivity)
            .setTitle("修改姓名").setInputHint("请输入姓名")
            .setOnSNResultListener(object : DefaultInputSnPopUtils.OnConfirmResultListener {
                override fun doConfirmResult(result: String) {
                    // When the view is detached, confirming does nothing and the popup stays open.
                    if (isAttachedView) {
                        view.showProgressDialog()
                        // changeLogName is also used by handlePhoto with the arguments swapped.
                        // Here only the second (name) slot is filled.
                        RetrofitServiceHelper.getInstance()
                            .changeLogName(null, result)
                            .subscribe(object :
                                CityObserver<HttpResult<Any>>(this@MyFragmentPresenter) {
                                override fun onCompleted(t: HttpResult<Any>?) {
                                    view.dismissProgressDialog()
                                    defaultInputSnPopUtils.dismissScanInputSnPopUtils()
                                    view.toastShort("昵称修改成功")
                                    // The cached user info is updated so later reads, such as
                                    // doChangeName's prefill, see the new nickname. With no cached
                                    // user, only the on-screen name changes.
                                    val userInfo = PreferenceManager.getUserInfo()
                                    userInfo?.let {
                                        it.nickname = result
                                        PreferenceManager.saveUserInfo(it)
                                    }
                                    view.setName(result)
                                }

                                // The popup is not dismissed on failure, so the user can edit and
                                // confirm again.
                                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                                    view.toastShort(errorMsg)
                                    view.dismissProgressDialog()
                                }
                            })
                    }
                }

                override fun onDismissIt() {
                    defaultInputSnPopUtils.dismissScanInputSnPopUtils()
                }
            })
    }

    override fun initData(activity: AppCompatActivity?) {
        mActivity = activity!!
    }

    fun doChangeName() {
        defaultInputSnPopUtils.show(PreferenceManager.getUserInfo()?.nickname)
    }

    /**
     * Issues three independent requests whose callbacks may arrive in any order. Each one updates
     * a separate part of the view, and all errors are ignored silently, leaving the old values on
     * screen.
     */
    fun requestData() {
        RetrofitServiceHelper.getInstance().collectionStatistic
            .subscribe(object : CityObserver<HttpResult<CollectStatisticInfo>>(this) {
                override fun onCompleted(t: HttpResult<CollectStatisticInfo>?) {
                    // A null body or data leaves the three counters unchanged. Each count is
                    // formatted by StringUtils.getCountStringValue before display.
                    t?.data?.let {
                        view.setCollectCount(
                            StringUtils.getCountStringValue(it.totalCaptureCount),
                            StringUtils.getCountStringValue(it.videoScreenShotCount),
                            StringUtils.getCountStringValue(it.eventCount)
                        )
                    }
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                }
            })

        RetrofitServiceHelper.getInstance()
            .userMerchantInfo
            .compose(applySchedulers())
            .subscribe(object : CityObserver<HttpResult<UserMerchantRsp>>(this) {
                override fun onCompleted(t: HttpResult<UserMerchantRsp>?) {
                    // Refreshes every cached profile section from the response. A missing
                    // serviceTel removes any previously stored service info instead of keeping a
                    // stale number.
                    t?.data?.let {
                        PreferenceManager.saveAdminIdentity(it.admin)
                        PermissionHelper.savePermission(it.permissionCodes)
                        PreferenceManager.saveMerchantInfo(it.merchant)
                        PreferenceManager.saveUserInfo(it.user)
                        it.serviceTel?.let { service ->
                            PreferenceManager.saveServiceInfo(service)
                        } ?: PreferenceManager.removeServiceInfo()
                    }
                    // The view is filled from the cache rather than from the response. If data was
                    // null, the previously stored user is still shown.
                    PreferenceManager.getUserInfo()?.let {
                        view.loadLogo(it.avatar)
                        view.setMobile(RegexUtils.handleMobileSpecialPhoneStyle(it.mobile))
                        view.setName(it.nickname)
                    }
                    // Relies on the permission codes saved just above, or on the older stored
                    // codes when the response had no data.
                    view.setWorkOrderVisible(PermissionHelper.getPermission().ticketAppView)
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                }
            })

        RetrofitServiceHelper.getInstance().adminDataAuthSetting
            .subscribe(object : CityObserver<HttpResult<AdminDataAuthData>>(this) {
                override fun onCompleted(t: HttpResult<AdminDataAuthData>?) {
                    t?.data?.let {
                        view.setMyApproveVisibility(it.isAuthAdmin)
                    }
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                }
            })
    }

    /**
     * Touching the lazy popup here creates it if it was never shown.
     */
    override fun onDestroy() {
        defaultInputSnPopUtils.onDestroy()
    }

    fun goCollectFace() {
        val intent = Intent(mActivity, CaptureCollectActivity::class.java)
        startAC(mActivity, intent)
    }

    fun goCollectShot() {
        val intent = Intent(mActivity, CollectionActivity::class.java)
        // The same CollectionActivity serves both lists; the "extra_collection_type" extra ("shot"
        // or "alarm") selects which one.
        intent.putExtra("extra_collection_type", "shot")
        startAC(mActivity, intent)
    }

    fun goCollectAlarm() {
        val intent = Intent(mActivity, CollectionActivity::class.java)
        intent.putExtra("extra_collection_type", "alarm")
        startAC(mActivity, intent)
    }

    fun goSetting() {
        val intent = Intent(mActivity, MySettingActivity::class.java)
        startAC(mActivity, intent)
    }

    // position: 0 previews the current avatar, 1 takes a photo, 2 picks from the gallery
    fun changeHeader(position: Int) {
        // Any position other than 0, 1 or 2 does nothing.
        when (position) {
            // Falls through to the "image missing or expired" toast when there is no cached user,
            // the avatar is null, or the avatar is an empty string.
            0 -> {
                PreferenceManager.getUserInfo()?.let { userInfo ->
                    userInfo.avatar?.let { bigPhotoUrl ->
                        if (bigPhotoUrl.isNotEmpty()) {
                            val previewImageItems: MutableList<ImageItem> =
                                ArrayList()
                            val imageItem = ImageItem()
                            imageItem.isRecord = false
                            // The item is marked as a remote URL, so the preview loads it from the
                            // network rather than from a local path.
                            imageItem.fromUrl = true
                            imageItem.path = bigPhotoUrl
                            previewImageItems.add(imageItem)
                            val intent =
                                Intent(mActivity, ImagePreviewDelActivity::class.java)
                            intent.putExtra(
                                "extra_image_items",
                                previewImageItems as Serializable
                            )
                            // The position is always 0 in this branch, so the preview opens on the
                            // single avatar item.
                            intent.putExtra(
                                "selected_image_position",
                                position
                            )
                            intent.putExtra("extra_from_items", true)
                            intent.putExtra("extra_just_display_pic", true)
                            startAC(mActivity, intent)
                            // The return skips the toast below, which is reached only when no
                            // preview was started.
                            return
                        }
                    }
                }
                view.toastShort("图片不存在或已过期")
            }
            1 -> {
                // Requests camera plus read and write storage permissions. The camera opens only
                // inside the granted callback.
                DevicePermissionHelper(mActivity).requestPermissions(
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ), {
                        RxImagePicker.create().openCamera(mActivity)
                            .subscribe(object : CityObserver<Result>(this) {
                                override fun onCompleted(t: Result?) {
                                    // A null result or null uri is ignored quietly, and no
                                    // progress dialog has been shown yet at that point.
                                    t?.run { uri?.run { handlePhoto(this) } }
                                }

                                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                                    view.toastShort("调用摄像机失败，请稍后尝试")
                                }

                            })
                    })
            }
            2 -> {
                // Only the storage permission group is needed to pick from the gallery.
                DevicePermissionHelper(mActivity).requestPermissions(Permission.Group.STORAGE, {
                    RxImagePicker.create().openGallery(mActivity)
                        .subscribe(object : CityObserver<Result>(this) {
                            override fun onCompleted(t: Result?) {
                                t?.run { uri?.run { handlePhoto(this) } }
                            }

                            override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                                view.toastShort("打开图片失败，请稍后再试")
                            }
                        })
                })
            }
        }
    }

    /**
     * Resolves the content uri to a file path, uploads it under the "avatar" type, then chains a
     * second request that sets the uploaded origin URL as the profile avatar. The progress dialog
     * shown first is closed in both callbacks.
     */
    fun handlePhoto(uri: Uri) {
        view.showProgressDialog()
        // Captured by the flatMap so onCompleted can cache and display the same URL. It stays
        // empty until the upload returns an origin.
        var urlStr = ""
        val file = FileUtil.getImagePathFromURI(mActivity, uri)
        RetrofitServiceHelper.getInstance().doUploadImg("avatar", File(file))
            .flatMap { t ->
                t.data?.let { data ->
                    data.origin?.let {
                        // Example: if the upload response has data.origin set to some URL U, then
                        // U is sent to changeLogName and later stored as the avatar.
                        urlStr = it
                        return@flatMap RetrofitServiceHelper.getInstance()
                            .changeLogName(urlStr, null)
                    }
                }
                null
            }
            .compose(applySchedulers())
            .subscribe(object : CityObserver<HttpResult<Any>>(this) {
                override fun onCompleted(t: HttpResult<Any>?) {
                    view.dismissProgressDialog()
                    view.toastShort("头像更换成功")
                    val userInfo = PreferenceManager.getUserInfo()
                    // The avatar is cached locally only after the second request succeeds.
                    userInfo?.apply {
                        avatar = urlStr
                        PreferenceManager.saveUserInfo(this)
                    }
                    view.loadLogo(urlStr)
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    view.dismissProgressDialog()
                    view.toastShort(errorMsg)
                }

            })
    }

    fun goHelp() {
        val intent = Intent(mActivity, CommonH5Activity::class.java)
        // The help screen is a generic web page screen that takes its URL and title from these
        // extras.
        intent.putExtra("extra_url", PathConst.linsHelpUrl)
        intent.putExtra("extra_title", "帮助中心")
        startAC(mActivity, intent)
    }

    fun goOrder() {
        val intent = Intent(mActivity, WorkOrderSearchListActivity::class.java)
        startAC(mActivity, intent)
    }

    fun toMyApprove() {
        val intent = Intent(mActivity,MyApproveActivity::class.java)
        intent.fillIntentArguments(emptyArray())
        startAC(mActivity, intent)
    }
}
