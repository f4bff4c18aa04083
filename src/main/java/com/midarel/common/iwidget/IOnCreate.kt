package com.midarel.common.iwidget

/**
 * A presenter that takes part in its screen's creation step.
 */
interface IOnCreate {
    /**
     * Called from the screen's creation, ahead of the start and resume hooks.
     */
    fun onCreate()
}
