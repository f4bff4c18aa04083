/*
 * Backs an approval request's detail screen: initData reads the approval id and an optional
 * message id from the launching bundle, marks that message read, then requestData fetches the
 * detail and buildUI pushes it into the view. The user can continue on the fingerprint identify
 * screen through doIdentifyPage, or in an SMS dialog through doSmsIdentify. On success both routes
 * post an EventData with code "event_auth_identify_success". This presenter is registered on
 * EventBus between initData and onDestroy, so it answers that event by fetching again and showing
 * the new status. initData must run first, because mActivity is lateinit.
 */
package com.midarel.lingsi.ui.presenter

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.midarel.common.base.BasePresenter
import com.midarel.common.manger.RxApiManager
import com.midarel.common.model.EventData
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.AuthApproveDetailInfo
import com.midarel.common.server.response.HttpResult
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.fillIntentArguments
import com.midarel.lingsi.ui.activity.AuthApproveFingerIdentifyActivity
import com.midarel.lingsi.ui.imainviews.IAuthApproveDetailActivityView
import com.midarel.lingsi.utils.TimeLineAnalyzer
import com.midarel.lingsi.widget.SmsIdentifyDialogUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AuthApproveDetailActivityPresenter : BasePresenter<IAuthApproveDetailActivityView>() {
  private lateinit var mActivity: AppCompatActivity
  private var approveId: String? = null
  private var detailInfo: AuthApproveDetailInfo? = null

  /**
   * Built on first use, so it needs mActivity set by initData. On completion the dialog closes
   * itself and posts the success event, which onMessageEvent answers with a new fetch.
   */
  private val smsIdentifyDialogUtils: SmsIdentifyDialogUtils by lazy {
    SmsIdentifyDialogUtils(mActivity, this).apply {
      this.setClickListener(object : SmsIdentifyDialogUtils.DialogClickListener {
        override fun onCompleted() {
          smsIdentifyDialogUtils.dismiss()
          val eventData = EventData()
          eventData.code = "event_auth_identify_success"
          EventBus.getDefault().post(eventData)
        }
      })
    }
  }

  override fun onDestroy() {
    EventBus.getDefault().unregister(this)
  }

  override fun initData(activity: AppCompatActivity?) {
    // A null activity throws here, before any registration or request.
    mActivity = activity!!
    // Registering here is what lets onMessageEvent receive the success event; the unregister in
    // onDestroy undoes it.
    EventBus.getDefault().register(this)
    val approveId = getBundleValue(mActivity, "extra_auth_approve_id")
    if (approveId is String) {
      this.approveId = approveId
    }
    val messageId = getBundleValue(mActivity, "extra_message_id")
    // Only a String extra counts; a missing extra or any other type skips the mark-as-read call.
    val messageIds = if (messageId is String) {
      messageId
    } else {
      null
    }
    messageIds?.apply {
      // Any earlier request tagged with this message id is cancelled first, and the new observer
      // carries the same tag. Both callbacks are empty, so a failure leaves the screen unchanged.
      RxApiManager.getInstance().cancel(messageIds)
      RetrofitServiceHelper.getInstance().putMessageHaveRead(arrayListOf(this)).subscribe(object : CityObserver<HttpResult<Any>>(messageIds) {
        override fun onCompleted(t: HttpResult<Any>?) {
        }

        override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
        }

      })
    }
    requestData()
  }

  /**
   * Delivered on the main thread, so requestData can touch the view directly.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onMessageEvent(eventData: EventData) {
    when (eventData.code) {
      "event_auth_identify_success" -> {
        requestData()
      }
    }
  }

  fun requestData() {
    // With no attached view, nothing is fetched and no dialog is shown.
    if (isAttachedView) {
      view.showProgressDialog()
      RetrofitServiceHelper.getInstance().getAuthApproveDetail(approveId)
          .subscribe(object : CityObserver<HttpResult<AuthApproveDetailInfo>>(this) {
            override fun onCompleted(t: HttpResult<AuthApproveDetailInfo>?) {
              view.dismissProgressDialog()
              view.showPageNormal()
              // A null result or null data leaves detailInfo and the shown fields as they were,
              // though the page has already been switched to normal.
              t?.data?.let {
                detailInfo = it
                buildUI()
              }
            }

            override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
              view.dismissProgressDialog()
              // Network and generic failures switch to error pages; any other code only shows its
              // message as a toast.
              when(errorCode){
                CityObserver.ERR_CODE_NET ->{
                  view.showNetError()
                }  CityObserver.ERR_CODE_FAIL ->{
                  view.showFailError()
                }else ->{
                 view.toastShort(errorMsg)
                }
              }
            }

          })
    }
  }

  private fun buildUI() {
    detailInfo?.detail?.apply {
      // The bottom buttons show only for status 0; any other status, or a missing detail, hides
      // them.
      if (status == 0) {
        view.setBottomBtnVisible(true)
      } else {
        view.setBottomBtnVisible(false)
      }
      view.updateStatus(status)
      view.updateApplyPeopleInfo(applicantNickname, applicantMobile)
      view.updateProjectName(merchantName)
      // For example, a duration of 30 is shown as "30 min".
      view.updateTimeLong(duration.toString() + " min")
      view.updateApplyTime(DateUtil.getFullDate(applicantTime))
    } ?: run {
      view.setBottomBtnVisible(false)
    }
    // The timeline comes from logList, separately from detail, so it still updates when detail is
    // null; a null list leaves the timeline unchanged.
    detailInfo?.logList?.let {
      view.updateTimeLine(TimeLineAnalyzer.getAuthApproveLogTimeLineAnalyzerData(it))
    }
  }

  /**
   * The status and approveId go in as extras under the keys that the fingerprint presenter reads
   * back in its initData.
   */
  fun doIdentifyPage(approveStatus: Int) {
    Intent(mActivity, AuthApproveFingerIdentifyActivity::class.java).run {
      fillIntentArguments(this, arrayOf(
          "extra_auth_approve_status" to approveStatus,
          "extra_auth_approve_id" to approveId
      ))
      startAC(mActivity, this)
    }
  }

  fun doSmsIdentify(approveStatus: Int) {
    smsIdentifyDialogUtils.show(approveId, approveStatus)
  }

}
