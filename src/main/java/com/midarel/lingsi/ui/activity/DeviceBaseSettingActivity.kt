/*
 * Shows a device's deployment settings screen. It sets up the toolbar, a map preview sized to the
 * screen width, and a read-only tag view, then hands loading to
 * DeviceBaseSettingActivityPresenter. Each click only forwards to a presenter method. The
 * IDeviceBaseSettingActivityView overrides below write incoming values straight into the bound
 * views. Apart from the toolbar binding, no state is kept in fields, so the views themselves hold
 * the current name, tags and demo switch state.
 */
package com.midarel.lingsi.ui.activity

import android.os.Bundle
import androidx.core.view.isVisible
import com.midarel.common.base.BaseActivity
import com.midarel.common.databinding.ToolbarCommonWithShadowBinding
import com.midarel.common.utils.DpUtils
import com.midarel.common.utils.ScreenUtils
import com.midarel.common.utils.gone
import com.midarel.common.utils.increaseClickArea
import com.midarel.common.utils.loadCornerImage
import com.midarel.common.utils.setTagUiStyle
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.toDrawable
import com.midarel.common.utils.visible
import com.midarel.common.utils.visibleOrGone
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ActivityDeviceBaseSettingBinding
import com.midarel.lingsi.ui.imainviews.IDeviceBaseSettingActivityView
import com.midarel.lingsi.ui.presenter.DeviceBaseSettingActivityPresenter

class DeviceBaseSettingActivity : BaseActivity<IDeviceBaseSettingActivityView, 
    DeviceBaseSettingActivityPresenter, ActivityDeviceBaseSettingBinding>(), 
    IDeviceBaseSettingActivityView {
    
    /**
     * This is bound in initTopBar from the included toolbar layout, and initListener reads it, so
     * it must be assigned first or access throws.
     */
    private lateinit var toolbarCommonBinding: ToolbarCommonWithShadowBinding
    
    override fun initViewBinding(): ActivityDeviceBaseSettingBinding {
        return ActivityDeviceBaseSettingBinding.inflate(layoutInflater)
    }
    
    override fun createPresenter(): DeviceBaseSettingActivityPresenter {
        return DeviceBaseSettingActivityPresenter()
    }
    
    /**
     * The order matters: initTopBar assigns toolbarCommonBinding, which initListener uses. The
     * presenter's initData runs last, so the views and listeners exist before any data is
     * requested.
     */
    override fun onCreateInit(savedInstanceState: Bundle?) {
        initTopBar()
        initView()
        initListener()
        mPresenter.initData(mActivity)
    }
    
    private fun initTopBar() {
        toolbarCommonBinding = ToolbarCommonWithShadowBinding.bind(mBind.root.findViewById(R.id.toolbar_common))
        toolbarCommonBinding.root.setBackgroundColor(R.color.white.toColorInt())
        toolbarCommonBinding.toolbarTitle.text = getString(R.string.title_deploy_info)
        toolbarCommonBinding.toolbarBack.isVisible = true
        toolbarCommonBinding.toolbarTitle.isVisible = true
        toolbarCommonBinding.toolbarRightIv.isVisible = false
        toolbarCommonBinding.toolbarRightIv2.isVisible = false
        toolbarCommonBinding.toolbarBack.setImageResource(R.drawable.arrows_left)
       
        // The height is the width minus 32dp, scaled with integer division. For example, if the
        // screen is 1080px wide and dp2px returns 96, then (1080 - 96) * 168 / 343 = 481px.
        mBind.ivMap.layoutParams.height = (ScreenUtils.getScreenWidth(mActivity) - DpUtils.dp2px(mActivity, 32)) * 168 / 343 // keep a 343:168 aspect ratio
    }
    
    private fun initView() {
        // The tag view is built as non-editable. The returned layout manager then gets its wrap
        // and divider settings, with divider_6 as the divider drawable.
        val builder = mBind.flvDeviceTags.Builder()
        val flexboxLayoutManager = builder.setTagUiStyle()
            .setEditable(false)
            .build()
        flexboxLayoutManager.setFlexWrap(1)
        flexboxLayoutManager.setShowDivider(2)
        flexboxLayoutManager.setDividerDrawable(R.drawable.divider_6.toDrawable())
    }
    
    private fun initListener() {
        toolbarCommonBinding.toolbarBack.setOnClickListener { finish() }
        mBind.tvDeviceName.increaseClickArea(50, 50, 50, 50)
        mBind.llDeviceNameRoot.setOnClickListener {
            mPresenter.doModifyName()
        }
        mBind.llDevicePlaceRoot.setOnClickListener {
            mPresenter.doModifyPlace()
        }
        mBind.llDeviceContactRoot.setOnClickListener {
            mPresenter.doModifyContact()
        }
        mBind.llTagsRoot.setOnClickListener {  // 设备标签
            mPresenter.doModifyTags()
        }
        mBind.llDeviceDeployPositionRoot.setOnClickListener {
            mPresenter.doModifyPosition()
        }
        // The map image opens the same position editor as its row, so both paths go through
        // doModifyPosition.
        mBind.ivMap.setOnClickListener { // 修改设备部署位置
            mPresenter.doModifyPosition()
        }
        // The handler sends the opposite of the current selection: selected sends 0 and unselected
        // sends 1. It never flips isSelected itself, so the switch only changes when
        // switchDemoMode is called.
        mBind.ivDemoSwitch.setOnClickListener {  // demo模式开关
            if (mBind.ivDemoSwitch.isSelected) {
                mPresenter.doSwitchDemoMode(0)
            } else {
                mPresenter.doSwitchDemoMode(1)
            }
        }
        mBind.flvDeviceTags.setOnClickListener {// 设备标签
              mPresenter.doModifyTags()
        }
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }
    
    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }
    
    override fun updateDeviceName(name: String?) {
        mBind.tvDeviceName.text = name
    }
    
    override fun updateDevicePlace(place: String?) {
        mBind.tvDevicePlace.text = place
    }
    
    /**
     * One or two tags are shown in the tag view. With zero tags the summary text is emptied. With
     * three or more, the tag view is hidden and the summary shows the count instead; for example,
     * five tags produce text containing 5.
     */
    override fun updateDeviceTags(tags: MutableList<String>) {
        if(tags.isNotEmpty() && tags.size <= 2) {
            mBind.tvTagDesc.gone()
            mBind.llDeviceTags.visible()
            mBind.flvDeviceTags.updateData(tags)
           
        } else {
            mBind.tvTagDesc.visible()
            mBind.llDeviceTags.gone()
            if (tags.isEmpty()) {
                mBind.tvTagDesc.setText("")
            } else {
                mBind.tvTagDesc.setText(String.format("\u5df2\u9009\u62e9" + tags.size + "\u4e2a\u6807\u7b7e"))
            }
        }
     
    }
    
    override fun updateDeviceDeployPosition(position: String?) {
        mBind.tvDeviceDeployPosition.text = position
    }
    
    override fun updateContact(contact: String?) {
        mBind.tvDeviceContact.text = contact
    }
    
    override fun loadMapImage(url: String?) {
        mBind.ivMap.loadCornerImage(url)
    }
    
    /**
     * The selection state is the only record of demo mode here, and the click handler reads it to
     * pick the next mode.
     */
    override fun switchDemoMode(openState: Boolean) {
        mBind.ivDemoSwitch.isSelected = openState
    }

    override fun setDemoModeVisible(visible: Boolean) {
        mBind.llDemoSwitch.visibleOrGone(visible)
    }
}
