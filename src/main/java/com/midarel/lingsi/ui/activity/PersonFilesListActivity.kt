/*
 * Shows a searchable two-column list of person files, either for a typed search text or for a
 * searched image with its detected faces. It passes itself to the presenter in initData and turns
 * each tap, search action, pull and load-more gesture into a presenter call, mostly queryData with
 * a FetchDataType. The view methods it overrides then fill the adapters, switch the blank layout
 * and set the filter tab looks. A collapsing app bar drives the header: its offset listener
 * shrinks the search image and keeps mIsFolded current. In image search, filter pops wait in
 * mOnFoldListener until the header has folded.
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
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.appbar.AppBarLayout
import com.midarel.common.base.BaseActivity
import com.midarel.common.glide.SimpleBlurTransformation
import com.midarel.common.model.DeviceTypeChoseModel
import com.midarel.common.model.FetchDataType
import com.midarel.common.server.bean.DetectFaceInfo
import com.midarel.common.server.bean.PersonFilesListInfo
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
import com.midarel.common.widgets.SLinearLayoutManager
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.HeadImageListAdapter
import com.midarel.lingsi.adapter.PersonFilesListAdapter
import com.midarel.lingsi.databinding.ActivityPersonFilesListBinding
import com.midarel.lingsi.ui.imainviews.IPersonFilesListView
import com.midarel.lingsi.ui.presenter.PersonFilesListPresenter
import java.util.ArrayList
import kotlin.math.abs
import kotlin.math.max
import kotlin.properties.Delegates

class PersonFilesListActivity : BaseActivity<IPersonFilesListView, PersonFilesListPresenter, ActivityPersonFilesListBinding>(),
    IPersonFilesListView {
    /**
     * Set only when setSearchType gets an image and no text. It makes filter and calendar pops
     * wait for the header to fold, and it picks mode 1 instead of 0 in every
     * blankLayout.showWithMode call.
     */
    private var isImageSearch = false
    /**
     * Null until the first showCalendarPopWindow call, which builds a new window each time and
     * stores it here. That is why the dismiss calls use ?.
     */
    private var calendarPopWindow: CalendarPopWindow? = null
    private var mOnExpandListener: (() -> Unit)? = null
    /**
     * Pending action for the next fold, set by the filter and calendar requests in image search.
     * It clears itself after running, and a later request overwrites it.
     */
    private var mOnFoldListener: (() -> Unit)? = null
    /**
     * True only while the app bar sits at its full, nonzero scroll range. The offset listener
     * rewrites it on every callback.
     */
    private var mIsFolded = false

    /**
     * Built lazily on first use and reused for every filter type. The presenter receives its
     * clicks.
     */
    private val personFileFilterPopWindow by lazy {
        DefaultTypeFilterPopWindow(
            mActivity,
            DefaultTypeFilterPopWindow.PersonFileFilterPopType.TYPE_TAG
        )
            .setOnClickListener(mPresenter)
    }

    /**
     * Item taps go straight to the presenter's detail call with the tapped record.
     */
    private val mAdapter: PersonFilesListAdapter = PersonFilesListAdapter().apply {
        setOnItemClickListener { _, personFilesListInfo ->
            mPresenter.detail(personFilesListInfo)
        }
    }

    /**
     * A face tap moves the selection, redraws all rows so the old highlight clears, and then
     * queries again. setImageUrl runs before queryData so the new query uses the chosen face.
     */
    private val mHeadImageListAdapter: HeadImageListAdapter = HeadImageListAdapter().apply {
        setOnItemClickListener { position, detectFaceInfo ->
            selectedPosition = position
            notifyDataSetChanged()
            mPresenter.setImageUrl(detectFaceInfo.url)
            mPresenter.queryData(FetchDataType.DEFAULT)
        }
    }

    /**
     * Expanded size of the search image in pixels, the size the offset listener shrinks from.
     * Delegates.notNull throws if these are read before the post in initUI or a landscape image
     * load sets them. The offset listener is only added inside that post, so its reads come after
     * the first assignment.
     */
    internal var mIvHeight by Delegates.notNull<Int>()
    internal var mIvWidth by Delegates.notNull<Int>()

    /**
     * Lets content draw under a transparent status bar with dark icons. That is why initUI pushes
     * the toolbar down by the status bar height.
     */
    override fun setMyCurrentStatusBar(): Boolean {
        immersionBar.apply {
            reset()
            fitsSystemWindows(false)
            statusBarDarkFont(true)
            transparentStatusBar()
            init()
        }
        return true
    }

    override fun initViewBinding(): ActivityPersonFilesListBinding {
        return ActivityPersonFilesListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): PersonFilesListPresenter {
        return PersonFilesListPresenter()
    }

    /**
     * initUI runs first, so listeners and adapters exist before the presenter starts work with
     * this view.
     */
    override fun onCreateInit(savedInstanceState: Bundle?) {
        initUI()
        mPresenter.initData(this)
    }

    private fun initUI() {
        mBind.backIv.setOnClickListener {
            finishAc()
        }

        // post defers this until after layout, so searchIv reports real measured sizes. Those
        // become the expanded size.
        mBind.searchIv.post {
            mIvHeight = mBind.searchIv.height
            mIvWidth = mBind.searchIv.width
            mBind.toolbar.setMarginTop(ScreenUtils.getStatusBarHeight(this))
            // A drag callback that always refuses stops touches on the app bar itself from moving
            // it. It still collapses through content scrolling or setExpanded.
            var behavior = (mBind.appbar.layoutParams as CoordinatorLayout.LayoutParams).behavior as AppBarLayout.Behavior
            behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                    return false
                }
            })

            mBind.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
                val abs = abs(i)
                val totalScrollRange = appBarLayout.totalScrollRange
                // Skips layouts with nothing to scroll, which also keeps the two divisions by
                // totalScrollRange below safe from zero.
                if (totalScrollRange <= 0) {
                    return@OnOffsetChangedListener
                }
                // Within 64dp of full collapse the header turns light: black back icon and white
                // tab row. mutate keeps the tint from reaching other views that share the same
                // drawable state.
                if (totalScrollRange - abs <= DensityUtil.dp2px(64f)) {
                    mBind.backIv.drawable.mutate().setTint(Color.BLACK)
                    mBind.llTab.setBackgroundColor(Color.WHITE)
                } else {
                    mBind.backIv.drawable.mutate().setTint(Color.WHITE)
                    mBind.llTab.setBackgroundColor(R.color.f7f8fa.toColorInt())
                }
                // Fraction collapsed, from 0 to 1. With mIvWidth 300px and 48dp as 144px, a rate
                // of 0.5 gives widthOffset 78 and a width of 222. At 1.0 the image is 144px, a
                // 48dp square.
                val offsetRate = abs.toFloat() / totalScrollRange
                //左右的偏移量
                val widthOffset = ((mIvWidth - DensityUtil.dp2px(48f)) * offsetRate).toInt()
                //上下的偏移量
                val heightOffset = ((mIvHeight - DensityUtil.dp2px(48f)) * offsetRate).toInt()
                // The top margin stays fixed at status bar height plus 8dp at every offset, so
                // only the size changes.
                mBind.searchIv.setMarginTop(ScreenUtils.getStatusBarHeight(this) + DensityUtil.dp2px(8f))
                val layoutParams: ViewGroup.LayoutParams = mBind.searchIv.layoutParams
                layoutParams.width = mIvWidth - widthOffset
                layoutParams.height = mIvHeight - heightOffset
                mBind.searchIv.layoutParams = layoutParams

                // The corner radius grows with the scroll, in integer pixels up to 90, but never
                // drops below 8dp. At density 3 the floor is 24px, so at half collapse it is 45px
                // and at full collapse 90px.
                mBind.searchIv.setRadius(max(DensityUtil.dp2px(8f), abs * 90 / totalScrollRange))

                // Top padding eases from 16dp to 12dp as the header folds. At density 3 that is
                // 48px shrinking to 36px.
                mBind.llTab.setPadding(
                    mBind.llTab.paddingLeft,
                    (DensityUtil.dp2px(16f) - DensityUtil.dp2px(4f) * offsetRate).toInt(),
                    mBind.llTab.paddingRight,
                    mBind.llTab.paddingBottom
                )

                // This is set before onFold runs, so a request made from within the fold action
                // already sees the folded state. onExpand fires only at exactly 0. Positions in
                // between call neither.
                mIsFolded = abs != 0 && abs == totalScrollRange
                if (abs != 0 && abs == totalScrollRange) {
                    onFold()
                } else if (abs == 0) {
                    onExpand()
                }
            })
        }
        // The watcher below reacts to the resulting text change and updates the presenter and the
        // clear button.
        mBind.clearCl.setOnClickListener {
            mBind.searchEt.clear()
        }
        mBind.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Typing only stores the text and toggles the clear button. Nothing is queried until
            // the search action below.
            override fun afterTextChanged(s: Editable?) {
                mPresenter.setSearchText(mBind.searchEt.text())
                mBind.clearCl.visibleOrGone(mBind.searchEt.text().isNotEmpty())
            }
        })

        // The search action hides the keyboard, then starts a fresh DEFAULT query with the stored
        // text.
        mBind.searchEt.setOnSearchActionListener {
            KeyboardManager.hideKeyboard(mBind.searchEt)
            mPresenter.queryData(FetchDataType.DEFAULT)
        }

        // The four filter tabs only forward taps to the presenter. Their highlighted and selected
        // looks are set through showPersonFilterPopWindow, showCalendarPopWindow and the two
        // set...SelectState methods.
        mBind.llTag.setOnClickListener {
            mPresenter.getTagsInfo()
        }
        mBind.llSex.setOnClickListener {
            mPresenter.doShowSexPop()
        }
        mBind.llAge.setOnClickListener {
            mPresenter.doShowAgePop()
        }
        mBind.llTime.setOnClickListener {
            mPresenter.doCalendarPop()
        }

        // The blank layout is tied to the refresh layout. Its action button retries with a DEFAULT
        // query.
        mBind.blankLayout.setRelationView(mBind.smartRefreshLayout)
        mBind.blankLayout.setOnActionClickListener {
            mPresenter.queryData(FetchDataType.DEFAULT)
        }

        // With auto load more off, the next page loads only on an explicit pull-up. updateData and
        // the error methods switch these two gestures on and off later.
        mBind.smartRefreshLayout.setEnableAutoLoadMore(false)
        mBind.smartRefreshLayout.setEnableLoadMore(true)
        mBind.smartRefreshLayout.setEnableRefresh(true)
        // REFRESH reloads from the start and LOADMORE asks for the next page. Both share queryData
        // with the DEFAULT mode used elsewhere.
        mBind.smartRefreshLayout.setOnRefreshListener {
            mPresenter.queryData(FetchDataType.REFRESH)
        }
        mBind.smartRefreshLayout.setOnLoadMoreListener {
            mPresenter.queryData(FetchDataType.LOADMORE)
        }

        mBind.personFilesRv.layoutManager = GridLayoutManager(this, 2)
        mBind.personFilesRv.adapter = mAdapter

        // Horizontal strip of detected face thumbnails, filled by updateFaceImages.
        mBind.headImageRv.layoutManager = SLinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mBind.headImageRv.adapter = mHeadImageListAdapter

        // Whitens the tab row and toolbar once the list scrolls away from the top. It writes the
        // same llTab background as the offset listener, so whichever runs last decides the colour.
        mBind.personNsv.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY > 0) {
                mBind.llTab.setBackgroundColor(Color.WHITE)
                mBind.toolbarLayout.setBackgroundColor(Color.WHITE)
            } else {
                mBind.llTab.setBackgroundColor(R.color.f7f8fa.toColorInt())
                mBind.toolbarLayout.setBackgroundColor(R.color.f7f8fa.toColorInt())
            }
        }
    }

    /**
     * Text wins if both arguments are given. If both are null, nothing changes. Text mode hides
     * the search image and fixes the header look. Image mode grows the toolbar to status bar plus
     * 304dp, hides the search box and loads the image.
     */
    override fun setSearchType(searchText: String?, imageUrl: Uri?) {
        if (searchText != null) {
            mBind.searchEt.setText(searchText)
            mBind.backIv.drawable.mutate().setTint(Color.BLACK)
            mBind.searchIv.gone()
            mBind.llTab.setPadding(
                mBind.llTab.paddingLeft,
                mBind.llTab.paddingTop,
                mBind.llTab.paddingRight,
                DensityUtil.dp2px(4f)
            )
        } else if (imageUrl != null) {
            isImageSearch = true
            var layoutParams = mBind.toolbarLayout.layoutParams
            layoutParams.height = ScreenUtils.getStatusBarHeight(this) + DensityUtil.dp2px(304f)
            mBind.toolbarLayout.layoutParams = layoutParams

            mBind.searchCl.gone()
            setSearchImage(imageUrl)
        }
    }

    /**
     * Loads the same image twice: once blurred with radius 20 into the background view, and once
     * as a raw bitmap. The bitmap load skips the memory cache, so its size can be checked before
     * it is shown.
     */
    private fun setSearchImage(imageUrl: Uri) {
        mBind.backgroundIv.visible()
        Glide.with(this)
            .load(imageUrl)
            .apply(RequestOptions.bitmapTransform(SimpleBlurTransformation(this, 20)))
            .into(mBind.backgroundIv)

        Glide.with(this).asBitmap().load(imageUrl).skipMemoryCache(true).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                //判断宽高比例
                if (resource.width > resource.height) {
                    mIvWidth = DensityUtil.dp2px(280f)
                    mIvHeight = DensityUtil.dp2px(280f)
                    val layoutParams: ViewGroup.LayoutParams = mBind.searchIv.layoutParams
                    layoutParams.width = mIvWidth
                    layoutParams.height = mIvHeight
                    mBind.searchIv.layoutParams = layoutParams
                }
                mBind.searchIv.setImageBitmap(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {

            }

        })
    }

    /**
     * Replaces the whole face strip with the given list.
     */
    override fun updateFaceImages(faceInfos: List<DetectFaceInfo>) {
        mHeadImageListAdapter.updateAdapterDataList(faceInfos)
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

    /**
     * A null intent is ignored rather than started.
     */
    override fun startAC(intent: Intent?) {
        intent?.let {
            mActivity.startActivity(it)
        }
    }

    internal fun onExpand() {
        mOnExpandListener?.invoke()
    }

    /**
     * Runs the pending fold action, if any. Its self-clearing means repeated fold callbacks show
     * the pop only once.
     */
    internal fun onFold() {
        mOnFoldListener?.invoke()
    }

    /**
     * Collapses the app bar. The offset listener then follows it to full collapse, which sets
     * mIsFolded and calls onFold.
     */
    private fun setHeaderFold() {
        mBind.appbar.setExpanded(false)
    }

    /**
     * Outside image search, the pop shows right away under the tab row, and the matching tab turns
     * blue with an up arrow to mark it open. Types other than tag, sex and age get no tab change.
     */
    override fun showPersonFilterPopWindow(
        type: DefaultTypeFilterPopWindow.PersonFileFilterPopType,
        list: ArrayList<DeviceTypeChoseModel>
    ) {
        if (!isImageSearch) {
            personFileFilterPopWindow
                .show(mBind.llTab, type, list)
            when (type) {
                DefaultTypeFilterPopWindow.PersonFileFilterPopType.TYPE_TAG -> {
                    mBind.tvTag.setTextColor(R.color.c_2b6de5.toColorInt())
                    mBind.ivTag.setImageResource(R.drawable.ic_vector_arrow_up_blue)
                }
                DefaultTypeFilterPopWindow.PersonFileFilterPopType.TYPE_SEX -> {
                    mBind.tvSex.setTextColor(R.color.c_2b6de5.toColorInt())
                    mBind.ivSex.setImageResource(R.drawable.ic_vector_arrow_up_blue)
                }
                DefaultTypeFilterPopWindow.PersonFileFilterPopType.TYPE_AGE -> {
                    mBind.tvAge.setTextColor(R.color.c_2b6de5.toColorInt())
                    mBind.ivAge.setImageResource(R.drawable.ic_vector_arrow_up_blue)
                }
                else -> {
                }
            }
        } else {
            // In image search the header is folded first. The pop is shown from onFold, so it
            // appears only once the offset listener reports the fully collapsed position, or at
            // once when the header is already folded, as no new offset follows then. The stored
            // action clears itself, so it runs once, and a second request made before folding
            // replaces the first.
            setHeaderFold()
            mOnFoldListener = {
                personFileFilterPopWindow
                    .show(mBind.llTab, type, list)
                when (type) {
                    DefaultTypeFilterPopWindow.PersonFileFilterPopType.TYPE_TAG -> {
                        mBind.tvTag.setTextColor(R.color.c_2b6de5.toColorInt())
                        mBind.ivTag.setImageResource(R.drawable.ic_vector_arrow_up_blue)
                    }
                    DefaultTypeFilterPopWindow.PersonFileFilterPopType.TYPE_SEX -> {
                        mBind.tvSex.setTextColor(R.color.c_2b6de5.toColorInt())
                        mBind.ivSex.setImageResource(R.drawable.ic_vector_arrow_up_blue)
                    }
                    DefaultTypeFilterPopWindow.PersonFileFilterPopType.TYPE_AGE -> {
                        mBind.tvAge.setTextColor(R.color.c_2b6de5.toColorInt())
                        mBind.ivAge.setImageResource(R.drawable.ic_vector_arrow_up_blue)
                    }
                    else -> {
                    }
                }

                mOnFoldListener = null
            }
            if (mIsFolded) mOnFoldListener?.invoke()
        }
    }

    /**
     * Called with the chosen text once a filter closes. The tab shows that text and a down arrow,
     * blue when something is selected and grey when not. That also undoes the up arrow set when
     * the pop opened.
     */
    override fun setPersonFilterPopupSelectState(
        type: DefaultTypeFilterPopWindow.PersonFileFilterPopType,
        content: String,
        hasTypeSelect: Boolean
    ) {
        when (type) {
            DefaultTypeFilterPopWindow.PersonFileFilterPopType.TYPE_TAG -> {
                mBind.tvTag.text = content
                if (hasTypeSelect) {
                    mBind.tvTag.setTextColor(R.color.c_2b6de5.toColorInt())
                    mBind.ivTag.setImageResource(R.drawable.ic_vector_arrow_down_blue)
                } else {
                    mBind.tvTag.setTextColor(R.color.c_505359.toColorInt())
                    mBind.ivTag.setImageResource(R.drawable.ic_vector_arrow_down_gray)
                }
            }
            DefaultTypeFilterPopWindow.PersonFileFilterPopType.TYPE_SEX -> {
                mBind.tvSex.text = content
                if (hasTypeSelect) {
                    mBind.tvSex.setTextColor(R.color.c_2b6de5.toColorInt())
                    mBind.ivSex.setImageResource(R.drawable.ic_vector_arrow_down_blue)
                } else {
                    mBind.tvSex.setTextColor(R.color.c_505359.toColorInt())
                    mBind.ivSex.setImageResource(R.drawable.ic_vector_arrow_down_gray)
                }
            }
            DefaultTypeFilterPopWindow.PersonFileFilterPopType.TYPE_AGE -> {
                mBind.tvAge.text = content
                if (hasTypeSelect) {
                    mBind.tvAge.setTextColor(R.color.c_2b6de5.toColorInt())
                    mBind.ivAge.setImageResource(R.drawable.ic_vector_arrow_down_blue)
                } else {
                    mBind.tvAge.setTextColor(R.color.c_505359.toColorInt())
                    mBind.ivAge.setImageResource(R.drawable.ic_vector_arrow_down_gray)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Same open-to-closed switch for the time tab, but with two fixed labels instead of text from
     * the caller.
     */
    override fun setPersonFilterCalendarPopSelectState(hasTypeSelect: Boolean) {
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

    /**
     * Dismisses the shared filter pop, whichever filter type it is showing.
     */
    override fun dismissPersonFilterPop() {
        personFileFilterPopWindow.dismiss()
    }

    override fun dismissPersonCalendarPop() {
        calendarPopWindow?.dismiss()
    }

    /**
     * Each call builds a fresh window and replaces the stored reference, so later dismiss calls
     * reach this one. Its dismiss, reset and confirm events all go back to the presenter.
     */
    override fun showCalendarPopWindow(startTime: Long, endTime: Long) {
        calendarPopWindow = CalendarPopWindow(mActivity)
            .setCalendarViewChoseRange(0L, null)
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
        if (!isImageSearch) {
            calendarPopWindow?.show(mBind.llTab, startTime, endTime)
            mBind.tvTime.setTextColor(R.color.c_2b6de5.toColorInt())
            mBind.ivTime.setImageResource(R.drawable.ic_vector_arrow_up_blue)
        } else {
            setHeaderFold()
            // Same deferred pattern as the filter pop. Because both use mOnFoldListener, a filter
            // pop still waiting for the fold is replaced by this calendar pop.
            mOnFoldListener = {
                calendarPopWindow?.show(mBind.llTab, startTime, endTime)
                mBind.tvTime.setTextColor(R.color.c_2b6de5.toColorInt())
                mBind.ivTime.setImageResource(R.drawable.ic_vector_arrow_up_blue)
                mOnFoldListener = null
            }
            if (mIsFolded) mOnFoldListener?.invoke()
        }
    }

    override fun addData(list: List<PersonFilesListInfo>) {
        // Appends a page to the list and leaves the blank layout and gestures as they are.
        mAdapter.addListData(list, false)
    }

    /**
     * Replaces the list, then decides from the result. If it is empty, the blank page shows on a
     * grey tint and load more is off, while refresh stays on so the user can pull to retry.
     * Otherwise the list shows on white and both gestures are on.
     */
    override fun updateData(list: List<PersonFilesListInfo>) {
        mAdapter.updateAdapterDataList(list)
        if (isNoData()) {
            mBind.personFilesRv.background.mutate().setTint(R.color.c_f7f8fa.toColorInt())
            mBind.blankLayout.showWithMode(BlankLayout.ShowMode.BLANK, if (isImageSearch) 1 else 0)
            mBind.smartRefreshLayout.setEnableRefresh(true)
            mBind.smartRefreshLayout.setEnableLoadMore(false)
        } else {
            mBind.personFilesRv.background.mutate().setTint(R.color.white.toColorInt())
            mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE, if (isImageSearch) 1 else 0)
            mBind.smartRefreshLayout.setEnableRefresh(true)
            mBind.smartRefreshLayout.setEnableLoadMore(true)
        }
    }

    /**
     * Reads the adapter after any update, so it reflects both replaced and appended data.
     */
    override fun isNoData(): Boolean {
        return mAdapter.data.isEmpty()
    }

    /**
     * Dismisses both pops so none stays attached to the destroyed activity's window.
     */
    override fun onDestroy() {
        super.onDestroy()
        calendarPopWindow?.dismiss()
        personFileFilterPopWindow.dismiss()
    }

    /**
     * Ends both the refresh and the load-more animation, whichever one started the request.
     */
    override fun onRefreshLoadComplete() {
        mBind.smartRefreshLayout.finishRefresh()
        mBind.smartRefreshLayout.finishLoadMore()
    }

    /**
     * Errors turn off both gestures, so the blank layout's action is the only way to query again.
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
     * Hides the blank layout and turns both gestures back on.
     */
    override fun showPageNormal() {
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE, if (isImageSearch) 1 else 0)
        mBind.smartRefreshLayout.setEnableRefresh(true)
        mBind.smartRefreshLayout.setEnableLoadMore(true)
    }
}
