/*
 * Hosts the main screen: a pager of fragments supplied by the presenter, driven by a bottom
 * navigation bar, with a count badge on the bar's fourth item. initView runs before the
 * presenter's initData, so the adapter and the bar exist before fragments arrive through
 * updateMainPageAdapterData. Menu items are split between group_item and the default group.
 * Selecting an item in one group unchecks every item, so only the chosen item shows as checked
 * across both groups. New intents and key presses are passed to the presenter.
 */
package com.midarel.lingsi.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.midarel.common.adapter.MainFragmentPageAdapter
import com.midarel.common.base.BaseActivity
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.DpUtils
import com.midarel.common.utils.LogUtils
import com.midarel.common.utils.toDrawable
import com.midarel.common.utils.visibleOrGone
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ActivityMainBinding
import com.midarel.lingsi.ui.imainviews.IMainView
import com.midarel.lingsi.ui.presenter.MainActivityPresenter
import com.tencent.bugly.beta.Beta

class MainActivity : BaseActivity<IMainView, MainActivityPresenter, ActivityMainBinding>(), IMainView {


    /**
     * Created on first use in initViewPager and backed by the activity's fragment manager.
     */
    private val mPageAdapter: MainFragmentPageAdapter by lazy {
        MainFragmentPageAdapter(supportFragmentManager)
    }

    /**
     * A single badge view is built once and reused. setMessageBadgeCount moves it into the item
     * view and sets its real text and visibility.
     */
    private val mBadgeView: TextView by lazy {

        TextView(this).also { badgeView ->
            badgeView.background = R.drawable.badge_bg_shape.toDrawable()
            badgeView.setTextColor(Color.WHITE)
            badgeView.textSize = 9f
            badgeView.gravity = Gravity.CENTER
            badgeView.minWidth = DensityUtil.dp2px(16f)
            badgeView.text = 9.toString()
            badgeView.setPadding(
                DensityUtil.dp2px(5f),
                DensityUtil.dp2px(1f),
                DensityUtil.dp2px(5f),
                DensityUtil.dp2px(1f)
            )
        }
    }


    override fun initViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }


    override fun onCreateInit(savedInstanceState: Bundle?) {
        initView()
        mPresenter.initData(this)
    }

    override fun updateMainPageAdapterData(fragments: List<Fragment>) {
        mPageAdapter.setFragmentList(fragments)
        mPageAdapter.notifyDataSetChanged()
    }

    override fun switchHomePage(position: Int) {

        // The bar is set up with hvpMainContent in initView, so selecting an item by index also
        // moves the pager.
        mBind.bnveBottom.currentItem = position
    }

    private fun initView() {
        // The pager must have its adapter before the bar is linked to it.
        initViewPager()
        mBind.bnveBottom.setupWithViewPager(mBind.hvpMainContent)
        mBind.bnveBottom.enableAnimation(false) //去掉默认图标放大动画
        mBind.bnveBottom.enableShiftingMode(false)
        mBind.bnveBottom.enableItemShiftingMode(false)
        mBind.bnveBottom.setIconSize(21f)//图标大小
        mBind.bnveBottom.setIconsMarginTop(DpUtils.dp2px(this, 12)) //图标margintop
        mBind.bnveBottom.setTextSize(10f)
    }


    override fun createPresenter(): MainActivityPresenter {
        return MainActivityPresenter()
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        mPresenter.handleIntent(intent)

    }

    private fun initViewPager() {


        with(mBind.hvpMainContent) {
            setAdapter(mPageAdapter)
            // Keeps up to six pages on each side alive, so switching tabs does not rebuild their
            // fragments.
            offscreenPageLimit = 6
        }

        mBind.bnveBottom.setOnNavigationItemSelectedListener {
            with(mBind.bnveBottom) {
                // Items are unchecked by making the other group non-exclusive: group 0 (the
                // default group) when a group_item item is picked, and group_item otherwise.
                if (it.groupId == R.id.group_item) {
                    uncheckAllItems(this, 0)

                } else {
                    uncheckAllItems(this, R.id.group_item)
                }
            }

            Beta.checkUpgrade(false, false)
            LogUtils.loge(" item was selected-------------------" + it.itemId.toString());
            // Returning true lets the selected item be shown as checked after the others were
            // cleared.
            return@setOnNavigationItemSelectedListener true
        }
    }

    override fun setMyCurrentStatusBar(): Boolean {
        // Sets the status bar to colour f7f8fa with dark icons, and makes the content fit the
        // system windows.
        immersionBar.reset().fitsSystemWindows(true, R.color.f7f8fa)
            .statusBarColor(R.color.f7f8fa)
            .statusBarDarkFont(true)
            .init()
        return true
    }


    /**
     * The presenter decides whether the key is consumed, and its answer is returned to the system.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean =
        mPresenter.onKeyDown(keyCode, event)


    private fun uncheckAllItems(
        bottomNav: BottomNavigationView,
        groupId: Int
    ) {
        // In an exclusive group, setting an item unchecked checks it instead, so exclusivity is
        // turned off first and turned back on after the loop. The loop clears items in every
        // group.
        bottomNav.menu.setGroupCheckable(groupId, true, false)
        for (i in 0 until bottomNav.menu.size()) {
            val item = bottomNav.menu.getItem(i)
            item.isChecked = false
        }
        bottomNav.menu.setGroupCheckable(groupId, true, true);
    }

    override fun setMessageBadgeCount(count: Long) {
        // Posted so the item view has been laid out, because the margins below use the child's
        // measured left, top, width and height.
        mBind.bnveBottom.post {
            val bottomNavigationItemView =
                mBind.bnveBottom.getBottomNavigationItemView(3)
            if (bottomNavigationItemView != null) {
                val childAt = bottomNavigationItemView.getChildAt(0)
                val params: FrameLayout.LayoutParams =
                    FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        DensityUtil.dp2px(16f)
                    )
                // For example, at 2 px per dp with a child at left 40, width 48, top 24 and height
                // 42: leftMargin = 40 + 24 + 8 = 72 and topMargin = 24 + 21 − 32 = 13.
                params.leftMargin = childAt.left + childAt.width / 2 + DensityUtil.dp2px(4f)
                params.topMargin = childAt.top + childAt.height / 2 - DensityUtil.dp2px(16f)
                // Removing the badge before adding it keeps a single instance in the item view
                // across repeated calls.
                bottomNavigationItemView.removeView(mBadgeView)
                bottomNavigationItemView.addView(mBadgeView, params)
            }
            // Visibility and text are set even when the item view is missing.
            mBadgeView.visibleOrGone(count > 0)
            // A count of 0 hides the badge, 42 shows "42", and 150 shows "99+".
            mBadgeView.text = if (count > 99) "99+" else count.toString()
        }
    }

    override fun setMessageVisible(visible: Boolean) {
        // Shows or hides all group_item entries together.
        mBind.bnveBottom.menu.setGroupVisible(R.id.group_item, visible)
    }


}
