/*
 * Gives bottom-sheet dialogs a shared frame whose ViewStub is filled with the subclass's
 * layoutRes, after which the no-argument onViewCreated hook runs. Height is capped once, at the
 * first layout pass, against maxHeight. In onStart the sheet container loses its background and
 * yields a BottomSheetBehavior, which is expanded and whose drag-state callback swaps the handle
 * icon and dismisses on hide. A subclass can set maxHeight to -1 to skip both the cap and the peek
 * height.
 */
package com.midarel.common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.midarel.common.R
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.toColorDrawable

abstract class BaseBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * Screen height less the default action bar height, truncated to Int; with a 2340 px screen
     * and a 168 px bar this gives 2172.
     */
    protected var maxHeight = (DensityUtil.screenHeight - DensityUtil.defaultActionbarHeight).toInt()
    /**
     * Stays null until onStart finds the design_bottom_sheet container, and stays null if that
     * lookup fails.
     */
    var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Read in onViewCreated before the stub inflates, so a subclass must have it ready by then.
     */
    abstract val layoutRes: Int
    abstract fun onViewCreated()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.base_bottom_sheet_dialog_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The stub's layout must be set before inflate; once inflated, the stub is replaced by the
        // content.
        view.findViewById<ViewStub>(R.id.contentVS).layoutResource = layoutRes
        view.findViewById<ViewStub>(R.id.contentVS).inflate()
        onViewCreated()
        // The listener runs at the first global layout only and then removes itself, so content
        // that grows later is not measured again.
        if (maxHeight != -1) {
            view.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // With maxHeight 2172, a 2500 px view is pinned to 2172, while an 800 px view
                    // goes back to wrap content; the cast needs a FrameLayout parent or it throws.
                    if (view.height >= maxHeight) {
                        val layoutParams =
                            view.layoutParams as FrameLayout.LayoutParams
                        layoutParams.height = maxHeight
                        view.layoutParams = layoutParams
                    } else {
                        val layoutParams =
                            view.layoutParams as FrameLayout.LayoutParams
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        view.layoutParams = layoutParams
                    }
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    /**
     * 解决底部弹出的Dialog 周边有边角，手势拖不动的情况
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // The Material container is made transparent so the frame's own background and corners
        // show.
        window?.findViewById<View?>(R.id.design_bottom_sheet)?.run {
            background = android.R.color.transparent.toColorDrawable()
            bottomSheetBehavior = BottomSheetBehavior.from(this)
        }
        if (maxHeight != -1) {
            // Peek height equals the cap, so a collapsed sheet shows the same height as the capped
            // content.
            bottomSheetBehavior?.peekHeight = maxHeight
        }

        bottomSheetBehavior?.run {
            // Opens fully at once, rather than at peek height.
            state = BottomSheetBehavior.STATE_EXPANDED
            setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    //newState是拖拽的状态
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        // The handle shows the normal icon only while being dragged; every other
                        // state shows the down icon.
                        view!!.findViewById<ImageView>(R.id.handle)
                            .setImageResource(R.drawable.icon_bottom_sheet_dialog_handle_normal)
                    } else {
                        view!!.findViewById<ImageView>(R.id.handle)
                            .setImageResource(R.drawable.icon_bottom_sheet_dialog_handle_down)
                    }

                    // Hiding by drag counts as closing, so the fragment is dismissed, and the
                    // behavior is then reset to collapsed.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        //可以监听到隐藏也就是dismiss的状态，弹框的消失
                        dismiss()
                        //隐藏后再改为收缩状态
                        val behavior = BottomSheetBehavior.from(bottomSheet)
                        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }

    }

    fun show(manager: FragmentManager) {
        // The tag is the runtime class name, so two shown instances of one subclass share a tag.
        val tag = this::class.java.name
        super.show(manager, tag)
    }

}
