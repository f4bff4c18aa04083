/*
 * Base float view: it inflates its layout, moves the layout below the status bar, and on a tap
 * runs the subclass click hook before closing every float view through the manager.
 */
package com.midarel.common.widgets.floatview

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.midarel.common.utils.StatusBarUtil
import com.midarel.common.utils.setMarginTop

abstract class AbsFloatView constructor(context: Context, root: ViewGroup, bundle: Bundle) : IFloatView {

    private var mRootView: View

    /**
     * This runs during superclass construction, so onViewCreated must not rely on subclass
     * properties, which are not yet set at that point.
     */
    init {
        mRootView = onCreateView(context, root)
        mRootView.setMarginTop(StatusBarUtil.getStatusBarHeight(context))
        mRootView.setOnClickListener {
            onFloatViewClick()
            FloatViewManager.detachAll()
        }
        onViewCreated(mRootView, bundle)
    }

    abstract val layoutRes: Int

    final override fun onCreateView(context: Context, root: ViewGroup): View {
        return LayoutInflater.from(context).inflate(layoutRes, root, false)
    }

    fun getRootView(): View {
        return mRootView
    }
}
