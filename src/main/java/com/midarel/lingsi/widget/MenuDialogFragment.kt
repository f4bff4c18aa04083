/*
 * Shows a full-window dialog with a vertical list of PopMenuItem rows read from the
 * "pop_menu_list" argument, and moves the list block down so it sits under an anchor view. Callers
 * use a show overload to record targetView and extraSpace before the dialog appears, because
 * onCreateView reads them while placing the list. Tapping the root layout just dismisses the
 * dialog. Tapping a row dismisses it and hands that row's item to the OnMenuClickListener, which
 * must be set through setOnMenuClickListener before any row is tapped.
 */
package com.midarel.lingsi.widget

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gyf.immersionbar.ImmersionBar
import com.midarel.common.model.PopMenuItem
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.DialogFragMainMenuBinding

class MenuDialogFragment : DialogFragment() {
    private val immersionBar: ImmersionBar by lazy { ImmersionBar.with(this) }
    private lateinit var inflater: LayoutInflater
    private lateinit var mBind: DialogFragMainMenuBinding

    var targetView: View? = null
    var extraSpace = 0
    private lateinit var showAlphaAnimation: AlphaAnimation
    private lateinit var menuListAdapter: MenuListAdapter
    /**
     * lateinit: if a row is tapped before setOnMenuClickListener has run, reading this throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onMenuClickListener: OnMenuClickListener
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Holo_Light_NoActionBar)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The dialog already exists when onCreateView runs, so its window background can be
        // swapped for the c_aa000000 color resource here.
        dialog!!.window?.setBackgroundDrawableResource(R.color.c_aa000000)
        // Kept so MenuListAdapter.onCreateViewHolder can inflate rows with the fragment's
        // inflater.
        this.inflater = inflater
        val view = inflater.inflate(R.layout.dialog_frag_main_menu, container)
        mBind = DialogFragMainMenuBinding.bind(view)
        // Order matters: initView creates menuListAdapter, which updateData uses next. Swapping
        // the two calls would touch an uninitialized lateinit.
        initView()
        updateData()
        initAnimation()
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Uses ImmersionBar to make the status bar transparent once the activity exists.
        immersionBar.reset().transparentStatusBar().init()
    }

    private fun initView() {
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mBind.rvMenuList.layoutManager = linearLayoutManager
        menuListAdapter = MenuListAdapter()
        mBind.rvMenuList.adapter = menuListAdapter
        mBind.dialogMainHomeMenuRlRoot.setOnClickListener { onViewClicked(it) }
        // Without an anchor, the list container keeps its position from the layout file.
        if (targetView != null) {
            val location = IntArray(2)
            targetView!!.getLocationInWindow(location)
            if (mBind.dialogMainHomeMenuLlQuickRoot.layoutParams != null) {
                // place the menu right below the target view
                val lp = mBind.dialogMainHomeMenuLlQuickRoot.layoutParams as RelativeLayout.LayoutParams
                // The margin is the anchor's y within its parent, plus its height, minus
                // extraSpace. For example, y 120, height 48 and extraSpace 20 give 148 px. The
                // cast requires the container's parent to be a RelativeLayout.
                lp.topMargin = (targetView!!.y + targetView!!.height - extraSpace).toInt()
            }
        }
    }

    private fun initAnimation() {
        showAlphaAnimation = AlphaAnimation(0.0f, 1.0f)
        showAlphaAnimation.duration = 300L
        showAlphaAnimation.fillAfter = true
        showAlphaAnimation.fillBefore = false
        showAlphaAnimation.interpolator = LinearInterpolator()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * The clicked view is ignored, so any tap on the root layout closes the dialog.
     */
    fun onViewClicked(view: View) {
        dialog!!.dismiss()
    }

    fun setOnMenuClickListener(onMenuClickListener: OnMenuClickListener?) {
        // A null argument fails here with a NullPointerException from !!.
        this.onMenuClickListener = onMenuClickListener!!
    }

    /**
     * extraSpace is left at whatever value it already holds, which is 0 unless the four-argument
     * overload set it earlier.
     */
    fun show(manager: FragmentManager, tag: String?, targetView: View?) {
        this.targetView = targetView
        super.show(manager, tag)
    }

    fun show(manager: FragmentManager, tag: String?, targetView: View?, extraSpace: Int) {
        this.targetView = targetView
        this.extraSpace = extraSpace
        super.show(manager, tag)
    }

    /**
     * Missing arguments, or no "pop_menu_list" key, leave the adapter empty. Because this runs
     * from onCreateView, arguments must be set before the dialog is shown.
     */
    fun updateData() {
        val bundle = arguments
        if (bundle != null) {
            if (bundle.containsKey("pop_menu_list")) {
                val menuItemList = bundle.getSerializable("pop_menu_list") as List<PopMenuItem>?
                menuListAdapter.updateData(menuItemList)
            }
        }
    }

    interface OnMenuClickListener {
        fun onMenuDialogFragmentDismiss(databean: PopMenuItem?)
    }

    /**
     * Declared inner so it can reach the fragment's inflater, dialog and listener.
     */
    inner class MenuListAdapter : RecyclerView.Adapter<MenuListAdapter.MenuHolder>() {
        val menuItemList: MutableList<PopMenuItem>

        init {
            menuItemList = ArrayList()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuHolder {
            //Holder要使用自己写的item布局
            val view = inflater.inflate(R.layout.pop_menu_adapter_item, null)
            return MenuHolder(view)
        }

        override fun onBindViewHolder(holder: MenuHolder, position: Int) {
            val item = menuItemList[position]

            holder.ivMenu!!.setImageResource(item.resID)
            holder.tvMenu!!.text = item.title
            // The dialog is dismissed before the listener is told which item was chosen.
            holder.itemView.setOnClickListener {
                if (dialog != null) {
                    dialog!!.dismiss()
                }
                onMenuClickListener.onMenuDialogFragmentDismiss(item)
            }
        }

        fun updateData(menuItemList: List<PopMenuItem>?) {
            this.menuItemList.clear()
            // The given list must be non-null because of !!. Its elements are copied into the
            // adapter's own ArrayList.
            this.menuItemList.addAll(menuItemList!!)
            // Full refresh, since the whole list is replaced.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return menuItemList.size
        }

        inner class MenuHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var ivMenu: ImageView? = itemView.findViewById(R.id.iv_menu)
            var tvMenu: TextView? = itemView.findViewById(R.id.tv_menu)
            var viewSplit: View? = itemView.findViewById(R.id.view_split)
        }
    }
}
