/*
 * Shows a two-part picker for choosing a place to bind: an upper list of the current selection
 * path and a lower alphabetical place list with a letter side bar. The presenter supplies all data
 * through the view interface, and each click is passed back to it. onCreateInit wires the views
 * first and only then calls initData. Three pieces of state are shared.
 * checkedAdapter.currentIndex decides which row is highlighted in both lists. letterPositionMap,
 * built in updatePlaceList, lets the side bar jump to a letter. isLetterActionSmoothScroller links
 * the side-bar scroll to the scroll listener.
 */
package com.midarel.lingsi.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.midarel.common.base.BaseActivity
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseHolder
import com.midarel.common.server.bean.SpaceItem
import com.midarel.common.utils.gone
import com.midarel.common.utils.invisible
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.toStringValue
import com.midarel.common.utils.visible
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.widgets.BlankLayout
import com.midarel.common.widgets.slidebarview.LetterSortComparator
import com.midarel.common.widgets.slidebarview.PlaceSortComparator
import com.midarel.common.widgets.slidebarview.SideBarLayout
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ActivityDeviceSettinngPlaceBinding
import com.midarel.lingsi.databinding.ItemAdapterPlaceSettingCheckedListBinding
import com.midarel.lingsi.databinding.ItemAdapterPlaceSettingItemListBinding
import com.midarel.lingsi.ui.imainviews.IDeviceSettingSpaceActivityView
import com.midarel.lingsi.ui.presenter.DeviceSettingSpaceActivityPresenter
import java.util.Collections

class DeviceSettingSpaceActivity : BaseActivity<IDeviceSettingSpaceActivityView, DeviceSettingSpaceActivityPresenter, ActivityDeviceSettinngPlaceBinding>(),
        IDeviceSettingSpaceActivityView {

    /**
     * True from the start of a side-bar-driven smooth scroll until that scroller's onStop. While
     * it is true, list scrolling updates the side bar's letter.
     */
    private var isLetterActionSmoothScroller = false
    /**
     * Adapter for the selection path. currentIndex starts at -1, which matches no row, so nothing
     * is highlighted until updateCheckedList sets it.
     */
    private val checkedAdapter = object : BaseAdapter<Any, ViewBinding>() {
        var currentIndex = -1
        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): ViewBinding {
            return ItemAdapterPlaceSettingCheckedListBinding.inflate(inflater, parent, false)
        }

        override fun convert(context: Context, holder: BaseHolder<ViewBinding>, position: Int, mData: List<Any>) {
            val spaceItem = mData[position] as SpaceItem
            (holder.mBind as ItemAdapterPlaceSettingCheckedListBinding).tvName.text = spaceItem.name
            // The first row hides its upper connector. The last row hides its lower connector and
            // spacing, so the timeline starts and ends at the outer rows.
            if (position == 0) {
                (holder.mBind as ItemAdapterPlaceSettingCheckedListBinding).viewTop.invisible()
            } else {
                (holder.mBind as ItemAdapterPlaceSettingCheckedListBinding).viewTop.visible()
            }
            if (position == mData.size - 1) {
                (holder.mBind as ItemAdapterPlaceSettingCheckedListBinding).viewBottom.gone()
                (holder.mBind as ItemAdapterPlaceSettingCheckedListBinding).viewSpace.gone()
            } else {
                (holder.mBind as ItemAdapterPlaceSettingCheckedListBinding).viewBottom.visible()
                (holder.mBind as ItemAdapterPlaceSettingCheckedListBinding).viewSpace.visible()
            }
            // Rows whose id is null or blank get a different timeline drawable from rows with an
            // id.
            if (spaceItem.id.isNullOrBlank()) {
                (holder.mBind as ItemAdapterPlaceSettingCheckedListBinding).ivTimeLineProgress.setImageResource(R.drawable.shape_bg_stoke_ffffff_solid_2b6de5_4)
            } else {
                (holder.mBind as ItemAdapterPlaceSettingCheckedListBinding).ivTimeLineProgress.setImageResource(R.drawable.shape_dot_2b6de5_4dp)
            }
            if (position == currentIndex) {
                (holder.mBind as ItemAdapterPlaceSettingCheckedListBinding).tvName.setTextColor(R.color.c_2b6de5.toColorInt())
            } else {
                (holder.mBind as ItemAdapterPlaceSettingCheckedListBinding).tvName.setTextColor(R.color.c_0d1014.toColorInt())
            }

            // A first row with no id shows neither timeline nor arrow. This check runs after the
            // visibility settings above and overrides them for that row.
            if (position == 0 && spaceItem.id.isNullOrBlank()) {
                (holder.mBind as ItemAdapterPlaceSettingCheckedListBinding).llTimeLine.gone()
                (holder.mBind as ItemAdapterPlaceSettingCheckedListBinding).ivArrow.gone()
            } else {
                (holder.mBind as ItemAdapterPlaceSettingCheckedListBinding).llTimeLine.visible()
                (holder.mBind as ItemAdapterPlaceSettingCheckedListBinding).ivArrow.visible()
            }
        }

    }
    private val listAdapter = object : BaseAdapter<Any, ViewBinding>() {
        // Maps each pinyin letter to the index of its first row in the sorted list. It is filled
        // in updatePlaceList and read when a side-bar letter is chosen.
        val letterPositionMap = HashMap<String, Int>()

        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): ViewBinding {
            return ItemAdapterPlaceSettingItemListBinding.inflate(inflater, parent, false)
        }

        override fun convert(context: Context, holder: BaseHolder<ViewBinding>, position: Int, mData: List<Any>) {
            val spaceItem = mData[position] as SpaceItem
            // An item may have no pinyinName. Then the letter text is left empty for that row.
            val letter = spaceItem.pinyinName
            (holder.mBind as ItemAdapterPlaceSettingItemListBinding).tvLetter.text = letter
            (holder.mBind as ItemAdapterPlaceSettingItemListBinding).tvName.text = spaceItem.name
            // updatePlaceList sets firstPosition to a row's own index only on the first row of its
            // letter group, so the letter header appears once per group.
            if (spaceItem.firstPosition == position) {
                (holder.mBind as ItemAdapterPlaceSettingItemListBinding).tvLetter.visible()
            } else {
                (holder.mBind as ItemAdapterPlaceSettingItemListBinding).tvLetter.gone()
            }
            // The divider is hidden between rows that share a letter and shown at the end of a
            // group and after the last row. For letters A, A, B, row 0 hides it while rows 1 and 2
            // show it.
            if (position + 1 < mData.size) {
                val letterNext = (mData[position + 1] as SpaceItem).pinyinName
                if (letter == letterNext) {
                    (holder.mBind as ItemAdapterPlaceSettingItemListBinding).viewLine.gone()
                } else {
                    (holder.mBind as ItemAdapterPlaceSettingItemListBinding).viewLine.visible()
                }
            } else {
                (holder.mBind as ItemAdapterPlaceSettingItemListBinding).viewLine.visible()
            }
            // Highlight the item matching the currently selected entry of the checked list
            val id = checkedAdapter.run {
                // The range check covers the initial -1 and an index past the end of the checked
                // data. Both give a null id.
                if (currentIndex in 0 until data.size) {
                    val item = data[currentIndex] as SpaceItem
                    item.id
                } else {
                    null
                }
            }
            if (id == spaceItem.id) {
                (holder.mBind as ItemAdapterPlaceSettingItemListBinding).ivChecked.visible()
                (holder.mBind as ItemAdapterPlaceSettingItemListBinding).tvName.setTextColor(R.color.c_2b6de5.toColorInt())
            } else {
                (holder.mBind as ItemAdapterPlaceSettingItemListBinding).ivChecked.gone()
                (holder.mBind as ItemAdapterPlaceSettingItemListBinding).tvName.setTextColor(R.color.c_0d1014.toColorInt())
            }
        }
    }

    override fun initViewBinding(): ActivityDeviceSettinngPlaceBinding {
        return ActivityDeviceSettinngPlaceBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): DeviceSettingSpaceActivityPresenter {
        return DeviceSettingSpaceActivityPresenter()
    }

    override fun onCreateInit(savedInstanceState: Bundle?) {
        initView()
        mPresenter.initData(this)
    }

    private fun initView() {
        mBind.toolbarCommon.toolbarBack.setOnClickListener {
            finish()
        }
        // The title is a fixed literal, while the confirm text comes from a string resource.
        mBind.toolbarCommon.toolbarTitle.text = "请选择绑定场所"
        // The confirm button stays hidden until showPageNormal reveals it after data loads.
        mBind.toolbarCommon.toolbarRightTv.gone()
        mBind.toolbarCommon.toolbarRightTv.setTextColor(R.color.c_2b6de5.toColorInt())
        mBind.toolbarCommon.toolbarRightTv.text = R.string.determine.toStringValue()
        mBind.toolbarCommon.toolbarRightTv.setOnClickListener {
            mPresenter.doSave()
        }
        // This overrides the colour set just above and leaves confirm disabled until the presenter
        // enables it.
        setConfirmEnabled(false)
        mBind.blankLayout.setRelationView(mBind.clContent)
        // The blank layout's action button asks the presenter to reload.
        mBind.blankLayout.setOnActionClickListener {
            mPresenter.requestData()
        }
        mBind.rvCheckPlace.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        mBind.rvCheckPlace.adapter = checkedAdapter
        checkedAdapter.setOnItemClickListener { position, _ ->
            mPresenter.clickCheckedList(position)
        }
        mBind.rvPlaceList.setFlingScale(0.75f)
        mBind.rvPlaceList.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        mBind.rvPlaceList.adapter = listAdapter
        // The second callback argument is the bound item, passed on as a SpaceItem.
        listAdapter.setOnItemClickListener { _, spaceItem ->
            mPresenter.clickList(spaceItem as SpaceItem)
        }
        mBind.tvRecentChecked.setOnClickListener {
            mPresenter.doRecentChecked()
        }
        // While scrolling to a letter chosen in the side bar, keep the side bar letter in sync
        mBind.rvPlaceList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (isLetterActionSmoothScroller) {
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                        // findFirstVisibleItemPosition can return -1 when nothing is visible, so
                        // the index is bounds-checked before use.
                        if (firstVisibleItemPosition in 0 until listAdapter.data.size) {
                            val item = listAdapter.data[firstVisibleItemPosition] as SpaceItem
                            mBind.sideBarLayout.OnItemScrollUpdateText(item.pinyinName)
                        }
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })

        mBind.sideBarLayout.setSideBarLayout(object : SideBarLayout.OnSideBarLayoutListener {
            override fun onSideBarScrollUpdateItem(s: String?) {
                // A null letter, or a letter with no entry in the map, leaves the list where it
                // is.
                val movePosition = s?.let { listAdapter.letterPositionMap[it] }
                movePosition?.let {
                    val smoothScroller = object : LinearSmoothScroller(mActivity) {
                        // SNAP_TO_START places the group's first row at the top of the list, not
                        // just anywhere in view.
                        override fun getVerticalSnapPreference(): Int {
                            return SNAP_TO_START
                        }

                        override fun getHorizontalSnapPreference(): Int {
                            return super.getHorizontalSnapPreference()
                        }

                        // Clearing the flag here stops ordinary user scrolling from driving the
                        // side bar after the jump ends.
                        override fun onStop() {
                            super.onStop()
                            isLetterActionSmoothScroller = false
                        }
                    }
                    smoothScroller.targetPosition = movePosition
                    (mBind.rvPlaceList.layoutManager as LinearLayoutManager).startSmoothScroll(smoothScroller)
                    // The flag is raised for the scroll just started, so onScrolled callbacks
                    // during the animation sync the side bar.
                    isLetterActionSmoothScroller = true
                }
            }
        })
    }

    override fun setRecentPlaceName(placeName: String?) {
        mBind.tvRecentChecked.text = placeName
    }

    override fun updateCheckedList(list: List<SpaceItem>?, index: Int) {
        // currentIndex is set before the data update, so the rebind that follows uses the new
        // highlight index.
        checkedAdapter.currentIndex = index
        checkedAdapter.updateAdapterDataList(list)
    }

    override fun updatePlaceList(dataList: MutableList<SpaceItem>) {
        // The map is cleared first so letters from a previous list cannot point at stale
        // positions.
        listAdapter.letterPositionMap.clear()
        // dataList is sorted in place, so the caller's list is reordered. All positions recorded
        // below refer to this sorted order, which is also the adapter's order.
        Collections.sort(dataList, PlaceSortComparator())
        val letterSet = LinkedHashSet<String>()
        // Remember the first position of each letter group
        dataList.forEachIndexed { index, item ->
            if (!item.pinyinName.isNullOrBlank() && listAdapter.letterPositionMap[item.pinyinName!!] == null) {
                letterSet.add(item.pinyinName!!)
                listAdapter.letterPositionMap[item.pinyinName!!] = index
                item.firstPosition = index
            }
        }
        listAdapter.updateAdapterDataList(dataList)
        val list = letterSet.toMutableList()
        // The side-bar letters are re-sorted with LetterSortComparator rather than kept in the
        // set's insertion order.
        list.sortWith(LetterSortComparator())
        mBind.sideBarLayout.updateSortViewData(list.toTypedArray())
    }

    override fun notifyPlaceList() {
        // Rebinding every row refreshes the check mark, which depends on checkedAdapter's current
        // item rather than on this adapter's data.
        listAdapter.notifyDataSetChanged()
    }

    override fun setRecentViewVisible(visible: Boolean) {
        mBind.groupRecent.visibleOrGone(visible)
    }

    override fun setCurrentType(type: String) {
        mBind.tvCurrentTypeTitle.text = type
    }

    override fun setConfirmEnabled(enable: Boolean) {
        // The enabled state and the text colour are changed together, so a disabled button always
        // looks grey.
        mBind.toolbarCommon.toolbarRightTv.isEnabled = enable
        if (enable) {
            mBind.toolbarCommon.toolbarRightTv.setTextColor(R.color.c_2b6de5.toColorInt())
        } else {
            mBind.toolbarCommon.toolbarRightTv.setTextColor(R.color.c_b4b8bf.toColorInt())
        }
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun showPageNormal() {
        super.showPageNormal()
        // Hides the blank/error layer and shows the confirm button once content is available.
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE, 0)
        mBind.toolbarCommon.toolbarRightTv.visibleOrGone(true)
    }

    override fun showNetError() {
        // Shows the network-error state. Its action button triggers requestData, as wired in
        // initView.
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.NET_ERROR, 1)
    }

    override fun showFailError() {
        // Shows the general failure state with the same retry action.
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.FAIL, 1)
    }

}
