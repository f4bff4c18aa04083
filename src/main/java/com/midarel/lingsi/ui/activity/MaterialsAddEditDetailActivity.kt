/*
 * Runs a form screen for a material record. The activity wires its widgets to a presenter, and the
 * presenter fills the form through the view-interface setters. Every text edit, check-switch
 * toggle and media action goes to a presenter update method and then to onDataChange. When the
 * presenter calls updateSubmitState, checkData decides whether submit is enabled. Custom views
 * built by the presenter are appended to viewContainer, and results from screens it launches come
 * back through onActivityResult.
 */
package com.midarel.lingsi.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.midarel.common.base.BaseActivity
import com.midarel.common.base.ImageVideoBean
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.NFCHelper
import com.midarel.common.utils.text
import com.midarel.common.utils.filterByRegex
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.toDrawable
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.utils.gone
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.CommonTagsAdapter
import com.midarel.lingsi.adapter.EleCheckImageVideoEditListAdapter
import com.midarel.lingsi.databinding.ActivityMaterialsAddEditDetailBinding
import com.midarel.lingsi.ui.imainviews.IMaterialsAddEditDetailView
import com.midarel.lingsi.ui.presenter.MaterialsAddEditDetailPresenter
import com.midarel.lingsi.widget.CustomLayoutAttachListener

class MaterialsAddEditDetailActivity :
    BaseActivity<IMaterialsAddEditDetailView, MaterialsAddEditDetailPresenter, ActivityMaterialsAddEditDetailBinding>(),
    IMaterialsAddEditDetailView {

    /**
     * Media grid limited to one item by maxCount. It is built as a property initializer, but its
     * lambdas read mPresenter only when they run, so the presenter is not needed at construction.
     */
    private val mEleCheckImageVideoEditListAdapter =
        EleCheckImageVideoEditListAdapter().apply {
            maxCount = 1
            mAddListener = {
                mPresenter.doPicAdd()
            }
            // Removes the item from the adapter's own list, then passes the removed bean to the
            // presenter.
            mDelListener = { position, bean ->
                data.removeAt(position)
                mPresenter.deletePhoto(bean)
            }
            // Sets a failed item back to UPLOADING and redraws before re-uploading. Until the
            // presenter reports success, checkData sees a state other than COMPLETE and keeps
            // submit disabled. The bean is asserted non-null.
            mRetryListener = { position, bean ->
                bean!!.uploadState = ImageVideoBean.UploadState.UPLOADING
                notifyDataSetChanged()
                mPresenter.uploadImage(bean)
            }
        }

    /**
     * Built on first use in initUI. It styles each tag chip with 12dp text and 8px-converted
     * horizontal and 6px-converted vertical padding from DensityUtil.dp2px.
     */
    private val tagAdapter by lazy {
        CommonTagsAdapter().apply {
            backgroundResource = R.drawable.shape_bg_solid_f7f8fa_corner_4dp
            unit = TypedValue.COMPLEX_UNIT_DIP
            textSize = 12F
            textColor = R.color.c_505359.toColorInt()
            setPaddings(
                DensityUtil.dp2px(8F),
                DensityUtil.dp2px(6F),
                DensityUtil.dp2px(8F),
                DensityUtil.dp2px(6F)
            )
        }
    }

    override fun initViewBinding() =
        ActivityMaterialsAddEditDetailBinding.inflate(layoutInflater)

    override fun createPresenter() = MaterialsAddEditDetailPresenter()

    /**
     * initUI runs before initData, so the adapters and text watchers already exist when the
     * presenter starts pushing values into the form.
     */
    override fun onCreateInit(savedInstanceState: Bundle?) {
        initUI()
        mPresenter.initData(this)
    }

    private fun initUI() {
        findViewById<View>(R.id.toolbar_back).setOnClickListener {
            mPresenter.finishAc(this)
        }
        // Default title. updateTitle can replace it later.
        findViewById<TextView>(R.id.toolbar_title).text = "新增消防物资"
        // Flips the selection locally and shows the check-number group only while selected. The
        // NFC button also needs device support. Only after that is the presenter told the new
        // state and that data changed.
        mBind.checkSwitcher.setOnClickListener {
            mBind.checkSwitcher.isSelected = !mBind.checkSwitcher.isSelected
            mBind.checkNumGroup.visibleOrGone(mBind.checkSwitcher.isSelected)
            mBind.nfcIv.visibleOrGone(NFCHelper.isNfcSupport() && mBind.checkSwitcher.isSelected)
            mPresenter.updateMaterialCheckNumState(mBind.checkSwitcher.isSelected)
            mPresenter.onDataChange()
        }
        mBind.scanIv.setOnClickListener {
            // scanIv passes 0 and nfcIv passes 1 to the same presenter method.
            mPresenter.toCheckNumAddActivity(0)
        }

        // This first visibility depends only on NFC support. The switch handler and
        // updateMaterialsCheckState later also require the switch to be selected.
        mBind.nfcIv.visibleOrGone(NFCHelper.isNfcSupport())
        mBind.nfcIv.setOnClickListener {
            mPresenter.toCheckNumAddActivity(1)
        }

        mBind.materialAddressTv.setOnClickListener {
            mPresenter.toSelectAddressActivity()
        }
        mBind.materialLocationTv.setOnClickListener {
            mPresenter.toSelectLocationActivity()
        }
        // Four media cells per row.
        mBind.mediaRv.layoutManager = GridLayoutManager(this, 4)
        mBind.mediaRv.adapter = mEleCheckImageVideoEditListAdapter
        // Tags wrap onto new lines and are packed toward the end edge. The divider_8 drawable
        // spaces them both horizontally and vertically.
        mBind.materialTagRv.layoutManager =
            FlexboxLayoutManager(this).apply { justifyContent = JustifyContent.FLEX_END }
        mBind.materialTagRv.adapter = tagAdapter
        mBind.materialTagRv.addItemDecoration(FlexboxItemDecoration(this).apply {
            setDrawable(R.drawable.divider_8.toDrawable())
            setOrientation(FlexboxItemDecoration.BOTH)
        })
        mBind.tagTouchView.setOnClickListener {
            mPresenter.toAddTagActivity()
        }

        mBind.submit.setOnClickListener {
            mPresenter.submitData()
        }
        // Each watcher sends the full current text after every edit, then signals a data change.
        // The setters below use setText, which also fires these watchers.
        mBind.materialNameEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                mPresenter.updateMaterialName(mBind.materialNameEt.text())
                mPresenter.onDataChange()
            }
        })
        mBind.materialCountEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                mPresenter.updateMaterialCount(mBind.materialCountEt.text())
                mPresenter.onDataChange()

            }
        })
        mBind.materialNumEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                mPresenter.updateMaterialNum(mBind.materialNumEt.text())
                mPresenter.onDataChange()

            }
        })
        // The pattern allows 1 to 16 ASCII letters or digits.
        mBind.checkNumEt.filterByRegex("^[a-zA-Z0-9]{1,16}")
        mBind.checkNumEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                mPresenter.updateMaterialCheckNum(mBind.checkNumEt.text())
                mPresenter.onDataChange()
            }
        })
    }

    /**
     * setText fires the checkNumEt watcher, so the value goes back to the presenter through
     * updateMaterialCheckNum and onDataChange.
     */
    override fun updateCheckNum(checkNum: String) {
        mBind.checkNumEt.setText(checkNum)
    }


    override fun setMaterialsName(name: String) {
        mBind.materialNameEt.setText(name)
    }

    override fun setMaterialsNum(num: String) {
        mBind.materialNumEt.setText(num)
    }

    override fun setMaterialsCount(count: String) {
        mBind.materialCountEt.setText(count)
    }

    /**
     * One or two tags appear as chips and the label text is cleared. More than two replace the
     * chips with a count label, e.g. 3 tags give an empty chip list and a label holding 3. An
     * empty list shows the placeholder in the lighter color.
     */
    override fun updateMaterialsTags(tags: List<String>) {
        if (tags.isNotEmpty()) {
            if (tags.size > 2) {
                mBind.tagTouchView.text = "已选择${tags.size}个标签"
                mBind.tagTouchView.setTextColor(R.color.c_505359.toColorInt())
            } else {
                mBind.tagTouchView.text = null
            }
        } else {
            mBind.tagTouchView.setTextColor(R.color.c_b4b8bf.toColorInt())
            mBind.tagTouchView.text = "请选择"
        }
        if (tags.size > 2) {
            tagAdapter.updateAdapterDataList(listOf())
        } else {
            tagAdapter.updateAdapterDataList(tags)
        }
    }

    override fun setMaterialsAddress(address: String) {
        mBind.materialAddressTv.text = address
    }

    override fun setMaterialsLocation(location: String) {
        mBind.materialLocationTv.text = location
    }

    /**
     * checkData reads this adapter's data, so the upload states shown here decide whether submit
     * can be enabled.
     */
    override fun updateMaterialsImage(images: List<ImageVideoBean>) {
        mEleCheckImageVideoEditListAdapter.updateAdapterDataList(images)
    }

    /**
     * Same visibility rules as the switch click, but the presenter is not called back because the
     * state comes from it.
     */
    override fun updateMaterialsCheckState(checked: Boolean) {
        mBind.checkSwitcher.isSelected = checked
        mBind.checkNumGroup.visibleOrGone(mBind.checkSwitcher.isSelected)
        mBind.nfcIv.visibleOrGone(NFCHelper.isNfcSupport() && mBind.checkSwitcher.isSelected)
    }


    override fun addView(view: View) {
        mBind.viewContainer.addView(view)
    }

    /**
     * Only the last child added to viewContainer receives onLastViewAttached. If that child is not
     * a CustomLayoutAttachListener, the safe cast skips the call.
     */
    override fun onCustomTemplateCompleted() {
        (mBind.viewContainer.children.lastOrNull() as? CustomLayoutAttachListener)?.onLastViewAttached()
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    /**
     * The superclass handles the result first, then every result is forwarded to the presenter.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mPresenter.handleActivityResult(requestCode, resultCode, data)
    }

    override fun updateSubmitState() {
        mBind.submit.isEnabled = checkData()
    }

    /**
     * Stops at the first missing requirement: every custom child ready; name, count and location
     * not blank; at least one media item, all COMPLETE; and a non-blank check number only while
     * the switch is on. The material number field is not checked. The hard cast requires every
     * viewContainer child to implement CustomLayoutAttachListener.
     */
    private fun checkData(): Boolean {
        for (view in mBind.viewContainer.children) {
            val ch = view as CustomLayoutAttachListener
            if (!ch.checkDataReady()) return false
        }
        if (mBind.materialNameEt.text().trim().isEmpty()) {
            return false
        }
        if (mBind.materialCountEt.text().trim().isEmpty()) {
            return false
        }

        if (mBind.materialLocationTv.text.trim().isEmpty()) {
            return false
        }

        // An empty list fails, so with maxCount 1 exactly one uploaded item is needed. An item
        // that is still uploading or has failed also fails the check.
        val data = mEleCheckImageVideoEditListAdapter.data

        if (data.isEmpty()) {
            return false
        }
        if (data.any { it.uploadState != ImageVideoBean.UploadState.COMPLETE }) {
            return false
        }
        if (mBind.checkSwitcher.isSelected) {
            if (mBind.checkNumEt.text().trim().isEmpty()) {
                return false
            }
        }
        return true
    }

    /**
     * Replaces the default title set in initUI.
     */
    override fun updateTitle(title: String) {
        findViewById<TextView>(R.id.toolbar_title).text = title
    }

    override fun hideDivider() {
        mBind.divider2.gone()
    }
}
