/*
 * Shows the detail of an elderly-care alarm: the person's profile card, a list of contacts that
 * can be called, and water and power usage charts. initData sets up the views and then hands the
 * fragment arguments to the presenter. The presenter pushes data back through the view-interface
 * setters below. The contact list's "more" and "close" buttons swap with each other and tell the
 * presenter to expand or collapse the list, and the presenter can later set both buttons through
 * setMoreBtnVisible.
 */
package com.midarel.lingsi.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.midarel.common.base.BaseFragment
import com.midarel.common.server.bean.Contact
import com.midarel.common.server.bean.RoomInfoMonitorItem
import com.midarel.common.utils.gone
import com.midarel.common.utils.loadCornerImage
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.visible
import com.midarel.common.utils.visibleOrGone
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.DeviceContactListAdapter
import com.midarel.lingsi.databinding.FragmentAlarmDetailCareForTheElderlyBinding
import com.midarel.lingsi.ui.imainviews.IAlarmDetailCareForTheElderlyFragmentView
import com.midarel.lingsi.ui.presenter.AlarmDetailCareForTheElderlyFragmentPresenter
import com.midarel.lingsi.widget.WaterUsedLineChartLayout

class AlarmDetailCareForTheElderlyFragment : BaseFragment<IAlarmDetailCareForTheElderlyFragmentView, AlarmDetailCareForTheElderlyFragmentPresenter, FragmentAlarmDetailCareForTheElderlyBinding>(),
    IAlarmDetailCareForTheElderlyFragmentView {


    /**
     * Built lazily, on first use in initView. Tapping a row passes that Contact's contact field to
     * the presenter's doCallContact.
     */
    private val deviceContactListAdapter by lazy {
        DeviceContactListAdapter().apply {
            // The colour resource is resolved to a colour int once, when the adapter is created.
            textColor = R.color.c_505359.toColorInt()
            setOnItemClickListener { _, contact: Contact ->
                mPresenter.doCallContact(contact.contact)
            }
        }
    }

    override fun createPresenter(): AlarmDetailCareForTheElderlyFragmentPresenter {
        return AlarmDetailCareForTheElderlyFragmentPresenter()
    }

    /**
     * The binding is inflated with the inflater alone, so container and attachToRoot are not used
     * here.
     */
    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean, ): FragmentAlarmDetailCareForTheElderlyBinding {
        return FragmentAlarmDetailCareForTheElderlyBinding.inflate(inflater)
    }

    override fun initData(activity: AppCompatActivity) {
        // initView must run first, so the adapter, click listeners and chart types are in place
        // before the presenter starts calling the view setters.
        initView()
        mPresenter.initArguments(arguments).initData(activity)
    }

    private fun initView() {

        mBind.rvContactList.layoutManager = LinearLayoutManager(activity,
            RecyclerView.VERTICAL,
            false)

        mBind.rvContactList.adapter = deviceContactListAdapter

        // Expanding hides "more", shows "close" and asks the presenter to open the contact list;
        // the close handler below does the reverse.
        mBind.tvContactMore.setOnClickListener {
            mBind.tvContactMoreClose.visible()
            mBind.tvContactMore.gone()
            mPresenter.openContact()
        }

        mBind.tvContactMoreClose.setOnClickListener {
            mBind.tvContactMoreClose.gone()
            mBind.tvContactMore.visible()
            mPresenter.closeContact()
        }

        mBind.tvViewPersonFile.setOnClickListener {
            mPresenter.doPersonalFiles()
        }
        // Both charts use the same layout class, and chartType decides which kind each one draws.
        mBind.waterChartView.chartType = WaterUsedLineChartLayout.ChartType.WATER
        mBind.powerChartView.chartType = WaterUsedLineChartLayout.ChartType.POWER
    }

    override fun setTheElderType(value: String?) {
        mBind.tvElderlyType.text = value
    }

    override fun setHeaderUrl(url: String?) {
        mBind.ivHead.loadCornerImage(url)
    }

    override fun setName(name: String?) {
        mBind.tvName.text = name
    }

    override fun setSex(value: String?) {
        mBind.tvSex.text = value
    }

    override fun setRecentlyTime(time: String?) {
        mBind.tvRecentTime.text = time
    }

    /**
     * The adapter always gets the list, even when it is null. A null or empty list shows the
     * default text and hides the RecyclerView; a list of two contacts hides the text and shows the
     * RecyclerView.
     */
    override fun updateContact(list: List<Contact>?) {
        deviceContactListAdapter.updateAdapterDataList(list)
        mBind.tvContactDefault.visibleOrGone(list == null || list.isEmpty())
        mBind.rvContactList.visibleOrGone(!(list == null || list.isEmpty()))
    }

    override fun setPersonInfoVisible(visible: Boolean) {
        mBind.shadowLayout.visibleOrGone(visible)
    }

    /**
     * Each chart's title is hidden or shown together with its chart.
     */
    override fun setChartVisible(waterVisible: Boolean, powerVisible: Boolean) {
        mBind.tvWaterUsedTitle.visibleOrGone(waterVisible)
        mBind.waterChartView.visibleOrGone(waterVisible)
        mBind.tvPowerUsedTitle.visibleOrGone(powerVisible)
        mBind.powerChartView.visibleOrGone(powerVisible)
    }

    override fun updateWaterCharViewData(list: ArrayList<RoomInfoMonitorItem>) {
        mBind.waterChartView.setLineData(list)
    }

    override fun updatePowerCharViewData(list: ArrayList<RoomInfoMonitorItem>) {
        mBind.powerChartView.setLineData(list)
    }

    /**
     * Unlike the click handlers, which always show exactly one button, the presenter sets the two
     * buttons independently.
     */
    override fun setMoreBtnVisible(moreVisible: Boolean, closeVisible: Boolean) {
        mBind.tvContactMore.visibleOrGone(moreVisible)
        mBind.tvContactMoreClose.visibleOrGone(closeVisible)
    }

    /**
     * The lifecycle and download/star callbacks below have no behaviour in this fragment.
     */
    override fun onFragmentStart() {

    }

    override fun onFragmentStop() {

    }

    override fun setDownloadImageSuccess(tag: Int) {
    }

    override fun setDownloadStateComplete() {
    }

    override fun updateStarStateSuccess(it: String) {
    }

}
