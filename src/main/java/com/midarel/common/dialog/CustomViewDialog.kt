/*
 * Builds a DialogFragment from chained setters, each of which stores an option and returns the
 * same instance, so all of them must run before show. onCreateView applies no title, a transparent
 * background, the outside-touch setting and this object as dismiss listener, then returns the
 * content. onViewCreated walks the content tree and gives each clickable view a listener that
 * passes its id and this dialog to the click callback. onStart then sets the window width and
 * gravity, and onDismiss forwards to the dismiss callback.
 */
package com.midarel.common.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

class CustomViewDialog : DialogFragment(), DialogInterface.OnDismissListener {
    private val TAG = "CustomViewDialog"
    /**
     * When true, onStart moves the window to the bottom of the screen.
     */
    private var isBottom = false
    /**
     * False gives a full-width window of wrap-content height; true leaves the window size
     * untouched.
     */
    private var isWidthWrap = false
    private var mContentViewRes = 0
    private var mContentView: View? = null
    private var mCustomViewDialogClickListener: CustomViewDialogClickListener? = null
    private var mDismissListener: CustomViewDialogDismissListener? = null
    /**
     * Defaults to false, so a touch outside the dialog leaves it open unless the setter changes
     * this.
     */
    private var canCanceledOutside = false

    override fun onStart() {
        super.onStart()
        if (!isWidthWrap) {
            dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        if (isBottom) {
            val window = dialog?.window
            window?.setGravity(android.view.Gravity.BOTTOM)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Window features have to be requested before the dialog receives content, which happens
        // after this method returns.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
        dialog?.setCanceledOnTouchOutside(canCanceledOutside)
        // Routes the dialog's dismissal to this object's onDismiss, which forwards it to
        // mDismissListener.
        dialog?.setOnDismissListener(this)
        // A supplied view wins over the resource id. With neither set, as when the system recreates
        // the dialog (its builder fields are not saved), it dismisses itself.
        return if (mContentView != null) {
            mContentView
        } else if (mContentViewRes == 0) {
            dismissAllowingStateLoss()
            null
        } else inflater.inflate(mContentViewRes, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addClickListener(view)
    }

    /**
     * Visits the tree depth first: a ViewGroup is checked for itself and then each child, a plain
     * view only for itself. With a plain root holding a clickable Button and a plain TextView,
     * only the Button gets a listener.
     */
    private fun addClickListener(view: View) {
        if (view is ViewGroup) {
            // Only views already clickable are wired, and their existing click listener is
            // replaced.
            if (view.isClickable) {
                view.setOnClickListener(object : View.OnClickListener {
                    // The callback gets the clicked view's id, which is View.NO_ID for a view
                    // without one.
                    override fun onClick(view: View) {
                        // Without a listener the click does nothing.
                        mCustomViewDialogClickListener?.onViewItemClicked(
                            view.id,
                            this@CustomViewDialog
                        )
                    }
                })
            }
            val viewGroup = view
            val childCount = viewGroup.childCount
            for (i in 0 until childCount) {
                val childAt = viewGroup.getChildAt(i)
                addClickListener(childAt)
            }
        } else {
            if (view.isClickable) {
                view.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        mCustomViewDialogClickListener?.onViewItemClicked(
                            view.id,
                            this@CustomViewDialog
                        )
                    }
                })
            }
        }
    }

    /**
     * Used only when no view was given through setContentView.
     */
    fun setContentViewRes(contentViewRes: Int): CustomViewDialog {
        mContentViewRes = contentViewRes
        return this
    }

    /**
     * A view given here takes priority over any resource id.
     */
    fun setContentView(contentView: View): CustomViewDialog {
        mContentView = contentView
        return this
    }

    fun setBottom(isBottom: Boolean): CustomViewDialog {
        this.isBottom = isBottom
        return this
    }

    fun setCanceledOutside(canCanceledOutside: Boolean): CustomViewDialog {
        this.canCanceledOutside = canCanceledOutside
        return this
    }

    fun setWidthWrap(isWidthWrap: Boolean): CustomViewDialog {
        this.isWidthWrap = isWidthWrap
        return this
    }

    fun setCustomViewDialogClickListener(customViewDialogClickListener: CustomViewDialogClickListener?): CustomViewDialog {
        mCustomViewDialogClickListener = customViewDialogClickListener
        return this
    }

    /**
     * A single listener is held, so a later call replaces the earlier one.
     */
    fun setDismissListener(dismissListener: CustomViewDialogDismissListener): CustomViewDialog {
        mDismissListener = dismissListener
        return this
    }

    /**
     * Clicks still reach the views after this, but they then do nothing.
     */
    fun clearCustomViewDialogClickListener() {
        mCustomViewDialogClickListener = null
    }

    fun show(fragmentManager: FragmentManager) {
        // The runtime class name serves as the fragment tag.
        val tag = this::class.java.name
        super.show(fragmentManager, tag)
    }

    /**
     * The base handling runs first, and only then is the dismissal passed on to mDismissListener,
     * if one is set.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (mDismissListener != null) {
            mDismissListener!!.onDismiss(dialog)
        }
    }
}
