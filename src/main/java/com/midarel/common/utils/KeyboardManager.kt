/*
 * Shows and hides the soft keyboard through one stored InputMethodManager. init must run before
 * either call, or reading the lateinit field throws.
 */
package com.midarel.common.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardManager {

    private lateinit var mInputManager: InputMethodManager //软键盘管理类


    @JvmStatic
    fun init(context: Context) {
        mInputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }


    fun showKeyboard(view: View) {
        // Focusability is forced first because requestFocus fails on a view that can't take focus.
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        mInputManager.showSoftInput(view, 0)
    }

    fun hideKeyboard(view: View): Boolean {
        return mInputManager.hideSoftInputFromWindow(view.windowToken, 0)
    }


}
