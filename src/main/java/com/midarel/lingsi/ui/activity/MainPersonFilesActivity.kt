/*
 * Shows a list of tag strings with a search box and a photo picker, all feeding requests to the
 * presenter. Setup runs in onCreateInit: initView wires listeners, then the presenter's initData
 * starts loading. The presenter answers through updateTags, showNetError or showFailError, and
 * blankLayout switches between the tag list and those states. Tapping a tag and submitting a
 * search both end in goDetail with a string.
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
import com.midarel.lingsi.databinding.ActivityMainPersonFileBinding
import com.midarel.lingsi.databinding.ItemAdapterPersonFileTagsBinding
import com.midarel.lingsi.ui.imainviews.IMainPersonFilesActivityView
import com.midarel.lingsi.ui.presenter.MainPersonFilesActivityPresenter

class MainPersonFilesActivity : BaseActivity<IMainPersonFilesActivityView, MainPersonFilesActivityPresenter, ActivityMainPersonFileBinding>(),
    IMainPersonFilesActivityView {

    /**
     * Built on first access in initView. A click hands the tapped tag string to goDetail, the same
     * call a submitted search makes.
     */
    private val mAdapter by lazy {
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
                // Puts the tag at this position into the row's tvTag.
                mData[position]?.apply {
                    (holder.mBind as ItemAdapterPersonFileTagsBinding).run {
                        tvTag.text = this@apply
                    }
                }
            }
        }.setOnItemClickListener { _, tag -> mPresenter.goDetail(tag) }
    }

    override fun onCreateInit(savedInstanceState: Bundle?) {

        // initView runs before initData so the adapter and blankLayout are attached before the
        // presenter can report results or errors.
        initView()
        mPresenter.initData(mActivity)
    }

    private fun initView() {
        mBind.tvExit.setOnClickListener {
            mActivity.finish()
        }
        mBind.rvTags.layoutManager = MidarelLinearLayoutManager(mActivity)
        mBind.rvTags.adapter = mAdapter
        // Returning true consumes every touch event, so the field never takes focus on its own.
        // Focus and the keyboard come only from enterSearchMode, which runs on each event of the
        // gesture.
        mBind.etSearch.setOnTouchListener { _, _ ->
            enterSearchMode()
            true
        }
        mBind.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // The clear icon shows only for non-blank text, so whitespace-only input keeps it
                // hidden.
                mBind.ivClear.visibleOrGone(mBind.etSearch.text().isNotBlank())
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        mBind.etSearch.setOnSearchActionListener {
            // Search mode is left and the keyboard hidden before the text is checked, so an empty
            // search also closes the keyboard. Non-blank text goes to goDetail, and blank text
            // only shows a toast.
            exitSearchMode()
            mBind.etSearch.text().apply {
                if (this.isNotBlank()) {
                    mPresenter.goDetail(this)
                } else {
                    toastShort("检索内容不能为空")
                }
            }
        }
        mBind.ivClear.setOnClickListener {
            // Clearing fires afterTextChanged, which hides ivClear again.
            mBind.etSearch.text.clear()
        }
        val list = arrayListOf(
            "拍摄", "从手机相册选择"
        )
        // The option order in list fixes which index the dialog reports.
        mBind.ivPhoto.setOnClickListener {
            AppUtils.showDialog(mActivity,
                object : SelectDialog.SelectDialogListener {
                    override fun onItemClick(
                        view: AdapterView<*>?,
                        view1: View?,
                        i: Int,
                        l: Long
                    ) {
                        // The clicked index i is forwarded unchanged, so the presenter maps it to
                        // an option by the order of list.
                        mPresenter.getPhoto(i)
                    }

                }, list
            )
        }
        // Ties blankLayout to the tag list. Its action button retries the load through
        // getTagsInfo, which is the recovery path after either error state.
        mBind.blankLayout.setRelationView(mBind.rvTags)
        mBind.blankLayout.setOnActionClickListener {
            mPresenter.getTagsInfo()
        }
    }

    override fun setMyCurrentStatusBar(): Boolean {
        // Sets a transparent status bar with light icons, and content is not inset for system
        // windows.
        immersionBar
            .reset()
            .fitsSystemWindows(false)
            .statusBarDarkFont(false)
            .transparentStatusBar()
            .init()
        return true
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    override fun createPresenter(): MainPersonFilesActivityPresenter {
        return MainPersonFilesActivityPresenter()
    }

    override fun initViewBinding(): ActivityMainPersonFileBinding {
        return ActivityMainPersonFileBinding.inflate(layoutInflater)
    }

    private fun enterSearchMode() {
        //设置可获得焦点
        mBind.etSearch.isFocusable = true
        mBind.etSearch.isFocusableInTouchMode = true
        mBind.etSearch.isCursorVisible = true
        //请求获得焦点
        mBind.etSearch.requestFocus()
        mBind.etSearch.findFocus()
        //调用系统输入法
        KeyboardManager.showKeyboard(mBind.etSearch)
    }

    private fun exitSearchMode() {
        // On Android, turning off isFocusable also turns off touch-mode focusability, so the next
        // touch must pass through enterSearchMode again.
        mBind.etSearch.isFocusable = false
        mBind.etSearch.isCursorVisible = false
        KeyboardManager.hideKeyboard(mBind.etSearch)
    }

    override fun updateTags(tags: List<String>) {
        // Replaces the whole adapter list, then hides blankLayout so the list shows, even when
        // tags is empty.
        mAdapter.updateAdapterDataList(tags)
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE, 1)
    }

    override fun showNetError() {
        // Shows the network-error state in place of the list.
        mBind.blankLayout.showWithMode(
            BlankLayout.ShowMode.NET_ERROR,
            1
        )
    }

    override fun showFailError() {
        // Shows the failure state. Its action button retries the same way as the network-error
        // state.
        mBind.blankLayout.showWithMode(
            BlankLayout.ShowMode.FAIL,
            1
        )
    }

}
