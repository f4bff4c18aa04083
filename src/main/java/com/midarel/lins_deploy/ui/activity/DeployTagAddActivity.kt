/*
 * Screen for adding tags to a device: the user types a tag or taps a recent one, and the presenter
 * keeps the added list, the history and the confirm-button state, reporting back through the
 * view-interface overrides at the bottom. onCreateInit builds the toolbar and the two three-column
 * grids before handing control to the presenter. The input field stays unfocusable until tapped,
 * so the keyboard only appears on demand. The confirm text works only while the presenter has
 * enabled it.
 */
package com.midarel.lins_deploy.ui.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.midarel.common.adapter.DeviceTagListAdapter
import com.midarel.common.base.BaseActivity
import com.midarel.common.databinding.ToolbarCommonWithShadowBinding
import com.midarel.common.utils.KeyboardManager
import com.midarel.common.utils.clear
import com.midarel.common.utils.setOnOKActionListener
import com.midarel.lins_deploy.R
import com.midarel.lins_deploy.databinding.ActivityDeployTagAddBinding
import com.midarel.lins_deploy.ui.iview.IDeployTagAddActivityView
import com.midarel.lins_deploy.ui.presenter.DeployTagAddActivityPresenter

class DeployTagAddActivity :
    BaseActivity<IDeployTagAddActivityView, DeployTagAddActivityPresenter, ActivityDeployTagAddBinding>(),
    IDeployTagAddActivityView {

    override fun initViewBinding(): ActivityDeployTagAddBinding {
        return ActivityDeployTagAddBinding.inflate(layoutInflater)
    }

    override fun createPresenter() = DeployTagAddActivityPresenter()

    lateinit var toolbarCommonBinding: ToolbarCommonWithShadowBinding
    lateinit var deviceTagListAdapter: DeviceTagListAdapter
    lateinit var recentAdapter: DeviceTagListAdapter

    override fun onCreateInit(savedInstanceState: Bundle?) {
        initTopBar()
        initView()
        // The view callbacks read the lateinit toolbar binding and adapters, so these are assigned
        // first; any callback reached before then would throw
        // UninitializedPropertyAccessException.
        mPresenter.initData(this as AppCompatActivity)
    }

    private fun initTopBar() {
        toolbarCommonBinding = ToolbarCommonWithShadowBinding.bind(mBind.root.findViewById(R.id.toolbar_common_with_shadow))
        toolbarCommonBinding.root.setBackgroundColor(mActivity.resources.getColor(R.color.white))
        toolbarCommonBinding.toolbarBack.visibility = View.VISIBLE
        toolbarCommonBinding.toolbarTitle.visibility = View.VISIBLE
        toolbarCommonBinding.toolbarRightIv.visibility = View.GONE
        toolbarCommonBinding.toolbarRightIv2.visibility = View.GONE
        toolbarCommonBinding.toolbarRightTv.visibility = View.VISIBLE
        toolbarCommonBinding.toolbarBack.setImageResource(R.drawable.arrows_left)
        toolbarCommonBinding.toolbarTitle.text = "添加设备标签"
        toolbarCommonBinding.toolbarRightTv.text = mActivity.getString(R.string.determine)
        // Starts in the grey, disabled look; updateBtnState later switches both colour and click
        // handler together.
        toolbarCommonBinding.toolbarRightTv.setTextColor(mActivity.resources.getColor(R.color.c_b4b8bf))

        toolbarCommonBinding.toolbarBack.setOnClickListener {
            // Drops focus and hides the keyboard before closing, so it does not linger over the
            // previous screen.
            exitSearchMode()
            finish()
        }
    }

    fun initView() {
        deviceTagListAdapter = DeviceTagListAdapter().also {
            it.mode = 0
            it.background = R.drawable.shape_bg_solid_f0f8ff_4dp_corner
        }

        recentAdapter = DeviceTagListAdapter().also {
            it.mode = 2
        }


        with(mBind.rvTagsAdded) {
            layoutManager = GridLayoutManager(mActivity, 3)
            adapter = deviceTagListAdapter
        }

        with(mBind.rvTagsHistory) {
            layoutManager = GridLayoutManager(mActivity, 3)
            adapter = recentAdapter
        }

        // A tapped recent tag goes through the same doSaveTag path as a typed one; the cast
        // assumes the adapter holds Strings.
        recentAdapter.setOnItemClickListener { _, item ->
            mPresenter.doSaveTag(item as String)

        }
        deviceTagListAdapter.onTagClickListener = (object : DeviceTagListAdapter.OnTagClickListener {
            override fun onTagAddClick() {
            }

            override fun onTagDeleteClick(position: Int, tagModel: String?) {
                // A null tag is ignored rather than passed to the presenter.
                tagModel?.let { mPresenter.doTagDelete(it) }
            }

        })

        mBind.etInput.setOnClickListener {
            enterSearchMode()
        }
        // Starts unfocusable, so the keyboard stays hidden until the field is tapped.
        exitSearchMode()

        mBind.etInput.setOnOKActionListener {
            // A tag must be 1 to 6 characters long; otherwise the hint is shown
            val trim = mBind.etInput.text.toString().trim().length
            // Example: "  abc  " trims to length 3 and is saved as "abc"; an all-space entry
            // (length 0) or a 7-character one shows the field's hint as a toast instead.
            if (1 <= trim && 6 >= trim) {
                mPresenter.doSaveTag(mBind.etInput.text.trim().toString())
                // Emptied only after a successful save, so rejected input stays for editing.
                mBind.etInput.clear()
            } else {
                toastShort(mBind.etInput.hint.toString())
            }
        }
    }

    private fun enterSearchMode() {
        with(mBind.etInput) {
            // exitSearchMode turns focusability off, so it must be restored here, or requestFocus
            // would not give the field focus.
            isFocusable = true
            isFocusableInTouchMode = true
            isCursorVisible = true
            requestFocus()
            findFocus()
        }
        KeyboardManager.showKeyboard(mBind.etInput)
    }

    private fun exitSearchMode() {
        with(mBind.etInput) {
            isFocusable = false
        }
        KeyboardManager.hideKeyboard(mBind.etInput)
    }

    override fun updateBtnState(enable: Boolean) {
        if (enable) {
            toolbarCommonBinding.toolbarRightTv.setTextColor(mActivity.resources.getColor(R.color.c_2b6de5))
            // Each call replaces the earlier listener; the empty one in the else branch makes taps
            // do nothing while disabled.
            toolbarCommonBinding.toolbarRightTv.setOnClickListener { mPresenter.doSave() }
        } else {
            toolbarCommonBinding.toolbarRightTv.setTextColor(mActivity.resources.getColor(R.color.c_b4b8bf))
            toolbarCommonBinding.toolbarRightTv.setOnClickListener {}
        }
    }

    override fun updateTagList(list: List<String>) {
        // The presenter's list replaces the grid contents instead of being appended.
        deviceTagListAdapter.updateAdapterDataList(list)
    }

    override fun updateHistoryList(list: List<String>) {
        recentAdapter.updateAdapterDataList(list)
    }

    override fun updateTitle(title: String) {
        toolbarCommonBinding.toolbarTitle.text = title
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }
}
