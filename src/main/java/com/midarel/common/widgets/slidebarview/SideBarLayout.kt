package com.midarel.common.widgets.slidebarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.midarel.common.databinding.ViewSidebarLayoutBinding

/**
 * Index bar laid over a sorted list: the letters (updateSortViewData) run down the side, and while
 * the finger slides over them the current letter is shown large in the middle (tvTips) and passed
 * to the listener, which scrolls the list to that letter's group. OnItemScrollUpdateText moves the
 * highlighted letter to follow the list.
 */
class SideBarLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Property initialisers run before init in declaration order, so the binding must stay
     * declared above init. attachToRoot true makes the inflated views children of this
     * FrameLayout.
     */
    private val mBind = ViewSidebarLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private var mListener: OnSideBarLayoutListener? = null

    interface OnSideBarLayoutListener {
        fun onSideBarScrollUpdateItem(s: String?)
    }

    init {
        // null means the touch ended. The big letter hides and the listener is not told, so the
        // list stays at the last letter's group.
        mBind.sortView.onIndexChange = { letter ->
            if (letter == null) {
                mBind.tvTips.visibility = View.GONE
            } else {
                mBind.tvTips.text = letter
                mBind.tvTips.visibility = View.VISIBLE
                // The listener hears only real letters, once each time the letter under the finger
                // changes.
                mListener?.onSideBarScrollUpdateItem(letter)
            }
        }
    }

    fun setSideBarLayout(listener: OnSideBarLayoutListener?) {
        mListener = listener
    }

    fun updateSortViewData(letters: Array<String>) {
        mBind.sortView.setLetters(letters)
    }

    /**
     * Called as the list scrolls, with the letter of the first visible row.
     */
    @Suppress("FunctionName")
    fun OnItemScrollUpdateText(letter: String?) {
        // This does not go through onIndexChange, so following the list never calls back into the
        // listener and scrolls it again.
        mBind.sortView.setSelectText(letter)
    }
}
