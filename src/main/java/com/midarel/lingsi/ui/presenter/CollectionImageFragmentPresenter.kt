/*
 * Drives a paged list of CollectionBean records for ICollectionImageFragmentView, with preview and
 * unfavourite actions. initData subscribes to EventBus and loads the first page. An
 * "event_collect_status_changed" event, a refresh and a successful cancelMyFavorite each reload
 * from page 1 and replace the shared list. requestListDataMore raises page, appends any rows it
 * gets, and lowers page again when it gets none or fails. doView sends a one-image list to
 * PhotoPreviewActivity.
 */
package com.midarel.lingsi.ui.presenter

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BasePresenter
import com.midarel.common.model.EventData
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.CollectionBean
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.activity.PhotoPreviewActivity
import com.midarel.lingsi.ui.imainviews.ICollectionImageFragmentView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CollectionImageFragmentPresenter : BasePresenter<ICollectionImageFragmentView>() {

    /**
     * Holds all rows loaded so far. updateList always receives this same object, so the view sees
     * one list that grows with load-more.
     */
    private var list = ArrayList<CollectionBean>()

    private lateinit var mActivity: AppCompatActivity
    override fun initData(context: AppCompatActivity?) {
        // A null context throws before EventBus registration or any request.
        mActivity = context!!
        // Registered before the first request; onDestroy removes the registration.
        EventBus.getDefault().register(this)
        requestListData(true)
    }

    /**
     * Runs on the main thread; any other event code does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventData: EventData) {
        when (eventData.code) {
            "event_collect_status_changed" -> {
                requestListData(true)
            }
        }
    }


    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * Shared by refresh and load-more; a refresh sets it back to 1 once its list arrives.
     */
    private var page = 1
    /**
     * The dialog is shown only when asked for and while a view is attached, but the request runs
     * regardless.
     */
    fun requestListData(showProgress: Boolean) {
        if (isAttachedView) {
            if (showProgress) {
                view?.showProgressDialog()
            }
        }
        // Always asks for page 1 with 20 rows; the third argument matches the one
        // requestListDataMore sends.
        RetrofitServiceHelper.getInstance().getCollectionList(1, 20, 2, null).subscribe(object : CityObserver<HttpResult<ResponseListBase<CollectionBean>>>(this) {
            override fun onCompleted(t: HttpResult<ResponseListBase<CollectionBean>>?) {
                view?.dismissProgressDialog()
                view?.finishFresh()
                t?.data?.list?.let {
                    // Cleared only when a list arrives, so a failed refresh keeps the images that
                    // are already shown, and the page they were loaded up to.
                    page = 1
                    list.clear()
                    list.addAll(it)
                    view?.updateList(list)
                }
            }

            override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                view?.dismissProgressDialog()
                view?.finishFresh()
                // The fail and network codes move the view into an error state; other codes only
                // toast the message.
                when (errorCode) {
                    CityObserver.ERR_CODE_FAIL -> {
                        view?.showFailError()
                    }
                    CityObserver.ERR_CODE_NET -> {
                        view?.showNetError()
                    }
                    else -> {
                        view?.toastShort(errorMsg)
                    }
                }

            }

        })
    }

    fun requestListDataMore() {
        // Raised before the call, for example from 1 to 2 after a refresh. The empty, null and
        // error paths each lower it again, so the next scroll retries that page.
        page += 1
        RetrofitServiceHelper.getInstance().getCollectionList(page, 20, 2, null).subscribe(object : CityObserver<HttpResult<ResponseListBase<CollectionBean>>>(this) {
            override fun onCompleted(t: HttpResult<ResponseListBase<CollectionBean>>?) {
                view?.finishFresh()
                t?.data?.list?.let {
                    // Rows are appended to the existing list and never replace it; an empty page
                    // is taken as the end of the data.
                    if (it.isNotEmpty()) {
                        list.addAll(it)
                        view?.updateList(list)
                    } else {
                        page--
                        view?.toastShort(R.string.no_more_data.toStringValue())

                    }
                } ?: kotlin.run {
                    page--
                    view?.toastShort(R.string.no_more_data.toStringValue())
                }
            }

            // No error state is shown here, so the rows already on screen stay visible.
            override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                view?.toastShort(errorMsg)
                view?.finishFresh()
                page--
            }

        })
    }

    fun doView(model: CollectionBean) {
        // The preview takes a list and a start position. Here the list holds only this record's
        // accessUrl, at position 0, even when accessUrl is null.
        val list = ArrayList<Any>()
        list.add(model.accessUrl)
        val file_check = Intent(mActivity, PhotoPreviewActivity::class.java)
        file_check.putExtra("extra_image_list", list)
        file_check.putExtra("extra_image_position", 0)
        startAC(mActivity, file_check)
    }

    fun cancelMyFavorite(model: CollectionBean) {
        // Sends only the record's id. No row is removed from the local list here; the reload on
        // success brings in the new state.
        RetrofitServiceHelper.getInstance().cancelMyFavorite(model.id).subscribe(object : CityObserver<HttpResult<Any>>(this) {
            override fun onCompleted(t: HttpResult<Any>?) {
                view?.dismissProgressDialog()
                view?.toastShort(R.string.unstar_success.toStringValue())
                // Reloads fully from page 1 with a progress dialog, which also resets page once
                // the list arrives.
                requestListData(true)
            }

            // On failure the list is left as it is and the server's message is shown.
            override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                view?.dismissProgressDialog()
                view?.toastShort(errorMsg)
            }

        })
    }
}
