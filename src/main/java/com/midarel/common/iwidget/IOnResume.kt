package com.midarel.common.iwidget

/**
 * A presenter that is told when its screen gains and loses the foreground.
 */
interface IOnResume {
    /**
     * Runs at every return to the foreground, not once; pair what it starts with onPause.
     */
    fun onResume()

    fun onPause()
}
