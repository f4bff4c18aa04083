package com.midarel.common.iwidget

/**
 * A presenter that is told when its screen becomes visible and when it stops being visible.
 */
interface IOnStart {
    /**
     * Runs each time the screen becomes visible again; what it starts should end in onStop.
     */
    fun onStart()

    fun onStop()
}
