/*
 * Collects the fields of a new work order and sends each change to CreateWorkOrderPresenter, which
 * calls back through the ICreateWorkOrderView methods to refresh the media grid, deadline,
 * handling target and submit button. The adapter's data list is shared state: the delete listener
 * removes items from it, while updateWorkerOrderImage inserts items the presenter reports. initUI
 * must run before mPresenter.initData(this), so the views and listeners are wired first. checkData
 * reads the views directly and decides whether submit is enabled.
 */
package com.midarel.lingsi.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.midarel.common.base.BaseActivity
import com.midarel.common.base.ImageVideoBean
import com.midarel.common.model.FetchDataType
import com.midarel.common.utils.KeyboardManager
import com.midarel.common.utils.text
import com.midarel.lingsi.adapter.EleCheckImageVideoEditListAdapter
import com.midarel.lingsi.databinding.ActivityLayoutCreateWorkOrderBinding
import com.midarel.lingsi.ui.imainviews.ICreateWorkOrderView
import com.midarel.lingsi.ui.presenter.CreateWorkOrderPresenter

class CreateWorkOrderActivity :
    BaseActivity<ICreateWorkOrderView, CreateWorkOrderPresenter, ActivityLayoutCreateWorkOrderBinding>(),
    ICreateWorkOrderView {
    /**
     * The adapter's listeners pass a clicked position and item to the presenter; maxCount is set
     * to 5 here.
     */
    private val mImageVideoEditListAdapter = EleCheckImageVideoEditListAdapter().apply {
        maxCount = 5
        mAddListener = { pos ->
            mPresenter.doPicAdd(pos)
        }
        // Removing the item from the shared list first means checkData no longer counts it, even
        // while the presenter is still deleting it.
        mDelListener = { pos, mediaBean ->
            data.removeAt(pos)
            mPresenter.deletePhoto(mediaBean)
        }
        // The item is marked UPLOADING and the whole list is redrawn before the upload restarts.
        // This keeps submit disabled whenever updateSubmitState runs during the retry. The !!
        // throws if the adapter passes a null item.
        mRetryListener = { pos, mediaBean ->
            mediaBean!!.uploadState = ImageVideoBean.UploadState.UPLOADING
            notifyDataSetChanged()
            mPresenter.uploadImage(mediaBean, pos)
        }

    }

    override fun initViewBinding(): ActivityLayoutCreateWorkOrderBinding =
        ActivityLayoutCreateWorkOrderBinding.inflate(layoutInflater)

    override fun createPresenter(): CreateWorkOrderPresenter = CreateWorkOrderPresenter()

    override fun onCreateInit(savedInstanceState: Bundle?) {
        initUI()
        mPresenter.initData(this)
    }

    private fun initUI() {
        mBind.toolbar.toolbarBack.setOnClickListener { finish() }
        mBind.toolbar.toolbarTitle.text = "新建工单"
        // Any checked id other than normalOrder maps to "urgent"; for example, a cleared group
        // reports -1, which also gives "urgent".
        mBind.orderPriorityRg.setOnCheckedChangeListener { _, i ->
            mPresenter.setOrderPriority(
                if (i == mBind.normalOrder.id) {
                    "common"
                } else {
                    "urgent"
                }
            )
        }
        // Switching target clears the other kind of selection in the presenter and blanks the
        // value text, so checkData fails until a new worker or merchant is picked.
        mBind.orderDealTargetRg.setOnCheckedChangeListener { _, i ->
            if (i == mBind.currentProject.id) {
                //选择了当前项目
                mBind.orderDealTargetTv.text = "处理人"
                mPresenter.clearWorkMerchant()
            } else {
                mBind.orderDealTargetTv.text = "经办单位"
                mPresenter.clearOrderWorker()
            }
            mBind.orderDealTargetValueTv.text = null
        }
        mBind.mediaRv.layoutManager = GridLayoutManager(this, 4)
        mBind.mediaRv.adapter = mImageVideoEditListAdapter


        // The list to fetch is chosen by the radio state at click time: workers for the current
        // project, otherwise merchants.
        mBind.orderDealTargetValueTv.setOnClickListener {
            KeyboardManager.hideKeyboard(it)
            if (mBind.currentProject.isChecked) {
                mPresenter.getWorkerData(FetchDataType.DEFAULT)
            } else {
                mPresenter.getMerchantData()
            }
        }
        mBind.orderDealLimitValueTv.setOnClickListener {
            KeyboardManager.hideKeyboard(it)
            mPresenter.showDateSelectDialog()
        }
        // Each of the three watchers pushes the full current text after every edit, so the
        // presenter always holds the latest title, suggestion and description.
        mBind.orderTitleEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                mPresenter.setOrderTitle(text(mBind.orderTitleEt))
            }

        })
        mBind.suggestEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                mPresenter.setSuggest(text(mBind.suggestEt))
            }

        })

        mBind.orderDescEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                mPresenter.setOrderDesc(text(mBind.orderDescEt))
            }

        })

        mBind.submit.setOnClickListener {
            mPresenter.createWorkOrder()
        }
    }

    /**
     * Inserts at the presenter-given index, then redraws every row.
     */
    override fun updateWorkerOrderImage(image: ImageVideoBean, addPicIndex: Int) {
        mImageVideoEditListAdapter.data.add(addPicIndex, image)
        mImageVideoEditListAdapter.notifyDataSetChanged()
    }

    /**
     * Only the one row is redrawn when its upload state changes.
     */
    override fun updateWorkerOrderImageState(addPicIndex: Int) {
        mImageVideoEditListAdapter.notifyItemChanged(addPicIndex)
    }

    /**
     * Every result is forwarded to the presenter after the base class handles it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mPresenter.handleActivityResult(requestCode, resultCode, data)
    }

    override fun updateWorkerOrderLimitTime(time: String) {
        mBind.orderDealLimitValueTv.text = time
    }

    override fun updateSubmitState() {
        mBind.submit.isEnabled = checkData()
    }

    override fun updateOrderDealTargetValue(value: String) {
        mBind.orderDealTargetValueTv.text = value
    }

    /**
     * Requires the title, handling target, deadline and suggestion to be non-blank after trimming;
     * the description and priority are not checked. For example, a title of "  " trims to empty
     * and gives false. An empty media list passes. With two media items, one of them UPLOADING,
     * the result is false.
     */
    private fun checkData(): Boolean {
        if (text(mBind.orderTitleEt).trim().isNotEmpty() && mBind.orderDealTargetValueTv.text.trim()
                .isNotEmpty() && mBind.orderDealLimitValueTv.text.trim()
                .isNotEmpty() && text(mBind.suggestEt).trim().isNotEmpty()
        ) {
            if (mImageVideoEditListAdapter.data.isNotEmpty()) {
                return !mImageVideoEditListAdapter.data.any { it.uploadState == ImageVideoBean.UploadState.UPLOADING }
            }
            return true
        }
        return false
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }


}
