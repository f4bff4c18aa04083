/*
 * Handles the response of a request for lists of TogetherCameraFaceListBean on behalf of
 * IdentificationRecordSimpleActivityPresenter. On success it closes the loading UI, shows the
 * page, and refreshes the scene photo, template content, favourite status and photo list. Both the
 * success path and the error path dismiss the progress dialog and end the refresh first. The error
 * path then picks a display by error code and never calls showPageNormal.
 */
package com.midarel.lingsi.ui.presenter

import android.text.TextUtils
import com.midarel.common.base.BasePresenter
import com.midarel.common.model.TemplateModel
import com.midarel.common.server.CityObserver
import com.midarel.common.server.bean.TogetherCameraFaceListBean
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase

/**
 * cameraFaceListTogether belongs to the caller and is changed in place, so anyone holding the same
 * list sees the new contents. dataList is forwarded to the view unchanged, and basePresenter only
 * goes to CityObserver.
 */
class HandleResultObserver(private val presenter: IdentificationRecordSimpleActivityPresenter, private val cameraFaceListTogether: ArrayList<TogetherCameraFaceListBean>, private val dataList: java.util.ArrayList<TemplateModel>, basePresenter: BasePresenter<*>) : CityObserver<HttpResult<ResponseListBase<TogetherCameraFaceListBean>>>(basePresenter) {
    override fun onCompleted(t: HttpResult<ResponseListBase<TogetherCameraFaceListBean>>?) {
        presenter.view.dismissProgressDialog()
        presenter.view.finishFresh()
        presenter.view.showPageNormal()
        presenter.view.updateScenePhoto(presenter.coverImage,presenter.playUrl)
        // Clearing comes before adding, so a null response, data or list leaves the list empty
        // instead of keeping stale entries.
        cameraFaceListTogether.clear()
        t?.data?.list?.let {
            cameraFaceListTogether.addAll(it)
        }
        presenter.view.updateTemplateContentAdapter(dataList)
        // TextUtils.isEmpty treats both null and "" as empty, so the item shows as collected only
        // when myFavoriteId has at least one character.
        presenter.view.setCollectStatus(!TextUtils.isEmpty(presenter.myFavoriteId))
        presenter.view.updatePhotoList(cameraFaceListTogether)
    }

    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
        presenter.view.dismissProgressDialog()
        presenter.view.finishFresh()
        when (errorCode) {
            CityObserver.ERR_CODE_NET -> {
                presenter.view.showNetError()
            }

            CityObserver.ERR_CODE_FAIL -> {
                presenter.view.showFailError()
            }
            else -> {
                // For any code other than the network and failure codes, the raw errorMsg is shown
                // as a toast.
                presenter.view.toastShort(errorMsg)
            }
        }
    }

}
