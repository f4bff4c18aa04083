/*
 * Screen where the user enters a current value and keeps two lists of wire material and diameter
 * entries, one shown in rvInLine and one in rvOutLine. It holds almost no logic of its own. Each
 * click, text change or list action is forwarded to the presenter. The presenter then calls back
 * through the view interface (updateInLineData, setNextEnable, setActualCurrentValue and others)
 * to redraw the UI. Both adapters are lateinit and are created in initView, so that step must
 * finish before the presenter pushes any list data.
 */
package com.midarel.lins_deploy.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.midarel.lins_deploy.ui.presenter.InitialConfigurationModifyActivityPresenter

class InitialConfigurationModifyActivity : BaseActivity<IInitialConfigurationActivityView, InitialConfigurationModifyActivityPresenter,
        ActivityInitialConfigurationBinding>(), IInitialConfigurationActivityView {
    /**
     * Assigned in initRcInline and initRcOutline. Touching either adapter before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mInLineAdapter: MaterialDiameterAdapter
    private lateinit var mOutLineAdapter: MaterialDiameterAdapter


    override fun onCreateInit(savedInstanceState: Bundle?) {
        // initView runs before initData so the adapters and listeners already exist if the
        // presenter answers right away with updateInLineData or updateOutLineData.
        initView()
        mPresenter.initData(mActivity)
    }

    private fun initView() {
        findViewById<ImageView>(R.id.toolbar_back).setOnClickListener {

            finish()
        }
        val viewById = findViewById<TextView>(R.id.toolbar_title)
        viewById.text = "初始配置"
        findViewById<ImageView>(R.id.toolbar_right_iv).visibility = View.GONE
        findViewById<ImageView>(R.id.toolbar_right_iv2).visibility = View.GONE
        findViewById<TextView>(R.id.toolbar_right_tv).visibility = View.GONE
        initRcInline()
        initRcOutline()

        // Of the three bottom buttons only tvOk is shown here, and it alone advances through
        // presenter.doNext.
        mBind.tvPre.visibleOrGone(false)
        mBind.tvConfirm.visibleOrGone(false)
        mBind.tvOk.visibleOrGone(true)
        mBind.tvOk.setOnClickListener {
            mPresenter.doNext()
        }
        // Every edit of the input asks the presenter to recompute the transformer suggestion,
        // always passing true from this path.
        mBind.etInput.addAfterTextChangedListener {
            mPresenter.handleRecommendTransformer(true)
        }
        // Returning false lets the default editor action still run after focus and the cursor are
        // kept on the field.
        mBind.etInput.setOnEditorActionListener { _, _, _ ->
            mBind.etInput.requestFocus()
            mBind.etInput.isCursorVisible = true
            false
        }
        // The row's label is set by setTransformer and its visibility by setTransformerVisible,
        // both driven by the presenter.
        mBind.rlHuganqi.setOnClickListener {
            mPresenter.doHuganqi()
        }
    }

    override fun setTransformer(value: String) {
        mBind.tvHuganqi.text = value
    }

    override fun setTransformerVisible(visible: Boolean) {
        mBind.rlHuganqi.visibleOrGone(visible)
    }

    override fun getValue(): String {
        return mBind.etInput.text.toString()
    }

    override fun setNextEnable(enable: Boolean) {
        // The background and isEnabled change together, so a disabled button also looks grey.
        if (enable) {
            mBind.tvOk.setBackgroundResource(R.drawable.btn_normal_4dp)
        } else {
            mBind.tvOk.setBackgroundResource(R.drawable.shape_bg_rectangle_d9d9d9_4dp)
        }
        mBind.tvOk.isEnabled = enable
    }

    private fun initRcInline() {
        mInLineAdapter = MaterialDiameterAdapter()
        val linearLayoutManager = LinearLayoutManager(mActivity)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        // The first argument, true, marks the in-line list. The current input text goes along so
        // the presenter can use it while editing the tapped entry.
        mInLineAdapter.setOnItemClickListener { _, wireMaterialDiameterModel ->
            KeyboardManager.hideKeyboard(mBind.etInput)
            mPresenter.editPickerParam(true, wireMaterialDiameterModel, mBind.etInput.text())
        }
        mBind.rvInLine.layoutManager = linearLayoutManager
        mBind.rvInLine.adapter = mInLineAdapter
        // This handler only fires while setInLineAddStatus leaves the row clickable.
        mBind.llInLineAdd.setOnClickListener {
            KeyboardManager.hideKeyboard(mBind.etInput)
            mPresenter.addPickerParam(true, mBind.etInput.text())
        }
    }

    private fun initRcOutline() {
        mOutLineAdapter = MaterialDiameterAdapter()
        val linearLayoutManager = LinearLayoutManager(mActivity)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        // Same wiring as the in-line list, but false marks the out-line list for editPickerParam
        // and addPickerParam.
        mOutLineAdapter.setOnItemClickListener { _, wireMaterialDiameterModel ->
            KeyboardManager.hideKeyboard(mBind.etInput)
            mPresenter.editPickerParam(false, wireMaterialDiameterModel, mBind.etInput.text())
        }
        mBind.rvOutLine.layoutManager = linearLayoutManager
        mBind.rvOutLine.adapter = mOutLineAdapter
        mBind.llOutLineAdd.setOnClickListener {
            KeyboardManager.hideKeyboard(mBind.etInput)
            mPresenter.addPickerParam(false, mBind.etInput.text())
        }
    }

    override fun updateInLineData(inLineList: ArrayList<WireMaterialDiameterModel>) {
        // adding stays enabled while fewer than five entries exist
        setInLineAddStatus(inLineList.size < 5)
        mInLineAdapter.updateAdapterDataList(inLineList)
    }

    override fun updateOutLineData(outLineList: ArrayList<WireMaterialDiameterModel>) {
        // Same limit as the in-line list: a list of 4 gives true and keeps adding enabled, while a
        // list of 5 gives false and greys the button out.
        setOutLineAddStatus(outLineList.size < 5)
        mOutLineAdapter.updateAdapterDataList(outLineList)
    }

    override fun setActualCurrentValue(value: Int?) {
        // A null value shows "-", and a value such as 12 shows "12 A".
        if (value == null) {
            mBind.tvActualValue.text = "-"
        } else {
            mBind.tvActualValue.text = "$value A"
        }
    }

    override fun setEnterValueRange(minValue: Int, maxValue: Int) {
        // With min 5 and max 100, the hint becomes the tip text followed by " (5-100A)".
        mBind.etInput.hint =
            R.string.deploy_configuration_enter_tip.toStringValue() + " ($minValue-${maxValue}A)"
    }

    override fun setInputRated(value: String) {
        mBind.etInput.setText(value)
        // Moves the cursor to the end of the new text, so further typing appends to it.
        mBind.etInput.setSelection(value.length)
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    /**
     * Enabled means blue text and icon on a white rounded background and a clickable row. Disabled
     * means white text and icon on a grey background and clicks are ignored.
     */
    private fun setInLineAddStatus(isClickable: Boolean) {
        if (isClickable) {
            mBind.tvInLineAdd.setTextColor(R.color.c_2b6de5.toColorInt())
            mBind.ivInLineAdd.setColorFilter(R.color.c_2b6de5.toColorInt())
            mBind.llInLineAdd.isClickable = true
            mBind.llInLineAdd.background =
                mActivity.resources.getDrawable(R.drawable.shape_bg_solid_ff_corner_2)
        } else {
            mBind.tvInLineAdd.setTextColor(R.color.white.toColorInt())
            mBind.ivInLineAdd.setColorFilter(R.color.white.toColorInt())
            mBind.llInLineAdd.background =
                mActivity.resources.getDrawable(R.drawable.shape_bg_rectangle_d9d9d9_2dp)
            mBind.llInLineAdd.isClickable = false
        }
    }

    /**
     * Mirrors setInLineAddStatus for the out-line add row.
     */
    private fun setOutLineAddStatus(isClickable: Boolean) {
        if (isClickable) {
            mBind.tvOutLineAdd.setTextColor(R.color.c_2b6de5.toColorInt())
            mBind.ivOutLineAdd.setColorFilter(R.color.c_2b6de5.toColorInt())
            mBind.llOutLineAdd.isClickable = true
            mBind.llOutLineAdd.background =
                mActivity.resources.getDrawable(R.drawable.shape_bg_solid_ff_corner_2)
        } else {
            mBind.tvOutLineAdd.setTextColor(R.color.white.toColorInt())
            mBind.ivOutLineAdd.setColorFilter(R.color.white.toColorInt())
            mBind.llOutLineAdd.background =
                mActivity.resources.getDrawable(R.drawable.shape_bg_rectangle_d9d9d9_2dp)
            mBind.llOutLineAdd.isClickable = false
        }
    }

    override fun initViewBinding(): ActivityInitialConfigurationBinding {
        // Supplies the binding whose views this class reaches through mBind.
        return ActivityInitialConfigurationBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): InitialConfigurationModifyActivityPresenter {
        // A new presenter is built each time the base class asks for one, so it holds no state
        // from earlier instances.
        return InitialConfigurationModifyActivityPresenter()
    }
}
