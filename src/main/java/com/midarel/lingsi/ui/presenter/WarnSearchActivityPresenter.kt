/*
 * Runs a paged alarm search by text. loadData sets page and requests 15 items, and
 * WarnSearchLoadObserver fills mData and updates the view. Tapping a result opens the alarm detail
 * screen with that alarm's id.
 */
package com.midarel.lingsi.ui.presenter

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BasePresenter
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.AlarmListItem
import com.midarel.lingsi.ui.activity.AlarmDetailActivity
import com.midarel.lingsi.ui.imainviews.IWarnSearchActivityView

class WarnSearchActivityPresenter : BasePresenter<IWarnSearchActivityView>() {
    /**
     * Set by initData, which throws NullPointerException on a null activity; calling clickItem
     * before initData throws UninitializedPropertyAccessException.
     */
    private lateinit var mActivity: AppCompatActivity
    internal var page = 1
    internal val mData = ArrayList<AlarmListItem>()

    // Exposes the protected view to the request callback.
    internal val iView: IWarnSearchActivityView
        get() = view

    override fun onDestroy() {

    }

    override fun initData(activity: AppCompatActivity?) {
        mActivity = activity!!
    }

    fun loadData(text: String?, isLoadMore: Boolean, needShowLoading: Boolean) {
        if (needShowLoading) {
            view.showProgressDialog()
        }
        // Here page advances before the request: after page 1, a load-more asks for page 2, and
        // the observer rolls it back to 1 if nothing comes.
        if (isLoadMore) {
            page++
        } else {
            page = 1
        }
        RetrofitServiceHelper.getInstance().getAlarmList(
            null, null, null, null, page, 15, text, null, null, null
        )
            .compose(applySchedulers())
            .subscribe(WarnSearchLoadObserver(this, isLoadMore, this))
    }

    fun clickItem(alarmListItem: AlarmListItem) {
        val intent = Intent(mActivity, AlarmDetailActivity::class.java)
        intent.putExtra("extra_alarm_id", alarmListItem.id)
        startAC(mActivity, intent)
    }
}
