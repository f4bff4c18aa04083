/*
 * Gathers HttpResults of several data types for one identification record and applies them to the
 * presenter and view when onTaskEndComplete runs. onCompleted sorts each result by the runtime
 * type of its data. Personal file info and the play URL go straight onto the presenter. List
 * responses are sent, by the type of their first element, into one of three lists the caller owns.
 * The total is held in a Ref.LongRef so the value set in onCompleted is still there for
 * onTaskEndComplete.
 */
package com.midarel.lingsi.ui.presenter

import com.midarel.common.base.BasePresenter
import com.midarel.common.server.CityObserver
import com.midarel.common.server.bean.CameraFaceListBean
import com.midarel.common.server.bean.PersonalFileInfo
import com.midarel.common.server.bean.PersonalFileTraceBean
import com.midarel.common.server.bean.PlaybackRsp
import com.midarel.common.server.bean.TogetherCameraFaceListBean
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.utils.DateUtil
import kotlin.jvm.internal.Ref

internal class RequestDataObserver(private val presenter: IdentificationRecordNewActivityPresenter, private val total: Ref.LongRef, private val recordList: ArrayList<Any>, private val togetherList: ArrayList<Any>, private val traceInfoList: ArrayList<Any>, basePresenter: BasePresenter<*>) :
        CityObserver<HttpResult<*>>(basePresenter) {
    override fun onCompleted(t: HttpResult<*>?) {
        t?.data?.also { data ->
            if (data is PersonalFileInfo) {
                presenter.personalFileInfo = data
            } else if (data is PlaybackRsp) {
                // Only the first playback entry's objectSignUrl is used; a null or empty list
                // leaves playUrl as it was.
                data.list?.firstOrNull()?.let { presenter.playUrl = it.objectSignUrl }
            } else if (data is ResponseListBase<*>) {
                val list = data.list
                // The element type is judged from the first item alone, so an empty list matches
                // no branch and every target list keeps its previous contents.
                val o = list?.firstOrNull()
                o?.also {
                    if (it is CameraFaceListBean) {
                        // The total comes from the response's total field, not the list size, so a
                        // page of 20 records can report a total of 57.
                        total.element = data.total.toLong()
                        recordList.clear()
                        recordList.addAll(list as ArrayList<Any>)
                    } else if (it is TogetherCameraFaceListBean) {
                        togetherList.clear()
                        togetherList.addAll(list as ArrayList<Any>)
                    } else if (it is PersonalFileTraceBean) {
                        traceInfoList.clear()
                        traceInfoList.addAll(list as ArrayList<Any>)
                    }
                }
            }
        }
    }

    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
        // Loading and refresh indicators are cleared before the error view or toast is chosen.
        presenter.view.dismissProgressDialog()
        presenter.view.finishFresh()
        // -4098 shows the failure page, -4097 the network error page
        when (errorCode) {
            CityObserver.ERR_CODE_FAIL -> {
                presenter.view.showFailError()
            }
            CityObserver.ERR_CODE_NET -> {
                presenter.view.showNetError()
            }
            else -> {
                presenter.view.toastShort(errorMsg)
            }
        }
    }

    /**
     * Loading UI is cleared first and then counts and lists are filled. mDataList is refilled from
     * recordList before updateContentList, so the view gets the new records. updatePersonalInfo
     * runs only if a PersonalFileInfo has arrived.
     */
    override fun onTaskEndComplete() {
        super.onTaskEndComplete()
        presenter.view.dismissProgressDialog()
        presenter.view.finishFresh()
        presenter.view.showPageNormal()
        presenter.view.updateRecordCount(total.element)
        presenter.mDataList.clear()
        presenter.mDataList.addAll(recordList as List<CameraFaceListBean>)
        presenter.personalFileInfo?.let {
            presenter.updatePersonalInfo()
        }
        presenter.view.updateTogetherList(togetherList as List<TogetherCameraFaceListBean>)
        presenter.view.updateDate(DateUtil.getFullDate(presenter.captureTime))
        presenter.view.updateContentList(presenter.mDataList)
        // Trace info is handed over with index 0, and getAuthState is called last, after every
        // list has been applied.
        presenter.dealTraceInfo(0, traceInfoList as ArrayList<PersonalFileTraceBean>)
        presenter.getAuthState()
    }
}
