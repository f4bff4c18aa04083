/*
 * Builds a segmented tab switcher inside a ConstraintLayout from three layers: a background view,
 * a sliding highlight and a row of text tabs, added in that order so the tabs draw on top. The
 * init block reads the styled attributes once and then calls the init helpers, each of which adds
 * its own child view. Selection from a click or from setSelectIndex always goes through
 * setAnimViewPosition, which slides and resizes the highlight to the target tab and marks that tab
 * selected only when the animation finishes. Titles in mTabDataList and views in mTabList share
 * indices, and a click reports that index and title to onTabClickListener.
 */
package com.midarel.common.widgets

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.get
import com.midarel.common.R
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.setMarginStart
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.toColorStateList
import com.midarel.common.utils.toDrawable

class MSwitcher(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /**
     * Receives the tab index and title once the slide animation after a click has finished;
     * programmatic selection does not call it.
     */
    var onTabClickListener: ((Int, String) -> Unit)? = null
    /**
     * Holds the tab views in the same order as mTabDataList and mContainer's children, so one
     * index addresses all three.
     */
    private var mTabList: MutableList<ShadowLayout> = mutableListOf()
    private var mTabDataList: List<CharSequence> = emptyList()

    private lateinit var mContainer: LinearLayout
    private lateinit var mAnimView: View


    /**
     * tabs 必须设置 否则无法展示
     * defaultIndex 默认选中tab
     * defaultTabTitle defaultIndex的替代品 填了这个title在tabs中存在以tabs为基准
     * backgroundDrawable 背景可以设置自定义背景 可根据业务背景透明来设置不同背景渐变色,也可以设置color背景
     * backgroundMargin 外边距默认为shadowLimit大小 当isShadowOutSideMode为false大小为0
     *
     * **/
    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.MSwitcher)

        //必填参数
        ta?.getTextArray(R.styleable.MSwitcher_tabs)?.also {
            mTabDataList = it.toList()
        }

        val defaultIndex = ta?.getInteger(R.styleable.MSwitcher_defaultIndex, 0)
        val backgroundDrawable = (ta?.getDrawable(R.styleable.MSwitcher_backgroundDrawable)
                ?: R.drawable.bg_corner_4_shape.toDrawable()?.apply {
                    mutate()?.setTint(R.color.f7f8fa.toColorInt())
                })

        // defaultTabTitle takes precedence over defaultIndex
        val initialIndex = ta?.getString(R.styleable.MSwitcher_defaultTabTitle)?.let {
            // A title found in tabs wins. For example, tabs A,B,C with title C gives 2. An unknown
            // title gives -1, which takeIf turns into null, so defaultIndex is used.
            mTabDataList.indexOf(it).takeIf { i -> i >= 0 }
        } ?: defaultIndex

        //选填参数
        val isEquant = ta?.getBoolean(R.styleable.MSwitcher_isEquant, false)
        // The default is converted to Float for getDimension but stays Int in the null fallback,
        // so the helper parameters take Number.
        val topBottomPadding =
                ta?.getDimension(R.styleable.MSwitcher_topBottomPadding, DensityUtil.dp2px(4f).toFloat()) ?: DensityUtil.dp2px(4f)
        val leftRightPadding =
                ta?.getDimension(R.styleable.MSwitcher_leftRightPadding, DensityUtil.dp2px(6f).toFloat()) ?: DensityUtil.dp2px(6f)
        val shadowLimit = ta?.getDimension(R.styleable.MSwitcher_shadowLimit, DensityUtil.dp2px(4f).toFloat())
                ?: DensityUtil.dp2px(4f)
        val isShadowOutSideMode = ta?.getBoolean(R.styleable.MSwitcher_isShadowOutSideMode, true)
        // In outside-shadow mode the background is inset by shadowLimit pixels on every side;
        // otherwise it fills the whole view.
        val backgroundMargin = if (isShadowOutSideMode == true) shadowLimit.toInt() else 0
        val shadowColor = ta?.getColor(R.styleable.MSwitcher_shadowColor, R.color.c_shadow.toColorInt())
                ?: R.color.c_shadow.toColorInt()
        val tabTextSize = ta?.getDimensionPixelSize(R.styleable.MSwitcher_tabTextSize, DensityUtil.dp2px(12f))?.toFloat()
                ?: DensityUtil.dp2px(12f).toFloat()
        val tabTextColor = ta?.getColorStateList(R.styleable.MSwitcher_tabTextColor)
                ?: R.color.switcher_tab_color_selector.toColorStateList()
        val tabNormalBgColor = ta?.getColor(R.styleable.MSwitcher_tabNormalBgColor, R.color.transparent.toColorInt())
                ?: R.color.transparent.toColorInt()
        val tabSelectedBgColor = ta?.getColor(R.styleable.MSwitcher_tabSelectedBgColor, R.color.white.toColorInt())
                ?: R.color.white.toColorInt()
        ta?.recycle()

        // The call order fixes the child order and so the drawing order: the background first,
        // then the highlight, then the tab row on top.
        initBackground(context, backgroundDrawable, backgroundMargin)
        mAnimView = initAnimView(context, shadowLimit, shadowColor, tabSelectedBgColor)
        mContainer = initContainer(context, isEquant)
        initTabs(context, shadowLimit, leftRightPadding, topBottomPadding, isEquant, tabTextSize, tabTextColor, tabNormalBgColor)
        mAnimView.layoutParams = mAnimView.layoutParams.apply {
            // Falls back to 0 width when tabs is empty or the index is out of range.
            width = mContainer.getChildAt(initialIndex ?: 0)?.width ?: 0
        }
        setSelectIndex(initialIndex ?: 0)

    }

    private fun initTabs(
            context: Context,
            shadowLimit: Number,
            leftRightPadding: Number,
            topBottomPadding: Number,
            isEquant: Boolean?,
            tabTextSize: Float,
            tabTextColor: ColorStateList?,
            tabNormalBgColor: Int
    ) {
        // Each tab is a ShadowLayout wrapping a TextView, and its normal background defaults to
        // transparent so the highlight beneath shows through.
        mTabDataList.forEachIndexed { index, tabData ->
            val tab = ShadowLayout(context).apply {
                mCornerRadius = DensityUtil.dp2px(4f)
                mShadowLimit = shadowLimit.toInt()
                mShadowColor = R.color.transparent.toColorInt()
                mBackGroundColor = tabNormalBgColor
                mBackGroundColorClicked = R.color.transparent.toColorInt()
                isShowShadow = true
            }
            val tabTitle = TextView(context).apply {
                setPadding(
                        leftRightPadding.toInt(),
                        topBottomPadding.toInt(),
                        leftRightPadding.toInt(),
                        topBottomPadding.toInt()
                )
                setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize)
                text = tabData
                isSingleLine = true
                gravity = Gravity.CENTER
                setTextColor(tabTextColor)
                //子View没有state_後面两个参数会失效
                isDuplicateParentStateEnabled = true
                // In equal mode each tab gets zero width and weight 1, so the tabs split the
                // container width equally, and the title fills its tab so the centred text spans
                // it.
                if (isEquant == true) {
                    val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
                    tab.layoutParams = params.apply { weight = 1f }
                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            }
            tab.addView(tabTitle)
            mContainer.addView(tab)
            // Every tab after the first gets a negative 4dp start margin so it overlaps its left
            // neighbour.
            if (index != 0) {
                tab.setMarginStart(-DensityUtil.dp2px(4f))
            }
            mTabList.add(tab)
            // Other tabs are deselected at once, but the clicked tab is marked selected only in
            // the animation's end callback.
            tab.setOnClickListener {
                mTabList.forEach { other ->
                    if (tab == other) {
                        setAnimViewPosition(index, true)
                    } else {
                        other.isSelected = false
                    }
                }
            }
        }
    }

    private fun initContainer(
            context: Context,
            isEquant: Boolean?
    ): LinearLayout {
        val container = LinearLayout(context).apply {
            // In equal mode the row spans the parent width so the weighted tabs can divide it;
            // otherwise it wraps its tabs. With no constraints it sits at the parent's top start.
            layoutParams = ConstraintLayout.LayoutParams(
                    if (isEquant == true) ViewGroup.LayoutParams.MATCH_PARENT
                    else ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        addView(container)
        return container
    }

    private fun initBackground(
            context: Context,
            backgroundDrawable: Drawable?,
            backgroundMargin: Int
    ) {
        val view = View(context).apply {
            id = View.generateViewId()
            background = backgroundDrawable
        }
        // Width and height are MATCH_CONSTRAINT between all four parent edges, so the background
        // stretches to the switcher's size minus backgroundMargin.
        val constraintSet = ConstraintSet().apply {
            constrainWidth(view.id, ConstraintSet.MATCH_CONSTRAINT)
            constrainHeight(view.id, ConstraintSet.MATCH_CONSTRAINT)
            connect(view.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, backgroundMargin)
            connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, backgroundMargin)
            connect(view.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, backgroundMargin)
            connect(view.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, backgroundMargin)
        }
        addView(view)
        constraintSet.applyTo(this)
    }


    /**
     * Tabs other than index are deselected right away. An index outside the tab range, such as -1,
     * deselects every tab and leaves the highlight where it is.
     */
    fun setSelectIndex(index: Int) {
        mTabList.forEachIndexed { i, it ->
            if (i == index) {
                //背景色更新不刷新 从xml加载的后面view坐标没刷新出来无法设置animView所以先post一下
                post {
                    setAnimViewPosition(i, false)

                }
            } else {
                it.isSelected = false
            }
        }
    }

    /**
     * An unknown title gives indexOf -1, which setSelectIndex treats as no match.
     */
    fun setSelectTabTitle(title: String) {
        setSelectIndex(mTabDataList.indexOf(title))

    }

    private fun initAnimView(
            context: Context,
            shadowLimit: Number,
            shadowColor: Int,
            tabSelectedBgColor: Int

    ): View {
        val view = ShadowLayout(context).apply {
            id = View.generateViewId()
            mCornerRadius = DensityUtil.dp2px(4f)
            mShadowLimit = shadowLimit.toInt()
            mShadowColor = shadowColor
            mBackGroundColor = tabSelectedBgColor
            isShowShadow = true
        }
        // Only start, top and bottom are connected: the highlight fills the height, its width is
        // later set as a fixed pixel value, and its horizontal place comes from translationX.
        val constraintSet = ConstraintSet().apply {
            constrainWidth(view.id, ConstraintSet.MATCH_CONSTRAINT)
            constrainHeight(view.id, ConstraintSet.MATCH_CONSTRAINT)
            connect(view.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(view.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        }
        addView(view)
        constraintSet.applyTo(this)
        return view
    }

    internal fun setAnimViewPosition(tabIndex: Int, needCallback: Boolean) {
        // Requires tabIndex >= 0; an index at or past childCount returns without any change.
        if (mContainer.childCount <= tabIndex) return
        val targetView = mContainer[tabIndex] as ShadowLayout
        mAnimView.clearAnimation()
        // The highlight's left edge is pinned to the parent start, so its x equals its
        // translationX and the animation can run from its current x to the tab's x inside the
        // container.
        ObjectAnimator.ofFloat(mAnimView, "translationX", mAnimView.x, targetView.x).apply {
            duration = 150
            addUpdateListener { valueAnimator ->
                mAnimView.layoutParams =
                        mAnimView.layoutParams.apply {
                            // Each frame moves the current width toward the tab's width by the
                            // animated fraction of the remaining gap. For example, 100px toward
                            // 200px at fraction 0.5 gives 150px, and at fraction 1 the width lands
                            // on the tab's width.
                            width = (width + (targetView.width - width) * valueAnimator.animatedFraction).toInt()
                        }
            }
            addListener(object : Animator.AnimatorListener {
                // A cancelled animator also gets onAnimationEnd, so this flag keeps a replaced
                // slide from selecting its tab or firing the listener.
                private var cancelled = false

                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    if (cancelled) return
                    targetView.isSelected = true
                    // The size check keeps the title lookup within mTabDataList.
                    if (needCallback && mTabDataList.size > tabIndex)
                        onTabClickListener?.invoke(tabIndex, mTabDataList[tabIndex].toString())
                }

                override fun onAnimationCancel(animation: Animator) {
                    cancelled = true
                }

                override fun onAnimationStart(animation: Animator) {

                }
            })
            // Starting a new slide on the highlight cancels one still running on the same
            // property, so rapid clicks leave only the last target.
            setAutoCancel(true)
        }.start()
    }

}
