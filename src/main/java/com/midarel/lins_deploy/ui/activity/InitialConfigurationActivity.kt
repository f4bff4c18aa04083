/*
 * Runs an initial configuration screen that acts as the view half of a presenter pair. User
 * actions (confirm, typing, row taps, add taps, the rlHuganqi tap) go to
 * InitialConfigurationActivityPresenter, and the presenter pushes state back through the
 * IInitialConfigurationActivityView methods: button enablement, list contents, input hint range
 * and the displayed actual current. Two lists of WireMaterialDiameterModel share one adapter
 * class; every call to the presenter tells them apart with a boolean, true for the in-line list
 * and false for the out-line list.
 */
package com.midarel.lins_deploy.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.midarel.common.base.BaseActivity
import com.midarel.common.model.WireMaterialDiameterModel
import com.midarel.common.utils.KeyboardManager
import com.midarel.common.utils.addAfterTextChangedListener
import com.midarel.common.utils.text
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.toStringValue
import com.midarel.common.utils.visibleOrGone
import com.midarel.lins_deploy.R
import com.midarel.lins_deploy.adapter.MaterialDiameterAdapter
import com.midarel.lins_deploy.databinding.ActivityInitialConfigurationBinding
import com.midarel.lins_deploy.ui.iview.IInitialConfigurationActivityView
import com.midarel.lins_deploy.ui.presenter.InitialConfigurationActivityPresenter
import java.util.ArrayList

class InitialConfigurationActivity : BaseActivity<IInitialConfigurationActivityView, InitialConfigurationActivityPresenter, ActivityInitialConfigurationBinding>(), IInitialConfigurationActivityView {

    /**
     * Assigned only in initRcInline; any update from the presenter that arrives before initView
     * runs would throw UninitializedPropertyAccessException.
     */
    private lateinit var mInLineAdapter: MaterialDiameterAdapter
    private lateinit var mOutLineAdapter: MaterialDiameterAdapter
    /**
     * The views and adapters are wired before the presenter loads data, because initData may call
     * back into updateInLineData or updateOutLineData, which use the lateinit adapters.
     */
    override fun onCreateInit(savedInstanceState: Bundle?) {
        initView()
        mPresenter.initData(mActivity)
    }

    private fun initView() {
        findViewById<ImageView>(R.id.toolbar_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.toolbar_title).text = "初始配置"
        findViewById<ImageView>(R.id.toolbar_right_iv).visibility = View.GONE
        findViewById<ImageView>(R.id.toolbar_right_iv2).visibility = View.GONE
        findViewById<TextView>(R.id.toolbar_right_tv).visibility = View.GONE

        initRcInline()
        initRcOutline()
        mBind.tvConfirm.setOnClickListener { mPresenter.doNext() }
        // Every edit, including the one made by setInputRated, asks the presenter to handle the
        // recommended transformer again, passing true.
        mBind.etInput.addAfterTextChangedListener { mPresenter.handleRecommendTransformer(true) }
        // Returning false leaves the keyboard's own action handling in place; the listener only
        // keeps focus and the cursor on the field.
        mBind.etInput.setOnEditorActionListener { v, actionId, event ->
            mBind.etInput.requestFocus()
            mBind.etInput.isCursorVisible = true
            false
        }

        mBind.rlHuganqi.setOnClickListener { mPresenter.doHuganqi() }
    }


    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * The background and isEnabled change together; a disabled view ignores clicks, so doNext is
     * reachable only after the presenter enables the button.
     */
    override fun setNextEnable(enable: Boolean) {
        if (enable) {
            mBind.tvConfirm.setBackgroundResource(R.drawable.btn_normal_4dp)
        } else {
            mBind.tvConfirm.setBackgroundResource(R.drawable.shape_bg_rectangle_d9d9d9_4dp)
        }
        mBind.tvConfirm.isEnabled = enable
    }

    override fun setTransformer(value: String) {
        mBind.tvHuganqi.text = value
    }

    /**
     * Returns the raw field text, which may be empty or non-numeric; any parsing is left to the
     * caller.
     */
    override fun getValue(): String {
        return mBind.etInput.text.toString()
    }

    override fun setTransformerVisible(visible: Boolean) {
        mBind.rlHuganqi.visibleOrGone(visible)
    }

    /**
     * A row tap and the add tap both hide the keyboard first, then pass the current input text to
     * the presenter with true to mark the in-line list.
     */
    private fun initRcInline() {
        mInLineAdapter = MaterialDiameterAdapter()
        val manager = LinearLayoutManager(mActivity)
        manager.orientation = LinearLayoutManager.VERTICAL
        mInLineAdapter.setOnItemClickListener { position, data ->
            KeyboardManager.hideKeyboard(mBind.etInput)
            mPresenter.editPickerParam(true, data, mBind.etInput.text())
        }
        mBind.rvInLine.layoutManager = manager
        mBind.rvInLine.adapter = mInLineAdapter
        mBind.llInLineAdd.setOnClickListener {
            KeyboardManager.hideKeyboard(mBind.etInput)
            mPresenter.addPickerParam(true, mBind.etInput.text())
        }
    }

    /**
     * Mirrors initRcInline for the out-line list, passing false instead of true.
     */
    private fun initRcOutline() {
        mOutLineAdapter = MaterialDiameterAdapter()
        val manager = LinearLayoutManager(mActivity)
        manager.orientation = LinearLayoutManager.VERTICAL
        mOutLineAdapter.setOnItemClickListener { position, data ->
            KeyboardManager.hideKeyboard(mBind.etInput)
            mPresenter.editPickerParam(false, data, mBind.etInput.text())
        }
        mBind.rvOutLine.layoutManager = manager
        mBind.rvOutLine.adapter = mOutLineAdapter
        mBind.llOutLineAdd.setOnClickListener {
            KeyboardManager.hideKeyboard(mBind.etInput)
            mPresenter.addPickerParam(false, mBind.etInput.text())
        }
    }

    override fun updateInLineData(inLineList: ArrayList<WireMaterialDiameterModel>) {
        // Adding stays possible only while fewer than five entries exist
        setInLineAddStatus(inLineList.size < 5)
        mInLineAdapter.updateAdapterDataList(inLineList)
    }

    override fun updateOutLineData(outLineList: ArrayList<WireMaterialDiameterModel>) {
        // Adding stays possible only while fewer than five entries exist
        setOutLineAddStatus(outLineList.size < 5)
        mOutLineAdapter.updateAdapterDataList(outLineList)
    }

    /**
     * A null value shows "-"; for example, 12 shows "12 A".
     */
    override fun setActualCurrentValue(value: Int?) {
        if (value == null) {
            mBind.tvActualValue.text = "-"
        } else {
            mBind.tvActualValue.text = "$value A"
        }
    }

    /**
     * Builds the hint from the string resource and the range; for example, min 5 and max 100 give
     * the tip followed by " (5-100A)".
     */
    override fun setEnterValueRange(minValue: Int, maxValue: Int) {
        mBind.etInput.hint = R.string.deploy_configuration_enter_tip.toStringValue() + " ($minValue-${maxValue}A)"
    }

    /**
     * Moves the cursor to the end of the new text; value.length is always a valid index because it
     * is the text just set.
     */
    override fun setInputRated(value: String) {
        mBind.etInput.setText(value)
        mBind.etInput.setSelection(value.length)
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    /**
     * Applies colours and clickability together. setOnClickListener in initRcInline marks the view
     * clickable, so this isClickable value holds only because presenter updates arrive after
     * initView. Once this is false, add clicks do nothing until a later update passes true.
     */
    private fun setInLineAddStatus(isClickable: Boolean) {
        if (isClickable) {
            mBind.tvInLineAdd.setTextColor(R.color.c_2b6de5.toColorInt())
            mBind.ivInLineAdd.setColorFilter(R.color.c_2b6de5.toColorInt())
            mBind.llInLineAdd.isClickable = true
            mBind.llInLineAdd.background = mActivity.resources.getDrawable(R.drawable.shape_bg_solid_ff_corner_2)
        } else {
            mBind.tvInLineAdd.setTextColor(R.color.white.toColorInt())
            mBind.ivInLineAdd.setColorFilter(R.color.white.toColorInt())
            mBind.llInLineAdd.background = mActivity.resources.getDrawable(R.drawable.shape_bg_rectangle_d9d9d9_2dp)
            mBind.llInLineAdd.isClickable = false
        }
    }

    /**
     * Mirrors setInLineAddStatus for the out-line add control, with the same colours, drawables
     * and clickability rule.
     */
    private fun setOutLineAddStatus(isClickable: Boolean) {
        if (isClickable) {
            mBind.tvOutLineAdd.setTextColor(R.color.c_2b6de5.toColorInt())
            mBind.ivOutLineAdd.setColorFilter(R.color.c_2b6de5.toColorInt())
            mBind.llOutLineAdd.isClickable = true
            mBind.llOutLineAdd.background = mActivity.resources.getDrawable(R.drawable.shape_bg_solid_ff_corner_2)
        } else {
            mBind.tvOutLineAdd.setTextColor(R.color.white.toColorInt())
            mBind.ivOutLineAdd.setColorFilter(R.color.white.toColorInt())
            mBind.llOutLineAdd.background = mActivity.resources.getDrawable(R.drawable.shape_bg_rectangle_d9d9d9_2dp)
            mBind.llOutLineAdd.isClickable = false
        }
    }

    /**
     * Inflates the binding with the activity's layoutInflater; the returned binding's root is what
     * mBind refers to.
     */
    override fun initViewBinding(): ActivityInitialConfigurationBinding {
        return ActivityInitialConfigurationBinding.inflate(layoutInflater)
    }

    /**
     * Returns a new presenter instance on each call; the presenter lives in mPresenter and
     * receives this activity's actions.
     */
    override fun createPresenter(): InitialConfigurationActivityPresenter {
        return InitialConfigurationActivityPresenter()
    }

}
