/*
 * Drives a searchable, paged list of material records and the delete and detail actions on its
 * rows. loadData asks the server for 15 items at a time for the given text, collects the rows in
 * mData and hands the whole list to the view. The page field is shared by every call: a load-more
 * request moves it forward, and it moves back when that request brings nothing or fails. doDelete
 * removes one record by id and then reloads from page 1. initData must run before goDetail,
 * because goDetail needs the activity that initData stores.
 */
package com.midarel.lingsi.ui.presenter

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BasePresenter
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.MaterialManagementListBean
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.utils.fillIntentArguments
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.activity.MaterialManagerMaterialDetailActivity
import com.midarel.lingsi.ui.imainviews.IMaterialSearchActivityView

class MaterialSearchActivityPresenter  : BasePresenter<IMaterialSearchActivityView>(){
    private lateinit var mActivity: AppCompatActivity
    /**
     * Number of the last page requested. It starts at 1 and goes back to 1 on every refresh.
     */
    var page = 1
    /**
     * Rows gathered across pages. Only a successful refresh clears it, so a failed refresh leaves
     * the old rows in place.
     */
    val mData = ArrayList<MaterialManagementListBean>()
    override fun initData(activity: AppCompatActivity?) {
        this.mActivity = activity!!
    }


    fun loadData(text: String?, isLoadMore: Boolean, needShowLoading: Boolean) {
        if (needShowLoading) {
            view.showProgressDialog()
        }
        // The page moves before the request is sent. Example: pages 1 and 2 are loaded, so a
        // load-more asks for 3. If page 3 comes back empty or fails, page returns to 2, so the
        // next load-more asks for 3 again.
        if (isLoadMore) {
            page++
        } else {
            page = 1
        }
        RetrofitServiceHelper.getInstance().queryMaterialManagementList(page, 15, text, null, null)
            .subscribe(object : CityObserver<HttpResult<ResponseListBase<MaterialManagementListBean>>>(this) {
                override fun onCompleted(t: HttpResult<ResponseListBase<MaterialManagementListBean>>) {
                    if (!isLoadMore) {
                        mData.clear()
                    }
                    val data: ResponseListBase<MaterialManagementListBean>? = t.data
                    val list: ArrayList<MaterialManagementListBean>? = data?.list
                    if (list != null) {
                        // On a refresh, an empty list is not treated as an error. mData stays
                        // empty and the view is given the empty list.
                        if (list.isEmpty() && isLoadMore) {
                            view.toastShort(R.string.no_more_data.toStringValue())
                            page--
                        } else {
                            mData.addAll(list)
                        }
                    } else {
                        // A missing list is handled the same way as an empty one.
                        if (isLoadMore) {
                            view.toastShort(R.string.no_more_data.toStringValue())
                            page--
                        }
                    }

                    // The view always gets all the rows gathered so far, not only the new page.
                    view.updateData(mData)
                    view.dismissProgressDialog()
                    view.onRefreshLoadComplete()
                  }

                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    view.dismissProgressDialog()
                    view.onRefreshLoadComplete()
                    if (isLoadMore) {
                        page--
                    }
                    // When rows are already shown, an error is only toasted so the list stays on
                    // screen. With no rows, the error code decides which error screen is shown.
                    if (mData.size > 0) {
                        view.toastShort(errorMsg)
                    } else {
                        when (errorCode) {
                            -0x1001 -> {
                                view.showNetError()
                            }
                            -0x1002 -> {
                                view.showFailError()
                            }
                            else -> {
                                view.toastShort(errorMsg)
                            }
                        }
                    }
                }
            })
    }

    override fun onDestroy() {

    }

    /**
     * Sends the row's id under "extra_material_id".
     */
    fun goDetail(materialManagementListBean: MaterialManagementListBean) {
        val intent = Intent(mActivity, MaterialManagerMaterialDetailActivity::class.java)
        intent.fillIntentArguments("extra_material_id" to materialManagementListBean.id)
        startAC(
            mActivity,
            intent
        )
    }

    /**
     * The same text is reused so that the reload keeps the current search. The reload passes false
     * for needShowLoading, so it does not open a second progress dialog. Its callbacks close the
     * dialog opened here.
     */
    fun doDelete(text: String?, materialManagementListBean: MaterialManagementListBean ) {
        view.showProgressDialog()
        RetrofitServiceHelper.getInstance().deleteMaterials(arrayListOf(materialManagementListBean.id))
            .subscribe(object : CityObserver<HttpResult<Any?>>(this) {
                override fun onCompleted(t: HttpResult<Any?>?) {
                    loadData(text,false,false)
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    view.dismissProgressDialog()
                    view.toastShort(errorMsg)
                }
            })
    }
}
