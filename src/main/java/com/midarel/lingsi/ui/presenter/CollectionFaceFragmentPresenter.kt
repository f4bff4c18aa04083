/*
 * Drives a paged list of CollectionBean records for ICollectionFaceFragmentView. initData loads
 * the first page and subscribes to EventBus, and an "event_collect_status_changed" event reloads
 * that page. A refresh replaces the shared list and resets page; load-more raises page, appends to
 * the same list and lowers page again when it gets nothing. Both requests report through
 * CityObserver callbacks, which close the progress dialog and end the refresh before they touch
 * any data. Tapping an item opens IdentificationRecordNewActivity with the record's fields as
 * extras.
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
import com.midarel.lingsi.ui.activity.IdentificationRecordNewActivity
import com.midarel.lingsi.ui.imainviews.ICollectionFaceFragmentView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CollectionFaceFragmentPresenter : BasePresenter<ICollectionFaceFragmentView>() {
    /**
     * Holds every row loaded so far. A refresh replaces its contents and load-more appends to it,
     * and updateList receives this same object each time.
     */
    private var list = ArrayList<CollectionBean>()

    /**
     * Set by initData; calling doViewPersonRecord before initData fails because this lateinit
     * field is still unset.
     */
    private lateinit var mActivity: AppCompatActivity
    override fun initData(context: AppCompatActivity?) {
        // A null context throws here, before any request is sent.
        mActivity = context!!
        requestListData(true)
        // The first request is sent before this registration, and onDestroy removes it.
        EventBus.getDefault().register(this)

    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so the view calls inside requestListData run there; any other
     * event code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventData: EventData) {
        when (eventData.code) {
            "event_collect_status_changed" -> {
                requestListData(true)
            }
        }
    }


    /**
     * showProgress only controls the dialog, and only while a view is attached; the request is
     * sent either way.
     */
    fun requestListData(showProgress: Boolean) {
        if (isAttachedView) {
            if (showProgress) {
                view?.showProgressDialog()
            }
        }
        // A refresh always asks for page 1; paging restarts only once that list arrives.
        RetrofitServiceHelper.getInstance().getCollectionList(1, 20, 1, null).subscribe(object : CityObserver<HttpResult<ResponseListBase<CollectionBean>>>(this) {
            override fun onCompleted(t: HttpResult<ResponseListBase<CollectionBean>>?) {
                // The dialog and refresh indicator are closed first, so they end even when no list
                // comes back.
                view?.dismissProgressDialog()
                view?.finishFresh()
                // A null result, data or list leaves the current rows and page untouched.
                t?.data?.list?.let {
                    // The next load-more then asks for page 2.
                    page = 1
                    list.clear()
                    list.addAll(it)
                    view?.updateList(list)
                }
            }

            override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                view?.dismissProgressDialog()
                view?.finishFresh()
                // The fail and network codes switch the view to its error states; any other code
                // only shows the server's message.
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

    private var page = 1
    fun requestListDataMore() {
        // Raised before the request. Each path below that brings no new rows lowers it again, so a
        // retry asks for the same page: if page 3 comes back empty, page returns to 2 and the next
        // scroll asks for 3 again.
        page += 1
        RetrofitServiceHelper.getInstance().getCollectionList(page, 20, 1, null).subscribe(object : CityObserver<HttpResult<ResponseListBase<CollectionBean>>>(this) {
            override fun onCompleted(t: HttpResult<ResponseListBase<CollectionBean>>?) {
                view?.finishFresh()
                t?.data?.list?.let {
                    // An empty page is taken as the end of the data: the rows are kept and the
                    // counter is rolled back.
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

            override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                // Unlike a refresh, a load-more error leaves the shown list in place and only
                // toasts the message.
                view?.toastShort(errorMsg)
                view?.finishFresh()
                page--
            }

        })
    }

    /**
     * Null sn, favoriteName and accessUrl are sent as empty strings; personId, faceId and
     * captureTime are passed as they are.
     */
    fun doViewPersonRecord(model: CollectionBean) {
        val person_record = Intent(mActivity, IdentificationRecordNewActivity::class.java)
        person_record.putExtra("extra_person_id", model.personId)
        person_record.putExtra("extra_device_sn", model.sn ?: "")
        person_record.putExtra("extra_face_id", model.faceId)
        person_record.putExtra("extra_capture_time", model.captureTime)
        person_record.putExtra("extra_device_name", model.favoriteName ?: "")
        person_record.putExtra("extra_image_url", model.accessUrl ?: "")
        startActivityNewTask(mActivity, person_record)
    }
}
