/*
 * Drives the screen where one inspection point is carried out. initData reads the point passed in
 * the launching intent and fills the view. doPicVideoAdd and handleActivityResult place captured
 * photos or videos into a slot chosen by index, and submitEleCheck uploads them. The upload
 * callbacks continue the flow: onComplete reads the last known location and posts the result with
 * the uploaded files, and a successful post sends the returned point on EventBus and closes the
 * screen. initData must run first because it sets the lateinit activity and uploader, and result,
 * reason and remarks wait in fields between submitEleCheck and the end of the upload.
 */
package com.midarel.lingsi.ui.presenter

import android.Manifest
import android.app.Activity
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BaseApplication
import com.midarel.common.base.BasePresenter
import com.midarel.common.base.CaptureActivity
import com.midarel.common.base.ImageVideoBean
import com.midarel.common.helper.DevicePermissionHelper
import com.midarel.common.model.ImageItem
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.EleCheckTaskPoint
import com.midarel.common.server.bean.UploadResult
import com.midarel.common.server.response.HttpResult
import com.midarel.common.utils.delFileFromServer
import com.midarel.common.widgets.uploadPhotoUtil.UploadFileUtils
import com.midarel.lingsi.ui.activity.EleCheckIntroduceActivity
import com.midarel.lingsi.ui.imainviews.IEleCheckExeDetailView

import org.greenrobot.eventbus.EventBus

class EleCheckExeDetailPresenter : BasePresenter<IEleCheckExeDetailView>(),
    UploadFileUtils.UpLoadPhotoListener {
    private lateinit var mActivity: AppCompatActivity
    private lateinit var mFileUploadUtils: UploadFileUtils
    /**
     * Ids copied from the intent's point in initData; they stay empty if that extra is missing or
     * of another type, and are then sent empty on submit.
     */
    private var mId = ""
    private var mTaskId = ""
    private var mInspectionId = ""
    private var inspectionTypeID = ""
    /**
     * Slot index set in doPicVideoAdd and read back in handleActivityResult; a value of -1 makes
     * the capture result be dropped.
     */
    private var mAddPicIndex = 0
    /**
     * Inputs of the latest submitEleCheck call, kept until the upload finishes and onComplete
     * sends them; a second submit before then overwrites them.
     */
    private var result = 1
    private var reason = ""
    private var remarks = ""

    override fun initData(activity: AppCompatActivity?) {
        // Throws if activity is null; the uploader reports back through this presenter's
        // UpLoadPhotoListener methods below.
        mActivity = activity!!
        mFileUploadUtils = UploadFileUtils(activity, this)
        val intent = activity.intent
        val serializableExtra = intent?.getSerializableExtra("extra_ele_check_point_data")
        // Only an EleCheckTaskPoint extra fills the ids and the view; anything else leaves the
        // empty defaults.
        if (serializableExtra is EleCheckTaskPoint) {
            mId = serializableExtra.id
            mTaskId = serializableExtra.taskId
            mInspectionId = serializableExtra.inspectionId
            inspectionTypeID = serializableExtra.typeId
            view.updateName(serializableExtra.name)
            view.updateType(serializableExtra.typeName, serializableExtra.amount)
            view.updateArea(serializableExtra.spacePath)
        }
    }

    fun doPicVideoAdd(dataIndex: Int) {
        // The slot index is stored inside the callback, so it changes only when that callback
        // runs; request code 256 must match the branch in handleActivityResult.
        DevicePermissionHelper(mActivity).requestPermissions(
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO),
            {
                mAddPicIndex = dataIndex
                val intent = Intent(mActivity, CaptureActivity::class.java)
                mActivity.startActivityForResult(intent,256)
            }
        )
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Returns with no effect when there is no data or the result is not RESULT_OK.
        data ?: return
        val handleOK = resultCode == Activity.RESULT_OK
        if (handleOK) when (requestCode) {
            256 -> {
                // The cast expects the capture screen to return an ImageVideoBean under
                // result_data.
                val imageVideoBean = data.getSerializableExtra("result_data") as ImageVideoBean
                if (mAddPicIndex == -1) {
                    return
                }
                if (isAttachedView) {
                    view.updateIndexData(imageVideoBean, mAddPicIndex)
                }
            }
            else -> {
            }
        }
    }

    fun submitEleCheck(
        result: Int,
        reason: String,
        remarks: String,
        list: ArrayList<ImageVideoBean>
    ) {
        view.showProgressDialog()
        this.result = result
        this.reason = reason
        this.remarks = remarks
        // Each captured bean becomes an ImageItem with its path and, when not null, its record
        // flag; a null isRecord keeps ImageItem's default.
        val selectedFileList = ArrayList<ImageItem>()
        for (imgVideo in list) {
            val imageItem = ImageItem()
            val isRecord = imgVideo.isRecord
            if (isRecord != null) {
                imageItem.isRecord = isRecord
            }
            imageItem.path = imgVideo.path
            selectedFileList.add(imageItem)
        }
        // The upload runs asynchronously, and the flow goes on in onComplete or onError, one of
        // which dismisses the progress dialog shown above.
        mFileUploadUtils.initData(selectedFileList)
            .doUpLoadImages("fileName")
    }

    /**
     * 提交巡检任务结果.
     * @param lnglat 经度、纬度
     * @param address 位置详细地址
     * @param result 提交结果
     * @param reason 原因
     * @param remarks 备注说明
     * @param imgs 已上传的图片、视频
     */
    private fun submitEleCheckResult(
        lnglat: DoubleArray, address: String, result: Int,
        reason: String, remarks: String, imgs: List<UploadResult>
    ) {
        // Each upload result becomes a map of uid, url taken from origin, and type; type must be
        // non-null or the !! throws.
        val files = ArrayList<HashMap<String, Any>>()
        for (uploadResult in imgs) {
            val imgMap = HashMap<String, Any>()
            imgMap["uid"] = uploadResult.uid
            imgMap["url"] = uploadResult.origin
            imgMap["type"] = uploadResult.type!!
            files.add(imgMap)
        }
        RetrofitServiceHelper.getInstance()
            .submitEleCheckResult(
                mId,
                mTaskId,
                mInspectionId,
                lnglat,
                address,
                result,
                reason,
                remarks,
                files
            )
            .subscribe(object : CityObserver<HttpResult<EleCheckTaskPoint?>>(this) {
                // The point is posted and the screen closed only when the response carries data;
                // otherwise the dialog is dismissed with no message.
                override fun onCompleted(eleCheckResultBeanHttpResult: HttpResult<EleCheckTaskPoint?>?) {
                    if (eleCheckResultBeanHttpResult != null) {
                        val eleCheckTaskPoint = eleCheckResultBeanHttpResult.data
                        if (eleCheckTaskPoint != null) {
                            EventBus.getDefault().post(eleCheckTaskPoint)
                            view.toastShort("巡检执行成功")
                            view.finishAc()
                        }
                    }
                    view.dismissProgressDialog()
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    view.dismissProgressDialog()
                    // Error code -0x1001 gets the network message, and every other code gets the
                    // general failure message.
                    if (errorCode != -0x1001) {
                        view.toastShort("巡检执行失败，请稍后再试")
                    } else {
                        view.toastShort("网络异常，请稍后再试")
                    }


                }
            })
    }

    override fun onDestroy() {
        mFileUploadUtils.onDestroy()
    }

    fun doTypePage() {
        val intent = Intent(mActivity,EleCheckIntroduceActivity::class.java)
        // Passes the point's type id, which the introduce screen uses to request its description
        // and sample images.
        intent.putExtra("extra_ele_check_point_type",inspectionTypeID)
        startAC(mActivity,intent)
    }

    override fun onComplete(fileList: ArrayList<UploadResult?>) {
        view.dismissProgressDialog()
        // Null entries from the uploader are dropped; the dialog is dismissed here, so the
        // location check and network submit run without it.
        doSubmitEleCheck(ArrayList(fileList.filterNotNull()))
    }

    override fun onStart() {
    }

    override fun onProgress(content: String?, progress: Double) {
    }

    override fun onError(errorMsg: String?) {
        view.dismissProgressDialog()
        view.toastShort(errorMsg)
    }

    private fun doSubmitEleCheck(fileList: ArrayList<UploadResult>) {
        val aMapLocationClient = BaseApplication.getInstance().mLocationClient
        // Uses the location client's last known fix and does not request a new one; with no fix
        // the submit stops after the uploads are done.
        val aMapLocation = aMapLocationClient.lastKnownLocation
        if (aMapLocation == null) {
            view.toastShort("定位失败，请稍后再试")
            return
        }
        // Longitude goes first in the array, matching the lnglat parameter.
        val lnglat = doubleArrayOf(aMapLocation.longitude, aMapLocation.latitude)
        val address = aMapLocation.address
        submitEleCheckResult(lnglat, address, result, reason, remarks, fileList)
    }

    fun deletePhoto(imageVideoBean: ImageVideoBean) {
         // Asks the server to delete the file at this path; the view's list is not changed here.
         delFileFromServer(listOf(imageVideoBean.path))
    }
}
