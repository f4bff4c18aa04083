/*
 * Backs the approval confirmation screen opened from the detail screen. initData reads the status
 * and approval id under the keys the detail presenter writes, then doIdentify submits the
 * decision. Type 1 submits straight to the server; any other type opens the SMS dialog with the
 * same id and status. Either path, on success, posts "event_auth_identify_success" so the detail
 * screen fetches again, then closes this activity.
 */
package com.midarel.lingsi.ui.presenter

import androidx.appcompat.app.AppCompatActivity
import com.midarel.common.base.BasePresenter
import com.midarel.common.model.EventData
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.response.HttpResult
import com.midarel.lingsi.ui.imainviews.IAuthApproveFingerIdentifyActivityView
import com.midarel.lingsi.widget.SmsIdentifyDialogUtils
import org.greenrobot.eventbus.EventBus

class AuthApproveFingerIdentifyActivityPresenter : BasePresenter<IAuthApproveFingerIdentifyActivityView>() {
  private lateinit var mActivity: AppCompatActivity
  /**
   * Stays 1 when the bundle holds no Int under the status key.
   */
  private var approveStatus: Int = 1
  private var approveId: String? = null

  private val smsIdentifyDialogUtils: SmsIdentifyDialogUtils by lazy {
    SmsIdentifyDialogUtils(mActivity, this).apply {
      this.setClickListener(object : SmsIdentifyDialogUtils.DialogClickListener {
        override fun onCompleted() {
          smsIdentifyDialogUtils.dismiss()
          val eventData = EventData()
          eventData.code = "event_auth_identify_success"
          EventBus.getDefault().post(eventData)
          finishAc(mActivity)
        }
      })
    }
  }

  override fun onDestroy() {
    smsIdentifyDialogUtils.destroy()
  }

  override fun initData(activity: AppCompatActivity?) {
    this.mActivity = activity!!
    val approveStatus = getBundleValue(mActivity, "extra_auth_approve_status")
    if (approveStatus is Int) {
      this.approveStatus = approveStatus
    }
    val approveId = getBundleValue(mActivity, "extra_auth_approve_id")
    if (approveId is String) {
      this.approveId = approveId
    }
  }

  fun doIdentify(type: Int) {
    if (isAttachedView) {
      if (type == 1) {
        view.showProgressDialog()
        // The third argument is null on this path; the SMS path hands the id and status to the
        // dialog instead.
        RetrofitServiceHelper.getInstance().submitAuthApprove(approveId, type, null, approveStatus)
            .subscribe(object : CityObserver<HttpResult<Any>>(this) {
              override fun onCompleted(t: HttpResult<Any>?) {
                view.dismissProgressDialog()
                view.toastShort("审批完成")
                val eventData = EventData()
                eventData.code = "event_auth_identify_success"
                // The event is posted before finishing, so the detail presenter, still registered,
                // fetches again as this screen closes.
                EventBus.getDefault().post(eventData)
                finishAc(mActivity)
              }

              // The progress dialog is dismissed on error here, as in the success path.
              override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                view.dismissProgressDialog()
                // On failure the activity stays open, so the user can try again.
                view.toastShort(errorMsg)
              }

            })
      } else {
        smsIdentifyDialogUtils.show(approveId, approveStatus)
      }
    }
  }

}
