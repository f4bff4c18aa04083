/*
 * Runs the message list screen: it pages messages from the server, keeps the loaded items in mData
 * and pushes them to IMessageFragmentView, and opens a detail screen or dialog when a message is
 * tapped. initData must run first, because it sets mActivity, which the lazy dialogs and every
 * screen launch depend on, and it registers with EventBus. Pagination uses searchAfter as a cursor
 * that refreshes reset and each loaded page advances. Read-all, single-message reads, merchant
 * switches and pushed MQTT messages all refresh the unread count through getMessageCount, which
 * drives the main-screen badge and the notification badge.
 */
package com.midarel.lingsi.ui.presenter

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BaseActivity
import com.midarel.common.base.BasePresenter
import com.midarel.common.callback.IOnTaskSuccessListener
import com.midarel.common.helper.PermissionHelper
import com.midarel.common.manger.RxApiManager
import com.midarel.common.model.EventData
import com.midarel.common.model.MessageData
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.AuthDataQueryInfo
import com.midarel.common.server.bean.MessageCountBean
import com.midarel.common.server.bean.MessageListBean
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.utils.fillIntentArguments
import com.midarel.common.utils.toStringValue
import com.midarel.common.widgets.ConfirmDialogUtils
import com.midarel.lingsi.LingSiApplication
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.activity.AccessControlPersonApproveDetailActivity
import com.midarel.lingsi.ui.activity.AuthApproveDetailActivity
import com.midarel.lingsi.ui.activity.MainActivity
import com.midarel.lingsi.ui.activity.WorkOrderDetailActivity
import com.midarel.lingsi.ui.imainviews.IMessageFragmentView
import com.midarel.lingsi.widget.ApproveResultPopUtil
import com.midarel.lingsi.widget.UnlockPrivateDataPopUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Presenter bound to IMessageFragmentView; every view call assumes initData has already stored the
 * activity.
 */
class MessageFragmentPresenter : BasePresenter<IMessageFragmentView>() {

    private lateinit var mActivity: AppCompatActivity
    /**
     * Holds every message loaded so far, in display order; it is handed whole to the view after
     * each successful page load.
     */
    private val mData = ArrayList<MessageListBean>()
    /**
     * Paging cursor: null requests the first page, otherwise it holds the createdTime of the last
     * loaded item.
     */
    private var searchAfter: Long? = null

    /**
     * Built on first use, so mActivity must already be set by initData or the lateinit access
     * throws; the click listener is attached separately in initData.
     */
    private val confirmDialogUtils: ConfirmDialogUtils by lazy {
        ConfirmDialogUtils(mActivity)
                .setTitle("操作确认")
                .setMessageVisible(true)
                .setMessage("确定要将所有消息设为已读吗")
                .setConfirmText("确定")
                .setCancelable(true).setCancelText("取消")
                .setTitleTextSize(20f)
    }

    /**
     * 隐私数据解禁的弹窗
     */
    private val unlockPrivateDataPopUtils: UnlockPrivateDataPopUtils by lazy {
        // The cast fails with ClassCastException unless the activity is a BaseActivity.
        UnlockPrivateDataPopUtils(mActivity as BaseActivity<*, *, *>)
                .setOnUnlockPrivateDataPopUtilsResultListener(object : IOnTaskSuccessListener {
                    override fun onSuccess() {
                        // Referring to the lazy property inside its own initializer works because
                        // the callback only fires after the value has been created.
                        unlockPrivateDataPopUtils.dismissPopUtils()
                    }
                })
    }

    private val mApproveResultDialog: ApproveResultPopUtil by lazy {
        val approveResultPopUtil = ApproveResultPopUtil(mActivity as BaseActivity<*, *, *>)
        // Resending closes the result popup and reopens the unlock popup so the user can apply
        // again.
        approveResultPopUtil.onApproveResultResendClickListener = {
            approveResultPopUtil.disimss()
            unlockPrivateDataPopUtils.show()
        }
        approveResultPopUtil.onAfterApproveUsed = {
        }
        approveResultPopUtil
    }

    override fun initData(activity: AppCompatActivity?) {
        // The !! throws on a null activity, so callers must pass one.
        this.mActivity = activity!!

        // Paired with unregister in onDestroy; without it onMessageEvent never fires.
        EventBus.getDefault().register(this)

        confirmDialogUtils.setClickListener(object : ConfirmDialogUtils.DialogClickListener {
            override fun onCancelClick() {
                confirmDialogUtils.dismiss()
            }

            override fun onConfirmClick() {
                view.showProgressDialog()
                // Read-all passes null here, while the single-message path passes a one-element id
                // list.
                RetrofitServiceHelper.getInstance().putMessageHaveRead(null)
                        .subscribe(object : CityObserver<HttpResult<Any>>(this) {
                            override fun onCompleted(t: HttpResult<Any>?) {
                                // Reloading from the first page also refreshes the unread count,
                                // and its callbacks close both the progress dialog and this
                                // confirm dialog.
                                getMessageList(false, false)
                            }

                            override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                                view.dismissProgressDialog()
                                view.toastShort(errorMsg)
                            }
                        })
            }
        })
        getMessageCount()
    }

    override fun onDestroy() {
        // Undoes the registration from initData so the bus stops delivering to this presenter.
        EventBus.getDefault().unregister(this)
    }

    fun clickItem(messageListBean: MessageListBean) {
        handleMessageData(messageListBean.type, messageListBean.dataReceiverRole, messageListBean.id, messageListBean.dataId)
    }

    /**
     * Chooses the target from the message type: type 1 branches on dataReceiverRole, types 2 to 4
     * open the work order screen, type 5 opens the access control approval screen, and any other
     * type only shows a toast.
     */
    fun handleMessageData(type: Int, dataReceiverRole: String?, msgId: String, dataId: String) {
        when (type) {
            1 -> {
                if (dataReceiverRole == "applicant") {
                    // Cancels any pending request that RxApiManager holds under msgId, the same
                    // value given to the observer below, so repeated taps do not pile up read
                    // requests.
                    RxApiManager.getInstance().cancel(msgId)
                    // Marking the message read runs alongside the detail fetch below; on success
                    // the list reloads from the first page so the read state shows.
                    RetrofitServiceHelper.getInstance().putMessageHaveRead(arrayListOf(msgId))
                            .subscribe(object : CityObserver<HttpResult<Any>>(msgId) {
                                override fun onCompleted(t: HttpResult<Any>?) {
                                    getMessageList(false, false)
                                }

                                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {

                                }
                            })
                    view.showProgressDialog()
                    RetrofitServiceHelper.getInstance().getAuthDataDetailInfo(dataId).subscribe(object : CityObserver<HttpResult<AuthDataQueryInfo>>(this) {
                        override fun onCompleted(t: HttpResult<AuthDataQueryInfo>?) {
                            view.dismissProgressDialog()
                            t?.data?.let { authDataQueryInfo ->
                                authDataQueryInfo.latestRecord?.let { latestRecord ->
                                    val authApproverId = latestRecord.authApproverId
                                    // Because let is inline, this return leaves onCompleted
                                    // itself, so nothing is shown; the progress dialog is already
                                    // dismissed above.
                                    if (authApproverId.isNullOrBlank()) {
                                        return
                                    }
                                    // The status and isUsed pair picks the outcome: status 1 with
                                    // isUsed 0 calls show(true, data), status 2 with isUsed 0
                                    // calls show(false, data), and the other listed pairs only
                                    // toast; any unlisted pair does nothing.
                                    when (latestRecord.status) {
                                        1 -> {
                                            when (latestRecord.isUsed) {
                                                0 -> {
                                                    mApproveResultDialog.show(true, t.data)
                                                }
                                                1 -> {
                                                    view.toastShort("隐私数据查看已结束，请重新申请")
                                                }
                                                2 -> {
                                                    view.toastShort("数据权限使用中")
                                                }
                                                3 -> {
                                                    view.toastShort("您已放弃此次申请")
                                                }
                                            }
                                        }
                                        2 -> {
                                            when (latestRecord.isUsed) {
                                                0 -> {
                                                    mApproveResultDialog.show(false, t.data)
                                                }
                                                4 -> {
                                                    view.toastShort("通知已被处理")
                                                }
                                            }
                                        }
                                        3, 4 -> {
                                            // For status 3 or 4, only isUsed 5 gives feedback.
                                            if (latestRecord.isUsed == 5) {
                                                view.toastShort("您已放弃此次申请")
                                            }
                                        }
                                    }
                                }
                            }

                        }

                        override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                            view.toastShort(errorMsg)
                            view.dismissProgressDialog()
                        }
                    })
                } else if (dataReceiverRole == "approver") {
                    // The permission is checked before any request, so users without approveView
                    // never reach the network.
                    if (PermissionHelper.getPermission().approveView) {
                        view.showProgressDialog()
                        RetrofitServiceHelper.getInstance().getAuthDataDetailInfo(dataId).subscribe(object : CityObserver<HttpResult<AuthDataQueryInfo>>(this) {
                            override fun onCompleted(t: HttpResult<AuthDataQueryInfo>?) {
                                view.dismissProgressDialog()
                                t?.data?.latestRecord?.let { latestRecord ->
                                    if (latestRecord.isValidApprover == true) {
                                        mActivity.let { mActivity ->
                                            val startActivityIntent = Intent(this@MessageFragmentPresenter.mActivity, AuthApproveDetailActivity::class.java).fillIntentArguments("extra_auth_approve_id" to dataId, "extra_message_id" to msgId)
                                            this@MessageFragmentPresenter.startAC(mActivity, startActivityIntent)
                                        }
                                    } else {
                                        view.toastShort("暂无权限")
                                    }
                                } ?: kotlin.run {
                                    view.toastShort("暂无权限")
                                }
                            }

                            override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                                view.toastShort(errorMsg)
                                view.dismissProgressDialog()
                            }
                        })
                    } else {
                        view.toastShort("暂无权限")
                    }
                }
            }
            2, 3, 4 -> {
                // Types 2, 3 and 4 share one detail screen, gated by the ticketAppView permission.
                if (PermissionHelper.getPermission().ticketAppView) {
                    val startActivityIntent = Intent(mActivity, WorkOrderDetailActivity::class.java)
                    startActivityIntent.putExtra("extra_work_order_id", dataId)
                    startActivityIntent.putExtra("extra_message_id", msgId)
                    startAC(mActivity, startActivityIntent)
                } else {
                    view.toastShort("暂无权限")
                }
            }
            5 -> {
                // Type 5 opens its screen with no permission check.
                val startActivityIntent = Intent(mActivity, AccessControlPersonApproveDetailActivity::class.java)
                        .fillIntentArguments("extra_access_register_id" to dataId, "extra_message_id" to msgId)
                startAC(mActivity, startActivityIntent)
            }
            else -> {
                //全力开发中，即将上线，敬请期待
                view.toastShort("全力开发中，即将上线，敬请期待。")
            }
        }
    }

    /**
     * needShowLoading only controls the progress dialog. isLoadMore false resets the cursor,
     * refreshes the unread count and, on success, replaces mData; true appends the next page after
     * the current cursor.
     */
    fun getMessageList(needShowLoading: Boolean, isLoadMore: Boolean) {
        if (needShowLoading) {
            view.showProgressDialog()
        }
        if (!isLoadMore) {
            searchAfter = null
            getMessageCount()
        }
        // Requests 20 items after searchAfter, for example after createdTime 1700 when the last
        // loaded item has that value.
        val messageList = RetrofitServiceHelper.getInstance().getMessageList(searchAfter, 20)
        messageList.subscribe(object : CityObserver<HttpResult<ResponseListBase<MessageListBean>>>(this) {
            override fun onCompleted(t: HttpResult<ResponseListBase<MessageListBean>>?) {
                view.dismissProgressDialog()
                if (!isLoadMore) {
                    // Cleared only inside the success callback, so a failed refresh leaves the old
                    // items on screen.
                    mData.clear()
                }
                val messageList = t?.data?.list
                messageList?.let {
                    if (messageList.isNotEmpty()) {
                        // Moves the cursor to the last item's createdTime; an empty page leaves it
                        // unchanged, so loading more again repeats the same request.
                        searchAfter = messageList.lastOrNull()?.createdTime
                        mData.addAll(messageList)
                    } else {
                        if (isLoadMore) {
                            view.toastShort(R.string.no_more_data.toStringValue())
                        } else Unit
                    }
                } ?: kotlin.run {
                    if (isLoadMore) {
                        view.toastShort(R.string.no_more_data.toStringValue())
                    }
                }
                // The view is updated on every success, including empty pages, so the refresh
                // indicator always stops.
                view.showPageNormal()
                view.updateMessageListAdapter(mData)
                view.finishFresh()
                // Closes the read-all confirmation after the reload it triggered; if the dialog is
                // not showing, the call does nothing visible.
                confirmDialogUtils.dismiss()
            }

            override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                view.dismissProgressDialog()
                view.finishFresh()
                confirmDialogUtils.dismiss()
                // A failed first page switches the view to a full-page fail or network error
                // state, while a failed load-more only shows a toast and keeps the current list.
                if (!isLoadMore) {
                    when (errorCode) {
                        CityObserver.ERR_CODE_FAIL -> {
                            view.showFailError()
                        }
                        CityObserver.ERR_CODE_NET -> {
                            view.showNetError()
                        }
                        else -> {
                            view.toastShort(errorMsg)
                        }
                    }
                } else {
                    view.toastShort(errorMsg)
                }
            }
        })
    }

    fun doReadAll() {
        // The reading itself happens only when the dialog's confirm listener, set in initData,
        // fires.
        confirmDialogUtils.show()
    }

    private fun getMessageCount() {
        // Errors are ignored here, so a failed request leaves both badges at their previous
        // values.
        RetrofitServiceHelper.getInstance().getMessageReadCount().subscribe(object : CityObserver<HttpResult<MessageCountBean>>(this) {
            override fun onCompleted(t: HttpResult<MessageCountBean>?) {
                t?.data?.let {
                    // The same count goes to the MainActivity badge, which is skipped for any
                    // other host activity, and as an Int to the application's notification badge.
                    val toReadSum = it.toReadSum
                    (mActivity as? MainActivity)?.let { mainActivity ->
                        mainActivity.setMessageBadgeCount(toReadSum)
                    }
                    (LingSiApplication.getInstance() as LingSiApplication).mNotificationUtils.handleBadgeCount(toReadSum.toInt())
                }
            }

            override fun onErrorMsg(errorCode: Int, errorMsg: String?) {

            }
        })
    }

    /**
     * MAIN delivery keeps the mData changes and view calls on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventData: EventData) {
        when (eventData.code) {
            "event_data_switch_merchant" -> {
                getMessageCount()
            }
            "event_mqtt_message_info" -> {
                // Events whose data is not a MessageData are ignored.
                val messageData = eventData.data as? MessageData
                messageData?.let {
                    getMessageCount()
                    val first = mData.firstOrNull()
                    // A message counts as new when the list is empty or it is newer than the first
                    // item: with a first item at createdTime 100, a push at 120 is inserted and
                    // one at 90 is skipped, though the unread count is refreshed either way.
                    val hasNewMessage = first?.let {
                        first.createdTime < messageData.createdTime
                    } ?: kotlin.run {
                        true
                    }
                    // isAttachedView prevents view calls after the view has detached.
                    if (hasNewMessage && isAttachedView) {
                        val messageListBean = MessageListBean(messageData.createdTime, messageData.id,
                                messageData.isDeleted, messageData.isRead, messageData.title, messageData.content,
                                messageData.dataId, messageData.type, messageData.dataReceiverRole)
                        // New MQTT messages are inserted at the front of mData, matching the view,
                        // which inserts them at the top.
                        mData.add(0, messageListBean)
                        view.addNewMessageNow(messageListBean)
                        // The list scrolls back to the top only when the first item is already
                        // visible, so a user reading further down is not moved.
                        if (view.firstItemVisible()) {
                            view.returnToTop()
                        }
                    }
                }
            }
        }
    }

}
