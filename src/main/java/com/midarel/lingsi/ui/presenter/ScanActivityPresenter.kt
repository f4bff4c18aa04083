/*
 * Turns a scanned, typed or photographed code into a device lookup and, from the server's answer,
 * opens a detail screen or a deployment guide, or shows an error. initData must run before
 * anything else, since it sets mActivity and scanResultPopUtils, which every other method and both
 * lazy pop-ups rely on. Scanned text goes through handleScanSuccessResult, which splits it into sn
 * and id, calls doDeployCheck, then either starts a screen and finishes the activity or shows a
 * dialog whose dismissal restarts the scanner. doOpenPhoto decodes a gallery image off the main
 * thread and feeds the text into that same path. The nested observer and listener build the scan
 * result pop-up and react to clicks on it.
 */
package com.midarel.lingsi.ui.presenter

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.GradientDrawable
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.qingmei2.rximagepicker.core.RxImagePicker
import com.qingmei2.rximagepicker.entity.Result
import com.midarel.common.R
import com.midarel.common.analyzer.ConfigStatusAnalyzer
import com.midarel.common.analyzer.SpaceNamesAnalyzer
import com.midarel.common.base.BasePresenter
import com.midarel.common.helper.DevicePermissionHelper
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.manger.ThreadPoolManager
import com.midarel.common.model.ScanResultModel
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.DeployCheckResultBean
import com.midarel.common.server.bean.DeployInfoOrigin
import com.midarel.common.server.bean.DeviceScanResult
import com.midarel.common.server.response.HttpResult
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.DpUtils
import com.midarel.common.utils.FileUtil
import com.midarel.common.utils.LogUtils
import com.midarel.common.widgets.ConfirmDialogUtils
import com.midarel.lingsi.ui.activity.CameraDetailActivity
import com.midarel.lingsi.ui.activity.DeviceDetailActivity
import com.midarel.lingsi.ui.imainviews.IScanActivityView
import com.midarel.lingsi.widget.DefaultInputSnPopUtils
import com.midarel.lingsi.widget.ScanResultPopUtils
import com.yanzhenjie.permission.runtime.Permission

import java.util.Locale

import kotlin.jvm.internal.Ref

class ScanActivityPresenter : BasePresenter<IScanActivityView>() {
    private lateinit var scanResultPopUtils: ScanResultPopUtils
    /**
     * Built on first access, so it needs mActivity from initData. Input is limited to letters and
     * digits, 8 to 40 characters long. Confirmed text takes the normal lookup path with isInput
     * true, and closing the pop-up restarts the scanner only while a view is attached.
     */
    internal val defaultInputSnPopUtils: DefaultInputSnPopUtils by lazy {
        DefaultInputSnPopUtils(mActivity).setIsLetterNumberLimitType().setMaxMinLimit(8, 40)
                .setOnSNResultListener(object : DefaultInputSnPopUtils.OnConfirmResultListener {
                    override fun doConfirmResult(result: String) {
                        handleScanSuccessResult(result, true)
                    }

                    override fun onDismissIt() {
                        if (isAttachedView) {
                            view.startScan()
                        }
                    }
                })
    }
    /**
     * One dialog is shared by the three known lookup error codes, which reset its title, message
     * and confirm text before each show. Closing it in any way restarts the scanner through the
     * dismiss listener, so each error dialog ends with scanning running again.
     */
    internal val dialogUtils: ConfirmDialogUtils by lazy{
        ConfirmDialogUtils(mActivity).setTitleTextSize(20f)
                .setCancelVisible(false).setMessageVisible(true)
                .setOnDismissListener { if (isAttachedView) view.startScan() }
                .setClickListener(object : ConfirmDialogUtils.DialogClickListener{
                    override fun onCancelClick() {
                        dialogUtils.dismiss()
                    }

                    override fun onConfirmClick() {
                        if (isAttachedView) {
                            dialogUtils.dismiss()
                            view.startScan()
                        }
                    }
                })
    }
    /**
     * Set only in initData. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mActivity: AppCompatActivity

    override fun initData(activity: AppCompatActivity?) {
        // A null activity throws a NullPointerException here, before either pop-up exists.
        mActivity = activity!!
        scanResultPopUtils = ScanResultPopUtils(activity).setOnClickListener(ScanResultClickListener(this))
    }

    /**
     * Both lazy properties are touched here, so a pop-up or dialog that was never used is created
     * just to be destroyed.
     */
    override fun onDestroy() {
        defaultInputSnPopUtils.onDestroy()
        scanResultPopUtils.onDestroy()
        dialogUtils.destroy()
    }

    /**
     * Splits on a pipe first, then on a space, otherwise the whole text is the sn. For example,
     * "abc|12" gives sn "abc" and id "12"; "abc 12" gives the same; "a|b c" gives sn "a" and id "b
     * c". A null result leaves both sn and id empty. A separator with nothing before it yields an
     * empty sn.
     */
    fun handleScanSuccessResult(result: String?, isInput: Boolean) {
        var sn: String? = ""
        var id: String? = ""
        result?.let {
            if (it.contains("|")) {
                val idSN = it.split("|")
                sn = idSN[0]
                id = idSN[1]
            } else if (it.contains(" ")){
                val idSN = it.split(" ")
                sn = idSN[0]
                id = idSN[1]
            }else {
                sn = result
            }
        }
        // Locale.ROOT keeps the uppercasing free of device-language rules, so "abc" always becomes
        // "ABC" whatever the phone's locale.
        var tempSN = sn!!.toUpperCase(Locale.ROOT)
        // Scanning stops while the request runs, so no second code starts another lookup.
        if (isAttachedView){
            view.stopScan()
            view.showProgressDialog()
        }
//        查询逻辑
        RetrofitServiceHelper.getInstance()
                .doDeployCheck(tempSN, id)
                .subscribe(object : CityObserver<HttpResult<DeployCheckResultBean>?>(this) {
                    // If either the response or its data is null, only the progress dialog is
                    // dismissed. The scanner then stays stopped and the activity stays open.
                    override fun onCompleted(t: HttpResult<DeployCheckResultBean>?) {
                        t?.let {
                            it.data?.let {
                                when (it.subsystemName) {
                                    "SENSOR" -> {
                                        // A deployed sensor opens its detail screen by sn. An
                                        // undeployed one copies signalQuality into currentSignal
                                        // and goes to the install guide through the route path.
                                        // originPath is set first so the target screen knows which
                                        // flow it came from.
                                        if (it.deployed) {
                                            it.originPath = DeployInfoOrigin.SensorDetail
                                            val intent = Intent(mActivity, DeviceDetailActivity::class.java)
                                            intent.putExtra("extra_device_sn", it.sn)
                                            startAC(mActivity, intent)
                                        } else {
                                            it.currentSignal = it.signalQuality
                                            it.originPath = DeployInfoOrigin.DeploySensor
                                            val bundle = Bundle()
                                            bundle.putSerializable("extra_scan_deploy_result_data_bean", it)
                                            startActivity("/linsDeploy/lins_deploy/ui/activity/DeploySensorInstallGuideActivity", bundle, mActivity)
                                        }
                                    }
                                    "ENTER" -> {
                                        if (it.deployed){
                                            view.toastShort("此设备已部署")
                                        }else {
                                            it.originPath = DeployInfoOrigin.DeployLock
                                            val bundle = Bundle()
                                            bundle.putSerializable("extra_scan_deploy_result_data_bean", it)
                                            startActivity("/linsDeploy/lins_deploy/ui/activity/DeploySensorInstallGuideActivity", bundle, mActivity)
                                        }
                                    }
                                    else -> {
                                        // This branch covers every other subsystem. A deployed
                                        // AIBOX only gets a toast. Any other deployed device opens
                                        // the camera detail screen with both sn and id. Undeployed
                                        // devices go to the same install guide, marked as
                                        // DeployCamera.
                                        if (it.deployed) {
                                            if ("AIBOX" == it.subsystemName){
                                                view.toastShort("此设备已部署")
                                            }else{
                                                it.originPath = DeployInfoOrigin.CameraDetail
                                                val intent = Intent(mActivity, CameraDetailActivity::class.java)
                                                intent.putExtra("extra_device_sn", it.sn)
                                                intent.putExtra("extra_device_id", it.id)
                                                startAC(mActivity, intent)
                                            }
                                        } else {
                                            it.originPath = DeployInfoOrigin.DeployCamera
                                            val bundle = Bundle()
                                            bundle.putSerializable("extra_scan_deploy_result_data_bean", it)
                                            startActivity("/linsDeploy/lins_deploy/ui/activity/DeploySensorInstallGuideActivity", bundle, mActivity)
                                        }
                                    }
                                }
                                // This runs after every branch, toast-only ones included, so any
                                // lookup that returns data closes the scan screen.
                                finishAc(mActivity)
                            }
                        }
                        view.dismissProgressDialog()
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                        view.dismissProgressDialog()
                        // Each of the three codes shows the shared dialog with its own text, and
                        // scanning resumes when that dialog is dismissed. Any other code shows the
                        // server message as a toast and restarts scanning at once, if a view is
                        // attached.
                        when (errorCode) {
                            40003001 -> {
                                dialogUtils.setTitle("设备编号与安全码验证失败").setMessage("请确保设备号和安全码匹配且输入无误")
                                        .setConfirmText("返回检查").show()
                                return
                            }
                            40003002 -> {
                                dialogUtils.setTitle("设备已部署于其他项目").setMessage("如需协助调试，请确认设备归属后切换项目重试")
                                        .setConfirmText("返回重试").show()
                                return
                            }
                            40003003 -> {
                                dialogUtils.setTitle("未找到该设备").setMessage("请确认二维码无误").setConfirmText("返回重试").show()
                                return
                            }
                            else -> {
                                if (isAttachedView) {
                                    view.toastShort(errorMsg)
                                    view.startScan()
                                }
                            }
                        }

                    }
                })
    }

    /**
     * Opens the manual input screen by route with an empty bundle, so no scan state is passed
     * along.
     */
    fun doSNSearch() {
        val bundle = Bundle()
        startActivity("/linsDeploy/lins_deploy/ui/activity/DeployScanInputActivity", bundle, mActivity)
    }

    /**
     * The gallery opens only after storage permission is granted. The chosen file is read and
     * decoded by the HMS scan kit in photo mode on a pool thread, because decoding the bitmap and
     * the barcode is too heavy for the UI thread.
     */
    fun doOpenPhoto() {
        val deviceHelper = DevicePermissionHelper(mActivity)
        deviceHelper.requestPermissions(Permission.Group.STORAGE, {
            RxImagePicker.create()
                    .openGallery(mActivity)
                    .subscribe(object : CityObserver<Result>(this@ScanActivityPresenter) {
                        override fun onCompleted(t: Result?) {
                            view.showProgressDialog()
                            view.stopScan()
                            t?.uri?.apply {
                                ThreadPoolManager.getInstance().execute {
                                    val imagePathFromURI = FileUtil.getImagePathFromURI(mActivity, this)
                                    val hmsScans = ScanUtil.decodeWithBitmap(mActivity, BitmapFactory.decodeFile(imagePathFromURI), HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create())
                                    // The result is posted back to the UI thread and checked
                                    // against isAttachedView, because the view may have detached
                                    // while decoding ran.
                                    runOnUIThread {
                                        if (isAttachedView) {
                                            // Only the first decoded code is used. If the image
                                            // holds no code, the result pop-up shows with an empty
                                            // serial.
                                            val text = hmsScans.firstOrNull()?.originalValue
                                            if (text == null) {
                                                handleErrorResult("")
                                            } else {
                                                view.stopScan()
                                                view.showProgressDialog()
                                                LogUtils.loge("解码结果 = $text")
                                                handleScanSuccessResult(text, false)
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // A picker failure is treated like an image with no code.
                        override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                            LogUtils.loge("doOpenPhoto onErrorMsg == " + errorMsg)
                            handleErrorResult("")
                        }
                    })
        })
    }

    /**
     * Restarts scanning, then shows the result pop-up with a null model and the given serial, then
     * hides the progress dialog.
     */
    internal fun handleErrorResult(serialNumber: String) {
        view.startScan()
        scanResultPopUtils.show(null, serialNumber)
        view.dismissProgressDialog()
    }


    /**
     * Writes into Ref.ObjectRef boxes, so whoever created them sees the ScanResultModel built
     * here. presenter gives access to the presenter's private members, while presenter1 is only
     * handed to CityObserver.
     */
    private class DeviceScanResultObserver(private val presenter: ScanActivityPresenter, private val scanResultModel: Ref.ObjectRef<ScanResultModel?>, private val serialNumber: Ref.ObjectRef<String>, private val isInput: Boolean, presenter1: BasePresenter<*>?) : CityObserver<HttpResult<DeviceScanResult>?>(presenter1) {
        override fun onCompleted(t: HttpResult<DeviceScanResult>?) {
            t?.let {
                it.data?.apply {
                    val landMark = SpaceNamesAnalyzer.getInstance().getSpaceNameStr(spaces)
                    val subsystem = subsystem
                    val deployment = deployment
                    // The model is built only when both deployment and subsystem are present.
                    // Otherwise scanResultModel keeps whatever it already held, possibly null, and
                    // the pop-up shows that.
                    if (deployment != null && subsystem != null) {
                        val deviceStatus = ConfigStatusAnalyzer.getDeviceStatus(status)
                        // The status badge is a rectangle with 10dp corners, converted to pixels
                        // for the current screen and filled with the status background colour.
                        val bgShape = GradientDrawable()
                                .apply {
                                    shape = GradientDrawable.RECTANGLE
                                    cornerRadius = DpUtils.dp2px(presenter.mActivity,
                                            10).toFloat()
                                    setColor(deviceStatus.backgroundColorResId)
                                }
                        // Both values come from the cached sensor config by category. A missing
                        // config or category leaves them null.
                        val logo = PreferenceManager.sensorDeviceConfig?.deviceCategory?.get(subsystem.category)?.logo
                        val typeName =  PreferenceManager.sensorDeviceConfig?.deviceCategory?.get(subsystem.category)?.name
                        var networkStatusName = ""
                        var networkStatusUrl = 0
                        // The online flag picks the label and the icon together, so the two always
                        // match.
                        if (networkStatus){
                            networkStatusName = "在线"
                            networkStatusUrl = R.drawable.icon_device_online
                        }else{
                            networkStatusName  = "离线"
                            networkStatusUrl = R.drawable.icon_device_offline
                        }
                        val signalQuality = ConfigStatusAnalyzer.getSignalQuality(signalQuality)
                        scanResultModel.element = ScanResultModel(subsystem.sourceId, deployment.name, serialNumber.element, DateUtil.getHourMmFormatDate(subsystem.updatedTime), deviceStatus.name, deviceStatus.textColor, bgShape,typeName , logo, networkStatusName, networkStatusUrl, signalQuality.name, signalQuality.normalResId, landMark, subsystem.name,deployment.tags)
                    }
                }
            }
            // This runs whether or not a model was built, so the pop-up always appears after a
            // successful response.
            presenter.scanResultPopUtils.show(scanResultModel.element, serialNumber.element)
            presenter.view.dismissProgressDialog()
            presenter.view.stopScan()
        }

        /**
         * Typed input shows the server message inside the input pop-up so the user can correct it.
         * For scanned input the input pop-up closes. A network error then shows a toast and
         * resumes scanning. Any other error shows the result pop-up with the current model and
         * keeps scanning stopped.
         */
        override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
            presenter.view.dismissProgressDialog()
            if (isInput) {
                presenter.defaultInputSnPopUtils.setErrorText(errorMsg)
            } else {
                presenter.defaultInputSnPopUtils.dismissScanInputSnPopUtils()
                if (errorCode == CityObserver.ERR_CODE_NET) {
                    presenter.view.toastShort(errorMsg)
                    presenter.view.startScan()
                } else {
                    presenter.scanResultPopUtils.show(scanResultModel.element, serialNumber.element)
                    presenter.view.stopScan()
                }
            }
        }

    }

    /**
     * Clicking a result with a model opens the sensor detail screen by sn when the subsystem is
     * SENSOR, and the camera detail screen by sn and id otherwise, then finishes the activity. A
     * null model only dismisses the pop-up. All of this happens only while a view is attached.
     */
    private class ScanResultClickListener(private val presenter: ScanActivityPresenter) : ScanResultPopUtils.OnScanResultPopUtilsClickListener {
        override fun onViewClick(scanResultModel: ScanResultModel?) {
            if (presenter.isAttachedView) {
                if (scanResultModel != null) {
                    if ("SENSOR" == scanResultModel.subsystem) {
                        val intent = Intent(presenter.mActivity, DeviceDetailActivity::class.java)
                        intent.putExtra("extra_device_sn", scanResultModel.deviceSN)
                        presenter.startAC(presenter.mActivity, intent)
                    } else {
                        val intent = Intent(presenter.mActivity, CameraDetailActivity::class.java)
                        intent.putExtra("extra_device_sn", scanResultModel.deviceSN)
                        intent.putExtra("extra_device_id", scanResultModel.id)
                        presenter.startAC(presenter.mActivity, intent)
                    }
                    presenter.finishAc(presenter.mActivity)
                }
                presenter.scanResultPopUtils.dismissScanResultPopUtils()
            }
        }

        /**
         * Closing the result pop-up hands control back to the scanner.
         */
        override fun onDismissIt() {
            if (presenter.isAttachedView) {
                presenter.view.startScan()
            }
        }
    }
}
