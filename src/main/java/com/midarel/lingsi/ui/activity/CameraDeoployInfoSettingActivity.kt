/*
 * Shows a device's deployment details (name, place, contact, tags, position with a map image,
 * access direction, installation method and lens orientation) and routes each edit to the
 * presenter. onCreateInit sets up the toolbar and the layout, then the tag view, then the click
 * listeners, and only then asks the presenter for data. The presenter fills the screen through the
 * update and load callbacks, which write the given values straight into the text and image views.
 * Tags are the one case with display logic.
 */
package com.midarel.lingsi.ui.activity

import android.view.View

import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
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
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ActivityCameraDeoployInfoSettingBinding
import com.midarel.lingsi.ui.imainviews.ICameraDeoployInfoSettingActivityView
import com.midarel.lingsi.ui.presenter.CameraDeoployInfoSettingActivityPresenter

import android.os.Bundle

class CameraDeoployInfoSettingActivity :
    BaseActivity<ICameraDeoployInfoSettingActivityView, CameraDeoployInfoSettingActivityPresenter,
            ActivityCameraDeoployInfoSettingBinding>(), ICameraDeoployInfoSettingActivityView {

    /**
     * Assigned in initTopBar. initListener reads it, so initTopBar must run first, or the lateinit
     * access throws UninitializedPropertyAccessException.
     */
    private lateinit var toolbarCommonBinding: ToolbarCommonWithShadowBinding

    override fun initViewBinding(): ActivityCameraDeoployInfoSettingBinding {
        return ActivityCameraDeoployInfoSettingBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): CameraDeoployInfoSettingActivityPresenter {
        return CameraDeoployInfoSettingActivityPresenter()
    }

    override fun onCreateInit(savedInstanceState: Bundle?) {
        initTopBar()
        initView()
        initListener()
        // Data is requested last, so every view and listener exists before the presenter's update
        // callbacks can arrive.
        mPresenter.initData(mActivity)
    }

    private fun initTopBar() {
        // Binds the toolbar layout that is included in this screen's root, found by its id, so its
        // child views can be reached through a typed binding.
        toolbarCommonBinding = ToolbarCommonWithShadowBinding.bind(mBind.root.findViewById(R.id.toolbar_common))
        toolbarCommonBinding.root.setBackgroundColor(R.color.white.toColorInt())
        toolbarCommonBinding.toolbarTitle.text = getString(R.string.title_deploy_info)
        toolbarCommonBinding.toolbarBack.visibility = View.VISIBLE
        toolbarCommonBinding.toolbarTitle.visibility = View.VISIBLE
        toolbarCommonBinding.toolbarRightIv.visibility = View.GONE
        toolbarCommonBinding.toolbarRightIv2.visibility = View.GONE
        toolbarCommonBinding.toolbarBack.setImageResource(R.drawable.arrows_left)


        // Sizes the map to the screen width minus 32dp of margins, scaled by 168/343. For example,
        // a screen 1080 px wide at density 3 gives (1080 − 96) × 168 / 343 = 481 px. Multiplying
        // before dividing keeps integer precision.
        mBind.ivMap.layoutParams.height = (ScreenUtils.getScreenWidth(mActivity)
                - DpUtils.dp2px(mActivity, 32)) * 168 / 343
    }

    private fun initView() {
        // Builds the tag view as read-only. It wraps onto new rows and uses the divider_6 drawable
        // between tags.
        mBind.flvDeviceTags
            .Builder()
            .setTagUiStyle()
            .setEditable(false)
            .build()
            .also {
                it.setFlexWrap(FlexWrap.WRAP)
                it.setShowDivider(FlexboxLayout.SHOW_DIVIDER_MIDDLE)
                it.setDividerDrawable(R.drawable.divider_6.toDrawable())
            }
    }

    private fun initListener() {
        toolbarCommonBinding.toolbarBack.setOnClickListener {
            finish()
        }
        // Widens the name text's touch area by 50 on each side.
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

        mBind.llTagsRoot.setOnClickListener {
            mPresenter.doModifyTags()
        }

        mBind.llDeviceDeployPositionRoot.setOnClickListener {
            mPresenter.doModifyPosition()
        }

        // The map and the tag list trigger the same presenter actions as their rows, so tapping
        // anywhere in the section opens the matching editor.
        mBind.ivMap.setOnClickListener {
            mPresenter.doModifyPosition()
        }
        mBind.flvDeviceTags.setOnClickListener {
            mPresenter.doModifyTags()
        }

        mBind.llAccessDirectionRoot.setOnClickListener {
            mPresenter.doModifyAccessDirection()
        }

        mBind.llInstallMethodRoot.setOnClickListener {
            mPresenter.doModifyInstallMethod()
        }

        mBind.llLenOrientationRoot.setOnClickListener {
            mPresenter.doModifyLenOrientation()
        }
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun updateDeviceName(name: String) {
        mBind.tvDeviceName.text = name
    }

    override fun updateDevicePlace(place: String) {
        mBind.tvDevicePlace.text = place
    }

    override fun updateDeviceTags(tags: MutableList<String>) {
        // No tags shows an empty summary line. One or two tags appear as individual tags in the
        // list. Three or more collapse into a count, so five tags show "已选择5个标签" and the tag list
        // is hidden.
        if (tags.isEmpty() || tags.size > 2) {
            mBind.tvTagDesc.visible()
            mBind.llDeviceTags.gone()
            if (tags.isEmpty()) {
                mBind.tvTagDesc.text = ""
            } else {
                mBind.tvTagDesc.text = String.format("已选择" + tags.size + "个标签")
            }
        } else {
            mBind.tvTagDesc.gone()
            mBind.llDeviceTags.visible()
            mBind.flvDeviceTags.updateData(tags)
        }
    }

    override fun updateDeviceDeployPosition(position: String) {
        mBind.tvDeviceDeployPosition.text = position
    }

    override fun updateOrientations(value: String) {
        mBind.tvLenOrientation.text = value
    }

    override fun updateDirection(value: String) {
        mBind.tvAccessDirection.text = value
    }

    override fun updateInstallationMode(value: String) {
        mBind.tvInstallationMethod.text = value
    }

    /**
     * The URL may be null and is passed unchanged to loadCornerImage.
     */
    override fun loadMapImage(url: String?) {
        mBind.ivMap.loadCornerImage(url)
    }

    override fun updateContact(contact: String) {
        mBind.tvDeviceContact.text = contact
    }

}
