/*
 * Callbacks a float view implements: building its view, filling that view from a Bundle, and
 * reacting to a tap.
 */
package com.midarel.common.widgets.floatview

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

interface IFloatView {

    fun onCreateView(context: Context, root: ViewGroup): View?

    fun onViewCreated(rootView: View, bundle: Bundle)

    fun onFloatViewClick()

}
