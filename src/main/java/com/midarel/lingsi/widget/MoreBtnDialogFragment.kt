/*
 * Shows a full-screen, transparent dialog that lists pop-up menu items in a vertical RecyclerView.
 * The items come from the fragment arguments under "pop_menu_list". Callers open it through one of
 * the show overloads, which store the anchor view and optional extra space before the fragment is
 * added. onCreateView inflates the layout, builds the list, loads the items, then prepares a
 * fade-in animation. Tapping an item dismisses the dialog and passes that item to the listener,
 * while tapping the root area only dismisses.
 */
package com.midarel.lingsi.widget

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.midarel.common.model.PopMenuItem
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.DialogMoreBtnBinding

class MoreBtnDialogFragment : DialogFragment() {
    private lateinit var mBind: DialogMoreBtnBinding

    /**
     * Must be set through setOnMenuClickListener before any item is tapped, or the click handler
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var onMenuClickListener: OnMenuClickListener

    /**
     * Set by the four-argument show or setExtraSpace and read back through getExtraSpace.
     */
    private var extraSpace: Int = 0

    var targetView: View? = null

    private lateinit var showAlphaAnimation: AlphaAnimation

    /**
     * Kept from onCreateView so the adapter's onCreateViewHolder can inflate rows with it.
     */
    private lateinit var inflater: LayoutInflater

    private lateinit var menuListAdapter: MenuListAdapter

    private val immersionBar: ImmersionBar by lazy {
        ImmersionBar.with(this)
    }
    public fun getExtraSpace(): Int {
        return extraSpace
    }
    public fun setExtraSpace(extraSpace: Int) {
        this.extraSpace = extraSpace;
    }

    fun setOnMenuClickListener(onMenuClickListener: OnMenuClickListener?) {
        // Passing null throws NullPointerException here rather than clearing the listener.
        this.onMenuClickListener = onMenuClickListener!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Holo_Light_NoActionBar)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        // A transparent window background means only the inflated layout is drawn over the screen.
        dialog!!.window?.setBackgroundDrawableResource(
            R.color.transparent
        )
        this.inflater = inflater
        val view = inflater.inflate(R.layout.dialog_more_btn, container)
        mBind = DialogMoreBtnBinding.bind(view)

        // Order matters: initView creates menuListAdapter, which updateData uses right after.
        initView()
        updateData()
        initAnimation()

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after the host activity is created and makes the status bar transparent for this
        // dialog.
        immersionBar.reset().transparentStatusBar().init()
    }

    private fun initView() {
        val linearLayoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mBind.rvMenuList.layoutManager = linearLayoutManager
        menuListAdapter = MenuListAdapter()
        mBind.rvMenuList.adapter = menuListAdapter

        mBind.dialogMainHomeMenuRlRoot.setOnClickListener { onViewClicked(it) }

        targetView?.run { // anchor position is read but not yet applied to the layout
            val targetXY = IntArray(2)
            targetView!!.getLocationInWindow(targetXY)
        }
    }

    private fun initAnimation() {
        // Fades from fully transparent to opaque over 300 ms at a constant rate, and fillAfter
        // keeps the final opacity.
        showAlphaAnimation = AlphaAnimation(0f, 1f)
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

    fun onViewClicked(view: View) {
        dialog!!.dismiss()
    }

    fun show(manager: FragmentManager, tag: String?, targetView: View?) {
        // The anchor is stored before super.show so initView can read it once the view is created.
        this.targetView = targetView
        super.show(manager, tag)
    }

    fun show(manager: FragmentManager, tag: String?, targetView: View?, extraSpace: Int) {
        this.targetView = targetView
        this.extraSpace = extraSpace
        super.show(manager, tag)
    }

    fun updateData() {
        // If the key is absent, the list stays empty. A stored null list reaches the adapter and
        // fails at its null assertion.
        if (arguments != null && arguments!!.containsKey("pop_menu_list")) {
            val menuItemList = arguments!!.getSerializable("pop_menu_list") as List<PopMenuItem>?
            menuListAdapter.updateData(menuItemList)
        }
    }

    interface OnMenuClickListener {
        fun onMenuDialogFragmentDismiss(databean: PopMenuItem?)
    }

    inner class MenuListAdapter : RecyclerView.Adapter<MenuListAdapter.MenuHolder>() {
        private val menuItems = mutableListOf<PopMenuItem>()

        fun getMenuItemList() = menuItems

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuHolder {
            // Inflated without a parent, so the row root's layout params are not resolved against
            // the list.
            val view = inflater.inflate(R.layout.pop_more_btn_adapter_item, null)
            return MenuHolder(view)
        }

        override fun onBindViewHolder(holder: MenuHolder, position: Int) {
            val databean = menuItems[position]
            holder.tvMenu!!.text = databean.title

            holder.itemView.setOnClickListener {
                // Dismisses first, then hands the tapped PopMenuItem to the listener.
                dialog?.dismiss()
                onMenuClickListener.onMenuDialogFragmentDismiss(databean)
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        fun updateData(menuItemList: List<PopMenuItem>?) {
            // Replaces the contents instead of appending, and notifyDataSetChanged then redraws
            // every row.
            menuItems.clear()
            menuItems.addAll(menuItemList!!)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = menuItems.size


        inner class MenuHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * Is null if the row layout has no tv_menu, and onBindViewHolder would then throw at
             * its null assertion.
             */
            var tvMenu: TextView? = itemView.findViewById<View>(R.id.tv_menu) as TextView?
        }
    }
}
