/*
 * Shows a service specialist's profile, a grid of service contents, a horizontal list of duty
 * staff and a list of shift times, and acts as the view for ServiceSpecialistActivityPresenter.
 * onCreateInit sets up the toolbar and the three lists, then calls mPresenter.initData(this).
 * After that the presenter pushes data back through the update and set methods of
 * IServiceSpecialistActivityView. Tapping a duty person marks it selected, hands it to the
 * presenter and scrolls the page to the bottom, while the back button and both contact texts route
 * through onClickView.
 */
package com.midarel.lingsi.ui.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.midarel.common.base.BaseActivity
import com.midarel.common.base.BaseAdapter
import androidx.viewbinding.ViewBinding
import com.midarel.common.base.BaseHolder
import com.midarel.common.databinding.ToolbarCommonBinding
import com.midarel.common.server.bean.ServiceDutyPeopleModel
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.ServiceContentListAdapter
import com.midarel.lingsi.adapter.ServiceDutyListAdapter
import com.midarel.lingsi.databinding.ActivityServiceSpeciallistBinding
import com.midarel.lingsi.databinding.ItemAdapterDutyDetailBinding
import com.midarel.lingsi.model.ServiceContentModel
import com.midarel.lingsi.ui.imainviews.IServiceSpecialistActivityView
import com.midarel.lingsi.ui.presenter.ServiceSpecialistActivityPresenter

class ServiceSpecialistActivity : BaseActivity<IServiceSpecialistActivityView, ServiceSpecialistActivityPresenter, ActivityServiceSpeciallistBinding>(), IServiceSpecialistActivityView {
    override fun initViewBinding(): ActivityServiceSpeciallistBinding = ActivityServiceSpeciallistBinding.inflate(layoutInflater)
    override fun createPresenter(): ServiceSpecialistActivityPresenter = ServiceSpecialistActivityPresenter()
    private lateinit var toolbarCommonBinding: ToolbarCommonBinding
    private lateinit var serviceContentListAdapter: ServiceContentListAdapter
    private lateinit var serviceDutyListAdapter: ServiceDutyListAdapter
    /**
     * Built when the activity is constructed, so unlike the two lateinit adapters it is usable
     * before onCreateInit; each row shows one shift-time string.
     */
    private val dutyDetailAdapter = object : BaseAdapter<String, ViewBinding>() {
        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): ItemAdapterDutyDetailBinding {
            // attachToRoot is ignored and false is always passed, leaving the RecyclerView to
            // attach the row itself.
            return ItemAdapterDutyDetailBinding.inflate(inflater, parent, false)
        }

        override fun convert(context: Context, holder: BaseHolder<ViewBinding>, position: Int, mData: List<String>) {
            // The cast holds because createViewBinding above only ever returns
            // ItemAdapterDutyDetailBinding.
            val binding = holder.mBind as ItemAdapterDutyDetailBinding
            binding.tvTime.text = mData[position]
        }
    }

    override fun onCreateInit(savedInstanceState: Bundle?) {
        initTopBar()
        serviceContentListAdapter = ServiceContentListAdapter()
        serviceDutyListAdapter = ServiceDutyListAdapter()
        // Four columns, so eight service entries fill two rows.
        mBind.includeServiceTop.rvServiceList.layoutManager = GridLayoutManager(mActivity, 4)
        mBind.includeServiceTop.rvServiceList.adapter = serviceContentListAdapter
        mBind.rvDutyPeople.layoutManager = LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
        mBind.rvDutyPeople.adapter = serviceDutyListAdapter
        // Selection is updated in the adapter before the presenter learns of the click, so the
        // highlighted item matches what clickDuty receives.
        serviceDutyListAdapter.setOnItemClickListener { position: Int, serviceDutyPeopleModel: ServiceDutyPeopleModel ->
            serviceDutyListAdapter.updateClickPosition(position)
            mPresenter.clickDuty(serviceDutyPeopleModel)
            // Posted 50 ms later instead of scrolling inside the click, so fullScroll runs on a
            // later message after the views changed by this tap have had a chance to lay out.
            mBind.svRoot.postDelayed({ mBind.svRoot.fullScroll(View.FOCUS_DOWN) }, 50L)
        }
        mBind.rvDutyDetail.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        mBind.rvDutyDetail.adapter = dutyDetailAdapter
        mBind.tvSpecialContact.setOnClickListener { onClickView(it) }
        mBind.tvDutyContact.setOnClickListener { onClickView(it) }
        // Must stay after the adapters are created and assigned; the presenter's callbacks call
        // updateAdapterDataList on the lateinit adapters, which would throw if they were still
        // unset.
        mPresenter.initData(this)
    }

    private fun initTopBar() {
        // The inflated layout must contain a view with id toolbar_common, since the binding is
        // built from that lookup.
        toolbarCommonBinding = ToolbarCommonBinding.bind(mBind.root.findViewById(R.id.toolbar_common))
        toolbarCommonBinding.root.setBackgroundColor(Color.WHITE)
        toolbarCommonBinding.toolbarTitle.text = getString(R.string.title_service_special)
        toolbarCommonBinding.toolbarBack.visibility = View.VISIBLE
        toolbarCommonBinding.toolbarTitle.visibility = View.VISIBLE
        toolbarCommonBinding.toolbarRightTv.visibility = View.GONE
        toolbarCommonBinding.toolbarLine.visibility = View.GONE
        toolbarCommonBinding.toolbarRightIv.visibility = View.GONE
        toolbarCommonBinding.toolbarRightIv2.visibility = View.GONE
        toolbarCommonBinding.toolbarBack.setImageResource(R.drawable.arrows_left)
        toolbarCommonBinding.toolbarBack.setOnClickListener { onClickView(it) }
    }

    override fun updataServiceContent(mList: List<ServiceContentModel>) {
        serviceContentListAdapter.updateAdapterDataList(mList)
    }

    override fun updataServiceDutyList(mList: List<ServiceDutyPeopleModel>) {
        serviceDutyListAdapter.updateAdapterDataList(mList)
    }

    override fun setLevel(level: String) {
        mBind.tvSpecialLevel.text = level
    }

    override fun setName(name: String) {
        mBind.tvSpecialName.text = name
    }

    override fun loadHeader(url: String) {
        // The circle-cropped image uses the same default drawable while loading and when the load
        // fails, caches on disk and in memory, and appears without animation.
        Glide.with(mActivity).load(url).apply(RequestOptions().circleCrop().error(R.drawable.icon_header_default_service_page).placeholder(R.drawable.icon_header_default_service_page).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).dontAnimate()).into(mBind.ivSpecialImg)
    }

    override fun setDesc(desc: String) {
        mBind.tvSpecialDesc.text = desc
    }

    override fun setDutyDetailVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden panel takes no space in the scroll view.
        if (visible) mBind.rlDutyDetail.visibility = View.VISIBLE
        else mBind.rlDutyDetail.visibility = View.GONE
    }

    override fun updateDutyDetail(shiftTimes: List<String>) {
        dutyDetailAdapter.updateAdapterDataList(shiftTimes)
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    /**
     * Shared by the toolbar back button and both contact texts; a view whose id matches none of
     * the three branches is ignored.
     */
    fun onClickView(view: View) {
        when (view.id) {
            R.id.toolbar_back -> finish()
            R.id.tv_special_contact -> mPresenter.doExpertCall()
            R.id.tv_duty_contact -> mPresenter.doDutyCall()
        }
    }
    override fun setMyCurrentStatusBar(): Boolean {
        // topbarColor is read when this runs, so changing it afterwards has no effect until this
        // method is called again.
        immersionBar.reset().fitsSystemWindowsInt(true, topbarColor).statusBarColor(topbarColor).statusBarDarkFont(true).init()
        return true
    }
    /**
     * Holds a color resource id, not an ARGB value.
     */
    var topbarColor = R.color.white
}
