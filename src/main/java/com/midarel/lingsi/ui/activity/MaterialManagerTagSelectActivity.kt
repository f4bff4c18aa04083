/*
 * Lets the user choose up to three tags, using a checked list for the current selection, an
 * all-tags list that highlights and toggles entries, and a text field that adds typed tags. The
 * presenter fills both lists through updateSrcTags and updateAllTags after initData, and receives
 * the final selection through onSave. Every change to the selection refreshes both adapters,
 * because the all-tags rows read checkedAdapter.data to pick their colors. After each change
 * checkBtnState compares a concatenation of the current selection against the one recorded when
 * the initial tags arrived.
 */
package com.midarel.lingsi.ui.activity

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.midarel.common.adapter.DeviceTagListAdapter
import com.midarel.common.base.BaseActivity
import com.midarel.common.base.BaseAdapter
import androidx.viewbinding.ViewBinding
import com.midarel.common.base.BaseHolder
import com.midarel.common.databinding.ItemAdapterTagViewPersonTagBinding
import com.midarel.common.manger.MidarelLinearLayoutManager
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.ToastHelper
import com.midarel.common.utils.setOnOKActionListener
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.visibleOrGone
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ActivityMaterialManagerTagSelectBinding
import com.midarel.lingsi.ui.imainviews.IMaterialManagerTagSelectActivityView
import com.midarel.lingsi.ui.presenter.MaterialManagerTagSelectActivityPresenter

class MaterialManagerTagSelectActivity : BaseActivity<IMaterialManagerTagSelectActivityView, MaterialManagerTagSelectActivityPresenter, ActivityMaterialManagerTagSelectBinding>(), IMaterialManagerTagSelectActivityView {

    /**
     * Lazy so that its delete callback can reach allAdapter and checkBtnState; its data list is
     * the single selection state, read by both lists and by the confirm button.
     */
    val checkedAdapter: DeviceTagListAdapter by lazy {
        DeviceTagListAdapter().apply {
            mode = 0
            mode = 0
            textSize = DensityUtil.dp2px(12f).toFloat()
            textColor = R.color.c_505359.toColorInt()
            onTagClickListener = (object : DeviceTagListAdapter.OnTagClickListener {
                override fun onTagAddClick() {
                }

                // Removes by value, not by position, and tag!! throws if the adapter passes null.
                // allAdapter is refreshed too, so the removed tag loses its highlight in the
                // all-tags list.
                override fun onTagDeleteClick(position: Int, tag: String?) {
                    checkedAdapter.data.remove(tag!!)
                    checkedAdapter.notifyDataSetChanged()
                    allAdapter.notifyDataSetChanged()
                    checkBtnState()
                }

            })
        }
    }
    /**
     * Rows are styled and toggled against checkedAdapter.data; this adapter keeps no selection of
     * its own.
     */
    val allAdapter: BaseAdapter<Any, ViewBinding> = object : BaseAdapter<Any, ViewBinding>() {
        private var isAppearance = false


        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup,
            attachToRoot: Boolean,
        ): ItemAdapterTagViewPersonTagBinding {
            return ItemAdapterTagViewPersonTagBinding.inflate(inflater)
        }

        override fun convert(context: Context, holder: BaseHolder<ViewBinding>, position: Int, mData: List<Any>) {
            // Items are cast to String, so a non-String entry throws ClassCastException here.
            val tag = mData[position] as String
            (holder.mBind as ItemAdapterTagViewPersonTagBinding).tvTag.text = tag
            (holder.mBind as ItemAdapterTagViewPersonTagBinding).tvAdd.visibleOrGone(false)
            (holder.mBind as ItemAdapterTagViewPersonTagBinding).ivDelete.visibleOrGone(false)
            (holder.mBind as ItemAdapterTagViewPersonTagBinding).tvTag.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                12f
            )
            // Both branches set background and text color because holders are recycled; setting
            // only the selected style would leave a stale highlight on a reused row.
            if (checkedAdapter.data.contains(tag)) {
                (holder.mBind as ItemAdapterTagViewPersonTagBinding).tvTag.setBackgroundResource(R.drawable.shape_bg_82b6ff_corner_4dp)
                (holder.mBind as ItemAdapterTagViewPersonTagBinding).tvTag.setTextColor(R.color.white.toColorInt())
            } else {
                (holder.mBind as ItemAdapterTagViewPersonTagBinding).tvTag.setBackgroundResource(R.drawable.shape_white_conner_4dp)
                (holder.mBind as ItemAdapterTagViewPersonTagBinding).tvTag.setTextColor(R.color.c_505359.toColorInt())
            }
            (holder.mBind as ItemAdapterTagViewPersonTagBinding).tvTag.setOnClickListener {
                // A tap toggles the tag: an unselected tag is added unless three are already
                // chosen, and a selected one is removed. Example: with two selected, tapping a new
                // tag adds it; tapping another new tag then shows the limit toast and changes
                // nothing.
                if (!checkedAdapter.data.contains(tag)) {
                    if (checkedAdapter.data.size >= 3) {
                        ToastHelper.shortMsg("最多可添加3个标签")
                        return@setOnClickListener
                    }
                    checkedAdapter.data.add(tag)
                    checkedAdapter.notifyDataSetChanged()
                    // Refreshes this adapter so the tapped row's colors follow the new selection.
                    notifyDataSetChanged()
                    checkBtnState()
                } else {
                    checkedAdapter.data.remove(tag)
                    checkedAdapter.notifyDataSetChanged()
                    notifyDataSetChanged()
                    checkBtnState()
                }
            }
        }

        fun isAppearance(): Boolean {
            return isAppearance
        }

        fun setAppearance(isAppearance: Boolean) {
            this.isAppearance = isAppearance
        }
    }

    // Signature of the tags loaded at start; confirm is enabled only when the selection differs from it
    private var tagChangeSign: String = ""
    override fun initViewBinding(): ActivityMaterialManagerTagSelectBinding {
        return ActivityMaterialManagerTagSelectBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): MaterialManagerTagSelectActivityPresenter {
        return MaterialManagerTagSelectActivityPresenter()
    }

    /**
     * Views and listeners are set up before initData so the presenter's update callbacks find the
     * adapters already attached.
     */
    override fun onCreateInit(savedInstanceState: Bundle?) {
        initTopBar()
        initView()
        mPresenter.initData(this)
    }

    private fun initTopBar() {
        mBind.toolbarCommon.toolbarBack.visibility = View.VISIBLE
        mBind.toolbarCommon.toolbarTitle.visibility = View.VISIBLE
        mBind.toolbarCommon.toolbarRightIv.visibility = View.GONE
        mBind.toolbarCommon.toolbarRightIv2.visibility = View.GONE
        mBind.toolbarCommon.toolbarRightTv.visibility = View.GONE
        mBind.toolbarCommon.toolbarTitle.text = "选择标签"
        mBind.toolbarCommon.toolbarBack.setImageResource(R.drawable.arrows_left)
        mBind.toolbarCommon.toolbarBack.setOnClickListener {
            finish()
        }
        mBind.toolbarCommon.root.setBackgroundColor(R.color.white.toColorInt())
    }
    private fun initView() {
        mBind.rvTagsAdded.layoutManager =
            MidarelLinearLayoutManager(mActivity)
        mBind.rvTagsAdded.adapter = checkedAdapter
        mBind.rvTagsAll.layoutManager =
            MidarelLinearLayoutManager(mActivity)
        mBind.rvTagsAll.adapter = allAdapter
        mBind.etInput.setOnOKActionListener {
            val toString = mBind.etInput.text.toString()
            val sequence = toString
            // Rejects both ASCII and full-width square brackets before any other check, so
            // bracketed input gets this toast even when the limit is reached.
            if (sequence.contains("[") || sequence.contains("]") || sequence.contains("】") || sequence.contains("【")) {
                ToastHelper.shortMsg(mActivity.getString(R.string.name_address_no_contain_brackets))
                return@setOnOKActionListener
            }
            // Whitespace-only input counts as empty.
            if (toString.trim().isEmpty()) {
                ToastHelper.shortMsg("请输入标签名称")
                return@setOnOKActionListener
            }
            // The limit is checked before duplicates, so with three tags selected even a duplicate
            // gets the limit toast.
            if (checkedAdapter.data.size >= 3) {
                ToastHelper.shortMsg("最多可添加3个标签")
                return@setOnOKActionListener
            }
            // Both sides are trimmed before comparing, so " a" matches "a"; the labeled return
            // leaves the whole listener from inside forEach.
            checkedAdapter.data.forEach {
                if ((it as String).trim() == toString.trim()) {
                    ToastHelper.shortMsg("该标签已存在")
                    return@setOnOKActionListener
                }
            }
            // The trimmed text is stored, so "  a " is saved as "a"; the field is cleared only
            // after a successful add.
            checkedAdapter.data.add(toString.trim())
            checkedAdapter.notifyDataSetChanged()
            allAdapter.notifyDataSetChanged()
            mBind.etInput.setText(null)
            checkBtnState()
        }
        mBind.tvConfirm.setOnClickListener {
            // The cast assumes getData returns an ArrayList of strings.
            mPresenter.onSave(checkedAdapter.getData() as ArrayList<String>)
        }
    }


    fun checkBtnState() {
        // Reverting to the original tags in the original order makes the signatures equal again
        // and disables confirm.
        mBind.tvConfirm.isEnabled = tagChangeSign != getTagChangeSign(checkedAdapter.getData() as ArrayList<String>)
    }

    /**
     * Joins tags with no separator, so order counts: ["a","b"] gives "ab" and ["b","a"] gives
     * "ba", which makes a reorder count as a change. A null list yields an empty signature.
     */
    private fun getTagChangeSign(checkList: ArrayList<String>?): String {
        val stringBuffer = StringBuffer()
        if (checkList != null) {
            for (tag in checkList) {
                stringBuffer.append(tag)
            }
        }
        return stringBuffer.toString()
    }

    /**
     * Records the baseline signature when the initial tags arrive; checkBtnState is not called
     * here, so the button keeps its current state until the first user change.
     */
    override fun updateSrcTags(list: ArrayList<String>) {
        checkedAdapter.updateAdapterDataList(list)
        tagChangeSign = getTagChangeSign(list)
    }

    override fun updateAllTags(list: ArrayList<String>) {
        // The all-tags title is hidden when the list is empty.
        mBind.tvTagsAllTitle.visibleOrGone(list.isNotEmpty())
        allAdapter.updateAdapterDataList(list)
    }

    override fun toastShort(toast: String?) {
        // The explicit super qualifier picks the interface's implementation rather than one
        // inherited from BaseActivity.
        super<IMaterialManagerTagSelectActivityView>.toastShort(toast)
    }

    override fun toastLong(toast: String?) {
        super<IMaterialManagerTagSelectActivityView>.toastLong(toast)
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    override fun setMyCurrentStatusBar(): Boolean {
        // White status bar with dark icons, fitting system windows with white as the padding
        // color.
        immersionBar.reset().fitsSystemWindowsInt(true, R.color.white.toColorInt()).statusBarColor(R.color.white).statusBarDarkFont(true).init()
        return true
    }
}
