/*
 * Drives a scan screen whose settings come from the launching intent: the task id, the starting
 * tab and the origin. `initData` reads them, sets the title and selects the tab, so it must run
 * before `dealCodeResult`. A scan from the `FROM_ELE` origin is checked against the server. Status
 * 2 opens the execution detail screen; any other status shows a reused popup of already-checked
 * data, which can open a photo preview. For any other origin, the raw code is posted on EventBus
 * and the screen closes.
 */
package com.midarel.lingsi.ui.presenter

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BasePresenter
import com.midarel.common.model.EventData
import com.midarel.common.model.ImageItem
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.EleCheckPointResult
import com.midarel.common.server.bean.EleCheckTaskPoint
import com.midarel.common.server.response.HttpResult
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.activity.EleCheckExeDetailActivity
import com.midarel.lingsi.ui.activity.PhotoPreviewActivity
import com.midarel.lingsi.ui.imainviews.IScanNFCView
import com.midarel.lingsi.widget.EleCheckPointResultPopUtils

import org.greenrobot.eventbus.EventBus

class ScanNfcPresenter : BasePresenter<IScanNFCView>() {
    /**
     * Set only in `initData`; the lazy dialog and `previewDetail` dereference it with `!!`, so
     * they rely on `initData` having received a non-null activity.
     */
    var mActivity:AppCompatActivity?=null
    private var mComeFrom: String? = null
    /**
     * Empty when the intent lacks the extra, and sent to the server unchanged.
     */
    private var mTaskId = ""
    /**
     * Tab index from the intent; defaults to 0 when the extra is absent.
     */
    private var mCurrentItem = 0

    override fun onDestroy() {
    }

    override fun initData(activity: AppCompatActivity?) {
        mActivity=activity
        activity?.apply {
            mTaskId = intent.getStringExtra("extra_ele_check_task_id").orEmpty()
            mCurrentItem = intent.getIntExtra("extra_default_tab", 0)
            mComeFrom = intent.getStringExtra("extra_come_from")
        }

        // Any other origin, including a null one, gets an empty title.
        when (mComeFrom) {
            FROM_ELE -> view.updateTitle("开始巡检")
            else -> view.updateTitle("")
        }
        view.changeToTab(mCurrentItem)
    }


    fun dealCodeResult(code: String?) {
        when (mComeFrom) {
            FROM_ELE -> {
                doEleCheckLogic(code)
            }
            else -> {
                // Only the `FROM_ELE` path splits on "|", so here the full code, or null, is
                // posted under `EVENT_CODE`.
                EventBus.getDefault().post(EventData(EVENT_CODE, code))
                mActivity?.run { finishAc(this) }
            }
        }
    }

    private fun doEleCheckLogic(code: String?) {
        view.showProgressDialog()
        // Only the part before the first "|" is sent: "A|B" becomes "A", a code without "|" is
        // sent whole, and a null code sends null.
        RetrofitServiceHelper.getInstance().checkTaskCheckResult(mTaskId, code?.split("|")?.get(0))
            .subscribe(object : CityObserver<HttpResult<EleCheckPointResult>>(this) {
                // On failure the progress dialog closes and scanning is reset so another code can
                // be read.
                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    view.toastShort(errorMsg)
                    view.dismissProgressDialog()
                    view.resetScan()
                }

                override fun onCompleted(t: HttpResult<EleCheckPointResult>?) {
                    // A null response or null data resets the scan at once; a non-2 status leaves
                    // the reset to the popup's dismiss listener.
                    t?.data?.let {
                        if (it.status == 2) {
                            toEleCheckExeDetailActivity(it)
                        } else {
                            showEleCheckResultDetailDialog(it)
                        }
                    } ?: view.resetScan()
                    // Runs after either branch, so the progress dialog closes in every successful
                    // case.
                    view.dismissProgressDialog()

                }
            })
    }

    private fun toEleCheckExeDetailActivity(eleCheckPointResult: EleCheckPointResult) {
        val bundle = Intent(mActivity, EleCheckExeDetailActivity::class.java)
        // The result's fields are copied into a point object so it can travel as an intent extra.
        val point = EleCheckTaskPoint(
            eleCheckPointResult.amount,
            eleCheckPointResult.id,
            eleCheckPointResult.inspectionId,
            eleCheckPointResult.inspectionTime,
            eleCheckPointResult.name,
            eleCheckPointResult.result,
            eleCheckPointResult.spacePath,
            eleCheckPointResult.taskId,
            eleCheckPointResult.typeName,
            eleCheckPointResult.typeId,
        )
        // Status is not among the constructor arguments, so it is set afterwards; on this path it
        // is always 2.
        point.status = eleCheckPointResult.status
        bundle.putExtra("extra_ele_check_point_data", point)
        view.startAC(bundle)
    }

    /**
     * 已检测数据弹窗
     */
    private val mEleCheckResultDialog: EleCheckPointResultPopUtils by lazy {
        // Built on first use and kept for the presenter's lifetime, so each later result reuses
        // the same popup.
        EleCheckPointResultPopUtils(mActivity!!, this).apply {
            onImageClickListener = (object : EleCheckPointResultPopUtils.OnImageClickListener {
                override fun onItemClick(position: Int, list: ArrayList<ImageItem>) {
                    previewDetail(position, list)
                }
            })
            // Dismissing the popup is what restarts scanning after a non-2 result.
            onDismissListener = {
                view.resetScan()
            }
        }
    }

    private fun showEleCheckResultDetailDialog(eleCheckPointResult: EleCheckPointResult) {
        // While the popup is already open, a new result is dropped and its data is not shown.
        if (!mEleCheckResultDialog.isShowing()) {
            mEleCheckResultDialog.show(eleCheckPointResult)
        }
    }


    internal fun previewDetail(position: Int, list: ArrayList<ImageItem>) {
        // An empty list shows a toast instead of opening the preview.
        if (list.isNotEmpty()) {
            val bundle = Intent(mActivity, PhotoPreviewActivity::class.java)
            bundle.putExtra("extra_image_list", list)
            bundle.putExtra("extra_image_position", position)
            bundle.putExtra("extra_image_download_enabled", true)
            startAC(mActivity!!, bundle)
        } else {
            view.toastShort(mActivity!!.getString(R.string.no_photos_added))
        }
    }

    /**
     * `FROM_ELE` is compared with the "extra_come_from" value; `EVENT_CODE` tags the posted scan
     * result.
     */
    companion object{
        const val FROM_ELE = "ele"
        const val EVENT_CODE = "scan_nfc_result_code"
    }

}
