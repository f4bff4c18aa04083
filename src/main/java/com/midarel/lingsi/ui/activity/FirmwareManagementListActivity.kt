/*
 * Shows the device's current firmware version and release time above a vertical list of firmware
 * versions, and hands a tapped list entry to the presenter. On creation the toolbar and
 * RecyclerView are set up first, and then the presenter's initData runs. The header and the list
 * are filled through setCurrentFirmwareVersion and updateFirmwareListContent. Both loading and
 * item clicks go to the presenter through mPresenter.
 */
package com.midarel.lingsi.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.midarel.common.base.BaseActivity
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseHolder
import com.midarel.common.server.bean.FirmwareVersionData
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.gone
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ActivityFirmwareManagementListBinding
import com.midarel.lingsi.databinding.ItemAdapterFirmwareListContentBinding
import com.midarel.lingsi.ui.imainviews.IFirmwareManagementListActivityView
import com.midarel.lingsi.ui.presenter.FirmwareManagementListActivityPresenter

class FirmwareManagementListActivity :
    BaseActivity<IFirmwareManagementListActivityView, FirmwareManagementListActivityPresenter, ActivityFirmwareManagementListBinding>(),
    IFirmwareManagementListActivityView {
    /**
     * Built lazily, on first use in initView when it is attached to the RecyclerView. The click
     * listener is set in the same expression, so every row tap calls mPresenter.clickItem with
     * that row's FirmwareVersionData.
     */
    private val firmwareListContentAdapter:BaseAdapter<FirmwareVersionData,ItemAdapterFirmwareListContentBinding> by lazy {
        object : BaseAdapter<FirmwareVersionData, ItemAdapterFirmwareListContentBinding>() {

            override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): ItemAdapterFirmwareListContentBinding {
                return ItemAdapterFirmwareListContentBinding.inflate(inflater, parent, attachToRoot)
            }

            override fun convert(
                context: Context,
                holder: BaseHolder<ItemAdapterFirmwareListContentBinding>,
                position: Int,
                mData: List<FirmwareVersionData>
            ) {
                // Binds one row: a version of 1.2.0 shows as V1.2.0, and the published time is
                // formatted by DateUtil.getDate after a fixed label. A null field leaves that
                // TextView's text as it was.
                val firmwareVersionData = mData[position]
                firmwareVersionData.version?.let {
                    (holder.mBind as ItemAdapterFirmwareListContentBinding).tvItemFirmwareVersion.text = "V$it"
                }
                firmwareVersionData.publishedTime?.let {
                    (holder.mBind as ItemAdapterFirmwareListContentBinding).tvItemFirmwareTime.text = "发布日期：${DateUtil.getDate(it)}"
                }
            }
        }.setOnItemClickListener { pos, data ->
            mPresenter.clickItem(data)
        }
    }


    /**
     * A null or blank version leaves the header version text unchanged; any other value is shown
     * with a V prefix. A null time likewise leaves the time text as it was, and any other time is
     * formatted by DateUtil.getDate.
     */
    override fun setCurrentFirmwareVersion(version: String?, time: Long?) {
        version?.apply {
            if (isNotBlank()) {
                (mBind as ActivityFirmwareManagementListBinding).tvFirmwareVersion.text = "V$version"
            }
        }
        time?.apply {
            (mBind as ActivityFirmwareManagementListBinding).tvFirmwareTime.text = DateUtil.getDate(this)
        }
    }

    override fun updateFirmwareListContent(deviceUpdateFirmwareDataList: MutableList<FirmwareVersionData>) {
        // The incoming list is handed to the adapter as it is, so what the RecyclerView shows
        // depends on the adapter's updateAdapterDataList.
        firmwareListContentAdapter.updateAdapterDataList(deviceUpdateFirmwareDataList)
    }

    override fun initViewBinding(): ActivityFirmwareManagementListBinding {
        return ActivityFirmwareManagementListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): FirmwareManagementListActivityPresenter {
        return FirmwareManagementListActivityPresenter()
    }

    override fun onCreateInit(savedInstanceState: Bundle?) {
        // initView runs before initData, so the RecyclerView already has its layout manager and
        // adapter when data loading starts.
        initView()
        mPresenter.initData(mActivity)
    }


    private fun initView() {
        // Toolbar views are looked up by id. Back closes the screen, and the right-side icons, the
        // right text and the divider line are hidden, so only the back control and the title
        // remain.
        findViewById<View>(R.id.toolbar_back).setOnClickListener { mActivity.finish() }
        val title = findViewById<TextView>(R.id.toolbar_title)
        title.text = "固件管理"
        findViewById<View>(R.id.toolbar_right_iv).gone()
        findViewById<View>(R.id.toolbar_right_iv2).gone()
        findViewById<View>(R.id.toolbar_right_tv).gone()
        findViewById<View>(R.id.toolbar_line).gone()
        val linearLayoutManager = LinearLayoutManager(mActivity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mBind.rvFirmwareList.layoutManager = linearLayoutManager
        mBind.rvFirmwareList.adapter = firmwareListContentAdapter
    }
}
