/*
 * Callbacks a form row gets about its place in the form and its readiness.
 */
package com.midarel.lingsi.widget

interface CustomLayoutAttachListener {
    fun onLastViewAttached()
    fun checkDataReady():Boolean
}
