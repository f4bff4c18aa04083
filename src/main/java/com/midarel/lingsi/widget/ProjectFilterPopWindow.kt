/*
 * Shows a full-screen dimmed popup with a checkable list of projects below an anchor view, and
 * reports the user's choices to one registered listener. show() sizes the list, loads the projects
 * into the adapter, then calls showAsDropDown. On Android 7.0 and later, showAsDropDown places the
 * popup itself at the anchor's bottom edge. The reset and confirm buttons only call the listener
 * and leave the popup open. Every dismissal reports an id-to-name map built from the adapter's
 * current items.
 */
package com.midarel.lingsi.widget

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.midarel.common.adapter.ProjectSelectAdapter
import com.midarel.common.base.BaseActivity
import com.midarel.common.model.ProjectFilterModel
import com.midarel.common.utils.DpUtils
import com.midarel.common.utils.ScreenUtils
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.PopFilterProjectBinding
import java.util.HashMap

class ProjectFilterPopWindow(val context: BaseActivity<*, *, *>) : PopupWindow() {
    private var onClickListener: OnProjectFilterPopWindowListener? = null

    private val mBinder: PopFilterProjectBinding
    private val projectSelectAdapter by lazy {
        ProjectSelectAdapter()
    }

    init {
        val inflate = LayoutInflater.from(context)
        mBinder =
            PopFilterProjectBinding.bind(inflate.inflate(R.layout.pop_filter_project, null, false))
        contentView = mBinder.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(context.resources.getColor(R.color.c_B3000000)))


        animationStyle = R.style.PopDropDownAnim
        mBinder.rvContent.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        mBinder.rvContent.adapter = projectSelectAdapter
        // Turning off change animations stops the cross-fade a RecyclerView runs when a row is
        // rebound, for example when a checkbox is toggled.
        if (mBinder.rvContent.itemAnimator is DefaultItemAnimator) {
            val itemAnimator = mBinder.rvContent.itemAnimator as DefaultItemAnimator
            itemAnimator.supportsChangeAnimations = false
        }

        // The view bound as rootView fills the popup, so a tap outside the list dismisses it.
        mBinder.rootView.setOnClickListener {
            dismiss()
        }

        mBinder.tvReset.setOnClickListener {
            onClickListener?.onReset()
        }
        mBinder.tvConfirm.setOnClickListener {
            // Only ProjectFilterModel items are read, and the selected state comes from the
            // adapter's live items. If nothing is checked, onSave receives an empty list.
            val selectData = projectSelectAdapter.data.filterIsInstance<ProjectFilterModel>().filter { it.isSelect }
            onClickListener?.onSave(selectData.map {
                it.id
            })
        }



        setOnDismissListener {
            // Hand back id -> name of every project currently in the list
            val hashMap = HashMap<String, String>().apply {
                projectSelectAdapter.data.filterIsInstance<ProjectFilterModel>().forEach {
                    put(it.id, it.name)
                }
            }
            onClickListener?.onDismiss(hashMap)
        }

    }

    fun show(
        anchor: View?,
        merchantIds: List<String>? = null,
        projects: List<ProjectFilterModel>?
    ) {
        // A null or empty list returns without showing anything, and the adapter keeps whatever it
        // held before.
        if (projects.isNullOrEmpty()) {
            return
        }
        // List height is capped at 40% of the screen height
        val maxHeight = (ScreenUtils.getScreenHeight(context) * 0.4f + 0.5f).toInt()
        // For example, with dp2px(48) = 144 and a screen height of 2400, maxHeight is 960. Five
        // rows give 720, which is kept. Ten rows give 1440, which is clamped to 960 and leaves the
        // list scrollable.
        var currentHeight = (DpUtils.dp2px(context, 48) * projects.size + 0.5f).toInt()
        if (currentHeight > maxHeight) {
            currentHeight = maxHeight
        }
        mBinder.rvContent.layoutParams.height = currentHeight
        // The data is replaced before showAsDropDown, so a call while the popup is already showing
        // still refreshes the list.
        projectSelectAdapter.updateAdapterDataList(projects.toMutableList(), merchantIds)
        showAsDropDown(anchor)
    }

    /**
     * An already showing popup is not shown a second time.
     */
    override fun showAsDropDown(anchor: View?) {
        if (isShowing) {
            return
        }
        // Below API 24 the platform's drop-down placement is used unchanged.
        if (Build.VERSION.SDK_INT < 24) {
            super.showAsDropDown(anchor)
        } else {
            val location = IntArray(2)
            anchor?.getLocationOnScreen(location)
            // Clipping is off, so the MATCH_PARENT popup can start at the anchor's bottom and
            // extend past the screen edge. Gravity 0 makes x and y plain screen offsets. Here
            // anchor must be non-null.
            isClippingEnabled = false
            showAtLocation(anchor, 0, location[0], location[1] + anchor!!.height)
        }
    }

    interface OnProjectFilterPopWindowListener {
        fun onReset()
        fun onDismiss(map: HashMap<String, String>)
        fun onSave(ids: List<String>)
    }

    /**
     * Only one listener is held, and a later call replaces it. Returning this allows chaining
     * before show().
     */
    fun setOnClickListener(onClickListener: OnProjectFilterPopWindowListener): ProjectFilterPopWindow {
        this.onClickListener = onClickListener
        return this
    }


}
