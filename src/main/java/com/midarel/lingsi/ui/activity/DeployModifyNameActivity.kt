/*
 * Lets the user edit a device name in a single text field and send it to the presenter. The
 * presenter loads the current name through updateDeviceName and receives the edited name through
 * doModifyName when the toolbar confirm text is tapped. That confirm text starts grey with no
 * click handler. A text watcher recolours it and attaches or removes its handler as the text
 * changes. Gaining window focus moves the cursor to the end of the field and opens the keyboard,
 * and the progress dialog calls go to the base class's loading indicator.
 */
package com.midarel.lingsi.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View

import com.midarel.common.base.BaseActivity
import com.midarel.common.databinding.ToolbarCommonWithShadowBinding
import com.midarel.common.utils.AppUtils
import com.midarel.common.utils.clear
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ActivityModifyDeployNameBinding
import com.midarel.lingsi.ui.imainviews.IDeployModifyNameActivityView
import com.midarel.lingsi.ui.presenter.DeployModifyNameActivityPresenter

class DeployModifyNameActivity : BaseActivity<IDeployModifyNameActivityView, DeployModifyNameActivityPresenter, ActivityModifyDeployNameBinding>(), IDeployModifyNameActivityView {

    private lateinit var toolbarCommonBinding: ToolbarCommonWithShadowBinding

    override fun initViewBinding(): ActivityModifyDeployNameBinding {
        return ActivityModifyDeployNameBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): DeployModifyNameActivityPresenter {
        return DeployModifyNameActivityPresenter()
    }

    /**
     * This runs on every focus gain, including a return from another window or dialog, so the
     * cursor is put back at the end of the field and the keyboard reopens each time.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            mBind.etName.requestFocus()
            mBind.etName.requestFocusFromTouch()
            mBind.etName.setSelection(mBind.etName.text.length)
            AppUtils.openInputMethodManager(mActivity, mBind.etName)
        }
    }

    /**
     * initTopBar must run before initView, because initView reads the lateinit
     * toolbarCommonBinding. Listeners are set before initData, so any name the presenter passes to
     * updateDeviceName already goes through the text watcher.
     */
    override fun onCreateInit(savedInstanceState: Bundle?) {
        initTopBar()
        initView()
        mPresenter.initData(mActivity)
    }

    private fun initTopBar() {
        // The toolbar sits inside the activity layout, so it is bound from the root view by its id
        // rather than inflated.
        toolbarCommonBinding = ToolbarCommonWithShadowBinding.bind(mBind.root.findViewById(R.id.toolbar_common))
        toolbarCommonBinding.root.setBackgroundColor(mActivity.resources.getColor(R.color.white))
        toolbarCommonBinding.toolbarBack.visibility = View.VISIBLE
        toolbarCommonBinding.toolbarTitle.visibility = View.VISIBLE
        toolbarCommonBinding.toolbarRightIv.visibility = View.GONE
        toolbarCommonBinding.toolbarRightIv2.visibility = View.GONE
        toolbarCommonBinding.toolbarRightTv.visibility = View.VISIBLE
        toolbarCommonBinding.toolbarBack.setImageResource(R.drawable.arrows_left)
        toolbarCommonBinding.toolbarTitle.text = "设备名称"
        toolbarCommonBinding.toolbarRightTv.text = mActivity.getString(R.string.determine)
        // The confirm text starts grey with no click listener, so tapping it does nothing until
        // the watcher sees non-blank text.
        toolbarCommonBinding.toolbarRightTv.setTextColor(mActivity.resources.getColor(R.color.c_b4b8bf))
    }

    fun initView() {
        // Returning false leaves the touch unconsumed, so the field still handles focus and cursor
        // placement itself.
        mBind.etName.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                mBind.etName.isCursorVisible = true
                return false
            }
        })
        mBind.ivDelete.setOnClickListener { mBind.etName.clear() }
        toolbarCommonBinding.toolbarBack.setOnClickListener {
            AppUtils.dismissInputMethodManager(mActivity, mBind.etName)
            finish()
        }
        mBind.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The delete icon follows the raw length but the confirm button follows the trimmed
            // text. For example, "  " shows the delete icon while confirm stays grey and inactive.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    if (s.length == 0) {
                        //无内容显示隐藏
                        mBind.ivDelete.visibility = View.GONE
                    } else {
                        //有内容显示清理按钮
                        mBind.ivDelete.visibility = View.VISIBLE
                    }
                    // The confirm button is only active for a non-blank name
                    if (s.trim().isEmpty()) {
                        toolbarCommonBinding.toolbarRightTv.setTextColor(mActivity.resources.getColor(R.color.c_b4b8bf))
                        toolbarCommonBinding.toolbarRightTv.setOnClickListener(null)
                    } else {
                        toolbarCommonBinding.toolbarRightTv.setTextColor(mActivity.resources.getColor(R.color.c_2b6de5))
                        // A new listener replaces the old one on every change. The name is sent
                        // untrimmed, so " abc " keeps its spaces.
                        toolbarCommonBinding.toolbarRightTv.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                AppUtils.dismissInputMethodManager(mActivity, mBind.etName)
                                mPresenter.doModifyName(s.toString())
                            }
                        })
                    }
                }
            }
        })

    }

    /**
     * setText fires afterTextChanged, so a loaded non-empty name turns the confirm text blue and
     * shows the delete icon.
     */
    override fun updateDeviceName(name: String?) {
        mBind.etName.setText(name)
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

}
