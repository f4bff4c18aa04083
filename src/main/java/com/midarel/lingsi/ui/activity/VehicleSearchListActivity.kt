/*
 * Shows vehicle search results under a collapsing header, for a search made either by text or by
 * an image. The Activity acts as the presenter's view: taps, typing, refresh and load-more become
 * `VehicleSearchListPresenter` calls, and the presenter calls back through the
 * `IVehicleSearchListView` methods to fill the lists, open filter popups and switch blank, error
 * or normal states. `onCreateInit` builds every listener before the presenter starts, so the first
 * callbacks find a wired screen. In image search, the flags `isImageSearch` and `mIsFolded` and
 * the pending `mOnFoldListener` delay popups until the app bar has fully collapsed.
 */
package com.midarel.lingsi.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.midarel.common.base.BaseActivity
import com.midarel.common.glide.SimpleBlurTransformation
import com.midarel.common.model.DeviceTypeChoseModel
import com.midarel.common.model.FetchDataType
import com.midarel.common.server.bean.DetectFaceInfo
import com.midarel.common.server.bean.VehicleSearchListInfo
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.KeyboardManager
import com.midarel.common.utils.ScreenUtils
import com.midarel.common.utils.clear
import com.midarel.common.utils.gone
import com.midarel.common.utils.setMarginTop
import com.midarel.common.utils.setOnSearchActionListener
import com.midarel.common.utils.text
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.visible
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.widgets.BlankLayout
import com.midarel.common.widgets.CalendarPopWindow
import com.midarel.common.widgets.DefaultTypeFilterPopWindow
import com.midarel.common.widgets.DefaultTypeFilterPopWindow.VehicleSearchFilterPopType
import com.midarel.common.widgets.SLinearLayoutManager
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.HeadImageListAdapter
import com.midarel.lingsi.adapter.VehicleSearchListAdapter
import com.midarel.lingsi.databinding.ActivityVehicleSearchListBinding
import com.midarel.lingsi.ui.imainviews.IVehicleSearchListView
import com.midarel.lingsi.ui.presenter.VehicleSearchListPresenter

import kotlin.math.abs
import kotlin.math.max
import kotlin.properties.Delegates

class VehicleSearchListActivity : BaseActivity<IVehicleSearchListView, VehicleSearchListPresenter, ActivityVehicleSearchListBinding>(), IVehicleSearchListView {
    /**
     * One-shot hooks run by `onExpand` and `onFold` from the offset listener. Only the fold hook
     * is ever assigned, by the two popup methods, and it clears itself after running.
     */
    private var mOnExpandListener: (() -> Unit)? = null
    private var mOnFoldListener: (() -> Unit)? = null
    /**
     * True only while the app bar sits at its full scroll range with a non-zero range. The popup
     * methods read it to tell whether a fold callback will still arrive.
     */
    private var mIsFolded = false
    /**
     * Set once by `setSearchType` when an image URL is given. It changes how popups open and which
     * variant `blankLayout.showWithMode` receives.
     */
    private var isImageSearch = false
    /**
     * `notNull` throws if read before assignment. The `post` block in `initUI` sets both sizes
     * before it registers the offset listener that reads them, and `setSearchImage` may overwrite
     * them.
     */
    private var mIvHeight by Delegates.notNull<Int>()
    private var mIvWidth by Delegates.notNull<Int>()
    private var calendarPopWindow: CalendarPopWindow? = null
    /**
     * Built on first access with the tag type as its start type, and it reports clicks to the
     * presenter. Because it is lazy, `onDestroy` or `dismissPersonFilterPop` create it if it was
     * never shown.
     */
    private val personFileFilterPopWindow by lazy {
        DefaultTypeFilterPopWindow<VehicleSearchFilterPopType>(mActivity, VehicleSearchFilterPopType.TYPE_TAG)
                .setOnClickListener(mPresenter)
    }
    private val mAdapter = VehicleSearchListAdapter().apply {
        setOnItemClickListener { _, data ->
            mPresenter.detail(data)
        }
    }
    private val mHeadImageListAdapter = HeadImageListAdapter().apply {
        // The tapped face is marked as selected and the whole list is redrawn to move the
        // highlight. The presenter gets the face URL before the new default query is issued.
        setOnItemClickListener { position, data ->
            this.selectedPosition = position
            notifyDataSetChanged()
            mPresenter.setImageUrl(data.url)
            mPresenter.queryData(FetchDataType.DEFAULT)
        }
    }


    override fun initViewBinding(): ActivityVehicleSearchListBinding {
        return ActivityVehicleSearchListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): VehicleSearchListPresenter {
        return VehicleSearchListPresenter()
    }

    /**
     * `initUI` runs first so every view listener exists before `initData`, which can call back
     * into `setSearchType` and the list methods.
     */
    override fun onCreateInit(savedInstanceState: Bundle?) {
        initUI()
        mPresenter.initData(this)
    }

    private fun initUI() {

        mBind.backIv.setOnClickListener { finishAc() }
        // Runs after layout, when `searchIv` has a measured size. That size becomes the expanded
        // baseline the collapse animation shrinks from.
        mBind.searchIv.post {
            mIvHeight = mBind.searchIv.height
            mIvWidth = mBind.searchIv.width
            mBind.toolbar.setMarginTop(ScreenUtils.getStatusBarHeight(this@VehicleSearchListActivity))
            val layoutParams = mBind.appbar.layoutParams as CoordinatorLayout.LayoutParams
            // This cast assumes the layout gives the app bar a standard `AppBarLayout.Behavior`.
            // Any other behavior makes it throw.
            val appBarLayoutBehavior = layoutParams.behavior as AppBarLayout.Behavior
            // Returning false stops the app bar from being dragged directly, so it moves only
            // through nested scrolling or `setExpanded`.
            appBarLayoutBehavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                    return false
                }
            })
            mBind.appbar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {

                // Shrinks the search image and recolors the header as the app bar collapses
                override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                    // `verticalOffset` runs from 0 down to `-totalScrollRange`, so `offset` is how
                    // far the bar has collapsed. A zero range returns early, which also avoids
                    // dividing by zero below.
                    val offset = abs(verticalOffset)
                    val scrollRange: Int = appBarLayout.totalScrollRange
                    if (scrollRange <= 0) return
                    val scrollDy = scrollRange - offset
                    // Once 64 dp or less of scroll remains, the back icon turns black on a white
                    // tab row. `mutate` keeps the tint off any drawable shared with other views.
                    if (scrollDy <= DensityUtil.dp2px(64f)) {
                        mBind.backIv.drawable.mutate().setTint(Color.BLACK)
                        mBind.llTab.setBackgroundColor(Color.WHITE)
                    } else {
                        mBind.backIv.drawable.mutate().setTint(Color.WHITE)
                        mBind.llTab.setBackgroundColor(R.color.f7f8fa.toColorInt())
                    }
                    // `dy` is the collapse fraction from 0 to 1. Example: range 600, offset 300
                    // gives `dy` 0.5. With `mIvWidth` 800 and 48 dp worth 144 px, `dw` = 0.5 × 656
                    // = 328, so the width becomes 472. At full collapse the width reaches exactly
                    // 48 dp.
                    val dy = offset.toFloat() / scrollRange.toFloat()
                    val dw =
                            (dy * (mIvWidth.toFloat() - DensityUtil.dp2px(48f).toFloat())).toInt()
                    val dh =
                            (dy * (mIvHeight.toFloat() - DensityUtil.dp2px(48f).toFloat())).toInt()
                    mBind.searchIv.setMarginTop(
                            ScreenUtils.getStatusBarHeight(this@VehicleSearchListActivity) + DensityUtil.dp2px(8f)
                    )
                    mBind.searchIv.updateLayoutParams {
                        width = (mIvWidth - dw)
                        height = (mIvHeight - dh)
                    }
                    // The corner radius grows linearly up to 90 px at full collapse but never
                    // drops below 8 dp. At offset 300 of 600 it is max(8 dp, 45).
                    mBind.searchIv.setRadius(max(
                            DensityUtil.dp2px(8f),
                            90 * offset / scrollRange
                    ))
                    // The top padding shrinks from 16 dp to 12 dp as `dy` goes from 0 to 1.
                    mBind.llTab.updatePadding(
                            top = (DensityUtil.dp2px(16f) - DensityUtil.dp2px(4f) * dy).toInt()
                    )
                    // The flag is set before the hooks fire, so a popup method called from inside
                    // the fold hook sees the folded state.
                    mIsFolded = offset != 0 && offset == scrollRange
                    if (offset != 0 && offset == scrollRange) {
                        onFold()
                    } else if (offset == 0) {
                        onExpand()
                    }
                }
            })
        }

        // `afterTextChanged` below pushes every edit to the presenter, including the emptied text
        // after this clear. No query runs until the search action or another trigger.
        mBind.clearCl.setOnClickListener { mBind.searchEt.clear() }
        mBind.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The clear button shows only while the field holds text.
            override fun afterTextChanged(s: Editable?) {
                mPresenter.setSearchText(mBind.searchEt.text())
                mBind.clearCl.visibleOrGone(mBind.searchEt.text().isNotEmpty())
            }

        })
        // The keyboard is hidden before the default query so it does not cover the results.
        mBind.searchEt.setOnSearchActionListener {
            KeyboardManager.hideKeyboard(mBind.searchEt)
            mPresenter.queryData(FetchDataType.DEFAULT)
        }

        mBind.llTag.setOnClickListener { mPresenter.getTagsInfo() }
        mBind.llCategory.setOnClickListener { mPresenter.doShowCategoryPop() }
        mBind.llColor.setOnClickListener { mPresenter.doShowColorPop() }
        mBind.llTime.setOnClickListener { mPresenter.doCalendarPop() }
        // The blank layout works against the refresh layout. Its action button retries with a
        // default query.
        mBind.blankLayout.setRelationView(mBind.smartRefreshLayout)
        mBind.blankLayout.setOnActionClickListener {
            mPresenter.queryData(FetchDataType.DEFAULT)
        }
        // Load-more fires only on an explicit pull, not automatically when the list reaches its
        // end. `updateData` and the error methods later toggle both gestures.
        mBind.smartRefreshLayout.setEnableAutoLoadMore(false)
        mBind.smartRefreshLayout.setEnableLoadMore(true)
        mBind.smartRefreshLayout.setEnableRefresh(true)
        mBind.smartRefreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPresenter.queryData(FetchDataType.REFRESH)
            }
        })
        mBind.smartRefreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshlayout: RefreshLayout) {
                mPresenter.queryData(FetchDataType.LOADMORE)
            }
        })

        // Both lists use `SLinearLayoutManager`: results vertical, faces horizontal.
        mBind.vehicleFilesRv.layoutManager = SLinearLayoutManager(this)
        mBind.vehicleFilesRv.adapter = mAdapter
        mBind.headImageRv.layoutManager = SLinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mBind.headImageRv.adapter = mHeadImageListAdapter
        // Any vertical scroll of the nested scroll view whitens the tab row and toolbar, and a
        // return to the top restores the grey. This also overwrites the tab colour set by the
        // offset listener.
        mBind.vehicleNsv.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY > 0) {
                mBind.llTab.setBackgroundColor(Color.WHITE)
                mBind.toolbarLayout.setBackgroundColor(Color.WHITE)
            } else {
                mBind.llTab.setBackgroundColor(R.color.f7f8fa.toColorInt())
                mBind.toolbarLayout.setBackgroundColor(R.color.f7f8fa.toColorInt())

            }
        }

    }

    override fun setMyCurrentStatusBar(): Boolean {
        // Resets the immersion settings to a transparent status bar with dark icons and no
        // system-window fitting. `initUI` therefore adds the status bar height to margins itself.
        // Returning true reports that a custom bar was applied.
        immersionBar.reset()
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .transparentStatusBar()
                .init()
        return true
    }

    /**
     * Text takes priority: a non-null `searchText` fills the field and hides the search image, and
     * `imageUrl` is used only when the text is null. If both are null nothing changes.
     */
    override fun setSearchType(searchText: String?, imageUrl: Uri?) {
        searchText?.let {
            mBind.searchEt.setText(it)
            mBind.backIv.drawable.mutate().setTint(Color.BLACK)
            mBind.searchIv.gone()
            mBind.llTab.updatePadding(bottom = DensityUtil.dp2px(4f))
        } ?: imageUrl?.let {
            this.isImageSearch = true
            mBind.toolbarLayout.updateLayoutParams {
                height = ScreenUtils.getStatusBarHeight(this@VehicleSearchListActivity) + DensityUtil.dp2px(304f)
            }
            mBind.searchCl.gone()
            setSearchImage(it)
        }
    }

    /**
     * The same URL is loaded twice: once blurred, at radius 20, into the background, and once as a
     * raw bitmap for the foreground image.
     */
    private fun setSearchImage(url: Uri) {
        mBind.backgroundIv.visible()
        Glide.with(this)
                .load(url)
                .apply(RequestOptions.bitmapTransform(SimpleBlurTransformation(this, 20)))
                .into(mBind.backgroundIv)

        Glide.with(this)
                .asBitmap()
                .load(url)
                .skipMemoryCache(true)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // A landscape bitmap forces a 280 dp square and updates the collapse
                        // baseline. Portrait or square images keep the size measured in `initUI`.
                        if (resource.width > resource.height) {
                            mIvWidth = DensityUtil.dp2px(280f)
                            mIvHeight = DensityUtil.dp2px(280f)
                            mBind.searchIv.updateLayoutParams {
                                width = (mIvWidth)
                                height = (mIvHeight)
                            }
                        }
                        mBind.searchIv.setImageBitmap(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
    }

    override fun updateFaceImages(it: List<DetectFaceInfo>) {
        this.mHeadImageListAdapter.updateAdapterDataList(it)
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    override fun finishAc() {
        mActivity.finish()
    }

    override fun startAC(intent: Intent?) {
        // A null intent is ignored.
        intent?.run {
            mActivity.startActivity(this)
        }
    }

    /**
     * Called from the offset listener at the two extremes only, 0 and full range, never in
     * between.
     */
    internal fun onExpand() {
        mOnExpandListener?.invoke()
    }

    internal fun onFold() {
        mOnFoldListener?.invoke()
    }


    /**
     * Requests a collapse, animated by default. The fold hook runs once the listener sees the full
     * range.
     */
    private fun setHeaderFold() {
        mBind.appbar.setExpanded(false)
    }

    override fun showFilterPopWindow(
            type: VehicleSearchFilterPopType,
            list: ArrayList<DeviceTypeChoseModel>
    ) {
        // In text search the popup opens at once under the tab row and its header turns blue with
        // an up arrow. The else branch repeats this work inside the fold hook.
        if (!isImageSearch) {
            personFileFilterPopWindow.show(mBind.llTab, type, list)
            when (type) {
                VehicleSearchFilterPopType.TYPE_TAG -> {
                    mBind.tvTag.setTextColor(R.color.c_2b6de5.toColorInt())
                    mBind.ivTag.setImageResource(R.drawable.ic_vector_arrow_up_blue)
                }

                VehicleSearchFilterPopType.TYPE_CATEGORY -> {
                    mBind.tvCategory.setTextColor(R.color.c_2b6de5.toColorInt())
                    mBind.ivCategory.setImageResource(R.drawable.ic_vector_arrow_up_blue)
                }
                VehicleSearchFilterPopType.TYPE_COLOR -> {
                    mBind.tvColor.setTextColor(R.color.c_2b6de5.toColorInt())
                    mBind.ivColor.setImageResource(R.drawable.ic_vector_arrow_up_blue)
                }
            }
        } else {
            setHeaderFold()
            // In image search the popup waits until the app bar reports it is fully collapsed, or
            // shows at once when it already is, as no new offset follows then. The lambda clears
            // itself, so it runs once, and a newer request replaces one still pending.
            mOnFoldListener = {
                personFileFilterPopWindow.show(mBind.llTab, type, list)
                when (type) {
                    VehicleSearchFilterPopType.TYPE_TAG -> {
                        mBind.tvTag.setTextColor(R.color.c_2b6de5.toColorInt())
                        mBind.ivTag.setImageResource(R.drawable.ic_vector_arrow_up_blue)
                    }

                    VehicleSearchFilterPopType.TYPE_CATEGORY -> {
                        mBind.tvCategory.setTextColor(R.color.c_2b6de5.toColorInt())
                        mBind.ivCategory.setImageResource(R.drawable.ic_vector_arrow_up_blue)
                    }
                    VehicleSearchFilterPopType.TYPE_COLOR -> {
                        mBind.tvColor.setTextColor(R.color.c_2b6de5.toColorInt())
                        mBind.ivColor.setImageResource(R.drawable.ic_vector_arrow_up_blue)
                    }

                }
                mOnFoldListener = null
            }
            if (mIsFolded) mOnFoldListener?.invoke()
        }
    }

    /**
     * Writes the chosen label into the matching header. A selection keeps it blue, otherwise grey,
     * and either way the arrow points down since the popup has closed.
     */
    override fun setFilterPopupSelectState(
            type: VehicleSearchFilterPopType,
            content: String,
            hasTypeSelect: Boolean
    ) {
        when (type) {
            VehicleSearchFilterPopType.TYPE_TAG -> {
                mBind.tvTag.text = content
                if (hasTypeSelect) {
                    mBind.tvTag.setTextColor(R.color.c_2b6de5.toColorInt())
                    mBind.ivTag.setImageResource(R.drawable.ic_vector_arrow_down_blue)
                } else {
                    mBind.tvTag.setTextColor(R.color.c_505359.toColorInt())
                    mBind.ivTag.setImageResource(R.drawable.ic_vector_arrow_down_gray)
                }
            }

            VehicleSearchFilterPopType.TYPE_CATEGORY -> {
                mBind.tvCategory.text = content
                if (hasTypeSelect) {
                    mBind.tvCategory.setTextColor(R.color.c_2b6de5.toColorInt())
                    mBind.ivCategory.setImageResource(R.drawable.ic_vector_arrow_down_blue)
                } else {
                    mBind.tvCategory.setTextColor(R.color.c_505359.toColorInt())
                    mBind.ivCategory.setImageResource(R.drawable.ic_vector_arrow_down_gray)
                }
            }
            VehicleSearchFilterPopType.TYPE_COLOR -> {
                mBind.tvColor.text = content
                if (hasTypeSelect) {
                    mBind.tvColor.setTextColor(R.color.c_2b6de5.toColorInt())
                    mBind.ivColor.setImageResource(R.drawable.ic_vector_arrow_down_blue)
                } else {
                    mBind.tvColor.setTextColor(R.color.c_505359.toColorInt())
                    mBind.ivColor.setImageResource(R.drawable.ic_vector_arrow_down_gray)
                }
            }

        }
    }

    /**
     * Only two labels exist: a fixed custom label when a range is chosen, otherwise the default
     * time label. The chosen dates are never shown here.
     */
    override fun setFilterCalendarPopSelectState(hasTypeSelect: Boolean) {
        if (hasTypeSelect) {
            mBind.tvTime.text = "自定义"
            mBind.tvTime.setTextColor(R.color.c_2b6de5.toColorInt())
            mBind.ivTime.setImageResource(R.drawable.ic_vector_arrow_down_blue)
        } else {
            mBind.tvTime.text = "时间"
            mBind.tvTime.setTextColor(R.color.c_505359.toColorInt())
            mBind.ivTime.setImageResource(R.drawable.ic_vector_arrow_down_gray)
        }
    }

    override fun dismissPersonFilterPop() {
        personFileFilterPopWindow.dismiss()
    }

    override fun dismissPersonCalendarPop() {
        calendarPopWindow?.dismiss()
    }

    override fun showCalendarPopWindow(startTime: Long, endTime: Long) {
        // A new window is built on every call, and any earlier one is only replaced in the field.
        // Its events are forwarded unchanged to the presenter.
        this.calendarPopWindow = CalendarPopWindow(mActivity).setCalendarViewChoseRange(0L, null)
        calendarPopWindow?.setOnPopEventListener(object : CalendarPopWindow.OnPopEventListener {
            override fun onDismiss() {
                mPresenter.onCalendarPopDismiss()
            }
            override fun onClickReset() {
                mPresenter.onCalendarPopClickReset()
            }
            override fun onClickConfirm(startTime: Long, endTime: Long) {
                mPresenter.onCalendarPopClickConfirm(startTime, endTime)
            }
        })
        // Same split as `showFilterPopWindow`: open directly in text search, or collapse first and
        // open from a one-shot fold hook in image search, at once if already folded.
        if (!isImageSearch) {
            calendarPopWindow?.show(mBind.llTab, startTime, endTime)
            mBind.tvTime.setTextColor(R.color.c_2b6de5.toColorInt())
            mBind.ivTime.setImageResource(R.drawable.ic_vector_arrow_up_blue)
        } else {
            setHeaderFold()
            mOnFoldListener = {
                calendarPopWindow?.show(mBind.llTab, startTime, endTime)
                mBind.tvTime.setTextColor(R.color.c_2b6de5.toColorInt())
                mBind.ivTime.setImageResource(R.drawable.ic_vector_arrow_up_blue)
                mOnFoldListener = null
            }
            if (mIsFolded) mOnFoldListener?.invoke()
        }
    }

    override fun addData(list: List<VehicleSearchListInfo>) {
        // An empty page adds nothing, so adapter contents stay untouched.
        if (list.isNotEmpty()) {
            this.mAdapter.addListData(list, false)
        }
    }

    override fun updateData(list: List<VehicleSearchListInfo>) {
        this.mAdapter.updateAdapterDataList(list)
        // After replacing the data, an empty result shows the blank state with load-more off,
        // since there is nothing to page. Refresh stays on so the user can pull again.
        if (isNoData()) {
            mBind.blankLayout.showWithMode(BlankLayout.ShowMode.BLANK, if (isImageSearch) 1 else 0)
            mBind.smartRefreshLayout.setEnableRefresh(true)
            mBind.smartRefreshLayout.setEnableLoadMore(false)
        } else {
            mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE, if (isImageSearch) 1 else 0)
            mBind.smartRefreshLayout.setEnableRefresh(true)
            mBind.smartRefreshLayout.setEnableLoadMore(true)
        }
    }

    /**
     * Empty is judged by the adapter's current data, so it reflects what `updateData` and
     * `addData` left there.
     */
    override fun isNoData(): Boolean {
        return this.mAdapter.data.isEmpty()
    }

    /**
     * Popups are dismissed so no window outlives the Activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        calendarPopWindow?.dismiss()
        personFileFilterPopWindow.dismiss()
    }

    /**
     * Both are finished, since the view does not track which gesture started the request.
     */
    override fun onRefreshLoadComplete() {
        mBind.smartRefreshLayout.finishRefresh()
        mBind.smartRefreshLayout.finishLoadMore()
    }

    /**
     * Both gestures stay disabled while the error page is shown. `showPageNormal` or a later
     * `updateData` turns them back on.
     */
    override fun showNetError() {
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.NET_ERROR, if (isImageSearch) 1 else 0)
        mBind.smartRefreshLayout.setEnableRefresh(false)
        mBind.smartRefreshLayout.setEnableLoadMore(false)
    }

    override fun showFailError() {
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.FAIL, if (isImageSearch) 1 else 0)
        mBind.smartRefreshLayout.setEnableRefresh(false)
        mBind.smartRefreshLayout.setEnableLoadMore(false)
    }

    /**
     * Restores the list with both gestures enabled, whatever the data size. `updateData` disables
     * load-more again for an empty result.
     */
    override fun showPageNormal() {
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE, if (isImageSearch) 1 else 0)
        mBind.smartRefreshLayout.setEnableRefresh(true)
        mBind.smartRefreshLayout.setEnableLoadMore(true)
    }

}
