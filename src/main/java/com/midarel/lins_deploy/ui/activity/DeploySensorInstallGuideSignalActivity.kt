/*
 * The activity shows a sensor's signal check during installation: its serial number, its type name
 * and logo, a signal level text and icon, and an expandable list of status readings. The presenter
 * fills the screen through the view interface callbacks, and the activity passes the Next click
 * back to it. The detail toggles are handled locally and never reach the presenter. The adapter
 * and click handlers must exist before the presenter starts pushing data.
 */
package com.midarel.lins_deploy.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.midarel.common.base.BaseActivity
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseHolder
import com.midarel.common.databinding.ToolbarCommonBinding
import com.midarel.common.server.bean.SensorStatus
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.loadImage
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.visibleOrGone
import com.midarel.lins_deploy.R
import com.midarel.lins_deploy.databinding.ActivityDeploySensorInstallGuideSignalBinding
import com.midarel.lins_deploy.databinding.ItemAdapterDeployGuideSignalDataBinding
import com.midarel.lins_deploy.ui.iview.IDeploySensorInstallGuideSignalActivityView
import com.midarel.lins_deploy.ui.presenter.DeploySensorInstallGuideSignalActivityPresenter

class DeploySensorInstallGuideSignalActivity : BaseActivity<IDeploySensorInstallGuideSignalActivityView, DeploySensorInstallGuideSignalActivityPresenter, ActivityDeploySensorInstallGuideSignalBinding>(),
    IDeploySensorInstallGuideSignalActivityView {

    /**
     * Assigned in initView; calling updateDataList before that would throw because the property is
     * still uninitialized.
     */
    lateinit var adapter: BaseAdapter<SensorStatus, ItemAdapterDeployGuideSignalDataBinding>
    lateinit var toolbarCommonBinding: ToolbarCommonBinding

    override fun createPresenter(): DeploySensorInstallGuideSignalActivityPresenter {
        return DeploySensorInstallGuideSignalActivityPresenter()
    }

    override fun initViewBinding(): ActivityDeploySensorInstallGuideSignalBinding {
        return ActivityDeploySensorInstallGuideSignalBinding.inflate(layoutInflater)
    }

    /**
     * Views and adapter are set up before the presenter's initData so that its callbacks find the
     * adapter and bindings ready.
     */
    override fun onCreateInit(savedInstanceState: Bundle?) {
        initView()
        initTopBar()
        mPresenter.initData(this)
    }

    private fun initView() {
        adapter = object : BaseAdapter<SensorStatus, ItemAdapterDeployGuideSignalDataBinding>() {
            override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): ItemAdapterDeployGuideSignalDataBinding {
                return ItemAdapterDeployGuideSignalDataBinding.inflate(layoutInflater)
            }

            override fun convert(context: Context, holder: BaseHolder<ItemAdapterDeployGuideSignalDataBinding>, position: Int, mData: List<SensorStatus>) {
                val sensorStatus = mData[position]
                // Joins whichever of rssi, snr and sf are non-null. For example, rssi -80, snr
                // null and sf 7 give "RSSI：-80 SF：7". When rssi is null the text starts with a
                // space.
                val bf = StringBuffer()
                sensorStatus.rssi?.let {
                    bf.append("RSSI：").append(it)
                }
                sensorStatus.snr?.let {
                    bf.append(" SNR：").append(it)
                }
                sensorStatus.sf?.let {
                    bf.append(" SF：").append(it)
                }
                // The row shows the reading's time formatted by DateUtil, with the joined signal
                // values below it.
                holder.mBind.tvTime.text = DateUtil.getStrTime_ymd_hm_ss(sensorStatus.time)
                holder.mBind.tvData.text = bf.toString()
            }
        }
        mBind.rvData.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        mBind.rvData.adapter = adapter
        // Opening and closing the detail section only changes visibility here; no presenter call
        // is made.
        mBind.tvDetailOpen.setOnClickListener {
            setDetailVisible(true)
        }
        mBind.tvDetailClose.setOnClickListener {
            setDetailVisible(false)
        }
        // Whether this click can fire depends on updateNextState, which the presenter drives.
        mBind.tvNext.setOnClickListener {
            mPresenter.clickNext()
        }
    }

    private fun initTopBar() {
        // The toolbar is an included layout, so it is bound from the view found by id inside the
        // activity's root.
        toolbarCommonBinding = ToolbarCommonBinding.bind(mBind.root.findViewById(R.id.toolbar_common))
        toolbarCommonBinding.root.setBackgroundColor(R.color.white.toColorInt())
        toolbarCommonBinding.toolbarTitle.text = getString(R.string.title_device_base_setting)
        toolbarCommonBinding.toolbarBack.visibility = View.VISIBLE
        toolbarCommonBinding.toolbarTitle.visibility = View.GONE
        toolbarCommonBinding.toolbarRightIv.visibility = View.GONE
        toolbarCommonBinding.toolbarRightIv2.visibility = View.GONE
        toolbarCommonBinding.toolbarRightTv.visibility = View.GONE
        toolbarCommonBinding.toolbarBack.setImageResource(R.drawable.arrows_left)
        // The back arrow closes the activity directly.
        toolbarCommonBinding.toolbarBack.setOnClickListener { finish() }
    }

    override fun setSn(sn: String?) {
        mBind.tvSensorSn.text = sn
    }

    override fun setSensorType(name: String?, logo: String?) {
        mBind.tvSensorType.text = name
        // The logo string is handed to the loadImage extension; an empty or null logo goes through
        // the same call.
        mBind.ivSensorType.loadImage(logo)
    }

    override fun updateSignal(signal: String, ivSignalRes: Int) {
        mBind.tvSignalLevel.text = signal
        mBind.ivSignal.setImageResource(ivSignalRes)
    }

    override fun updateNextState(enable: Boolean) {
        mBind.tvNext.isEnabled = enable
    }

    /**
     * Open and close are mutually exclusive. Open shows while the details are collapsed, and close
     * shows together with the data container.
     */
    override fun setDetailVisible(visible: Boolean) {
        mBind.tvDetailOpen.visibleOrGone(!visible)
        mBind.tvDetailClose.visibleOrGone(visible)
        mBind.llData.visibleOrGone(visible)
    }

    override fun updateDataList(list: List<SensorStatus>) {
        adapter.updateAdapterDataList(list)
        // An empty list hides the RecyclerView even while the detail section is expanded, so
        // llData can be visible with no rows.
        mBind.rvData.visibleOrGone(list.isNotEmpty())
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }
}
