/*
 * Drives the detail screen for approving an access-control registration. initData reads the
 * register id and an optional message id from the activity's bundle, and marks that message as
 * read. It then calls requestData, which loads the detail into detailInfo and pushes each field to
 * the view through fillInfo. doApprove and both preview methods read detailInfo, so they only act
 * once a load has succeeded. A successful approval posts a completion event and reloads the
 * detail.
 */
package com.midarel.lingsi.ui.presenter

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.midarel.common.base.BasePresenter
import com.midarel.common.manger.RxApiManager
import com.midarel.common.model.EventData
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.AccessControlRegisterDetailInfo
import com.midarel.common.server.response.HttpResult
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.RegexUtils
import com.midarel.lingsi.ui.activity.PhotoPreviewActivity
import com.midarel.lingsi.ui.imainviews.IAccessControlPersonApproveDetailActivityView
import org.greenrobot.eventbus.EventBus

class AccessControlPersonApproveDetailActivityPresenter :
    BasePresenter<IAccessControlPersonApproveDetailActivityView>() {
    /**
     * Set in initData and used later as the context for preview intents.
     */
    private lateinit var mActivity: AppCompatActivity
    /**
     * Stays null if the bundle value is missing or is not a String, and requestData still sends
     * it.
     */
    private var id: String? = null
    /**
     * Holds the last successfully loaded detail; a response whose data is null keeps the previous
     * value.
     */
    private var detailInfo: AccessControlRegisterDetailInfo? = null
    override fun initData(activity: AppCompatActivity?) {
        mActivity = activity!!
        val bundleValue = getBundleValue(mActivity, "extra_access_register_id")
        if (bundleValue is String) {
            id = bundleValue
        }
        val value = getBundleValue(mActivity, "extra_message_id")
        (value as? String)?.let {
            // The message id is passed to cancel here and is also the value given to the observer
            // below.
            RxApiManager.getInstance().cancel(it)
            RetrofitServiceHelper.getInstance().putMessageHaveRead(arrayListOf(it))
                .subscribe(object : CityObserver<HttpResult<Any>>(it) {
                    // Both callbacks are empty, so neither success nor failure of the mark-read
                    // call changes the screen.
                    override fun onCompleted(t: HttpResult<Any>?) {
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    }
                })
        }
        requestData()
    }

    /**
     * Called for the first load, after every approval, and after the error code handled in
     * doApprove.
     */
    fun requestData() {
        if (isAttachedView) {
            view.showProgressDialog()
        }
        RetrofitServiceHelper.getInstance().getAccessControlPersonRegisterInfo(id).compose(
            applySchedulers()
        ).subscribe(object : CityObserver<HttpResult<AccessControlRegisterDetailInfo>>(this) {
            override fun onCompleted(data: HttpResult<AccessControlRegisterDetailInfo>?) {
                // Both outcomes dismiss the dialog and end the refresh, so neither indicator is
                // left running.
                view.dismissProgressDialog()
                view.finishFresh()
                data?.data?.let {
                    detailInfo = it
                }
                // fillInfo runs even when data was null, so the previously loaded detail, if any,
                // is shown again.
                fillInfo()
            }

            override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                view.dismissProgressDialog()
                view.finishFresh()
                view.toastShort(errorMsg)
            }
        })
    }

    private fun fillInfo() {
        detailInfo?.let {
            view.loadHead(it.userPicture)
            view.updateName(it.realName)

            // A null or blank mobile skips updateMobile, while the other fields are passed through
            // even when null.
            if (!it.mobile.isNullOrBlank()) {
                view.updateMobile(RegexUtils.handleMobilePhoneStyle(it.mobile))
            }
            view.updateState(it.status,it.verifyRemark)
            view.updateRoomInfo(it.address)
            view.updateIDCardNumber(it.idCard)
            val updateTime = it.applyTime
            // applyTime is formatted with TIME_PATTERN_21 before it is shown.
            view.updateUpdateTime(
                DateUtil.formatDateFromPattern(
                    DateUtil.TIME_PATTERN_21,
                    updateTime
                )
            )
            view.updateIDCardPic(it.idCardFront, it.idCardBack)
        }
    }

    /**
     * state and reason go straight to the approve call along with detailInfo's id, which is null
     * until a load has succeeded.
     */
    fun doApprove(state: Int, reason: String? = null) {
        if (isAttachedView) {
            view.showProgressDialog()
        }
        RetrofitServiceHelper.getInstance()
            .accessControlApprove(detailInfo?.id, state, reason)
            .compose(applySchedulers())
            .subscribe(object : CityObserver<HttpResult<Any>>(this) {
                override fun onCompleted(data: HttpResult<Any>?) {
                    // Posted on the default EventBus for any subscriber; the detail is then
                    // reloaded so the view shows the new status.
                    EventBus.getDefault().post(EventData("EVENT_LOCK_PERSON_APPROVE_COMPLETE"))
                    view.dismissProgressDialog()
                    view.toastShort("操作成功")
                    requestData()
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    view.dismissProgressDialog()
                    view.toastShort(errorMsg)
                    //该错误码时刷新界面
                    if (errorCode == 40006301){
                        requestData()
                    }
                }
            })
    }

    /**
     * Does nothing when no detail is loaded or idCardFront is null; otherwise it opens
     * PhotoPreviewActivity with a one-item list, starting at position 0.
     */
    fun previewFacePic() {
        detailInfo?.let {
            it.idCardFront?.let {
                val mBannerLists = java.util.ArrayList<String>()
                mBannerLists.add(it)

                val intent = Intent(mActivity, PhotoPreviewActivity::class.java)
                intent.putExtra("extra_image_list", mBannerLists)
                intent.putExtra("extra_image_position", 0)
                startAC(mActivity, intent)
            }
        }

    }

    /**
     * Works like previewFacePic, but uses idCardBack.
     */
    fun previewBackPic() {
        detailInfo?.let {
            it.idCardBack?.let {
                val mBannerLists = java.util.ArrayList<String>()
                mBannerLists.add(it)

                val intent = Intent(mActivity, PhotoPreviewActivity::class.java)
                intent.putExtra("extra_image_list", mBannerLists)
                intent.putExtra("extra_image_position", 0)
                startAC(mActivity, intent)
            }

        }
    }

    /**
     * Left empty, so nothing extra is released when the presenter is destroyed.
     */
    override fun onDestroy() {
    }
}
