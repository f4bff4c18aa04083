/*
 * Lists material types fetched from the server and, when one is picked, opens the add/edit screen
 * with that type's id. initData stores the activity, registers with EventBus and loads the list
 * with a progress dialog; onDestroy unregisters. When an "event_material_modify_success" event
 * arrives while a view is attached, this activity closes as well. Load errors are mapped to
 * network, failure or toast views, the same way the detail presenter maps them.
 */
package com.midarel.lingsi.ui.presenter

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.midarel.common.base.BasePresenter
import com.midarel.common.model.EventData
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.MaterialTypeBean
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.utils.fillIntentArguments
import com.midarel.lingsi.ui.activity.MaterialsAddEditDetailActivity
import com.midarel.lingsi.ui.imainviews.IMaterialManagerTypeSelectActivityView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MaterialManagerTypeSelectActivityPresenter : BasePresenter<IMaterialManagerTypeSelectActivityView>() {
    /**
     * Nullable, unlike the other presenters; doAddMaterialPage checks it before building an
     * intent.
     */
    private var mActivity: AppCompatActivity? = null

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
    }

    override fun initData(activity: AppCompatActivity?) {
        mActivity = activity
        EventBus.getDefault().register(this)
        requestData(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventData) {
        when (event.code) {
            "event_material_modify_success" ->
                if (isAttachedView) {
                    finishAc(mActivity)
                }
            else -> {
            }
        }
    }

    /**
     * Returns at once when no view is attached; isShowDialog controls only the progress dialog.
     */
    fun requestData(isShowDialog: Boolean) {
        if (!isAttachedView) {
            return
        }
        if (isShowDialog) {
            view!!.showProgressDialog()
        }
        val observable = RetrofitServiceHelper.getInstance().getMaterialTypeList()
        observable!!.compose(applySchedulers())
                .subscribe(object : CityObserver<HttpResult<ResponseListBase<MaterialTypeBean>?>?>(this) {
                    override fun onCompleted(t: HttpResult<ResponseListBase<MaterialTypeBean>?>?) {
                        view!!.dismissProgressDialog()
                        view!!.finishFresh()
                        // The view always gets a list, so a response with no data shows an empty
                        // list instead of keeping the old one.
                        val list = ArrayList<MaterialTypeBean>()
                        if (t != null) {
                            val listBase = t.data
                            val listBean = listBase?.list
                            if (listBean != null) {
                                list.addAll(listBean)
                            }
                        }
                        view!!.updateList(list)
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                        view!!.dismissProgressDialog()
                        view!!.finishFresh()
                        when (errorCode) {
                            CityObserver.ERR_CODE_NET -> view!!.showNetError()
                            CityObserver.ERR_CODE_FAIL -> view!!.showFailError()
                            else -> view!!.toastShort(errorMsg)
                        }
                    }
                })
    }

    /**
     * A null item is ignored. If mActivity is null, intent stays null and both nulls are passed to
     * startAC.
     */
    fun doAddMaterialPage(clickItem: MaterialTypeBean?) {
        if (clickItem != null) {
            var intent: Intent? = null
            if (mActivity != null) {
                /**
                 * 这边直接用跳转到
                 *  MaterialsAddEditDetailActivity
                 *  就好了
                 *  实际上
                 *  编辑
                 *  和
                 *  添加
                 *  都在同一个页面
                 */
                intent = Intent(mActivity, MaterialsAddEditDetailActivity::class.java)
                // Only the type's id is passed, so the add/edit screen gets no other field of the
                // chosen type.
                intent.fillIntentArguments("extra_materials_type_id" to clickItem.id)
            }
            startAC(mActivity, intent)
        }
    }
}
