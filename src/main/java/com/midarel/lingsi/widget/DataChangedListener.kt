/*
 * Callback that tells an owner that a form row's value changed.
 */
package com.midarel.lingsi.widget

interface DataChangedListener {
    fun onDataChange()
}
