/*
 * Shows a search screen where the user can tap a tag from a list, type a query, or pick a photo
 * source, and each path ends in a call to MainVehicleSearchActivityPresenter. The activity only
 * wires views and forwards user actions; the presenter loads the tags and reports back through
 * updateTags, showNetError and showFailError. Those three calls switch blankLayout between hidden,
 * network-error and failure states. The search field is kept unfocusable until touched, and it
 * moves between entering and leaving search mode as the user touches it or submits.
 */
package com.midarel.lingsi.ui.activity

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import com.midarel.common.base.BaseActivity
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseHolder
import com.midarel.common.manger.MidarelLinearLayoutManager
import com.midarel.common.utils.AppUtils
import com.midarel.common.utils.KeyboardManager
import com.midarel.common.utils.setOnSearchActionListener
import com.midarel.common.utils.text
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.widgets.BlankLayout
import com.midarel.common.widgets.SelectDialog
import com.midarel.lingsi.databinding.ActivityMainVehicleSearchBinding
import com.midarel.lingsi.databinding.ItemAdapterPersonFileTagsBinding
import com.midarel.lingsi.ui.imainviews.IMainVehicleSearchActivityView
import com.midarel.lingsi.ui.presenter.MainVehicleSearchActivityPresenter

class MainVehicleSearchActivity :
    BaseActivity<IMainVehicleSearchActivityView, MainVehicleSearchActivityPresenter, ActivityMainVehicleSearchBinding>(),
    IMainVehicleSearchActivityView {

    /**
     * The adapter is built on first access in initView, binds each string to tvTag, and sends the
     * tapped tag string to goDetail, the same presenter call a typed search uses.
     */
    private val tagAdapter by lazy {
        object : BaseAdapter<String, ItemAdapterPersonFileTagsBinding>() {
            override fun createViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
                attachToRoot: Boolean
            ): ItemAdapterPersonFileTagsBinding {
                return ItemAdapterPersonFileTagsBinding.inflate(inflater, parent, attachToRoot)
            }

            override fun convert(
                context: Context,
                holder: BaseHolder<ItemAdapterPersonFileTagsBinding>,
                position: Int,
                mData: List<String>
            ) {
                mData[position]?.apply {
                    holder.mBind.tvTag.text = this
                }

            }
        }.setOnItemClickListener { _, tag ->
            mPresenter.goDetail(tag)
        }
    }


    /**
     * initView runs before initData so the adapter and blankLayout listeners are in place before
     * the presenter can push tags or an error state.
     */
    override fun onCreateInit(savedInstanceState: Bundle?) {
        initView()
        mPresenter.initData(this)
    }

    private fun initView() {
        mBind.rvTags.layoutManager = MidarelLinearLayoutManager(mActivity)
        mBind.rvTags.adapter = tagAdapter
        mBind.tvExit.setOnClickListener {
            mActivity.finish()
        }
        // Returning true consumes the touch, so the field's default touch handling does not run;
        // focus, cursor and keyboard come only from enterSearchMode.
        mBind.etSearch.setOnTouchListener { _, _ ->
            enterSearchMode()
            return@setOnTouchListener true
        }
        mBind.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The clear icon shows only for non-blank text, so a query of just spaces keeps it
            // hidden.
            override fun afterTextChanged(s: Editable?) {
                mBind.ivClear.visibleOrGone(mBind.etSearch.text().isNotBlank())
            }

        })
        // Search mode is left first, so the keyboard hides even when the query is rejected; blank
        // text shows a toast instead of calling goDetail.
        mBind.etSearch.setOnSearchActionListener {
            exitSearchMode()
            val types = mBind.etSearch.text()
            if (types.isNotBlank()) {
                mPresenter.goDetail(types)
            } else {
                toastShort("检索内容不能为空")
            }
        }
        mBind.ivClear.setOnClickListener {
            mBind.etSearch.text.clear()
        }
        // The position passed to getPhoto is the index in this list: 0 for the first entry, 1 for
        // the second.
        val list = arrayListOf<String>("拍摄", "从手机相册选择")
        mBind.ivPhoto.setOnClickListener {
            AppUtils.showDialog(mActivity, object : SelectDialog.SelectDialogListener {
                override fun onItemClick(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    mPresenter.getPhoto(position)
                }
            }, list)
        }
        // blankLayout is tied to rvTags, and its action button retries loading by calling
        // getTagsInfo.
        mBind.blankLayout.setRelationView(mBind.rvTags)
        mBind.blankLayout.setOnActionClickListener {
            mPresenter.getTagsInfo()
        }
    }

    /**
     * The status bar is made transparent with light icons, and content is not fitted to system
     * windows.
     */
    override fun setMyCurrentStatusBar(): Boolean {
        immersionBar.reset().fitsSystemWindows(false).statusBarDarkFont(false)
            .transparentStatusBar().init()
        return true
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    private fun enterSearchMode() {
        mBind.etSearch.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            isCursorVisible = true
            requestFocus()
            findFocus()
        }
        KeyboardManager.showKeyboard(mBind.etSearch)

    }

    /**
     * Focus, cursor and keyboard are turned off here; the next touch on the field goes back
     * through enterSearchMode to turn them on again.
     */
    private fun exitSearchMode() {
        mBind.etSearch.isFocusable = false
        mBind.etSearch.isCursorVisible = false
        KeyboardManager.hideKeyboard(mBind.etSearch)
    }

    /**
     * The adapter list is replaced and blankLayout is hidden, so an earlier error view disappears
     * once tags arrive.
     */
    override fun updateTags(tags: List<String>) {
        tagAdapter.updateAdapterDataList(tags)
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE, 1)
    }

    /**
     * Both error states show blankLayout, whose action button calls getTagsInfo again.
     */
    override fun showNetError() {
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.NET_ERROR, 1)
    }

    override fun showFailError() {
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.FAIL, 1)
    }

    override fun createPresenter(): MainVehicleSearchActivityPresenter {
        return MainVehicleSearchActivityPresenter()
    }

    override fun initViewBinding(): ActivityMainVehicleSearchBinding {
        return ActivityMainVehicleSearchBinding.inflate(layoutInflater)
    }


}
