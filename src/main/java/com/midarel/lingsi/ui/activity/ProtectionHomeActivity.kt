/*
 * Shows a protection home screen with a horizontal pager of area cards, each described by its zone
 * count and arming state, a vertical list of sub-areas, and a separate public-area card. The
 * presenter supplies data through the IProtectionHomeActivityView callbacks (updateTaskList,
 * updateAreaList, updatePublicArea, updateTaskItem). User actions go back to it as presenter
 * calls: arm/disarm toggles, detail and sub-list navigation, and reloads. The selected page is
 * tracked by the indicator's oldPosition, which both restores the selection after a reload and
 * answers getCurrentTaskIndex. Views and listeners are set up in initView before the presenter is
 * asked for data.
 */
package com.midarel.lingsi.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.midarel.common.base.BaseActivity
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseHolder
import com.midarel.common.server.bean.AreaListItem
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.widgets.BlankLayout
import com.midarel.common.widgets.IndicatorView
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ActivityProtectionHomeBinding
import com.midarel.lingsi.databinding.ItemAdapterProtectHomeAreaListBinding
import com.midarel.lingsi.databinding.ItemAdapterProtectTaskListBinding
import com.midarel.lingsi.ui.imainviews.IProtectionHomeActivityView
import com.midarel.lingsi.ui.presenter.ProtectionHomeActivityPresenter

class ProtectionHomeActivity : BaseActivity<IProtectionHomeActivityView, ProtectionHomeActivityPresenter, ActivityProtectionHomeBinding>(), IProtectionHomeActivityView {

    /**
     * Adapter for the horizontal card row; each card shows an area's summary text, its arm-all and
     * disarm-all buttons and a detail link.
     */
    private val taskAdapter = object : BaseAdapter<Any, ItemAdapterProtectTaskListBinding>() {
        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): ItemAdapterProtectTaskListBinding {
            return ItemAdapterProtectTaskListBinding.inflate(inflater, parent, attachToRoot)
        }

        override fun convert(context: Context, holder: BaseHolder<ItemAdapterProtectTaskListBinding>, position: Int, mData: List<Any>) {
            // Items must be AreaListItem; any other type in the list throws ClassCastException
            // here.
            val item = mData[position] as AreaListItem
            holder.mBind.tvName.text = item.name
            val buffer = StringBuffer()
            // A childCount of zero or below gets the no-zones label instead of a count.
            if (item.childCount > 0) {
                buffer.append(item.childCount.toString() + "个防区")
            } else {
                buffer.append("无防区")
            }
            // The state suffix is added only when haveDevice is 1, and only for stateCount 0, 1 or
            // 2; any other value adds nothing. Example: childCount 3, haveDevice 1, stateCount 2
            // gives "3个防区  |  部分设防中".
            if (item.haveDevice == 1){
                when (item.stateCount) {
                    0 -> {
                        buffer.append("  |  全部未设防")
                    }
                    1 -> {
                        buffer.append("  |  全部设防中")
                    }
                    2 -> {
                        buffer.append("  |  部分设防中")
                    }
                }
            }
            holder.mBind.tvDesc.text = buffer.toString()
            // Both bulk-switch buttons are shown only for areas that have devices, so their click
            // listeners below can only be reached in that case.
            visibleOrGone(holder.mBind.llAllSwitchOn, item.haveDevice == 1)
            visibleOrGone(holder.mBind.llAllSwitchOff, item.haveDevice == 1)
            // Listeners are set again on every bind because holders are recycled, so each lambda
            // captures the item bound at this position.
            holder.mBind.llViewDetail.setOnClickListener {
                mPresenter.doAreaDetail(item)
            }
            holder.mBind.llAllSwitchOn.setOnClickListener {
                mPresenter.switchAllState(item, 1)
            }
            holder.mBind.llAllSwitchOff.setOnClickListener {
                mPresenter.switchAllState(item, 0)
            }
        }
    }

    private val areaAdapter = object : BaseAdapter<Any, ItemAdapterProtectHomeAreaListBinding>() {
        // Card colours are resolved once per adapter and then cycled by position.
        val colorArray = intArrayOf(R.color.c_5fd8bd.toColorInt(), R.color.c_ff9369.toColorInt(), R.color.c_ff9092.toColorInt(), R.color.c_6fa8f7.toColorInt())
        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): ItemAdapterProtectHomeAreaListBinding {
            return ItemAdapterProtectHomeAreaListBinding.inflate(inflater, parent, attachToRoot)
        }

        override fun convert(context: Context, holder: BaseHolder<ItemAdapterProtectHomeAreaListBinding>, position: Int, mData: List<Any>) {
            val item = mData[position] as AreaListItem
            holder.mBind.tvName.text = item.name
            // mutate() keeps the tint on this view's drawable only, so tinting one card doesn't
            // recolour others sharing the same background. Example: position 5 uses index 5 % 4 =
            // 1, the second colour.
            holder.mBind.ivTag.background.mutate().setTint(colorArray[position % colorArray.size])
            holder.mBind.shadowLayout.setmShadowColor(colorArray[position % colorArray.size])
            // With haveDevice 0 only the no-device image shows; with 1 only the switch shows; any
            // other value hides both.
            visibleOrGone(holder.mBind.ivNoDevice, item.haveDevice == 0)
            visibleOrGone(holder.mBind.llSwitch, item.haveDevice == 1)
            val buffer = StringBuffer()
            if (item.childCount > 0) {
                buffer.append(item.childCount.toString() + "个子防区")
            } else {
                buffer.append("无子防区")
            }
            if (item.haveDevice == 1) {
                when (item.stateCount) {
                    0 -> {
                        buffer.append(" | 全部未设防")
                    }
                    1 -> {
                        buffer.append(" | 全部设防中")
                    }
                    2 -> {
                        buffer.append(" | 部分设防中")
                    }
                }
            }
            holder.mBind.tvAreaDesc.text = buffer.toString()
            // Only a fully armed area (stateCount 1) shows the "on" icon; a partly armed one (2)
            // shows the grey "off" icon.
            if (item.stateCount == 1) {
                holder.mBind.ivSwitchState.setImageResource(R.drawable.ic_vector_protection_adapter_switch_on)
            } else {
                holder.mBind.ivSwitchState.setImageResource(R.drawable.ic_vector_protection_adapter_switch_off_gray)
            }
            // The tap sends the opposite of full arming: stateCount 1 requests 0, while 0, 2 or
            // any other value requests 1, so a partly armed area is switched to armed.
            if (item.stateCount == 1) {
                holder.mBind.llSwitch.setOnClickListener {
                    mPresenter.switchState(item, 0)
                }
            } else {
                holder.mBind.llSwitch.setOnClickListener {
                    mPresenter.switchState(item, 1)
                }
            }
        }
    }


    /**
     * Calls the default body declared in IProtectionHomeActivityView; the other
     * super<IProtectionHomeActivityView> overrides below work the same way.
     */
    override fun toastLong(msg: String?) {
        super<IProtectionHomeActivityView>.toastLong(msg)
    }

    override fun toastShort(msg: String?) {
        super<IProtectionHomeActivityView>.toastShort(msg)
    }

    override fun initViewBinding(): ActivityProtectionHomeBinding {
        return ActivityProtectionHomeBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ProtectionHomeActivityPresenter {
        return ProtectionHomeActivityPresenter()
    }

    override fun onCreateInit(savedInstanceState: Bundle?) {
        // initView runs first so the adapters and listeners are in place before initData can
        // deliver results.
        initView()
        mPresenter.initData(this)
    }

    private fun initView() {
        mBind.exitTv.setOnClickListener {
            mActivity.finish()
        }

        mBind.rvTask.layoutManager = LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
        mBind.rvTask.adapter = taskAdapter
        // Change animations are turned off because updateTaskItem replaces single items in place,
        // and a change animation would cross-fade the card on every state update.
        if (mBind.rvTask.itemAnimator is DefaultItemAnimator) {
            val defaultItemAnimator = mBind.rvTask.itemAnimator as DefaultItemAnimator
            defaultItemAnimator.setSupportsChangeAnimations(false)
        }

        mBind.rvList.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        mBind.rvList.adapter = areaAdapter
        // Public-area items ignore clicks; any other area opens its sub-area list through the
        // presenter.
        areaAdapter.setOnItemClickListener { _, any ->
            val item = any as AreaListItem
            if (!item.publicArea) {
                mPresenter.doSubAreaList(item)
            }
        }
        // The page-level blank layout is tied to the refresh layout and retries with
        // requestData(true), while blAreaList is tied only to the area list.
        mBind.blankLayout.setRelationView(mBind.smartRefreshLayout)
        mBind.blankLayout.setOnActionClickListener {
            mPresenter.requestData(true)
        }
        mBind.blAreaList.setRelationView(mBind.rvList)



        mBind.smartRefreshLayout.setEnableRefresh(true)
        mBind.smartRefreshLayout.setEnableLoadMore(false)
        mBind.smartRefreshLayout.setEnableAutoLoadMore(false)
        // Pull-to-refresh reloads only the area list, passing false, while a page change below
        // passes true.
        mBind.smartRefreshLayout.setOnRefreshListener {
            mPresenter.requestAreaList(false)
        }
        // The indicator follows the task row's scrolling; selecting a new page scrolls the area
        // list back to the top and reloads it for that page.
        mBind.indicatorView.bindRecyclerView(mBind.rvTask)

        mBind.indicatorView.onPageSelectedListener = object : IndicatorView.OnPageSelectedListener {
            override fun onPageSelected(position: Int) {
                //滑动到顶部
                //重置防区列表数据
                mBind.rvList.scrollToPosition(0)
                mPresenter.requestAreaList(true)
            }
        }
    }

    /**
     * Replaces the cards, resizes the indicator and keeps the previous page when it still exists.
     * Example: oldPosition 2 with 3 items stays on 2, but with 2 items falls back to 0.
     */
    override fun updateTaskList(list: List<Any>) {
        taskAdapter.updateAdapterDataList(list)
        mBind.indicatorView.setDotSize(DensityUtil.dp2px(5f), DensityUtil.dp2px(5f))
        mBind.indicatorView.setDotMargin(DensityUtil.dp2px(7f))
        mBind.indicatorView.setPageSize(list.size)
        if (list.isNotEmpty()) {
            if (mBind.indicatorView.oldPosition in 0 until list.size) {
                mBind.indicatorView.setSelectedPosition(mBind.indicatorView.oldPosition)
            } else {
                mBind.indicatorView.setSelectedPosition(0)
            }
            showPageNormal()
        } else {
            // An empty card list shows the blank state over the whole page instead of the normal
            // content.
            mBind.blankLayout.showWithMode(BlankLayout.ShowMode.BLANK, 0)
        }
    }

    /**
     * Updates one card in place, for example after a bulk switch, without resetting the row or
     * indicator.
     */
    override fun updateTaskItem(item: AreaListItem, index: Int) {
        taskAdapter.changeDataItemNow(item, index)
    }

    override fun updateAreaList(list: List<Any>) {
        areaAdapter.updateAdapterDataList(list)
        // An empty sub-area list shows a blank state inside the list area only; the rest of the
        // page stays visible.
        if (list.isEmpty()) {
            mBind.blAreaList.showWithMode(BlankLayout.ShowMode.BLANK, 1)
        } else {
            mBind.blAreaList.showWithMode(BlankLayout.ShowMode.GONE, 1)
        }
    }

    /**
     * Fills the public-area card, which reads armedState rather than stateCount and always uses
     * the same colour as the fourth entry of the list adapter's colorArray.
     */
    override fun updatePublicArea(model: AreaListItem) {
        mBind.includePublicArea.tvName.text = model.name

        mBind.includePublicArea.ivTag.background.mutate().setTint(R.color.c_6fa8f7.toColorInt())
        mBind.includePublicArea.shadowLayout.setmShadowColor(R.color.c_6fa8f7.toColorInt())
        visibleOrGone(mBind.includePublicArea.ivNoDevice, model.haveDevice == 0)
        visibleOrGone(mBind.includePublicArea.llSwitch, model.haveDevice == 1)
        // Unlike the list rows, the description is hidden entirely when the area has no devices,
        // and armedState values other than 0, 1 or 2 leave the previous text unchanged.
        visibleOrGone(mBind.includePublicArea.tvAreaDesc, model.haveDevice == 1)
        if (model.haveDevice == 1) {
            when (model.armedState) {
                0 -> {
                    mBind.includePublicArea.tvAreaDesc.text = "全部未设防"
                }
                1 -> {
                    mBind.includePublicArea.tvAreaDesc.text = "全部设防中"
                }
                2 -> {
                    mBind.includePublicArea.tvAreaDesc.text = "部分设防中"
                }
            }
        }
        if (model.armedState == 1) {
            mBind.includePublicArea.ivSwitchState.setImageResource(R.drawable.ic_vector_protection_adapter_switch_on)
        } else {
            mBind.includePublicArea.ivSwitchState.setImageResource(R.drawable.ic_vector_protection_adapter_switch_off_gray)
        }
        // Same toggle rule as the list rows: armedState 1 requests 0, and any other state requests
        // 1.
        if (model.armedState == 1) {
            mBind.includePublicArea.llSwitch.setOnClickListener {
                mPresenter.switchState(model, 0)
            }
        } else {
            mBind.includePublicArea.llSwitch.setOnClickListener {
                mPresenter.switchState(model, 1)
            }
        }
    }

    /**
     * Returns the indicator's remembered page, the same value updateTaskList uses to restore the
     * selection.
     */
    override fun getCurrentTaskIndex(): Int {
        return mBind.indicatorView.oldPosition
    }

    /**
     * Ends the pull-to-refresh animation once the presenter's reload finishes.
     */
    override fun finishFresh() {
        mBind.smartRefreshLayout.finishRefresh()
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }


    override fun setMyCurrentStatusBar(): Boolean {
        // Sets a light status bar with dark icons in the same colour as the page background.
        immersionBar.reset().fitsSystemWindowsInt(true, R.color.c_f7f8fa.toColorInt())
            .statusBarColor(R.color.c_f7f8fa)
            .statusBarDarkFont(true)
            .init()
        return true
    }


    override fun showNetError() {
        // The error and normal states all switch the page-level blank layout; showPageNormal hides
        // it again.
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.NET_ERROR, 0)
    }

    override fun showFailError() {
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.FAIL, 0)
    }

    override fun showPageNormal() {
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE, 0)
    }

    override fun showOtherStatus() {
        super<IProtectionHomeActivityView>.showOtherStatus()
    }

    override fun showProgressDialogWithMsg(msg: String?) {
        super<IProtectionHomeActivityView>.showProgressDialogWithMsg(msg)
    }


}
