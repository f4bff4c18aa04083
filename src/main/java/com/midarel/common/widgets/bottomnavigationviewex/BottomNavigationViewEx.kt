package com.midarel.common.widgets.bottomnavigationviewex

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomnavigation.BottomNavigationView.OnNavigationItemSelectedListener
import com.google.android.material.navigation.NavigationBarView

/**
 * Bottom navigation bar of the home screens, with the tuning the screens ask for (icon size, icon
 * top margin, label size, no shifting and no label zoom) and a two-way link to a ViewPager:
 * menu item i shows page i, and a page change checks item i. currentItem is the index of the
 * checked item; setting it selects that item like a tap would (the item-selected listener runs).
 */
class BottomNavigationViewEx @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = com.google.android.material.R.attr.bottomNavigationStyle
) : BottomNavigationView(context, attrs, defStyleAttr) {

    private var mViewPager: ViewPager? = null
    private var mUserListener: OnNavigationItemSelectedListener? = null
    /** Set while a page change is being mirrored in the menu, so it is not sent back to the pager. */
    private var mSyncingFromPager = false

    private val mPageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            // Pages with no matching menu item leave the menu as it is.
            if (position in 0 until menu.size()) {
                // The flag covers only this check. If a selection is reported while it is set, the
                // pager is not moved back.
                mSyncingFromPager = true
                menu.getItem(position).isChecked = true
                mSyncingFromPager = false
            }
        }
    }

    init {
        // The bar keeps this listener for itself; the screens' listener is called from it.
        super.setOnItemSelectedListener { item -> onItemSelected(item) }
    }

    private fun onItemSelected(item: MenuItem): Boolean {
        // With no screen listener, every selection counts as accepted.
        val accepted = mUserListener?.onNavigationItemSelected(item) ?: true
        if (accepted && !mSyncingFromPager) {
            val position = indexOf(item)
            val pager = mViewPager
            // The pager moves only to an index its adapter has. With no adapter the count is 0, so
            // nothing moves.
            if (pager != null && position >= 0 && position < (pager.adapter?.count ?: 0)) {
                pager.currentItem = position
            }
        }
        return accepted
    }

    /**
     * Matches by itemId. Returns -1 when the item is not in the menu.
     */
    private fun indexOf(item: MenuItem): Int {
        for (i in 0 until menu.size()) {
            if (menu.getItem(i).itemId == item.itemId) {
                return i
            }
        }
        return -1
    }

    /**
     * The listener decides, as usual, whether the tapped item becomes checked (true) or not; the
     * link to the ViewPager keeps working alongside it.
     */
    @Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
    override fun setOnNavigationItemSelectedListener(listener: OnNavigationItemSelectedListener?) {
        // super is not called, so the bar's own listener stays installed and calls this one.
        mUserListener = listener
    }

    var currentItem: Int
        get() {
            for (i in 0 until menu.size()) {
                if (menu.getItem(i).isChecked) {
                    return i
                }
            }
            // -1 when no item is checked, for example with an empty menu.
            return -1
        }
        set(value) {
            if (value in 0 until menu.size()) {
                // Setting selectedItemId goes through the item-selected listener. The screens'
                // listener and the pager move follow from it.
                selectedItemId = menu.getItem(value).itemId
            } else {
                // No menu item for this index: the page is still shown.
                mViewPager?.let { pager ->
                    if (value >= 0 && value < (pager.adapter?.count ?: 0)) {
                        pager.currentItem = value
                    }
                }
            }
        }

    fun setupWithViewPager(viewPager: ViewPager?) {
        // Unhooks the previous pager before switching. Passing null just unlinks.
        mViewPager?.removeOnPageChangeListener(mPageChangeListener)
        mViewPager = viewPager
        viewPager?.addOnPageChangeListener(mPageChangeListener)
    }

    /**
     * With animation off the checked item's label has the same size as the others, so nothing
     * zooms when an item is checked.
     */
    fun enableAnimation(enable: Boolean) {
        if (!enable) {
            forEachItemView { itemView ->
                val small = itemView.findViewById<TextView>(
                        com.google.android.material.R.id.navigation_bar_item_small_label_view)
                val large = itemView.findViewById<TextView>(
                        com.google.android.material.R.id.navigation_bar_item_large_label_view)
                if (small != null && large != null) {
                    // The large label takes the small label's size in pixels.
                    large.setTextSize(TypedValue.COMPLEX_UNIT_PX, small.textSize)
                }
            }
        }
    }

    /**
     * Shifting mode shows only the checked item's label; with it off every label is shown.
     */
    fun enableShiftingMode(enable: Boolean) {
        labelVisibilityMode = if (enable) NavigationBarView.LABEL_VISIBILITY_SELECTED
        else NavigationBarView.LABEL_VISIBILITY_LABELED
    }

    /**
     * Item shifting slides the items sideways when one is checked; off keeps them in place.
     */
    fun enableItemShiftingMode(enable: Boolean) {
        isItemHorizontalTranslationEnabled = enable
    }

    /** Icon size in dp. */
    fun setIconSize(dpSize: Float) {
        // dp to pixels, truncated. For example, 24 dp at density 2 gives 48 px.
        itemIconSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dpSize, resources.displayMetrics).toInt()
    }

    /**
     * Distance in pixels from the top of each item to its icon.
     */
    fun setIconsMarginTop(marginTop: Int) {
        // The item view places its icon at its own default margin below the top padding, so the
        // padding makes up the difference.
        val defaultMargin = resources.getDimensionPixelSize(
                com.google.android.material.R.dimen.design_bottom_navigation_margin)
        // Top padding is marginTop minus the default margin. For example, 20 - 8 = 12; it is
        // negative when marginTop is below the default.
        forEachItemView { itemView ->
            itemView.setPadding(itemView.paddingLeft, marginTop - defaultMargin,
                    itemView.paddingRight, itemView.paddingBottom)
        }
    }

    /** Label size in sp, for checked and unchecked labels alike. */
    fun setTextSize(spSize: Float) {
        forEachItemView { itemView ->
            itemView.findViewById<TextView>(
                    com.google.android.material.R.id.navigation_bar_item_small_label_view)
                    ?.setTextSize(TypedValue.COMPLEX_UNIT_SP, spSize)
            itemView.findViewById<TextView>(
                    com.google.android.material.R.id.navigation_bar_item_large_label_view)
                    ?.setTextSize(TypedValue.COMPLEX_UNIT_SP, spSize)
        }
    }

    /**
     * The view of menu item position, or null when there is none.
     */
    fun getBottomNavigationItemView(position: Int): BottomNavigationItemView? {
        // Null when the menu view is not a ViewGroup or the position is outside its children.
        val menuView = menuView as? ViewGroup ?: return null
        if (position < 0 || position >= menuView.childCount) {
            return null
        }
        return menuView.getChildAt(position) as? BottomNavigationItemView
    }

    /**
     * Applies only to item views present now; items added later keep their defaults. Children that
     * are not item views are skipped.
     */
    private inline fun forEachItemView(action: (BottomNavigationItemView) -> Unit) {
        val menuView = menuView as? ViewGroup ?: return
        for (i in 0 until menuView.childCount) {
            (menuView.getChildAt(i) as? BottomNavigationItemView)?.let(action)
        }
    }
}
